/*
 * Bridge object that pages reach as androidPrl. Each @JavascriptInterface method lets page script
 * start native work in the app's current activity: a login dialog, camera or gallery picking,
 * opening or closing pages, payment, toolbar visibility, image saving, clipboard copy and an
 * event-bus post. The WebView given to the constructor serves as the popup anchor and as the
 * target for reloads and script callbacks. Bridge calls arrive off the main thread, so several
 * methods post their view work to that WebView first.
 */
package com.garsaria.prl_app.interfaces.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.garsaria.lib_common.base.BaseApplication;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ImageUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_common.widget.CodeDliaFragment;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.modes.NewWebView;
import com.garsaria.prl_app.modes.release.Redpacket;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.utils.PayReqDev;
import com.garsaria.prl_app.utils.PaymentUtils;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

//外连的WEBVIEW页面交互
public class MemberCenterJavaScriptObject {
    /**
     * Anchor for the picture popup and the target of every reload and script callback in this
     * class.
     */
    WebView commonKcWebview;
    SelectPicPopupWindow selectPicPopupWindow;
    /**
     * Never assigned in this class; showHead and hideHead do nothing while it is null.
     */
    public static ToolbarHelper navToolBar;
    /**
     * Static, so the name stored by openCamera is shared by all instances and stays until it is
     * overwritten.
     */
    public static String pictureCallbackName = "";
    /**
     * Accepts only dotted identifiers: "onResult" and "app.cb$1" match, while "cb()" or "a..b" do
     * not.
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    public MemberCenterJavaScriptObject(WebView mWebView) {
        commonKcWebview = mWebView;
    }

    @JavascriptInterface
    public void gotoLogin() {
        // Uses the current activity's platform FragmentManager and adds the dialog under a fixed
        // tag.
        FragmentManager fragmentManager = BaseApplication.getInstance().currentActivity().getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CodeDliaFragment codeDliaFragment = CodeDliaFragment.newInstance("登录失效，请重新登录");
        transaction.add(codeDliaFragment, "UpLodeImagFragment");
        transaction.commit();
    }

    /**
     * 打开照相机
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void openCamera(String callbackName) {
        RxPermissions permissions = new RxPermissions(App.getInstance().currentActivity());
        // The result is observed on the main thread, so the popup can be shown straight from the
        // subscriber.
        permissions.request(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        // The callback name is stored only when permission is granted; on refusal
                        // the previous value stays.
                        pictureCallbackName = callbackName;
                        showSelectView();

                    } else {
                        TooltipUtils.showToastL("拍照权限授权失败，请重试");
                    }
                });
    }


    //显示选择图片方式的弹窗
    void showSelectView() {

        // A new popup is built on each call and shown at the bottom centre of the WebView.
        selectPicPopupWindow = new SelectPicPopupWindow(App.getInstance().currentActivity(), onClickListener);
        //显示窗口
        selectPicPopupWindow.showAtLocation(commonKcWebview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //为弹出窗口实现监听类
    private View.OnClickListener onClickListener = v -> {
        // Maps the three popup buttons to codes 0, 1 and 2 for selectPicture; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.takePhotoBtn://拍照
                selectPicture(0);
                break;
            case R.id.pickPhotoBtn:
                selectPicture(1);
                break;
            case R.id.cancelBtn:
                selectPicture(2);
                break;
            default:
                break;
        }
    };

    void selectPicture(int num) {
        switch (num) {
            case 0:
                // Code 0 opens the camera; the current activity receives the result under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(App.getInstance().currentActivity())
                        .openCamera(PictureMimeType.ofAll())
                        .glideOverride(100, 100)// 图片加载大小
                        .minimumCompressSize(30)
                        .compress(true)
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case 1:
                // Code 1 opens the gallery, images only, in SINGLE mode with compression; the
                // result arrives under the same request code as the camera.
                PictureSelector.create(App.getInstance().currentActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .glideOverride(160, 160)// 图片加载大小
                        .maxSelectNum(3)
                        .imageSpanCount(4)
                        .isCamera(false)
                        .compress(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .minimumCompressSize(30)
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case 2:
                selectPicPopupWindow.dismiss();

                break;
        }
        // The popup is dismissed after every code, including the cancel code 2.
        selectPicPopupWindow.dismiss();
    }

    //只打开新webview
    @JavascriptInterface
    public void openNewWebView(String cmd) {
        // The JSON in cmd is parsed into NewWebView and only its newUrl is used; startUI gets a
        // two-element array with an empty first entry and that URL.
        NewWebView data = new Gson().fromJson(cmd, NewWebView.class);
        CommonWebViewActivity.startUI(App.getInstance().currentActivity(), new String[]{"", data.getNewUrl()});
    }

    @JavascriptInterface
    public void callNativeResult(String mCallBackMethod) {
        // A null name, or one failing CALLBACK_NAME, returns without calling the page.
        if (mCallBackMethod == null || !CALLBACK_NAME.matcher(mCallBackMethod).matches()) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // TextUtils.isEmpty covers both null and "", and in either case the token becomes "0".
        jsonObject.addProperty("token", TextUtils.isEmpty(AppData.INSTANCE.getLoginToken()) ? "0" : AppData.INSTANCE.getLoginToken());
        jsonObject.addProperty("cityCode", AppData.INSTANCE.getAddressCode().equals("") ? "320500000000" : AppData.INSTANCE.getAddressCode());
        // The default city name is chosen by whether the address code is empty, not by the name
        // itself, so code and name fall back together.
        jsonObject.addProperty("cityName", AppData.INSTANCE.getAddressCode().equals("") ? "苏州" : AppData.INSTANCE.getAddress());
        jsonObject.addProperty("provinceCode", AppData.INSTANCE.getProvinceAddressCode().equals("") ? "32" : AppData.INSTANCE.getProvinceAddressCode());

        String mCallBackMethod1 = "window.sessionStorage.setItem('callNativeResult','" + jsonObject.toString() + "');";
        mCallBackMethod1 = "(function({var localStorage = window.sessionStorage;localStorage.setItem('callNativeResult','" + jsonObject.toString() + "') })()";

        // Gson.toJson of the JSON text yields a quoted, escaped string, so the page receives a
        // string: for name cb the call is cb("{\"token\":\"0\",...}").
        commonKcWebview.post(() -> commonKcWebview.loadUrl("javascript:" + mCallBackMethod + "(" + new Gson().toJson(jsonObject.toString()) + ")"));

    }

    @JavascriptInterface
    public void callNativeResult() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", TextUtils.isEmpty(AppData.INSTANCE.getLoginToken()) ? "0" : AppData.INSTANCE.getLoginToken());
        jsonObject.addProperty("cityCode", AppData.INSTANCE.getAddressCode().equals("") ? "320500000000" : AppData.INSTANCE.getAddressCode());
        jsonObject.addProperty("cityName", AppData.INSTANCE.getAddressCode().equals("") ? "苏州" : AppData.INSTANCE.getAddress());
        jsonObject.addProperty("provinceCode", AppData.INSTANCE.getProvinceAddressCode().equals("") ? "32" : AppData.INSTANCE.getProvinceAddressCode());

        String mCallBackMethod = "window.sessionStorage.setItem('callNativeResult','" + jsonObject.toString() + "');";
        mCallBackMethod = "(function({var localStorage = window.sessionStorage;localStorage.setItem('callNativeResult','" + jsonObject.toString() + "') })()";
        // Runs on the UI thread through post, since the bridge call arrives off the main thread.
        commonKcWebview.post(() -> commonKcWebview.loadUrl("javascript:window.callAndroid('1111')"));
    }

    //关闭webview
    @JavascriptInterface
    public void closeWebView() {
        // Finishes whichever activity is current when the call arrives.
        App.getInstance().currentActivity().finish();
    }


    //调用微信支付
    @JavascriptInterface
    public void gotoPay(String PayType, String objects) {
        // Any PayType other than "wx" is ignored without a reply to the page.
        if (PayType.equals("wx")) {
            String string = objects;
            // Strips one character from each end when the argument starts with a quote, e.g.
            // "{\"a\":1}" becomes {\"a\":1}, then the next line turns \" into " to give {"a":1}.
            if (objects.startsWith("\"")) {
                string = objects.substring(1, objects.length() - 1);
            }
            string = string.replace("\\\"", "\"");
            Redpacket redpacket = new Gson().fromJson(string, Redpacket.class);
            PayReqDev req = new PayReqDev();
            req.setAppId(redpacket.getAppId());
            req.setPartnerId(redpacket.getPartnerId());
            req.setPrepayId(redpacket.getPrepayId());
            req.setPackageValue(redpacket.getPackageValue());
            req.setNonceStr(redpacket.getNonceStr());
            req.setTimeStamp(redpacket.getTimeStamp());
            req.setSign(redpacket.getSign());

            // The listener is registered before wxpay starts, because the result comes back later;
            // success and failure both reload the page.
            PaymentUtils.setmPaymentInterface(new PaymentUtils.PaymentInterface() {
                @Override
                public void paymentSuccess() {
                    commonKcWebview.reload();

                }

                @Override
                public void paymentFail() {
                    commonKcWebview.reload();

                }
            });

            // The payment call is given the current activity's Application.
            PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(), req);

        }

    }

    //显示头部
    @JavascriptInterface
    public void showHead() {
        // The toolbar is changed on the UI thread, because bridge calls do not arrive on it.
        commonKcWebview.post(() -> {
            if (navToolBar != null) {
                navToolBar.getToolbar().setVisibility(View.VISIBLE);
            }
        });
    }

    //隐藏头部
    @JavascriptInterface
    public void hideHead() {
        commonKcWebview.post(() -> {
            if (navToolBar != null) {
                navToolBar.getToolbar().setVisibility(View.GONE);
            }
        });
    }

    //刷新页面
    @JavascriptInterface
    public void reload() {
        // reload is posted because WebView methods must run on the UI thread.
        commonKcWebview.post(() -> commonKcWebview.reload());
    }

    //图片下载
    @JavascriptInterface
    public void preservationImage(String url) {
        // Only strings that start with "http" are downloaded, which covers both http and https.
        if (!url.startsWith("http"))
            return;
        ServiceApi api = RetrofitUtils.getInstence().create(ServiceApi.class);
        RetrofitUtils.toSubscribe(api.downloadPicFromNet(url), new RetrofitUtils.OnHttpCallBack<ResponseBody>() {
            @Override
            public void onSuccessful(ResponseBody data) {
                try {
                    // The whole body is read into memory and then decoded into a bitmap.
                    byte[] bytes = data.bytes();
                    Bitmap bitmap2 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    String path = ImageUtils.saveImageToGallery(bitmap2);
                    // The save helper's returned text is checked for "失败"; if present, a failure
                    // toast is shown, otherwise the toast names the saved path.
                    TooltipUtils.showToastL(path.contains("失败") ? "存储失败" : "图片已存储到" + path);

                } catch (Exception e) {
                    // Errors while reading, decoding or saving end in the same failure toast as a
                    // failed download.
                    TooltipUtils.showToastL("存储失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(String msg) {
                TooltipUtils.showToastL("存储失败");

            }
        });
    }

    //复制
    @JavascriptInterface
    public void copyTxt(String url) {
        // Any text can be passed here, and the toast reflects the boolean that copyToClipboard
        // returns.
        boolean b = CommonUtils.copyToClipboard(App.getInstance().currentActivity(), url);
        TooltipUtils.showToastL(b ? "复制成功" : "复制失败");
    }


    //封装激励
    @JavascriptInterface
    public void goIncentiveTask(String mCallBackMethod, String extras) {
        // Only extras is forwarded, as a String on this LiveEventBus key, to whichever subscribers
        // observe it.
        LiveEventBus.get("live_bus_type_reward_video_ad_listener", String.class).post(extras);
    }


}
