package com.garsaria.lib_common.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.garsaria.lib_common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image files: saving to the gallery and turning picker/camera Uris into file paths.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Saves the bitmap as a JPEG in the pictures folder and tells the media scanner. Returns the
     * file's path, or a text containing "失败" when it could not be saved.
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        // Files go to Pictures/prl, named by the save time in milliseconds, so two saves in the
        // same millisecond write the same file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "prl");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return "保存失败";
            }
            // The stream is closed in the finally even when compress throws. Any exception here
            // ends in "保存失败".
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "保存失败";
        }
        // The scan is asked for only after the stream is closed, so the scanner reads a complete
        // file.
        BaseApplication.getInstance().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getPath();
    }

    /**
     * The file path behind a file:// or content:// Uri, or null when it has none.
     */
    public static String getFilePathByFileUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only DATA is asked for, so column 0 is the path. No cursor, or a cursor with no rows,
        // gives null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The picked image's Uri; a file:// Uri is turned into the media store's content:// Uri of
     * that file when the media store knows it.
     */
    public static Uri getUri(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || !"file".equals(uri.getScheme())) {
            return uri;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{uri.getPath()}, null);
        if (cursor == null) {
            return uri;
        }
        try {
            return cursor.moveToFirst()
                    ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                    : uri;
        } finally {
            cursor.close();
        }
    }
}
