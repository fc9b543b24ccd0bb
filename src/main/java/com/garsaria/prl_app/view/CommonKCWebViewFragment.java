/*
 * Hosts a WebView that loads the URL passed in the arguments and exposes a JavaScript bridge to
 * the page. After a page finishes, it writes login and location data into the page's
 * sessionStorage and reloads the page once. Link clicks are intercepted: non-web schemes and
 * certain shopping or payment links go to other apps through VIEW intents, and other links load in
 * place with a Referer header taken from the previous page. Reward-video ads are started from
 * event-bus messages, and their callbacks are reported to a server. File-chooser and image-picker
 * results return through onActivityResult and go either to the stored callback or to a JavaScript
 * function.
 */
package com.garsaria.prl_app.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garsaria.lib_common.base.DataBindingFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.BitmapUtils;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.JsonUtils;
import com.garsaria.lib_common.util.TakePhotoUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentCommonKcwebviewBinding;
import com.garsaria.prl_app.interfaces.webview.CallBackJSUtils;
import com.garsaria.prl_app.interfaces.webview.MemberCenterJavaScriptObject;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.utils.rewardvideo.BaiDuRewardVideoUtil;
import com.garsaria.prl_app.utils.rewardvideo.ByteDanceRewardVideoUtil;
import com.garsaria.prl_app.utils.rewardvideo.CustomRewardVideoADListener;
import com.garsaria.prl_app.utils.rewardvideo.RuiShiRewardVideoUtil;
import com.garsaria.prl_app.utils.rewardvideo.TencentRewardVideoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommonKCWebViewFragment extends DataBindingFragment<FragmentCommonKcwebviewBinding> {
    /**
     * Static, so it is shared by every instance. Each newInstance call replaces it, and the title
     * of whichever page reports last is written to that toolbar.
     */
    private static ToolbarHelper toolbarHelper;
    /**
     * Becomes true after the first onPageFinished, so the back history is cleared only once per
     * fragment.
     */
    private boolean mClearedHistory;
    /**
     * Rebuilt on every page finish to hold at most a Referer entry, which is sent with the next
     * in-place link load.
     */
    private Map<String, String> mExtraHeaders = new HashMap<>();
    /**
     * Set both by in-place link loads and by history updates.
     */
    private String mCurrentUrl;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Raw type because both the Uri[] callback (newer chooser) and the Uri callback (older
     * chooser) are stored here. It is read back in onActivityResult for request codes 1001 and
     * 1002.
     */
    private ValueCallback mFilePathCallback;
    private String mWebViewTitle;
    private Disposable mPickDisposable;

    /**
     * isAdd makes callNativeResult skip its injection. isYI stops huanqiTBJD from launching twice
     * until the next onResume.
     */
    private boolean isAdd = false, isYI = false;

    public String getWebViewTitle() {
        return mWebViewTitle;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public WebView getWebView() {
        return dataBind.commonKcWebview;
    }

    /**
     * Stores the toolbar statically and on MemberCenterJavaScriptObject, so it must be called
     * before the bridge object needs it. The URL travels in the arguments bundle under "url",
     * which init reads.
     */
    public static CommonKCWebViewFragment newInstance(String url, ToolbarHelper toolbar) {
        toolbarHelper = toolbar;
        MemberCenterJavaScriptObject.navToolBar = toolbarHelper;
        CommonKCWebViewFragment fragment = new CommonKCWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_kcwebview;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Settings are applied before init so that the first loadUrl already uses them.
        super.onViewCreated(view, savedInstanceState);
        setWebSettings();
        init();
    }

    /**
     * The clients and listener are attached before loadUrl so the first load goes through them.
     * The loading dialog shown here is hidden when progress completes or when an ad shows or
     * fails.
     */
    public void init() {
        initAD();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        showLoadingDialog();
        dataBind.commonKcWebview.setWebChromeClient(new KCProgressBarWebChromeClient());
        dataBind.commonKcWebview.setWebViewClient(new KCWebPageLoadWebViewClient());
        dataBind.commonKcWebview.setDownloadListener(new KCDownloadListener());
        dataBind.commonKcWebview.addJavascriptInterface(new MemberCenterJavaScriptObject(dataBind.commonKcWebview), "androidPrl");
        // Falls back to a fixed address when the argument is missing or lacks the substring
        // "http". The check is a substring match, so any value containing "http" anywhere passes.
        String url = (getArguments().getString("url") != null && getArguments().getString("url").contains("http")) ? getArguments().getString("url") : "http://www.baidu.com";
        dataBind.commonKcWebview.loadUrl(url);
    }

    /**
     * One listener is shared by every ad provider and maps each callback to a status code for
     * reqADEvent. The error callback uses code 5, which reqADEvent never sends.
     */
    private void initAD() {
        CustomRewardVideoADListener listener = new CustomRewardVideoADListener() {
            @Override
            public void onShow() {
                hideLoadingDialog();
                reqADEvent(1);
            }

            @Override
            public void onClick() {
                reqADEvent(2);
            }

            @Override
            public void onComplete() {
                reqADEvent(4);
            }

            @Override
            public void onClose() {
                reqADEvent(3);
            }

            @Override
            public void onError(String s, String s1) {
                Log.e("win", s + "onError:" + s1);
                hideLoadingDialog();
                reqADEvent(5);
            }
        };

        // The observer is tied to the fragment's lifecycle. The message is a JSON string, and its
        // taskId, type code and receiveId are kept in fields because reqADEvent reads them later.
        LiveEventBus
                .get("live_bus_type_reward_video_ad_listener", String.class)
                .observe(this, (rewardListener -> {
                    taskId = JsonUtils.getString(rewardListener, "taskId");
                    sdkadTypeCode = JsonUtils.getString(rewardListener, "sdkadTypeCode");
                    receiveId = JsonUtils.getString(rewardListener, "receiveId");
                    String codeId = JsonUtils.getString(rewardListener, "sdkadPlaceId");
                    //启动广告
                    switch (sdkadTypeCode) {
                        case "BAIDUAD"://百度
                            BaiDuRewardVideoUtil.getInstance().init(listener, codeId);
                            break;
                        case "TENGXUNAD": //腾讯
                            TencentRewardVideoUtil.getInstance().init(listener, codeId);
                            break;
                        case "CHSHANJIAAD"://穿山甲
                            ByteDanceRewardVideoUtil.getInstance().init(listener, codeId);
                            break;
                        case "SHRS_NETWORK_TECHAD"://瑞十
                            RuiShiRewardVideoUtil.getInstance().init(listener).show(getActivity());
                            break;
                    }
                }));
    }

    /**
     * Reports nothing when no receiveId has been received yet or when the status is 5 (error).
     * Failures are ignored, so an ad event can be lost silently.
     */
    void reqADEvent(int statusCode) {
        if (!TextUtils.isEmpty(receiveId) && statusCode != 5) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", AppData.INSTANCE.getLoginToken());
            map.put("resourceCode", "3");
            map.put("taskId", taskId);//广告任务id
            map.put("receiveId", receiveId);//广告领取id
            map.put("sdkadTypeCode", sdkadTypeCode);
            map.put("statusCode", statusCode);//广告事件（1展示，2点击，3关闭，4完成奖励）
            RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class)
                    .reqRewardEvent(map), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Object>>() {
                @Override
                public void onSuccessful(NetRequestResult<Object> data) {
                    // Only a reported close (3) reloads the page. That reload calls the WebView
                    // directly, not this class's reload(), so isAdd stays as it is and
                    // callNativeResult skips injecting again if isAdd is already true.
                    switch (statusCode) {
                        case 3:
                            showLoadingDialog();
                            dataBind.commonKcWebview.reload();
                            break;
                    }

                }

                @Override
                public void onFaild(String error) {
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebSettings() {
        WebSettings settings = dataBind.commonKcWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of application cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false); // 设置为否能够显示网页图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }// HTTPS页面可显示HTTP图片等，不加载HTTP脚本
        // The page is always fetched from the network even though app cache is enabled below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，始终从网络获取数据
        settings.setAppCacheEnabled(true);//应用相关缓存技术
        settings.setLoadsImagesAutomatically(true);//这个属性设置是否自动加载图片
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动打开窗口
        settings.setSupportZoom(false); // 不支持放大缩小
        settings.setBuiltInZoomControls(true); // 显示放大缩小
        settings.setDatabaseEnabled(true); // 开启 database storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true); // 开启 Geolocation 功能
        settings.setGeolocationDatabasePath(getActivity().getFilesDir().getPath());
        settings.setAppCachePath(App.getInstance().getApplicationContext().getCacheDir().getAbsolutePath());// 设置缓存路径
        settings.setAllowUniversalAccessFromFileURLs(true);
        try {
            // Called through reflection and sets a software layer. Any failure is ignored.
            // onPageStarted and onPageFinished switch the layer back to none.
            View.class.getMethod("setLayerType", int.class, Paint.class).invoke(dataBind.commonKcWebview, View.LAYER_TYPE_SOFTWARE, new Paint());
        } catch (Exception ignored) {
        }
        // 调试版开启WebView远程调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    /**
     * Clearing isAdd lets the next onPageFinished run callNativeResult again. That call injects
     * data and reloads once more, so this method leads to two loads.
     */
    public void reload() {
        isAdd = false;
        dataBind.commonKcWebview.reload();
    }

    /**
     * Returns false when the package lookup throws either NameNotFoundException or a
     * RuntimeException; only a successful lookup returns true.
     */
    public static boolean checkHasInstalledApp(@NonNull Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            installed = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return installed;
    }

    private class KCProgressBarWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Integer arithmetic: with a width of 1080, progress 99 gives 1069 and progress 100
            // gives 1080, so the dialog hides only at 100. At zero width both sides are 0, so the
            // first report hides it.
            if ((progress * view.getWidth() / 100) == view.getWidth()) {
                hideLoadingDialog();
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            Log.e("ee", "onGeolocationPermissionsHidePrompt");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Hands the prompt to CallBackJSUtils and then still runs the default handling.
            CallBackJSUtils.askLocation(getActivity(), origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Keeps the title for getWebViewTitle and pushes it to the shared toolbar when one is
            // set.
            mWebViewTitle = s;
            if (toolbarHelper != null)
                toolbarHelper.setTitle(mWebViewTitle);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the chooser is handled here. The callback is
            // kept so onActivityResult can complete it.
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            mTakePhotoUtils.showChooser(filePathCallback);
            mFilePathCallback = filePathCallback;
            return true;
        }

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mTakePhotoUtils.showChooser(valueCallback);
            mFilePathCallback = valueCallback;
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mTakePhotoUtils.showChooser(valueCallback);
            mFilePathCallback = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mTakePhotoUtils.showChooser(valueCallback);
            mFilePathCallback = valueCallback;
        }
    }

    private class KCWebPageLoadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Any scheme that does not start with "http", other than about:blank, is handed to
            // another app. Every branch of this method returns true, so the WebView never loads a
            // URL by itself.
            if (!uri.getScheme().startsWith("http") && !"about:blank".equals(url)) {
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // This launch has no try, so a failure to resolve the intent is not caught
                    // here, unlike the branches below.
                    App.getInstance().currentActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    Log.e(getClass().getName(), "wcy+++ 支付宝唤起scheme被捕获" + url);
                    try {
                        App.getInstance().currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        TooltipUtils.showToastL("您未安装支付宝，将使用网页登录支付");
                        e.printStackTrace();
                    }
                    return true;
                }
                // Any other non-web scheme is offered to whatever app handles it. A failure is
                // only logged.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    App.getInstance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("taobao.com/coupon/edetail")) {
                try {
                    // Setting isAdd before leaving keeps callNativeResult from injecting and
                    // reloading when the page later finishes.
                    isAdd = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri taobaoUri = Uri.parse("taobao://" + url.split("://")[1]);
                    intent.setData(taobaoUri);
                    App.getInstance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    TooltipUtils.showToastL("您未安装淘宝，将使用网页登录跳转");
                }
                return true;
            } else if (url.contains("union-click.jd.com")) {
                try {
                    isAdd = true;
                    // Wraps the whole click URL inside a JSON params query for the app scheme. The
                    // URL is inserted without escaping.
                    String targetUrl = "openapp.jdmobile://virtual?params={\"des\":\"getCoupon\",\"url\":\"" + url + "\",\"category\":\"jump\"}";
                    Log.e(getClass().getName(), "targetUrl:" + targetUrl);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(targetUrl);
                    intent.setData(contentUrl);
                    App.getInstance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                    TooltipUtils.showToastL("您未安装京东，将使用网页登录跳转");
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("yangkeduo.com")) {
                // Only rewrites when the package is installed. The replace changes nothing unless
                // the URL contains that exact https mobile prefix. When the app is missing, the
                // link is not loaded in the WebView either.
                if (checkHasInstalledApp(getActivity(), "com.xunmeng.pinduoduo")) {
                    String newurl = url.replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));
                    startActivity(intent);
                } else {
                    TooltipUtils.showToastL("您未安装拼多多，将使用网页登录跳转");
                }
            } else {
                // Passes the fragment's starting URL as the host reference. String.valueOf turns a
                // missing argument into the text "null".
                CallBackJSUtils.bridgeOnlyForHost(view, url, String.valueOf(getArguments().getString("url")));
                // Loads in place with the Referer gathered at the previous page finish.
                view.loadUrl(url, mExtraHeaders);
                mCurrentUrl = url;
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels on every certificate error, so such pages stop loading.
            handler.cancel();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            mCurrentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs before the history and header handling. On KitKat and later it also triggers
            // the one-time reload.
            callNativeResult();

            if (!mClearedHistory) {
                mClearedHistory = true;
                // Clearing once, after the first finished page, means the back button cannot
                // return to anything loaded before that point.
                view.clearHistory();
            }
            // The Referer is reset on every finish, so it always reflects the page that finished
            // last.
            mExtraHeaders.clear();
            String referer = view.getOriginalUrl();
            if (referer != null) {
                mExtraHeaders.put("Referer", referer);
            }
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            // When the view has not been laid out yet, it is sized to the width and height that
            // CommonUtils reports for the context.
            if (view.getHeight() == 0) {
                CommonUtils.setLayoutParams(view, CommonUtils.getWidth(view.getContext()), CommonUtils.getHeight(view.getContext()));
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    private class KCDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Downloads are not saved here; the URL is given to an external viewer. If no app
            // handles it, the exception is only printed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * The isYI guard is cleared in onResume, so each return to the screen allows one more launch.
     */
    private void huanqiTBJD(String url) {
        //加了判断，避免多次启动
        if (isYI) {
            return;
        }
        isYI = true;
        //淘宝
        if (url.contains("taobao.com")) {
            // When the package is missing, checkPackage has already opened the store listing, and
            // the else branch then also opens the URL in a viewer.
            if (checkPackage("com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        }
        //京东
        else if (url.contains("jd.com") || url.contains("jingdong")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Has a side effect: besides returning false, a missing package opens the store page. A null
     * or empty name returns false with no store page.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            getActivity().getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装时跳转应用市场
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables huanqiTBJD after the user returns to this screen.
        isYI = false;
        RuiShiRewardVideoUtil.getInstance().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPickDisposable != null) {
            // Stops any image encoding still running, so its callback cannot touch the WebView
            // after destroy.
            mPickDisposable.dispose();
        }
        RuiShiRewardVideoUtil.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        RuiShiRewardVideoUtil.getInstance().onPause();
    }

    /**
     * Goes back in the WebView's history, and only when there is none left finishes the current
     * activity, which may not be the host of this fragment.
     */
    public void onBackPresseds() {
        if (dataBind.commonKcWebview.canGoBack()) {
            dataBind.commonKcWebview.goBack();
        } else {
            App.getInstance().currentActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001://拍照
                // Both photo cases complete the callback stored by the file chooser, so they
                // depend on a chooser having been opened first.
                mTakePhotoUtils.takePhotoResult(resultCode, mFilePathCallback);
                break;
            case 1002://从相册选择
                mTakePhotoUtils.pickPhotoResult(resultCode, data, mFilePathCallback);
                break;
            //图片或者视频选择回调
            case PictureConfig.CHOOSE_REQUEST:
                // Each selected item's compressed file is decoded, Base64-encoded by BitmapUtils
                // (passed 300) on the IO thread, and then sent on the main thread as one
                // JavaScript call per image to the function named by pictureCallbackName. A new
                // pick replaces the disposable held from the previous one.
                mPickDisposable = Observable.fromIterable(PictureSelector.obtainMultipleResult(data))
                        .map(new Function<LocalMedia, String>() {
                            @Override
                            public String apply(LocalMedia localMedia) throws Exception {
                                return BitmapUtils.compressBitmapWithBase64(BitmapUtils.pathToBitmap(localMedia.getCompressPath()), 300);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String filePaths) throws Exception {
                                CallBackJSUtils.callJS(dataBind.commonKcWebview, MemberCenterJavaScriptObject.pictureCallbackName + "(\"" + filePaths + "\")");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            default:
                break;
        }
    }

    /**
     * Filled by the event-bus observer in initAD and read by reqADEvent.
     */
    String taskId, sdkadTypeCode, receiveId;

    /**
     * Returns an empty string when there is no history or when the entry before the current one is
     * null. Otherwise it returns the URL of that entry.
     */
    private String myLastUrl() {
        WebBackForwardList backForwardList = dataBind.commonKcWebview.copyBackForwardList();
        if (backForwardList == null || backForwardList.getSize() == 0) {
            return "";
        }
        WebHistoryItem item = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
        if (item == null) {
            return "";
        } else
            return item.getUrl();

    }

    private void callNativeResult() {
        if (isAdd) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // An empty token is sent as "0".
        jsonObject.addProperty("token", TextUtils.isEmpty(AppData.INSTANCE.getLoginToken()) ? "0" : AppData.INSTANCE.getLoginToken());
        jsonObject.addProperty("cityCode", AppData.INSTANCE.getAddressCode().equals("") ? "320500000000" : AppData.INSTANCE.getAddressCode());
        // The name falls back to the default when the address code, not the name, is empty. The
        // code and the name therefore always fall back together.
        jsonObject.addProperty("cityName", AppData.INSTANCE.getAddressCode().equals("") ? "苏州" : AppData.INSTANCE.getAddress());
        jsonObject.addProperty("provinceCode", AppData.INSTANCE.getProvinceAddressCode().equals("") ? "32" : AppData.INSTANCE.getProvinceAddressCode());

        // The JSON text is placed inside single quotes, so a value containing a single quote would
        // end the string early.
        String resultScriptKit = "window.sessionStorage.setItem('callNativeResult','" + jsonObject.toString() + "');";

        String resultScript = "(function({var mylocalStorage = window.sessionStorage;mylocalStorage.setItem('callNativeResult','" + jsonObject.toString() + "') })()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dataBind.commonKcWebview.evaluateJavascript(resultScriptKit, null);
            // Reloads so the page starts again with the stored value already present in
            // sessionStorage. sessionStorage survives a reload.
            reload();
        } else {
            // Before KitKat the script text is passed to loadUrl and no reload follows.
            dataBind.commonKcWebview.loadUrl(resultScript);
        }

        isAdd = true;
    }
}
