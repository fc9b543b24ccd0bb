/*
 * Presenter for the home screen that runs two independent requests: banner adverts for a city, and
 * the list of home modules. Each method shows loading, subscribes through RetrofitUtils, hides
 * loading in both callbacks and passes the success data to the view method of the same name. The
 * two calls can run in either order. They share only the attached view, which must be set before
 * either one runs.
 */
package com.garsaria.prl_app.presenter.home;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.home.IHomeFragment;
import com.garsaria.prl_app.modes.home.BannerAdvertByCity;
import com.garsaria.prl_app.modes.main.HomeModule;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.List;

public class PHomeFragment implements BasePresenter<IHomeFragment> {
    private IHomeFragment view;

    @Override
    public void attachView(IHomeFragment view) {
        this.view=view;
    }

    @Override
    public void detachView() {
       this.view=null;
    }

    /**
     * Request parameters come from view.setDataInfo(), and the success list is passed into
     * view.getBannerAdvertByCityCode.
     */
    public void getBannerAdvertByCityCode(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getBannerAdvertByCityCode(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<BannerAdvertByCity>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<BannerAdvertByCity>> listNetRequestResult) {
                view.hideLoading();
                if(listNetRequestResult.isSuccess()){
                    view.getBannerAdvertByCityCode(listNetRequestResult.getResult().getSuccessData());
                }else{
                    view.showToastMessage(listNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                view.hideLoading();
                view.showToastMessage(message);
            }
        });
    }

    /**
     * Unlike the banner call, this request sends only view.getCityCode() as its argument.
     */
    public void getHomeModules(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getHomeModules(view.getCityCode()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<HomeModule>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<HomeModule>> listNetRequestResult) {
                view.hideLoading();
                if(listNetRequestResult.isSuccess()){
                    view.getHomeModules(listNetRequestResult.getResult().getSuccessData());
                }else {
                    // The failure text here comes from the response's top-level getMessage(), not
                    // from the fail data that the other branches read. The two requests can
                    // therefore show different error text for a server failure.
                    view.showToastMessage(listNetRequestResult.getMessage());
                }
            }

            @Override
            public void onFaild(String message) {
                view.hideLoading();
                view.showToastMessage(message);
            }
        });

    }

}
