/*
 * Runs a screen that cannot be dismissed and offers an app update. It reads the APK info and the
 * version string from its launching intent, then checks the storage permissions through the
 * dispatcher. Once both permissions are held, showUpdateNewVersionDialog either starts the
 * download at once or asks the user first, depending on the AppData update flag. The download and
 * decline choices end in finishWithResult, which hands the received intent back with an isFinish
 * flag. When permission is refused, the app exits through App instead.
 */
package com.garsaria.prl_app.view.lauch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.garsaria.lib_common.base.BaseActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.modes.launch.AppVersionEntity;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * <h2>升级/更新 特定不关闭更新界面activity</h2>
 */
@RuntimePermissions
public class UpdateViewActivity extends BaseActivity {

    /**
     * Key for the Serializable AppVersionEntity extra; its download URL feeds startDownload.
     */
    public static final String S_TAG_INTENT = "s_tag_intent";//intent携带 apk信息
    /**
     * Key for the version extra, which names the downloaded APK file through
     * getDownloadApkFileName.
     */
    public static final String S_TAG_VERSION = "s_tag_version";//intent携带 版本信息

    /**
     * Kept so that finishWithResult can return this same intent, with the isFinish extra added, as
     * the activity result.
     */
    private Intent mCurIntent;//接受传递过来的intent
    private AppVersionEntity mApkInfoEntity = null;//apk信息
    private String mVersion;//版本号

    /**
     * With an empty body, back press never closes the screen, so the user can leave only through
     * the dialog choices or the permission exit paths.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected int getContentViewId() {
        return R.layout.update_view_activity;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    /**
     * 初始化
     */
    protected void init() {
        // Both dialog listeners read mApkInfoEntity and mVersion, so these must be set here before
        // any dialog can appear.
        mCurIntent = getIntent();
        mApkInfoEntity = (AppVersionEntity) mCurIntent.getSerializableExtra(S_TAG_INTENT);
        mVersion = mCurIntent.getStringExtra(S_TAG_VERSION);

        // The extras are read before this call because showUpdateNewVersionDialog may start the
        // download right away.
        checkDownloadPermission();
    }

    /**
     * 检测权限
     */
    private void checkDownloadPermission() {
        // When both storage permissions are already granted, the dispatcher is called directly.
        // Otherwise a non-cancelable explanation dialog appears first: its confirm button runs the
        // same permission check, and its other button exits the app.
        if (CommonUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && CommonUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UpdateViewActivityPermissionsDispatcher.showUpdateNewVersionDialogWithPermissionCheck(this);
        } else {
            //warn user
            TooltipUtils.showDialog(this, getString(R.string.dialog_info_title_hint),
                    "我们需要存储权限,进行版本的在线更新操作.请点击确定按钮进行授权认证",
                    (dialog, which) -> UpdateViewActivityPermissionsDispatcher.showUpdateNewVersionDialogWithPermissionCheck(this),
                    (dialog, which) -> App.getInstance().exit(this),
                    getString(R.string.dialog_btn_ok),
                    false, false);
        }
    }

    /**
     * 弹出是否安装新版本对话框时的监听器
     */
    private DialogInterface.OnClickListener listenerNewVerDialog = (dialog, which) -> {
        // Both buttons share this listener, so which decides the action; any other button value
        // does nothing.
        switch (which) {
            // The download is started before the screen closes, and isFinish true tells the caller
            // that a download began.
            case DialogInterface.BUTTON_POSITIVE:
                //下载新版本
                CommonUtils.startDownload(mApkInfoEntity.getAppDownloadUrl(), UpdateViewActivity.this, CommonUtils.getDownloadApkFileName(mVersion), 6);
                //关闭当前窗口
                finishWithResult(true);
                break;

            // Declining puts isFinish false in the result intent.
            case DialogInterface.BUTTON_NEGATIVE:
                //通知业务层 退出应用操作
                finishWithResult(false);
                break;
        }
    };
    /**
     * 弹出安装apk窗口时的监听器
     */
    private DialogInterface.OnClickListener listenerShowInstallApkDialog = (dialog, which) -> {
        // Both buttons end in finishWithResult(false); the positive one first launches the
        // installer on the download directory joined with the file name derived from mVersion.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //安装应用
                CommonUtils.installApkByGuide(UpdateViewActivity.this, String.format("%s%s", CommonUtils.getDownloadApkFilePath(), CommonUtils.getDownloadApkFileName(mVersion)));

                finishWithResult(false);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                finishWithResult(false);
                break;
        }
    };

    /**
     * 展示下载dialog
     */
    public void showNewVerDialog() {
        // The same listener is passed for both button slots, so one switch handles both outcomes.
        TooltipUtils.showDialogIOS(this, getString(R.string.dialog_title_update_newversion),
                null, 0,
                listenerNewVerDialog, listenerNewVerDialog,
                getString(R.string.dialog_btn_ok_newversion),
                false, false, false);
    }

    /**
     * 展示是否安装dialog
     */
    private void showInstallApkDialog() {
        TooltipUtils.showDialogIOS(this, getString(R.string.dialog_title_update_install),
                null, 0,
                listenerShowInstallApkDialog, listenerShowInstallApkDialog,
                getString(R.string.dialog_btn_ok_install),
                false, false, false);
    }

    /**
     * 关闭更新/升级界面
     */
    public void finishWithResult(boolean isFinish) {
        // The flag is written into the received intent, so the result also carries the original
        // S_TAG_INTENT and S_TAG_VERSION extras.
        mCurIntent.putExtra("isFinish", isFinish);
        setResult(RESULT_OK, mCurIntent);
        finish();
        // Called after finish so the closing transition uses no animation, with both resource ids
        // set to 0.
        overridePendingTransition(0, 0);
    }

    /***********使用permission相关代码***************/
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showUpdateNewVersionDialog() {
        //检查是否需要强制更新
        if ("2".equals(AppData.INSTANCE.getUpdate())) {//2:强制更新

            //认证成功，如果强制更新，无需用户操作，开始下载新版本
            CommonUtils.startDownload(mApkInfoEntity.getAppDownloadUrl(), this, CommonUtils.getDownloadApkFileName(mVersion), 6);
            //关闭当前窗口
            finishWithResult(true);
        } else {
            //认证成功，如果位非强制更新，显示版本更新窗口，告诉用户，是否进行版本更新
            showNewVerDialog();
        }
    }

    //显示正在下载的提示
    private void showDialog() {
        TooltipUtils.showDialog(this, null,
                getString(R.string.dialog_title_info_is_downloading_new_apk),
                0, null, null,
                null, false, false);
    }

    /**
     * The dispatcher calls this when a rationale should be shown. proceed asks the system for both
     * permissions again, and cancel goes to showDeniedForDownload.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationaleForDownload(final PermissionRequest request) {
        TooltipUtils.showDialog(this, null,
                "我们需要存储权限,进行版本的在线升级操作",
                (dialog, which) -> request.proceed(),
                (dialog, which) -> request.cancel(),
                "授权",
                false, false);
    }

    /**
     * Reached after a refusal when a rationale may still be shown, or from the rationale dialog's
     * cancel button.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForDownload() {
        TooltipUtils.showToastS("无法升级软件，请检查是否开启了存储等相关权限");
        // The app exits without a result because the update cannot go on without storage access.
        App.getInstance().exit(this);
    }

    /**
     * Reached when a refusal leaves no rationale to show. Both buttons exit the app, and the
     * confirm button first opens the permission settings.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForDownload() {
        TooltipUtils.showDialog(this, null,
                "无法升级软件，请检查是否开启了存储等相关权限",
                (dialog, which) -> {
                    // Settings is opened before exiting so the user can grant storage access and
                    // then relaunch.
                    CommonUtils.startIntentForSettingPermission(UpdateViewActivity.this);
                    App.getInstance().exit(this);
                },
                (dialog, which) -> {
                    App.getInstance().exit(this);
                },
                getString(R.string.dialog_btn_ok),
                false, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which handles only its own request code and
        // ignores the others.
        UpdateViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /***********使用permission相关代码***************/
}
