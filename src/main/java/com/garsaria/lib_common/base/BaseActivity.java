package com.garsaria.lib_common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.widget.LoadingDialog;

/**
 * Base of the app's screens. onCreate sets the content view from getContentViewId(), puts the
 * title bar above it, then calls initToolbar, initData and initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before initToolbar puts the title bar above it;
        // DataBindActivity also needs dataBind set by then.
        setContentLayout(getContentViewId());
        initToolbar(new ToolbarHelper(this));
        initData(savedInstanceState);
        initListener();
    }

    /**
     * Sets the layout as the content view; DataBindActivity binds it as well.
     */
    void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    protected abstract int getContentViewId();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
        // The dialog is still created for a finishing activity, but it is not shown, since its
        // window could not be attached.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes so the dialog does not outlive its window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
