/*
 * Offers a three-column drill-down: the first column lists provinces, the second the children of
 * the selected province, and the third the entries fetched from the server for the selected child.
 * initView builds the three adapters and their click handlers and asks the presenter for
 * provinces. refreshUi then fills the first two columns with the first province selected and loads
 * the third column for its first child. A tap in the third column passes that entry to the static
 * callback set by startUI and finishes.
 */
package com.garsaria.prl_app.view.lauch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.SelectPcctvCityAdapter;
import com.garsaria.prl_app.databinding.ActivitySelectPcctvCityBinding;
import com.garsaria.prl_app.interfaces.home.ISelectCityActivity;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.presenter.home.PSelectCityActivity;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.ArrayList;
import java.util.List;

public class SelectPcctvCityActivity extends DataBindActivity<ActivitySelectPcctvCityBinding> implements ISelectCityActivity<List<ProvincesWithCities>> {
    /**
     * Set by startUI before launch and read only when a third-column entry is tapped.
     */
    private static ICallbackSekectCity mICallbackSekectCitys;
    private SelectPcctvCityAdapter mSAdapter;
    private SelectPcctvCityAdapter mSiAdapter;
    private SelectPcctvCityAdapter mQAdapter;
    /**
     * Backing lists for the three columns; the adapters start on these empty lists and receive new
     * lists through setmProvincesWithCities.
     */
    private List<ProvincesWithCities> mSProvincesWithCities = new ArrayList<>();
    private List<ProvincesWithCities> mSiProvincesWithCities = new ArrayList<>();
    private List<ProvincesWithCities> mQProvincesWithCities = new ArrayList<>();
    private PSelectCityActivity pSelectCityActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_pcctv_city;
    }

    public static void startUI(Activity activity, ICallbackSekectCity mICallbackSekectCitys) {
        SelectPcctvCityActivity.mICallbackSekectCitys = mICallbackSekectCitys;
        activity.startActivity(new Intent(activity, SelectPcctvCityActivity.class));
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
    public void refreshUi(List<ProvincesWithCities> object) {
        // Expects a non-empty list whose first entry has at least one child, since it reads
        // object.get(0) and that entry's first child.
        mSProvincesWithCities = object;
        mSiProvincesWithCities = object.get(0).getChildrens();
        mSiAdapter.setmProvincesWithCities(object.get(0).getChildrens());
        // resetList(0) on both adapters starts each column at its first entry before the third
        // column is loaded.
        mSiAdapter.resetList(0);
        mSAdapter.setmProvincesWithCities(object);
        mSAdapter.resetList(0);
        getChildrenPcctv(object.get(0).getChildrens().get(0).getPcctvId());
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("选择城市");
        mToolbarHelper.getToolbar().setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pSelectCityActivity = new PSelectCityActivity();
        pSelectCityActivity.attachView(this);
        pSelectCityActivity.getProvincesWithCities();
        // Built with the initial empty lists; data arrives later through setmProvincesWithCities.
        mSAdapter = new SelectPcctvCityAdapter(mSProvincesWithCities);
        mSiAdapter = new SelectPcctvCityAdapter(mSiProvincesWithCities);
        mQAdapter = new SelectPcctvCityAdapter(mQProvincesWithCities);
        dataBind.rvS.setLayoutManager(new LinearLayoutManager(this));
        dataBind.rvSi.setLayoutManager(new LinearLayoutManager(this));
        dataBind.rvQ.setLayoutManager(new LinearLayoutManager(this));
        dataBind.rvS.setAdapter(mSAdapter);
        dataBind.rvSi.setAdapter(mSiAdapter);
        dataBind.rvQ.setAdapter(mQAdapter);


        mSAdapter.setOnClickListener(v -> {
            // Reads the row position from the clicked view's tag, cast to int.
            int position = (int) v.getTag();
            mSAdapter.resetList(position);
            // A new first-column pick replaces the second column with that entry's children.
            mSiAdapter.setmProvincesWithCities(mSAdapter.getItemData(position).getChildrens());
            // Loads the first child's items right away; a first-column entry with no children
            // empties the third column instead.
            if (mSAdapter.getItemData(position).getChildrens().isEmpty()) {
                mQAdapter.setmProvincesWithCities(new ArrayList<>());
                return;
            }
            getChildrenPcctv(mSAdapter.getItemData(position).getChildrens().get(0).getPcctvId());
        });

        mSiAdapter.setOnClickListener(v -> {
            int position = (int) v.getTag();
            mSiAdapter.resetList(position);
            // Reloads the third column for the tapped second-column entry's pcctvId.
            getChildrenPcctv(mSiAdapter.getItemData(position).getPcctvId());
        });

        mQAdapter.setOnClickListener(v -> {
            int position = (int) v.getTag();
            mQAdapter.resetList(position);
            // Hands the tapped third-column entry to the caller and closes the screen.
            mICallbackSekectCitys.getCity(mQAdapter.getItemData(position));
            finish();
        });
    }


    public void getChildrenPcctv(String parentCode) {
        // Shows the loading dialog and hides it in both callbacks, so each request opens and
        // closes it once.
        showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getChildrenPcctv(parentCode), new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<ProvincesWithCities>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<ProvincesWithCities>> object) {
                hideLoading();
                if (object.isSuccess()) {
                    // On success the third column shows the returned list; a server-side failure
                    // leaves it unchanged and shows the server's message.
                    mQProvincesWithCities = object.getResult().getSuccessData();
                    mQAdapter.setmProvincesWithCities(object.getResult().getSuccessData());
                } else {
                    showToastMessage(object.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                // A request failure shows the message string the HTTP library passes in.
                hideLoading();
                showToastMessage(msg);
            }
        });
    }


    public interface ICallbackSekectCity {
        void getCity(ProvincesWithCities city);
    }

}
