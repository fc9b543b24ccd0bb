/*
 * One instance serves one chooser request at a time: showChooser opens a two-item dialog, the
 * chosen item starts the camera or gallery activity, and the activity result must come back to the
 * same instance because takePhotoResult reads the mPhotoFile that takePhoto set. The callback
 * given to showChooser is used only when the dialog is cancelled; the result methods are handed
 * the callback again and pass their Uri through answer, which wraps it per platform level.
 */
package com.garsaria.lib_common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;

import java.io.File;

/**
 * Answers a WebView's file chooser with a photo: showChooser lets the user take one with the camera
 * (request code 1001) or pick one from the gallery (request code 1002); the activity's
 * onActivityResult hands the result to takePhotoResult / pickPhotoResult, which answer the
 * chooser's callback. The callback is a ValueCallback<Uri[]> on Android 5 and later (and a
 * ValueCallback<Uri> before), and gets null when nothing was chosen.
 */
public class TakePhotoUtils {

    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final int REQUEST_PICK_PHOTO = 1002;

    private final Activity mActivity;
    /**
     * The file the camera was told to write to; each takePhoto sets it anew and takePhotoResult
     * reads it.
     */
    private File mPhotoFile;

    public TakePhotoUtils(Activity activity) {
        mActivity = activity;
    }

    public void showChooser(final ValueCallback callback) {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera and any other index opens the gallery. Choosing an
                        // item closes the dialog without calling onCancel, so the callback stays
                        // unanswered until a result method runs.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickPhoto();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back key or outside touch: the chooser is answered with no file.
                        answer(callback, null);
                    }
                })
                .show();
    }

    private void takePhoto() {
        mPhotoFile = new File(mActivity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(mActivity, CommonUtils.FILE_PROVIDER_AUTHORITY, mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write to the FileProvider Uri of the cache file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void takePhotoResult(int resultCode, ValueCallback callback) {
        boolean taken = resultCode == Activity.RESULT_OK && mPhotoFile != null && mPhotoFile.exists();
        answer(callback, taken ? Uri.fromFile(mPhotoFile) : null);
    }

    public void pickPhotoResult(int resultCode, Intent data, ValueCallback callback) {
        answer(callback, resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }

    @SuppressWarnings("unchecked")
    private static void answer(ValueCallback callback, Uri uri) {
        if (callback == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else {
            callback.onReceiveValue(uri);
        }
    }
}
