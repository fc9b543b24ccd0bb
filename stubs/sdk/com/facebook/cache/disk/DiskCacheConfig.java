/** Stand-in for Fresco's DiskCacheConfig: where a disk cache of downloaded images is, and how big it may grow. */
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {
    private final File baseDirectoryPath;
    private final String baseDirectoryName;
    private final long maxCacheSize;

    private DiskCacheConfig(Builder builder) {
        baseDirectoryPath = builder.baseDirectoryPath;
        baseDirectoryName = builder.baseDirectoryName;
        maxCacheSize = builder.maxCacheSize;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** The cache's directory: baseDirectoryName inside baseDirectoryPath. */
    public File getDirectory() {
        return new File(baseDirectoryPath, baseDirectoryName);
    }

    /** In bytes: beyond it the oldest files are deleted. */
    public long getDefaultSizeLimit() {
        return maxCacheSize;
    }

    public static class Builder {
        private File baseDirectoryPath;
        private String baseDirectoryName = "image_cache";
        private long maxCacheSize = 40L * 1024 * 1024;

        private Builder(Context context) {
            baseDirectoryPath = context.getApplicationContext().getCacheDir();
        }

        public Builder setBaseDirectoryPath(File path) {
            baseDirectoryPath = path;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            baseDirectoryName = name;
            return this;
        }

        public Builder setMaxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        /** The limit when the disk is low; the stand-in does not watch free space, so maxCacheSize always holds. */
        public Builder setMaxCacheSizeOnLowDiskSpace(long bytes) {
            return this;
        }

        /** The limit when the disk is very low; not watched either (see setMaxCacheSizeOnLowDiskSpace). */
        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long bytes) {
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
