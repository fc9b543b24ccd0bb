/*
 * Holds one bottom tab's settings: its label, its icons for both states, its target fragment, its
 * link and routing codes, its login requirement and its position. Every member is a plain field
 * with a getter and setter, and nothing is checked.
 */
package com.garsaria.prl_app.modes;

import android.support.v4.app.Fragment;
import android.view.View;

public class MainMenuTeb {

    /**
     * Shown as the tab label. MainMenuTebGrop also compares it against a fixed name to send a tap
     * to a web page instead.
     */
    private String menuName;
    private String isActivity;
    /**
     * When true and no login token is stored, a tap opens the login screen instead of the tab.
     */
    private  boolean isNeedLogin;

    private View.OnClickListener onClickListener;

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    /**
     * Fragment shown when this tab is selected. On switching it is cast to BaseMainTebFragment.
     */
    private Fragment fragment;

    private String selectedImgUrl;

    private String unselectedImgUrl;

    /**
     * Opened by the web view or YiQiHaiActivity routes when this tab redirects instead of
     * switching.
     */
    private String linkUrl ;

    /**
     * A value of "2" sends a tap to YiQiHaiActivity instead of selecting the tab.
     */
    private String dataCode ;

    /**
     * Must equal the entry's position in the tab list, because the click listener uses it as a
     * list index.
     */
    private int index;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public String getSelectedImgUrl() {
        return selectedImgUrl;
    }

    public void setSelectedImgUrl(String selectedImgUrl) {
        this.selectedImgUrl = selectedImgUrl;
    }

    public String getUnselectedImgUrl() {
        return unselectedImgUrl;
    }

    public void setUnselectedImgUrl(String unselectedImgUrl) {
        this.unselectedImgUrl = unselectedImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public int getIsUseNative() {
        return isUseNative;
    }

    public void setIsUseNative(int isUseNative) {
        this.isUseNative = isUseNative;
    }

    /**
     * The value M_PUBLISH_MESAGE makes a tap open ReleaseActivity.
     */
    private String menuCode;//菜单编码

    private int isUseNative;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
