/*
 * Runs the sign-in as a chain of three asynchronous requests, each started only from the previous
 * one's success. The WeChat code is exchanged for an access token, the token and openid fetch the
 * profile, and the profile is posted to authlogin. Any failure along the chain goes to fail, which
 * shows the message and finishes. Success goes to loggedIn, which stores the session and also
 * closes the login screen. The activity sets no content view and exists only while the chain runs.
 */
package com.garsaria.prl_app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.modes.login.LoginEntity;
import com.garsaria.prl_app.modes.wx.AccessToken;
import com.garsaria.prl_app.modes.wx.SnsUserinfo;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.services.WXServiceApi;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.wxutils.LoginConstants;
import com.garsaria.prl_app.wxutils.WXLoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's sign-in callback (started by WeChat with its answer). A granted code is exchanged for
 * the access token and the user's WeChat profile, which sign the user in to the app's server
 * (authlogin, with the invite code typed on the login screen); a declined one ends here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Both onCreate and onNewIntent route the intent to handle, so an answer that arrives while
     * this activity already exists is handled as well.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest answer.
        setIntent(intent);
        handle(intent);
    }

    /**
     * handleIntent parses WeChat's answer and calls back onReq or onResp on this activity. When
     * the API object is missing or the intent is not recognised, no callback would ever finish the
     * screen, so it is finished here.
     */
    private void handle(Intent intent) {
        if (App.mWxApi == null || !App.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization answers go on; any other response type just closes the screen.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        // A user cancel and any other error get different toasts, and neither goes on to the
        // network.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            TooltipUtils.showToastL(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
            finish();
            return;
        }
        getAccessToken(((SendAuth.Resp) resp).code);
    }

    /**
     * A fresh client is built on each call against LoginConstants.WX_URL, separate from the
     * app-server ServiceApi used by authlogin.
     */
    private WXServiceApi wxServiceApi() {
        return RetrofitUtils.serviceApi(WXServiceApi.class, LoginConstants.WX_URL);
    }

    private void getAccessToken(String code) {
        // The grant type is fixed to authorization_code, the exchange of the one-time code. APP_ID
        // and APP_SECRET identify the app to the token endpoint.
        RetrofitUtils.toSubscribe(wxServiceApi().getAccessToken(LoginConstants.APP_ID, LoginConstants.APP_SECRET,
                code, "authorization_code"), new RetrofitUtils.OnHttpCallBack<AccessToken>() {
            @Override
            public void onSuccessful(AccessToken accessToken) {
                getSnsUserinfo(accessToken);
            }

            @Override
            public void onFaild(String message) {
                fail(message);
            }
        });
    }

    private void getSnsUserinfo(AccessToken accessToken) {
        // The profile is requested with the token and openid from the previous step, in the
        // language zh_CN.
        RetrofitUtils.toSubscribe(wxServiceApi().getSnsUserinfo(accessToken.getAccess_token(), accessToken.getOpenid(),
                "zh_CN"), new RetrofitUtils.OnHttpCallBack<SnsUserinfo>() {
            @Override
            public void onSuccessful(SnsUserinfo userinfo) {
                authlogin(userinfo);
            }

            @Override
            public void onFaild(String message) {
                fail(message);
            }
        });
    }

    private void authlogin(SnsUserinfo userinfo) {
        // This builds the authlogin body: the WeChat identity and profile, the invite code kept in
        // AppData, and a fixed resourceCode and resourceName.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", userinfo.getOpenid());
        map.put("unionid", userinfo.getUnionid());
        map.put("nickname", userinfo.getNickname());
        map.put("headimgurl", userinfo.getHeadimgurl());
        map.put("sex", userinfo.getSex());
        map.put("inviteCode", AppData.INSTANCE.getWXYQNData());
        map.put("resourceCode", 3);
        map.put("resourceName", "android");
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).authlogin(map),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<LoginEntity>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<LoginEntity> result) {
                        // A successful request can still be a refused login, so isSuccess chooses
                        // between the success data's token and the fail data's message.
                        if (result.isSuccess()) {
                            // The WeChat nickname becomes the stored login name.
                            loggedIn(result.getResult().getSuccessData().getToken(), userinfo.getNickname());
                        } else {
                            fail(result.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        fail(message);
                    }
                });
    }

    /**
     * Signed in: the login screen closes like after a password login, back to the screen that
     * opened it, or on to MainActivity when it was the only one.
     */
    private void loggedIn(String token, String name) {
        // The session is stored before any screen changes, so whichever screen appears next
        // already sees the signed-in state.
        AppData.INSTANCE.setLoginToken(token);
        AppData.INSTANCE.setLoginName(name);
        AppData.INSTANCE.setClientVersion("209");
        TooltipUtils.showToastL("登录成功");
        Activity loginActivity = WXLoginUtils.getLoginActivity();
        // This screen and the login screen are on the stack; with nothing under them the app
        // goes on to MainActivity.
        if (App.getInstance().activityStackSize() <= 2) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The login screen is held only weakly and may already be gone. Finishing it returns the
        // user past it.
        if (loginActivity != null) {
            loginActivity.finish();
        }
        finish();
    }

    /**
     * Every failure ends here: the message is shown and this screen closes, leaving the login
     * screen open for another try.
     */
    private void fail(String message) {
        TooltipUtils.showToastL(message);
        finish();
    }
}
