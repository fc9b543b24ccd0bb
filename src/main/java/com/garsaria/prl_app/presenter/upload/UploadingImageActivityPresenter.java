/*
 * Uploads and deletes images tied to the order whose id the view supplies, sending both requests
 * through one private send helper. send hides the loading indicator. On a successful result it
 * runs the caller's Runnable, which tells the view the upload or delete succeeded; otherwise it
 * shows the server failure message or the transport error. The position field numbers uploads in
 * the order they are made.
 */
package com.garsaria.prl_app.presenter.upload;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.upload.IUploadingImageActivityView;
import com.garsaria.prl_app.modes.upload.UploadFile1;
import com.garsaria.prl_app.services.ServiceApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadingImageActivityPresenter implements BasePresenter<IUploadingImageActivityView> {

    private IUploadingImageActivityView view;
    /**
     * Sort counter shared by every upload through this presenter; it is incremented before use, so
     * the first upload is sent with sort 1 and the third with sort 3.
     */
    private int position = 0;

    @Override
    public void attachView(IUploadingImageActivityView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * @param imgFile   message返回的图片的内容字符串
     * @param imgType   图片类型
     */
    public void uploadingImageToNet(String imgFile, String imgType){
        position++;
        this.view.showLoading();
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("orderId",view.getOrderId());
        parameter.put("imgtype",imgType);
        parameter.put("imgfile",imgFile);
        parameter.put("sort",position);
        parameter.put("resourceCode","andriod");
        send(RetrofitUtils.serviceApi(ServiceApi.class).uploadOrderImage(parameter), () -> view.updataSuccessful());
    }

    /**
     * 删除已经上传到服务器的图片
     * @param successData
     */
    public void deleteNetImage(String childTypeCode, String successData, int position ){
        this.view.showLoading();
        List<String> delFileList = new ArrayList<>();
        // The delete endpoint takes a list, so the single successData value is wrapped as a
        // one-element list together with its child type code.
        delFileList.add(successData);
        UploadFile1 uploadFile = new UploadFile1(delFileList,childTypeCode);
        // The position parameter shadows the field, so deletions leave the sort counter unchanged;
        // it is only echoed to deleteSuccess along with successData.
        send(RetrofitUtils.serviceApi(ServiceApi.class).delOrderImage(view.getOrderId(), uploadFile),
                () -> view.deleteSuccess(successData, position));
    }

    /**
     * Takes a raw NetRequestResult because neither endpoint's success data is read; only isSuccess
     * and the failure message matter.
     */
    private void send(Observable<NetRequestResult> request, Runnable onSuccess) {
        RetrofitUtils.toSubscribe(request, new RetrofitUtils.OnHttpCallBack<NetRequestResult>() {
            @Override
            public void onSuccessful(NetRequestResult result) {
                view.hideLoading();
                if (result.isSuccess()){
                    onSuccess.run();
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

    //在上传之前
    public void beforeUploadFile(){
    }


}
