/*
 * Sets up process-wide services when the application starts. onCreate creates and registers the
 * IWXAPI handle kept in mWxApi, records a client version in AppData and fills the static
 * appSDCachePath. It then configures the crash screen and the ad SDKs inside one try block, and
 * finally starts the asynchronous Kepler SDK init. mWxApi and appSDCachePath are static, so other
 * code sees them set only after onCreate has run. The try catches any Exception without
 * rethrowing, so a failure in crash-screen or ad setup skips the rest of that block, but initJD
 * still runs.
 */
package com.garsaria.prl_app.app;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.evvitra.ad.core.ADManager;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.garsaria.lib_common.base.BaseApplication;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.view.ErrorDefaultErrorActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;
import com.garsaria.prl_app.wxutils.LoginConstants;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class App extends BaseApplication {

    //mWxApi  微信登陆需要的
    public static IWXAPI mWxApi;
    /**
     * Built from the external storage directory plus a fixed subpath ending in a slash, so callers
     * can append a file name directly; it is null until onCreate runs.
     */
    public static String appSDCachePath;
    @Override
    public void onCreate() {
        // BaseApplication's own startup finishes before any of the setup below.
        super.onCreate();
       mWxApi = WXAPIFactory.createWXAPI(this, LoginConstants.APP_ID, false);
       // Registration uses the same app id the handle was created with.
       mWxApi.registerApp(LoginConstants.APP_ID);
        AppData.INSTANCE.setClientVersion("209");
        //sd卡的缓存路径
        appSDCachePath = Environment.getExternalStorageDirectory().getPath() + "/vcredit/cache/";
        //友盟
        Youmeng();
        //百度RISK
        BaiduRim();
        //程序意外奔溃时显示的界面
        try{
            // Runs first in the try, so if it throws, none of the three ad SDKs below are
            // initialized.
            initCustomActivityOnCrash();

            //穿山甲初始化
            TTAdManagerHolder.init(this);
            // 初始化广点通
            GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
            //广告SDK初始化
            ADManager.getInstance().init(this,
                    "YOUR_EVVITRA_APP_ID").setException(true).setTtId("YOUR_TT_ID");
        }catch (Exception e){

        }

      // Sits outside the try, so it runs even when crash-screen or ad setup failed.
      initJD();
    }

    //友盟统计
    private void Youmeng() {

    }
    private void BaiduRim() {
        HashMap hashMap = new HashMap();
        hashMap.put("rimid","YOUR_RIM_ID");
    }

    /**
     * onCreate does not wait for this call to finish; success or failure is only written to the
     * error log under the tag "Kepler".
     */
    private void initJD(){
        //京东初始化
        KeplerApiManager.asyncInitSdk(this,"YOUR_KEPLER_APP_KEY","YOUR_KEPLER_APP_SECRET",
                new AsyncInitListener(){
                    @Override
                    public void onSuccess() {
                        Log.e("Kepler","Kepler asyncInitSdk onSuccess ");//授权成功.
                    }

                    @Override
                    public void onFailure() {
                        Log.e("Kepler","Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；包名,签名证书是否和注册一致");//授权失败
                    }
                });
    }

    //    配置程序崩溃展示的界面
    @SuppressLint("RestrictedApi")
    private void initCustomActivityOnCrash() {
        // The settings are applied here, before install is called below; 2000 ms is the gap the
        // library requires between two crashes before it shows the error screen again.
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true) //启用定制死亡屏幕
                .showErrorDetails(false)
                .showRestartButton(false) //不显示重试按钮
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(MainActivity.class)
                .errorActivity(ErrorDefaultErrorActivity.class)
                .apply();
        // Installs the crash handling for this Application, using the settings applied above.
        CustomActivityOnCrash.install(this);

    }


}
