/*
 * Lets the user gather up to 50 pictures for an order and upload the new ones. mImages feeds the
 * grid adapter and holds already-uploaded entries, newly picked local paths and, while there is
 * room, an "R.drawable.add_image" tile; uploadImages holds only the new local paths. Pictures
 * arrive from the album picker or the camera through onActivityResult, and camera access goes
 * through the generated permissions dispatcher. Remote pictures are deleted via the presenter and
 * removed in deleteSuccess, while local ones are removed at once. The toolbar upload action
 * compresses each pending path and passes it to the presenter.
 */
package com.garsaria.prl_app.view.uplode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garsaria.lib_common.base.BaseActivity;
import com.garsaria.lib_common.util.BitmapUtils;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ImageUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_common.widget.LoadingDialog;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.upload.UploandImageAdapter;
import com.garsaria.prl_app.interfaces.upload.IUploadingImageActivityView;
import com.garsaria.prl_app.presenter.upload.UploadingImageActivityPresenter;
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UploadingImageActivity extends BaseActivity implements IUploadingImageActivityView {
    private RecyclerView mRvUploadingImage;
    private UploandImageAdapter mAdapter;
    /**
     * Grid contents in display order. The add tile counts toward the 50-item limit and is normally
     * the last entry.
     */
    ArrayList<String> mImages = new ArrayList<>();
    /**
     * New local file paths waiting to be sent; the upload button reads only this list, and
     * deletions remove matching paths from it.
     */
    ArrayList<String> uploadImages = new ArrayList<>();

    /**
     * 已经上传的数据
     */
    @Autowired ArrayList<String> mAlreadyUploadData;

    @Autowired String orderId;
    /**
     * Passed to every presenter upload and delete call, and also chooses the picker mode and the
     * one-picture check.
     */
    @Autowired String mFileType; /*上传类型*/

    private UploadingImageActivityPresenter mPersenter;
    /**
     * The two request codes tell album results apart from camera results in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO_ALBUM = 1001;
    private static final int RESULT_CODE_OPEN_CAMER = 1002;
    private SelectPicPopupWindow picMeuWindow;
    /**
     * Absolute path of the file the camera was asked to write, used when the camera result carries
     * no data URI.
     */
    private String mImagePathCamera;
    /**
     * Tracks whether mImages currently holds the add tile; initImageList sets it from the list
     * size.
     */
    private boolean hasAddImage = true;
    /**
     * Set by a camera result and cleared in onPause, so the onResume that follows a capture skips
     * its tile check because onActivityResult already added the tile.
     */
    private boolean comaBackCamera = false;

    private LoadingDialog mLoadingDialog;
    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("上传图片");
        toolbarHelper.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarHelper.setMenuTitleWithColor("上传",R.color.nav_bar_title_font_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only new local pictures are uploaded, so an empty pending list shows a dialog
                // instead, even when earlier uploads are on screen.
                if (uploadImages.size() <= 0) {
                    TooltipUtils.showDialog(UploadingImageActivity.this, null, "您没有要新上传的图片，请选择后再上传...",
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }, null, getString(R.string.net_dialog_know), false, false);
                } else {
                    // With an empty file type only one picture is allowed: if the adapter reports
                    // more than two items (for example two pictures plus the add tile), a toast is
                    // shown instead of uploading.
                    if (mFileType.equals("")) {
                        if (mAdapter.getItemCount() > 2) {
                            TooltipUtils.showToastS("只能上传一张照片");
                        } else {
                            uploadingImageToNet(mFileType);
                        }
                    } else {
                        uploadingImageToNet(mFileType);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_upload_image;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Relaxes the main thread's StrictMode policy before super.onCreate, so disk or network
        // work on that thread does not trip it.
        if (android.os.Build.VERSION.SDK_INT>9) {
            StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);
        // 自动注入
        ARouter.getInstance().inject(this);
        mRvUploadingImage = findViewById(R.id.rv_uploading_image);
        mPersenter = new UploadingImageActivityPresenter();
        mPersenter.attachView(this);
        // Must follow ARouter injection, because it reads mAlreadyUploadData, which injection
        // fills.
        initImageList();//初始化图片
        mRvUploadingImage.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new UploandImageAdapter(this);
        mRvUploadingImage.setAdapter(mAdapter);
        mAdapter.refresh(mImages);
        // 点击事件
        mAdapter.setOnItemClickListener(new UploandImageAdapter.ItemClickListener() {
            @Override
            public void setOnAddItemClick() {
                // Removes the add tile, expected to be last, so the picker limit 50 -
                // mImages.size() counts only pictures. The dialog's cancel button or onResume puts
                // the tile back.
                if (mImages.size() != 0) {
                    mImages.remove(mImages.size() - 1);
                    hasAddImage = false;
                }
                showSelectedImageDialog();

            }

            @Override
            public void setOnDeleteItemClick(int index, String imageStr) {
                // Entries starting with http or https already exist on the server, so they are
                // removed only after the presenter reports success in deleteSuccess. Local paths
                // are dropped from both lists immediately.
                if (imageStr.startsWith("http:") || imageStr.startsWith("https:")) {
                    showLoading();
                    mPersenter.deleteNetImage(mFileType, imageStr, index);
                } else {
                    mImages.remove(index);
                    delecteLocalityImage(imageStr,uploadImages);
                    // A full grid (50 pictures, no tile) drops to 49 after one deletion, so the
                    // tile returns and the grid shows 50 items again.
                    if (mImages.size() == 49 && !hasAddImage) {
                        mImages.add("R.drawable.add_image");
                        hasAddImage = true;
                    }
                    mAdapter.refresh(mImages);
                }
            }
        });
    }

    /**
     * 删除本地的图片
     * @param filePath
     * @param arrayImages
     */
    private static void delecteLocalityImage(String filePath,ArrayList<String> arrayImages){
        if (arrayImages.size() <= 0) {
            return;
        }
        // Walks the list with the iterator so that every equal entry, duplicates included, is
        // removed without a ConcurrentModificationException.
        Iterator<String> iterator = arrayImages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(filePath)) {
                iterator.remove();
            }
        }
    }


    // 图片选中返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picked paths go into both the grid and the pending-upload list.
                ArrayList<String> newAddImages = data.getStringArrayListExtra("select_result");
                mImages.addAll(newAddImages);
                uploadImages.addAll(newAddImages);
            }
            // The tile comes back only while there is room. For example, 47 pictures plus 3 picked
            // makes 50, so no tile is added and hasAddImage stays false from the add click.
            if (mImages.size() < 50) {
                mImages.add("R.drawable.add_image");
                hasAddImage = true;
            }
            mAdapter.refresh(mImages);
        } else if (requestCode == RESULT_CODE_OPEN_CAMER && resultCode == Activity.RESULT_OK){
            String filePath = "";
            // When the camera returns no data URI, the path prepared in openCamera is used
            // instead.
            if (data != null && data.getData() != null) {
                Uri newUri = data.getData();
                // The query result only chooses which ImageUtils route turns the URI into a file
                // path.
                Cursor cursor = getContentResolver().query(newUri, new String[]{MediaStore.Images.Media.DATA},null,null, null);
                if (cursor != null) {
                    filePath = ImageUtils.getFilePathByFileUri(UploadingImageActivity.this, newUri);
                }else{
                    Uri imageUri = ImageUtils.getUri(UploadingImageActivity.this, data);
                    filePath = ImageUtils.getFilePathByFileUri(UploadingImageActivity.this, imageUri);
                }
            } else {
                filePath = mImagePathCamera;
            }
            mImages.add(filePath);
            uploadImages.add(filePath);
            if (mImages.size() < 50) {
                mImages.add("R.drawable.add_image");
                hasAddImage = true;
            }
            mAdapter.refresh(mImages);
            // Tells the onResume that follows not to add a second tile.
            comaBackCamera = true;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and cannot be cancelled by the user.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside
                    (false).create();
        }
        mLoadingDialog.show();
    }

    @Override public void hideLoading() {
        // Must follow showLoading, which creates the dialog.
        mLoadingDialog.dismiss();
    }

    @Override
    public void refreshUi(Object object) {

    }

    @Override
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    /**
     * 初始化图片列表数据
     */
    @Override
    public void initImageList() {
        // The list is null when the launcher passed none. After copying it, the tile is appended
        // only if fewer than 50 entries exist.
        if (mAlreadyUploadData == null) {
            mAlreadyUploadData = new ArrayList<>();
        }
        for (int i = 0; i < mAlreadyUploadData.size(); i++) {
            mImages.add(mAlreadyUploadData.get(i));
        }
        if (mImages.size() < 50) {
            mImages.add("R.drawable.add_image");
            hasAddImage = true;
        } else {
            hasAddImage = false;
        }

    }

    /**
     * 选择相册或者拍照弹出框
     */
    @Override
    public void showSelectedImageDialog() {
        picMeuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picMeuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn:
                        // Opens the camera at once if the permission is held; otherwise the
                        // request result comes back through onRequestPermissionsResult.
                        UploadingImageActivityPermissionsDispatcher.openCameraForSelectedWithPermissionCheck(UploadingImageActivity.this);
                        break;
                    case R.id.pickPhotoBtn:
                        // Both picker calls limit the selection to 50 - mImages.size(), which is
                        // correct here because the add tile was removed before the popup opened.
                        if (mFileType.equals("")) {
                            ImageSelectorActivity.openActivity(UploadingImageActivity.this, REQUEST_CODE_PHOTO_ALBUM, true, 50 - mImages.size());
                        } else {
                            toImageSelectorActivity();
                        }
                        break;
                    case R.id.cancelBtn:
                        // Cancelling restores the add tile that was removed when the popup opened.
                        if (mImages.size() < 50) {
                            mImages.add("R.drawable.add_image");
                            hasAddImage = true;
                        } else {
                            hasAddImage = false;
                        }

                        break;
                    default:
                        break;
                }

            }
        });

        picMeuWindow.showAtLocation(findViewById(R.id.rv_uploading_image), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 跳转到选择相册activity
     */
    @Override
    public void toImageSelectorActivity() {
        ImageSelectorActivity.openActivity(UploadingImageActivity.this, REQUEST_CODE_PHOTO_ALBUM, false, 50 - mImages
                .size());
    }

    private void openCamera() {
        // The photo file lives in the app's external pictures folder, so mounted external storage
        // is required.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String fileName = "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            File file = new File(filePath, fileName);
            // Saved so that onActivityResult can find the photo when the camera returns no URI.
            mImagePathCamera = file.getAbsolutePath();
            Uri outPutFileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outPutFileUri = FileProvider.getUriForFile(this.getApplicationContext(), "com.vcredit.ddk_manager.fileprovider", file);
            } else {
                outPutFileUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutFileUri);
            startActivityForResult(intent, RESULT_CODE_OPEN_CAMER);
        } else {
            Toast.makeText(UploadingImageActivity.this, "内存卡不存在！", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * 上传图片照片
     *
     * @param fileType
     */
    @Override
    public @SuppressLint("CheckResult") void uploadingImageToNet(String fileType) {
        // Each path is decoded and compressed off the main thread with a 300 target, then sent as
        // its own upload. The subscription is not kept; a picture that cannot be read or decoded
        // stops the rest and is told in a toast.
        Observable.fromIterable(uploadImages)
                .map(filePath -> {
                    Bitmap bitmap = BitmapUtils.pathToBitmap(filePath);
                    return BitmapUtils.compressBitmapWithBase64(bitmap, 300);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base64 -> mPersenter.uploadingImageToNet(base64, fileType),
                        throwable -> showToastMessage("图片读取失败"));

    }



    /**
     * 获取 Glide 缓存的图片文件
     * @param url
     * @return
     */
    @Nullable
    private File getGlideImageCache(String url) {
        try {
            return Glide.with(this).load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传成功
     */
    @Override
    public void updataSuccessful() {
        // Returns RESULT_OK with isSuccessful=true to the caller, then closes the screen.
        TooltipUtils.showToastL_Persistent("上传成功");
        Intent intent = new Intent();
        intent.putExtra("isSuccessful", true);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void showMsg(String msg) {
        TooltipUtils.showToastS(msg);
    }

    @Override
    public void deleteSuccess(String imagePath, int index) {
        // Mirrors the local-delete path once the server has removed the image, including restoring
        // the tile at 49 entries.
        mImages.remove(index);
        delecteLocalityImage(imagePath,uploadImages);
        if (mImages.size() == 49 && !hasAddImage) {
            mImages.add("R.drawable.add_image");
            hasAddImage = true;
        }
        mAdapter.refresh(mImages);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here limits it to the single resume that directly follows a camera
        // result.
        comaBackCamera = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!comaBackCamera) { //从拍照回来的时候不用进行相关判断
            // Restores a missing tile whenever there is room, for example after leaving the album
            // picker without choosing anything, which skips the album branch of onActivityResult.
            if (!hasAddImage && mImages.size() < 50) {
                mImages.add("R.drawable.add_image");
                hasAddImage = true;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    @Override
    public void openCameraForSelected() {
        // Checks the permission again; if it is not held, the settings dialog is shown instead of
        // the camera.
        if (CommonUtils.checkPermission(UploadingImageActivity.this, Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            showNeverAskForCamera();
        }
    }

    /**
     * Called by the dispatcher when the user refuses but the system may still ask again.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        /*权限取消执行*/
        TooltipUtils.showToastS(getString(R.string.toast_take_pic_error));
    }

    /**
     * Called by the dispatcher when the system will no longer show the request; the dialog's
     * button opens the app's settings screen.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        /*禁止拍照权限执行*/
        TooltipUtils.showDialog(UploadingImageActivity.this, null, getString(R.string.toast_take_pic_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.startIntentForSettingPermission(UploadingImageActivity.this);
                    }
                }, null, getString(R.string.dialog_btn_ok));
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to the dispatcher, which matches the request code and calls one of the
        // three camera handlers above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        UploadingImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
