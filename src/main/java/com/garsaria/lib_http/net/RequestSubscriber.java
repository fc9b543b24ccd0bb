/*
 * Filters each emitted value through a result-code check before handing it to the subclass's
 * onNexts. It turns stream errors into a message string for the OnHttpCallBack. A value is checked
 * when it is a NetRequestResult or a JSON string. A 5000 code with an inner 4030 code opens a
 * CodeDliaFragment dialog on the current activity and keeps onNexts from running. Errors are
 * sorted by exception type: HTTP status, connection or host failure, timeout, or anything else.
 */
package com.garsaria.lib_http.net;

import android.app.FragmentTransaction;

import com.google.gson.Gson;
import com.garsaria.lib_common.base.BaseApplication;
import com.garsaria.lib_common.widget.CodeDliaFragment;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class RequestSubscriber<T> extends DisposableObserver<T> {
    private   RetrofitUtils.OnHttpCallBack<T> mCallBack;
    /**
     * Static counter shared by every instance, bumped for each verification dialog so each
     * fragment gets a distinct tag, e.g. "UpLodeImagFragment1" and then "UpLodeImagFragment2".
     */
    private static int index=0;
    public RequestSubscriber(RetrofitUtils.OnHttpCallBack<T> callBack) {
        this.mCallBack = callBack;
    }
    protected RequestSubscriber() {
    }

    @Override
    public void onNext(T t) {
        // onNexts runs only when checkCode returns true, so a verification-code result stops here.
        if (checkCode(t)) {
            onNexts(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Subscribers built with the protected no-arg constructor have no callback, so their
        // errors only reach the stack trace.
        if (mCallBack == null)
            return;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Other HTTP status codes are reported with their status line.
            if (code == 500 || code == 404) {
                mCallBack.onFaild("服务器出错");
            } else {
                mCallBack.onFaild("发生未知错误:" + e.getMessage());
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            mCallBack.onFaild("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            mCallBack.onFaild("网络连接超时!!");
        } else {
            mCallBack.onFaild("发生未知错误:" + e.getMessage());
        }
    }

    public abstract void  onNexts(T t);

    /**
     * 检查网络请求的code
     *
     * @param t
     * @return true when the request data is reasonable.
     * 5000 + 4030:弹出验证码页面
     * 200:正常返回结果
     */
    private boolean checkCode(T t) {
        if (t instanceof NetRequestResult) {
            return accordingToCode((NetRequestResult) t);
        } else if (t instanceof String) {
            // A String emission is parsed by Gson as a NetRequestResult body, so it must be JSON
            // of that shape.
            return accordingToCode(new Gson().fromJson(t.toString(),
                    NetRequestResult.class));
        } else {
            // Values of any other type pass without a code check.
            return true;
        }
    }

    private boolean accordingToCode(NetRequestResult t) {
        if (t.getCode() == 5000) {
            // Only the pair 5000 plus inner 4030 returns false; 5000 with another inner code, 200
            // and every other code return true.
            if (t.getResult().getFailData().getCode() == 4030) {
                index++;
                // The dialog is attached through the platform FragmentManager of whatever activity
                // BaseApplication reports as current.
                FragmentTransaction ft =  BaseApplication.getInstance().currentActivity().getFragmentManager().beginTransaction();
                CodeDliaFragment codeDialogFragment = CodeDliaFragment.newInstance(t.getResult().getFailData().getMsg());
                ft.add(codeDialogFragment, "UpLodeImagFragment" +index);
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, though then the dialog is not restored with that state.
                ft.commitAllowingStateLoss();
                return false;
            }
        } else if (t.getCode() == 200) {
            return true;
        }
        return true;
    }
}
