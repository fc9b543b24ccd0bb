/*
 * Holds typed references to the six id'd TextViews of a layout_myrelease_item_ks view tree and to
 * its private root LinearLayout. The detached inflate path and both bind overloads end in the bind
 * that checks the root tag. The constructor then gets a 7-slot array from mapBindings, with the
 * root in slot 0 and the ids in slots 1 to 6 as listed in sViewsWithIds. invalidateAll,
 * hasPendingBindings and executeBindings coordinate through a single dirty bit guarded by
 * synchronized(this).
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

import com.garsaria.prl_app.R;

public class LayoutMyreleaseItemKsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_area, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_totalAmount, 3);
        sViewsWithIds.put(R.id.item_receiveCount, 4);
        sViewsWithIds.put(R.id.item_time, 5);
        sViewsWithIds.put(R.id.but_payStatus, 6);
    }
    /**
     * Initialised with every bit set, so hasPendingBindings is already true before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView butPayStatus;
    @NonNull
    public final android.widget.TextView itemArea;
    @NonNull
    public final android.widget.TextView itemReceiveCount;
    @NonNull
    public final android.widget.TextView itemTime;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.TextView itemTotalAmount;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutMyreleaseItemKsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root found by its layout tag and indices 1 to 6 come from the id map; a
        // view whose class does not match its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.butPayStatus = (android.widget.TextView) bindings[6];
        this.itemArea = (android.widget.TextView) bindings[1];
        this.itemReceiveCount = (android.widget.TextView) bindings[4];
        this.itemTime = (android.widget.TextView) bindings[5];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.itemTotalAmount = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means the static bind would now reject this root, since null never
        // equals the expected string.
        this.rootLayout.setTag(null);
        // setRootTag ties this binding object to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so the value is assigned rather than combined with
                // the old one.
                mDirtyFlags = 0x1L;
        }
        // Queues a binding pass; executeBindings runs later, not within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for -1L and for 0x1 alike; false only after executeBindings has reset the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock pairs with the locked write in invalidateAll, so
            // no invalidation is dropped between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, returning true without storing the value.
        return true;
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true; the binding for the
        // new view is returned either way.
        return DataBindingUtil.<LayoutMyreleaseItemKsBinding>inflate(inflater, com.garsaria.prl_app.R.layout.layout_myrelease_item_ks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the view has no parent layout params;
        // bind then checks its tag.
        return bind(inflater.inflate(com.garsaria.prl_app.R.layout.layout_myrelease_item_ks, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemKsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/layout_myrelease_item_ks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyreleaseItemKsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
