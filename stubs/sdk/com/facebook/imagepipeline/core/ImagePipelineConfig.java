/** Stand-in for Fresco's ImagePipelineConfig: the caches Fresco.initialize sets the pipeline up with. */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {
    private final DiskCacheConfig mainDiskCacheConfig;

    private ImagePipelineConfig(Builder builder) {
        mainDiskCacheConfig = builder.mainDiskCacheConfig != null
                ? builder.mainDiskCacheConfig : DiskCacheConfig.newBuilder(builder.context).build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** The disk cache downloads go to. */
    public DiskCacheConfig getMainDiskCacheConfig() {
        return mainDiskCacheConfig;
    }

    public static class Builder {
        private final Context context;
        private DiskCacheConfig mainDiskCacheConfig;

        private Builder(Context context) {
            this.context = context;
        }

        /** Limits of the decoded-image memory cache; the stand-in pipeline keeps none, so there is nothing to bound. */
        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mainDiskCacheConfig = config;
            return this;
        }

        /** The cache of requests marked as small images; the app marks none, so it stays unused. */
        public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
