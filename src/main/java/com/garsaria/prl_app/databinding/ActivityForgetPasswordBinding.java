package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

/**
 * Binding for activity_forget_password, the two-step reset form of ForgetPasswordActivity: the
 * phone, image-code and SMS-code rows of the first step and the two password rows that the second
 * step shows. It has no variables, so it only exposes the views.
 */
public class ActivityForgetPasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no include tags, so there are no included bindings to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow the order of the views in the layout; slot 0 is the root, found
        // by its layout tag, so it is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is the index into bindings that the constructor casts from, so changing
        // a number here means changing the matching cast below.
        sViewsWithIds.put(R.id.et_forget_phone, 1);
        sViewsWithIds.put(R.id.ll_img, 2);
        sViewsWithIds.put(R.id.et_forget_code_img, 3);
        sViewsWithIds.put(R.id.btn_forget_code_img, 4);
        sViewsWithIds.put(R.id.ib_forget_code_img, 5);
        sViewsWithIds.put(R.id.v_img, 6);
        sViewsWithIds.put(R.id.ll_msg, 7);
        sViewsWithIds.put(R.id.tv_forget_code_msg, 8);
        sViewsWithIds.put(R.id.btn_forget_code_msg_right, 9);
        sViewsWithIds.put(R.id.v_msg, 10);
        sViewsWithIds.put(R.id.ll_pwd1, 11);
        sViewsWithIds.put(R.id.et_forget_password_1, 12);
        sViewsWithIds.put(R.id.v_pwd1, 13);
        sViewsWithIds.put(R.id.ll_pwd2, 14);
        sViewsWithIds.put(R.id.et_forget_password_2, 15);
        sViewsWithIds.put(R.id.v_pwd2, 16);
        sViewsWithIds.put(R.id.btn_forget, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView btnForget;
    @NonNull
    public final android.widget.TextView btnForgetCodeImg;
    @NonNull
    public final android.widget.Button btnForgetCodeMsgRight;
    @NonNull
    public final android.widget.EditText etForgetCodeImg;
    @NonNull
    public final android.widget.EditText etForgetPassword1;
    @NonNull
    public final android.widget.EditText etForgetPassword2;
    @NonNull
    public final android.widget.EditText etForgetPhone;
    @NonNull
    public final android.widget.ImageView ibForgetCodeImg;
    @NonNull
    public final android.widget.LinearLayout llImg;
    @NonNull
    public final android.widget.LinearLayout llMsg;
    @NonNull
    public final android.widget.LinearLayout llPwd1;
    @NonNull
    public final android.widget.LinearLayout llPwd2;
    /**
     * The root LinearLayout is kept private, and callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is an EditText despite its name, and it is where the SMS code is entered.
     */
    @NonNull
    public final android.widget.EditText tvForgetCodeMsg;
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

    /**
     * The 0 is the count of observed local fields, and this layout observes none.
     */
    public ActivityForgetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 18 covers the root in slot 0 plus the id slots up to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout at that slot, or a ClassCastException
        // is thrown here.
        this.btnForget = (android.widget.TextView) bindings[17];
        this.btnForgetCodeImg = (android.widget.TextView) bindings[4];
        this.btnForgetCodeMsgRight = (android.widget.Button) bindings[9];
        this.etForgetCodeImg = (android.widget.EditText) bindings[3];
        this.etForgetPassword1 = (android.widget.EditText) bindings[12];
        this.etForgetPassword2 = (android.widget.EditText) bindings[15];
        this.etForgetPhone = (android.widget.EditText) bindings[1];
        this.ibForgetCodeImg = (android.widget.ImageView) bindings[5];
        this.llImg = (android.widget.LinearLayout) bindings[2];
        this.llMsg = (android.widget.LinearLayout) bindings[7];
        this.llPwd1 = (android.widget.LinearLayout) bindings[11];
        this.llPwd2 = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this binding; the binding itself is kept
        // under the root tag set below.
        this.mboundView0.setTag(null);
        this.tvForgetCodeMsg = (android.widget.EditText) bindings[8];
        this.vImg = (android.view.View) bindings[6];
        this.vMsg = (android.view.View) bindings[10];
        this.vPwd1 = (android.view.View) bindings[13];
        this.vPwd2 = (android.view.View) bindings[16];
        setRootTag(root);
        // This comes last, after every field is assigned, so the rebind it requests finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, since executeBindings takes the same lock to read and
        // clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings clears the flags.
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
        // No field is observed, so every change returns false and causes no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil returns the binding for this layout id. With attachToRoot
        // the view is also added to root.
        return android.databinding.DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // params for any container.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_forget_password carries this tag; any other view, or a null tag, throws.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
