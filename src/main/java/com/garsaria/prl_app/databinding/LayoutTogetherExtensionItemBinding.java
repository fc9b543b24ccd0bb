package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for layout_together_extension_item, one promotion row: its text, expected income, time
 * row and the two buttons. No variables; view references only.
 */
public class LayoutTogetherExtensionItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Adding a view needs an entry here, a matching cast in the constructor and a slot count
        // above the highest slot.
        sViewsWithIds.put(R.id.ib_title, 1);
        sViewsWithIds.put(R.id.rv_ygsy_txt, 2);
        sViewsWithIds.put(R.id.layout_time, 3);
        sViewsWithIds.put(R.id.but1, 4);
        sViewsWithIds.put(R.id.but2, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView but1;
    @NonNull
    public final android.widget.TextView but2;
    @NonNull
    public final android.widget.TextView ibTitle;
    @NonNull
    public final android.widget.LinearLayout layoutTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView rvYgsyTxt;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTogetherExtensionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 means no observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 6 covers the root in slot 0 plus the id slots up to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each index must match the slot given for that id above, and each cast must match the
        // view type in the layout; layoutTime is a LinearLayout, the rest TextViews.
        this.but1 = (android.widget.TextView) bindings[4];
        this.but2 = (android.widget.TextView) bindings[5];
        this.ibTitle = (android.widget.TextView) bindings[1];
        this.layoutTime = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.rvYgsyTxt = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the one flag so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only entry in the flag mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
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
        // With no observed fields no id can match, so a field change never triggers a rebind.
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
        // Reading and clearing under one lock means an invalidateAll that comes after this point
        // sets the flag again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static LayoutTogetherExtensionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTogetherExtensionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutTogetherExtensionItemBinding>inflate(inflater, R.layout.layout_together_extension_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTogetherExtensionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTogetherExtensionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the inflater builds no layout params, so the root's layout_
        // attributes are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.layout_together_extension_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutTogetherExtensionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTogetherExtensionItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of layout_together_extension_item carries this tag; any other view, or a null tag, throws.
        if (!"layout/layout_together_extension_item_0".equals(view.getTag())) {
            // A null tag shows as "null" in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTogetherExtensionItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
