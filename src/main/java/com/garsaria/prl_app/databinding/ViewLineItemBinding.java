/*
 * Binds the view_line_item layout and exposes its root LinearLayout, a row line view, left and
 * right ImageViews and a content TextView as fields. No variables or observed fields exist, so
 * nothing is copied into the views, and executeBindings just clears the dirty flags. The inflate
 * overloads pass R.layout.view_line_item to DataBindingUtil.
 */
package com.garsaria.prl_app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garsaria.prl_app.R;

public class ViewLineItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_left_icon, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        // Ids map to slots 2 to 4 of the mapped array. Slots 0 and 1 hold the root and the row
        // line, which have no entry here.
        sViewsWithIds.put(R.id.iv_right_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewLineItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // The third argument 0 declares no observed local fields, which is why onFieldChange has
        // no cases.
        super(bindingComponent, views[0], 0);
        // 5 slots: the root, the row line, the left icon, the content text and the right icon.
        final Object[] bindings = mapBindings(bindingComponent, views, 5, sIncludes, sViewsWithIds);
        // Fields are read from the array by slot, so the order of assignment here does not matter.
        this.ivLeftIcon = (android.widget.ImageView) bindings[2];
        this.ivRightIcon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowSpaceLine = (android.view.View) bindings[1];
        this.rowSpaceLine.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        setRootTag(views);
        // Marks the binding dirty only after all fields are set, then asks for a rebind.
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
     * All bits are set at construction, and invalidateAll narrows this to the single bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.ImageView ivLeftIcon;
    @NonNull
    public final android.widget.ImageView ivRightIcon;
    @NonNull
    public final android.view.View rowSpaceLine;
    @NonNull
    public final android.widget.TextView tvContent;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ViewLineItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLineItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is left detached.
        return android.databinding.DataBindingUtil.<ViewLineItemBinding>inflate(inflater, R.layout.view_line_item, root, attachToRoot, bindingComponent);
    }
}
