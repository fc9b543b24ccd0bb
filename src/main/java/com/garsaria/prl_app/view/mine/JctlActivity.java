/*
 * Lets the user enter a link and check it before opening it in the in-app web view. The Intent's
 * ModelData supplies the title. The check button hands off to PJctlActivity, which reads the
 * request fields through setParameter and reports back through refreshUi. A valid link opens the
 * web view; any other answer shows its message.
 */
package com.garsaria.prl_app.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityJctlBinding;
import com.garsaria.prl_app.interfaces.min.IJctlActivity;
import com.garsaria.prl_app.modes.mine.Jctl;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.presenter.mine.PJctlActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class JctlActivity extends DataBindActivity<ActivityJctlBinding> implements IJctlActivity<Jctl> {

    private PJctlActivity mPHaiHaiHuiFragment;
    private ToolbarHelper toolbarHelper;
    private ModelData modelData;


    public static void startUI(Activity activity, ModelData modelData) {
        activity.startActivity(new Intent(activity, JctlActivity.class).putExtra("modelData", modelData));
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // Kept in a field because initView sets the title through it, so this must run before
        // initView.
        this.toolbarHelper =toolbarHelper;

        // modelData can still be null at this point, so the app name is the fallback title;
        // initView sets it again after reading the Intent.
        toolbarHelper.setTitle(modelData != null ? modelData.getMenuName() : getString(R.string.app_name));
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // The "刷新" menu action only empties the link field; it sends no request.
        toolbarHelper.setMenuTitle("刷新",v->{  dataBind.edLink.setText("");},0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        modelData= (ModelData) getIntent().getSerializableExtra("modelData");

        toolbarHelper.setTitle(modelData == null ? getString(R.string.app_name) : modelData.getMenuName());

        mPHaiHaiHuiFragment = new PJctlActivity();
        mPHaiHaiHuiFragment.attachView(this);

        // The presenter is attached just above, so a tap can only reach a presenter that already
        // has this view.
        dataBind.but.setOnClickListener(v -> mPHaiHaiHuiFragment.verifyLinkUrl());



    }


    @Override
    public Map<String, Object> setParameter() {
        // Built fresh on each call, so the link is whatever the field holds at that moment;
        // resourceCode is always 3.
        Map<String, Object> paramter = new HashMap<>();
        paramter.put("token", AppData.INSTANCE.getLoginToken());
        paramter.put("linkUrl", dataBind.edLink.getText().toString());
        paramter.put("resourceCode", 3);
        return paramter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jctl;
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
    public void refreshUi(Jctl jctl) {
        if(jctl.isRight()){//合法
            // The link is read from the field again when the answer arrives, so it is the current
            // text, not necessarily the text that was checked.
            CommonWebViewActivity.startUI(this, new String[]{"", dataBind.edLink.getText().toString()});
        }else{//非法
            TooltipUtils.showToastL(jctl.getMsg());
        }
    }
}
