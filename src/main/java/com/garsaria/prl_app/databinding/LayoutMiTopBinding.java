/*
 * Wraps an inflated layout_mi_top view tree and exposes its twelve id'd children as typed final
 * fields, so callers reach them without repeated findViewById calls. The static inflate overloads
 * either go through DataBindingUtil or inflate a detached view and hand it to bind, which rejects
 * any root lacking the expected tag. The constructor walks the tree once with mapBindings and gets
 * a 13-slot array, with the root in slot 0 and slots 1 to 12 following sViewsWithIds. A single
 * dirty bit in mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings
 * and executeBindings, and no fields or variables are observed.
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

public class LayoutMiTopBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_contetn, 1);
        sViewsWithIds.put(R.id.item_Icon, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.item_youke, 4);
        sViewsWithIds.put(R.id.layout_vip, 5);
        sViewsWithIds.put(R.id.vip_Icon, 6);
        sViewsWithIds.put(R.id.memberLabel, 7);
        sViewsWithIds.put(R.id.item_hyd, 8);
        sViewsWithIds.put(R.id.item_zx, 9);
        sViewsWithIds.put(R.id.item_versionName, 10);
        sViewsWithIds.put(R.id.ib_inviteCode, 11);
        sViewsWithIds.put(R.id.ib_fz, 12);
    }
    /**
     * Starts at -1L with every bit set, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll; only bit 0x1 is ever set afterwards.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView ibFz;
    @NonNull
    public final android.widget.TextView ibInviteCode;
    @NonNull
    public final android.widget.TextView itemHyd;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemIcon;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.widget.TextView itemVersionName;
    @NonNull
    public final android.widget.TextView itemYouke;
    @NonNull
    public final android.widget.TextView itemZx;
    @NonNull
    public final android.widget.LinearLayout layoutContetn;
    @NonNull
    public final android.widget.LinearLayout layoutVip;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView memberLabel;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView vipIcon;

    public LayoutMiTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the tagged root and indices 1 to 12 come from the id map; each cast below
        // assumes the view at that id has the listed class, and a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ibFz = (android.widget.TextView) bindings[12];
        this.ibInviteCode = (android.widget.TextView) bindings[11];
        this.itemHyd = (android.widget.TextView) bindings[8];
        this.itemIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.itemName = (android.widget.TextView) bindings[3];
        this.itemVersionName = (android.widget.TextView) bindings[10];
        this.itemYouke = (android.widget.TextView) bindings[4];
        this.itemZx = (android.widget.TextView) bindings[9];
        this.layoutContetn = (android.widget.LinearLayout) bindings[1];
        this.layoutVip = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has used it; the static bind on this
        // same view would then fail its tag check, because null never equals the expected string.
        this.rootLayout.setTag(null);
        this.memberLabel = (android.widget.TextView) bindings[7];
        this.vipIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag this class defines; the
                // initial -1L collapses to 1 here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inline, so no view is
        // touched within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1L and the 0x1 set by invalidateAll
            // report pending work.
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
            // Snapshot and clear happen under the same lock invalidateAll uses, so an invalidation
            // arriving after this point keeps its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every change notification falls through to false,
        // which tells the base class not to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and keeps no reference to the value.
        return true;
    }
    @NonNull
    public static LayoutMiTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which may be null, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, adding the new view to it only when
        // attachToRoot is true, and returns the binding for that view.
        return DataBindingUtil.<LayoutMiTopBinding>inflate(inflater, com.garsaria.prl_app.R.layout.layout_mi_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMiTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root element's layout_
        // attributes are not applied and the view comes back detached; it then goes through the
        // tag check in bind.
        return bind(inflater.inflate(com.garsaria.prl_app.R.layout.layout_mi_top, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMiTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMiTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of layout_mi_top must carry exactly this tag; a view from another layout, or
        // one with no tag (getTag() returns null and the message ends in "null"), throws here
        // before any cast.
        if (!"layout/layout_mi_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMiTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
