/*
 * Runs the launch screen. Once READ_PHONE_STATE is granted, it checks the network, checks the app
 * signature, requests version info through the presenter and arms a 3 s fallback message.
 * refreshUi reads the version reply and either goes on, sends the user to UpdateViewActivity for a
 * forced update, or asks first when the update is optional. Going on passes through
 * finishLauchActivity, which loads a splash ad or waits out a minimum display time. Every exit
 * ends in toGuideOrLoginActivity, which needs mVersionFlag and opens MainActivity or GuideActivity
 * based on AppData.
 */
package com.garsaria.prl_app.view.lauch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.luck.picture.lib.permissions.RxPermissions;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtil;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityLaunchBinding;
import com.garsaria.prl_app.interfaces.launch.ILaunchActicity;
import com.garsaria.prl_app.modes.launch.AppVersionEntity;
import com.garsaria.prl_app.modes.launch.AuthController;
import com.garsaria.prl_app.presenter.launch.PLaunchActivity;
import com.garsaria.prl_app.view.MainActivity;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;
import com.garsaria.prl_app.view.home.advert.utils.WeakHandler;

import java.io.File;

/**
 * 启动页
 */
public class LaunchActivity extends DataBindActivity<ActivityLaunchBinding> implements ILaunchActicity<NetRequestResult<AppVersionEntity>>, WeakHandler.IHandler {

    /**
     * Serves both as the delay of the fallback MSG_GO_MAIN message and as the timeout passed to
     * the ad SDK's splash load.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    /**
     * Set by any splash-ad callback; once true, a fallback message that is still pending does
     * nothing in handleMsg.
     */
    private boolean mHasLoaded;

    /**
     * Minimum time in milliseconds the screen stays when no ad is shown; finishLauchActivity tops
     * up the elapsed time to reach it.
     */
    private final int minDelaySeconds = 2 * 1000;

    private PLaunchActivity pLaunchActivity;

    private AppVersionEntity mAppVersionEntity = null; // app版本控制
    public String mVersion;
    public static final int S_I_UPDATE_STATUS_NONE = 0; // 不升级(默认)
    public static final int S_I_UPDATE_STATUS_FORCE = 1; // 强制升级
    public static final int S_I_UPDATE_STATUS_CHOOSABLE = 2; // 选升级
    private boolean mIsDownloadFlag = false;         // 检测下载
    private boolean mVersionFlag = false;           // 版本标志
    private int mUpdateMethod = 0;                 //版本类型 （0；不用更新,1:必须,2:可选
    private String mUrl;                          // apk 下载地址
    private String downloadUrl;
    /**
     * Both hold System.currentTimeMillis() cast to int, taken in checkNet and finishLauchActivity;
     * only their difference is used.
     */
    private int mStartSeconds;
    private int mEndseconds;
    private boolean mForceGoMain;
    private TTAdNative mTTAdNative;
    /**
     * Messages sent here are delivered to handleMsg through the WeakHandler.IHandler
     * implementation.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * True while the no-network dialog is showing; it blocks the version request in checkNet.
     */
    private boolean flag;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    // 申请权限后检测网络、获取版本信息并准备广告
    @SuppressLint("CheckResult")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view must be attached before any request, because the replies come back through the
        // ILaunchActicity methods below.
        pLaunchActivity = new PLaunchActivity();
        pLaunchActivity.attachView(this);
        mVersion = String.valueOf(CommonUtils.getAppVersionName(this));
        RxPermissions rxPermissions = new RxPermissions(this);
        // On denial only a toast is shown: no timer is armed and no request is sent, so the screen
        // stays.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        checkNet();
                        initguangao();
                    } else {
                        TooltipUtils.showToastL("权限授权失败，请重试");
                    }
                });

    }

    private void initguangao() {
        // Armed at the same time as checkNet, so if the version check hasn't passed when the timer
        // fires, the guard in toGuideOrLoginActivity drops it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //延迟超时3s后强制跳到主页
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
    }

    //加载图片广告
    private void loadSplashAd() {
        //创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887294052")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求开屏广告，对请求回来的广告做渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Error and timeout both mark the load as done and go on without an ad, relying on the
            // navigation guard against a second exit.
            @MainThread
            @Override
            public void onError(int code, String message) {
                mHasLoaded = true;
                toGuideOrLoginActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                toGuideOrLoginActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                // A loaded ad cancels the fallback, so from here navigation depends on the ad's
                // skip and time-over callbacks or a null ad or splash view.
                mHandler.removeCallbacksAndMessages(null);
                // A null ad has nothing to show, so it goes on at once (the fallback is cancelled).
                if (ad == null) {
                    toGuideOrLoginActivity();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Any previous child is cleared first, so the container only ever holds one splash
                // view.
                if (view != null) {
                    dataBind.mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    dataBind.mSplashContainer.addView(view);
                } else {
                    toGuideOrLoginActivity();
                }
                //设置广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {}

                    @Override
                    public void onAdShow(View view, int type) {}

                    // Skipping and the ad running out both lead to the same exit as the other
                    // paths.
                    @Override
                    public void onAdSkip() {
                        toGuideOrLoginActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        toGuideOrLoginActivity();
                    }
                });

                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    // The listener only flips hasShow on the first active-download callback; every
                    // other download callback is empty.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {}

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {}

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {}

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {}

                        @Override
                        public void onInstalled(String fileName, String appName) {}
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Goes on only after a passing version check with no update download in progress. Because
     * mVersionFlag is set only in refreshUi after mAppVersionEntity is assigned, the entity is not
     * null here. The server's isShowad flag picks between the ad and the timed wait.
     */
    public void finishLauchActivity() {
        if (mVersionFlag && !mIsDownloadFlag) {
            if (mAppVersionEntity.getListOrDetailAddata().isShowad()) {
                loadSplashAd();
            } else {
                mHandler.removeCallbacksAndMessages(null); // the timer below goes on; the 3 s fallback would start the next screen twice
                mEndseconds = (int) System.currentTimeMillis();
                // Remaining wait is the minimum minus the elapsed time, floored at zero: if 500 ms
                // passed since checkNet, the wait is 1500 ms; if 2500 ms passed, it is 0.
                int seconds = mEndseconds - mStartSeconds < minDelaySeconds ? minDelaySeconds - (mEndseconds - mStartSeconds) : 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toGuideOrLoginActivity();
                    }
                }, seconds);
            }
        }
    }

    /**
     * 引导注册或主页
     */
    public void toGuideOrLoginActivity() {
        // Guard shared by every ad and timer path, so nothing leaves this screen before a passing
        // version check, and the first path to leave it is the only one (the 3 s fallback and a
        // late ad callback would otherwise both start the next screen).
        if (!mVersionFlag || isFinishing()) {
            return;
        }
        // The guide flag is saved by GuideActivity's button, so only the first completed start
        // shows the guide.
        if (AppData.INSTANCE.getUserGuidePassed()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    /**
     * 检测网络
     */
    private void checkNet() {
        // This timestamp starts the minimum-display clock read later in finishLauchActivity.
        mStartSeconds = (int) System.currentTimeMillis();
        //检查网络
        if (!RetrofitUtils.checkNetState(this)) {
            TooltipUtils.showDialog(this, null, this.getString(R.string.dialog_network_disconnected),
                    positiveListener,
                    negativeListener,
                    this.getString(R.string.dilaog_btn_setting),
                    false,
                    false);
            // Keeps the version request from being sent while offline; nothing sends it again
            // after the dialog.
            flag = true;
        }
        //获取基本信息
        if (!flag && !mVersionFlag) {
            // The mVersionFlag check keeps a second call from re-requesting once the version has
            // already passed.
            sendGetBaseInfo();
        }
    }

    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the wireless settings screen and then exits the app, so the user starts again
            // after enabling the network.
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            flag = false;
            App.getInstance().exit(LaunchActivity.this);
        }
    };

    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            LaunchActivity.this.finish();
            App.getInstance().exit(LaunchActivity.this);
        }
    };

    /**
     * 获取基本信息 防止破解 检测应用签名
     */
    public void sendGetBaseInfo() {
        // The result comes from CommonUtils.checkAppSignature; on failure, the dialog's only
        // button exits the app and no version request is sent.
        boolean sign = CommonUtils.checkAppSignature(this);
        if (sign) {
            sendBaseCmd();
        } else {
            TooltipUtils.showDialog(this, null, "\u60a8\u5b89\u88c5\u7684\u8f6f\u4ef6\u5b58\u5728\u975e\u6cd5\u7b7e\u540d,\u8bf7\u4ece\u5404\u5927\u5e94\u7528\u5e02\u573a\u4e0b\u8f7d\u672c\u8f6f\u4ef6!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            App.getInstance().exit(LaunchActivity.this);
                        }
                    }, null, this.getString(R.string.dialog_btn_ok), false, false);
        }
    }

    /**
     * 发送获取基本信息请求
     */
    private void sendBaseCmd() {
        getAppVersionCmd();
    }

    /**
     * 发送获取apk版本号检测请求
     */
    private void getAppVersionCmd() {
        // The reply is expected through refreshUi, which the presenter reaches through the
        // ILaunchActicity interface.
        pLaunchActivity.getAppVersion();
    }

    private void qiangZhi() {
        // The local APK path is the download directory plus a file name built from the update
        // type, so each update type maps to its own file.
        StringBuffer buffer = new StringBuffer();
        buffer.append(CommonUtils.getDownloadApkFilePath());
        buffer.append(CommonUtils.getDownloadApkFileName(String.valueOf(mUpdateMethod)));

        File apkFile = new File(buffer.toString());
        // An existing file whose URL matches a running download gets the "downloading" dialog;
        // either way the local path is kept and the download flag is set.
        if (apkFile.exists()) {
            if (isDownloading(mUrl)) {
                TooltipUtils.showDialog(this,
                        null,
                        this.getString(R.string.dialog_title_info_is_downloading_new_apk),
                        0, null, null, null, false, false);
                mIsDownloadFlag = true;
            }
            downloadUrl = buffer.toString();
            mIsDownloadFlag = true;
        } else {
            CommonUtils.deleteAllFiles(apkFile);
        }
        // The version entity and current version name go to UpdateViewActivity with request code
        // 0, with the transition animation turned off.
        Intent intent = new Intent(this, UpdateViewActivity.class);
        intent.putExtra("s_tag_intent", mAppVersionEntity);
        intent.putExtra("s_tag_version", mVersion);
        LaunchActivity.this.startActivityForResult(intent, 0);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data shows the downloading dialog; other results just
        // pass to the superclass.
        if (resultCode == RESULT_OK && data != null) {
            TooltipUtils.showDialogIOS(this, null, this.getString(R.string.dialog_title_info_is_downloading_new_apk),
                    0, null, null, null, false, false, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检测下载地址是否已经在下载
     *
     * @param uid 下载地址
     */
    private boolean isDownloading(String uid) {
        //检测是否正在下载
        boolean ret = false;
        // Only the first running download in the cursor is compared with the URL; with no running
        // download the result is false.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            String tmpUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            if (tmpUrl.equals(uid)) {
                ret = true;
            }
        }
        return ret;
    }

    //-----------------------------------ILaunchActicity--------------------------------//

    @Override
    public String setAppVersion() {
        // Supplies the installed version name to the ILaunchActicity caller for the version
        // request.
        return mVersion;
    }

    @Override
    public void authController(AuthController controller) {
        // Stores the auth status in AppData and then sends the version request again.
        AppData.INSTANCE.setAuthController(controller.getStatus());
        getAppVersionCmd();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    @Override
    public void refreshUi(NetRequestResult<AppVersionEntity> entity) {
        if (entity.isSuccess()) {
            mAppVersionEntity = entity.getResult().getSuccessData();
            mUrl = mAppVersionEntity.getAppDownloadUrl();
            mUpdateMethod = mAppVersionEntity.getUpdateTypeCode();
            // The update type is saved to AppData as a string before branching, so it is stored
            // even for codes that match no case.
            AppData.INSTANCE.setUpdate(String.valueOf(mUpdateMethod));

            // A code other than 0, 1 or 2 matches no case, so mVersionFlag stays false and every
            // exit path is blocked by the guard.
            switch (mUpdateMethod) {
                case S_I_UPDATE_STATUS_NONE:
                    mVersionFlag = true;
                    finishLauchActivity();
                    break;
                case S_I_UPDATE_STATUS_FORCE:  // 强制升级
                    // With mVersionFlag false, the finishLauchActivity call after qiangZhi returns
                    // without acting, and the pending fallback hits the guard too.
                    mVersionFlag = false;
                    mIsDownloadFlag = true;
                    qiangZhi();
                    finishLauchActivity();
                    break;
                case S_I_UPDATE_STATUS_CHOOSABLE:   // 可选升级
                    // Confirming takes the forced-update path; cancelling sets mVersionFlag and
                    // goes on as if no update were needed.
                    TooltipUtil.showDialog(this, "\u7248\u672c\u66f4\u65b0", "\u8bf7\u9009\u62e9\u662f\u5426\u8981\u66f4\u65b0\u7248\u672c\uff1f", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            mVersionFlag = false;
                            mIsDownloadFlag = true;
                            qiangZhi();
                            finishLauchActivity();
                        }
                    }, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            mVersionFlag = true;
                            finishLauchActivity();
                        }
                    }, this.getString(R.string.dialog_btn_ok), this.getString(R.string.dialog_btn_cancel), false, false);
                    break;
            }
        } else {
            // A failed reply only shows its message; mVersionFlag stays false, so the screen does
            // not advance.
            TooltipUtils.showToastS(entity.getMessage());
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // The fallback leaves only if no ad callback has run yet; once one has, the ad's own
        // callbacks handle the exit.
        switch (msg.what) {
            case MSG_GO_MAIN:
                if (!mHasLoaded) {
                    toGuideOrLoginActivity();
                }
                break;
        }
    }
}
