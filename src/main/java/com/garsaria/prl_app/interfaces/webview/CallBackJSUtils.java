package com.garsaria.prl_app.interfaces.webview;

import android.os.Build;
import android.webkit.WebView;

//视图页面使用这个类回调JS方法
public class CallBackJSUtils {

    public static void callJS(WebView webView, String mCallBackMethod) {

        if (webView == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                webView.evaluateJavascript(mCallBackMethod, null);
            } catch (Exception e) {
                webView.loadUrl("javascript:" + mCallBackMethod);
            }
        } else {

            webView.loadUrl("javascript:" + mCallBackMethod);
        }
    }
}
