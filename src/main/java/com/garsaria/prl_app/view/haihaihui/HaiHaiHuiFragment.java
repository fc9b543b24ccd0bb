/*
 * Shows a vertical list of entries for this tab, and tapping an entry opens its link in the shared
 * web view screen. The presenter loads page 1 when the view is created and again whenever the main
 * tabs switch to this fragment. setParameter gives the request its fields, refreshUi hands the
 * result to the adapter, and the loading and toast hooks show the presenter's progress and
 * messages.
 */
package com.garsaria.prl_app.view.haihaihui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.haihaihui.HaiHaiHuiAdapter;
import com.garsaria.prl_app.databinding.FragmentHaihaihuiBinding;
import com.garsaria.prl_app.interfaces.haihaihui.IHaiHaiHuiFragment;
import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.presenter.haihaihui.PHaiHaiHuiFragment;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaiHaiHuiFragment extends BaseMainTebFragment<FragmentHaihaihuiBinding>
        implements IHaiHaiHuiFragment<List<Hihihui>> {
    private HaiHaiHuiAdapter adapter;
    private PHaiHaiHuiFragment mPHaiHaiHuiFragment;

    @Override
    public void switchTeb(Fragment fragment) {
        // Class names are compared, so page 1 is reloaded only when the tab being switched to is
        // an instance of this fragment's class.
        if (fragment.getClass().getName().equals(getClass().getName())) {
            mPHaiHaiHuiFragment.getHaiHaihui(1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_haihaihui;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("嗨嗨汇");
        mToolbarHelper.setToolbarBackIconGone();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab shows only its list: nothing here listens to the segment or the pull to refresh.
        dataBind.controlInterior.setVisibility(View.GONE);
        dataBind.hide.setVisibility(View.GONE);
        dataBind.layoutSwipeRefreshLayout.setEnabled(false);
        // The presenter gets this fragment as its view before the first request is made.
        mPHaiHaiHuiFragment = new PHaiHaiHuiFragment();
        mPHaiHaiHuiFragment.attachView(this);
        mPHaiHaiHuiFragment.getHaiHaihui(1);
        adapter = new HaiHaiHuiAdapter();
        adapter.setItemOnClickListener(iTemView -> {
            // The item view's tag is cast to an int and used as the adapter position, so it must
            // hold an Integer or the cast throws.
            int position = (int) iTemView.getTag();
            // The web screen gets a two-element array: an empty first string and the tapped item's
            // link URL second.
            CommonWebViewActivity.startUI(getActivity(), new String[]{"", adapter.getItem(position).getLinkUrl()});
        });
        dataBind.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBind.rvContent.setAdapter(adapter);
    }

    @Override
    public Map<String, Object> setParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("pcctvCode", AppData.INSTANCE.getAddressCode());
        map.put("resourceCode", 3);
        return map;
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

    @Override
    public void refreshUi(List<Hihihui> data) {
        // The adapter's data is swapped for the whole loaded list.
        adapter.setDataInfo(data);
    }

}
