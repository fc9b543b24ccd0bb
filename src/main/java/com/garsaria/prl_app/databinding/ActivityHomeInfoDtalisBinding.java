package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_home_info_dtalis, the detail page of one published item: banner-ad
 * container, title, content, image list, declaration text and the action bar (complain, copy
 * link, favourite, call, share, claim). No variables; view references only.
 */
public class ActivityHomeInfoDtalisBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout has no include tags, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_contnet, 3);
        sViewsWithIds.put(R.id.layout_imag_list, 4);
        sViewsWithIds.put(R.id.txt_declare_content, 5);
        sViewsWithIds.put(R.id.ib_complain, 6);
        sViewsWithIds.put(R.id.item_ctrl_c_link, 7);
        sViewsWithIds.put(R.id.item_sc, 8);
        sViewsWithIds.put(R.id.item_moder, 9);
        sViewsWithIds.put(R.id.ib_fx, 10);
        sViewsWithIds.put(R.id.ib_lqpb, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout bannerContainer;
    @NonNull
    public final android.widget.TextView ibComplain;
    @NonNull
    public final android.widget.TextView ibFx;
    @NonNull
    public final android.widget.TextView ibLqpb;
    @NonNull
    public final android.widget.TextView itemContnet;
    @NonNull
    public final android.widget.TextView itemCtrlCLink;
    @NonNull
    public final android.widget.TextView itemModer;
    @NonNull
    public final android.widget.TextView itemSc;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.LinearLayout layoutImagList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtDeclareContent;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super is the number of observed local fields; this layout observes none, so
     * onFieldChange has no cases.
     */
    public ActivityHomeInfoDtalisBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 12 covers the root in slot 0 plus the id slots up to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each index must equal the slot given to that id in the static block; if a slot moves
        // there but not here, the cast either throws ClassCastException or quietly hands out
        // another TextView.
        this.bannerContainer = (android.widget.FrameLayout) bindings[1];
        this.ibComplain = (android.widget.TextView) bindings[6];
        this.ibFx = (android.widget.TextView) bindings[10];
        this.ibLqpb = (android.widget.TextView) bindings[11];
        this.itemContnet = (android.widget.TextView) bindings[3];
        this.itemCtrlCLink = (android.widget.TextView) bindings[7];
        this.itemModer = (android.widget.TextView) bindings[9];
        this.itemSc = (android.widget.TextView) bindings[8];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.layoutImagList = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.txtDeclareContent = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Runs last, after every field is set; it marks the binding dirty and asks for a pass that
        // will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 maps to no expression; it only records that a bind pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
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
        // Empty because no field is observed, so every change is reported as not handled and never
        // triggers a rebind.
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
        // Same monitor as invalidateAll, so a flag set during the pass is either taken here or
        // left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityHomeInfoDtalisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeInfoDtalisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends its layout params; either way the binding wraps
        // the inflated layout.
        return android.databinding.DataBindingUtil.<ActivityHomeInfoDtalisBinding>inflate(inflater, R.layout.activity_home_info_dtalis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeInfoDtalisBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeInfoDtalisBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout params stay unapplied until it is
        // added to a parent.
        return bind(inflater.inflate(R.layout.activity_home_info_dtalis, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeInfoDtalisBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeInfoDtalisBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_home_info_dtalis carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_home_info_dtalis_0".equals(view.getTag())) {
            // A null tag shows as "null" in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeInfoDtalisBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
