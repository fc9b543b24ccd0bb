package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for fragment_home: the address and publish buttons, the first menu tab, the scrolling
 * menu of the other tabs and the pager of their lists. No variables; view references only.
 */
public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_address, 1);
        sViewsWithIds.put(R.id.ib_release, 2);
        sViewsWithIds.put(R.id.tv_zxfb, 3);
        sViewsWithIds.put(R.id.rv_item_menu, 4);
        sViewsWithIds.put(R.id.vp_content, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView ibAddress;
    @NonNull
    public final android.widget.TextView ibRelease;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItemMenu;
    @NonNull
    public final android.widget.TextView tvZxfb;
    @NonNull
    public final android.support.v4.view.ViewPager vpContent;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 gives the number of observable fields. There are none here, so onFieldChange is
        // never called with a real field.
        super(bindingComponent, root, 0);
        // 6 covers the root in slot 0 plus the id slots up to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The slot numbers must match the map above. ibAddress and ibRelease take slots 1 and 2,
        // and a view of another type in the layout throws ClassCastException here.
        this.ibAddress = (android.widget.TextView) bindings[1];
        this.ibRelease = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.rvItemMenu = (android.support.v7.widget.RecyclerView) bindings[4];
        // Assigned after slot 4 because fields follow name order. tvZxfb is slot 3, matching its
        // put above.
        this.tvZxfb = (android.widget.TextView) bindings[3];
        this.vpContent = (android.support.v4.view.ViewPager) bindings[5];
        // Lets DataBindingUtil.getBinding(root) find this binding on the root view.
        setRootTag(root);
        // Dirties the single flag and schedules a pass, so hasPendingBindings is true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag there is, per the flag mapping. It is written under the lock
                // executeBindings reads and clears it under.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; this schedules the pass rather than running it now.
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
        // No local fields exist, so no case can match and every call returns false without a
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater: only when true is the inflated view added to root.
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view stays detached and the root's layout_ attributes have nothing
        // to be resolved against.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        // getDefaultComponent may be null, and that null is accepted by the overload below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_home carries this tag; any other view, or a null tag, throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
