/*
 * Exposes the icon drawee and name text of a linear-layout item as typed fields. The static block
 * registers the child ids, and mapBindings resolves them from the inflated tree into an array. The
 * constructor casts each slot, clears the root tag and requests a binding pass. Every factory
 * method, whether it inflates or takes an existing view, ends in that constructor. The dirty flag
 * is the only mutable state declared here, and it is guarded by the instance lock.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.prl_app.R;

public class LayoutMiItemType2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SimpleDraweeView itemIcon;
    @NonNull
    public final TextView itemName;
    /**
     * Callers reach the root through getRoot, inherited from ViewDataBinding.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutMiItemType2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 1 comes from the view with id item_Icon and slot 2 from item_name.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A layout with another view type under item_Icon would throw ClassCastException here,
        // during construction.
        this.itemIcon = (SimpleDraweeView)bindings[1];
        this.itemName = (TextView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Called last so the dirty flag is set, and a pass queued, only after all fields hold
        // their views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){this.mDirtyFlags = 1L;}

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying the flags into a local under the lock lets the rest of the pass run without
        // holding it.
        synchronized(this){dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LayoutMiItemType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, the layout is inflated unattached whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mi_item_type_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMiItemType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns the layout root itself, which is then handed to
        // bind.
        return bind(inflater.inflate(R.layout.layout_mi_item_type_2, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMiItemType2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMiItemType2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // On a mismatch the message shows the actual tag, which reads "null" for an untagged view.
        if (!"layout/layout_mi_item_type_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutMiItemType2Binding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // SparseIntArray keys by int view id without boxing, and a lookup for any id not listed
        // here misses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_Icon, 1);
        sViewsWithIds.put(R.id.item_name, 2);
    }
}
