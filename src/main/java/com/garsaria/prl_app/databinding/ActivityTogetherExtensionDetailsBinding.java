package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_together_extension_details: banner-ad container, promotion text, its image
 * column, the declaration and the copy and claim buttons. No variables; view references only.
 */
public class ActivityTogetherExtensionDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so no nested bindings are built inside it.
        sIncludes = null;
        // Slots 1 to 6 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the index the constructor casts from; txt_content at slot 2 becomes
        // txtContent. A number changed here must match its cast below.
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.txt_content, 2);
        sViewsWithIds.put(R.id.layoutu_imag_content, 3);
        sViewsWithIds.put(R.id.txt_declare_content, 4);
        sViewsWithIds.put(R.id.txt_kbtgrw, 5);
        sViewsWithIds.put(R.id.txt_lqtl, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout bannerContainer;
    @NonNull
    public final android.widget.LinearLayout layoutuImagContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtDeclareContent;
    @NonNull
    public final android.widget.TextView txtKbtgrw;
    @NonNull
    public final android.widget.TextView txtLqtl;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTogetherExtensionDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 7 covers the root in slot 0 plus the id slots up to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bannerContainer = (android.widget.FrameLayout) bindings[1];
        // Slot 3 is layoutu_imag_content, which must be a LinearLayout; the cast throws for any
        // other container type.
        this.layoutuImagContent = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        // Slots 2, 4, 5 and 6 are all cast to TextView, so each of those ids must be a TextView or
        // a subclass of it.
        this.txtContent = (android.widget.TextView) bindings[2];
        this.txtDeclareContent = (android.widget.TextView) bindings[4];
        this.txtKbtgrw = (android.widget.TextView) bindings[5];
        this.txtLqtl = (android.widget.TextView) bindings[6];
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
    public static ActivityTogetherExtensionDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the root's layout tag and attaches the root to the
        // parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityTogetherExtensionDetailsBinding>inflate(inflater, R.layout.activity_together_extension_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTogetherExtensionDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes get no container to apply to.
        // bind then checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_together_extension_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTogetherExtensionDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherExtensionDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_together_extension_details carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_together_extension_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTogetherExtensionDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
