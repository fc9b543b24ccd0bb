package com.garsaria.lib_common.base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One of the main screen's tab fragments. mActivity is the hosting activity; switchTeb is called
 * when the user picks this tab's fragment again.
 */
public abstract class BaseMainTebFragment<T extends ViewDataBinding> extends DataBindingFragment<T> {

    protected Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView, because that call runs initToolbar and a subclass can use
        // mActivity there. It stays null until the first view is made.
        mActivity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void switchTeb(Fragment fragment);
}
