/*
 * View contract for an image-upload screen: the implementer builds the image list, opens the
 * selector, dialog or camera, uploads a given path, reports its order id, shows messages, and
 * reacts to refreshes and deletions.
 */
package com.garsaria.prl_app.interfaces.upload;

import com.garsaria.lib_common.base.BaseView;

//UploadingImageActivity 用于当成功上传了图片时进行图片列表刷新
public interface IUploadingImageActivityView <T> extends BaseView<T> {
    void initImageList();
    void toImageSelectorActivity();
    void showSelectedImageDialog();
    void openCameraForSelected( );
    //通知刷新列表
    void updataSuccessful();
    void uploadingImageToNet(String imagePath);
    String getOrderId();
    void showMsg(String msg);
    //成功删除一个图片
    void deleteSuccess(String imagePath ,int index);
}
