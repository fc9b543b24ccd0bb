/*
 * Serves the wallet screen: it loads the remaining balance, requests a withdrawal and turns a
 * loaded balance into rows for a list. The two network calls send the login token with
 * resourceCode as the string "3". They report through refreshUi or a toast and ignore answers that
 * arrive after detachView. getSurplusAmountLists does no network work and hands its rows straight
 * to the view.
 */
package com.garsaria.prl_app.presenter.mine;

import android.annotation.SuppressLint;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.min.IPWdqbActivity;
import com.garsaria.prl_app.modes.home.DrawMoney;
import com.garsaria.prl_app.modes.mine.SurplusAmount;
import com.garsaria.prl_app.modes.mine.SurplusAmountList;
import com.garsaria.prl_app.services.ServiceApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PWdqbActivity  implements BasePresenter<IPWdqbActivity> {
    private IPWdqbActivity view;

    @Override
    public void attachView(IPWdqbActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void mySurplusAmount() {
        view.showLoading();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("resourceCode", "3");
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).mySurplusAmount(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult<SurplusAmount>>() {
            @Override
            public void onSuccessful(NetRequestResult<SurplusAmount> result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    view.refreshUi(result.getResult().getSuccessData());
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

    public void drawMoney(String drawMoneyTypeCode, String drawAmount) {
        // Loading is shown before the map is built. drawAmount is sent as the string given, with
        // no parsing or range check here.
        view.showLoading();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", AppData.INSTANCE.getLoginToken());
        stringObjectMap.put("resourceCode", "3");
        stringObjectMap.put("drawMoneyTypeCode", drawMoneyTypeCode);
        stringObjectMap.put("drawAmount", drawAmount);
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).drawMoney(stringObjectMap), new RetrofitUtils.OnHttpCallBack<NetRequestResult<DrawMoney>>() {
            @Override
            public void onSuccessful(NetRequestResult<DrawMoney> result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()) {
                    // Only the success message text of DrawMoney reaches the view, passed to
                    // refreshUi instead of a data object.
                    view.refreshUi(result.getResult().getSuccessData().getMsg());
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

    public void getSurplusAmountLists(SurplusAmount surplusAmount){
        // Rows go out in a fixed order: the head row, then every income item, then every inex
        // item. Example: two income items and three inex items give six rows, with the head at
        // index 0, income at 1 to 2 and inex at 3 to 5.
        List<SurplusAmountList> surplusAmountLists=new ArrayList<>();
        // head row: total income and declaration text
        surplusAmountLists.add(new SurplusAmountList(surplusAmount.getTotalIncomeAmount(),surplusAmount.getDeclareContent(),0));
        // The same list is filled in place and returned, so reassigning it keeps the head row at
        // the front.
        surplusAmountLists=getIncomeItemData(surplusAmount,surplusAmountLists);
        view.getSurplusAmountList(surplusAmountLists);
    }

    @SuppressLint("CheckResult")
    private List<SurplusAmountList> getIncomeItemData(SurplusAmount surplusAmount, List<SurplusAmountList> surplusAmountLists) {
        // fromIterable with no scheduler emits on the calling thread during subscribe, so both
        // loops have finished before the method returns. A null item list makes fromIterable throw
        // instead of adding nothing.
        Observable.fromIterable(surplusAmount.getIncomeItemData()).subscribe(incomeItemData -> surplusAmountLists.add(new SurplusAmountList(1,incomeItemData,null)));
        Observable.fromIterable(surplusAmount.getInexItemData()).subscribe(inexItemData -> surplusAmountLists.add(new SurplusAmountList(2,null,inexItemData)));
        return surplusAmountLists;
    }

}
