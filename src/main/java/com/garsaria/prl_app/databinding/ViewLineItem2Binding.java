/*
 * Binds the view_line_item2 layout and exposes its root LinearLayout, a row line view and the left
 * and right text views as fields. The layout has no variables and no observed fields, so
 * setVariable, onFieldChange and executeBindings move no data into the views; only the dirty-flag
 * bookkeeping runs. The inflate overloads hand the layout id to DataBindingUtil.
 */
package com.garsaria.prl_app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garsaria.prl_app.R;

public class ViewLineItem2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is a slot in the array returned by mapBindings, so tv_left_content is read
        // back from bindings[2] in the constructor.
        sViewsWithIds.put(R.id.tv_left_content, 2);
        sViewsWithIds.put(R.id.tv_right_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewLineItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // views[0] is the layout root, and 0 is the count of observed local fields, which matches
        // the empty switch in onFieldChange.
        super(bindingComponent, views[0], 0);
        // 4 sets the array size: the root, the row line and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowSpaceLine = (android.view.View) bindings[1];
        this.rowSpaceLine.setTag(null);
        this.tvLeftContent = (android.widget.TextView) bindings[2];
        this.tvRightContent = (android.widget.TextView) bindings[3];
        // invalidateAll runs last, so the rebind it requests sees every field already assigned.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll cuts it to 1, and any nonzero
     * value counts as a pending rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.view.View rowSpaceLine;
    @NonNull
    public final android.widget.TextView tvLeftContent;
    @NonNull
    public final android.widget.TextView tvRightContent;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means an invalidation that arrives mid-batch
            // leaves a new nonzero value for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ViewLineItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLineItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewLineItem2Binding>inflate(inflater, R.layout.view_line_item2, root, attachToRoot, bindingComponent);
    }
}
