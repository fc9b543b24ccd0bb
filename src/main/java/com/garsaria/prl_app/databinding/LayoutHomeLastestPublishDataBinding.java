package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for layout_home_lastest_publish_data: one latest-publication row, which includes
 * layout_home_list_item. The included row is exposed as its own binding, layoutHomeListItem.
 */
public class LayoutHomeLastestPublishDataBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declared nullable like the other bindings, but here the static block always sets it; only
     * the root, slot 0, has an include.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_home_list_item, whose own binding goes to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // The three arrays are read side by side: include name, binding slot and layout id share
        // an index, so they must stay the same length.
        sIncludes.setIncludes(0,
            new String[] {"layout_home_list_item"},
            new int[] {1},
            new int[] {R.layout.layout_home_list_item});
        // No other view is read, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.garsaria.prl_app.databinding.LayoutHomeListItemBinding layoutHomeListItem;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeLastestPublishDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 means this binding observes no fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 2 covers the root in slot 0 and the included row's binding in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // mapBindings already built the included row's binding from its root tag.
        this.layoutHomeListItem = (com.garsaria.prl_app.databinding.LayoutHomeListItemBinding) bindings[1];
        // Each cast must match the view type in the layout; a changed root type fails here with a
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the one flag so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only entry in the flag mapping below.
                mDirtyFlags = 0x1L;
        }
        // The included row is invalidated with this binding.
        layoutHomeListItem.invalidateAll();
        // Called after the lock is released, once both this binding and the included row are
        // marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included row still counts as pending here.
        if (layoutHomeListItem.hasPendingBindings()) {
            return true;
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
        // With no observed fields no id can match, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags and runs the included row's bindings; there are no
     * expressions to write into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that comes after this point
        // sets the flag again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included row's bindings run as part of this one.
        layoutHomeListItem.executePendingBindings();
        // batch finished
    }

    @NonNull
    public static LayoutHomeLastestPublishDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeLastestPublishDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutHomeLastestPublishDataBinding>inflate(inflater, R.layout.layout_home_lastest_publish_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeLastestPublishDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeLastestPublishDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the inflater builds no layout params, so the root's layout_
        // attributes are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.layout_home_lastest_publish_data, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeLastestPublishDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeLastestPublishDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of layout_home_lastest_publish_data carries this tag; any other view, or a null tag, throws.
        if (!"layout/layout_home_lastest_publish_data_0".equals(view.getTag())) {
            // A null tag shows as "null" in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeLastestPublishDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
