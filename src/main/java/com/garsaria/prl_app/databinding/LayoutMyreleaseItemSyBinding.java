/*
 * Exposes the seven id'd children of a layout_myrelease_item_sy view tree, six TextViews and one
 * SimpleDraweeView, as typed fields alongside a private root LinearLayout. The inflate overloads
 * build the tree through DataBindingUtil or inflate it detached and pass it to bind, where the
 * root tag is checked before the constructor runs. The constructor takes an 8-slot array from
 * mapBindings, with the root at 0 and the ids at 1 to 7 per sViewsWithIds. It then sets the single
 * dirty bit that invalidateAll, hasPendingBindings and executeBindings guard with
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

public class LayoutMyreleaseItemSyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_address, 1);
        sViewsWithIds.put(R.id.item_imag, 2);
        sViewsWithIds.put(R.id.item_totalAmount, 3);
        sViewsWithIds.put(R.id.item_receiveCount, 4);
        sViewsWithIds.put(R.id.item_status, 5);
        sViewsWithIds.put(R.id.but_xj, 6);
        sViewsWithIds.put(R.id.but_payStatus, 7);
    }
    /**
     * Begins as -1L with every bit set, so work is reported as pending from the start.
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
    public final com.facebook.drawee.view.SimpleDraweeView itemImag;
    @NonNull
    public final android.widget.TextView itemReceiveCount;
    @NonNull
    public final android.widget.TextView itemStatus;
    @NonNull
    public final android.widget.TextView itemTotalAmount;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutMyreleaseItemSyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 2 is cast to SimpleDraweeView and the others to TextView or LinearLayout; a view of
        // a different class at any id throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.butPayStatus = (android.widget.TextView) bindings[7];
        this.butXj = (android.widget.TextView) bindings[6];
        this.itemAddress = (android.widget.TextView) bindings[1];
        this.itemImag = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.itemReceiveCount = (android.widget.TextView) bindings[4];
        this.itemStatus = (android.widget.TextView) bindings[5];
        this.itemTotalAmount = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once cleared, the root no longer carries the layout tag, so the static bind on the same
        // view would throw.
        this.rootLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, because only bit 0x1 exists; the initial -1L becomes 1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1L and 1 are nonzero and count as pending; only 0 means nothing is due.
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
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // lost: it either comes before the snapshot or leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every notification returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted with true, and the value is dropped.
        return true;
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_myrelease_item_sy under root, attaching the new view
        // only when attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<LayoutMyreleaseItemSyBinding>inflate(inflater, com.garsaria.prl_app.R.layout.layout_myrelease_item_sy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the layout_ attributes on the root are not applied,
        // and bind then checks the tag.
        return bind(inflater.inflate(com.garsaria.prl_app.R.layout.layout_myrelease_item_sy, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMyreleaseItemSyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing tag stops here with a RuntimeException whose message includes the tag
        // found, before any cast can fail.
        if (!"layout/layout_myrelease_item_sy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyreleaseItemSyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
