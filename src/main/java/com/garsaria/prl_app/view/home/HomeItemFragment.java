/*
 * Runs one paged tab of the home feed, chosen by the InfoTypeList in the fragment arguments. On
 * first showing it creates the presenter, which reads the page number and filters through
 * setDataInfo and hands each page to refreshUi. Pull-to-refresh and the bus event reset pageNo to
 * 1 and clear the rows; scrolling to the end raises pageNo and requests again. refreshUi wraps the
 * page items as type-1 rows and may put a type-0 header row ahead of the first page. It can also
 * mix type-2 express ad rows into the page through addTTNativeExpressAd before appending
 * everything to mRows, which the adapter displays. Row clicks open login, the extension screen or
 * the detail screen.
 */
package com.garsaria.prl_app.view.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsaria.lib_common.base.LazyFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.home.HomeItemAdapter;
import com.garsaria.prl_app.adapter.home.InfoTypeList;
import com.garsaria.prl_app.adapter.home.advert.LoadMoreOnScrollListener;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.interfaces.home.IHomeViewPageFragment;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.mine.ItemDataListTTa;
import com.garsaria.prl_app.presenter.home.PHomeViewPageFragment;
import com.garsaria.prl_app.view.home.advert.utils.LoadNativeExpressAdUtils;
import com.garsaria.prl_app.view.login.LogInActivity;
import com.garsaria.prl_app.view.yiqitui.TogetherExtensionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeItemFragment extends LazyFragment implements  IHomeViewPageFragment<GetAdvList> {

    private RecyclerView list;
    private HomeItemAdapter adapter;
    private FrameLayout mFrameLayout;
    private InfoTypeList typeList;
    private SwipeRefreshLayout layoutSwipeRefreshLayout;
    private PHomeViewPageFragment pHomeViewPageFragment;
    private GetAdvList getAdvList;

    /**
     * Storing typeList in the arguments Bundle lets it be restored when the system recreates the
     * fragment.
     */
    public static HomeItemFragment getInstance(InfoTypeList typeList) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeList", typeList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_framelayout;
    }

    @Override
    protected void initView(View view) {
        typeList = (InfoTypeList) getArguments().getSerializable("typeList");
        //查找RecyclerView
        list = view.findViewById(R.id.rv_content);
        mFrameLayout = view.findViewById(R.id.layout_content);
        layoutSwipeRefreshLayout = view.findViewById(R.id.layout_swipe_refresh_layout);
    }

    @Override
    protected void onFragmentFirst() {
        // The presenter is only created on first showing, and the refresh, scroll and click
        // handlers all call it, so they are set up after this line.
        pHomeViewPageFragment = new PHomeViewPageFragment();
        pHomeViewPageFragment.attachView(this);
        // An external refresh event resets to page 1 just as pull-to-refresh does; it is observed
        // from the first showing on, once the presenter exists.
        LiveEventBus
                .get("live_bus_type_updenghome", String.class)
                .observe(this, (s) ->{
                    layoutSwipeRefreshLayout.setRefreshing(true);
                    mRows.clear();
                    pageNo=1;
                    pHomeViewPageFragment.getAdvList();
                } );
        pHomeViewPageFragment.getAdvList();
        layoutSwipeRefreshLayout.setRefreshing(true);
        //设置刷新时动画的颜色
        layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            layoutSwipeRefreshLayout.setRefreshing(true);
            mRows.clear();
            pageNo=1;
            pHomeViewPageFragment.getAdvList();
        });
        // Starts the list from page 1 before the adapter is built over mRows.
        mRows.clear();
        pageNo=1;
        initAdapter();
    }

    @Override
    protected void onFragmentPause() {

    }

    @Override
    protected void onFragmentResume() {

    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置adapter
     */
    private void initAdapter() {
        // The null check makes the layout manager, scroll listener and click handlers attach only
        // once.
        if(adapter==null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            list.setLayoutManager(layoutManager);
            adapter = new HomeItemAdapter(mRows, getActivity());
            list.setAdapter(adapter);
            list.addOnScrollListener(new LoadMoreOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // Uses the last response's paging: with currentPage 2 of totalPage 5, pageNo
                    // becomes 3 and the next page is requested; on the last page nothing is
                    // requested.
                    if (getAdvList.getCurrentPage() < getAdvList.getTotalPage()){
                        pageNo++;
                        pHomeViewPageFragment.getAdvList();
                    }

                }
            });
            adapter.setItemOnClickListener(v -> {
                // The view tag holds the row's position in mRows. A type-0 header row needs a
                // login before opening the extension screen, a type-1 row opens the detail screen,
                // and other types do nothing.
                int position = (int) v.getTag();
                //点击事件处理
                if(mRows.get(position).getType() == 0){
                    if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())){
                        LogInActivity.startUI(App.getInstance().currentActivity());
                        return;
                    }
                    TogetherExtensionActivity.startUi(App.getInstance().currentActivity());
                }else if (mRows.get(position).getType() == 1){
                    HomeInfoDtalisActivity.startUi(App.getInstance().currentActivity(), mRows.get(position).getmItemDataList());
                }
            });
            adapter.setPersonFavouriteOnClick(v->{
                // Favouriting needs a login token; without one the login screen opens instead.
                if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())){
                    LogInActivity.startUI(App.getInstance().currentActivity());
                    return;
                }
                int position = (int) v.getTag();
                pHomeViewPageFragment.personFavourite(mRows.get(position).getmItemDataList().getId(), mRows.get(position).getmItemDataList().getFavoDatasrcTypeCode());
            });
        }

    }

    @Override
    public Map<String, Object> setDataInfo() {
        Map<String,Object> map=new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode",3);
        map.put("pageNo",pageNo);
        map.put("pcctvCode",AppData.INSTANCE.getAddressCode());
        // Sends infoTypeCode 0 when no typeList was supplied.
        map.put("infoTypeCode",typeList==null?0:typeList.getInfoTypeCode());
        return map;
    }

    @Override
    public void personFavourite(Favourite favourite) {
        SignInDialogFrgment.newInstance("收藏成功", favourite.getListOrDetailAddata()).show(getChildFragmentManager(), "SignInDialogFrgment");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    /**
     * mPageRows holds only the page being assembled, while mRows is the list given to the adapter.
     * Changes to mRows appear after notifyDataSetChanged.
     */
    private List<ItemDataListTTa> mPageRows = new ArrayList<>();
    private List<ItemDataListTTa> mRows = new ArrayList<>();
    private int pageNo = 1;

    @Override
    public void refreshUi(GetAdvList t) {
        getAdvList = t;
        layoutSwipeRefreshLayout.setRefreshing(false);
        int position = mRows.size();
        // When the response is the last page and rows already exist, the method returns without
        // adding that response's list. For example, currentPage 3 of totalPage 3 with rows shows
        // the end toast, while page 1 of 1 returns silently. After a refresh mRows is empty, so
        // page 1 still gets through.
        if (t.getCurrentPage() == t.getTotalPage() && position != 0) {
            if(t.getCurrentPage()!=1){
                TooltipUtils.showToastL("已经到底了");
            }
            return;
        }
        mPageRows.clear();
        // The header row goes straight into mRows, ahead of the page rows. This happens only on
        // the first fill (mRows empty), only for the type code "0" and only when the response has
        // a tag label.
        if (TextUtils.equals("0", typeList.getInfoTypeCode()) && position == 0 && !TextUtils.isEmpty(getAdvList.getTagLabel())){
            ItemDataListTTa itemDataListTTa = new ItemDataListTTa();
            itemDataListTTa.setType(0);
            mRows.add(itemDataListTTa);}
        for (int i=0;i<t.getList().size();i++){
            ItemDataListTTa itemDataListTTa = new ItemDataListTTa();
            itemDataListTTa.setType(1);
            itemDataListTTa.setmItemDataList(t.getList().get(i));
            mPageRows.add(itemDataListTTa);
        }

        // Ads are only requested when the response enables ads, enables SDK ads and names this SDK
        // type code. Otherwise the page is appended at once. Both ad callbacks below still append
        // the plain page when no ad arrives.
        if (t.getListOrDetailAddata().isShowad() && t.getListOrDetailAddata().isSdkad() && t.getListOrDetailAddata().getSdkadTypeCode().equals("CHSHANJIAAD")){
            LoadNativeExpressAdUtils.getInstance(getActivity(), t.getListOrDetailAddata())
                    .getListTTNativeExpressAd(new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            mRows.addAll(mPageRows);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                            if (list ==null || list.size() == 0) {
                                // No ads: still show the loaded page
                                mRows.addAll(mPageRows);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            addTTNativeExpressAd(list, t.getListOrDetailAddata().getShowCountPerrow());
                        }
                    });
        }else {
            mRows.addAll(mPageRows);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Interleaves ads into mPageRows, with index growing by i + showCountPerRow for each ad. With
     * 20 page rows and showCountPerRow 5, the ads go in at 5, 11 and 18. The fourth computes 26,
     * which is at least 20, so it is appended at the end and the loop stops. Indexes count
     * positions in the growing mPageRows, while pageSize stays the count before any ads.
     */
    private void addTTNativeExpressAd(List<TTNativeExpressAd> list, int showCountPerRow) {
        // The copy only supplies the pre-insertion size, since mPageRows grows inside the loop.
        List<ItemDataListTTa> pageRowsBeforeAds = new ArrayList<>();
        pageRowsBeforeAds.addAll(mPageRows);
        int pageSize = pageRowsBeforeAds.size();
        int index = 0;
        for (int i=0;i<list.size();i++){
            index = index+i+showCountPerRow;
            ItemDataListTTa itemDataListTTa = new ItemDataListTTa();
            itemDataListTTa.setType(2);
            itemDataListTTa.setAd(list.get(i));
            if (pageSize <= index){
                mPageRows.add(itemDataListTTa);
                break;
            }
            mPageRows.add(index,itemDataListTTa);
        }
        mRows.addAll(mPageRows);
        adapter.notifyDataSetChanged();
    }

    public interface ILoadListener {
        void onLoadMore();
    }
}
