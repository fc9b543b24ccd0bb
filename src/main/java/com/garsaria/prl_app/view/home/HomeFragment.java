/*
 * Builds the home screen: a city label, a release button and a tab strip over paged lists of
 * posts. onViewCreated starts location updates and requests the list of info types. On success,
 * the page list is built with a fixed "latest" page at index 0 and one page per type after it. The
 * pager, the fixed label for page 0 and a horizontal menu for the remaining pages are then bound.
 * Menu position p, page p+1 and info type p all refer to the same entry, and checkStatusC keeps
 * the selected flags, the pager and the menu in step.
 */
package com.garsaria.prl_app.view.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.home.HomeMenuTebAdapter;
import com.garsaria.prl_app.adapter.home.HomeMenuViewPageAdapter;
import com.garsaria.prl_app.adapter.home.InfoTypeList;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentHomeBinding;
import com.garsaria.prl_app.modes.home.HomeMenuViewPage;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.lauch.SelectPcctvCityActivity;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.release.ReleaseActivity;
import com.zx.lib_location.Location;
import com.zx.lib_location.LocationBus;
import com.zx.lib_location.interfaces.LocationListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseMainTebFragment<FragmentHomeBinding> implements LocationListener {
    private HomeMenuTebAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private HomeMenuViewPageAdapter viewPageAdapter;

    /**
     * Every page in order; index 0 is the "latest" page, and index i+1 belongs to
     * mInfoTypeList.get(i).
     */
    private List<HomeMenuViewPage> mHomeMenuViewPages = new ArrayList<>();
    /**
     * The same page objects minus index 0, backing the menu, so flags set by checkStatusC on
     * mHomeMenuViewPages show up in the menu after notifyDataSetChanged.
     */
    private List<HomeMenuViewPage> mHomeMenuViewPagesitem = new ArrayList<>();
    /**
     * Null until the info type request succeeds.
     */
    private List<InfoTypeList> mInfoTypeList;

    private List<Fragment> fragments;

    @Override
    public void switchTeb(Fragment fragment) {
        if (fragment.getClass().getName().equals(getClass().getName())) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the listener that receives getLocation.
        LocationBus.getLocationBus(getActivity())
                .setLocationListener(this)
                .setGetOne(false)
                .build();
        // When no address is stored yet, the label shows a fixed default city name.
        dataBind.ibAddress.setText(TextUtils.isEmpty(AppData.INSTANCE.getAddress())?"苏州":AppData.INSTANCE.getAddress());
        // The city picked on the selection screen is handed back to userEventBus.
        dataBind.ibAddress.setOnClickListener(v -> SelectPcctvCityActivity.startUI(getActivity(), this::userEventBus));
        dataBind.ibRelease.setOnClickListener(v -> showSignInDialogFrgment());
        getAppVersion();
    }

    private void showSignInDialogFrgment() {
        // Without a login token the user is sent to log in instead of the release screen.
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            LogInActivity.startUI(App.getInstance().currentActivity());
            return;
        }
        ReleaseActivity.startUI(getActivity());
    }

    private void bindMenuAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        dataBind.rvItemMenu.setLayoutManager(mLinearLayoutManager);
        adapter = new HomeMenuTebAdapter(mHomeMenuViewPagesitem);
        dataBind.rvItemMenu.setAdapter(adapter);
        // The menu has no entry for page 0, so a tap on menu position p selects page p+1; for
        // example, position 0 opens page 1, the first info type.
        adapter.setOnClickListener(v -> {
            int position = (int) v.getTag();
            checkStatusC(position + 1);
        });

        // The message carries an info type code. The loop bounds on the menu size, which equals
        // mInfoTypeList.size() because each type adds one page. A match at type i selects page i+1
        // (code of the third type, i = 2, gives page 3), and a code with no match selects page 0.
        LiveEventBus.get("live_bus_type_main_charh", String.class)
                .observe(this, s -> {
                    for (int i = 0; i < mHomeMenuViewPagesitem.size(); i++) {
                        if (TextUtils.equals(mInfoTypeList.get(i).getInfoTypeCode(), s)) {
                            checkStatusC(i + 1);
                            return;
                        }
                    }
                    checkStatusC(0);
                });
    }

    @SuppressLint("CheckResult")
    private void initMenuData() {
        // Page 0 gets this separate label instead of a menu entry; its text size is 18 when
        // selected and 14 otherwise.
        dataBind.tvZxfb.setText(mHomeMenuViewPages.get(0).getName());
        dataBind.tvZxfb.setTextSize(mHomeMenuViewPages.get(0).isSlesct() ? 18 : 14);
        dataBind.tvZxfb.setSelected(mHomeMenuViewPages.get(0).isSlesct());
        dataBind.tvZxfb.setOnClickListener(v -> checkStatusC(0));
        // With no scheduler, fromIterable emits synchronously, so all pages are copied before the
        // first one is removed below.
        Observable.fromIterable(mHomeMenuViewPages).subscribe(mHomeMenuViewPage -> {
            mHomeMenuViewPagesitem.add(mHomeMenuViewPage);
        });
        mHomeMenuViewPagesitem.remove(0);
    }

    @SuppressLint("CheckResult")
    private void initViewPageData() {
        // Each call starts from a new fragment list built from the current pages.
        if (fragments != null) {
            fragments = null;
        }
        fragments = new ArrayList<>();
        Observable.fromIterable(mHomeMenuViewPages).subscribe(mHomeMenuViewPage -> fragments.add(mHomeMenuViewPage.getFragment()));
        viewPageAdapter = new HomeMenuViewPageAdapter(getChildFragmentManager(), fragments);
        dataBind.vpContent.setAdapter(viewPageAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        dataBind.vpContent.setOffscreenPageLimit(3);
        dataBind.vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                checkStatusC(i);
                // The menu index is the page index minus 1, so page 4 scrolls the menu to entry 3,
                // and pages 0 and 1 both scroll to entry 0.
                dataBind.rvItemMenu.smoothScrollToPosition(i > 1 ? i - 1 : 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * position is a page index and must lie in 0..mHomeMenuViewPages.size()-1. Moving the pager
     * fires onPageSelected when the page changes, which calls back here with the same index and
     * sets the same flags. Exactly one page ends up selected, and the label and the menu are then
     * redrawn from the flags.
     */
    void checkStatusC(int position) {
        dataBind.vpContent.setCurrentItem(position);
        for (int i = 0; i < mHomeMenuViewPages.size(); i++) {
            mHomeMenuViewPages.get(i).setSlesct(false);
        }
        mHomeMenuViewPages.get(position).setSlesct(true);
        dataBind.tvZxfb.setSelected(mHomeMenuViewPages.get(0).isSlesct());
        dataBind.tvZxfb.setTextSize(mHomeMenuViewPages.get(0).isSlesct() ? 18 : 14);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void initFragmentData() {
        // The "latest" page is always added first and selected, then one page per info type in the
        // order the server returned them.
        mHomeMenuViewPages.add(new HomeMenuViewPage("最新发布",
                true,
                HomeItemFragment.getInstance(new InfoTypeList("0", "0", "最新发布"))));
        Observable.fromIterable(mInfoTypeList).subscribe(mInfoTypeList -> {
            if (TextUtils.equals(mInfoTypeList.getInfoTypeName(), "征婚")) {
                mHomeMenuViewPages.add(new HomeMenuViewPage("征婚",
                        false,
                        HomeItemFragment.getInstance(mInfoTypeList)));
            } else {
                mHomeMenuViewPages.add(new HomeMenuViewPage(mInfoTypeList.getInfoTypeName(),
                        false,
                        HomeItemFragment.getInstance(mInfoTypeList)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void getLocation(Location location) {
        // The located city is stored only while no address is set, so a city already picked by the
        // user is never overwritten. The default label is still used if the city comes back empty.
        if (TextUtils.isEmpty(AppData.INSTANCE.getAddress())) {
            AppData.INSTANCE.setAddress(location.getCity());
            dataBind.ibAddress.setText(TextUtils.isEmpty(AppData.INSTANCE.getAddress())?"苏州":AppData.INSTANCE.getAddress());
            return;
        }
    }

    public void userEventBus(ProvincesWithCities mModel) {
        // The name, code and parent id are stored together; the code becomes pcctvCode in
        // HaiHaiHuiFragment's request.
        dataBind.ibAddress.setText(mModel.getDicValue());
        AppData.INSTANCE.setAddress(mModel.getDicValue());
        AppData.INSTANCE.setAddressCode(mModel.getDicCode());
        AppData.INSTANCE.setProvinceAddressCode(mModel.getParentId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the info type list with an empty map, then builds the pages, the pager, page 0's
     * label and the menu.
     */
    public void getAppVersion() {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitUtils.toSubscribe(
                RetrofitUtils.serviceApi(ServiceApi.class).getInfoTypeList(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<InfoTypeList>>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<List<InfoTypeList>> result) {
                        if (result.isSuccess()) {
                            mInfoTypeList = result.getResult().getSuccessData();
                            // The order is required: pages need mInfoTypeList, the pager and the
                            // label need the pages, and the menu needs the copied item list. On
                            // failure the server's message is shown and none of these steps run.
                            initFragmentData();
                            initViewPageData();
                            initMenuData();
                            bindMenuAdapter();
                        } else {
                            TooltipUtils.showToastL(result.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        TooltipUtils.showToastL(msg);
                    }
                });
    }
}
