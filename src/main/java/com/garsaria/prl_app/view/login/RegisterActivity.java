/*
 * Runs a two-step phone registration screen. In the code step the user enters a phone number,
 * fetches an image captcha and then an SMS code through the PRegisterActivity presenter, and the
 * main button moves on to the password step. In the password step the passwords are checked
 * locally before the presenter posts the registration. The activity gives the presenter its inputs
 * through the set... methods and takes results in the get... callbacks. Text watchers keep trimmed
 * copies of each field, which nextBtnState1 reads together with isFiestStep and isChecked to
 * enable the main button.
 */
package com.garsaria.prl_app.view.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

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
import com.garsaria.prl_app.databinding.ActivityRegisterBinding;
import com.garsaria.prl_app.interfaces.login.IRegisterActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.presenter.login.PRegisterActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("Registered")
public class RegisterActivity extends DataBindActivity<ActivityRegisterBinding> implements View.OnClickListener, IRegisterActivity<NetRequestResult> {
    /**
     * Result code handed to CommonUtils.finishWithResult when registration succeeds.
     */
    public static final int I_RESULT_CODE = 20001;
    private boolean isChecked = false;
    /**
     * True while the code step is shown; only nextStep changes it, setting it to false, so the
     * screen never returns to the code step.
     */
    private boolean isFiestStep = true;

    private LoadingDialog mLoadingDialog;

    private PRegisterActivity mPRegisterActivity;
    public String mPhone;
    public String mImgCode;
    private String mMsgCode;
    private String mPwd1;
    private String mPwd2;
    /**
     * Captcha key from the last successful image-code response, returned by setKey; it is replaced
     * even when that response carries an empty image.
     */
    public String key;
    private String image;
    /**
     * Countdown helper for the SMS button, built in initView and started only after a successful
     * SMS request.
     */
    private AuthCodeUtils authCodeUtils = null;
    private String verifyMsgCode;


    /**
     * Plain launch with no extras, not started for a result.
     */
    public static void startUI(Activity activity) {
        activity.startActivity(new Intent().setClass(activity, RegisterActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown and drops the helper before the activity is torn down.
        if (authCodeUtils != null) {
            authCodeUtils.cancelCount();
            authCodeUtils = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("账号注册");
        toolbarHelper.setLeftOnClickListener(R.drawable.ic_iconfont_back, v -> finish());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding();
        // 60000L is the count length given to the helper along with the SMS button; the callback
        // puts the retry text back on the button and re-enables it.
        authCodeUtils = new AuthCodeUtils(60000L, dataBind.btnRegisterCodeMsgRight, () -> {
            dataBind.btnRegisterCodeMsgRight.setText("重新获取");
            dataBind.btnRegisterCodeMsgRight.setEnabled(true);
        });
        mPRegisterActivity = new PRegisterActivity();
        // Hands this activity to the presenter as its IRegisterActivity view.
        mPRegisterActivity.attachView(this);

        // Mirrors the checkbox into isChecked and recomputes the button, which matters only in the
        // password step.
        dataBind.cbRegisterProtocol.setOnCheckedChangeListener((compoundButton, b) -> {
            isChecked = b;
            nextBtnState1();
        });

        dataBind.cbRegisterProtocol.setChecked(isChecked);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshUi(NetRequestResult obj) {

    }

    private void dataBinding(){
        dataBind.btnRegisterCodeImg.setOnClickListener(this);//获取图形验证码
        dataBind.btnRegisterCodeMsgRight.setOnClickListener(this);//获取短信验证码
        dataBind.ibRegisterCodeImg.setOnClickListener(this);//刷新图形验证码
        dataBind.btnRegister.setOnClickListener(this);//注册
        dataBind.cbRegisterProtocol.setOnClickListener(this);//协议
        dataBind.tvRegisterProtocol.setOnClickListener(this);//协议
        // Each watcher carries its view id, so one class can route the text into the matching
        // field.
        dataBind.etRegisterPhone.addTextChangedListener(new MTextWatcher(R.id.et_register_phone));
        dataBind.etRegisterCodeImg.addTextChangedListener(new MTextWatcher(R.id.et_register_code_img));
        dataBind.etRegisterCodeMsg.addTextChangedListener(new MTextWatcher(R.id.et_register_code_msg));
        dataBind.etRegisterPassword1.addTextChangedListener(new MTextWatcher(R.id.et_register_password_1));
        dataBind.etRegisterPassword2.addTextChangedListener(new MTextWatcher(R.id.et_register_password_2));
    }

    @Override
    public void showLoading() {
        // Built once and reused. Touches outside it and the back key do not cancel it, so it stays
        // up until hideLoading.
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
        // The null check covers hideLoading being called before any showLoading.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String s) {
        TooltipUtils.showToastL(s);
    }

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
        public void afterTextChanged(Editable editable) {
            // For example, typing "abc123 " into the first password box stores "abc123" in mPwd1.
            switch (id) {
                case R.id.et_register_phone:
                    mPhone = editable.toString().trim();
                    break;
                case R.id.et_register_code_img:
                    mImgCode = editable.toString().trim();
                    break;
                case R.id.et_register_code_msg:
                    mMsgCode = editable.toString().trim();
                    break;
                case R.id.et_register_password_1:
                    mPwd1 = editable.toString().trim();
                    break;
                case R.id.et_register_password_2:
                    mPwd2 = editable.toString().trim();
                    break;
            }
            // Runs after every edit, so clearing any required field disables the button at once.
            nextBtnState1();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_code_img://获取图形验证码
                // The emptiness check comes before the format check, so an empty box gets its own
                // message instead of the invalid-number one.
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                } else {
                    // Only this first fetch clears AppData; the refresh path below does not.
                    AppData.INSTANCE.clearAllData();
                    getImgCodeCmd();
                }
                break;
            case R.id.ib_register_code_img://刷新图形验证码
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                } else {
                    getImgCodeCmd();
                }
                break;
            // The image code is only checked for being non-empty here; its correctness is left to
            // the server.
            case R.id.btn_register_code_msg_right://获取短信验证码
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                } else if (TextUtils.isEmpty(mImgCode)) {
                    TooltipUtils.showToastS("请输入图形验证码");
                } else {
                    getMsgCodeCmd();
                }
                break;
            case R.id.btn_register:
                // In the code step the click moves on to the password step. Validation runs only on
                // click: the button's enabled state checks emptiness, not format, so a short
                // password or mismatch is caught here and no request is sent.
                if (isFiestStep) {
                    postCheckMsgCmd();
                } else if (!VerifyUtils.isLoginPwd(mPwd1)) {
                    TooltipUtils.showToastL("密码请输入6-18位数字与字母的组合");
                } else if (!mPwd1.equals(mPwd2)) {
                    TooltipUtils.showToastL("您两次输入的密码不一致");
                } else {
                    postRegisterCmd();
                }
                break;
            // Reattaches the same listener that initView set, so isChecked and the button state
            // still follow the checkbox's change.
            case R.id.cb_register_protocol:
                dataBind.cbRegisterProtocol.setOnCheckedChangeListener((compoundButton, b) -> {
                    isChecked = b;
                    nextBtnState1();
                });
                break;
            case R.id.tv_register_protocol:
                String regMsg = "注册服务协议";
                CommonWebViewActivity.startUI(this, new String[]{regMsg,
                        CommonWebViewActivity.Constants.HOME_LRHAGREEMENT_URL});
                // The static flag is set right after the web view is launched.
                CommonWebViewActivity.setGobackTohome(true);
                break;
        }
    }

    @Override
    public Map<String, Object> setRegister() {
        Map<String, Object> map = new HashMap<>();
        // The fixed value 3 is sent as-is with every registration.
        map.put("resourceCode", 3);
        map.put("mobile", mPhone);
        // The image and SMS codes are read straight from the edit texts without trimming, unlike
        // the mImgCode and mMsgCode copies.
        map.put("imgCode", dataBind.etRegisterCodeImg.getText().toString());
        map.put("smsCode", dataBind.etRegisterCodeMsg.getText().toString());
        // onClick reaches postRegister only after mPwd1.equals(mPwd2), so mPwd2 carries the same
        // password. The invite code may be an empty string.
        map.put("pazzword", mPwd2);
        map.put("inviteCode", dataBind.inputWxYqm.getText().toString());
        return map;
    }

    @Override
    public void getRegister(NetRequestResult result) {
        if (result.isSuccess()) {
            // On success the screen closes and hands mPhone back under "phoneNumber" with
            // I_RESULT_CODE. On failure the server message is shown.
            CommonUtils.finishWithResult(RegisterActivity.this, "phoneNumber", mPhone, LogInActivity.class, I_RESULT_CODE);
        } else {
            TooltipUtils.showToastS(result.getMessage());
        }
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
    public String setKey() {
        return key;
    }

    @Override
    public Map<String, Object> setCheckMsg() {
        // Sends the phone and the trimmed SMS code.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);
        map.put("code", mMsgCode);
        return map;
    }

    @Override
    public void getCheckMsg(NetRequestResult result) {
        if (result.isSuccess()) {
            // A successful check leads to the same password step that postCheckMsgCmd opens.
            nextStep();
        } else {
            TooltipUtils.showToastS(result.getMessage());
        }
    }

    @Override
    public void getMsgCode(NetRequestResult result) {
        if (result.isSuccess()) {
            // The countdown starts only on success, so after a failure the SMS button stays
            // clickable for another try.
            authCodeUtils.startCount();
        } else {
            TooltipUtils.showToastS(result.getMessage());
        }
    }

    @Override
    public void getImgCode(NetRequestResult<ImgCodeEntity> result) {
        if (result.isSuccess()) {
            ImgCodeEntity imgCodeEntity = result.getResult().getSuccessData();
            image = imgCodeEntity.getImgStr();
            // The key is stored before the image is checked.
            key = imgCodeEntity.getImgKey();
            if (!TextUtils.isEmpty(image)) {
                // Decodes the base64 string into a bitmap for the refresh button, then swaps the
                // fetch button for it so later taps go to the refresh path.
                dataBind.ibRegisterCodeImg.setBackground(new BitmapDrawable(BitmapUtils.base64ToBitmap(image)));
                dataBind.btnRegisterCodeImg.setVisibility(View.GONE);
                dataBind.ibRegisterCodeImg.setVisibility(View.VISIBLE);
            } else {
                TooltipUtils.showToastS("图形验证码获取失败，请重新获取");
            }
        } else {
            TooltipUtils.showToastS(result.getMessage());
        }
    }

    private void nextStep() {
        dataBind.llImg.setVisibility(View.GONE);
        dataBind.vImg.setVisibility(View.GONE);
        dataBind.llMsg.setVisibility(View.GONE);
        dataBind.vMsg.setVisibility(View.GONE);

        // Locks the phone box, so mPhone keeps the number used in the code step.
        dataBind.etRegisterPhone.setEnabled(false);
        dataBind.llPwd1.setVisibility(View.VISIBLE);
        dataBind.vPwd1.setVisibility(View.VISIBLE);
        dataBind.llPwd2.setVisibility(View.VISIBLE);
        dataBind.vPwd2.setVisibility(View.VISIBLE);
        dataBind.llCb.setVisibility(View.VISIBLE);
        dataBind.btnRegister.setText("完成");
        // Starts disabled; nextBtnState1 enables it once both passwords are filled and the box is
        // checked.
        dataBind.btnRegister.setEnabled(false);
        // From here onClick sends main-button taps to password validation and not back to this
        // method.
        isFiestStep = false;
    }

    private void nextBtnState1() {
        // In the code step the button needs the phone and both codes; in the password step it is
        // enabled only when all five fields are non-empty after trimming and the protocol box is
        // checked; an empty or null field keeps it disabled.
        if (!(TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mImgCode) || TextUtils.isEmpty(mMsgCode) || !isFiestStep && (TextUtils.isEmpty(mPwd1) || TextUtils.isEmpty(mPwd2))) && (isFiestStep || isChecked)) {
            // Example: in the password step, with phone and both codes set and both passwords
            // "abc123", the button is enabled only while isChecked is true.
            dataBind.btnRegister.setEnabled(true);
        } else {
            dataBind.btnRegister.setEnabled(false);
        }
    }

    private void getMsgCodeCmd() {
        mPRegisterActivity.getMsgCode();
    }

    private void getImgCodeCmd() {
        mPRegisterActivity.getImgCode();
    }

    private void postRegisterCmd() {
        mPRegisterActivity.postRegister();
    }

    private void postCheckMsgCmd() {
        // Moves to the password step directly, with no presenter call.
        nextStep();
    }
}
