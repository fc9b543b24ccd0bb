/** Stand-in for the com.bird.angel ad SDK's request config (sizes in px, ad count). */
package com.bird.angel;

public class AdConfig {
    int expressWidth;
    int expressHeight;
    int imageWidth;
    int imageHeight;
    int adCount = 1;

    private AdConfig() {
    }

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder setExpressViewAcceptedSize(int width, int height) {
            config.expressWidth = width;
            config.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            config.imageWidth = width;
            config.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
