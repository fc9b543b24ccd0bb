/**
 * Stand-in for PictureSelector 2 (com.luck.picture.lib, its 2.x API is not served here): picking goes
 * through the platform's camera and picker; obtainMultipleResult turns their result into LocalMedia files
 * in the app's cache, with compressed copies when compress was asked.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The options of the pick started last; its result is read with them. */
    static PictureSelectionModel current;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /** Picks for activity: the result comes to its onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the device's pictures; mimeType from PictureMimeType. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false, mimeType);
    }

    /** Takes a picture with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true, mimeType);
    }

    /**
     * The picked items of a camera or picker result (its data Uri, ClipData, or the camera's "data"
     * bitmap), as files: content is copied into the app's cache. At most maxSelectNum (one in SINGLE mode).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The result is read with the options of the last pick, held statically, not from the
        // intent's extras as in PictureSelector, so an older result is read with the newer
        // options.
        PictureSelectionModel options = current;
        if (data == null || options == null) {
            return result;
        }
        Context context = options.appContext;
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        int max = options.selectionMode == PictureConfig.SINGLE ? 1 : options.maxSelectNum;

        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                if (files.size() >= max) {
                    break;
                }
                if ("file".equals(uri.getScheme())) {
                    files.add(new File(uri.getPath()));
                } else {
                    files.add(copy(context, uri, dir));
                }
            }
            // Without an output Uri the platform camera returns only a small thumbnail in "data",
            // so the saved file is thumbnail-sized, unlike PictureSelector's full camera photo.
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                writeJpeg((Bitmap) thumbnail, 100, file);
                files.add(file);
            }
        } catch (IOException e) {
            return result;
        }
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            if (options.compress) {
                media.setCompressPath(compress(file, dir, options));
            }
            result.add(media);
        }
        return result;
    }

    private static File copy(Context context, Uri uri, File dir) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir, "PICK_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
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
        return file;
    }

    /** A JPEG copy at the asked quality; the file itself when it is small, or when it is no image. */
    private static String compress(File file, File dir, PictureSelectionModel options) {
        if (file.length() < options.minimumCompressSize * 1024L) {
            return file.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file.getPath();
        }
        File out = new File(dir, "CMP_" + System.nanoTime() + ".jpg");
        try {
            writeJpeg(bitmap, options.compressQuality, out);
        } catch (IOException e) {
            return file.getPath();
        }
        return out.getPath();
    }

    private static void writeJpeg(Bitmap bitmap, int quality, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
