/*
 * Holds typed references to a linear-layout row with a name text and a number text, bound by view
 * id. The static map, the constructor's call to mapBindings and the casts that follow must agree
 * on slot numbers: root at 0, then 1 and 2. The inflate overloads either pass straight to
 * DataBindingUtil or inflate without a parent and check the root tag in bind. The dirty flag
 * drives hasPendingBindings; executeBindings clears it and sets no view content.
 */
package com.garsaria.prl_app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.prl_app.R;

public class LayoutMiItemType1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemNum;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Any nonzero value means a binding pass is still outstanding.
     */
    private long mDirtyFlags = -1L;

    public LayoutMiItemType1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must equal the highest index in sViewsWithIds plus one; adding a third
        // id-mapped view would need 4.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemName = (TextView)bindings[1];
        this.itemNum = (TextView)bindings[2];
        // bindings[0] holds the root because its layout tag ends in _0.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Can run on any calling thread; the lock orders this write against the read-and-clear in
        // executeBindings.
        synchronized(this){this.mDirtyFlags = 1L;}

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){dirtyFlags = this.mDirtyFlags;
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LayoutMiItemType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which can be replaced for the whole app through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mi_item_type_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMiItemType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_mi_item_type_1, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMiItemType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is exact and case-sensitive, so a root tagged for layout_mi_item_type_2
        // is refused here.
        if (!"layout/layout_mi_item_type_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutMiItemType1Binding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Filled once when the class loads, before any constructor can read it.
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.item_num, 2);
    }
}
