/*
 * Binds the views of activity_common_webview to typed fields. The constructor passes the root to
 * mapBindings, which fills a four-slot array: the content frame and the loading indicator are
 * found by id, and the root and tool bar by their tags. Each slot is then cast into a final field.
 * The binding holds no variables or observed fields, so its dirty-flag cycle (set by
 * invalidateAll, cleared by executeBindings, reported by hasPendingBindings) binds nothing. Every
 * static inflate and bind path ends in the constructor, and bind first checks the root tag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garsaria.prl_app.R;

public class ActivityCommonWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are absent because the root and
     * the tool bar are located through their tags instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final View ibLoadingProgressIndicator;
    @NonNull
    public final FrameLayout layoutWebviewContents;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout navToolBar;
    // Invalidate flag for onRebind.
    private long mDirtyFlags = -1;

    static {
        // Filled once when the class loads; each slot number must match the cast in the
        // constructor, e.g. slot 3 becomes the View for the loading indicator.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_webview_contents, 2);
        viewsWithIds.put(R.id.ib_loadingProgressIndicator, 3);
    }

    public ActivityCommonWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count, so indexes 0 through 3 are the only valid ones in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.ibLoadingProgressIndicator = (View) bindings[ 3 ];
        this.layoutWebviewContents = (FrameLayout) bindings[ 2 ];
        this.rootLayout = (LinearLayout) bindings[ 0 ];
        // The tag was only needed to find this view, so it is cleared here; the tool bar gets the
        // same treatment below.
        this.rootLayout.setTag(null);
        this.navToolBar = (LinearLayout) bindings[ 1 ];
        this.navToolBar.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing finer is tracked; the starting value of -1 also
            // counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no observed fields, no change ever sets a dirty bit, hence false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing, so every variable looks accepted to the caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock in one step; zeroing is what makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommonWebviewBinding>inflate(inflater, R.layout.activity_common_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_common_webview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommonWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_common_webview carries this tag; a view from another layout,
        // or one whose tag was replaced, throws, and the message includes the tag that was found.
        if (!"layout/activity_common_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonWebviewBinding(bindingComponent, view);
    }
}
