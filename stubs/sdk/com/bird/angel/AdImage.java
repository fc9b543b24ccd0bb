/** Stand-in for the com.bird.angel ad SDK's ad image. */
package com.bird.angel;

public class AdImage {
    private final String imageUrl;

    AdImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && imageUrl.length() > 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
