package com.garsaria.prl_app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ViewCrmLineItem1Binding;

/**
 * Form row of the publish screens: a label on the left, a value on the right, an optional right
 * icon and a bottom line. The row is either an input (the value is typed in) or a choice (the value
 * is set by the screen, usually after the row was tapped to open a picker).
 * In a layout the label is android:text and the value hint android:hint; a row with
 * android:inputType is an input row of that type, any other row a choice row until
 * setRightTextInputType makes it an input.
 */
public class ViewLineItem_1 extends FrameLayout {

    /**
     * Told after each change of the row's value.
     */
    public interface TextWatcherItem {
        void textFieldDidEndEditing();
    }

    // Framework attributes read from the layout, in ascending id order as obtainStyledAttributes
    // needs: android:text, android:hint, android:inputType.
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private ViewCrmLineItem1Binding dataBinding;
    private boolean editable;
    private TextWatcherItem mTextWatcherItem;

    public ViewLineItem_1(Context context) {
        this(context, null);
    }

    public ViewLineItem_1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewLineItem_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated into this row, so the binding is ready before the attributes are applied.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_crm_line_item_1, this, true);
        // Indexes 0 to 2 follow the order of ATTRS.
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        dataBinding.crmLeftText.setText(ta.getText(0));
        dataBinding.crmRightText.setHint(ta.getText(1));
        // TYPE_NULL as the default makes a row with no android:inputType a choice row.
        int inputType = ta.getInt(2, InputType.TYPE_NULL);
        ta.recycle();

        if (inputType != InputType.TYPE_NULL) {
            setRightTextInputType(inputType);
        } else {
            // A choice row: the value field takes no focus and no typing.
            dataBinding.crmRightText.setKeyListener(null);
            dataBinding.crmRightText.setFocusable(false);
            dataBinding.crmRightText.setCursorVisible(false);
        }
        // This fires on every change, including setRightText and setText from code, not only on
        // typing.
        dataBinding.crmRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextWatcherItem != null) {
                    mTextWatcherItem.textFieldDidEndEditing();
                }
            }
        });
    }

    /**
     * A choice row keeps every touch for itself, so tapping the value or the icon clicks the row.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An input row keeps normal dispatch so the value field gets its touches and focus.
        return !editable || super.onInterceptTouchEvent(ev);
    }

    public void setRightText(String text) {
        dataBinding.crmRightText.setText(text);
    }

    /**
     * The value shown or typed on the right, trimmed.
     */
    public String getInputData() {
        return dataBinding.crmRightText.getText().toString().trim();
    }

    /**
     * Makes the row an input row that takes text of the given InputType.
     */
    public void setRightTextInputType(int type) {
        // setInputType also installs a key listener, which undoes the setKeyListener(null) of a
        // choice row. Nothing turns a row back into a choice row.
        editable = true;
        dataBinding.crmRightText.setInputType(type);
        dataBinding.crmRightText.setFocusable(true);
        dataBinding.crmRightText.setFocusableInTouchMode(true);
        dataBinding.crmRightText.setCursorVisible(true);
    }

    public void setText(String leftText, String rightText) {
        // An empty leftText keeps the current label. rightText always replaces the value, and null
        // clears it.
        if (!TextUtils.isEmpty(leftText)) {
            dataBinding.crmLeftText.setText(leftText);
        }
        dataBinding.crmRightText.setText(rightText);
    }

    /**
     * As setText(leftText, rightText), and shows or hides the bottom line.
     */
    public void setText(String leftText, String rightText, boolean showBottomLine) {
        setText(leftText, rightText);
        // GONE rather than INVISIBLE, so a hidden line takes no height.
        dataBinding.crmBottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
    }

    public void setRightIcon(@DrawableRes int icon) {
        // Zero means no icon, so the current one is kept.
        if (icon > 0) {
            dataBinding.crmRightIcon.setImageResource(icon);
            dataBinding.crmRightIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setmTextWatcherItem(TextWatcherItem mTextWatcherItem) {
        this.mTextWatcherItem = mTextWatcherItem;
    }
}
