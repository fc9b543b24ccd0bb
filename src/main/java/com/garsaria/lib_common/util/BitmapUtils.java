package com.garsaria.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions for image codes and uploads.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes a Base64 image, with or without a "data:image/...;base64," prefix; null if it is not
     * an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // With no comma, indexOf is -1 and the whole string is decoded. For example,
        // "data:image/png;base64,AAAA" leaves "AAAA".
        String data = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // Returns null when the bytes are not an image. Text that is not valid Base64 makes decode
        // throw IllegalArgumentException instead.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap pathToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * JPEG-compresses the bitmap, lowering the quality until it is at most maxKb kilobytes (or the
     * quality reaches 10), and returns the bytes in Base64.
     */
    public static String compressBitmapWithBase64(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // For example, maxKb 100 means 102400 bytes. Quality steps 100, 90 down to 10, so at most
        // ten encodings; at quality 10 the result can still be larger.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // NO_WRAP keeps the Base64 text on one line, without line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
