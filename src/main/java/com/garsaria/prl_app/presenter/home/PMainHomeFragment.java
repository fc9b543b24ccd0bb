/*
 * Presenter for the home screen: it fetches home data and favourite toggles through
 * RetrofitUtils.toSubscribe and hands results to the attached IMainHomeFragment view. It also
 * flattens a MainHomeData into one list of typed rows for a single list view. attachView must run
 * before any request method, because each request calls view.showLoading() straight away.
 * Callbacks and the row-building subscriber check view for null, so replies that arrive after
 * detachView are dropped. getMainHomeData and getNewHomeListDatas are separate steps: the view
 * receives the raw data first and then passes it back to be flattened.
 */
package com.garsaria.prl_app.presenter.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.home.IMainHomeFragment;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.HomeTopBannerData;
import com.garsaria.prl_app.modes.home.InfoTypeImageData;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.MainHomeData;
import com.garsaria.prl_app.modes.home.MiddleBelowData;
import com.garsaria.prl_app.modes.home.MiddleTopData;
import com.garsaria.prl_app.modes.home.MiddleTopDataList;
import com.garsaria.prl_app.modes.home.NewHomeListData;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.login.LogInActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PMainHomeFragment implements BasePresenter<IMainHomeFragment> {

    /**
     * Set by attachView and cleared by detachView; each asynchronous callback reads it again and
     * returns early when it is null.
     */
    private IMainHomeFragment view;

    /**
     * 绑定View
     */
    @Override
    public void attachView(IMainHomeFragment view) {
        this.view = view;
    }

    /**
     * 解绑View
     */
    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Sends the stored login token, resourceCode 3 and an area code, then shows loading. On a
     * success flag the view gets the success payload through refreshUi; otherwise it gets the
     * server's failure message as a toast.
     */
    public void getMainHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode", 3);// 系统分配的业务资源代码
        // When no area code has been stored yet (an empty string), the fixed code literal is sent
        // instead, so the request always carries a pcctvCode.
        map.put("pcctvCode", AppData.INSTANCE.getAddressCode().equals("") ? "320500000000" : AppData.INSTANCE.getAddressCode());
        view.showLoading();
        RetrofitUtils.toSubscribe(
                RetrofitUtils.serviceApi(ServiceApi.class).getMainHomeData(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<MainHomeData>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<MainHomeData> result) {
                        // The reply can come back after the screen detached; returning here avoids
                        // calling methods on a null view.
                        if (view == null) return;
                        if (result.isSuccess())
                            view.refreshUi(result.getResult().getSuccessData());
                        else
                            view.showToastMessage(result.getResult().getFailData().getMsg());
                        // Loading is hidden after either branch, so a server-side failure still
                        // clears the indicator.
                        view.hideLoading();
                    }

                    @Override
                    public void onFaild(String message) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showToastMessage(message);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void getNewHomeListDatas(final MainHomeData homeData) {
        Observable.create(new ObservableOnSubscribe<MainHomeData>() {
            @Override
            public void subscribe(ObservableEmitter<MainHomeData> e) throws Exception {
                e.onNext(homeData);
            }
        })
                .map(new Function<MainHomeData, List<NewHomeListData>>() {
                    @Override
                    public List<NewHomeListData> apply(MainHomeData homeData) throws Exception {
                        List<NewHomeListData> newHomeListDataList = new ArrayList<>();
                        return getHomeListData(newHomeListDataList, homeData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NewHomeListData>>() {
                    @Override
                    public void accept(List<NewHomeListData> newHomeListDataList) throws Exception {
                        // The view may have detached while the list was being built on the io
                        // thread.
                        if (view == null) return;
                        view.getNewHomeList(newHomeListDataList);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private List<NewHomeListData> getHomeListData(List<NewHomeListData> newHomeListDataList,
                                                  MainHomeData homeData) {
        List<HomeTopBannerData> homeTopBannerData = homeData.getHomeTopBannerData();
        List<InfoTypeImageData> infoTypeImageData = homeData.getInfoTypeImageData();
        List<MiddleTopData> middleTopDataList = homeData.getMiddleTopData();
        List<MiddleBelowData> middleBelowDataList = homeData.getMiddleBelowData();
        List<ItemDataList> lastestPublishDataList = homeData.getLastestPublishData();

        // 头部-----------------------头部广告数据
        NewHomeListData newHomeListData = new NewHomeListData();
        newHomeListData.setHomeTopBannerData(homeTopBannerData);
        newHomeListData.setType(0);
        newHomeListDataList.add(newHomeListData);

        // 信息数据--------------------信息类型数据
        NewHomeListData infoTypeRow = new NewHomeListData();
        infoTypeRow.setInfoTypeImageData(infoTypeImageData);
        infoTypeRow.setType(1);
        newHomeListDataList.add(infoTypeRow);

        // 中部数据--------------------中部数据
        Observable.fromIterable(middleTopDataList).subscribe(new Consumer<MiddleTopData>() {
            @Override
            public void accept(MiddleTopData middleTopData) throws Exception {
                Observable.fromIterable(middleTopData.getDataList()).subscribe(new Consumer<MiddleTopDataList>() {
                    @Override
                    public void accept(MiddleTopDataList itemDataList) throws Exception {
                        NewHomeListData newHomeListData = new NewHomeListData();
                        newHomeListData.setMiddleTopData(itemDataList);
                        newHomeListData.setType(2);
                        // Each item row copies its parent group's per-row count, because the item
                        // alone does not carry it.
                        newHomeListData.setShowNumberPerrow(middleTopData.getShowNumberPerrow());
                        newHomeListDataList.add(newHomeListData);
                    }
                });
            }
        });

        // 中部下部数据
        Observable.fromIterable(middleBelowDataList).subscribe(new Consumer<MiddleBelowData>() {
            @Override
            public void accept(MiddleBelowData middleBelowData) throws Exception {
                NewHomeListData newHomeListData = new NewHomeListData();
                newHomeListData.setMiddleBelowData(middleBelowData);
                newHomeListData.setType(3);
                newHomeListDataList.add(newHomeListData);
                Observable.fromIterable(middleBelowData.getDataList()).subscribe(new Consumer<ItemDataList>() {
                    @Override
                    public void accept(ItemDataList itemDataList) throws Exception {
                        NewHomeListData newHomeListData = new NewHomeListData();
                        newHomeListData.setLastestPublishData(itemDataList);
                        newHomeListData.setType(4);
                        newHomeListDataList.add(newHomeListData);
                    }
                });
            }
        });

        // 最新发布
        NewHomeListData latestHeaderRow = new NewHomeListData();
        // This header is built locally from a fixed image path under the server URL rather than
        // taken from the response, so it appears even when the latest list is empty.
        MiddleBelowData middleBelowData = new MiddleBelowData(80, 900, GlobalConfig.SERVER_URL + "imgs/grzx/newhome_zuixinfabu.jpg");
        latestHeaderRow.setMiddleBelowData(middleBelowData);
        latestHeaderRow.setType(3);
        newHomeListDataList.add(latestHeaderRow);

        Observable.fromIterable(lastestPublishDataList).subscribe(new Consumer<ItemDataList>() {
            @Override
            public void accept(ItemDataList itemDataList) throws Exception {
                NewHomeListData newHomeListData = new NewHomeListData();
                newHomeListData.setLastestPublishData(itemDataList);
                // Latest items use type 5, not the type 4 used for middle-below items, so the view
                // can tell the two sections apart.
                newHomeListData.setType(5);
                newHomeListDataList.add(newHomeListData);
            }
        });

        NewHomeListData footerRow = new NewHomeListData();
        // The footer row is always added last, as type 6, after every data row.
        MiddleBelowData footerData = new MiddleBelowData(80, 900, "R.mipmap.newhome_zuixinfabu");
        footerRow.setMiddleBelowData(footerData);
        footerRow.setType(6);
        newHomeListDataList.add(footerRow);
        return newHomeListDataList;
    }


    public void personFavourite(String id, String favoDatasrcTypeCode) {
        // Without a login token the current activity opens the login screen and no request is
        // sent, so loading is never shown in that case.
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode", 3);// 系统分配的业务资源代码
        map.put("id", id);
        map.put("favoDatasrcTypeCode", favoDatasrcTypeCode);// 收藏的数据来源类型代码
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).personFavourite(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<Favourite>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<Favourite> result) {
                        if (view == null) return;
                        // Loading is hidden before the result is dispatched, on both the success
                        // path and the failure path.
                        view.hideLoading();
                        if (result.isSuccess()) {
                            view.personFavourite(result.getResult().getSuccessData());
                        } else {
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
