/*
 * Shows two kinds of user messages: a custom-layout alert dialog and a single reused Toast. Every
 * showDialog overload fills in defaults and hands off to the full showDialogIOS, which inflates
 * the layout, decides whether a message body exists, wires the OK and close buttons to the
 * caller's listeners and shows the dialog. Toasts go through showToast, which applies the optional
 * msgFilter and then updates and shows the shared currentToast on the activity's UI thread. The
 * static flag mbIsNeedCancelWhenDestory is shared by the toast methods: the persistent variants
 * clear it so that the next cancelAllToast leaves the toast showing, and cancelAllToast sets it
 * back afterwards.
 */
package com.garsaria.lib_common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsaria.lib_common.base.BaseApplication;
import com.zhx.lib_common.R;

public class TooltipUtils {

    /**
     * Created on the first showToast and reused afterwards, so a new message replaces the text of
     * the toast already on screen instead of queuing another one.
     */
    private static Toast currentToast;
    /**
     * When false, the next cancelAllToast skips cancelling; showToast and cancelAllToast both set
     * it back to true.
     */
    private static boolean mbIsNeedCancelWhenDestory=true;

    /**
     * Optional hook applied to every toast text in showToast before it is posted; null leaves
     * messages unchanged.
     */
    public static MessageFilter msgFilter;

    /**
     * Defaults cancelable to true, so touching outside the dialog closes it.
     */
    public static synchronized AlertDialog showDialog(final Context context, String message, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText) {
        return showDialog(context, message, okListener, cancelListener, okText, true);
    }

    public static synchronized AlertDialog showDialog(final Context context, String title, String message, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText) {
        return showDialog(context, title, message, okListener, cancelListener, okText, true);
    }

    /**
     * Example: message "Saved" with okText "OK" reaches the full method as title "Saved" with no
     * message, no image and no custom view, so the text is moved into the body and the default
     * title resource is shown above it.
     */
    public static synchronized AlertDialog showDialog(final Context context, String message, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable) {
        // 无消息体时标题文字会作为提示内容显示
        return showDialog(context, message, null, okListener, cancelListener, okText, cancelable);
    }

    public static synchronized AlertDialog showDialog(final Context context, String title, String message, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable) {
        return showDialog(context, title, message, okListener, cancelListener, okText, cancelable, true);
    }

    /**
     * Passes image id 0, which the full method treats as no image.
     */
    public static synchronized AlertDialog showDialog(final Context context, String title, String message, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable) {
        return showDialog(context, title, message,0,okListener,cancelListener,okText,cancelable,backCancelable);
    }

    /**
     * 自定义提示框
     */
    public static synchronized AlertDialog showDialog(final Context context, String title, String message, int imageResourceId, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable) {
        return showDialog(context, title, message, imageResourceId, null, okListener, cancelListener, okText, cancelable, backCancelable);
    }


    /**
     * 自定义提示框
     *
     * @param context
     * @param title           标题
     * @param message         提示文字
     * @param imageResourceId ImageView 图片id
     * @param customView      自定义布局View
     * @param okListener      确定按钮监听
     * @param cancelListener  关闭按钮监听
     * @param okText          ok按钮文字
     * @param cancelable      点击dialog之外是否取消弹窗
     * @param backCancelable  点击返回键是否取消弹窗
     */
    public static synchronized AlertDialog showDialog(final Context context, String title, String message, int imageResourceId, View customView, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable) {
        // The chain ends at the overload that defaults showCloseButton to true, so these dialogs
        // show the close button.
        return showDialogIOS(context, title, message, imageResourceId, customView, okListener, cancelListener, okText, cancelable, backCancelable);
    }

    /**
     * 可控制右上角是否显示关闭按钮
     */
    public static synchronized AlertDialog showDialogIOS(final Context context, String title, String message, int imageResourceId, DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable, boolean showCloseButton) {
        return showDialogIOS(context, title, message, imageResourceId, null, okListener, cancelListener, okText, cancelable, backCancelable, showCloseButton);
    }

    /**
     * 右上角默认显示关闭按钮
     */
    public static synchronized AlertDialog showDialogIOS(final Context context, String title, String message, int imageResourceId, View customView, DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable) {
        return showDialogIOS(context, title, message, imageResourceId, customView, okListener, cancelListener, okText, cancelable, backCancelable, true);
    }

    /**
     * IOS 风格弹窗
     * @param context
     * @param title
     * @param message
     * @param imageResourceId
     * @param customView
     * @param okListener         ok按钮点击事件
     * @param cancelListener    关闭按钮点击事件
     * @param okText             ok按钮文字
     * @param cancelable         点击dialog之外是否取消弹窗
     * @param backCancelable     点击返回键是否取消弹窗
     * @param showCloseButton   是否显示右上角关闭按钮
     */
    public static synchronized AlertDialog showDialogIOS(final Context context, String title, String message, int imageResourceId, View customView, DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener, String okText, boolean cancelable, boolean backCancelable, boolean showCloseButton) {
        // 创建
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty or null title falls back to the default title string resource.
        String tipTitle = TextUtils.isEmpty(title) ? context.getString(R.string.dialog_info_title_hint) : title;
        String tipMessage = message;

        //判断是否含有消息体部分 图片/msg/自定义布局；
        boolean isMessageBody=true;
        // A body exists when there is message text, a positive image id or a custom view; an image
        // id of 0 or below counts as no image.
        if(TextUtils.isEmpty(tipMessage) && imageResourceId<=0 && customView==null){
            isMessageBody=false;
        }

        // With no body, the title text becomes the message and the default title takes its place:
        // title "Saved", message null, image 0, view null gives message "Saved" under the default
        // title. Null is returned, and nothing is shown, only when the title is still empty after
        // the fallback above.
        if(!isMessageBody){
            if (TextUtils.isEmpty(tipTitle)) {
                return null;
            }
            tipMessage=tipTitle;
            tipTitle =  context.getString(R.string.dialog_info_title_hint);
            // After this block the flag is always true, so the visibility lines below always show
            // the body views.
            isMessageBody=true;
        }

        // The builder gets no title, message or buttons; the dialog's whole content comes from
        // rootView, which is set after show().
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable); // 点击dialog以外是否取消
        dialog.setCancelable(backCancelable); // 是否可以返回键取消 true 为可以
        // 获取布局
        View rootView = View.inflate(context, R.layout.alert_dialog_msg_new, null);
        // 获取控件id
        RelativeLayout rlAlertDialogMsgRoot= rootView.findViewById(R.id.rl_alert_dialog_msg_root);
        TextView tvAlertDialogMsgTitle = rootView.findViewById(R.id.tv_alert_dialog_msg_title);
        TextView tvAlertDialogMsgContent = rootView.findViewById(R.id.tv_alert_dialog_msg_msg);
        ImageView ivAlertDialogMsgImage= rootView.findViewById(R.id.iv_alert_dialog_msg_image);
        Button btnAlertDialogMsgOk = rootView.findViewById(R.id.btn_alert_dialog_msg_ok);
        LinearLayout linearlayout_close= rootView.findViewById(R.id.ll_alert_dialog_close);

        // 赋值
        tvAlertDialogMsgTitle.setText(tipTitle);
        rlAlertDialogMsgRoot.setVisibility(isMessageBody?View.VISIBLE:View.GONE);
        tvAlertDialogMsgContent.setVisibility(isMessageBody?View.VISIBLE:View.GONE);
        ivAlertDialogMsgImage.setVisibility(isMessageBody?View.VISIBLE:View.GONE);
        if(isMessageBody){
            tvAlertDialogMsgContent.setText(TextUtils.isEmpty(tipMessage) ? "" : tipMessage);
            // A non-positive id becomes 0, which leaves the ImageView without a drawable.
            ivAlertDialogMsgImage.setImageResource(imageResourceId>0?imageResourceId:0);
        }

        // 显示自定义view
        if(customView!=null){
            // The custom view goes into the same root container as the message. A view that
            // already has a parent cannot be added here, so callers must pass a detached view.
            rlAlertDialogMsgRoot.addView(customView);
            rlAlertDialogMsgRoot.setVisibility(View.VISIBLE);
        }

        //处理点击事件的content
        DialogInterface.OnClickListener finalCancelListener = cancelListener != null ? cancelListener : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        final DialogInterface.OnClickListener finalOkListener = okListener!=null? okListener:new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        // 设置OK的点击触发
        if (TextUtils.isEmpty(okText)) {
            btnAlertDialogMsgOk.setVisibility(View.GONE);
        }else{
            btnAlertDialogMsgOk.setVisibility(View.VISIBLE);
            btnAlertDialogMsgOk.setText(okText);
            btnAlertDialogMsgOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it still sees the dialog open.
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        }

        //关闭按钮点击
        if (showCloseButton) {
            linearlayout_close.setVisibility(View.VISIBLE);
            linearlayout_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reported the same way as a standard cancel button.
                    finalCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });
        } else {
            linearlayout_close.setVisibility(View.GONE);
        }

        //设置透明背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown, and that layout would replace a view set earlier.
        dialog.setContentView(rootView);
        return dialog;
    }

    /**
     * 退出APP提示
     * @param context
     */
    public static void exitDialog(final Context context) {
        // The quit text goes through the five-argument overload as the title, so it is shown as
        // the body under the default title. Only OK calls BaseApplication exit, and the null
        // cancel listener becomes a no-op.
        showDialog(context, context.getString(R.string.dialog_msg_quit_app), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseApplication.getInstance().exit(context);
            }
        }, null, context.getString(R.string.dialog_btn_ok));
    }

    /**
     * showToastS
     * 显示提示框
     *
     * @param msg
     */
    public static void showToastS(String msg) {
        // Toast.setDuration takes only Toast.LENGTH_SHORT or Toast.LENGTH_LONG. Both variants use
        // the current activity, which must not be null.
        showToast(BaseApplication.getInstance().currentActivity(), msg, false, Toast.LENGTH_SHORT);
    }

    /**
     * showToastL
     * 显示提示框
     *
     * @param msg
     */
    public static void showToastL(String msg) {

        showToast(BaseApplication.getInstance().currentActivity(), msg, false, Toast.LENGTH_LONG);
    }

    /**
     * The flag is cleared right after the toast is requested, so the next cancelAllToast leaves
     * this toast on screen.
     */
    public static void showToastS_Persistent(String msg) {
        showToastS(msg);
        mbIsNeedCancelWhenDestory = false;
    }

    public static void showToastL_Persistent(String msg) {
        showToastL(msg);
        mbIsNeedCancelWhenDestory = false;
    }

    /**
     * @param activity
     * @param msg
     * @param center 是否居中显示 , 不常使用，参数为false 即可，整个app的所有Toast 位置应保持一致
     * @param time
     */
    public static void showToast(final Activity activity, final String msg, final boolean center, final int time) {
        // The filter runs on the calling thread, before the update is handed to the UI thread.
        final String msgShow = msgFilter != null ? msgFilter.filter(msg) : msg;
        // runOnUiThread runs the update at once when called on the UI thread and posts it
        // otherwise, so toasts may be requested from any thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Every normal toast makes itself cancellable again.
                mbIsNeedCancelWhenDestory = true;
                if (currentToast == null) {
                    // Built with the application context, so the shared toast keeps no reference
                    // to this activity.
                    currentToast = Toast.makeText(activity.getApplication(), msgShow, time);
                }
                currentToast.setText(msgShow);
                currentToast.setDuration(time);
                // Gravity is only ever set, never reset, so after one centered toast the reused
                // toast stays centered for later calls that pass false.
                if (center) {
                    currentToast.setGravity(Gravity.CENTER, 0, 0);
                }
                currentToast.show();
            }
        });
    }

    public static void cancelAllToast() {
        try {
            // Cancelling is skipped once after a persistent toast. The flag is then set back to
            // true, so only one cancelAllToast call is skipped.
            if (currentToast != null && mbIsNeedCancelWhenDestory)
                currentToast.cancel();
            mbIsNeedCancelWhenDestory = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the raw toast text and returns the text actually shown.
     */
    public interface MessageFilter {
        public String filter(String msg);
    }
}
