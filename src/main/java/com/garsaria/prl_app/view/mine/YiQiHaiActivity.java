/*
 * Shows a list of Hihihui entries in the same layout as WDtjActivity, with the segment control and
 * header text hidden and pull-to-refresh disabled, so the data loads once per opening. The request
 * path comes from the "url" extra. The presenter delivers the list to refreshUi, which hands it to
 * the adapter. Tapping a row opens that row's link in CommonWebViewActivity.
 */
package com.garsaria.prl_app.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.haihaihui.HaiHaiHuiAdapter;
import com.garsaria.prl_app.databinding.FragmentHaihaihuiBinding;
import com.garsaria.prl_app.interfaces.haihaihui.IHaiHaiHuiFragment;
import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.presenter.mine.PYiQiHaiActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiQiHaiActivity extends DataBindActivity<FragmentHaihaihuiBinding> implements IHaiHaiHuiFragment<List<Hihihui>> {

    private PYiQiHaiActivity  mPHaiHaiHuiFragment;
    private HaiHaiHuiAdapter adapter;


    /**
     * Passes the request path as the "url" extra. initView falls back to a default path when the
     * extra is null or empty.
     */
    public static void startUI(Activity activity, String address) {

        activity.startActivity(new Intent(activity, YiQiHaiActivity.class).putExtra("url", address));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_haihaihui;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("嗨嗨汇");
        toolbarHelper.getToolbar().setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        dataBind.controlInterior.setVisibility(View.GONE);
        dataBind.hide.setVisibility(View.GONE);

        // With pull-to-refresh disabled, the single request below is the only load this screen
        // makes.
        dataBind.layoutSwipeRefreshLayout.setEnabled(false);

        mPHaiHaiHuiFragment = new PYiQiHaiActivity();
        mPHaiHaiHuiFragment.attachView(this);
        // TextUtils.isEmpty covers both a missing extra and an empty one, and both use the default
        // path.
        mPHaiHaiHuiFragment.getHaiHaihui(TextUtils.isEmpty(getIntent().getStringExtra("url")) ? "/prl/api/extend/person/getPlaywinrp" : getIntent().getStringExtra("url"));

        adapter = new HaiHaiHuiAdapter();
        adapter.setItemOnClickListener(v -> {
            // Reads the row position the adapter stored in the view's tag, then opens that row's
            // link URL with an empty first array element.
            int position = (int) v.getTag();

            CommonWebViewActivity.startUI(this, new String[]{"", adapter.getItem(position).getLinkUrl()});

        });

        dataBind.rvContent.setLayoutManager(new LinearLayoutManager(YiQiHaiActivity.this));
        dataBind.rvContent.setAdapter(adapter);
    }

    /**
     * Request parameters: the login token, the stored address code, and resource code 3 as an
     * Integer rather than a string.
     */
    @Override
    public Map<String, Object> setParameter() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppData.INSTANCE.getLoginToken());
        params.put("pcctvCode", AppData.INSTANCE.getAddressCode());
        params.put("resourceCode", 3);
        return params;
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

    @Override
    public void refreshUi(List<Hihihui> mPlayWinData) {
        // Each response passes its whole list to the adapter.
        adapter.setDataInfo(mPlayWinData);
    }

}
