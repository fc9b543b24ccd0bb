/*
 * Wraps a menu entry layout and exposes its root linear layout as a public field, together with an
 * icon drawee and a name text view. bind and every inflate overload end in the constructor. The
 * constructor maps view ids to slots, casts them into the fields and requests a rebind. With no
 * variables bound, executeBindings only resets the dirty flag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.prl_app.R;

public class LayoutMenuTebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Filled from slot 0, so this field is the same object as the root view passed to the
     * constructor.
     */
    @NonNull
    public final LinearLayout layoutMenuTeb;
    @NonNull
    public final SimpleDraweeView menuTebIcon;
    @NonNull
    public final TextView menuTebName;
    private long mDirtyFlags = -1L;

    public LayoutMenuTebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, found by its layout tag, and the icon and name at 1 and 2,
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutMenuTeb = (LinearLayout)bindings[0];
        // Once this tag is cleared, calling bind again on the same view throws, since its tag is
        // then null.
        this.layoutMenuTeb.setTag(null);
        this.menuTebIcon = (SimpleDraweeView)bindings[1];
        this.menuTebName = (TextView)bindings[2];
        this.setRootTag(root);
        // Comes last so every field is assigned before the first binding pass is requested.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){this.mDirtyFlags = 1L;}

        // The pass does not run inline; executePendingBindings can force it to run sooner.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero local fields were passed to super, so there is nothing to react to and the result is
     * always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static LayoutMenuTebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuTebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_teb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMenuTebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all and goes through bind, so the tag check below applies to
        // this path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuTebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_menu_teb, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMenuTebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuTebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view tagged "layout/layout_menu_teb_0" passes, while one tagged for
        // another layout fails with that tag shown in the message.
        if (!"layout/layout_menu_teb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutMenuTebBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_teb_icon, 1);
        sViewsWithIds.put(R.id.menu_teb_name, 2);
    }
}
