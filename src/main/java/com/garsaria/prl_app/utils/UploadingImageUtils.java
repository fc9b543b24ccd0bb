package com.garsaria.prl_app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Prepares a picture for upload.
 */
public class UploadingImageUtils {

    /**
     * Writes a JPEG copy of the picture at path, compressed to at most maxKb kilobytes, into the
     * app's cache and returns it. When the picture cannot be read the returned file does not exist.
     */
    public static File getFileByPath(Context context, String path, int maxKb) {
        File source = new File(path == null ? "" : path);
        // Named after the source file, so preparing the same picture again overwrites the earlier
        // copy.
        File file = new File(context.getCacheDir(), "upload_" + source.getName() + ".jpg");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10, from 100 to no lower than 10. If even 10 is above maxKb, that
        // result is kept. Sizes are floored to whole kilobytes, so 2047 bytes counts as 1.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (Exception e) {
            // A failed write leaves no partial file behind, so callers can check exists().
            file.delete();
        }
        return file;
    }
}
