/*
 * Shows the personal-center tab: fans and income data from PMinFragment fill a 12-span grid, and
 * tapping a menu cell opens a screen chosen from its ModelData. refreshUi stores each loaded
 * model, stops the swipe spinner and passes the model to the adapter. Opening certain pages sets
 * isUpData, so onResume reloads the data once on return. Sign-in is requested straight through
 * RetrofitUtils. Logout goes through the presenter and ends in logout().
 */
package com.garsaria.prl_app.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.mine.MinFragmentAdapter;
import com.garsaria.prl_app.adapter.mine.SpacesItemDecoration;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentMinBinding;
import com.garsaria.prl_app.interfaces.min.IMinFragment;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.mine.FansAndIncome;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.presenter.mine.PMinFragment;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.home.SignInDialogFrgment;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.release.MyReleaseActivity;

import java.util.HashMap;
import java.util.Map;

public class MinFragment extends BaseMainTebFragment<FragmentMinBinding> implements IMinFragment<FansAndIncome> {

    /**
     * An empty model lets the adapter be built before the first load. refreshUi replaces it, and
     * the click and copy handlers read the field when tapped, so they always see the latest data.
     */
    private FansAndIncome fansAndIncome = new FansAndIncome();
    private MinFragmentAdapter adapter;
    private PMinFragment mPMinFragment;
    /**
     * Set when the user leaves for a page that may change the data; onResume clears it after
     * reloading.
     */
    private boolean isUpData;

    @Override
    public void switchTeb(Fragment fragment) {
        // Classes are compared by name, so only a switch to this tab reloads; the presenter is
        // null until onViewCreated, so an earlier switch does nothing.
        if (fragment.getClass().getName().equals(this.getClass().getName())) {
            if (mPMinFragment != null) {
                mPMinFragment.getMyFansAndIncome();
            }
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("个人中心");
        toolbarHelper.setMenuTitle("今日签到", v -> homeToSign());
        toolbarHelper.setLeftIconOrWithText(0, "退出", v -> mPMinFragment.logout());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPMinFragment = new PMinFragment();
        mPMinFragment.attachView(this);

        mPMinFragment.getMyFansAndIncome();

        // Shows the spinner for the load started just above; refreshUi turns it off.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);

        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPMinFragment.getMyFansAndIncome();

        });
        adapter = new MinFragmentAdapter(fansAndIncome);
        // The grid has 12 spans.
        dataBind.rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 12));
        dataBind.rvContent.setAdapter(adapter);

        adapter.setItemOnClickListener(new ItemOnClickListener());
        adapter.setItemFzOnClickListener(v -> {
            // The invite code comes from the current model field, so it matches the latest
            // refresh.
            boolean onClipboard = CommonUtils.copyToClipboard(App.getInstance().currentActivity(), fansAndIncome.getInviteCode());
            TooltipUtils.showToastL(onClipboard ? "复制成功" : "复制失败");
        });
        dataBind.rvContent.addItemDecoration(new SpacesItemDecoration(1));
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
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    @Override
    public void refreshUi(FansAndIncome model) {
        // Stored so later taps resolve positions against the same data the adapter now shows.
        fansAndIncome = model;
        dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
        adapter.setDataInfo(model);
    }

    @Override
    public void logout() {
        ((MainActivity) mActivity).checkBottomTeb(0);
        //清空本地用户信息
        AppData.INSTANCE.clearAllData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after a reload is actually started; while the presenter is null
        // it stays set for a later resume.
        if (isUpData) {
            if (mPMinFragment != null) {
                mPMinFragment.getMyFansAndIncome();
                isUpData = false;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_min;
    }

    private class ItemOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is cast to int, so each clickable view must carry its Integer position as
            // its tag.
            int position = (int) v.getTag();
            int itemViewType = adapter.getItemViewType(position);
            switch (itemViewType) {
                // Only view types 401 and 201 open a screen; taps on any other type are ignored.
                // getItenPos turns the adapter position into an index in that type's list.
                case 401:
                case 201:
                    startActivitys(itemViewType, adapter.getItenPos(position));
                    break;
            }
        }
    }

    private void startActivitys(int itemViewType) {

    }

    /**
     * Type 401 reads from glitzData and any other type reads from modelData. The dataCode checks
     * run before the menuCode switch. For example, dataCode "1" with menuCode "pc_jctl" passes all
     * three checks and reaches case "pc_jctl". The same dataCode with "pc_wdtl" stops at
     * WDtjActivity. Only dataCode "0", dataCode "2" and the default case set isUpData.
     */
    private void startActivitys(int itemViewType, int adapterItenPos) {

        ModelData modelData;
        if (itemViewType == 401) {
            modelData = fansAndIncome.getGlitzData().get(adapterItenPos);
        } else {
            modelData = fansAndIncome.getModelData().get(adapterItenPos);
        }


        if (TextUtils.equals(modelData.getDataCode(), "0")) {//0默认跳跃

            // The first element of the array is left empty and the second is the link.
            CommonWebViewActivity.startUI(getActivity(), new String[]{"", addUrlToken(modelData.getLinkUrl())});
            isUpData = true;

            return;
        }
        if (TextUtils.equals(modelData.getDataCode(), "1") && TextUtils.equals(modelData.getMenuCode(), "pc_wdtl")) {
            WDtjActivity.startUI(getActivity(), modelData);
            return;

        }
        if (TextUtils.equals(modelData.getDataCode(), "2")) { //2内部网页
            YiQiHaiActivity.startUI(getActivity(), modelData.getLinkUrl());
            isUpData = true;
            return;
        }
        String linkUrl = modelData.getLinkUrl();
        // menuCode must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (modelData.getMenuCode()) {
            case "pc_wdfb"://跳转发布页面
                MyReleaseActivity.startUI(getActivity());
                break;
            case "pc_jctl":
                JctlActivity.startUI(getActivity(), modelData);

                break;
            case "pc_wdqb"://我的钱包
                WdqbActivity.startUI(getActivity(), modelData);
                break;
            case "pc_wwyhb":
                YiQiHaiActivity.startUI(getActivity(), linkUrl);


                break;
            default:
                CommonWebViewActivity.startUI(getActivity(), new String[]{"", addUrlToken(linkUrl)});
                isUpData = true;
                break;
        }
    }

    private String addUrlToken(String linkUrl) {
        // Returns the link as given; the web-view paths still pass through this method.
        return linkUrl;
    }

    public void homeToSign() {

        // Without a login token the login screen opens and no request is sent.
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
            return;
        }
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("token", AppData.INSTANCE.getLoginToken());
        parameter.put("resourceCode", 3);
        // Sends the token and resourceCode 3. A successful answer opens the sign-in dialog with
        // the returned data, a rejected one shows the server's message, and a request failure
        // shows the error text.
        RetrofitUtils.toSubscribe(
                RetrofitUtils.serviceApi(ServiceApi.class).homeToSign(parameter),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<Favourite>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<Favourite> result) {
                        if (result.isSuccess()) {
                            SignInDialogFrgment
                                    .newInstance("今日签到成功", result.getResult().getSuccessData().getListOrDetailAddata())
                                    .show(getChildFragmentManager(), "SignInDialogFrgment");
                        } else {
                            TooltipUtils.showToastL(result.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        TooltipUtils.showToastL(msg);
                    }
                }
        );
    }
}
