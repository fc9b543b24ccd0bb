/*
 * Builds the home tab: a city label, a release button and a six-span grid of home items with
 * pull-to-refresh. Loading runs through PMainHomeFragment in two steps. getMainHomeData ends in
 * refreshUi, which asks the presenter to convert the data, and the result arrives in
 * getNewHomeList. getNewHomeList refills the list shared with the adapter and stops the spinner.
 * Item clicks are routed by each item's type code to a web page, a detail screen, an external app
 * or a menu switch posted on LiveEventBus. Favouriting and posting first require a stored login
 * token. The city comes from the location listener, or from the city picker, and is kept in
 * AppData.
 */
package com.garsaria.prl_app.view.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.home.MainHomeAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentMainHomeBinding;
import com.garsaria.prl_app.interfaces.home.IMainHomeFragment;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.InfoTypeImageData;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.MainHomeData;
import com.garsaria.prl_app.modes.home.NewHomeListData;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.presenter.home.PMainHomeFragment;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.lauch.SelectPcctvCityActivity;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.release.ReleaseActivity;
import com.zx.lib_location.Location;
import com.zx.lib_location.LocationBus;
import com.zx.lib_location.interfaces.LocationListener;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseMainTebFragment<FragmentMainHomeBinding> implements LocationListener, IMainHomeFragment<MainHomeData> {


    private PMainHomeFragment mPMainHomeFragment;
    private MainHomeAdapter adapter;
    /**
     * getNewHomeList refills this same instance rather than reassigning it, and the adapter was
     * built with it. Click handlers read item tags as indexes into it.
     */
    private List<NewHomeListData> newHomeListDatas = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void switchTeb(Fragment selectedTabFragment) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //开启定位
        LocationBus.getLocationBus(getActivity())
                .setLocationListener(this)
                .setGetOne(false)
                .build();
        // Shows the stored address, or a fixed default city label while none is stored.
        dataBind.ibAddress.setText(TextUtils.isEmpty(AppData.INSTANCE.getAddress()) ? "苏州" : AppData.INSTANCE.getAddress());
        dataBind.ibAddress.setOnClickListener(v -> {SelectPcctvCityActivity.startUI(getActivity(), cities -> userEventBus(cities));});
        dataBind.ibRelease.setOnClickListener(v -> showSignInDialogFrgment());
        mPMainHomeFragment = new PMainHomeFragment();
        mPMainHomeFragment.attachView(this);
        //获得首页详情
        mPMainHomeFragment.getMainHomeData();
        dataBind.srlLayout.setRefreshing(true);
        dataBind.srlLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.srlLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        dataBind.srlLayout.setOnRefreshListener(() -> {
            dataBind.srlLayout.setRefreshing(true);
            mPMainHomeFragment.getMainHomeData();
        });

        adapter = new MainHomeAdapter(getActivity(), newHomeListDatas);
        // Six spans per row; how many spans each item takes is not decided here.
        dataBind.rvItemMenu.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        dataBind.rvItemMenu.setAdapter(adapter);

        adapter.setInfotypeImageItemOnClickListener(v -> {
            InfoTypeImageData infoTypeImageData = (InfoTypeImageData) v.getTag();
            // Posts 1 on the menu-click channel and then the item's type code on the search
            // channel, so listeners switch tabs and filter by that code.
            LiveEventBus.get("live_bus_type_menu_cilck", Integer.class).post(1);
            LiveEventBus.get("live_bus_type_main_charh", String.class).post(infoTypeImageData.getInfoTypeCode());
        });


        adapter.setPersonFavouriteOnClick(v -> {
            // Only types 4 and 5 carry a latest-publish record to favourite; other types ignore
            // the click.
            if (newHomeListDatas.get((Integer) v.getTag()).getType() == 4 || newHomeListDatas.get((Integer) v.getTag()).getType() == 5) {
                // With no login token, the login screen opens instead of sending the favourite
                // request.
                if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
                    LogInActivity.startUI(App.getInstance().currentActivity());
                } else {
                    ItemDataList lastestPublishData = newHomeListDatas.get((Integer) v.getTag()).getLastestPublishData();
                    mPMainHomeFragment.personFavourite(lastestPublishData.getId(), lastestPublishData.getFavoDatasrcTypeCode());
                }
            }
        });

        adapter.setItemOnClickListener(v -> {
            NewHomeListData newHomeListData = newHomeListDatas.get((Integer) v.getTag());
            // Type 2 tiles first try gotoPach. Only if it returns false does the link open in
            // CommonWebViewActivity, marked to go back to home.
            if (newHomeListData.getType() == 2) {
                if(gotoPach(newHomeListData)){return;}
                CommonWebViewActivity.startUI(getActivity(), new String[]{"", newHomeListData.getMiddleTopData().getLinkUrl()});
                CommonWebViewActivity.setGobackTohome(true);

            } else if (newHomeListData.getType() == 5 || newHomeListData.getType() == 4) {
                HomeInfoDtalisActivity.startUi(getActivity(), newHomeListData.getLastestPublishData());
            } else if (newHomeListData.getType() == 6) {
                LiveEventBus.get("live_bus_type_menu_cilck", Integer.class).post(1);
                LiveEventBus.get("live_bus_type_main_charh", String.class).post("");
            }
        });

        // Observed with this fragment as lifecycle owner. Each post on this channel reloads the
        // home data with the spinner showing.
        LiveEventBus.get("live_bus_type_updenghome", String.class).observe(this, s -> {
            dataBind.srlLayout.setRefreshing(true);
            mPMainHomeFragment.getMainHomeData();
        });

    }

    /**
     * Returns true when the link was handed to an outside app and no web view should open. Any
     * exception, such as a null link, returns false so the caller falls back to the web view.
     */
    private boolean gotoPach(NewHomeListData newHomeListData) {
        try {
            if (newHomeListData.getMiddleTopData().getLinkUrl().contains("yangkeduo.com")) {
                // Swaps the https host prefix for the app scheme prefix, keeping the path and
                // query after it.
                String pinduoduoUrl = newHomeListData.getMiddleTopData().getLinkUrl().replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinduoduoUrl));
                startActivity(intent);
                return true;
            } else if (newHomeListData.getMiddleTopData().getLinkUrl().contains("jd.com")) {
                if (checkPackage("com.jingdong.app.mall")) {
                    KeplerApiManager.getWebViewService().openAppWebViewPage(this.getActivity(), newHomeListData.getMiddleTopData().getLinkUrl(), new KeplerAttachParameter(), (i, s) -> {
                    });
                }
                // Returns true even when checkPackage is false. In that case the store page has
                // opened, and no web view is shown.
                return true;
            } else if (newHomeListData.getMiddleTopData().getLinkUrl().contains("taobao.com")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("taobao://" + newHomeListData.getMiddleTopData().getLinkUrl().split("://")[1]));
                App.getInstance().currentActivity().startActivity(intent);
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * A null or empty name returns false at once. An installed package returns true. A missing
     * package opens its market details page and returns false, so callers get that side effect.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return false;
        }
    }

    /**
     * 跳转到发帖界面
     */
    private void showSignInDialogFrgment() {
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
        } else {
            ReleaseActivity.startUI(getActivity());
        }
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


    /**
     * The raw data is not shown directly; the presenter converts it and calls getNewHomeList with
     * the result.
     */
    @Override
    public void refreshUi(MainHomeData mainHomeData) {
        mPMainHomeFragment.getNewHomeListDatas(mainHomeData);
    }

    @Override
    public void getNewHomeList(List<NewHomeListData> newHomeListDatas) {
        this.newHomeListDatas.clear();
        this.newHomeListDatas.addAll(newHomeListDatas);
        adapter.notifyDataSetChanged();
        dataBind.srlLayout.setRefreshing(false);
    }

    @Override
    public void personFavourite(Favourite favourite) {
        SignInDialogFrgment.newInstance("收藏成功", favourite.getListOrDetailAddata()).show(getChildFragmentManager(), "SignInDialogFrgment");
    }

    /**
     * Fills in the city only when no address is stored, so a city picked by hand is never
     * overwritten by location updates.
     */
    @Override
    public void getLocation(Location location) {
        if (TextUtils.isEmpty(AppData.INSTANCE.getAddress())) {
            AppData.INSTANCE.setAddress(location.getCity());
            dataBind.ibAddress.setText(TextUtils.isEmpty(AppData.INSTANCE.getAddress()) ? "苏州" : AppData.INSTANCE.getAddress());
        }
    }

    /**
     * 选择城市后保存并刷新首页
     *
     * @param cities
     */
    public void userEventBus(ProvincesWithCities cities) {
        dataBind.ibAddress.setText(cities.getDicValue());
        AppData.INSTANCE.setAddress(cities.getDicValue());
        AppData.INSTANCE.setAddressCode(cities.getDicCode());
        AppData.INSTANCE.setProvinceAddressCode(cities.getParentId());
        mPMainHomeFragment.getMainHomeData();
    }
}
