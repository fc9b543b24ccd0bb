package com.garsaria.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.zhx.lib_common.R;

/**
 * The screens' title bar. It puts a Toolbar (back button, centred title, a text on the left and a
 * menu text on the right) above a page's content. The bar stays hidden until the screen uses it
 * (sets a title, a menu, a left button, or takes the Toolbar), so a screen whose initToolbar is
 * empty shows no bar.
 */
public class ToolbarHelper {

    private final Context mContext;
    private final Toolbar mToolbar;
    private final TextView mTitleView;
    private final TextView mLeftView;
    private final TextView mMenuView;
    private final LinearLayout mContentView;

    /**
     * Puts the bar above the activity's current content view (the one set by setContentView).
     */
    public ToolbarHelper(Activity activity) {
        // takeContent first detaches the page, because a view that still has a parent cannot be
        // added to the column. Call this after setContentView, or the bar stands alone.
        this(activity, takeContent(activity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mContentView);
    }

    /**
     * Puts the bar above page; getContentView() is the bar and the page in one column.
     */
    public ToolbarHelper(Context context, View page) {
        mContext = context;
        mToolbar = new Toolbar(context);
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_iconfont_back);
        // Hidden until a call below shows it. setTitleColor and setToolbarBackIconGone on their
        // own leave it hidden.
        mToolbar.setVisibility(View.GONE);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setSingleLine(true);
        mToolbar.addView(mTitleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLeftView = barText(context, Gravity.START | Gravity.CENTER_VERTICAL);
        mMenuView = barText(context, Gravity.END | Gravity.CENTER_VERTICAL);

        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.Dp2Px(context, 48)));
        if (page != null) {
            // Height 0 with weight 1 lets the page fill everything below the 48dp bar.
            mContentView.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    private static View takeContent(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout set by setContentView. When there
        // is none, the page is null.
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (page != null) {
            content.removeView(page);
        }
        return page;
    }

    private TextView barText(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(context.getResources().getColor(R.color.nav_bar_title_font_color));
        int padding = CommonUtils.Dp2Px(context, 12);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setVisibility(View.GONE);
        mToolbar.addView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * The bar above the page, in one column; a fragment returns this as its view.
     */
    public View getContentView() {
        return mContentView;
    }

    public Toolbar getToolbar() {
        // Handing out the Toolbar counts as using the bar, so it is shown.
        mToolbar.setVisibility(View.VISIBLE);
        return mToolbar;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * @param color a colour value (not a resource id)
     */
    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setToolbarBackIcon(int drawableRes) {
        mToolbar.setNavigationIcon(drawableRes);
        mToolbar.setVisibility(View.VISIBLE);
    }

    public void setToolbarBackIconGone() {
        // Only removes the icon and leaves the bar's visibility as it is.
        mToolbar.setNavigationIcon(null);
    }

    /**
     * The back button with this icon and this click action.
     */
    public void setLeftOnClickListener(int drawableRes, View.OnClickListener listener) {
        mToolbar.setNavigationIcon(drawableRes);
        mToolbar.setNavigationOnClickListener(listener);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the back button by a text button on the left, with an icon before the text unless
     * drawableRes is 0.
     */
    public void setLeftIconOrWithText(int drawableRes, String text, View.OnClickListener listener) {
        // Removing the navigation icon drops the back button, so the left text takes its place.
        mToolbar.setNavigationIcon(null);
        showText(mLeftView, text, drawableRes, listener);
    }

    public void setMenuTitle(String title, View.OnClickListener listener) {
        showText(mMenuView, title, 0, listener);
    }

    /**
     * The menu text with an icon before it unless drawableRes is 0.
     */
    public void setMenuTitle(String title, View.OnClickListener listener, int drawableRes) {
        showText(mMenuView, title, drawableRes, listener);
    }

    /**
     * @param colorRes a colour resource id for the menu text
     */
    public void setMenuTitleWithColor(String title, int colorRes, View.OnClickListener listener) {
        // The colour stays for later menu texts, since showText never resets it.
        mMenuView.setTextColor(mContext.getResources().getColor(colorRes));
        showText(mMenuView, title, 0, listener);
    }

    private void showText(TextView view, String text, int drawableRes, View.OnClickListener listener) {
        view.setText(text);
        // drawableRes 0 sets no icon, which also clears an icon set by an earlier call.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        view.setOnClickListener(listener);
        view.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
    }
}
