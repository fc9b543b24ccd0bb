package com.garsaria.prl_app.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityDrawmoneyBinding;
import com.garsaria.prl_app.interfaces.min.IPWdqbActivity;
import com.garsaria.prl_app.modes.mine.SurplusAmountList;
import com.garsaria.prl_app.presenter.mine.PWdqbActivity;

import java.util.List;

public class DrawMoneyActivity extends DataBindActivity<ActivityDrawmoneyBinding> implements IPWdqbActivity<String> {

    /**
     * The callback is held in a static field because an Intent cannot carry it. It is cleared in
     * onDestroy once the screen finishes, so the field holds only the most recently started
     * screen's callback.
     */
    private static WdqbActivity.OnBack onBacks;
    private SurplusAmountList surplusAmountList;
    private PWdqbActivity mPWdqbActivity;

    public static void startUI(Activity activity, SurplusAmountList surplusAmountList, String declareContent, WdqbActivity.OnBack onBack) {
        onBacks = onBack;
        activity.startActivity(new Intent(activity, DrawMoneyActivity.class)
                .putExtra("surplusAmountList", surplusAmountList)
                .putExtra("declareContent", declareContent));
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("提现");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPWdqbActivity = new PWdqbActivity();
        mPWdqbActivity.attachView(this);
        surplusAmountList = (SurplusAmountList) getIntent().getSerializableExtra("surplusAmountList");
        dataBind.tvDrawAmount.setText("当前余额：" + surplusAmountList.getIncomeItemData().getLabelValue());
        dataBind.butTj.setOnClickListener(v -> {
            // An input that is no number, such as an empty field or a lone ".", asks for an amount.
            if (!dataBind.inputJe.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                TooltipUtils.showToastL("请输入金额");
            } else {
                // Both the balance and the input are parsed as doubles here.
                if (Double.parseDouble(surplusAmountList.getIncomeItemData().getLabelValue()) < Double.parseDouble(dataBind.inputJe.getText().toString())) {
                    TooltipUtils.showToastL("余额不足");
                } else {
                    // The amount is sent exactly as typed. It goes to the presenter only after the
                    // balance check passes, and an amount equal to the balance is allowed.
                    mPWdqbActivity.drawMoney(surplusAmountList.getIncomeItemData().getLabelCode(), dataBind.inputJe.getText().toString());
                }
            }
        });
        dataBind.declareContent.setText(getIntent().getStringExtra("declareContent"));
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
    public void refreshUi(String model) {
        TooltipUtils.showToastL(model);
        // finish() only queues destruction, so onBacks is still set when the next line runs;
        // onDestroy clears it later.
        finish();
        onBacks.onBack();
    }

    @Override
    public void getSurplusAmountList(List<SurplusAmountList> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the static reference so the finished activity's callback is not kept alive
        // after the screen is gone. A screen recreated (e.g. on rotation) keeps it for the
        // withdrawal answer still to come.
        if (isFinishing()) {
            onBacks = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_drawmoney;
    }
}
