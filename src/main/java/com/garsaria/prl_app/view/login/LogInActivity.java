/*
 * Runs a phone-and-password login screen. Text watchers copy the trimmed phone and password into
 * fields and enable the login button only while both are non-empty. Login and image-code requests
 * are handed to a presenter attached in initView, and refreshUi and getImgCode handle the results.
 * Register and forgot-password screens are opened for a result, and the phone number they return
 * is written back into the form with the password cleared. What the back press does depends on
 * whether a login token is stored in AppData.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.BitmapUtils;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtil;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_common.util.VerifyUtils;
import com.garsaria.lib_common.widget.LoadingDialog;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityLoginBinding;
import com.garsaria.prl_app.interfaces.login.ILoginActivity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.LoginEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;
import com.garsaria.prl_app.presenter.login.PLoginActivity;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.wxutils.WXLoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 登录界面
 */
@Route(name = "登录页面", path = "/login/loginActivity")
public class LogInActivity extends DataBindActivity<ActivityLoginBinding> implements View.OnClickListener, ILoginActivity<NetRequestResult<LoginEntity>> {
    /**
     * Request codes that let onActivityResult tell a return from registration (10001) apart from
     * one from password reset (10002).
     */
    public static final int I_REQUEST_CODE1 = 10001;
    public static final int I_REQUEST_CODE2 = 10002;

    /**
     * Built the first time showLoading runs and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    private PLoginActivity pLoginActivity;
    /**
     * Trimmed contents of the two input fields, set by MTextWatcher and by onActivityResult; null
     * until the field is first edited or filled.
     */
    private String mPhone, mPwd;
    private String image;
    /**
     * Key from the most recent successful image-code response; it is overwritten even when the
     * image string is empty.
     */
    public String key;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
      toolbarHelper.setToolbarBackIcon(R.drawable.ic_close_black);
      toolbarHelper.setTitle("登录");
      toolbarHelper.setTitleColor(getResources().getColor(R.color.color_white_ffffff));
      // The navigation icon goes through onBackPressed, so the same token check applies as for the
      // hardware back key.
      toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    public static void startUI(Activity activity) {
        activity.startActivity(new Intent().setClass(activity, LogInActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding();
        // The presenter is created and attached here, before any click handler can call into it.
        pLoginActivity = new PLoginActivity();
        pLoginActivity.attachView(this);

    }

    private void dataBinding() {
        dataBind.btnForgetCodeImg.setOnClickListener(this);
        dataBind.tvRegisterProtocol.setOnClickListener(this);
        dataBind.ibForgetCodeImg.setOnClickListener(this);
        dataBind.tvLoginForget.setOnClickListener(this);
        dataBind.tvLoginRegister.setOnClickListener(this);
        dataBind.authlogin.setOnClickListener(this);
        dataBind.btnLogin.setOnClickListener(this);
        // Each watcher carries the id of its field, so one class can serve both inputs.
        dataBind.etLoginPhone.addTextChangedListener(new MTextWatcher(R.id.et_login_phone));
        dataBind.etLoginPassword.addTextChangedListener(new MTextWatcher(R.id.et_login_password));
    }

    @Override
    public void showLoading() {
        // Built only once; with both cancel options off, the user cannot dismiss it by touching
        // outside or pressing back.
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
        // The null check covers hideLoading being called before showLoading ever ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String errMsg) {
        TooltipUtils.showToastL(errMsg);
    }


    @Override
    public void refreshUi(NetRequestResult<LoginEntity> result) {
        if (result.isSuccess()) { //登录成功
            // The token and the phone used to log in are stored before any navigation happens.
            String token = result.getResult().getSuccessData().getToken();
            AppData.INSTANCE.setLoginToken(token);
            AppData.INSTANCE.setLoginName(mPhone);
            // The same fixed client version string is stored on every successful login.
            AppData.INSTANCE.setClientVersion("209");
            // More than one activity on the stack means login was opened over another screen, so
            // finishing returns there; otherwise this is the only screen and MainActivity is
            // started in its place.
            if (App.getInstance().activityStackSize() > 1) {
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } else {
            // On failure the server's message appears in a dialog with a single OK button.
            TooltipUtil.showDialog(this, "提示", result.getResult().getFailData()
                    .getMsg(), null, null, getString(R.string.dialog_btn_ok), "", true, true);
        }
    }

    @Override
    public void getCheckMsg(NetRequestResult result) {

    }

    @Override
    public Map<String, Object> setParameter() {
        // Request parameters for password login; openId is left empty, and the credentials are the
        // trimmed field values.
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", mPhone);
        map.put("openId", "");
        map.put("passWord", mPwd);
        return map;
    }

    /**
     * 获取图形验证码
     */
    @Override
    public void getImgCode(NetRequestResult<ImgCodeEntity> result) {
        if (result.isSuccess()) {
            ImgCodeEntity successData = result.getResult().getSuccessData();
            // The image arrives as a Base64 string, which BitmapUtils decodes for the image
            // button's background.
            image = successData.getImgStr();
            key = successData.getImgKey();
            if (!TextUtils.isEmpty(image)) {
                dataBind.ibForgetCodeImg.setBackground(new BitmapDrawable(BitmapUtils.base64ToBitmap(image)));
                // After the first image loads, the text button is hidden and the image button
                // takes its place; tapping the image asks for a new code.
                dataBind.btnForgetCodeImg.setVisibility(View.GONE);
                dataBind.ibForgetCodeImg.setVisibility(View.VISIBLE);
            } else {
                TooltipUtils.showToastS("图形验证码获取失败，请重新获取");
            }
        } else {
            // When the request itself fails, the top-level result message is shown instead of the
            // response data.
            TooltipUtils.showToastS(result.getMessage());
        }
    }

    @Override
    public void getMsgCode(NetRequestResult<MsgEntity> result) {
    }

    class MTextWatcher implements TextWatcher {
        private int id;

        public MTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The field's id decides which of the two fields the trimmed text updates.
            switch (id) {
                case R.id.et_login_phone:
                    mPhone = editable.toString().trim();
                    break;
                case R.id.et_login_password:
                    mPwd = editable.toString().trim();
                    break;
            }
            // Runs after every edit of either field, so the button state always matches both
            // current values.
            nextBtnState();
        }
    }

    private void nextBtnState() {
        // For example, a filled phone and a password of three spaces trims to "", so the button
        // stays disabled.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mPwd)) {
            dataBind.btnLogin.setEnabled(true);
        } else {
            dataBind.btnLogin.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authlogin://微信登录
                // The invite code typed on this screen is stored before the WeChat login begins.
                AppData.INSTANCE.setWXYQNData(dataBind.inputWxYqm.getText().toString());
                WXLoginUtils.WXLogIn(this);
                break;
            case R.id.btn_forget_code_img:///验证码
                // The phone must be present and valid before an image code is requested; either
                // failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                    return;
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                    return;
                }
                //获取验证码前清空本地数据
                AppData.INSTANCE.clearAllData();
                getImgCodeCmd();
                break;
            case R.id.ib_forget_code_img:///验证码
                if (TextUtils.isEmpty(mPhone)) {
                    TooltipUtils.showToastS("请输入您的手机号码");
                    return;
                } else if (!VerifyUtils.isValidMobileNo(mPhone)) {
                    TooltipUtils.showToastS("您输入的手机号码不合法");
                    return;
                }
                // Unlike the first request above, a refresh through the image button does not
                // clear AppData.
                getImgCodeCmd();
                break;
            case R.id.tv_login_forget:  ///忘记密码
                // Both helper screens are launched for a result so onActivityResult can refill the
                // phone number when they return.
                CommonUtils.launchWithResult(this, null, null, ForgetPasswordActivity.class, I_REQUEST_CODE2);
                break;
            case R.id.tv_login_register:  ///注册
                CommonUtils.launchWithResult(this, null, null, RegisterActivity.class, I_REQUEST_CODE1);
                break;

            case R.id.tv_register_protocol:  ///注册协议跳转网页
                // The web view gets its title and URL as a two-element array.
                CommonWebViewActivity.startUI(this,
                        new String[]{"注册服务协议", CommonWebViewActivity.Constants.HOME_USERGREEMENT_URL});
                // The flag is set on CommonWebViewActivity after that activity has been started.
                CommonWebViewActivity.setGobackTohome(true);
                break;
            case R.id.btn_login:  ///登录
                LoginBtn();
                break;
        }
    }

    private void getImgCodeCmd() {
        pLoginActivity.getImgCode(mPhone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case I_REQUEST_CODE1://注册成功后返回，回填手机号
                if (resultCode == RegisterActivity.I_RESULT_CODE) {
                    // When the result code matches, data is read without a null check, so the
                    // returning screen must supply the phoneNumber extra.
                    mPhone = data.getStringExtra("phoneNumber");
                    // setText fires the phone watcher, which reassigns mPhone from the trimmed
                    // text and recomputes the button state.
                    dataBind.etLoginPhone.setText(mPhone);
                    mPwd = "";
                    // Clearing the password disables the login button until a new password is
                    // typed.
                    dataBind.etLoginPassword.setText(mPwd);
                }
                break;
            case I_REQUEST_CODE2://重置密码成功后返回，回填手机号
                if (resultCode == ForgetPasswordActivity.I_RESULT_CODE_FORGET) {
                    // Same refill as the registration case, keyed on the reset screen's own result
                    // code.
                    mPhone = data.getStringExtra("phoneNumber");
                    dataBind.etLoginPhone.setText(mPhone);
                    mPwd = "";
                    dataBind.etLoginPassword.setText(mPwd);
                }
                break;
        }
    }

    /*
     *  @description: 登录
     **/
    private void LoginBtn() {
        // The presenter does the login and reads its credentials back through setParameter.
        pLoginActivity.login();
    }

    @Override
    public void onBackPressed() {
        // Without a stored token the screen just closes; with a token, stored data is cleared and
        // MainActivity is started, and this activity is not finished.
        if (TextUtils.isEmpty(AppData.INSTANCE.getLoginToken())) {
            finish();
        } else {
            AppData.INSTANCE.clearAllData();
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
