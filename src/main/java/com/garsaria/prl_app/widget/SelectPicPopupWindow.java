package com.garsaria.prl_app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garsaria.prl_app.R;

/**
 * Bottom popup offering "take a photo", "pick from the gallery" and "cancel"; the three buttons
 * (takePhotoBtn, pickPhotoBtn, cancelBtn) report to the caller's listener, which dismisses it.
 * It offers only showAtLocation(View, …) and dismiss, so a call with a generic findViewById
 * result has a single method to choose.
 */
public class SelectPicPopupWindow {

    private final PopupWindow popupWindow;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        // Inflated with no parent because the popup supplies its own window. The size comes from
        // the PopupWindow constructor below.
        View menuView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        menuView.findViewById(R.id.takePhotoBtn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.pickPhotoBtn).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);
        // Full width and as tall as its content. The true makes it focusable, so the back key and
        // outside touches reach it.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
