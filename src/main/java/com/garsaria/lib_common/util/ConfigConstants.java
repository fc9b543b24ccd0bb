/*
 * Builds and hands out Fresco image-loading settings, and applies them to SimpleDraweeView
 * instances. One ImagePipelineConfig, with a heap-sized bitmap memory cache and two disk caches,
 * is created on the first request and then kept in a static field for reuse. The other helpers
 * build hierarchies, requests and controllers, or set a URI together with placeholder, failure or
 * rounding options directly on a view's current hierarchy. getGenericDraweeHierarchy reads the
 * shared static placeholder and error drawables each time it runs, so they take effect only if
 * they are assigned before that call.
 */
package com.garsaria.lib_common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ConfigConstants {
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the maximum heap; for example, a 256 MB heap gives 64 MB for decoded bitmaps.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    // 从本地存储缓存大小
    public static final int MAX_DISK_CACHE_SIZE = 50 * ByteConstants.MB;
    /**
     * The low and very-low variants are the limits Fresco switches to when the device reports low
     * or very low free storage.
     */
    public static final int MAX_DISK_CACHE_LOW_SIZE = 30 * ByteConstants.MB;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * ByteConstants.MB;
    // 从网络下载文件缓存大小
    public static final int MAX_SMALL_DISK_CACHE_SIZE = 20 * ByteConstants.MB;
    public static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 10 * ByteConstants.MB;
    public static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5 * ByteConstants.MB;

    /**
     * Folder names appended to each disk cache's base directory path.
     */
    private static final String IMAGE_PIPELINE_CACHE_DIR = "xianguoyihao";
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "xianguoyihao_smal";

    /**
     * Built lazily by getImagePipelineConfig and then shared by every later caller.
     */
    private static ImagePipelineConfig sImagePipelineConfig;

    public static Drawable sPlaceholderDrawable;
    public static Drawable sErrorDrawable;

    private ConfigConstants() {}

    public static ImagePipelineConfig getImagePipelineConfig(Context context){
        // Only the context from the first call is used; later calls return the same config
        // whatever context they pass.
        if (sImagePipelineConfig == null){
            sImagePipelineConfig = configureCaches(context);
        }
        return sImagePipelineConfig;
    }

    /**
     * Creates the pipeline config: a bitmap memory cache sized from the heap, a small-image disk
     * cache under the app's private cache directory, and a main disk cache under the external
     * storage root.
     */
    private static ImagePipelineConfig configureCaches(Context context) {
        // 内存图片缓存
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE,
                MAX_MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);

        // The supplier returns the same params object every time, so the bitmap cache limits stay
        // fixed: total size and eviction-queue size are a quarter of the heap, while entry counts
        // and single-entry size are left unbounded through Integer.MAX_VALUE.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>(){
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        // 从网络下载图片磁盘缓存大小
        DiskCacheConfig smallImageDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .build();
        // 从本地获取文件磁盘缓存大小
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .build();
        // Fresco uses the small-image cache only for requests marked as small images; all other
        // requests go to the main disk cache.
        return  ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallImageDiskCacheConfig)
                .build();
    }

    public static RoundingParams getRoundingParams(){
        // A fixed radius of 7 on all four corners.
        return  RoundingParams.fromCornersRadius(7F);
    }

    public static GenericDraweeHierarchy getGenericDraweeHierarchy(Context context){
        // Only the failure and placeholder images are set; everything else keeps the
        // GenericDraweeHierarchyBuilder defaults.
        return new GenericDraweeHierarchyBuilder(context.getResources())
                .setFailureImage(sErrorDrawable)
                .setPlaceholderImage(sPlaceholderDrawable)
                .build();
    }

    public static SimpleDraweeControllerBuilder getSimpleDraweeControllerBuilder(SimpleDraweeControllerBuilder draweeControllerBuilder, Uri uri, Object callerContext, DraweeController controller){
        // Configures the caller's builder and returns it without building; passing the current
        // controller lets Fresco reuse it instead of allocating a new one.
        return draweeControllerBuilder
                .setUri(uri)
                .setCallerContext(callerContext)
                .setOldController(controller);
    }

    public static ImageDecodeOptions getImageDecodeOptions(){
        // For animated images, the preview shows the last frame instead of the first.
        return ImageDecodeOptions.newBuilder().setUseLastFrameForPreview(true).build();
    }

    /**
     * The view must already have layout params. Width and height are read from them as pixel sizes
     * for the resize hint; match-parent or wrap-content sizes give no resize hint.
     */
    public static ImageRequest getImageRequest(SimpleDraweeView simpleDraweeView, String url){
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        // FULL_FETCH as the lowest permitted level lets the request go past the caches to fetch
        // from the image source.
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setResizeOptions(params.width > 0 && params.height > 0 ? new ResizeOptions(params.width, params.height) : null)
                .build();
    }
    public static DraweeController getDraweeController(ImageRequest imageRequest, SimpleDraweeView simpleDraweeView){
        // Animations start on their own once loaded, and tap-to-retry lets the user restart a
        // failed load by tapping the view.
        PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
        return draweeControllerBuilder.setImageRequest(imageRequest).setOldController(simpleDraweeView.getController()).setTapToRetryEnabled(true).build();
    }
    public static SimpleDraweeView loadImage(SimpleDraweeView simpleDraweeView, String url) {
        // Keeps whatever hierarchy the view already has; no placeholder, failure or rounding
        // settings change.
        simpleDraweeView.setImageURI(Uri.parse(url));
        return simpleDraweeView;
    }

    public static SimpleDraweeView loadImage(SimpleDraweeView simpleDraweeView, String url, int placeholder, int failure) {
        simpleDraweeView.setImageURI(Uri.parse(url));
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // Zero is never a valid Android resource id, so it means "keep the current image"; for
        // example, placeholder 0 with a real failure id changes only the failure image.
        if (failure != 0) {
            hierarchy.setFailureImage(failure);
        }
        if (placeholder != 0) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        simpleDraweeView.setHierarchy(hierarchy);
        return simpleDraweeView;
    }
    public static SimpleDraweeView loadImageRounding(SimpleDraweeView simpleDraweeView, String url,float radius){
        String uri = "";
        // A null reference and the literal text "null" are both replaced by an empty string before
        // parsing.
        if (url!=null&&!url.equals("null")){
            uri = url;
        }
        simpleDraweeView.setImageURI(Uri.parse(uri));
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius);
        // Border colour 0 is fully transparent, with a width of 1.
        roundingParams.setBorder(0,1);
        GenericDraweeHierarchy generic = simpleDraweeView.getHierarchy();
        // Edits the view's existing hierarchy in place, so the rounding stays for later images
        // loaded into the same view.
        generic.setRoundingParams(roundingParams);
        return simpleDraweeView;
    }
    public static SimpleDraweeView loadImageRounding(SimpleDraweeView simpleDraweeView, String url,float radius, Drawable placeholder, Drawable failure) {
        simpleDraweeView.setImageURI(Uri.parse(url));
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(7F);
        roundingParams.setBorder(0,1);
        // With round-as-circle on, the image is drawn as a circle rather than a rectangle with
        // rounded corners.
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy generic = simpleDraweeView.getHierarchy();
        generic.setRoundingParams(roundingParams);
        // The given drawables replace any failure and placeholder images the hierarchy already
        // holds.
        generic.setFailureImage(failure);
        generic.setPlaceholderImage(placeholder);
        return simpleDraweeView;
    }

    public static void init(Resources resources) {
    }
}
