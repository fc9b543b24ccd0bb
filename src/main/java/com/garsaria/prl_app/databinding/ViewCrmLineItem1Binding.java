package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for view_crm_line_item_1, the row that ViewLineItem_1 inflates into itself: label, right
 * field, right icon and bottom line. No variables; view references only.
 */
public class ViewCrmLineItem1Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crm_left_text, 1);
        sViewsWithIds.put(R.id.crm_right_text, 2);
        sViewsWithIds.put(R.id.crm_right_icon, 3);
        sViewsWithIds.put(R.id.crm_bottom_line, 4);
    }
    // views
    @NonNull
    public final android.view.View crmBottomLine;
    @NonNull
    public final android.widget.TextView crmLeftText;
    @NonNull
    public final android.widget.ImageView crmRightIcon;
    @NonNull
    public final android.widget.EditText crmRightText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewCrmLineItem1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 is the number of observable fields this binding tracks; with none, no listener is
        // ever registered and onFieldChange is never given an id.
        super(bindingComponent, root, 0);
        // 5 covers the root in slot 0 plus the id slots up to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // crmBottomLine is a plain View and crmRightText an EditText; each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        this.crmBottomLine = (android.view.View) bindings[4];
        this.crmLeftText = (android.widget.TextView) bindings[1];
        this.crmRightIcon = (android.widget.ImageView) bindings[3];
        this.crmRightText = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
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
        // No local field ids exist, so no case is listed and every change is ignored.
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
            // Read and cleared under the same lock as invalidateAll, so an invalidation arriving
            // mid-batch sets the flag again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ViewCrmLineItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCrmLineItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewCrmLineItem1Binding>inflate(inflater, R.layout.view_crm_line_item_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCrmLineItem1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCrmLineItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; use the
        // overload taking a parent when they matter.
        return bind(inflater.inflate(R.layout.view_crm_line_item_1, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCrmLineItem1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCrmLineItem1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of view_crm_line_item_1 carries this tag; any other view, or a null tag, throws.
        if (!"layout/view_crm_line_item_1_0".equals(view.getTag())) {
            // The message carries the tag found, which tells which layout the view really came
            // from.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCrmLineItem1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
