/**
 * Stand-in for Fresco (its served build needs native code): sets up the image pipeline of the drawee views.
 * Images load through the shared Engine of the Glide stand-in, downloads kept in the main disk cache of the
 * ImagePipelineConfig, which is trimmed to its size limit (oldest files first) at initialize.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.bumptech.glide.load.engine.Engine;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public final class Fresco {

    private static File cacheDir;

    private Fresco() {
    }

    /** Must run (in Application.onCreate) before any SimpleDraweeView is made. */
    public static void initialize(Context context, ImagePipelineConfig config) {
        final DiskCacheConfig disk = config.getMainDiskCacheConfig();
        cacheDir = disk.getDirectory();
        Engine.execute(new Runnable() {
            @Override
            public void run() {
                trim(disk.getDirectory(), disk.getDefaultSizeLimit());
            }
        });
    }

    public static boolean hasBeenInitialized() {
        return cacheDir != null;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    static File getCacheDir() {
        return cacheDir;
    }

    private static void trim(File dir, long limit) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > limit; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
