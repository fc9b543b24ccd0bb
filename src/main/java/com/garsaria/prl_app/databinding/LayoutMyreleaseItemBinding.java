/*
 * Binds a layout_myrelease_item view tree to seven typed TextView fields plus the private root
 * LinearLayout, found in a single pass rather than by repeated lookups. The inflate overloads
 * either go through DataBindingUtil or inflate a detached view and pass it to bind, which checks
 * the root's tag before calling the constructor. The constructor fills an 8-slot array from
 * mapBindings, with the root in slot 0 and slots 1 to 7 following sViewsWithIds. It then sets one
 * dirty bit that invalidateAll, hasPendingBindings and executeBindings share under the instance
 * lock.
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

public class LayoutMyreleaseItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_area, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_totalAmount, 3);
        sViewsWithIds.put(R.id.item_redpacketCount, 4);
        sViewsWithIds.put(R.id.item_receiveCount, 5);
        sViewsWithIds.put(R.id.item_time, 6);
        sViewsWithIds.put(R.id.but_payStatus, 7);
    }
    /**
     * -1L sets all 64 bits, so the binding reads as pending from construction until the first
     * executeBindings clears it.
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
    public final android.widget.TextView itemRedpacketCount;
    @NonNull
    public final android.widget.TextView itemTime;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.TextView itemTotalAmount;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutMyreleaseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view at that id has the listed type; a view of another class in
        // the layout fails with ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.butPayStatus = (android.widget.TextView) bindings[7];
        this.itemArea = (android.widget.TextView) bindings[1];
        this.itemReceiveCount = (android.widget.TextView) bindings[5];
        this.itemRedpacketCount = (android.widget.TextView) bindings[4];
        this.itemTime = (android.widget.TextView) bindings[6];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.itemTotalAmount = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // With the tag cleared, calling the static bind again on this same root fails the tag
        // check and throws.
        this.rootLayout.setTag(null);
        // Stores the binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag; any earlier value,
                // including -1L, becomes 1.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; only this class's own bit is checked, since sIncludes is
            // null.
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
            // Taking and clearing the flags under the lock means a concurrent invalidateAll is
            // either included in this pass or left set for the next one.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: no field id is handled, so false is returned and no rebind follows
        // a field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value.
        return true;
    }
    @NonNull
    public static LayoutMyreleaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false and root is non-null, root is used only for layout parameters
        // and the new view is not added to it.
        return DataBindingUtil.<LayoutMyreleaseItemBinding>inflate(inflater, com.garsaria.prl_app.R.layout.layout_myrelease_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null, so the root's layout_ attributes are not resolved against any
        // parent; the detached view must then pass the tag check in bind.
        return bind(inflater.inflate(com.garsaria.prl_app.R.layout.layout_myrelease_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException; it
        // fails the test instead, and the RuntimeException message ends in "null".
        if (!"layout/layout_myrelease_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyreleaseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
