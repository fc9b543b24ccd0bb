/*
 * Shows the user's publications for one publish type and lets the user pay for an item or take it
 * down. A PMyReleaseFragment presenter is attached to this view and reads its request values
 * through setParameter and setGeneralPublishParameter. It hands results back through refreshUi and
 * continuePay. The list is requested when the view is created, on pull-to-refresh and after a
 * successful payment. Paying runs from the picker in slevckPay, to the presenter's continuePay, to
 * continuePay here, and then to PaymentUtils.wxpay.
 */
package com.garsaria.prl_app.view.release;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garsaria.lib_common.base.DataBindingFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.mine.MyReleaseAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentMyReleaseBinding;
import com.garsaria.prl_app.interfaces.min.IMyReleaseFragment;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.Position;
import com.garsaria.prl_app.modes.mine.MyPublish;
import com.garsaria.prl_app.modes.mine.MyPublishList;
import com.garsaria.prl_app.modes.release.ContinuePay;
import com.garsaria.prl_app.presenter.mine.PMyReleaseFragment;
import com.garsaria.prl_app.utils.OptionsPickerViewUtils;
import com.garsaria.prl_app.utils.PayReqDev;
import com.garsaria.prl_app.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseFragment extends DataBindingFragment<FragmentMyReleaseBinding> implements IMyReleaseFragment<MyPublishList> {

    /**
     * Bundle key under which newInstance stores the publish type.
     */
    private static final String INTENT_KEY_PUBLISHTYPE= "intent_key_publishtype";
    /**
     * The default of 1 is used only when the arguments are missing or lack the key.
     */
    private int publishType = 1;
    private MyReleaseAdapter adapter;
    private PMyReleaseFragment mPMyReleaseFragment;
    private List<MyPublish> myPublishes = new ArrayList<>();
    /**
     * Adapter position of the item the user asked to take down. It is set just before
     * unGeneralPublish so that setGeneralPublishParameter can read it.
     */
    private int unGeneralPublishPos ;
    /**
     * The type goes through the fragment arguments, which Android restores when it recreates the
     * fragment, so it is not lost the way a plain field set here would be.
     */
    public static MyReleaseFragment newInstance(int publishType){
        MyReleaseFragment myReleaseFragment = new MyReleaseFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_KEY_PUBLISHTYPE,publishType);
        myReleaseFragment.setArguments(args);
        return myReleaseFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_release;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // getInt falls back to the current value, 1, when the key is absent.
            publishType = getArguments().getInt(INTENT_KEY_PUBLISHTYPE, publishType);
        }

        mPMyReleaseFragment = new PMyReleaseFragment();
        // attachView comes before the first request. onDestroy undoes it with detachView.
        mPMyReleaseFragment.attachView(this);
        // Loading starts here. refreshUi later turns off the spinner switched on below and fills
        // the adapter.
        mPMyReleaseFragment.getMyPublishList();
        adapter = new MyReleaseAdapter(publishType);

        dataBind.rvReleaseContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBind.rvReleaseContent.setAdapter(adapter);

        // Shows the spinner at once for the first load. refreshUi turns it off.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
            mPMyReleaseFragment.getMyPublishList();
        });
        adapter.setItemViewOnClickListener(v -> {

        });
        adapter.setPayStatusOnClickListener(v -> {
            // Each button's tag holds its row's adapter position as an Integer, which is how the
            // item is found here.
            slevckPay( v,adapter.getItem((int)v.getTag()));
        });
        adapter.setXjViewOnClickListener(v ->{
                // The position is kept in a field because the take-down parameters are built
                // later, in setGeneralPublishParameter.
                unGeneralPublishPos = (int)v.getTag() ;
            mPMyReleaseFragment.unGeneralPublish();
        });
    }



    /**
     * 选择支付方式
     * @param v
     */
    private void slevckPay(View v, MyPublish myPublish){


        // Payment modes come from the dictionary data in DictionariesDate.DATE. Each Position's
        // name fills the first picker column and its id the second, in the same order.
        List<Position> paymentMode  = DictionariesDate.DATE.getDictionaries().getPaymentMode();
        List<String> option1Items = new ArrayList<>();
        List<String> option2Items = new ArrayList<>();

        for (Position paymentCode:paymentMode) {
            option1Items.add(paymentCode.getName());
            option2Items.add(paymentCode.getId());
        }
        OptionsPickerViewUtils.showView(getActivity(), v, option1Items, option2Items, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
            @Override
            public void OptionsPickerCode(String option1, String option2, String option3) {
                // The option1 value reported by the picker goes to the presenter, together with
                // the item id and this page's publish type.
                mPMyReleaseFragment.continuePay(myPublish.getId(),publishType,option1);
            }

            @Override
            public void OptionsPickerView(String option1, String option2, String option3) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onViewCreated.
        mPMyReleaseFragment.detachView();
    }
    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    public Map<String, Object> setParameter() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageNo", 1);
        queryMap.put("pageSize", 20);
        queryMap.put("publishType", publishType);
        queryMap.put("token", AppData.INSTANCE.getLoginToken());
        queryMap.put("resourceCode", 3);
        queryMap.put("resourceName", "android");
        return queryMap;
    }

    @Override
    public Map<String, Object> setGeneralPublishParameter() {
        Map<String, Object> queryMap = new HashMap<>();
        // Reads the item at unGeneralPublishPos, so this only gives the right item after a
        // take-down click has set that field. The item's current published flag is sent along with
        // its id.
        queryMap.put("infoId", adapter.getItem(unGeneralPublishPos).getId());
        queryMap.put("publishedStatus", adapter.getItem(unGeneralPublishPos).getIsPublished());
        queryMap.put("publishType", publishType);
        queryMap.put("token", AppData.INSTANCE.getLoginToken());
        queryMap.put("resourceCode", 3);
        queryMap.put("resourceName", "android");
        return queryMap;
    }

    @Override
    public void continuePay(ContinuePay continuePay) {
        // Copies each field of the returned order into a PayReqDev before starting the payment.
        PayReqDev req = new PayReqDev();
        req.setAppId(continuePay.getAppId());
        req.setPartnerId(continuePay.getPartnerId());
        req.setPrepayId(continuePay.getPrepayId());
        req.setPackageValue(continuePay.getPackageValue());
        req.setNonceStr(continuePay .getNonceStr());
        req.setTimeStamp(continuePay.getTimeStamp());
        req.setSign(continuePay.getSign());
        // The listener is set before wxpay starts so that it can receive the result. On success
        // the list is reloaded, and on failure nothing happens.
        PaymentUtils.setmPaymentInterface(new PaymentUtils.PaymentInterface() {
            @Override
            public void paymentSuccess() {
                mPMyReleaseFragment.getMyPublishList();
            }

            @Override
            public void paymentFail() {
            }
        });
        // Passes the Application of the activity that App reports as current.
        PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(),req);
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
    public void refreshUi(MyPublishList myPublishList) {
        // Stops the spinner, whether it came from the first load or a pull-to-refresh, then
        // replaces the adapter's rows with the returned list.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
        adapter.setDataInfo(myPublishList.getList());

    }

}
