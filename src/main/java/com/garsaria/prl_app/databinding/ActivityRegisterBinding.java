package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_register, the two-step sign-up form of RegisterActivity: phone, image-code
 * and SMS-code rows first, then the password rows and the agreement row, with the invite-code
 * field and the register button. No variables; view references only.
 */
public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 21 are read back by index in the constructor. Inserting or moving an id here
        // means renumbering the matching casts too.
        sViewsWithIds.put(R.id.et_register_phone, 1);
        sViewsWithIds.put(R.id.ll_img, 2);
        sViewsWithIds.put(R.id.et_register_code_img, 3);
        sViewsWithIds.put(R.id.btn_register_code_img, 4);
        sViewsWithIds.put(R.id.ib_register_code_img, 5);
        sViewsWithIds.put(R.id.v_img, 6);
        sViewsWithIds.put(R.id.ll_msg, 7);
        sViewsWithIds.put(R.id.et_register_code_msg, 8);
        sViewsWithIds.put(R.id.btn_register_code_msg_right, 9);
        sViewsWithIds.put(R.id.v_msg, 10);
        sViewsWithIds.put(R.id.ll_pwd1, 11);
        sViewsWithIds.put(R.id.et_register_password_1, 12);
        sViewsWithIds.put(R.id.v_pwd1, 13);
        sViewsWithIds.put(R.id.ll_pwd2, 14);
        sViewsWithIds.put(R.id.et_register_password_2, 15);
        sViewsWithIds.put(R.id.v_pwd2, 16);
        sViewsWithIds.put(R.id.input_wx_yqm, 17);
        sViewsWithIds.put(R.id.ll_cb, 18);
        sViewsWithIds.put(R.id.cb_register_protocol, 19);
        sViewsWithIds.put(R.id.tv_register_protocol, 20);
        sViewsWithIds.put(R.id.btn_register, 21);
    }
    // views
    @NonNull
    public final android.widget.TextView btnRegister;
    @NonNull
    public final android.widget.TextView btnRegisterCodeImg;
    /**
     * The SMS-code button is a Button while the image-code one is a TextView; each cast must match
     * its layout element.
     */
    @NonNull
    public final android.widget.Button btnRegisterCodeMsgRight;
    /**
     * Held as a CheckBox, so the agreement row's element must be a CheckBox or CheckBox subclass.
     */
    @NonNull
    public final android.widget.CheckBox cbRegisterProtocol;
    @NonNull
    public final android.widget.EditText etRegisterCodeImg;
    @NonNull
    public final android.widget.EditText etRegisterCodeMsg;
    @NonNull
    public final android.widget.EditText etRegisterPassword1;
    @NonNull
    public final android.widget.EditText etRegisterPassword2;
    @NonNull
    public final android.widget.EditText etRegisterPhone;
    @NonNull
    public final android.widget.ImageView ibRegisterCodeImg;
    @NonNull
    public final android.widget.EditText inputWxYqm;
    @NonNull
    public final android.widget.LinearLayout llCb;
    @NonNull
    public final android.widget.LinearLayout llImg;
    @NonNull
    public final android.widget.LinearLayout llMsg;
    @NonNull
    public final android.widget.LinearLayout llPwd1;
    @NonNull
    public final android.widget.LinearLayout llPwd2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvRegisterProtocol;
    /**
     * Typed as plain View, so any view class in the layout under this id passes the cast.
     */
    @NonNull
    public final android.view.View vImg;
    @NonNull
    public final android.view.View vMsg;
    @NonNull
    public final android.view.View vPwd1;
    @NonNull
    public final android.view.View vPwd2;
    /**
     * All bits set until the constructor's invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 0 observed fields. The rows change only through direct calls on these views, never
        // through this binding.
        super(bindingComponent, root, 0);
        // 22 covers the root in slot 0 plus the id slots up to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Slot 21, the last entry in the id table; a larger slot would need a bigger array above.
        this.btnRegister = (android.widget.TextView) bindings[21];
        this.btnRegisterCodeImg = (android.widget.TextView) bindings[4];
        this.btnRegisterCodeMsgRight = (android.widget.Button) bindings[9];
        this.cbRegisterProtocol = (android.widget.CheckBox) bindings[19];
        this.etRegisterCodeImg = (android.widget.EditText) bindings[3];
        this.etRegisterCodeMsg = (android.widget.EditText) bindings[8];
        this.etRegisterPassword1 = (android.widget.EditText) bindings[12];
        this.etRegisterPassword2 = (android.widget.EditText) bindings[15];
        this.etRegisterPhone = (android.widget.EditText) bindings[1];
        this.ibRegisterCodeImg = (android.widget.ImageView) bindings[5];
        this.inputWxYqm = (android.widget.EditText) bindings[17];
        this.llCb = (android.widget.LinearLayout) bindings[18];
        this.llImg = (android.widget.LinearLayout) bindings[2];
        this.llMsg = (android.widget.LinearLayout) bindings[7];
        this.llPwd1 = (android.widget.LinearLayout) bindings[11];
        this.llPwd2 = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.tvRegisterProtocol = (android.widget.TextView) bindings[20];
        this.vImg = (android.view.View) bindings[6];
        this.vMsg = (android.view.View) bindings[10];
        this.vPwd1 = (android.view.View) bindings[13];
        this.vPwd2 = (android.view.View) bindings[16];
        // Records this binding on the root for lookups through DataBindingUtil, after every field
        // has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag. The pass it triggers writes nothing into the 21 views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Always returns false; with no observed fields, no change can require a rebind.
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
        // Reading and zeroing in one synchronized block stops an invalidateAll racing this pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the root's layout_ attributes wait until it is
        // attached to one.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_register carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
