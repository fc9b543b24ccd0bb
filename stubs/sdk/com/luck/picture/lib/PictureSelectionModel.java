/**
 * Stand-in for PictureSelector 2's PictureSelectionModel: the options of one pick, and forResult, which
 * hands the pick to the platform (MediaStore.ACTION_IMAGE_CAPTURE for the camera, ACTION_GET_CONTENT for
 * the gallery) for a result the app's onActivityResult reads with PictureSelector.obtainMultipleResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    final Context appContext;
    private final Activity activity;
    private final boolean camera;
    private final int mimeType;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean compress;
    /** Files smaller than this many KB are not re-encoded. */
    int minimumCompressSize = 100;
    /** JPEG quality of compressed copies. */
    int compressQuality = 90;

    PictureSelectionModel(Activity activity, boolean camera, int mimeType) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.camera = camera;
        this.mimeType = mimeType;
    }

    /** Size of the thumbnails in the picker's grid; the platform picker draws its own. */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /** Columns of the picker's grid; the platform picker lays out its own. */
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    /** Whether the picker's grid offers a camera tile; the platform picker decides that itself. */
    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** Whether each picked image also gets a compressed copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** In KB: smaller files are used as they are instead of being re-encoded. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    /** JPEG quality (0-100) of the compressed copies. */
    public PictureSelectionModel cropCompressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    /** Starts the platform's camera or picker for a result with requestCode, remembering these options. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // Without EXTRA_OUTPUT the camera returns the picture in the result's "data" extra.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            if (mimeType != PictureMimeType.ofImage()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // The platform picker has no limit, so more than maxSelectNum items can come back;
            // PictureSelector's own grid stops at maxSelectNum.
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.current = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
