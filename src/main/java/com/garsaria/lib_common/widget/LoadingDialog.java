/*
 * Builder collects the message and the two cancel switches, and each create call builds a fresh
 * dialog from them, with its whole view made in code.
 */
package com.garsaria.lib_common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsaria.lib_common.util.CommonUtils;

/**
 * A small "loading" dialog: a spinner with a message under it. Made with Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private String mMessage;
        /**
         * Both cancel switches default to true, so a dialog built without setting them closes on
         * back or on an outside touch.
         */
        private boolean mCancelable = true;
        private boolean mCancelOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            mCancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            // Must come before setContentView; without it the window keeps a title area above the
            // box.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int padding = CommonUtils.Dp2Px(mContext, 16);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            // Translucent black behind the spinner and message.
            box.setBackgroundColor(0xCC000000);
            box.addView(new ProgressBar(mContext));
            TextView message = new TextView(mContext);
            message.setTextColor(Color.WHITE);
            message.setText(mMessage);
            // Half the box padding above the message: with 16dp padding the gap under the spinner
            // is 8dp.
            message.setPadding(0, padding / 2, 0, 0);
            // With a null or empty message the text is hidden, so the box holds only the spinner.
            message.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
            box.addView(message);
            dialog.setContentView(box);

            if (dialog.getWindow() != null) {
                // Clears the dialog window's own background so only the box's translucent black
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelOutside);
            return dialog;
        }
    }
}
