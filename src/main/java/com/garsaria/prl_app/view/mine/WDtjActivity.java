/*
 * Shows the items of one segment at a time: index 0 requests the unreceived tuilink list and any
 * other index the received list. A full-screen video ad is also preloaded. initView attaches a
 * presenter and requests the current segment through getInfograde. The reply comes back through
 * refreshUi, which marks each item's status from the segment, fills the adapter and may play an ad
 * that has already loaded. Row taps and copy-link taps branch on that status flag, and the
 * mytuilinkGoreceive callback reloads the segment. initIndex is the shared state that picks both
 * the request and the result list that is shown.
 */
package com.garsaria.prl_app.view.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.welranor.segmentcontrol.SegmentControlInterior;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.mine.WDtjAdapter;
import com.garsaria.prl_app.databinding.FragmentHaihaihuiBinding;
import com.garsaria.prl_app.interfaces.min.IWDtjActivity;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.modes.mine.MyItemData;
import com.garsaria.prl_app.presenter.mine.PWDtjActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;
import com.garsaria.prl_app.widget.ShareDliaFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WDtjActivity extends DataBindActivity<FragmentHaihaihuiBinding> implements IWDtjActivity<MyItemData>, SegmentControlInterior.OnItemClickListener {
    /**
     * Selected segment: 0 means the unreceived request and getList, and any other value means the
     * received request and getListData.
     */
    private int initIndex = 0;
    private PWDtjActivity       mPWDtjActivity;
    private TTAdNative mTTAdNative;
    /**
     * Latest full-screen ad delivered by a load callback. refreshUi shows it once and then clears
     * it, so each loaded ad plays at most one time.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private WDtjAdapter adapter;
    /**
     * Set to true by the first download-progress callback and back to false on idle. It is used
     * only inside loadAd's download listener.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Read from the launch intent in initView. It is null when the screen is started without the
     * extra, and the title then falls back to the app name.
     */
    private ModelData modelData;

    private ToolbarHelper toolbarHelper;


    /**
     * Launches this screen with the menu item as a Serializable extra under "modelData", the same
     * key initView reads back.
     */
    public static void startUI(Activity activity, ModelData modelData) {
        activity.startActivity(new Intent(activity, WDtjActivity.class).putExtra("modelData", modelData));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_haihaihui;
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
        // modelData may still be null at this point, so the title falls back to the app name;
        // initView sets the title again after reading the extra.
        this.toolbarHelper.setTitle(modelData != null ? modelData.getMenuName() : getString(R.string.app_name));
        this.toolbarHelper.getToolbar().setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initgg();
        modelData = (ModelData) getIntent().getSerializableExtra("modelData");
        // Requires initToolbar to have already stored toolbarHelper; otherwise this dereference
        // throws.
        toolbarHelper.setTitle(modelData == null ? getString(R.string.app_name) : modelData.getMenuName());

        // The presenter must be attached before getInfograde, which calls it straight away.
        mPWDtjActivity = new PWDtjActivity();
        mPWDtjActivity.attachView(this);

        getInfograde();
        dataBind.controlInterior.setListener(this);
        dataBind.controlInterior.setCurrentIndex(initIndex);


        adapter = new WDtjAdapter();

        // Reads the row position the adapter stored in the view's tag. Unreceived items (status
        // true) open their tuilink URL, and received items (status false) open their copy URL.
        adapter.setItemOnClickListener(v -> {
            int position = (int) v.getTag();
            if (adapter.getItem(position).isStatus()) {
                CommonWebViewActivity.startUI(this, new String[]{"", adapter.getItem(position).getTuilinkUrl()});
            } else {
                CommonWebViewActivity.startUI(this, new String[]{"", adapter.getItem(position).getCopyUrl()});
            }
        });


        // For an unreceived item the button asks the presenter to receive the link by its tuilink
        // id, and the mytuilinkGoreceive callback then reloads the list. For a received item it
        // opens the share dialog with the item's share URL, copy URL, title and image.
        adapter.setItemCopyLinkOnClickListener(v -> {
            int position = (int) v.getTag();
            if (adapter.getItem(position).isStatus()) {
                mPWDtjActivity.mytuilinkGoreceive(adapter.getItem(position).getTuilinkId());
            } else {
                ShareDliaFragment.newInstance(adapter.getItem(position).getShareUrl(), adapter.getItem(position).getCopyUrl(),
                        adapter.getItem(position).getTitle(), adapter.getItem(position).getShareImage(), "").show(getFragmentManager(), "fenxiang");

            }
        });


        dataBind.rvContent.setLayoutManager(new LinearLayoutManager(WDtjActivity.this));
        dataBind.rvContent.setAdapter(adapter);

        // The spinner starts on for the first request and is turned off only in refreshUi.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh repeats the request for whichever segment is selected at that moment.
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
            getInfograde();
        });

    }

    /**
     * Picks the request from initIndex. The reply arrives in refreshUi, which reads initIndex
     * again to choose the matching list.
     */
    private void getInfograde() {
        if (initIndex == 0) {

            mPWDtjActivity.mytuilinkUnreceived();
        } else {
            mPWDtjActivity.mytuilinkReceived();
        }
    }

    /**
     * Creates the ad native object and starts a full-screen video load whose result comes back
     * through the listener below. onFullScreenVideoAdLoad stores the ad in mttFullVideoAd for
     * refreshUi to show. This runs from initView and again from refreshUi each time a response
     * asks for an ad.
     */
    private void initgg() {

        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step1:创建TTAdNative对象，用于调用广告请求接口
        TTAdManagerHolder.get().requestPermissionIfNecessary(WDtjActivity.this);

        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945186280")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, and mttFullVideoAd keeps whatever it held before.
                Log.e("eee", code + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });


            }
        });
    }

    /**
     * Same load as initgg, but it takes the code id and orientation as arguments, uses a 500 by
     * 500 express view size and adds a download listener to the loaded ad.
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(orientation)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("eee", code + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // Only the first progress callback after idle flips the flag; later
                        // callbacks just log.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });

    }

    /**
     * Request parameters: the login token, resource code "3", and always the first page with a
     * page size of ten, all passed as strings.
     */
    @Override
    public Map<String, Object> setParameter() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppData.INSTANCE.getLoginToken());
        params.put("resourceCode", "3");
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        return params;
    }


    /**
     * Presenter callback after an item has been received. Reloading the current segment makes the
     * shown list reflect the change.
     */
    @Override
    public void mytuilinkGoreceive() {
        getInfograde();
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
     *  * @param mPlayWinData
     *  
     */

    @SuppressLint("CheckResult")
    @Override
    public void refreshUi(MyItemData mPlayWinData) {

        dataBind.hide.setText(mPlayWinData.getDeclareContent());

        // Status comes from the segment, not from the response: every item of getList is marked
        // true and every item of getListData false, and that flag later decides what a tap or the
        // copy-link button does. fromIterable with no scheduler runs the marking synchronously,
        // before the list reaches the adapter, and it rejects a null list.
        if (initIndex == 0) {
            Observable.fromIterable(mPlayWinData.getList()).subscribe(s -> s.setStatus(true));
            adapter.setDataInfo(mPlayWinData.getList());
        } else {
            Observable.fromIterable(mPlayWinData.getListData()).subscribe(s -> s.setStatus(false));
            adapter.setDataInfo(mPlayWinData.getListData());
        }
        // The spinner stops before the ad checks, so the early return for missing ad settings
        // still ends the refresh.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
        if (mPlayWinData.getListOrDetailAddata() == null) return;
        if (mPlayWinData.getListOrDetailAddata().isShowad()) {
            // Starts a fresh load for next time. The ad shown below is one delivered by an earlier
            // load, and if none has arrived yet, nothing plays now.
            initgg();

            if (mttFullVideoAd != null) {
                mttFullVideoAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                // Cleared after showing so the same ad object is never shown twice.
                mttFullVideoAd = null;
            }
        }

    }


    /**
     * Stores the tapped segment and requests its data; the list on screen changes only when
     * refreshUi runs.
     */
    @Override
    public void onItemClick(int index) {
        //0 未
        //1 已
        initIndex = index;
        getInfograde();
    }

}
