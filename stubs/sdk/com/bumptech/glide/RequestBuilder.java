/**
 * Stand-in for Glide's RequestBuilder: loads its model into an ImageView, or downloads it to a file, through
 * the shared Engine. Downloads are kept in the cache dir's "image_manager_disk_cache", as Glide keeps them.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class RequestBuilder {
    private final Context context;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Shows the placeholder (if any), then the image; the placeholder stays when the load fails. */
    public void into(final ImageView view) {
        final Drawable placeholder = options.getPlaceholderId() != 0
                ? context.getResources().getDrawable(options.getPlaceholderId(), context.getTheme()) : null;
        view.setImageDrawable(placeholder);
        File cacheDir = options.getDiskCacheStrategy().keepsDownloads() ? cacheDir() : null;
        // Glide waits for layout before sizing the load; here a view not yet laid out (0 by 0)
        // gets the image at full size.
        Engine.load(view, model, cacheDir, view.getWidth(), view.getHeight(), new Engine.Callback() {
            @Override
            public void onLoaded(Drawable drawable) {
                view.setImageDrawable(drawable);
            }

            @Override
            public void onFailed() {
                view.setImageDrawable(placeholder);
            }
        });
    }

    /** The model as a file, downloaded when it is a URL; get() waits for it. width/height are unused for a file. */
    public FutureTarget<File> downloadOnly(int width, int height) {
        FileTarget target = new FileTarget(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return Engine.file(context, model, cacheDir());
            }
        });
        Engine.execute(target);
        return target;
    }

    private File cacheDir() {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    private static final class FileTarget extends FutureTask<File> implements FutureTarget<File> {
        FileTarget(Callable<File> callable) {
            super(callable);
        }
    }
}
