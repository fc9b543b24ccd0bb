/*
 * Presenter for an advert list page. getAdvList loads a GetAdvList for the view, and
 * personFavourite adds a favourite when a login token is present. Both methods show loading before
 * the request and hide it in every callback. The attached view supplies the request parameters and
 * receives the results, so attachView must come before either call and detachView after the last
 * one.
 */
package com.garsaria.prl_app.presenter.home;

import android.text.TextUtils;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.home.IHomeViewPageFragment;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.login.LogInActivity;

import java.util.HashMap;
import java.util.Map;

public class PHomeViewPageFragment implements BasePresenter<IHomeViewPageFragment<GetAdvList>> {
    private IHomeViewPageFragment<GetAdvList> view;
    @Override
    public void attachView(IHomeViewPageFragment<GetAdvList> view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    /**
     * The view's setDataInfo() map is sent as is. Success data goes to refreshUi, and a server
     * failure shows its fail message.
     */
    public void getAdvList(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getAdvList(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<GetAdvList>>() {
            @Override
            public void onSuccessful(NetRequestResult<GetAdvList> getAdvListNetRequestResult) {
                view.hideLoading();
                if(getAdvListNetRequestResult.isSuccess()){
                    view.refreshUi(getAdvListNetRequestResult.getResult().getSuccessData());
                }else {
                    view.showToastMessage(getAdvListNetRequestResult.getResult().getFailData().getMsg());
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
     * A null or empty token opens the login screen from App's current activity and returns without
     * sending any request or showing loading.
     */
    public void personFavourite(String id,String favoDatasrcTypeCode) {
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
        } else {
            // This is the same parameter set as the detail screen's favourite call: token,
            // resourceCode fixed at 3, and the caller's id and type code string. For id "7" and
            // code "2", the map holds the token, 3, "7" and "2".
            Map<String, Object> params = new HashMap<>();
            params.put("token", AppData.INSTANCE.getLoginToken());
            params.put("resourceCode",3);
            params.put("id", id);
            params.put("favoDatasrcTypeCode", favoDatasrcTypeCode);
            view.showLoading();
            RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class)
                    .personFavourite(params), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Favourite>>() {
                @Override
                public void onSuccessful(NetRequestResult<Favourite> personFavorite) {
                    view.hideLoading();
                    if(personFavorite.isSuccess()){
                        // The Favourite payload goes to view.personFavourite. A server failure
                        // shows its fail message, and onFaild shows the message passed to it.
                        view.personFavourite(personFavorite.getResult().getSuccessData());
                    }else{
                        view.showToastMessage(personFavorite.getResult().getFailData().getMsg());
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
}
