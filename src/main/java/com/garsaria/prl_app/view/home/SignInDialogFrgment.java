/*
 * Shows a dialog that back presses and outside touches cannot close, with a title line and a
 * container for one native ad loaded through the ad SDK. The factory stores the title and a
 * ListOrDetailAddata in the arguments. onViewCreated reads them back, shows or hides the container
 * from isShowad and sends the ad request. onActivityCreated sets the window width once the dialog
 * exists. When an ad arrives, showAd adds an image view to the container, registers it for clicks
 * and then sets its image, and tapping the close view dismisses the dialog.
 */
package com.garsaria.prl_app.view.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.modes.home.ListOrDetailAddata;
import com.garsaria.prl_app.view.home.advert.utils.TTAdManagerHolder;
import com.zhx.lib_updeta_app.utils.CommitUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInDialogFrgment extends DialogFragment implements View.OnClickListener {

    private ListOrDetailAddata mListOrDetailAddata;
    SimpleDraweeView mAdImageView;
    private TTAdNative mTTAdNative;
    private FrameLayout mExpressContainer;//信息流

    /**
     * The ad data must be non-null, because onViewCreated calls isShowad on it without a check.
     * The title may be null, which makes the dialog show its default text.
     */
    public static SignInDialogFrgment newInstance(String title, ListOrDetailAddata listOrDetailAddata) {
        SignInDialogFrgment dialog = new SignInDialogFrgment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("mListOrDetailAddata", listOrDetailAddata);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * setStyle has to run here, before the dialog is built. setCancelable(false) leaves the close
     * view as the way to dismiss it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 通过style给dialog设置"无标题样式"
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() has a window by this point, so the width can be changed here. The width is
        // CommitUtils.getWidth less CommonUtils.Dp2Px of 40; if those return 1080 and 120, the
        // window is 960 pixels wide.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow()
                .getAttributes();
        layoutParams.width = CommitUtils.getWidth(getActivity()) - CommonUtils.Dp2Px(getActivity(), 40);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg_d0);//dialog 背景
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sign_in_dialogfrgment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.ib_title);
        // A null title falls back to the fixed success text.
        textView.setText(getArguments().getString("title") == null ? "今日签到成功" : getArguments().getString("title"));

        mListOrDetailAddata = (ListOrDetailAddata) getArguments().getSerializable("mListOrDetailAddata");
        view.findViewById(R.id.activation_cloaa).setOnClickListener(this);

        mExpressContainer = view.findViewById(R.id.express_container);
        // The ad is still requested below when this hides the container, so a loaded ad is added
        // to a view that stays gone.
        mExpressContainer.setVisibility(mListOrDetailAddata.isShowad() ? View.VISIBLE : View.GONE);
        // The loader must exist before loadInteractionAd runs, because the request goes through
        // it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        // A new request with this slot id goes out each time the view is created.
        loadInteractionAd("945153774");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activation_cloaa) {
            dismiss();
        }
    }


    /**
     * 加载插屏自定义渲染广告
     */
    private void loadInteractionAd(String codeId) {
        // Images up to 1080 by 1920 are accepted; only the first ad in the returned list is ever
        // shown.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080,1920)
                .setNativeAdType(2)//原生广告类型：插屏
                .build();
        //原生广告请求回调
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {//获取原生广告
            // Load failures are ignored, which leaves the container empty.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // An empty list, a null first element or a dialog already closed (no activity
                // left to build the image view in) shows nothing.
                if (list.isEmpty() || list.get(0) == null || getActivity() == null) return;
                showAd(list.get(0));
            }
        });
    }

    private void showAd(TTNativeAd ad) {
        // A new image view is built for each loaded ad and kept in mAdImageView, which
        // bindViewInteraction and loadAdImage read, so both must run after this.
        mAdImageView = new SimpleDraweeView(getActivity());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int imageWidth = dm == null ? 0 : dm.widthPixels;
        int height = imageWidth / 3;
        // Setting max and min width to the same value (screen width less Dp2Px of 60) fixes the
        // width. The minimum height of Dp2Px of 180 gives the view a size before its image
        // arrives.
        mAdImageView.setMaxWidth(CommitUtils.getWidth(getActivity()) - CommonUtils.Dp2Px(getActivity(), 60));
        mAdImageView.setMinimumWidth(CommitUtils.getWidth(getActivity()) - CommonUtils.Dp2Px(getActivity(), 60));
        mAdImageView.setMinimumHeight(CommonUtils.Dp2Px(getActivity(), 180));
        // The view is added without layout params, so the container's defaults apply.
        mExpressContainer.addView(mAdImageView);

        //绑定点击事情
        bindViewInteraction(ad);
        //加载图片
        loadAdImage(ad);
    }


    /**
     * 点击dislike的处理
     */
    private void bindDislikeAction(TTNativeAd ad) {
        TTAdDislike ttAdDislike = ad.getDislikeDialog(getActivity());
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，关闭弹窗
                    dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
    }

    /**
     * 绑定点击事情
     */
    private void bindViewInteraction(TTNativeAd ad) {
        // The one image view is passed as the click view, the creative view and the fourth
        // argument, with mExpressContainer as the ad container. The interaction callbacks are left
        // empty.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mAdImageView);//添加广告，图片
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mAdImageView);//添加可点击的配置

        ad.registerViewForInteraction(mExpressContainer, clickViews, creativeViews, mAdImageView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow(TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }
        });
    }


    //加载图片
    private void loadAdImage(TTNativeAd ad) {
        // With no images, the view keeps its minimum size and stays blank.
        if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
            return;
        }
        TTImage image = ad.getImageList().get(0);
        // Only the first image is used, and only when it is non-null and valid.
        if (image != null && image.isValid()) {
            mAdImageView.setImageURI(Uri.parse(image.getImageUrl()));
        }
        TTImage image1 = ad.getImageList().get(0);
        image1.getWidth();
        image1.getImageUrl();

    }

    private void showAd() {
    }

}
