/*
 * Binds the fragment_min layout to typed fields, so callers reach its SwipeRefreshLayout and
 * RecyclerView without looking them up. The static inflate overloads build the view tree from
 * R.layout.fragment_min and finish either in bind or in DataBindingUtil.inflate. bind checks the
 * root tag and then runs the constructor, which maps the views into a three-slot array and assigns
 * the fields. mDirtyFlags is the one piece of state that invalidateAll, hasPendingBindings and
 * executeBindings share, and each of them touches it only while holding this instance's lock.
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

public class FragmentMinBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other binding layouts, and mapBindings is given null
     * for them.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * and is read as the LinearLayout kept in mboundView0.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout layoutSwipeRefreshLayout;

    public FragmentMinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array: slot 0 plus the two slots set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on this LinearLayout once the views are mapped.
        this.mboundView0.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root view, so DataBindingUtil can find it from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned; this
        // lowers it to 1 and requests a rebind, so a new binding starts with work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only value this class writes; any non-zero value counts as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes: right after construction the value
            // is 1, so this returns true, and after executeBindings it is 0, so it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and value without storing the object; the class has no variable
     * fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step; no view field is updated from the
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached, and
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_min, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles the optional parent and the attach flag and returns the
        // typed binding.
        return DataBindingUtil.<FragmentMinBinding>inflate(inflater, R.layout.fragment_min, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal layout/fragment_min_0 exactly; a null or different tag makes equals
        // false, and the exception message shows the tag that was found.
        if (!"layout/fragment_min_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMinBinding(bindingComponent, view);
    }
}
