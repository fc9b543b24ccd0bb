/*
 * Shows a "how to push" guide: initView asks PHowtoPushActivity for the content, and refreshUi
 * shows or hides a native express ad banner, then adds one full-width SimpleDraweeView per
 * non-null image to a layout, each sized to its image's aspect ratio.
 */
package com.garsaria.prl_app.view.yiqitui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityHowToPushBinding;
import com.garsaria.prl_app.interfaces.yiqiqutui.IHowtoPushActivity;
import com.garsaria.prl_app.modes.yiqiqutui.Howtorecomm;
import com.garsaria.prl_app.presenter.yiqiqutui.PHowtoPushActivity;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;

public class HowtoPushActivity extends DataBindActivity<ActivityHowToPushBinding> implements IHowtoPushActivity<Howtorecomm> {
    /**
     * Attached in initView, which starts the only request; its answer arrives in refreshUi.
     */
    private PHowtoPushActivity mPHowtoPushActivity;

    public static void startUI(Activity activity) {
        activity.startActivity(new Intent(activity, HowtoPushActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_how_to_push;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("如何推？");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPHowtoPushActivity = new PHowtoPushActivity();
        mPHowtoPushActivity.attachView(this);
        mPHowtoPushActivity.howtorecomm();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    @Override
    public void refreshUi(Howtorecomm bean) {
        // The server's ad flag decides the banner: when set, NativeExpressAdUtils fills
        // bannerContainer and shows it, otherwise the container is hidden.
        if (bean.getListOrDetailAddata().isShowad()) {
            NativeExpressAdUtils
                    .getInstance()
                    .init(this)
                    .setExpressViewSize(1080, 0)
                    .bandingView(dataBind.bannerContainer);
            dataBind.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            dataBind.bannerContainer.setVisibility(View.GONE);
        }
        // With no image list the ad state above still applies, but no images are added.
        if (bean.getImageList() == null) {
            return;
        }
        // Null entries are skipped, so the views added can number fewer than the list's entries.
        for (int i = 0; i < bean.getImageList().size(); i++) {
            if (bean.getImageList().get(i) != null) {
                SimpleDraweeView draweeView = new SimpleDraweeView(this);
                draweeView.setImageURI(Uri.parse(bean.getImageList().get(i).getImageUrl()));
                draweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                dataBind.layoutuImagContent.addView(draweeView);
                // The layout params are read only after addView, because the parent assigns them
                // then; the cast expects layoutuImagContent to be a LinearLayout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) draweeView.getLayoutParams();
                // 宽度铺满屏幕，高度按图片宽高比缩放
                linearParams.width = CommonUtils.getWidth(this);
                // Multiplying before dividing keeps integer precision and needs a non-zero image
                // width; e.g. a 1080 px screen and a 750x1334 image give 1080 * 1334 / 750 = 1920
                // px high.
                linearParams.height = CommonUtils.getWidth(this) * bean.getImageList().get(i).getHeight() / bean.getImageList().get(i).getWidth();
                draweeView.setLayoutParams(linearParams);
            }
        }
    }
}
