package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for layout_home_infotype_imagedata: the horizontal list of info-type icons on the home
 * list. No variables; view references only.
 */
public class LayoutHomeInfotypeImagedataBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The one bound view sits in slot 1; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must match the index cast to itemRvContent in the constructor and stay below the
        // count of 2 given to mapBindings.
        sViewsWithIds.put(R.id.item_rv_content, 1);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView itemRvContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeInfotypeImagedataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // No observed fields, so onFieldChange never matches and never asks for a rebind.
        super(bindingComponent, root, 0);
        // 2 covers the root in slot 0 plus the id slots up to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The view with id item_rv_content must be a support RecyclerView and the root a
        // LinearLayout, or these casts throw ClassCastException.
        this.itemRvContent = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with its single flag set and a rebind requested until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, the only flag in the mapping at the
                // end.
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

    /**
     * The layout declares no variables, so every id is accepted and the value is ignored.
     */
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
     * Only takes and clears the dirty flags: there are no expressions to write into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Same lock as invalidateAll and hasPendingBindings, so taking and clearing the flags is
        // one step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static LayoutHomeInfotypeImagedataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeInfotypeImagedataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the root takes layout params from it and is attached when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<LayoutHomeInfotypeImagedataBinding>inflate(inflater, R.layout.layout_home_infotype_imagedata, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeInfotypeImagedataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeInfotypeImagedataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are dropped before the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.layout_home_infotype_imagedata, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeInfotypeImagedataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeInfotypeImagedataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of layout_home_infotype_imagedata carries this tag; any other view, or a null tag, throws.
        if (!"layout/layout_home_infotype_imagedata_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag is nulled in the constructor, so a second bind on this view fails the check
        // above and throws.
        return new LayoutHomeInfotypeImagedataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
