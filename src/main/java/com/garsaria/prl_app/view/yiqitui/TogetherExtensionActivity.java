/*
 * Shows a paged list of red-packet posts for one of two tabs (isReceive 0 or 1), loaded through
 * PTogetherExtensionActivity. Swipe-to-refresh and the tab buttons call updeta, which resets
 * paging and clears the list, while scrolling near the end requests the next page. refreshUi wraps
 * each row of a page as type 1 and appends it to the list the adapter shows. The first row button
 * opens ConfirmTransmitActivity for posts not yet transmitted and sets isResem, so onResume
 * reloads on return; the second button opens the post's details.
 */
package com.garsaria.prl_app.view.yiqitui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.home.advert.LoadMoreOnScrollListener;
import com.garsaria.prl_app.adapter.yiqiqutui.TogetherExtensionAdapter;
import com.garsaria.prl_app.databinding.ActivityTogetherExtensionBinding;
import com.garsaria.prl_app.interfaces.yiqiqutui.ITogetherExtensionActivity;
import com.garsaria.prl_app.modes.yiqiqutui.AATFastPropagatesList;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagates;
import com.garsaria.prl_app.presenter.yiqiqutui.PTogetherExtensionActivity;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一起趣推呗
 */
public class TogetherExtensionActivity extends DataBindActivity<ActivityTogetherExtensionBinding> implements ITogetherExtensionActivity<FastPropagates> {
    private PTogetherExtensionActivity mPTogetherExtensionActivity;
    private TogetherExtensionAdapter adapter;

    /**
     * Set when leaving for ConfirmTransmitActivity and cleared by onResume, which then reloads
     * once.
     */
    private boolean isResem;
    /**
     * Tab filter sent with each request: 0 when ibUncollected is chosen, 1 when ibHaveReceived is.
     */
    private int isReceive = 0;
    /**
     * Page requested last: starts at 1, grows by one in onLoadMore and goes back to 1 in updeta.
     */
    private int pageNo = 1;
    /**
     * Rows shown; the adapter is built on this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<AATFastPropagatesList> mAATFastPropagatesLists = new ArrayList<>();
    /**
     * Scratch list holding only the latest page's rows; refreshUi clears and refills it before
     * appending it to the rows shown.
     */
    private List<AATFastPropagatesList> mPageRows = new ArrayList<>();

    public static void startUi(Activity activity) {
        activity.startActivity(new Intent(activity, TogetherExtensionActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_together_extension;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("一起趣推呗");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        toolbarHelper.setMenuTitle("如何推？", (v) -> HowtoPushActivity.startUI(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPTogetherExtensionActivity = new PTogetherExtensionActivity();
        mPTogetherExtensionActivity.attachView(this);
        mPTogetherExtensionActivity.getFastPropagates(isReceive, pageNo);
        // The spinner shows while the first page loads; refreshUi turns it off.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            updeta();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //创建默认的线性LayoutManager
        dataBind.ibRvContents.setLayoutManager(layoutManager);
        adapter = new TogetherExtensionAdapter(this, isReceive, mAATFastPropagatesLists);
        dataBind.ibRvContents.setAdapter(adapter);
        dataBind.ibRvContents.addOnScrollListener(new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // A page is requested only once the listener's page has caught up with pageNo:
                // with pageNo 1, currentPage 1 moves to page 2, while a repeat call with 1 does
                // nothing.
                if (currentPage >= pageNo) {
                    pageNo++;
                    mPTogetherExtensionActivity.getFastPropagates(isReceive, pageNo);
                }
            }
        });
        dataBind.ibHaveReceived.setOnClickListener((v) -> {
            isReceive = 1;
            updeta();
        });
        dataBind.ibUncollected.setOnClickListener((v) -> {
            isReceive = 0;
            updeta();
        });
        adapter.setBut1OnClickListener((v) -> {
            int num = (int) v.getTag();
            // The tag holds the row's position in mAATFastPropagatesLists; only posts with
            // isTransmit 0 open the confirm screen.
            if (mAATFastPropagatesLists.get(num).getmFastPropagatesList().getIsTransmit() == 0) {
                //0未转发，1已转发
                isResem = true;
                ConfirmTransmitActivity.startUI(this, mAATFastPropagatesLists.get(num).getmFastPropagatesList().getRedpacketId());
            }
        });
        adapter.setBut2OnClickListener((v) -> {
            int num = (int) v.getTag();
            TogetherExtensionDetailsActivity.startUI(this, mAATFastPropagatesLists.get(num).getmFastPropagatesList().getRedpacketId());
        });
    }

    /**
     * 更新状态并重新加载数据
     */
    private void updeta() {
        adapter.setIsReceive(isReceive);
        // The chosen tab gets the highlight background and white text, the other gray; e.g.
        // isReceive 0 highlights ibUncollected.
        dataBind.ibUncollected.setBackgroundResource(isReceive == 0 ? R.color.nav_bar_title_font_color : R.color.color_gray_E4E4E4);
        dataBind.ibUncollected.setTextColor(getResources().getColor(isReceive == 0 ? R.color.white : R.color.color_gray_333333));
        dataBind.ibHaveReceived.setBackgroundResource(isReceive == 1 ? R.color.nav_bar_title_font_color : R.color.color_gray_E4E4E4);
        dataBind.ibHaveReceived.setTextColor(getResources().getColor(isReceive == 1 ? R.color.white : R.color.color_gray_333333));
        // Restarts paging and empties the list (and the shown rows) so the new tab's results do
        // not join the old ones.
        pageNo = 1;
        mAATFastPropagatesLists.clear();
        adapter.notifyDataSetChanged();
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        mPTogetherExtensionActivity.getFastPropagates(isReceive, pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes, such as returning from the
        // details screen, do not reload.
        if (isResem) {
            isResem = false;
            updeta();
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


    @Override
    public void refreshUi(FastPropagates bean) {
        // Same banner handling as the guide screen: the server's flag shows an express ad in
        // bannerContainer or hides it.
        if (bean.getListOrDetailAddata().isShowad()) {
            NativeExpressAdUtils
                    .getInstance()
                    .init(this)
                    .setExpressViewSize(1080, 0)
                    .bandingView(dataBind.bannerContainer);
            dataBind.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            dataBind.bannerContainer.setVisibility(View.GONE);
        }


        // The spinner is stopped before the empty check; an empty page shows "已经到底了" and keeps the
        // rows already shown, which after a tab change means an empty list.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
        if (bean.getList().size() == 0) {
            TooltipUtils.showToastL("已经到底了");
            adapter.notifyDataSetChanged();
            return;
        }
        mPageRows.clear();
        for (int i = 0; i < bean.getList().size(); i++) {
            AATFastPropagatesList row = new AATFastPropagatesList();
            // Type 1 marks a post row; type 2 is used for ad rows in addTTNativeExpressAd.
            row.setType(1);
            row.setmFastPropagatesList(bean.getList().get(i));
            mPageRows.add(row);
        }
        // The new page is appended after earlier pages; only updeta clears the list.
        mAATFastPropagatesLists.addAll(mPageRows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds ad rows of type 2 and places them into mPageRows before appending mPageRows to the
     * rows shown.
     */
    private void addTTNativeExpressAd(List<TTNativeExpressAd> adlist) {
        List<AATFastPropagatesList> newList = new ArrayList<>();
        newList.addAll(mAATFastPropagatesLists);
        // shownCount is the total shown count, while the inserts index into the scratch list, which holds
        // only the latest page.
        int shownCount = newList.size();
        int adIndex = 0;
        for (int i = 0; i < adlist.size(); i++) {
            // Slots grow by one more each time: ads go to positions 2, 5, 9 and so on, because
            // each step adds i + 2 to the previous slot.
            adIndex = (i + 2) + adIndex;
            AATFastPropagatesList adRow = new AATFastPropagatesList();
            adRow.setType(2);
            adRow.setAd(adlist.get(i));
            // Once the next slot reaches shownCount, the ad is appended at the end and no further ads are
            // placed.
            if (shownCount <= adIndex) {
                mPageRows.add(adRow);
                break;
            } else {
                mPageRows.add(adIndex, adRow);
            }
        }
        mAATFastPropagatesLists.addAll(mPageRows);
        adapter.notifyDataSetChanged();
    }
}
