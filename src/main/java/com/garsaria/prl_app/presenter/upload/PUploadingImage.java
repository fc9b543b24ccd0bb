/*
 * Uploads one image as a multipart part and reports the uploaded record or an error to the
 * attached view. commUploadImage takes the child type name and the type code from the EUploadImage
 * value. It adds the current login token from AppData and a resource code of 3, and passes all of
 * them with the image part to the upload endpoint. The callbacks hide the loading indicator, then
 * either deliver the CommUploadImage data or show the failure text.
 */
package com.garsaria.prl_app.presenter.upload;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.upload.IUploadingImage;
import com.garsaria.prl_app.modes.upload.CommUploadImage;
import com.garsaria.prl_app.presenter.release.EUploadImage;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class PUploadingImage implements BasePresenter<IUploadingImage> {

    private IUploadingImage view;

    @Override
    public void attachView(IUploadingImage view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 图片上传接口
     */
    public void commUploadImage(EUploadImage uploadImage, MultipartBody.Part imagePart){
        view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("childTypeCode",uploadImage.getName());
        parameter.put("token",AppData.INSTANCE.getLoginToken());
        parameter.put("typeCode",uploadImage.getCode());
        parameter.put("resourceCode","3");
        // The endpoint takes these values as separate arguments: getName() fills the child type
        // code slot, getCode() the type code slot, and the token is read again from AppData.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).commUploadImage(uploadImage.getName(), AppData.INSTANCE.getLoginToken(), uploadImage.getCode(), 3,imagePart),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<CommUploadImage>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<CommUploadImage> result) {
                        view.hideLoading();
                        // Only a successful result reaches onUploadingImageSuccess; a rejection
                        // shows the server's message instead.
                        if (result.isSuccess()){
                            view.onUploadingImageSuccess(result.getResult().getSuccessData());
                        }else {
                            view.showToastMessage(result.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String errorMessage) {
                        view.hideLoading();
                        view.showToastMessage(errorMessage);
                    }
                });
    }




}
