/*
 * Shows a wallet screen: a declare text, an optional banner ad and a list of amount rows, each
 * with a button that opens DrawMoneyActivity. Loading happens in two steps. First, mySurplusAmount
 * delivers a SurplusAmount to refreshUi, which stores it and asks the presenter for the rows.
 * Those rows then come back through getSurplusAmountList. The list field is shared with the
 * adapter, and DrawMoneyActivity receives an OnBack callback that reruns the whole load.
 */
package com.garsaria.prl_app.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.mine.WdqbAdapter;
import com.garsaria.prl_app.databinding.ActivityWdqbBinding;
import com.garsaria.prl_app.interfaces.min.IPWdqbActivity;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.modes.mine.SurplusAmount;
import com.garsaria.prl_app.modes.mine.SurplusAmountList;
import com.garsaria.prl_app.presenter.mine.PWdqbActivity;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;

import java.util.ArrayList;
import java.util.List;

public class WdqbActivity extends DataBindActivity<ActivityWdqbBinding> implements IPWdqbActivity<SurplusAmount> {
    /**
     * Same list instance the adapter was built with, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<SurplusAmountList> mSurplusAmountLists = new ArrayList<>();
    private PWdqbActivity             mPWdqbActivity;
    private WdqbAdapter               adapter;
    /**
     * Last SurplusAmount passed to refreshUi; its declare content is forwarded to
     * DrawMoneyActivity.
     */
    private SurplusAmount howtorecomm;

    /**
     * Callback handed to DrawMoneyActivity. The implementation created here reloads the wallet
     * data.
     */
    interface OnBack {
        void onBack();
    }

    public static void startUI(Activity activity, ModelData modelData) {
        activity.startActivity(new Intent(activity, WdqbActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wdqb;
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("我的钱包");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }


    @Override
    protected void initView(Bundle initInstanceState) {
        mPWdqbActivity = new PWdqbActivity();
        mPWdqbActivity.attachView(this);

        mPWdqbActivity.mySurplusAmount();

        adapter = new WdqbAdapter(mSurplusAmountLists);


        dataBind.rvContent.setLayoutManager(new LinearLayoutManager(WdqbActivity.this));
        dataBind.rvContent.setAdapter(adapter);


        adapter.setmTXOnClickListener(v -> {

            int position = (int) v.getTag();

            // Rows exist only after getSurplusAmountList, which is requested at the end of
            // refreshUi after howtorecomm is set. A null or empty declare content is passed on as
            // an empty string.
            DrawMoneyActivity.startUI(this, mSurplusAmountLists.get(position), TextUtils.isEmpty(howtorecomm.getDeclareContent()) ? "" : howtorecomm.getDeclareContent(), new OnBack() {
                @Override
                public void onBack() {
                    // Skips the reload if the presenter field is null when the callback fires.
                    if (mPWdqbActivity != null) {
                        mPWdqbActivity.mySurplusAmount();
                    }
                }
            });
        });

        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh reruns the whole two-step load, and the spinner stops in
        // getSurplusAmountList.
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPWdqbActivity.mySurplusAmount();
        });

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
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    /**
     *  * 刷新数据
     *  * @param mSurplusAmount
     *  
     */
    @Override
    public void refreshUi(SurplusAmount mSurplusAmount) {

        this.howtorecomm = mSurplusAmount;

        // A response without ad settings shows no banner, as in WDtjActivity.
        if (mSurplusAmount.getListOrDetailAddata() != null && mSurplusAmount.getListOrDetailAddata().isShowad()) {
            NativeExpressAdUtils.getInstance()
                    .init(this)
                    .setExpressViewSize(1080, 0)
                    .bandingView(dataBind.bannerContainer);

            dataBind.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            dataBind.bannerContainer.setVisibility(View.GONE);
        }

        dataBind.declareContent.setText(TextUtils.isEmpty(mSurplusAmount.getDeclareContent()) ? "" : mSurplusAmount.getDeclareContent());
        // Asks the presenter for the rows derived from this response; they arrive in
        // getSurplusAmountList.
        mPWdqbActivity.getSurplusAmountLists(mSurplusAmount);
    }

    @Override
    public void getSurplusAmountList(List<SurplusAmountList> mSurplusAmountLists) {

        // The spinner is turned off only here, so it keeps spinning until the rows arrive, not
        // just the summary.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(false);

        this.mSurplusAmountLists.clear();

        this.mSurplusAmountLists.addAll(mSurplusAmountLists);

        adapter.notifyDataSetChanged();
    }

}
