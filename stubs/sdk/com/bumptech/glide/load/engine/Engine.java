/**
 * Stand-in for Glide's load engine, also used by the Fresco stand-in's pipeline: fetches an image from the
 * source the app names (http(s) URL on a background thread, through a disk cache of downloads; file path,
 * file:// or content:// Uri, res:// or android.resource:// Uri, or a resource id, at once), decodes it with
 * BitmapFactory and hands the drawable over on the main thread.
 */
package com.bumptech.glide.load.engine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Engine {

    /** The outcome of a load, on the main thread. */
    public interface Callback {
        void onLoaded(Drawable drawable);

        void onFailed();
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-load");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The load each view waits for; an older load's result is dropped. */
    private static final Map<ImageView, Object> TARGETS = new WeakHashMap<>();

    private Engine() {
    }

    /**
     * Loads model (a URL or path String, Uri, File or Integer resource id) for target and tells callback.
     * cacheDir keeps downloads (null: none kept); width/height above 0 let a large image be decoded smaller.
     * Call on the main thread.
     */
    public static void load(final ImageView target, final Object model, final File cacheDir, final int width,
                            final int height, final Callback callback) {
        // Glide would first reuse a decoded image from its memory cache; this stub keeps none, so
        // every load fetches and decodes again.
        final Object token = new Object();
        TARGETS.put(target, token);
        final Context context = target.getContext();
        final Uri uri = toUri(model);
        if (uri != null && isHttp(uri)) {
            EXECUTOR.execute(() -> {
                Drawable drawable = null;
                try {
                    drawable = decode(context.getResources(), fetch(uri, cacheDir), width, height);
                } catch (IOException e) {
                    // the load fails: callback.onFailed below
                }
                final Drawable result = drawable;
                MAIN.post(() -> {
                    if (TARGETS.get(target) == token) {
                        TARGETS.remove(target);
                        deliver(result, callback);
                    }
                });
            });
            return;
        }
        // Glide decodes every source on background threads; here local sources are read and
        // decoded on the calling thread.
        Drawable drawable = null;
        try {
            drawable = readLocal(context, model, uri, width, height);
        } catch (IOException | Resources.NotFoundException | NumberFormatException e) {
            // the load fails
        }
        TARGETS.remove(target);
        deliver(drawable, callback);
    }

    /** Runs work on the loading threads. */
    public static void execute(Runnable work) {
        EXECUTOR.execute(work);
    }

    /**
     * The image model names, as a file: a path or file:// as it is; http(s) downloaded into cacheDir (an
     * earlier download is reused); content:// copied there. Blocks; not for the main thread.
     */
    public static File file(Context context, Object model, File cacheDir) throws IOException {
        Uri uri = toUri(model);
        if (uri == null) {
            throw new IOException("Not a file or URL: " + model);
        }
        if (isHttp(uri)) {
            return cached(uri, cacheDir);
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new IOException("No file " + file);
            }
            return file;
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No content at " + uri);
        }
        File file = new File(mkdirs(cacheDir), key(uri.toString()));
        write(in, file);
        return file;
    }

    private static void deliver(Drawable drawable, Callback callback) {
        if (drawable != null) {
            callback.onLoaded(drawable);
        } else {
            callback.onFailed();
        }
    }

    private static Uri toUri(Object model) {
        if (model instanceof Uri) {
            return (Uri) model;
        }
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        if (model instanceof String) {
            String text = (String) model;
            return text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
        }
        return null;
    }

    private static boolean isHttp(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    private static Drawable readLocal(Context context, Object model, Uri uri, int width, int height)
            throws IOException {
        Resources resources = context.getResources();
        if (model instanceof Integer) {
            return resources.getDrawable((Integer) model, context.getTheme());
        }
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            return resources.getDrawable(Integer.parseInt(uri.getLastPathSegment()), context.getTheme());
        }
        if ("android.resource".equals(scheme)) {
            List<String> segments = uri.getPathSegments();
            int id = segments.size() == 1 ? Integer.parseInt(segments.get(0))
                    : resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
            return resources.getDrawable(id, context.getTheme());
        }
        InputStream in;
        if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else if ("content".equals(scheme)) {
            in = context.getContentResolver().openInputStream(uri);
        } else {
            return null;
        }
        return in == null ? null : decode(resources, read(in), width, height);
    }

    private static Drawable decode(Resources resources, byte[] bytes, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    /** The bytes at an http(s) URL: from cacheDir when downloaded before, else downloaded (into cacheDir if given). */
    private static byte[] fetch(Uri uri, File cacheDir) throws IOException {
        if (cacheDir != null && mkdirs(cacheDir).isDirectory()) {
            return read(new FileInputStream(cached(uri, cacheDir)));
        }
        return read(open(uri));
    }

    /**
     * Glide's disk cache evicts old entries past a size limit; files kept here are never evicted.
     */
    private static File cached(Uri uri, File cacheDir) throws IOException {
        File file = new File(mkdirs(cacheDir), key(uri.toString()));
        if (!file.isFile()) {
            write(open(uri), file);
        }
        return file;
    }

    private static InputStream open(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + uri);
        }
        return connection.getInputStream();
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** Writes in to file whole, or not at all. */
    private static void write(InputStream in, File file) throws IOException {
        File partial = new File(file.getPath() + ".part");
        OutputStream out = new FileOutputStream(partial);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        if (!partial.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String key(String url) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8))) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
