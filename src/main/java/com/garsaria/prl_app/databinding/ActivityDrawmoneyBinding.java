/*
 * Binds the views of activity_drawmoney to typed fields: a declaration TextView, an amount
 * EditText, an amount TextView and a submit TextView. The constructor has mapBindings fill five
 * slots, with the id table filling slots 1 to 4 and slot 0 holding the root LinearLayout found by
 * its tag, then casts each slot into a final field. There are no variables or observed fields, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and read one dirty flag.
 * All the static factories converge on the constructor, and bind rejects any root that lacks this
 * layout's tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.prl_app.R;

public class ActivityDrawmoneyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for the four views that have ids; the root is found by tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView butTj;
    @NonNull
    public final TextView declareContent;
    @NonNull
    public final EditText inputJe;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDrawAmount;
    // Invalidate flag for onRebind.
    private long mDirtyFlags = -1;

    static {
        // Runs once per class load; inputJe must stay at slot 2 to match the EditText cast in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.declareContent, 1);
        viewsWithIds.put(R.id.input_je, 2);
        viewsWithIds.put(R.id.tv_drawAmount, 3);
        viewsWithIds.put(R.id.but_tj, 4);
    }

    public ActivityDrawmoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 5 gives slots 0 to 4, one for the root and one per table entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.butTj = (TextView) bindings[ 4 ];
        this.declareContent = (TextView) bindings[ 1 ];
        this.inputJe = (EditText) bindings[ 2 ];
        this.rootLayout = (LinearLayout) bindings[ 0 ];
        // Drops the lookup tag from the root once the root has been found.
        this.rootLayout.setTag(null);
        this.tvDrawAmount = (TextView) bindings[ 3 ];
        setRootTag(root);
        // Starts dirty with a rebind requested, so a new binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; the value itself carries no per-view meaning here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flags, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can make the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports every variable id as handled while storing nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen atomically under the lock, and the reset is what ends the
            // pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityDrawmoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDrawmoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_drawmoney and returns this binding type for
        // it.
        return DataBindingUtil.<ActivityDrawmoneyBinding>inflate(inflater, R.layout.activity_drawmoney, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDrawmoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDrawmoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the result still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_drawmoney, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDrawmoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDrawmoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout lack this tag and trigger a RuntimeException that reports
        // the tag they carry.
        if (!"layout/activity_drawmoney_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawmoneyBinding(bindingComponent, view);
    }
}
