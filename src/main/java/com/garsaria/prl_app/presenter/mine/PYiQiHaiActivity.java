/*
 * Loads a list from an address given in full. The address is split into a base part and a
 * remaining path, and a service is built against that base. The list goes to the view, or its
 * failure message goes to a toast. When no base can be taken, the global server address is used
 * and the whole string is sent as the path.
 */
package com.garsaria.prl_app.presenter.mine;

import android.text.TextUtils;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.prl_app.interfaces.haihaihui.IHaiHaiHuiFragment;
import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.services.ServiceApi;

import io.reactivex.Observable;

import java.net.URL;
import java.util.List;

public class PYiQiHaiActivity implements BasePresenter<IHaiHaiHuiFragment<List<Hihihui>>> {
    private IHaiHaiHuiFragment<List<Hihihui>> view;
    @Override
    public void attachView(IHaiHaiHuiFragment<List<Hihihui>> view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        view=null;
    }

    public void getHaiHaihui(String url) {
        view.showLoading();
        // split a full URL into its base (protocol + host and port) and the remaining path
        String httpUrl ="";
        try {
            URL parsedUrl = new URL(url);
            // A string can parse as a URL with an empty host, as a file URL without an authority
            // does; then httpUrl stays empty and the fallback branch is taken. A malformed string
            // is caught below with the same result.
            if(!parsedUrl.getHost().equals(""))
                httpUrl=parsedUrl.getProtocol()+"://"+parsedUrl.getAuthority();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable<NetRequestResult<List<Hihihui>>> hihihuiObservable=null;
        if(TextUtils.isEmpty(httpUrl)){
            // Here httpUrl is empty, so the replace leaves url unchanged and the whole string is
            // used as the path against GlobalConfig.SERVER_URL.
            hihihuiObservable=RetrofitUtils.serviceApi(ServiceApi.class, GlobalConfig.SERVER_URL).gethaihaihui(url.replace(httpUrl,""),view.setParameter());
        }else{
            hihihuiObservable=RetrofitUtils.serviceApi(ServiceApi.class, httpUrl).gethaihaihui(url.replace(httpUrl,""),view.setParameter());
        }
        RetrofitUtils.toSubscribe(hihihuiObservable,new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<Hihihui>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<Hihihui>> result) {
                if (view == null) return;
                view.hideLoading();
                if(result.isSuccess()){
                    view.refreshUi(result.getResult().getSuccessData());
                }else{
                    view.showToastMessage(result.getResult().getFailData().getMsg());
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
