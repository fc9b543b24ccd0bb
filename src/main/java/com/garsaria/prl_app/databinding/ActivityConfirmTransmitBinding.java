/*
 * Binds the views of activity_confirm_transmit to typed fields: three TextViews and an
 * OnMeasureGridView. The constructor maps a five-slot array, in which the id table places the
 * views in slots 1 to 4 and the root LinearLayout takes slot 0 through its tag. The binding has no
 * variables and no observed fields, so its dirty-flag handling only records whether a rebind is
 * pending. Every factory method ends in the constructor: the inflate overloads reach it through
 * DataBindingUtil or through bind, and bind checks the root tag before building the binding.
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
import com.garsaria.prl_app.widget.OnMeasureGridView;

public class ActivityConfirmTransmitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to its array slot; the root has no entry because it is matched by its tag at
     * slot 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView hide;
    @NonNull
    public final TextView ibNeit;
    @NonNull
    public final TextView ibQuxiao;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final OnMeasureGridView omgvContent;
    // Invalidate flag for onRebind.
    private long mDirtyFlags = -1;

    static {
        // Built once; slot 2 must stay the grid because the constructor casts it to
        // OnMeasureGridView, and a mismatch would throw ClassCastException there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hide, 1);
        viewsWithIds.put(R.id.omgv_content, 2);
        viewsWithIds.put(R.id.ib_quxiao, 3);
        viewsWithIds.put(R.id.ib_neit, 4);
    }

    public ActivityConfirmTransmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must exceed the highest slot in the table, which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.hide = (TextView) bindings[ 1 ];
        this.ibNeit = (TextView) bindings[ 4 ];
        this.ibQuxiao = (TextView) bindings[ 3 ];
        this.rootLayout = (LinearLayout) bindings[ 0 ];
        // Only the root carried a lookup tag, so only the root's tag is cleared.
        this.rootLayout.setTag(null);
        this.omgvContent = (OnMeasureGridView) bindings[ 2 ];
        // Ties this binding to the root view so later lookups on that view find it.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested; hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit covers the whole binding because there are no separate variables to
            // track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the field starts at -1, so a fresh binding is pending even
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false and no rebind is triggered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id and keeps nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting under the same lock as invalidateAll means a concurrent invalidation is
            // either seen here or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityConfirmTransmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmTransmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfirmTransmitBinding>inflate(inflater, R.layout.activity_confirm_transmit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConfirmTransmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmTransmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_confirm_transmit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConfirmTransmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmTransmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root from activity_confirm_transmit has this tag; any other view throws, and the
        // message shows its actual tag.
        if (!"layout/activity_confirm_transmit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmTransmitBinding(bindingComponent, view);
    }
}
