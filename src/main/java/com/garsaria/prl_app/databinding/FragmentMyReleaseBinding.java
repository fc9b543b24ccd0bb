/*
 * Gives typed access to the views of the fragment_my_release layout: a LinearLayout, a
 * SwipeRefreshLayout and the RecyclerView rvReleaseContent. Each public inflate overload creates
 * the view tree from R.layout.fragment_my_release. It reaches the constructor either through bind,
 * which first checks the root tag, or through DataBindingUtil.inflate. The constructor fills the
 * fields from the array that mapBindings returns, then calls invalidateAll, so a new instance
 * starts with a rebind pending. This instance's lock guards mDirtyFlags wherever it is read or
 * written.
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

public class FragmentMyReleaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Keys are view ids and values are array slots: 1 for the refresh layout and 2 for the list,
     * while slot 0 goes to the LinearLayout in mboundView0.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_release_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReleaseContent;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout layoutSwipeRefreshLayout;

    public FragmentMyReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, index 0 plus the two ids from the static block; each cast below throws
        // ClassCastException if the layout has a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done, the plain tag of this LinearLayout is set to null.
        this.mboundView0.setTag(null);
        this.rvReleaseContent = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is ever written here, and any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A locked read of the flags: 1 right after construction or invalidateAll gives true,
            // and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables, so every id and value is reported as accepted and then
     * dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a concurrent hasPendingBindings sees
            // either the old flags or 0; no view is updated from the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentMyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then handed to bind with the
        // caller's component, which may be null.
        return bind(inflater.inflate(R.layout.fragment_my_release, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles the parent and the attach flag and returns the binding
        // for the inflated view.
        return DataBindingUtil.<FragmentMyReleaseBinding>inflate(inflater, R.layout.fragment_my_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/fragment_my_release_0; any other value, null
        // included, throws with the found tag in the message before the constructor runs.
        if (!"layout/fragment_my_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyReleaseBinding(bindingComponent, view);
    }
}
