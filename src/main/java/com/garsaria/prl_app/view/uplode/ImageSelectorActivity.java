/*
 * Lists the device's pictures from MediaStore in a three-column grid of square tiles and lets the
 * user tick them up to a limit, with an optional leading camera tile. Each tap goes through
 * toggle, which updates mSelected and redraws the grid; the adapter reads mImages, mSelected and
 * mShowCamera directly. A camera shot is saved to a file in the app's pictures folder and, on
 * success, is returned at once together with the ticked pictures.
 */
package com.garsaria.prl_app.view.uplode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityImageSelectorBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks pictures of the device's gallery in a grid (and, when asked, takes a new one with the
 * camera). "完成" returns the chosen file paths to the caller as the string list "select_result".
 */
public class ImageSelectorActivity extends DataBindActivity<ActivityImageSelectorBinding> {

    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    private static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    private static final String SELECT_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1003;

    private final List<String> mImages = new ArrayList<>();
    /**
     * Chosen paths in the order they were ticked; the result carries this list, so the caller
     * receives that order.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mShowCamera;
    /**
     * 0 or less means no limit.
     */
    private int mMaxCount;
    /**
     * Absolute path of the file the camera was asked to write, kept until the camera returns.
     */
    private String mCameraPath;
    private ImageAdapter mAdapter;

    /**
     * @param isShowCamera   whether the first tile takes a new picture with the camera
     * @param maxSelectCount most pictures that can be chosen
     */
    public static void openActivity(Activity activity, int requestCode, boolean isShowCamera, int maxSelectCount) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(EXTRA_SHOW_CAMERA, isShowCamera)
                .putExtra(EXTRA_MAX_SELECT_COUNT, maxSelectCount), requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("选择图片");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> finish());
        toolbarHelper.setMenuTitle("完成", v -> finishWithResult());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // A missing extra reads as 0, which means no limit.
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 0);
        loadImages();
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        // Each tile is a third of the width that CommonUtils.getWidth gives; for example, 1080
        // gives 360-pixel tiles.
        mAdapter = new ImageAdapter(CommonUtils.getWidth(this) / 3);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // When the camera tile is shown, position 0 opens the camera and every other position
            // maps to a picture through getItem.
            if (mShowCamera && position == 0) {
                openCamera();
            } else {
                toggle(mAdapter.getItem(position));
            }
        });
        ((ViewGroup) dataBind.getRoot()).addView(gridView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The device's pictures, newest first.
     */
    private void loadImages() {
        // Only the DATA column (the file path) is queried. Rows with no path or whose file is gone
        // are skipped, and the cursor is closed even if reading fails.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mImages.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        // A ticked path is unticked. A new path is refused with a toast once the count reaches a
        // positive limit; for example, with a limit of 9 the tenth tick is refused and the grid is
        // not redrawn.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mMaxCount > 0 && mSelected.size() >= mMaxCount) {
            TooltipUtils.showToastL("最多只能选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file name is the current time to the second plus .jpg, placed in the pictures folder
        // of the app's external files directory.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        mCameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the file through a content URI from the FileProvider with this
        // authority, which must match a provider declared for the app or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                "com.vcredit.ddk_manager.fileprovider", file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new photo is chosen with those already picked and returned at once.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && mCameraPath != null) {
            mSelected.add(mCameraPath);
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The result code is always RESULT_OK; with nothing ticked, the list is empty.
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, mSelected));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        private final int size;

        ImageAdapter(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            // Adds one tile for the camera when it is shown.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // With the camera tile, position 0 gives null and position n gives picture n-1, so
            // position 3 gives mImages.get(2). Without the camera tile, positions map one to one.
            return mShowCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a fresh square cell on every call, ignoring convertView.
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            String path = getItem(position);
            // The null item is the camera tile, drawn as a centered 拍照 label.
            if (path == null) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(size, size));
                return cell;
            }
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            Glide.with(parent.getContext()).load(path).into(image);
            CheckBox check = new CheckBox(parent.getContext());
            // The check box only mirrors mSelected. It takes no clicks or focus, so taps reach the
            // grid's item click listener and toggle.
            check.setClickable(false);
            check.setFocusable(false);
            check.setChecked(mSelected.contains(path));
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return cell;
        }
    }
}
