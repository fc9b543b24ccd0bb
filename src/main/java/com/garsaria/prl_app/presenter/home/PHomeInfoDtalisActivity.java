/*
 * Presenter for a detail screen with three server actions: load the detail record, add a
 * favourite, and call receivePubi. Each callback first returns if the view has been detached, so a
 * response that arrives after detachView is dropped instead of calling into a null view. The
 * methods that start requests call the view directly, so they need a view to be attached.
 * personFavourite also reads the stored login token from AppData and opens the login screen
 * instead when that token is empty.
 */
package com.garsaria.prl_app.presenter.home;

import android.text.TextUtils;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.home.IHomeInfoDtalisActivity;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.InfoDetailById;
import com.garsaria.prl_app.modes.home.ReceivePubi;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.login.LogInActivity;

import java.util.HashMap;
import java.util.Map;

public class PHomeInfoDtalisActivity implements BasePresenter<IHomeInfoDtalisActivity<InfoDetailById>> {
    private IHomeInfoDtalisActivity<InfoDetailById> view;
    @Override
    public void attachView(IHomeInfoDtalisActivity<InfoDetailById> view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    /**
     * Sends view.setDataInfo() to getInfoDetailById. Success data goes to refreshUi, and either a
     * server failure or a request failure becomes a toast.
     */
    public void getInfoDetailById(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getInfoDetailById(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<InfoDetailById>>() {
            @Override
            public void onSuccessful(NetRequestResult<InfoDetailById> infoDetailByIdNetRequestResult) {
                // This check comes before hideLoading because detachView sets view to null while
                // the request may still be running.
                if (view == null) return;
                view.hideLoading();
                if(infoDetailByIdNetRequestResult.isSuccess()){
                    view.refreshUi(infoDetailByIdNetRequestResult.getResult().getSuccessData());
                }else {
                    view.showToastMessage(infoDetailByIdNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(message);
            }
        });
    }
    /**
     * Requires a login token. TextUtils.isEmpty treats both a null and an empty token as logged
     * out. In that case the login screen opens from the current activity, and no request is sent
     * and no loading indicator is shown.
     */
    public void personFavourite(String id , String favoDatasrcTypeCode) {
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
        } else {
            // The request map carries the token, a fixed resourceCode of 3, the item id and the
            // caller's type code string. For example, id "12" and code "1" give {token,
            // resourceCode=3, id="12", favoDatasrcTypeCode="1"}.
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
                    if (view == null) return;
                    view.hideLoading();
                    if(personFavorite.isSuccess()){
                        // The returned Favourite goes to view.personFavourite. A server failure
                        // shows its fail message instead.
                        view.personFavourite(personFavorite.getResult().getSuccessData());
                    }else{
                        view.showToastMessage(personFavorite.getResult().getFailData().getMsg());
                    }
                }

                @Override
                public void onFaild(String message) {
                    if (view == null) return;
                    view.hideLoading();
                    view.showToastMessage(message);
                }
            });

        }
    }
    /**
     * Uses the same setDataInfo() parameters as the detail load. Both outcomes end in a toast,
     * with the success text read from the returned ReceivePubi through getMsg().
     */
    public void getReceivePubi(){
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).receivePubi(view.setDataInfo()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<ReceivePubi>>() {
            @Override
            public void onSuccessful(NetRequestResult<ReceivePubi> receivePubiNetRequestResult) {
                if (view == null) return;
                view.hideLoading();
                if(receivePubiNetRequestResult.isSuccess()){
                    view.showToastMessage(receivePubiNetRequestResult.getResult().getSuccessData().getMsg());
                }else{
                    view.showToastMessage(receivePubiNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(message);
            }
        });

    }
}
