package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_together_extension: banner-ad container, the "unclaimed" and "claimed" tabs
 * and the refreshable list of promotions. No variables; view references only.
 */
public class ActivityTogetherExtensionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so no nested bindings are built inside it.
        sIncludes = null;
        // Slots 1 to 5 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the index the constructor casts from; banner_container at slot 1
        // becomes bannerContainer. A number changed here must match its cast below.
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.ib_uncollected, 2);
        sViewsWithIds.put(R.id.ib_have_received, 3);
        sViewsWithIds.put(R.id.layout_swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.ib_rv_contents, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout bannerContainer;
    @NonNull
    public final android.widget.TextView ibHaveReceived;
    @NonNull
    public final android.support.v7.widget.RecyclerView ibRvContents;
    @NonNull
    public final android.widget.TextView ibUncollected;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout layoutSwipeRefreshLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTogetherExtensionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 6 covers the root in slot 0 plus the id slots up to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bannerContainer = (android.widget.FrameLayout) bindings[1];
        // Slot 3 is ib_have_received and slot 2 is ib_uncollected. Both must be TextViews in the
        // layout or the cast throws.
        this.ibHaveReceived = (android.widget.TextView) bindings[3];
        this.ibRvContents = (android.support.v7.widget.RecyclerView) bindings[5];
        this.ibUncollected = (android.widget.TextView) bindings[2];
        // Slot 4 must be a SwipeRefreshLayout from the v4 support library, not another refresh
        // widget, for this cast to hold.
        this.layoutSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Sets the one dirty flag and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings clears it with, so a check never sees a
        // half-done update.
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
        // No observable fields, so a field change never triggers a rebind.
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
        // Copying and clearing happen under one lock, so an invalidateAll after the clear sets the
        // flag again and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityTogetherExtensionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the root's layout tag and attaches the root to the
        // parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityTogetherExtensionBinding>inflate(inflater, R.layout.activity_together_extension, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTogetherExtensionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes get no container to apply to.
        // bind then checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_together_extension, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTogetherExtensionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_together_extension carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_together_extension_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTogetherExtensionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
