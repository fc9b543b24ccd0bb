/*
 * Builds a fragment's view from a data-binding layout and puts it under a title bar. onCreateView
 * inflates the binding into dataBind, passes a ToolbarHelper to initToolbar and returns the
 * helper's wrapped view. onViewCreated then calls initListener. A loading dialog is created
 * lazily, shown only while the activity is alive, and dismissed when the view is destroyed.
 */
package com.garsaria.lib_common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.widget.LoadingDialog;

/**
 * A fragment whose view is the binding of getLayoutResId() (dataBind) under its own title bar.
 * initToolbar runs when the view is made, initListener when the view has been created (in
 * onViewCreated, before the subclass's own part of it).
 */
public abstract class DataBindingFragment<T extends ViewDataBinding> extends Fragment {

    protected T dataBind;
    private LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies the layout params.
        dataBind = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), dataBind.getRoot());
        initToolbar(toolbarHelper);
        // The returned view is the helper's view, not dataBind.getRoot(), so onViewCreated
        // receives that wrapper.
        return toolbarHelper.getContentView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point dataBind is set. A subclass that overrides this method and calls super
        // first gets its listeners set before its own code runs.
        initListener();
    }

    protected abstract int getLayoutResId();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    protected void initListener() {
    }

    protected void showLoadingDialog() {
        // No dialog is shown while the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still showing when the view goes; the dialog object is kept and
        // reused.
        hideLoadingDialog();
        super.onDestroyView();
    }
}
