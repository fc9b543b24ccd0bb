package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_login: phone and password fields, the image-code buttons, the invite-code
 * field, the login button and the links to reset, register, WeChat sign-in and the agreement. No
 * variables; view references only.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because no included layout is bound here, so mapBindings collects only the root and the
     * id slots listed below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets one slot in the array mapBindings returns. The constructor reads the same
        // slot numbers, so renumbering here without changing the casts there hands a field the
        // wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.et_login_phone, 1);
        sViewsWithIds.put(R.id.et_login_password, 2);
        sViewsWithIds.put(R.id.btn_forget_code_img, 3);
        sViewsWithIds.put(R.id.ib_forget_code_img, 4);
        sViewsWithIds.put(R.id.input_wx_yqm, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_login_forget, 7);
        sViewsWithIds.put(R.id.tv_login_register, 8);
        sViewsWithIds.put(R.id.authlogin, 9);
        sViewsWithIds.put(R.id.tv_register_protocol, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView authlogin;
    /**
     * Named as a button but held as a TextView. The cast in the constructor must match the element
     * type in the layout, or construction throws.
     */
    @NonNull
    public final android.widget.TextView btnForgetCodeImg;
    @NonNull
    public final android.widget.TextView btnLogin;
    @NonNull
    public final android.widget.EditText etLoginPassword;
    @NonNull
    public final android.widget.EditText etLoginPhone;
    @NonNull
    public final android.widget.ImageView ibForgetCodeImg;
    @NonNull
    public final android.widget.EditText inputWxYqm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvLoginForget;
    @NonNull
    public final android.widget.TextView tvLoginRegister;
    @NonNull
    public final android.widget.TextView tvRegisterProtocol;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 0 is the number of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 11 covers the root in slot 0 plus the id slots up to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authlogin = (android.widget.TextView) bindings[9];
        this.btnForgetCodeImg = (android.widget.TextView) bindings[3];
        this.btnLogin = (android.widget.TextView) bindings[6];
        this.etLoginPassword = (android.widget.EditText) bindings[2];
        this.etLoginPhone = (android.widget.EditText) bindings[1];
        this.ibForgetCodeImg = (android.widget.ImageView) bindings[4];
        this.inputWxYqm = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.tvLoginForget = (android.widget.TextView) bindings[7];
        this.tvLoginRegister = (android.widget.TextView) bindings[8];
        this.tvRegisterProtocol = (android.widget.TextView) bindings[10];
        // Stores this binding on the root so DataBindingUtil can find it for that view later. The
        // invalidateAll call then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        // Requested only after the flag is set under the lock, so the pass it schedules finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any later invalidateAll.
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
        // With no observed fields, nothing can arrive here, and every change is reported as not
        // handled.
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
        // Read and clear under one lock. An invalidateAll that lands after this sets the flag
        // again and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id, and with attachToRoot true the
        // inflated view is added to root.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes have no parent to apply to
        // until the view is added somewhere.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_login carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
