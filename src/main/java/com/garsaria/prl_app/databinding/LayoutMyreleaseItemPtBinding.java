/*
 * Connects a layout_myrelease_item_pt view tree to six TextView fields and a private root
 * LinearLayout, all resolved once when the binding is built. The static inflate overloads create
 * the views either through DataBindingUtil or detached and then handed to bind, which requires the
 * layout's own root tag before constructing. mapBindings returns 7 slots, with the root at 0 and
 * the six ids at 1 to 6 per sViewsWithIds, and the constructor casts each into its field. The
 * single dirty bit that invalidateAll, hasPendingBindings and executeBindings share is set and
 * cleared only inside synchronized(this).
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

public class LayoutMyreleaseItemPtBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_address, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_totalAmount, 3);
        sViewsWithIds.put(R.id.item_status, 4);
        sViewsWithIds.put(R.id.but_xj, 5);
        sViewsWithIds.put(R.id.but_payStatus, 6);
    }
    /**
     * All bits are set at the start, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView butPayStatus;
    @NonNull
    public final android.widget.TextView butXj;
    @NonNull
    public final android.widget.TextView itemAddress;
    @NonNull
    public final android.widget.TextView itemStatus;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.TextView itemTotalAmount;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutMyreleaseItemPtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts assume each id names a TextView and the root is a LinearLayout; any other
        // class throws ClassCastException while constructing.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.butPayStatus = (android.widget.TextView) bindings[6];
        this.butXj = (android.widget.TextView) bindings[5];
        this.itemAddress = (android.widget.TextView) bindings[1];
        this.itemStatus = (android.widget.TextView) bindings[4];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.itemTotalAmount = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After this the root's tag is null, so passing the same view to the static bind again
        // throws.
        this.rootLayout.setTag(null);
        // Associates the binding with the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices since 0x1 is the only bit defined.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later, not immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a binding pass is still due.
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
            // The copy and the reset share one lock with invalidateAll, so an invalidation
            // arriving after the reset survives to the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, and the value is not kept.
        return true;
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters; with true, the new
        // view is added to it.
        return DataBindingUtil.<LayoutMyreleaseItemPtBinding>inflate(inflater, com.garsaria.prl_app.R.layout.layout_myrelease_item_pt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not resolved, and the detached view
        // goes through the tag check in bind.
        return bind(inflater.inflate(com.garsaria.prl_app.R.layout.layout_myrelease_item_pt, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemPtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals without throwing and reaches the throw below, whose message then
        // shows "null".
        if (!"layout/layout_myrelease_item_pt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyreleaseItemPtBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
