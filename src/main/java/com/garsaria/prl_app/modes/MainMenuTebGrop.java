/*
 * Builds the main screen's bottom tab row from MainMenuTeb entries and switches the visible
 * fragment when a tab is chosen. bindView inflates one item per entry, keeping label and icon
 * lists parallel to the entry list, then selects selectedIndex. A tap, or checkBottomTeb, runs
 * MenuTebOnClickListener. That listener may send the user to login or to another screen instead.
 * Otherwise it resets all tabs, marks the new one and calls changeFragment, which tracks the shown
 * fragment in mCurrentFragment. The stored activity must be a MainActivity, since transactions
 * come from its support fragment manager.
 */
package com.garsaria.prl_app.modes;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ConfigConstants;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.LayoutMenuTebBinding;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.mine.YiQiHaiActivity;
import com.garsaria.prl_app.view.release.ReleaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页底部TEB工具类
 */
public class MainMenuTebGrop {

    /**
     * Defaults to an empty list, so bindView returns null until entries are set.
     */
    private List<MainMenuTeb> mMainMenuTebs=new ArrayList<>();

    private LinearLayout tabRow;
    /**
     * Label views in the same order as mMainMenuTebs: txtView.get(i) belongs to entry i.
     */
    private List<TextView> txtView=new ArrayList<>();
    /**
     * Icon views, parallel to txtView and mMainMenuTebs.
     */
    private List<SimpleDraweeView> iconView=new ArrayList<>();

    /**
     * Set by bindView. It is used to launch screens and, cast to MainActivity, to begin fragment
     * transactions.
     */
    private Activity activity;
    public List<MainMenuTeb> getmMainMenuTebs() {
        return mMainMenuTebs;
    }

    public void setmMainMenuTebs(List<MainMenuTeb> mMainMenuTebs) {
        this.mMainMenuTebs = mMainMenuTebs;
    }

    /**
     * Builds one equal-width item per entry, shows the tab at selectedIndex and returns the row;
     * returns null when the list is null or empty.
     */
    public View bindView(Activity activity) {
        this.activity = activity;
        if (this.mMainMenuTebs == null || this.mMainMenuTebs.size() == 0) {
            return null;
        }

        // The row is created once and then reused, and it is built with the application context.
        if (tabRow == null)   {
            tabRow = new LinearLayout(App.getInstance().getApplicationContext());
            tabRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabRow.setOrientation(LinearLayout.HORIZONTAL);
        }

        for (MainMenuTeb mainMenuTeb : mMainMenuTebs) {
            LinearLayout layoutItem = new LinearLayout(App.getInstance().getApplicationContext());
            layoutItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            layoutItem.setGravity(Gravity.CENTER);
            layoutItem.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(layoutItem.getContext());
            LayoutMenuTebBinding binding= DataBindingUtil.inflate(inflater, R.layout.layout_menu_teb,
                    layoutItem, true);
            binding.menuTebName.setText(mainMenuTeb.getMenuName());
            // Every item starts with its unselected icon. showFragment then loads the selected
            // icon for the starting tab.
            ConfigConstants.loadImageRounding(binding.menuTebIcon,mainMenuTeb.getUnselectedImgUrl(), 0);
            binding.layoutMenuTeb.setTag(mainMenuTeb.getIndex());

            // The listener captures getIndex() and uses it as a position into mMainMenuTebs,
            // txtView and iconView. Each entry's index must therefore equal its list position,
            // e.g. the third entry needs index 2.
            binding.layoutMenuTeb.setOnClickListener(new MenuTebOnClickListener(mainMenuTeb.getIndex()));
            txtView.add(binding.menuTebName);
            iconView.add(binding.menuTebIcon);
            tabRow.addView(layoutItem);
        }

        // Runs after all items exist, since it reads the label and icon lists at selectedIndex.
        showFragment();

        return tabRow;
    }



    /**
     * The fragment last added or shown. It is null until the first switch.
     */
    private Fragment mCurrentFragment;
    /**
     * Starts at 0, so bindView opens on the first entry.
     */
    private int selectedIndex =  0;


    /**
     * Marks the tab at selectedIndex as selected and commits the switch to its fragment.
     */
    private void showFragment() {
        txtView.get(selectedIndex).setSelected(true);
        ConfigConstants.loadImage(iconView.get(selectedIndex), mMainMenuTebs.get(selectedIndex).getSelectedImgUrl());
        changeFragment(mMainMenuTebs.get(selectedIndex).getFragment()).commit();
    }

    /**
     * Clears every tab's selected state and reloads each unselected icon, before onClick marks the
     * new tab.
     */
    private void setSelected() {

        FragmentTransaction transaction = ((MainActivity)activity).getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < mMainMenuTebs.size(); i++) {
            txtView.get(i).setSelected(false);
            ConfigConstants.loadImage(iconView.get(i), mMainMenuTebs.get(i).getUnselectedImgUrl());
            transaction.hide(mMainMenuTebs.get(i).getFragment());
        }
    }

    /**
     * 功能描述：切换当前主界面的界面
     *
     * @param fragment
     * @return 当前的事物
     */
    private FragmentTransaction changeFragment(Fragment fragment) {


        FragmentTransaction transaction = ((MainActivity)activity).getSupportFragmentManager().beginTransaction();

        // A fragment not yet in the manager is added to fl_main_navigation_activity, tagged with
        // its class name.
        if (!fragment.isAdded()) {
            if (this.mCurrentFragment != null) {
                // If the current fragment has the same class, the existing instance is reused. It
                // is passed the new fragment via switchTeb and shown, and mCurrentFragment stays
                // unchanged. Example: two tabs both backed by class X share the one X instance
                // added first.
                if (this.mCurrentFragment.getClass().getName().equals(fragment.getClass().getName())) {
                    ((BaseMainTebFragment)this.mCurrentFragment).switchTeb(fragment);
                    return transaction.show(this.mCurrentFragment);
                }
                transaction.hide(this.mCurrentFragment);
            }
            transaction.add(R.id.fl_main_navigation_activity, fragment,
                    fragment.getClass().getName());
        } else {
            // An already added fragment is shown while the current one is hidden, and switchTeb is
            // called on it with itself as the argument.
            transaction.hide(this.mCurrentFragment).show(fragment);
            ((BaseMainTebFragment)fragment).switchTeb(fragment);
        }
        // Reached only on the add and already-added paths; the reuse path returned earlier.
        this.mCurrentFragment = fragment;
        return transaction;
    }

   /**
    * Selects a tab from code by running the same listener with a null view. Login and redirect
    * rules still apply, and onClick never reads the view.
    */
   public void checkBottomTeb(int index){
       new MenuTebOnClickListener(index).onClick(null);

    }


    /**
     * Handles a tap on one tab; index is the tab's position in the list.
     */
    private class MenuTebOnClickListener implements View.OnClickListener {

        int  index;

        public MenuTebOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // With no login token, a tab that needs login opens the login screen and leaves the
            // selection as it was.
            if(TextUtils.isEmpty(AppData.INSTANCE.getLoginToken()) && mMainMenuTebs.get(index).isNeedLogin()){
               LogInActivity.startUI(App.getInstance().currentActivity());
               return;
            }

            // These checks run in order and each returns early, so a matching tab opens another
            // screen and never becomes selected. getMenuName() and getMenuCode() are called on
            // directly, so every entry needs both set.
            if(mMainMenuTebs.get(index).getMenuName().equals("头条汇")){
                CommonWebViewActivity.startUI(activity,"",mMainMenuTebs.get(index).getLinkUrl());
                return;
            }

            if(mMainMenuTebs.get(index).getMenuCode().equals("M_PUBLISH_MESAGE")){
                ReleaseActivity.startUI(activity);
                return;
            }

            // TextUtils.equals accepts null, so an entry without dataCode falls through to normal
            // switching.
            if(TextUtils.equals(mMainMenuTebs.get(index).getDataCode(),"2")){

                YiQiHaiActivity.startUI(activity,mMainMenuTebs.get(index).getLinkUrl());
                return;
            }
            // All tabs are reset before selectedIndex changes, so exactly one label ends up marked
            // selected.
            setSelected();
            selectedIndex  = index;
            txtView.get(selectedIndex).setSelected(true);
            ConfigConstants.loadImage(iconView.get(selectedIndex), mMainMenuTebs.get(selectedIndex).getSelectedImgUrl());
            changeFragment(mMainMenuTebs.get(selectedIndex).getFragment()).commit();
        }
    }
}
