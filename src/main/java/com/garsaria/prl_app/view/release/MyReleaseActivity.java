/*
 * Shows the user's publications as a three-page pager, one MyReleaseFragment for each publish type
 * taken from EMyRelease, kept in step with a segment control at the top. initView fills the
 * fragment list first and then wires the adapter, so the adapter sees all three pages. Taps on the
 * segment control move the pager, pager scroll events go back to the control, and the selected
 * page is remembered in initIndex.
 */
package com.garsaria.prl_app.view.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.welranor.adapter.SectionsPagerAdapter;
import com.welranor.segmentcontrol.SegmentControlInterior;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityMyReleaseBinding;
import com.garsaria.prl_app.presenter.release.EMyRelease;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends DataBindActivity<ActivityMyReleaseBinding> implements SegmentControlInterior.OnItemClickListener, ViewPager.OnPageChangeListener  {
    /**
     * Filled once by initAddFragment. Its order (KS, PT, SY) fixes which segment index shows which
     * publish type.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static int PAGE_INDEX = 0;
    /**
     * Index of the page shown first, and after onPageSelected the index of the current page.
     */
    private int initIndex = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragments must be added before init() hands the list to SectionsPagerAdapter, or the
        // pager starts with no pages.
        initAddFragment();
        init();
    }


    private void init(){
        dataBind.controlInterior.setListener(this);
        dataBind.viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        dataBind.viewPager.addOnPageChangeListener(this);
        // A limit of 3 covers all three pages, so each list stays alive off screen and is not
        // rebuilt when the user swipes back to it.
        dataBind.viewPager.setOffscreenPageLimit(3);
        //初始化
        dataBind.controlInterior.setCurrentIndex(initIndex);
        // The control and the pager get the same index, so the highlighted segment matches the
        // visible page.
        dataBind.viewPager.setCurrentItem(initIndex);

    }

    /**
     *  初始化头部
     * @param helper
     */
    @Override
    protected void initToolbar(ToolbarHelper helper) {
        helper.setTitle("我的发布");
        helper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 初始化fragment
     */
    private void initAddFragment(){
        fragments.add(MyReleaseFragment.newInstance(EMyRelease.EMYRELEASE_TEPU_KS.getPublishType()));
        fragments.add(MyReleaseFragment.newInstance(EMyRelease.EMYRELEASE_TEPU_PT.getPublishType()));
        fragments.add(MyReleaseFragment.newInstance(EMyRelease.EMYRELEASE_TEPU_SY.getPublishType()));
    }

    @Override
    public void onItemClick(int position) {
        dataBind.viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarding the scroll offset lets the control's indicator follow the finger during a
        // swipe.
        dataBind.controlInterior.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        initIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dataBind.controlInterior.onPageScrollStateChanged(state);
    }


    /**
     * Starts this screen with no extras, so the first page is index 0.
     */
    public static void startUI(Activity mActivity){
        Intent mIntent = new Intent(mActivity,MyReleaseActivity.class);
        mActivity.startActivity(mIntent);
    }
}
