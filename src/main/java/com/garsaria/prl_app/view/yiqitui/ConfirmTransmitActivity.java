/*
 * Lets the user attach images to the red packet named by the "redpacketId" extra, upload them, and
 * confirm the transmit. Tapping the add tile opens SelectPicPopupWindow, whose buttons start
 * PictureSelector for the camera or the gallery with PictureConfig.CHOOSE_REQUEST.
 * onActivityResult then shows the compressed paths and starts one upload per picked image, each
 * through its own PUploadingImage and ImageUpload, which share mDataInfo and mDataInfoUUID with
 * this activity. The submit button calls the presenter only once mDataInfoUUID holds an entry, and
 * refreshUi shows the server's message and closes the screen.
 */
package com.garsaria.prl_app.view.yiqitui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.AddImagViewAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityConfirmTransmitBinding;
import com.garsaria.prl_app.interfaces.home.IConfirmTransmitActivity;
import com.garsaria.prl_app.interfaces.upload.IUploadingImage;
import com.garsaria.prl_app.modes.home.ConfirmTransmit;
import com.garsaria.prl_app.modes.upload.CommUploadImage;
import com.garsaria.prl_app.presenter.home.PConfirmTransmitActivity;
import com.garsaria.prl_app.presenter.release.EUploadImage;
import com.garsaria.prl_app.presenter.upload.PUploadingImage;
import com.garsaria.prl_app.view.uplode.ImageUpload;
import com.garsaria.prl_app.utils.UploadingImageUtils;
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 确认转发界面
 */
public class ConfirmTransmitActivity extends DataBindActivity<ActivityConfirmTransmitBinding> implements IConfirmTransmitActivity<ConfirmTransmit>, IUploadingImage<ConfirmTransmit> {

    /**
     * Created and attached in initView; the submit button calls its confirmTransmit, and the
     * outcome comes back through refreshUi, showLoading and showToastMessage.
     */
    private PConfirmTransmitActivity mPConfirmTransmitActivity;
    /**
     * Image paths on screen; the same list object is handed to the adapter and to every
     * ImageUpload, and a tile's position indexes into it when an image is removed.
     */
    private List<String>mDataInfo=new ArrayList<>();
    /**
     * Image UUIDs returned by the server, each under its image's path in mDataInfo, in the order
     * the uploads returned.
     */
    private Map<String,String>mDataInfoUUID=new LinkedHashMap<>();
    private AddImagViewAdapter addImagViewAdapter;
    /**
     * Built anew on each showSelectView call; selectPicture dismisses it, so selectPicture must
     * only run after showSelectView has set it.
     */
    SelectPicPopupWindow selectPicPopupWindow;

    /**
     * The extra stored here is read back by setDataInfo as the request's "redpacketId".
     */
    public static void startUI(Activity activity, String redpacketId) {
        activity.startActivity(new Intent(activity, ConfirmTransmitActivity.class)
        .putExtra("redpacketId",redpacketId));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_transmit;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        toolbarHelper.setTitle("转发图片上传");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPConfirmTransmitActivity=new PConfirmTransmitActivity();
        mPConfirmTransmitActivity.attachView(this);
        addImagViewAdapter=new AddImagViewAdapter(this,mDataInfo);
        dataBind.omgvContent.setAdapter(addImagViewAdapter);
        // The tile's position comes from its view tag, and the adapter decides whether that
        // position is the add tile or an image tile.
        addImagViewAdapter.setItemOnClickListener(v->{
            int position=(int)v.getTag();
            if (addImagViewAdapter.isAddImag(position)){
                // The picker opens only while no upload has returned a UUID; passing 2 lets the
                // gallery pick 2 - 1 = 1 image.
                if (mDataInfoUUID.size()==0) {
                    showSelectView(2);
                }else {
                    TooltipUtils.showToastL("不要重复上传");
                }
            }else {
                // Removes the image and, found by its path, its UUID; an upload still under way or
                // failed leaves none to remove.
                if (mDataInfo.size()>position) {
                    mDataInfoUUID.remove(mDataInfo.remove(position));
                    addImagViewAdapter.notifyDataSetChanged();
                }
            }
        });
        dataBind.ibNeit.setOnClickListener(v -> {
            // Submission needs at least one upload to have returned a UUID; setDataInfo sends
            // one.
            if (mDataInfoUUID.size()==0){
                TooltipUtils.showToastL("请上传图片");
            }else {
                mPConfirmTransmitActivity.confirmTransmit();
            }
        });
        dataBind.ibQuxiao.setOnClickListener(v-> onBackPressed());
    }

    /**
     * 显示选择图片的弹窗
     */
    public void showSelectView(int maxImage) {
        // Maps the popup's buttons onto selectPicture types: album to 1, camera to 0, cancel to 2.
        selectPicPopupWindow=new SelectPicPopupWindow(this, (v) -> {
            switch (v.getId()) {
                case R.id.pickPhotoBtn: // 从相册中选择
                    selectPicture(1,maxImage);
                    break;
                case R.id.takePhotoBtn: // 拍照
                    selectPicture(0,maxImage);
                    break;
                case R.id.cancelBtn:
                    selectPicture(2,maxImage);
                    break;
                default:
                    break;
            }
        });
        //显示窗口
        selectPicPopupWindow.showAtLocation(dataBind.omgvContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
    }

    /**
     * Type 0 opens the camera, 1 opens the gallery and 2 only closes the popup; every type ends
     * with the dismiss below.
     */
    void selectPicture(int type, int maxImage) {
        switch (type) {
            case 0:
                //相机
                PictureSelector.create(App.getInstance().currentActivity())
                        .openCamera(PictureMimeType.ofAll())
                        .glideOverride(100, 100)
                        .minimumCompressSize(30)//小于30kb不压缩
                        .compress(true)
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // The request code must match the case in onActivityResult.
                break;
            // The gallery offers images only (ofImage), while the camera case allows all media
            // (ofAll); multiple selection is capped at maxImage - 1, so showSelectView(2) allows
            // one pick.
            case 1:
                //相册
                PictureSelector.create(App.getInstance().currentActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .glideOverride(160, 160)
                        .imageSpanCount(4)
                        .maxSelectNum(maxImage - 1)
                        .isCamera(false)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minimumCompressSize(30)//小于30kb不压缩
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case 2:
                // Cancel closes the popup without starting any picker, so onActivityResult is
                // never reached.
                selectPicPopupWindow.dismiss();
                break;
        }
        selectPicPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the shown
        // images and the UUID map unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    List<String> uris=new ArrayList<>();

                    // Each picked item adds its compressed path to the list shown and starts its
                    // own background thread, so uploads run side by side and may finish in any
                    // order.
                    for (LocalMedia localMedia:selectList) {
                        //封装文件参数
                        uris.add(localMedia.getCompressPath());
                        // The file lookup and request building run off the main thread; if the
                        // file from getFileByPath does not exist, the raw compressed path is used
                        // instead.
                        new Thread(){
                            @Override
                            public void run() {
                                File file = UploadingImageUtils.getFileByPath(App.getInstance().currentActivity(),localMedia.getCompressPath(),100);
                                if(!file.exists()) {
                                    file = new File(localMedia.getCompressPath());
                                }
                                // The image is sent as a multipart form field named "pic" carrying
                                // the file's own name.
                                RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                //创建包含文件数据的请求体对象
                                MultipartBody.Part body =MultipartBody.Part.createFormData("pic",file.getName(), filePart);
                                // Each image has its own presenter, whose answer names the image.
                                runOnUiThread(() -> {
                                    PUploadingImage upload=new PUploadingImage();
                                    upload.attachView(new ImageUpload<>(localMedia.getCompressPath(), mDataInfo, mDataInfoUUID, ConfirmTransmitActivity.this));
                                    // The upload is tagged with EUploadImage.RED_PACKET_AD; its
                                    // result reaches the ImageUpload built from this image's path.
                                    upload.commUploadImage(EUploadImage.RED_PACKET_AD,body);
                                });
                            }
                        }.start();
                    }
                    // The paths are shown right away, before any upload finishes, so a visible
                    // image does not mean it has a UUID yet; this is why submit checks the UUID
                    // map rather than the list.
                    addImagViewAdapter.setDataInfo(uris);
                    break;
            }
        }
    }

    @Override
    public void onUploadingImageSuccess(CommUploadImage commUploadImage) {
        // ImageUpload keeps each upload's UUID under its image's path; a failed upload adds
        // nothing, so the map can hold fewer entries than the picks.
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    @Override
    public void refreshUi(ConfirmTransmit bean) {
        TooltipUtils.showToastL(bean.getMsg());
        onBackPressed();
    }

    @Override
    public Map<String, Object> setDataInfo() {
        // Builds the confirm request's fields; the UUID lookup calls next() on the map's values,
        // which throws NoSuchElementException on an empty map, so this must only be called after
        // the submit check has seen at least one UUID.
        Map<String,Object> mapInfo=new HashMap<>();
        // Only the first returned UUID is sent even if several uploads succeeded.
        mapInfo.put("imageUuids",mDataInfoUUID.values().iterator().next());
        mapInfo.put("redpacketId",getIntent().getStringExtra("redpacketId"));
        mapInfo.put("resourceCode","3");
        mapInfo.put("resourceName","");
        // The login token stored in AppData is sent with the request.
        mapInfo.put("token", AppData.INSTANCE.getLoginToken());
        return mapInfo;
    }
}
