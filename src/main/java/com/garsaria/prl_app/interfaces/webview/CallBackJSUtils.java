/*
 * Static helpers for a WebView: they attach or detach the androidPrl bridge by comparing page
 * hosts, ask the user about a page's location request, and run a JavaScript snippet with a
 * fallback path.
 */
package com.garsaria.prl_app.interfaces.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

//视图页面使用这个类回调JS方法，并管理页面的androidPrl接口和定位请求
public class CallBackJSUtils {

    //js注入只给本站页面：url与本页pageUrl同站时挂上androidPrl，否则摘下
    public static void bridgeOnlyForHost(WebView view, String url, String pageUrl) {
        // Only the hosts are compared, so two URLs that differ only in path or query still get the
        // bridge.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
            view.addJavascriptInterface(new MemberCenterJavaScriptObject(view), "androidPrl");
        } else {
            view.removeJavascriptInterface("androidPrl");
        }
    }

    //网页请求定位时先问用户，答复只用这一次，不记住
    public static void askLocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                .show();
    }

    public static void callJS(WebView webView, String mCallBackMethod) {

        if (webView == null) return;

        // evaluateJavascript exists only from KITKAT on; if it throws, the same snippet is retried
        // as a javascript: URL, which is also the sole path on older versions.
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
