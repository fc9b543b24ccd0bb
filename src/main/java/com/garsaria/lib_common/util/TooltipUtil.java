/*
 * Builds and shows custom-layout alert dialogs, colors keywords inside dialog text, and shows
 * toasts through one shared Toast. The showDialog overloads fill in defaults step by step and end
 * in showDialogIOS. That method, showMsgDialog and showFlowersDialog each inflate
 * alert_dialog_msg, decide which title, message, image and button rows are visible, and wire the
 * buttons to DialogInterface listeners. The toast methods share two static fields: currentToast,
 * which is reused across calls, and a flag that lets one cancelAllToast call leave a "persistent"
 * toast on screen.
 */
package com.garsaria.lib_common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsaria.lib_common.base.BaseApplication;
import com.zhx.lib_common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every dialog method is static synchronized, so it holds the TooltipUtil class monitor while it
 * builds a dialog. Nested overload calls re-enter the same lock. The lock does not move any work
 * onto the UI thread.
 */
public class TooltipUtil {

    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr) {
        // Defaults outside to true, so a touch outside the dialog cancels it.
        return showDialog(context, msg, okListener, cancelListener, okStr, cancelStr, true);
    }

    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String title, CharSequence msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr) {
        return showDialog(context, title, msg, okListener, cancelListener, okStr, cancelStr, true);
    }


    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @param outside
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside) {
        // The message is passed in the title slot and null in the message slot. A call such as
        // showDialog(ctx, "Delete?", ...) therefore reaches showDialogIOS with title "Delete?" and
        // no message. That takes the no-content branch, which moves "Delete?" into the message and
        // puts the default hint string in the title.
        return showDialog(context, msg, null, okListener, cancelListener, okStr, cancelStr, outside);
    }

    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @param outside
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String title, CharSequence msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside) {
        return showDialog(context, title, msg, okListener, cancelListener, okStr, cancelStr, outside, true);
    }


    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @param outside
     * @param cancelable
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String title, CharSequence msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        // An imageId of 0 means no image, because showDialogIOS only treats ids greater than 0 as
        // content.
        return showDialog(context, title, msg, 0, okListener, cancelListener, okStr, cancelStr, outside, cancelable);
    }

    /**
     * 显示提示对话框
     *
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @param outside
     * @param cancelable
     * @param imageId
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String title, CharSequence msg, int imageId, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        // A null contentView means nothing extra is added to the image container.
        return showDialog(context, title, msg, imageId, null, okListener, cancelListener, okStr, cancelStr, outside, cancelable);
    }

    /**
     * 显示提示对话框
     *
     * @param title
     * @param msg
     * @param okListener
     * @param cancelListener
     * @param okStr
     * @param cancelStr
     * @param outside
     * @param cancelable
     * @param imageId
     * @param contentView
     * @return
     */
    public synchronized static AlertDialog showDialog(Context context, String title, CharSequence msg, int imageId, View contentView, DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        // Every showDialog overload ends here. The chain fills in outside=true, cancelable=true,
        // imageId=0 and contentView=null wherever the caller left them out.
        return showDialogIOS(context, title, msg, imageId, contentView, okListener, cancelListener, okStr, cancelStr, outside, cancelable);
    }

    /**
     * Same dialog as the full showDialogIOS, without a custom content view.
     */
    public synchronized static AlertDialog showDialogIOS(Context context, String title, CharSequence msg, int imageId,
                                                         DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        return showDialogIOS(context, title, msg, imageId, null, okListener, cancelListener, okStr, cancelStr, outside, cancelable);
    }

    /**
     * Returns the dialog already shown, or null when there is nothing to display. Listeners may be
     * null. Buttons appear only for non-empty okStr and cancelStr.
     */
    public synchronized static AlertDialog showDialogIOS(Context context, String title, CharSequence msg, int imageId, View contentView, DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        // Only the dialog object is created here. Its layout is supplied later through
        // setContentView, after show().
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // A null listener is replaced by a no-op, so the click handlers below can call it without
        // a null check.
        final DialogInterface.OnClickListener finalCancelListener = cancelListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : cancelListener;
        final DialogInterface.OnClickListener finalOkListener = okListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : okListener;
        String titleTmp = title;
        CharSequence mesTmp = msg;

        // An empty or null title falls back to the dialog_info_title_hint resource string.
        if (TextUtils.isEmpty(title)) {
            titleTmp = context.getString(R.string.dialog_info_title_hint);
        }

        boolean haveMsg = true;
        // Content counts as present if there is message text, an image id above 0, or a content
        // view. With all three missing, the title text is shown as the message instead.
        if (TextUtils.isEmpty(msg) && imageId <= 0 && contentView == null) {
            haveMsg = false;
        }


        if (!haveMsg) {
            if (TextUtils.isEmpty(titleTmp)) {
                // Reached only when the title is still empty even after the resource fallback. The
                // caller then gets null and no dialog is shown.
                return null;
            } else {
                haveMsg = true;
                mesTmp = titleTmp;
                titleTmp = context.getString(R.string.dialog_info_title_hint);
            }
        }
        final String finalTitle = titleTmp;
        final CharSequence finalMsg = mesTmp;

        dialog.setCanceledOnTouchOutside(outside);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.alert_dialog_msg, null);
        final LinearLayout oneBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_one_btn_root);
        final LinearLayout twoBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_two_btn_root);
        final RelativeLayout imageRoot = view.findViewById(R.id.rl_alert_dialog_msg_root);
        TextView textTitle = view.findViewById(R.id.tv_alert_dialog_msg_title);
        final TextView textMessage = view.findViewById(R.id.tv_alert_dialog_msg_msg);
        final ImageView image = view.findViewById(R.id.iv_alert_dialog_msg_image);
        final Button oneOkButton = view.findViewById(R.id.btn_alert_dialog_msg_one_ok);
        final Button twoOkButton = view.findViewById(R.id.btn_alert_dialog_msg_two_ok);
        final Button twoNoButton = view.findViewById(R.id.btn_alert_dialog_msg_two_cancel);
        final LinearLayout llOneButtonRoot = view.findViewById(R.id.ll_alert_dialog_msg_btns_root);
        // A title equal to the literal "提示" hides the title view entirely. The text is still set
        // on it.
        if (finalTitle.equals("提示")) {
            textTitle.setVisibility(View.GONE);
        }
        textTitle.setText(finalTitle);
        // haveMsg is always true at this point, because the branch above either returned or set it
        // to true. All three views are therefore made visible.
        imageRoot.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        textMessage.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        image.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        if (haveMsg) {
            textMessage.setText(TextUtils.isEmpty(finalMsg) ? "" : finalMsg);
            // A non-positive id is passed as 0, which leaves the ImageView without a drawable.
            image.setImageResource(imageId > 0 ? imageId : 0);
        }
        // The caller's view fills the container width and wraps its height. Adding it forces the
        // container visible. A view that already has a parent would fail in addView.
        if (contentView != null) {
            contentView.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageRoot.addView(contentView);
            imageRoot.setVisibility(View.VISIBLE);
        }


        // Button layout depends on which labels are non-empty. With neither label, the button bar
        // is hidden, so the dialog can only be closed by back or an outside touch, as far as
        // outside and cancelable allow.
        if (TextUtils.isEmpty(okStr) && TextUtils.isEmpty(cancelStr)) {
            llOneButtonRoot.setVisibility(View.GONE);
        } else
        if (TextUtils.isEmpty(okStr) || TextUtils.isEmpty(cancelStr)) {
            // Exactly one label is non-empty, so only the single-button row is shown.
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.VISIBLE);
            twoBtnRoot.setVisibility(View.GONE);
            // The label comes from okStr when it is set, otherwise from cancelStr. Either way, the
            // single button always calls the OK listener with BUTTON_POSITIVE.
            String btnStr = TextUtils.isEmpty(okStr) ? cancelStr : okStr;
            oneOkButton.setText(btnStr);

            // Each button handler calls the listener first and dismisses the dialog afterwards, so
            // the listener runs while the dialog is still showing.
            oneOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        } else {
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.GONE);
            twoBtnRoot.setVisibility(View.VISIBLE);
            twoNoButton.setText(cancelStr);
            twoOkButton.setText(okStr);

            // The cancel button reports BUTTON_NEGATIVE to the cancel listener, which is a no-op
            // when none was given.
            twoNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });
            twoOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        }
        // A transparent window background leaves only the inflated layout's own drawables visible,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The view is set after show(). show() makes AlertDialog install its own layout, which
        // would otherwise replace a view set earlier.
        dialog.setContentView(view);

        return dialog;
    }


    /**
     * 弹出对话框  包含图片信息
     *
     * @param context
     * @param title          标题
     * @param message        提示消息
     * @param imageId        图片资源id 若该参数不大于0则不会显示图片
     * @param okListener     确定按钮监听事件
     * @param cancelListener 取消按钮监听事件
     * @param okStr          确定按钮文字，若只有一个按钮则优先使用此文字
     * @param cancelStr      取消按钮文字，两个按钮文字都不为空时显示两个按钮
     * @param outside        是否在边界外取消对话框
     * @param cancelable     对话框是否可取消
     * @return 创建的对话框
     */
    public synchronized static AlertDialog showMsgDialog(Context context, String title, String message, int imageId, View contentView,
                                                         DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {

        // Follows the same steps as showDialogIOS, with three differences: the message is a plain
        // String, fixed keywords in it are colored blue, and the content view is added without new
        // layout params.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final DialogInterface.OnClickListener finalCancelListener = cancelListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : cancelListener;
        final DialogInterface.OnClickListener finalOkListener = okListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : okListener;
        String titleTmp = title;
        String mesTmp = message;

        if (TextUtils.isEmpty(title)) {
            titleTmp = context.getString(R.string.dialog_info_title_hint);
        }

        boolean haveMsg = true;
        // Content is judged the same way as in showDialogIOS. When none is present, the title
        // becomes the message and the hint string becomes the title.
        if (TextUtils.isEmpty(message) && imageId <= 0 && contentView == null) {
            haveMsg = false;
        }


        if (!haveMsg) {
            if (TextUtils.isEmpty(titleTmp)) {
                return null;
            } else {
                haveMsg = true;
                mesTmp = titleTmp;
                titleTmp = context.getString(R.string.dialog_info_title_hint);
            }
        }
        final String finalTitle = titleTmp;
        final String finalMsg = mesTmp;

        dialog.setCanceledOnTouchOutside(outside);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.alert_dialog_msg, null);
        final LinearLayout oneBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_one_btn_root);
        final LinearLayout twoBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_two_btn_root);
        final RelativeLayout imageRoot = view.findViewById(R.id.rl_alert_dialog_msg_root);
        TextView textTitle = view.findViewById(R.id.tv_alert_dialog_msg_title);
        final TextView textMessage = view.findViewById(R.id.tv_alert_dialog_msg_msg);
        final ImageView image = view.findViewById(R.id.iv_alert_dialog_msg_image);
        final Button oneOkButton = view.findViewById(R.id.btn_alert_dialog_msg_one_ok);
        final Button twoOkButton = view.findViewById(R.id.btn_alert_dialog_msg_two_ok);
        final Button twoNoButton = view.findViewById(R.id.btn_alert_dialog_msg_two_cancel);
        final LinearLayout llOneButtonRoot = view.findViewById(R.id.ll_alert_dialog_msg_btns_root);
        if (finalTitle.equals("提示")) {
            textTitle.setVisibility(View.GONE);
        }
        textTitle.setText(finalTitle);
        imageRoot.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        textMessage.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        image.setVisibility(haveMsg ? View.VISIBLE : View.GONE);
        if (haveMsg) {
            //设置message内容，替换需要改变字体颜色的字符
            String[] keywords = {"MMCZ", "CZMM", "10010", "10086", "10001"};
            // Each match of the five keyword patterns in the message gets a blue span. For "dial
            // 10086" that is characters 5 to 10.
            textMessage.setText(TextUtils.isEmpty(finalMsg) ? "" : changeTextColor(Color.BLUE, finalMsg, keywords));
            // LinkMovementMethod lets the TextView pass taps to any ClickableSpan in its text, and
            // lets that text scroll. The color spans added here are not clickable.
            textMessage.setMovementMethod(LinkMovementMethod.getInstance());
            image.setImageResource(imageId > 0 ? imageId : 0);
        }
        if (contentView != null) {
            // Unlike showDialogIOS, the view keeps whatever layout params it already has, or gets
            // the container's defaults when it has none.
            imageRoot.addView(contentView);
            imageRoot.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(okStr) && TextUtils.isEmpty(cancelStr)) {
            llOneButtonRoot.setVisibility(View.GONE);
        } else
        if (TextUtils.isEmpty(okStr) || TextUtils.isEmpty(cancelStr)) {
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.VISIBLE);
            twoBtnRoot.setVisibility(View.GONE);
            // As in showDialogIOS, a single button shows cancelStr when okStr is empty, but it
            // still calls the OK listener.
            String btnStr = TextUtils.isEmpty(okStr) ? cancelStr : okStr;
            oneOkButton.setText(btnStr);

            oneOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        } else {
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.GONE);
            twoBtnRoot.setVisibility(View.VISIBLE);
            twoNoButton.setText(cancelStr);
            twoOkButton.setText(okStr);

            twoNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });
            twoOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Simpler variant with no image, no content view and no fallback for an empty message. An
     * empty message is shown as an empty text, and only the title gets the hint fallback.
     */
    public synchronized static AlertDialog showFlowersDialog(Context context, String title, String message,
                                                               DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String okStr, String cancelStr, boolean outside, boolean cancelable) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final DialogInterface.OnClickListener finalCancelListener = cancelListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : cancelListener;
        final DialogInterface.OnClickListener finalOkListener = okListener == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        } : okListener;
        String titleTmp = title;

        // This is the only content fallback in this method. The method never returns null.
        if (TextUtils.isEmpty(title)) {
            titleTmp = context.getString(R.string.dialog_info_title_hint);
        }

        final String finalTitle = titleTmp;

        dialog.setCanceledOnTouchOutside(outside);
        dialog.setCancelable(cancelable);

        View view = View.inflate(context, R.layout.alert_dialog_msg, null);
        final LinearLayout oneBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_one_btn_root);
        final LinearLayout twoBtnRoot = view.findViewById(R.id.ll_alert_dialog_msg_two_btn_root);
        TextView textTitle = view.findViewById(R.id.tv_alert_dialog_msg_title);
        final TextView textMessage = view.findViewById(R.id.tv_alert_dialog_msg_msg);
        final Button oneOkButton = view.findViewById(R.id.btn_alert_dialog_msg_one_ok);
        final Button twoOkButton = view.findViewById(R.id.btn_alert_dialog_msg_two_ok);
        final Button twoNoButton = view.findViewById(R.id.btn_alert_dialog_msg_two_cancel);
        final LinearLayout llOneButtonRoot = view.findViewById(R.id.ll_alert_dialog_msg_btns_root);
        if (finalTitle.equals("提示")) {
            textTitle.setVisibility(View.GONE);
        }
        textTitle.setText(finalTitle);

        //设置message内容，替换需要改变字体颜色的字符
        String[] keywords = {"花呗额度"};
        // Only the single keyword in the array is colored blue. The image and content views from
        // the layout are never looked up and keep whatever visibility the layout file gives them.
        textMessage.setText(TextUtils.isEmpty(message) ? "" : changeTextColor(Color.BLUE, message, keywords));
        textMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Uses the same three-way button choice as the other dialog builders: no buttons, one
        // button tied to the OK listener, or OK and cancel buttons.
        if (TextUtils.isEmpty(okStr) && TextUtils.isEmpty(cancelStr)) {
            llOneButtonRoot.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(okStr) || TextUtils.isEmpty(cancelStr)) {
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.VISIBLE);
            twoBtnRoot.setVisibility(View.GONE);
            String btnStr = TextUtils.isEmpty(okStr) ? cancelStr : okStr;
            oneOkButton.setText(btnStr);

            oneOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        } else {
            llOneButtonRoot.setVisibility(View.VISIBLE);
            oneBtnRoot.setVisibility(View.GONE);
            twoBtnRoot.setVisibility(View.VISIBLE);
            twoNoButton.setText(cancelStr);
            twoOkButton.setText(okStr);

            twoNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });
            twoOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            });
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * 将字符串中的指定关键字设置为取颜色的对应的字体颜色
     *
     * @param color    将关键字设置此颜色
     * @param text     待处理的完整字符串
     * @param keywords 需要处理的关键字集合
     * @return SpannableString
     */
    public static SpannableString changeTextColor(int color, String text, String[] keywords) {
        // Wraps the text in a SpannableString and adds a ForegroundColorSpan for every match of
        // every keyword. Overlapping matches from different keywords each get their own span.
        SpannableString msp = new SpannableString(text);
        //循环要替换颜色的字符串
        for (int i = 0; i < keywords.length; i++) {
            //编译正则表达式
            Pattern p = Pattern.compile(keywords[i]);
            //证明text是否含有关键字
            Matcher m = p.matcher(msp);
            //为每个匹配到的关键字设置颜色
            while (m.find()) {
                // start is inclusive and end is exclusive. In "call 10086 now", keyword "10086"
                // gives start 5 and end 10.
                int start = m.start();
                int end = m.end();
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
                // edge of the matched range.
                msp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return msp;
    }

    /**
     * 显示提示dialog, 点击确定，退出程序
     *
     * @param context
     */
    public static void exitDialog(final Context context) {
        // Goes through the shortest showDialog overload, so the dialog is cancelable and closes on
        // an outside touch. Only the OK button calls BaseApplication's exit with the given
        // context. The cancel button just dismisses the dialog.
        showDialog(context, context.getString(R.string.dialog_msg_quit_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseApplication.getInstance().exit(context);
            }
        }, null, context.getString(R.string.dialog_btn_ok), context.getString(R.string.dialog_btn_cancel));
    }

    /**
     * When false, the next cancelAllToast leaves currentToast on screen. That call, and every
     * showToast run, set the flag back to true.
     */
    private static boolean mbIsNeedCancelWhenDestory = true;

    /**
     * 短时间显示Toast信息
     *
     * @param msg
     */
    public static void showToastS(Activity context, String msg) {
        // Toast.setDuration takes only Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        showToast(context, msg, false, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast信息
     *
     * @param msg
     */
    public static void showToastL(Activity context, String msg) {
        // Uses the long duration, no centering and the same shared Toast as every other toast
        // call.
        showToast(context, msg, false, Toast.LENGTH_LONG);
    }

    /**
     * 短时间显示Toast信息, 不自动销毁
     *
     * @param msg
     */
    public static void showToastS_Persistent(Activity context, String msg) {
        showToastS(context, msg);
        // Clearing the flag after showing is what makes the toast persistent. Called on the UI
        // thread, runOnUiThread runs the show at once, so the flag ends false. Called from another
        // thread, the posted show sets the flag to true whenever it runs.
        mbIsNeedCancelWhenDestory = false;
    }

    /**
     * 长时间显示Toast信息, 不自动销毁
     *
     * @param msg
     */
    public static void showToastL_Persistent(Activity context, String msg) {
        showToastL(context, msg);
        mbIsNeedCancelWhenDestory = false;
    }

    /**
     * Hook that rewrites a toast message before it is shown.
     */
    public interface MessageFilter {
        String filter(String message);
    }

    /**
     * When set, every showToast message is passed through it first, on the calling thread. Null
     * means messages are shown unchanged.
     */
    public static MessageFilter msgFilter = null;

    /**
     * 显示Toast信息
     *
     * @param msg
     */
    public static void showToast(Activity activity, String msg, final boolean isShowInMid, final int duration) {
        // The filter runs before posting to the UI thread, so whatever it returns is the exact
        // text shown.
        final String finalMsg = msgFilter != null ? msgFilter.filter(msg) : msg;
        // All Toast work runs on the activity's UI thread. It is done immediately if the caller is
        // already on that thread, and posted otherwise.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Each new toast is cancelable again, which undoes an earlier persistent request.
                mbIsNeedCancelWhenDestory = true;
                // The Toast is created once, with the application context so it does not hold on
                // to the activity. Later calls reuse it and only change its text and duration, so
                // a new message replaces the one on screen instead of queueing behind it.
                if (currentToast == null)
                    currentToast = Toast.makeText(activity.getApplication(), finalMsg, duration);
                currentToast.setText(finalMsg);
                currentToast.setDuration(duration);
                // Centering is applied only when requested, and the code never resets it on the
                // shared Toast.
                if (isShowInMid) {
                    currentToast.setGravity(Gravity.CENTER, 0, 0);
                }
                currentToast.show();
            }
        });
    }

    /**
     * Cancels the shared toast unless the flag asks to skip it once. Either way, the flag is reset
     * to true afterwards, so a persistent toast survives only one call.
     */
    public static void cancelAllToast() {
        try {
            if (currentToast != null && mbIsNeedCancelWhenDestory)
                currentToast.cancel();
            // Resetting here means only the first cancelAllToast after a persistent toast is
            // skipped.
            mbIsNeedCancelWhenDestory = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single Toast shared by every showToast call. It stays null until the first toast is shown.
     */
    private static Toast currentToast;

}
