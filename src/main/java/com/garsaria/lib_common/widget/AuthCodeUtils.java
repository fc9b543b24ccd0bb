/*
 * Runs a countdown on a verification-code button. startCount disables the button and starts the
 * timer, and each tick shows the remaining whole seconds on it. When the time runs out, or
 * cancelCount is called, the button gets back its original text and is enabled again, or the
 * listener is called instead. The original text is read from the button in the constructor, so the
 * button must already show it by then.
 */
package com.garsaria.lib_common.widget;

import android.text.TextUtils;
import android.widget.Button;

import com.garsaria.lib_common.so.CountDownTimer;
import com.garsaria.lib_common.util.CommonUtils;

/**
 * @Description: 获取验证码等
 */
public class AuthCodeUtils extends CountDownTimer{
    private Button mButton;
    private String mBtnTextOriginal;// 按钮初始状态文字（获取验证码）
    /**
     * 默认倒计时60秒
     */
    public static final int DEFAULT_AUTH_COUNT_DOWN_TIME_60 = 60000;
    /**
     * 默认倒计时90秒
     */
    public static final int DEFAULT_AUTH_COUNT_DOWN_TIME_90 = 90000;

    /**
     * 倒计时结束后回调
     */
    private TimeOutChangeMode mListener;

    public interface TimeOutChangeMode{
        void changeMode();
    }

    /**
     *
     * @param millisInFuture 定时的总时间
     * @param button         按钮（比如获取验证码）
     * @param listener       倒计时结束后的定制回调处理事件，若listener为null，按钮状态会自动重置初始状态，否则自定义重置设置，如改变登录模式
     *                       用户只需要传入button&timeOutChangMode监听；
     */
    public AuthCodeUtils(long millisInFuture, Button button, final TimeOutChangeMode listener) {
        // Ticks are requested every 1000 ms, so the label changes once per second.
        super(millisInFuture, 1000); //间隔为1秒
        mButton = button;
        mBtnTextOriginal = mButton.getText().toString();
        mListener = listener;
    }

    /**
     * 开始倒数计时
     */
    public void startCount(){
        mButton.setEnabled(false);//按钮无效不可点击
        start();
    }

    /**
     * 停止计时
     */
    public void cancelCount(){
        cancel();
        resetButtonStatus();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long time = 0;
        if (millisUntilFinished > 0) {
            // Integer division drops the fraction: 59400 ms left shows "59s".
            time = millisUntilFinished / 1000;
        }
        if (mButton != null) {
            // 设置按钮文字,后面加上“s”
            mButton.setText(time + "s");
        }
    }

    @Override
    public void onFinish() {
        resetButtonStatus();
    }

    private void resetButtonStatus(){
        // The button is re-enabled here only when there is no listener; with a listener, the
        // button stays disabled and keeps its last tick text unless changeMode restores it.
        if (null == mListener) {
            CommonUtils.LOG_D(getClass(), "xcqw listener 为null");
            if (mButton != null) {
                if (TextUtils.isEmpty(mBtnTextOriginal)) {
                    mBtnTextOriginal = "获取验证码";
                }
                mButton.setText(mBtnTextOriginal);
                mButton.setEnabled(true);
            }
        } else {
            CommonUtils.LOG_D(getClass(), "xcqw listener 不为null");
            mListener.changeMode();
        }
    }

}
