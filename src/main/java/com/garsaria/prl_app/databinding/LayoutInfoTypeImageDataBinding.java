/*
 * Gives typed access to the name text and picture views of a linear-layout item, found by id when
 * the view is bound. Every creation path, whether an inflate overload or bind, ends in the
 * constructor. The constructor resolves three slots from the view tree, clears the root's layout
 * tag and requests a first binding pass. No variables are bound, so that pass only resets the
 * dirty flag read by hasPendingBindings.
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

public class LayoutInfoTypeImageDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final SimpleDraweeView itemPic;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutInfoTypeImageDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root at index 0 plus the two id-mapped children; an index in
        // sViewsWithIds at or above this count would not fit in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // These casts throw ClassCastException if the layout puts a different view type under
        // item_name or item_pic.
        this.itemName = (TextView)bindings[2];
        this.itemPic = (SimpleDraweeView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Assigns 1 rather than OR-ing in a bit, which is enough here because no variable has its
        // own flag.
        synchronized(this){this.mDirtyFlags = 1L;}

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so there is no field id to handle here and the
        // result is false.
        return false;
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_info_type_image_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not resolved against any parent;
        // bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.layout_info_type_image_data, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInfoTypeImageDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag combines the layout name with the root's _0 suffix; any other value,
        // null included, throws.
        if (!"layout/layout_info_type_image_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutInfoTypeImageDataBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_pic maps to slot 1 and item_name to slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.item_pic, 1);
        sViewsWithIds.put(R.id.item_name, 2);
    }
}
