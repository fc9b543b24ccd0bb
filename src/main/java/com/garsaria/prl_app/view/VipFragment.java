/*
 * Shows a member page in a WebView that it creates itself and puts in the layout's content
 * container, with pull-to-refresh and a toolbar refresh action. The page URL comes from the "url"
 * argument and carries a login token. initListeners fills in the token on the first load, and
 * switchTeb reloads with the current token when this tab is shown again and the token has changed.
 * Inner clients keep http links inside the WebView with a Referer header and send other schemes to
 * outside apps. They pass file choosers to TakePhotoUtils and geolocation prompts to
 * CallBackJSUtils.
 */
package com.garsaria.prl_app.view;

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
import android.text.TextUtils;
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
import com.garsaria.lib_common.config.AppData;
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

/**
 * 主页 - 会员
 */

public class VipFragment extends BaseMainTebFragment<FragmentHomeWebviewBinding> {
    public static boolean ISGOTOWEBVIEW;
    private int imageHeight;
    private WebView mKcWebView;
    private ToolbarHelper toolbarHelper;
    /**
     * Becomes true after the first page finishes, so the history is cleared only once.
     */
    private boolean mClearedHistory;
    /**
     * Holds the Referer of the last finished page and is sent with the next navigation handled
     * inside the WebView.
     */
    private Map<String, String> mExtraHeaders = new HashMap<>();
    /**
     * Tracks the latest URL from overridden loads and from history updates.
     */
    private String mCurrentUrl;
    private ValueCallback mFilePathCallback;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * The page URL, rewritten whenever a token is put into it.
     */
    private String Url_str = "";
    /**
     * The token last written into Url_str. switchTeb compares it with the current login token.
     */
    private String ol_token = "";

    @Override
    public void switchTeb(Fragment nowShowFragment) {

        // Acts only when the tab being shown is this fragment's class, compared by class name.
        if ((nowShowFragment.getClass().getName().equals(this.getClass().getName()))) {
            // Reloads when the URL has a token parameter and that parameter is still the tokenKey
            // placeholder text or differs from the current login token.
            if(mKcWebView != null && Url_str.contains("token=") && (Url_str.contains("tokenKey") || !TextUtils.equals(ol_token, AppData.INSTANCE.getLoginToken()))){
                Url_str = Url_str.substring(0, Url_str.lastIndexOf("token="));
                Url_str = Url_str + "token=" + AppData.INSTANCE.getLoginToken();
                mKcWebView.loadUrl(Url_str);
                // Records the token just used, so showing the tab again with the same login does
                // not reload.
                ol_token = AppData.INSTANCE.getLoginToken();
            }
        }

    }

    public static VipFragment newInstance(String extras) {
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        // The URL is stored under "url", the key onViewCreated reads.
        args.putString("url", extras);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置标题和刷新按钮
     *
     * @param toolbarHelper
     */
    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
        toolbarHelper.setTitle("会员");
        toolbarHelper.setToolbarBackIconGone();
        // The toolbar's "刷新" action reloads the current page in the WebView.
        toolbarHelper.setMenuTitle("刷新", view -> mKcWebView.reload(), 0);
    }

    /**
     * 布局加载完成
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to a fixed default address when the argument has no url.
        Url_str = getArguments().getString("url") == null ? "http://www.baidu.com" : getArguments().getString("url");

        init();
    }


    private void init() {
        initListeners();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        //设置刷新控件颜色
        dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
        dataBind.layoutSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        dataBind.layoutSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Lets the swipe gesture start a refresh only when the WebView is scrolled to its top
        // (scrollY of 0).
        dataBind.layoutSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (mKcWebView != null && mKcWebView.getScrollY() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // A pull shows the spinner and reloads. onPageFinished hides the spinner again.
        dataBind.layoutSwipeRefreshLayout.setOnRefreshListener(() -> {
            dataBind.layoutSwipeRefreshLayout.setRefreshing(true);
            mKcWebView.reload();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference once the fragment is destroyed.
        mKcWebView = null;
    }

    private void initListeners() {
        //创建webview并load地址
        mKcWebView = new WebView(getActivity().getApplicationContext());
        mKcWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dataBind.homeContent.removeAllViews();
        dataBind.homeContent.addView(mKcWebView);

        mKcWebView.setWebChromeClient(new KCProgressBarWebChromeClient());

        //判断网页跳转
        mKcWebView.setWebViewClient(new KCWebPageLoadWebViewClient());
        //设置下载监听
        mKcWebView.setDownloadListener(new KCDownloadListener());
        //添加js注入的view
        mKcWebView.addJavascriptInterface(new MemberCenterJavaScriptObject(mKcWebView), "androidPrl");
        // Replaces the tokenKey text with the login token before the first load, for example
        // "...?token=tokenKey" becomes "...?token=abc", and records it in ol_token. If the URL has
        // no tokenKey, ol_token stays empty.
        if(mKcWebView != null && !TextUtils.isEmpty(Url_str) && Url_str.contains("tokenKey")){
            Url_str = Url_str.replace("tokenKey", AppData.INSTANCE.getLoginToken());
            ol_token = AppData.INSTANCE.getLoginToken();
        }
        mKcWebView.loadUrl(Url_str);
        //设置WebView属性
        setWebSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings webSettings = mKcWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages loaded from file URLs get no access to other files or to other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Asks for a software layer through reflection and ignores any failure. Page start and
        // finish later set the layer type back to NONE.
        try {
            Method method = View.class.getMethod("setLayerType", int.class, Paint.class);
            method.invoke(mKcWebView, View.LAYER_TYPE_SOFTWARE, new Paint());
        } catch (Exception e) {
        }

        //在代码中开启Webview的调试功能
        if (Build.VERSION.SDK_INT >= 19 //开发者调试web，仅调试版
                && (mKcWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Web content debugging is turned on only for builds marked debuggable on API 19 or
            // later.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_webview;
    }

    public void getUrl() {
    }
    /**
     * 处理网页跳转
     *
     */

    private class KCWebPageLoadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // http, https and about:blank load inside this WebView with the saved headers, and the
            // URL is recorded.
            if (uri.getScheme().startsWith("http") || "about:blank".equals(url)) {
                CallBackJSUtils.bridgeOnlyForHost(view, url, Url_str);
                view.loadUrl(url, mExtraHeaders);
                mCurrentUrl = url;
                return true;
            }
            // Mail, map, phone and SMS links open in an outside app through the current activity.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")
                    || url.startsWith("sms:")) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                App.getInstance().currentActivity().startActivity(in);
                return true;
            }
            // If no app can open the Alipay scheme, a toast tells the user that the web page will
            // be used.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                Log.e(getClass().getName(), "dev+++ 支付宝唤起scheme被捕获" + url);
                try {
                    App.getInstance().currentActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    TooltipUtils.showToastL("您未安装支付宝，将使用网页登录支付");
                    e.printStackTrace();
                }
                return true;
            }
            // Any other scheme is offered to the system as a VIEW intent, and failures are only
            // logged.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            try {
                intent.setData(Uri.parse(url));
                App.getInstance().currentActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true on every path, so the WebView never loads a URL on its own from here.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so such pages do not load.
            handler.cancel();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Keeps mCurrentUrl in step with history changes, such as in-page navigation, that do
            // not pass through shouldOverrideUrlLoading.
            mCurrentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dataBind.layoutSwipeRefreshLayout.setRefreshing(false);
            // Clears the history only after the first page, so back navigation cannot return to
            // pages from before it.
            if (!mClearedHistory) {
                mClearedHistory = true;
                view.clearHistory();
            }
            // Replaces the headers with a Referer of the finished page's original URL, which is
            // used for the next in-WebView load.
            mExtraHeaders.clear();
            String referrer = view.getOriginalUrl();
            if (referrer != null) {
                mExtraHeaders.put("Referer", referrer);
            }
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            // A WebView laid out with zero height is resized to the sizes CommonUtils reports for
            // the context.
            if (view.getHeight() == 0) {
                int width = CommonUtils.getWidth(view.getContext());
                int height = CommonUtils.getHeight(view.getContext());
                CommonUtils.setLayoutParams(view, width, height);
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
     * 处理H5页面加载和进度条
     *
     */

    private class KCProgressBarWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // True only at full progress, for example width 1080 gives 1069 at 99 and 1080 at 100.
            // A width of 0 makes it true at any progress.
            if (view.getWidth() * newProgress / 100 == view.getWidth()) {
                hideLoadingDialog();
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            Log.e("ee", "onGeolocationPermissionsHidePrompt");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            CallBackJSUtils.askLocation(getActivity(), origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            // Passes the callback to TakePhotoUtils and keeps it. Returning true tells the WebView
            // the app handles the chooser.
            mTakePhotoUtils.showChooser(filePathCallback);
            mFilePathCallback = filePathCallback;
            return true;
        }

        /**
         * These overloads take the older single-Uri style callbacks and handle them the same way.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            mTakePhotoUtils.showChooser(filePathCallback);
            mFilePathCallback = filePathCallback;
        }

        public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
            mTakePhotoUtils.showChooser(filePathCallback);
            mFilePathCallback = filePathCallback;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            mTakePhotoUtils.showChooser(filePathCallback);
            mFilePathCallback = filePathCallback;
        }
    }

    private class KCDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
            // Hands each download URL to an outside app as a VIEW intent in a new task. If no app
            // can take it, the error is only logged.
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
