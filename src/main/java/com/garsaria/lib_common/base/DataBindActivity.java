package com.garsaria.lib_common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * A screen whose layout is a data-binding layout: the binding of getContentViewId() is dataBind,
 * set before initToolbar; the screen's own set-up is initView, which runs after initToolbar.
 */
public abstract class DataBindActivity<T extends ViewDataBinding> extends BaseActivity {

    protected T dataBind;

    @Override
    void setContentLayout(int layoutId) {
        // Runs inside BaseActivity.onCreate, so dataBind is non-null in initToolbar and in
        // initView.
        dataBind = DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A subclass that overrides initData again must call super, or initView never runs.
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
