/*
 * Binds the complaint form in activity_complain to typed fields: a phone EditText, a code
 * TextView, a content EditText and a submit TextView. The constructor calls mapBindings with a
 * five-slot array, in which the id table fills slots 1 to 4 and slot 0 holds the root LinearLayout
 * found by its tag. The binding has no variables or observed fields, so invalidateAll,
 * executeBindings and hasPendingBindings only set and clear a flag. The static inflate overloads
 * either go through DataBindingUtil or inflate and call bind, which rejects a view without this
 * layout's root tag.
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

public class ActivityComplainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table; slot 0 is left out because the root is located through its tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView butSubmid;
    @NonNull
    public final EditText complainContent;
    @NonNull
    public final EditText complainantPhone;
    @NonNull
    public final TextView infoComplainCode;
    @NonNull
    private final LinearLayout rootLayout;
    // Invalidate flag for onRebind.
    private long mDirtyFlags = -1;

    static {
        // The slot numbers here must agree with the casts in the constructor; for example
        // complainContent sits in slot 3 and is cast to EditText.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.complainantPhone, 1);
        viewsWithIds.put(R.id.infoComplainCode, 2);
        viewsWithIds.put(R.id.complainContent, 3);
        viewsWithIds.put(R.id.but_submid, 4);
    }

    public ActivityComplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size, so slots 0 to 4 are filled: the root plus the four entries from the
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.butSubmid = (TextView) bindings[ 4 ];
        this.complainContent = (EditText) bindings[ 3 ];
        this.complainantPhone = (EditText) bindings[ 1 ];
        this.infoComplainCode = (TextView) bindings[ 2 ];
        this.rootLayout = (LinearLayout) bindings[ 0 ];
        // The lookup tag on the root is no longer needed once found, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the binding reports pending work until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for "everything", since no individual variable is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id without storing the value.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside one lock keeps an invalidateAll from another
            // thread between the read and the reset from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is delegated to DataBindingUtil, which builds this binding class for
        // R.layout.activity_complain.
        return DataBindingUtil.<ActivityComplainBinding>inflate(inflater, R.layout.activity_complain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach here, so the caller must add the returned root to a view
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_complain, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not inflated from activity_complain lacks this tag and causes a RuntimeException
        // naming the tag it had.
        if (!"layout/activity_complain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainBinding(bindingComponent, view);
    }
}
