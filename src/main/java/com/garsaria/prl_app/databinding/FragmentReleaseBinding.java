/*
 * Binds the fragment_release layout's views to typed fields: the TextView tishi, the
 * SegmentControlInterior controlInterior and the ViewPager viewPager, along with a LinearLayout in
 * slot 0. Callers get an instance in one of two ways. The static inflate methods build the view
 * tree and end in bind or DataBindingUtil.inflate, or bind can be called on a view that is already
 * inflated. Construction maps the views into a four-slot array, assigns the fields, stores the
 * binding on the root and marks it dirty. No variables or observed fields feed the views, so
 * mDirtyFlags only records whether executeBindings has run since the last invalidateAll.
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

public class FragmentReleaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The three ids take slots 1 to 3 in the order of the static block, and slot 0 is left for the
     * LinearLayout in mboundView0.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tishi, 1);
        sViewsWithIds.put(R.id.control_interior, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final com.garsaria.prl_app.widget.SegmentControlInterior controlInterior;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tishi;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public FragmentReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 plus the ids at 1, 2 and 3; the fields below read them in alphabetical
        // field order rather than slot order, so each index must match the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.controlInterior = (com.garsaria.prl_app.widget.SegmentControlInterior) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on this LinearLayout after mapping.
        this.mboundView0.setTag(null);
        this.tishi = (android.widget.TextView) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Lowers mDirtyFlags from its all-ones initial value to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means the flags are non-zero: true after construction or invalidateAll, and
            // false once executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns true; the value is discarded because the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Sets the flags to 0 under the lock; the copy drives no view updates in this class.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, and then binds, so the tag
        // check in bind applies.
        return bind(inflater.inflate(R.layout.fragment_release, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent, the attach flag and the component to DataBindingUtil.inflate, which
        // inflates fragment_release and returns its binding.
        return DataBindingUtil.<FragmentReleaseBinding>inflate(inflater, R.layout.fragment_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/fragment_release_0, or that has no tag, is rejected with
        // a RuntimeException that prints the tag it found.
        if (!"layout/fragment_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseBinding(bindingComponent, view);
    }
}
