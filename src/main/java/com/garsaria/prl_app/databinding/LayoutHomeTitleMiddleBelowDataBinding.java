/*
 * Binds a linear-layout row holding four text views to typed public fields, so callers can reach
 * them without findViewById. The static block maps each child's view id to a slot index. The
 * constructor hands that map to mapBindings, casts each slot into its field, then marks the
 * binding dirty. The inflate overloads and bind all end in the constructor, and bind rejects any
 * view whose tag does not name this layout. No variables or observable fields are bound, so a
 * binding pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.prl_app.R;

public class LayoutHomeTitleMiddleBelowDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvClickCount;
    @NonNull
    public final TextView tvContetn;
    @NonNull
    public final TextView tvIsTop;
    @NonNull
    public final TextView tvSc;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeTitleMiddleBelowDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills a five-slot array. Slot 0 is the root, and each
        // child whose id is in sViewsWithIds goes to the slot mapped to it; for example,
        // tv_clickCount goes to slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // With the layout tag cleared, a later bind call on this same root fails the tag check,
        // because its tag is now null.
        this.mboundView0.setTag(null);
        this.tvClickCount = (TextView)bindings[3];
        this.tvContetn = (TextView)bindings[1];
        this.tvIsTop = (TextView)bindings[2];
        this.tvSc = (TextView)bindings[4];
        // Stores this binding on the root so it can be looked up from the view afterwards.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){this.mDirtyFlags = 1L;}

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from construction, or from any invalidateAll, until executeBindings has run.
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock means an invalidateAll from another thread
        // cannot be lost between the two steps.
        synchronized(this){dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_title_middle_below_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_home_title_middle_below_data, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeTitleMiddleBelowDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check, so an untagged or foreign view throws here
        // instead of producing a binding with wrong casts.
        if (!"layout/layout_home_title_middle_below_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutHomeTitleMiddleBelowDataBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array built by mapBindings; slot 0
        // stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contetn, 1);
        sViewsWithIds.put(R.id.tv_is_top, 2);
        sViewsWithIds.put(R.id.tv_clickCount, 3);
        sViewsWithIds.put(R.id.tv_sc, 4);
    }
}
