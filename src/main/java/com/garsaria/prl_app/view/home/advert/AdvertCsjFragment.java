/*
 * Shows a vertical list of server items with SDK feed ads mixed in, set up in onFragmentFirst.
 * That method reads the GetAdvList and type from the arguments, builds the list and adapter, and
 * schedules the first ad request 500 ms later. Each request appends the current page's items, with
 * ads inserted between them when any arrive. Reaching the end calls the listener given to the
 * factory, and the caller answers through setAdvList, which ends paging on an empty page or runs
 * another request for the new page. Tapping a row's favourite control posts a favourite request
 * and opens a dialog when it succeeds.
 */
package com.garsaria.prl_app.view.home.advert;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garsaria.lib_common.base.LazyFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.home.advert.AdvertCsjAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.SumTTFeedAd;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.home.HomeItemFragment;
import com.garsaria.prl_app.view.home.SignInDialogFrgment;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;
import com.garsaria.prl_app.view.home.advert.view.ILoadMoreListener;
import com.garsaria.prl_app.view.home.advert.view.LoadMoreRecyclerView;
import com.garsaria.prl_app.view.login.LogInActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//穿山甲信息流展示fragment
public class AdvertCsjFragment extends LazyFragment {

    private TTAdNative mTTAdNative;
    private LoadMoreRecyclerView mListView;
    private static final int AD_POSITION = 3;
    private GetAdvList getAdvList;
    private AdvertCsjAdapter myAdapter;
    private List<SumTTFeedAd> mData;
    /**
     * It is static, so all instances share it. addSumTTFeedAd overwrites it with the page size
     * before each use, so the starting 30 is never read here.
     */
    private static int LIST_ITEM_COUNT = 30;
    /**
     * Each instance keeps the listener it was created with, so load-more pages its own list.
     */
    private HomeItemFragment.ILoadListener mILoadMoreListeners;
    private String type;
    /**
     * The handler posts to the main thread. onDestroy clears it so the delayed first load cannot
     * run after the fragment is destroyed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The listener is kept in a field rather than the bundle. A type of "0" adds a header row in
     * initListView.
     */
    public static AdvertCsjFragment getAdvertCsjFragment(GetAdvList getAdvList, String type, HomeItemFragment.ILoadListener mILoadListener) {
        AdvertCsjFragment fragment = new AdvertCsjFragment();
        fragment.mILoadMoreListeners = mILoadListener;
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", getAdvList);
        bundle.putString("type", type);//0投放轮播广告
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Call this only after onFragmentFirst, since the empty branch uses myAdapter and loadListAd
     * uses mTTAdNative and mData; getList() must also be non-null. An empty page stops load-more
     * and refreshes the list. A non-empty page goes through loadListAd, which appends its items.
     */
    public void setAdvList(GetAdvList getAdvList) {
        this.getAdvList = getAdvList;

        if (getAdvList.getList().size()==0){
            if (mListView != null) {
                mListView.setLoadingFinish();
            }
            TooltipUtils.showToastL("已经到底了");
            myAdapter.notifyDataSetChanged();
        }else {
            loadListAd();
        }
    }

    @Override
    protected void initView(View rootView) {
        mListView = rootView.findViewById(R.id.my_list);
    }


    @Override
    protected void onFragmentFirst() {
        // initListView reads type, so type has to be set first.
        getAdvList = (GetAdvList) this.getArguments().getSerializable("Data");
        type = this.getArguments().getString("type");
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        initListView();
    }


    private void initListView() {
        mListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mData = new ArrayList<>();
        // Type "0" puts one type-3 row at index 0, ahead of every page of items, so item rows
        // start at position 1.
        if (TextUtils.equals("0", type)) {//轮播图广告
            SumTTFeedAd sumTTFeedAd = new SumTTFeedAd();
            sumTTFeedAd.setType(3);
            mData.add(sumTTFeedAd);
        }
        myAdapter = new AdvertCsjAdapter(getActivity(), mData);
        mListView.setAdapter(myAdapter);
        myAdapter.setShoucangOnClickListener(view -> {
            // The view's tag must be an Integer index into mData for a row that has item data.
            int position = (int) view.getTag();
            // With no login token the login screen opens and no request is sent.
            if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
                LogInActivity.startUI(App.getInstance().currentActivity());
                return;
            }
            Map<String, Object> collectMap = new HashMap<>();
            collectMap.put("token", AppData.INSTANCE.getLoginToken());//登录token
            collectMap.put("resourceCode", 3);//详情类型
            collectMap.put("id", mData.get(position).getmItemDataList().getId());//公共id 相关类型的id
            collectMap.put("favoDatasrcTypeCode", mData.get(position).getmItemDataList().getFavoDatasrcTypeCode());//收藏信息源类型编码
            RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).personFavourite(collectMap),
                    new RetrofitUtils.OnHttpCallBack<NetRequestResult<Favourite>>() {
                @Override
                public void onSuccessful(NetRequestResult<Favourite> result) {
                    // The reply can arrive after the fragment is detached, and
                    // getChildFragmentManager would then fail, so the method returns early.
                    if (!isAdded()) return;
                    if (result.isSuccess()) {
                        // Container id 0 adds the dialog without placing it in any view, as
                        // DialogFragment.show does. commitAllowingStateLoss avoids the exception a
                        // plain commit throws after state is saved.
                        getChildFragmentManager().beginTransaction().add(0, SignInDialogFrgment.newInstance("收藏成功", result.getResult().getSuccessData().getListOrDetailAddata()), "SignInDialogFrgment").commitAllowingStateLoss();
                    } else {
                        TooltipUtils.showToastL(result.getResult().getFailData().getMsg());
                    }
                }

                @Override
                public void onFaild(String e) {
                    TooltipUtils.showToastL(e);
                }
            });

        });
        mListView.setLoadMoreListener(new ILoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The caller fetches the next page and hands it back through setAdvList.
                mILoadMoreListeners.onLoadMore();//上拉加载
            }
        });
        // The first ad request waits 500 ms on the main-thread handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadListAd();
            }
        }, 500);
    }

    /**
     * 加载多个广告
     */
    private void loadListAd() {
        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("943508397")  //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(getAdvList.getListOrDetailAddata().getWidth(),1920)//自定义渲染界面的大小
                .setImageAcceptedSize(getAdvList.getListOrDetailAddata().getWidth(), getAdvList.getListOrDetailAddata().getHeight())//信息流图片的大小
                .setAdCount(getAdvList.getListOrDetailAddata().getShowCountPerrow())  //请求广告数量
                .build();

        //自定义模板广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> mAdData) {
                if (mAdData == null || mAdData.size() == 0) {
                    return;
                }
            }
        });


        //feed广告请求回调
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            // Both requests use one slot, sized from the list data's width and height and asking
            // for getShowCountPerrow ads. On failure the page still appears: its items are
            // appended without ads and loading is marked finished.
            @Override
            public void onError(int code, String message) {
                if (mListView != null) {
                    mListView.setLoadingFinish();
                }
                TooltipUtils.showToastL(message);
                mData.addAll(addSumTTFeedAd());
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                if (mListView != null) {
                    mListView.setLoadingFinish();
                }
                // When the ad list is empty, this page's server items are appended without ads.
                if (ad == null || ad.isEmpty()) {
                    TooltipUtils.showToastL("on FeedAdLoaded: ad is null!");
                    mData.addAll(addSumTTFeedAd());
                    myAdapter.notifyDataSetChanged();
                    return;
                }
                List<SumTTFeedAd> sumTTFeedAds = new ArrayList<>();
                sumTTFeedAds.addAll(addSumTTFeedAd());
                int size = sumTTFeedAds.size();
                int c = 0;//指定广告索引 广告出现位置的递增用以展示  类似2 , 2+3,2+3+4,2+3+4+5
                // size is the item count before any insert, and c grows by i+2, giving 2, 5, 9,
                // 14. With 10 items and 4 ads, ads go in at indexes 2, 5 and 9 of the growing
                // list. Then c=14 reaches size, so the fourth ad is appended at the end and the
                // loop stops, dropping any further ads. With 0 items, one ad is appended. Every
                // insert index stays below size, so it is valid.
                for (int i = 0; i < ad.size(); i++) {
                    c = c + i + 2;
                    SumTTFeedAd adRow = new SumTTFeedAd();
                    adRow.setType(2);
                    adRow.setmTTFeedAd(ad.get(i));
                    if (size <= c) {
                        sumTTFeedAds.add(adRow);
                        break;
                    }
                    sumTTFeedAds.add(c, adRow);
                }
                mData.addAll(sumTTFeedAds);
                // addAll copied the rows into mData, so clearing the temporary list leaves mData
                // unchanged.
                sumTTFeedAds.clear();
                myAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Builds one type-1 row per item of the page setAdvList stored last; a null list gives no
     * rows.
     */
    private List<SumTTFeedAd> addSumTTFeedAd() {
        List<SumTTFeedAd> rows = new ArrayList<>();
        LIST_ITEM_COUNT = getAdvList.getList() == null ? 0 : getAdvList.getList().size();
        for (int i = 0; i < LIST_ITEM_COUNT; i++) {
            SumTTFeedAd sumTTFeedAd = new SumTTFeedAd();
            sumTTFeedAd.setType(1);//1代表列表数据
            sumTTFeedAd.setmItemDataList(getAdvList.getList().get(i));
            rows.add(sumTTFeedAd);
        }
        return rows;
    }


    private int getAdvListSize(int type) {
        int size = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (type == mData.get(i).getType()) {
                size++;
            }
        }

        return size;
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelpe) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_feed_recycler;
    }

    @Override
    protected void onFragmentResume() {

    }

    @Override
    protected void onFragmentPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed load so it cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
