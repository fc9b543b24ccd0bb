/*
 * Runs a two-step password reset screen. In the first step the user enters a phone number, fetches
 * an image code, requests an SMS code and submits it for checking. The presenter reads the typed
 * values through the set* methods and reports back through the get* callbacks. A successful check
 * calls nextStep, which saves the raw phone in mVerifiedPhone, locks the phone field and swaps the
 * code rows for two password rows. The second step submits the new password and, on success,
 * finishes with I_RESULT_CODE_FORGET, while text watchers keep field copies current and decide
 * whether the main button is enabled.
 */
package com.garsaria.prl_app.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.BitmapUtils;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_common.util.VerifyUtils;
import com.garsaria.lib_common.widget.AuthCodeUtils;
import com.garsaria.lib_common.widget.LoadingDialog;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityForgetPasswordBinding;
import com.garsaria.prl_app.interfaces.login.IForgetPasswordActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;
import com.garsaria.prl_app.presenter.login.PForgetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends DataBindActivity<ActivityForgetPasswordBinding> implements View.OnClickListener, IForgetPasswordActivity<NetRequestResult> {
    /**
     * Result code that finishWithResult hands back along with the phone number, so the login
     * screen can tell this return apart from its other results.
     */
    public static final int I_RESULT_CODE_FORGET = 20002;
    /**
     * Trimmed copies of the phone and image-code fields, written by MTextWatcher and read by the
     * presenter through setPhone and setImgCode.
     */
    public String mPhone;
    public String mImgCode;
    /**
     * Image-code key taken from the latest successful getImgCode response; it stays null until one
     * arrives.
     */
    public String key;
    private String image;
    private String verifyMsgCode;
    private String mPwd1;
    private String mPwd2;
    private LoadingDialog mLoadingDialog;
    /**
     * Null during the code step; nextStep sets it to the unmasked phone, and nextBtnState1 and
     * onClick branch on it to tell which step is showing.
     */
    private String mVerifiedPhone;
    /**
     * Plain launch with no extras and no request code.
     */
    public static void startUI(Activity activity) {
        activity.startActivity(new Intent().setClass(activity, ForgetPasswordActivity.class));
    }

    /**
     * Counts down on the SMS button after a code is sent; created in initView and cancelled in
     * onDestroy.
     */
    private AuthCodeUtils authCodeUtils = null;

    private PForgetPasswordActivity mPForgetPasswordActivity;
    private String mMsgCode;


    @Override
    protected void onDestroy() {
        // Cancels a running countdown first so its timeout callback cannot touch the binding of a
        // destroyed screen.
        if (authCodeUtils != null) {
            authCodeUtils.cancelCount();
            authCodeUtils = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding();
        // 60000 ms gives a 60-second countdown; when it runs out the callback relabels the SMS
        // button and re-enables it so another code can be requested.
        authCodeUtils = new AuthCodeUtils(60000L, dataBind.btnForgetCodeMsgRight, new AuthCodeUtils.TimeOutChangeMode() {
            @Override
            public void changeMode() {
                dataBind.btnForgetCodeMsgRight.setText("重新获取");
                dataBind.btnForgetCodeMsgRight.setEnabled(true);
            }
        });
        // The presenter is attached here, before any click can reach the *Cmd helpers that call
        // it.
        mPForgetPasswordActivity = new PForgetPasswordActivity();
        mPForgetPasswordActivity.attachView(this);
    }

    private void dataBinding() {
        dataBind.btnForgetCodeImg.setOnClickListener(this);
        dataBind.btnForgetCodeMsgRight.setOnClickListener(this);
        dataBind.ibForgetCodeImg.setOnClickListener(this);
        dataBind.btnForget.setOnClickListener(this);
        dataBind.etForgetPhone.addTextChangedListener(new MTextWatcher(R.id.et_forget_phone));
        dataBind.etForgetCodeImg.addTextChangedListener(new MTextWatcher(R.id.et_forget_code_img));
        dataBind.tvForgetCodeMsg.addTextChangedListener(new MTextWatcher(R.id.tv_forget_code_msg));
        dataBind.etForgetPassword1.addTextChangedListener(new MTextWatcher(R.id.et_forget_password_1));
        dataBind.etForgetPassword2.addTextChangedListener(new MTextWatcher(R.id.et_forget_password_2));
    }


    @Override
    public void showLoading() {
        // Built once and reused on later calls; it is neither cancelable nor dismissed by an
        // outside touch, so only hideLoading closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .create();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    @Override
    public String setPhone() {
        return mPhone;
    }

    @Override
    public String setImgCode() {
        return mImgCode;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public String setKey() {
        return key;
    }

    @Override
    public Map<String, Object> setForgetPwd() {
        Map<String, Object> body = new HashMap<>();
        // The numeric resource code is sent as it stands.
        body.put("resourceCode", 3);
        // Uses the saved unmasked number, because by this step the phone field and mPhone hold the
        // masked text.
        body.put("mobile", mVerifiedPhone);
        // Both codes are read straight from the views, so unlike the watcher copies they are not
        // trimmed.
        body.put("imgCode", dataBind.etForgetCodeImg.getText().toString());
        body.put("smsCode", dataBind.tvForgetCodeMsg.getText().toString());
        // Only the second password is sent; onClick has already checked that it equals the first.
        body.put("pazzword", mPwd2);
        return body;
    }

    @Override
    public Map<String, Object> setCheckMsg() {
        Map<String, Object> body = new HashMap<>();
        // Called only in the code step, while mPhone still holds the raw typed number.
        body.put("mobile", mPhone);
        body.put("code", mMsgCode);
        return body;
    }

    @Override
    public void getForgetPwd(NetRequestResult netRequestResult) {
        if (netRequestResult.isSuccess()) {
            // The unmasked phone number goes back to LogInActivity under the "phoneNumber" key.
            CommonUtils.finishWithResult(this, "phoneNumber", mVerifiedPhone, LogInActivity.class, I_RESULT_CODE_FORGET);
        } else {
            TooltipUtils.showToastS(netRequestResult.getMessage());
        }
    }

    @Override
    public void getCheckMsg(NetRequestResult netRequestResult) {
        // A passed SMS check is the only path into the password step.
        if (netRequestResult.isSuccess()) {
            nextStep();
        } else {
            TooltipUtils.showToastS(netRequestResult.getMessage());
        }
    }

    @Override
    public void getMsgCode(NetRequestResult<MsgEntity> netRequestResult) {
        if (netRequestResult.isSuccess()) {
            // The countdown starts only after the server accepts the SMS request, so a failed
            // request leaves the button usable.
            authCodeUtils.startCount();
        } else {
            TooltipUtils.showToastS(netRequestResult.getMessage());
        }
    }

    @Override
    public void refreshUi(NetRequestResult netRequestResult) {
    }

    @Override
    public void getImgCode(NetRequestResult<ImgCodeEntity> netRequestResult) {
        if (netRequestResult.isSuccess()) {
            ImgCodeEntity successData = netRequestResult.getResult().getSuccessData();
            image = successData.getImgStr();
            // The key is stored even when the image string is empty, so setKey returns it with no
            // picture shown.
            key = successData.getImgKey();
            if (!TextUtils.isEmpty(image)) {
                // The server sends the picture as base64; it is decoded to a bitmap and set as the
                // image button's background.
                dataBind.ibForgetCodeImg.setBackground(new BitmapDrawable(BitmapUtils.base64ToBitmap(image)));
                // Swaps the fetch button for the tappable image, whose clicks then request a fresh
                // image without clearing AppData.
                dataBind.btnForgetCodeImg.setVisibility(View.GONE);
                dataBind.ibForgetCodeImg.setVisibility(View.VISIBLE);
            } else {
                TooltipUtils.showToastS("图形验证码获取失败，请重新获取");
            }
        } else {
            TooltipUtils.showToastS(netRequestResult.getMessage());
        }
    }

    /**
     * One instance per field; the view id passed in picks which field copy afterTextChanged
     * updates.
     */
    class MTextWatcher implements TextWatcher {
        private int id;

        public MTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit overwrites only its own field copy, trimmed, so a value of spaces is
            // stored as an empty string.
            switch (id) {
                case R.id.et_forget_phone:
                    mPhone = s.toString().trim();
                    break;

                case R.id.et_forget_code_img:
                    mImgCode = s.toString().trim();
                    break;
                case R.id.tv_forget_code_msg:
                    mMsgCode = s.toString().trim();
                    break;
                case R.id.et_forget_password_1:
                    mPwd1 = s.toString().trim();
                    break;

                case R.id.et_forget_password_2:
                    mPwd2 = s.toString().trim();
                    break;
            }
            // Re-checked after every edit, including the programmatic setText in nextStep.
            nextBtnState1();
        }
    }

    private void nextBtnState1() {
        // Runs after every edit in any of the five fields. The button is enabled only when every
        // trimmed value the current step shows is non-empty (the passwords only once nextStep has
        // saved mVerifiedPhone). A field holding only spaces counts as empty.
        if (TextUtils.isEmpty(mPhone)
                || TextUtils.isEmpty(mImgCode)
                || TextUtils.isEmpty(mMsgCode)
                || mVerifiedPhone != null && TextUtils.isEmpty(mPwd1)
                || mVerifiedPhone != null && TextUtils.isEmpty(mPwd2)
        ) {
            dataBind.btnForget.setEnabled(false);
        } else {
            dataBind.btnForget.setEnabled(true);
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("忘记密码");
        toolbarHelper.setLeftOnClickListener(R.drawable.ic_iconfont_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_code_img:
                // Phone checks run in order: empty first, then format, and only a phone that
                // passes both reaches the request.
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                } else {
                    // Only this first fetch clears all AppData before requesting the image code.
                    AppData.INSTANCE.clearAllData();
                    getImgCodeCmd();
                }
                break;

            case R.id.ib_forget_code_img:   //获取新图片验证码
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                } else {
                    getImgCodeCmd();
                }
                break;

            case R.id.btn_forget_code_msg_right:
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                }else if (TextUtils.isEmpty(mImgCode)){
                    TooltipUtils.showToastS("请输入图形验证码");
                } else {
                    getMsgCodeCmd();
                }
                break;
            case R.id.btn_forget:
                // In the code step (no mVerifiedPhone yet) the click checks the SMS code. Then the
                // password format is checked first, then equality. Only mPwd2 is sent in
                // setForgetPwd, which is valid because the two have been proven equal here.
                if (mVerifiedPhone == null) {
                    postCheckMsgCmd();
                } else if (VerifyUtils.isLoginPwd(mPwd1)) {
                    if (mPwd1.equals(mPwd2)) {
                        postForgetPwdCmd();
                    } else {
                        TooltipUtils.showToastL("您两次输入的密码不一致");
                    }
                } else {
                    TooltipUtils.showToastL("密码请输入6-18位数字与字母的组合");
                }
                break;
        }
    }

    private void nextStep() {
        // Keep the raw number before the next line replaces the shown text with the
        // CommonUtils.maskPhone form. That setText also fires the phone watcher, so mPhone takes the
        // replaced text, while setForgetPwd sends this saved copy.
        mVerifiedPhone=dataBind.etForgetPhone.getText().toString();
        dataBind.etForgetPhone.setText(CommonUtils.maskPhone(dataBind.etForgetPhone.getText().toString()));
        // The phone field is locked so the saved mVerifiedPhone cannot drift from what is shown.
        dataBind.etForgetPhone.setEnabled(false);

        // The image-code and SMS rows, with their dividers, are hidden so only the password rows
        // remain.
        dataBind.llImg.setVisibility(View.GONE);
        dataBind.vImg.setVisibility(View.GONE);

        dataBind.llMsg.setVisibility(View.GONE);
        dataBind.vMsg.setVisibility(View.GONE);


        dataBind.llPwd1.setVisibility(View.VISIBLE);
        dataBind.vPwd1.setVisibility(View.VISIBLE);

        dataBind.llPwd2.setVisibility(View.VISIBLE);
        dataBind.vPwd2.setVisibility(View.VISIBLE);

        dataBind.btnForget.setText("完成");
        // The button stays disabled until the watchers see both passwords as non-empty.
        dataBind.btnForget.setEnabled(false);

    }

    private  void getMsgCodeCmd(){
            mPForgetPasswordActivity.getMsgCode();
    }
    private  void getImgCodeCmd(){
            mPForgetPasswordActivity.getImgCode();
    }
    private  void postForgetPwdCmd(){
        mPForgetPasswordActivity.postForgetPwd();
    }
    private  void postCheckMsgCmd(){
        // Only the SMS check shows the loading dialog from here.
        showLoading();
        mPForgetPasswordActivity.postCheckMsg();
    }
}
