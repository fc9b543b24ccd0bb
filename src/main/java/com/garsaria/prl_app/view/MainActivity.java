/*
 * Hosts the app's main screen and its bottom tab bar. On creation it attaches a presenter and asks
 * it for the bottom menu entries and the province and city data. The presenter answers through
 * getBottomMenus, which builds one tab and fragment per entry, listens for menu-click events and
 * stores the ad release types and the declare content in AppData. Loading and toast callbacks go
 * to the base class helpers and to TooltipUtils, and back presses go to App's two-click exit.
 */
package com.garsaria.prl_app.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityMainBinding;
import com.garsaria.prl_app.interfaces.main.IMainActivity;
import com.garsaria.prl_app.modes.MainMenuTeb;
import com.garsaria.prl_app.modes.MainMenuTebGrop;
import com.garsaria.prl_app.modes.main.SuccessData;
import com.garsaria.prl_app.presenter.main.PMainActivity;
import com.garsaria.prl_app.view.haihaihui.HaiHaiHuiFragment;
import com.garsaria.prl_app.view.home.HomeFragment;
import com.garsaria.prl_app.view.home.HomeWebViewFragment;
import com.garsaria.prl_app.view.home.MainHomeFragment;
import com.garsaria.prl_app.view.mine.MinFragment;
import com.garsaria.prl_app.widget.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，首页
 */
public class MainActivity extends DataBindActivity<ActivityMainBinding> implements IMainActivity<SuccessData> {
    private PMainActivity pMainActivity;
    /**
     * Set only by addMainMenuTebGrop, so checkBottomTeb and the menu-click observer need the menus
     * to have arrived first.
     */
    private MainMenuTebGrop grop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pMainActivity = new PMainActivity();
        // The view is attached before the requests, so the presenter's callbacks can reach this
        // activity.
        pMainActivity.attachView(this);
        pMainActivity.getBottomMenus();
        pMainActivity.getProvincesWithCities();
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
     * 获取主界面底部菜单栏数据回调
     *
     * @param datas
     */
    @Override
    public void getBottomMenus(List<SuccessData> datas) {
        addMainMenuTebGrop(datas);
        StringBuffer sb = new StringBuffer();
        for (SuccessData data : datas){
            // Builds a label for each flag that is set, each followed by "|"; with FAST_PUBLISH_AD
            // and BANNER_AD set this gives "快速推广|首页广告|".
            String publishTypes = new StringBuffer()
               .append(data.getBloosData().isFAST_PUBLISH_AD() ? "快速推广|" : "")
                    .append(data.getBloosData().isREDPACKET_AD() ? "红包广告|" : "")
                    .append(data.getBloosData().isGENERAL_PUBLISH_AD() ? "普通推广|" : "")
                    .append(data.getBloosData().isBANNER_AD() ? "首页广告|" : "").toString();
            // An entry with no flags set is recorded as "-1".
            if(TextUtils.isEmpty(publishTypes)){
                sb.append("-1,");
            }else {
                // Drops the trailing separator, so "快速推广|首页广告|" becomes "快速推广|首页广告" before the
                // comma is added.
                if(publishTypes.substring(publishTypes.length() - 1, publishTypes.length()).equals("|")){
                    publishTypes = publishTypes.substring(0, publishTypes.length() - 1);
                }
                sb.append(publishTypes);
                sb.append(",");
            }
        }
        // For the example entry followed by one with no flags, the stored value is
        // "快速推广|首页广告,-1,", trailing comma included.
        AppData.INSTANCE.setReleaseType(sb.toString());
        // Reads the first entry, so this expects at least one menu entry.
        AppData.INSTANCE.setDeclareContent(datas.get(0).getBloosData().getDeclareContent());
    }

    @Override
    public void refreshUi(SuccessData data) {

    }

    /**
     * 按照实体类生成底部菜单栏
     *
     * @param datas
     */
    public void addMainMenuTebGrop(List<SuccessData> datas) {
        List<MainMenuTeb> mainMenuTebs = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            MainMenuTeb temp = new MainMenuTeb();
            temp.setFragment(getFragment(datas.get(i)));
            // The index is the entry's position in the list, which is the value checkBottomTeb and
            // the menu-click events select by.
            temp.setIndex(i);
            temp.setMenuCode(datas.get(i).getMenuCode());
            temp.setSelectedImgUrl(datas.get(i).getSelectedImgUrl());
            temp.setUnselectedImgUrl(datas.get(i).getUnselectedImgUrl());
            temp.setLinkUrl(datas.get(i).getLinkUrl());
            temp.setMenuName(datas.get(i).getMenuName());
            temp.setDataCode(datas.get(i).getDataCode());
            temp.setDataCode(datas.get(i).getDataCode());
            temp.setNeedLogin(datas.get(i).isNeedLogin());
            mainMenuTebs.add(temp);
        }
        grop = new MainMenuTebGrop();
        grop.setmMainMenuTebs(mainMenuTebs);
        // Clears the container first, so a repeated callback replaces the tab bar instead of
        // adding a second one.
        dataBind.llMainNavigationLayoutBottom.removeAllViews();
        dataBind.llMainNavigationLayoutBottom.addView(grop.bindView(this));

        // 监听底部菜单点击事件，切换选中态
        LiveEventBus.get("live_bus_type_menu_cilck", Integer.class).observe(this, integer -> grop.checkBottomTeb(integer));

        // 尚未同意隐私政策时显示隐私声明弹窗
        if (!AppData.INSTANCE.getPrivacyPolicyState()) {
            PrivacyPolicyDialog.newInstance().show(getSupportFragmentManager(), "PrivacyPolicy");
        }
    }

    /**
     * 底部菜单栏fragment创建
     *
     * @param data
     * @return
     */
    private Fragment getFragment(SuccessData data) {
        //首页
        if (data.getMenuCode().equals("M_HOME")) {
            // Menu codes are compared exactly. The first matching branch decides the fragment.
            return new HomeFragment();
        } else if (data.getMenuCode().equals("M_PERSONAL_CENTER")) {    //个人中心
            return new MinFragment();
        } else if (data.getMenuCode().equals("M_YIQIHAI")) {    //我的医器海
            return new HaiHaiHuiFragment();
        } else if (data.getMenuCode().equals("M_MAIN_HOME")) {    //首页
            return new MainHomeFragment();
        } else if (data.getMenuCode().equals("M_MEMBER")) {    //会员
            StringBuilder sb = new StringBuilder();
            sb.append(data.getLinkUrl());

            sb.append("?token=");
            if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
                sb.append("tokenKey");
            } else {
                sb.append(AppData.INSTANCE.getLoginToken());
            }
            return VipFragment.newInstance(sb.toString());
        }
        // Any code not listed opens the entry's link URL in a web page fragment.
        return HomeWebViewFragment.newInstance(data.getLinkUrl());
    }

    /**
     * 切换底部导航btn
     * @param position
     */
    public void checkBottomTeb(int position) {
        // Relies on grop having been built by addMainMenuTebGrop.
        grop.checkBottomTeb(position);
    }

    @Override
    public void onBackPressed() {
        // Leaves exiting to App's two-click handling instead of finishing right away.
        App.getInstance().exitBy2Click(this);
    }
}
