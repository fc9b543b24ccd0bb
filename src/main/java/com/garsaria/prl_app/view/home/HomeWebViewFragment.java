/*
 * Hosts a single web page in a tab, with a pull-to-refresh wrapper and a toolbar refresh button.
 * newInstance stores the start URL in the arguments, and onViewCreated reads it back before init
 * builds the WebView. The WebView is created in code, added to homeContent, given the clients
 * defined below and a JavaScript bridge, and then configured. KCWebPageLoadWebViewClient keeps the
 * shared state up to date as pages load: the Referer header, the current URL and the one-time
 * history clear. It also stops the refresh spinner once a page has finished.
 */
package com.garsaria.prl_app.view.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsaria.lib_common.base.BaseMainTebFragment;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.TakePhotoUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentHomeWebviewBinding;
import com.garsaria.prl_app.interfaces.webview.CallBackJSUtils;
import com.garsaria.prl_app.interfaces.webview.MemberCenterJavaScriptObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class HomeWebViewFragment extends BaseMainTebFragment<FragmentHomeWebviewBinding>{

    public static boolean ISGOTOWEBVIEW = false;
    private WebView mKcWebView;
    //照相工具类
    private TakePhotoUtils mTakePhotoUtils;
    private int imageHeight;
    /**
     * Holds the most recent callback handed to the file chooser, whichever chooser entry point
     * supplied it.
     */
    private ValueCallback mFilePathCallback;
    private ToolbarHelper toolbarHelper;

    private String Url_str = "";

    /**
     * Headers sent with every http(s) navigation taken over in shouldOverrideUrlLoading;
     * onPageFinished rebuilds it so it holds at most a Referer taken from the last finished page.
     */
    private Map<String, String> mExtraHeaders = new HashMap<>();
    /**
     * Starts false, so onPageFinished clears the back list only after the first page has loaded.
     */
    private boolean mClearedHistory;
    /**
     * Last URL either loaded through shouldOverrideUrlLoading or reported by
     * doUpdateVisitedHistory.
     */
    private String mCurrentUrl;


    /**
     * The URL goes into the arguments Bundle so onViewCreated can read it; creating the fragment
     * another way leaves getArguments() null there.
     */
    public static HomeWebViewFragment newInstance(String url) {
        HomeWebViewFragment fragment = new HomeWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_webview;
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
        toolbarHelper.setTitle("优惠");
        toolbarHelper.setToolbarBackIconGone();
        // Reloads the current page in place; it uses mKcWebView, which initListeners sets before
        // the page is first shown.
        toolbarHelper.setMenuTitle("刷新", v -> {
            mKcWebView.reload();
        },0);
    }

    @Override
    public void switchTeb(Fragment selectedTabFragment) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null "url" argument falls back to a fixed address, so Url_str is never null when
        // loadUrl runs.
        Url_str = getArguments().getString("url") == null ? "http://www.baidu.com" : getArguments().getString("url");
        init();
    }

    private void init() {
        initListeners();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        // The spinner is shown before the first load starts, and onPageFinished turns it off.
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        dataBind.layoutSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Pull-to-refresh may start only when the page is scrolled to the top (scrollY 0);
                // a missing WebView counts as not scrollable.
                return mKcWebView == null ? false : mKcWebView.getScrollY() > 0;
            }
        });
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
            mKcWebView.reload();
        });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        mKcWebView = null;

    }

    private void initListeners() {
        // The application context keeps the WebView from holding the activity; removeAllViews
        // first ensures homeContent holds only this one WebView.
        mKcWebView = new WebView(getActivity().getApplicationContext());
        mKcWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dataBind.homeContent.removeAllViews();
        dataBind.homeContent.addView(mKcWebView);
        mKcWebView.setWebChromeClient(new KCProgressBarWebChromeClient());
        mKcWebView.setWebViewClient(new KCWebPageLoadWebViewClient());
        mKcWebView.setDownloadListener(new KCDownloadListener());
        MemberCenterJavaScriptObject memberCenterJavaScriptObject = new MemberCenterJavaScriptObject(mKcWebView);
        // Pages loaded here can reach MemberCenterJavaScriptObject under the JavaScript name
        // androidPrl.
        mKcWebView.addJavascriptInterface(memberCenterJavaScriptObject, "androidPrl");
        // The load is queued before setWebSettings runs, so the settings are applied to the
        // WebView right after the first request is issued.
        mKcWebView.loadUrl(Url_str);
        //加载WebView配置
        setWebSettings();
    }

    /**
     * 加载WebView配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings settings = mKcWebView.getSettings();
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true); // 是否允许执行js
        settings.setAppCacheEnabled(false); // 设置应用缓存是否可用
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用，至关重要
        settings.setAllowUniversalAccessFromFileURLs(false);
        try {
            // Sets a software layer through reflection to turn off hardware acceleration; any
            // reflection failure is swallowed, and the default layer stays.
            Method method = View.class.getMethod("setLayerType", int.class, Paint.class);
            method.invoke(mKcWebView, View.LAYER_TYPE_SOFTWARE, new Paint());// 禁用硬件加速
        } catch (Exception e) {
        }
        // Remote debugging of web contents is enabled only on KitKat and later, and only when the
        // app's FLAG_DEBUGGABLE bit is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (mKcWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private class KCWebPageLoadWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();

            if (scheme.startsWith("http") || "about:blank".equals(url)) {// http? https?
                CallBackJSUtils.bridgeOnlyForHost(view, url, Url_str);
                view.loadUrl(url, mExtraHeaders);
                mCurrentUrl = url;
                return true;
            } else {
                // mailto, geo, tel and sms links go to the system as ACTION_VIEW intents started
                // from the current activity, for example "tel:123" opens the dialer.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:")) {//直接进行处理的协议
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    App.getInstance().currentActivity().startActivity(intent);
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    Log.e(getClass().getName(), "wcy+++ 支付宝唤起scheme被捕获" + url);
                    try {
                        App.getInstance().currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        TooltipUtils.showToastL("您未安装支付宝，将使用网页登录支付");
                        e.printStackTrace();
                    }
                } else {
                    // Any other scheme is offered to whatever app handles it; if no app can, the
                    // exception is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        intent.setData(Uri.parse(url));
                        App.getInstance().currentActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Every branch returns true, so the WebView never loads a non-http URL on its own.
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so the page is not shown.
            handler.cancel(); //证书有问题时不加载
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Catches in-page history changes that never pass through shouldOverrideUrlLoading,
            // keeping mCurrentUrl in step.
            mCurrentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
            // Clearing the history once after the first page makes that page the root, so going
            // back cannot reach an earlier entry.
            if (!mClearedHistory) {
                mClearedHistory = true;
                view.clearHistory();
            }
            // The next navigation sends the URL of the page that just finished as its Referer;
            // when getOriginalUrl is null, no Referer is sent.
            mExtraHeaders.clear();
            String referer = view.getOriginalUrl();
            if (referer != null)
                mExtraHeaders.put("Referer", referer);
            // Drops the software layer that setWebSettings set through reflection; onPageStarted
            // does the same as soon as a load begins.
            view.setLayerType(View.LAYER_TYPE_NONE, null);

            // A WebView that finishes with zero height is given explicit layout params from the
            // CommonUtils width and height for its context.
            if (view.getHeight() == 0){
                CommonUtils.setLayoutParams(view,CommonUtils.getWidth(view.getContext()), CommonUtils.getHeight(view.getContext()));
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

    /**
     * kc下载监听
     */
    private class KCDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);

            // Downloads are handed to an external viewer. NEW_TASK lets the intent start as a
            // separate task, and a failure such as no handler is only printed.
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
     * 读取h5进度条
     */
    private class KCProgressBarWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Maps the percentage to pixels of width. At width 1080, 50% gives 540 and 100% gives
            // 1080, which hides the dialog. At width 0, every value gives 0, so the dialog hides
            // on the first callback.
            int progress = view.getWidth() * newProgress / 100;
            if (progress == view.getWidth()) {
               hideLoadingDialog();
            }
        }

        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            Log.e("ee","onGeolocationPermissionsHidePrompt");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // CallBackJSUtils.askLocation receives the activity, origin and callback before the
            // base handler runs.
            CallBackJSUtils.askLocation(getActivity(), origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);

            // TakePhotoUtils shows the chooser and is given the callback to deliver the picked Uri
            // array.
            mTakePhotoUtils.showChooser(filePathCallback);

            mFilePathCallback = filePathCallback;

            // Returning true tells the WebView the callback will be answered here, not cancelled.
            return true;

        }

        /**
         * These overloads are not overrides; they match the file-input signatures older WebView
         * versions looked up by name, and each stores its callback as the newer method does.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mTakePhotoUtils.showChooser(uploadMsg);
            mFilePathCallback = uploadMsg;
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mTakePhotoUtils.showChooser(uploadMsg);
            mFilePathCallback = uploadMsg;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            mTakePhotoUtils.showChooser(uploadMsg);
            mFilePathCallback = uploadMsg;
        }


    }

}
