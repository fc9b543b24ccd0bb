package com.garsaria.lib_common.base;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LazyFragment whose layout is a data-binding layout: it is inflated through DataBindingUtil, so
 * its views are bound (and their binding tags cleared) before initView gets the root.
 */
public abstract class DataBindingLazyFragment extends LazyFragment {

    @Override
    View inflateLayout(LayoutInflater inflater, int layoutRes, ViewGroup container) {
        // Not attached to the container, as in LazyFragment. Only the root is passed on; the
        // binding object is not kept.
        return DataBindingUtil.inflate(inflater, layoutRes, container, false).getRoot();
    }
}
