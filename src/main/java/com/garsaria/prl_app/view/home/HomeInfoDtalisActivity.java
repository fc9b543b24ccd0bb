/*
 * Shows the detail page for one feed item, which arrives in the launching Intent as a serialized
 * ItemDataList. initView attaches a presenter. The presenter reads its request parameters back
 * through setDataInfo, delivers the fetched detail to refreshUi and reports favourite results
 * through personFavourite. The complain, favourite and dial actions use the item from the Intent,
 * so they work at once. Copy-link, share and receive need the fetched detail instead. refreshUi
 * shows or hides the ad banner, sets the receive button's state, fills the text and appends one
 * image view per returned image.
 */
package com.garsaria.prl_app.view.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityHomeInfoDtalisBinding;
import com.garsaria.prl_app.interfaces.home.IHomeInfoDtalisActivity;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.ImageList;
import com.garsaria.prl_app.modes.home.InfoDetailById;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.presenter.home.PHomeInfoDtalisActivity;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;
import com.garsaria.prl_app.widget.ShareDliaFragment;

import java.util.HashMap;
import java.util.Map;

public class HomeInfoDtalisActivity extends DataBindActivity<ActivityHomeInfoDtalisBinding> implements IHomeInfoDtalisActivity<InfoDetailById> {

    private PHomeInfoDtalisActivity pHomeInfoDtalisActivity;
    private ItemDataList itemDataList;
    private InfoDetailById infoDetailById;

    /**
     * The extra key "itemDataList" must match the key read back in initToolbar and initView, and
     * the item travels as a Serializable.
     */
    public static void startUi(Activity activity, ItemDataList itemDataList) {
        activity.startActivity(new Intent(activity, HomeInfoDtalisActivity.class)
                .putExtra("itemDataList", itemDataList)
        );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_info_dtalis;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        // initToolbar reads the extra on its own rather than using the field, so the launching
        // Intent must carry it or the title lookup throws.
        ItemDataList itemDataList = (ItemDataList) getIntent().getSerializableExtra("itemDataList");
        helper.setTitle(itemDataList.getInfoSubTypeName());
        helper.getToolbar().setNavigationOnClickListener((v) -> onBackPressed());
    }

    private Button mCreativeButton;
    private TTAdNative mTTAdNative;
    @SuppressLint("CheckResult")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept as a field because setDataInfo and the complain, favourite and dial listeners read
        // its id, favourite type code and mobile number.
        itemDataList = (ItemDataList) getIntent().getSerializableExtra("itemDataList");
        pHomeInfoDtalisActivity = new PHomeInfoDtalisActivity();
        pHomeInfoDtalisActivity.attachView(this);
        // The request runs asynchronously, so infoDetailById stays null until refreshUi; the
        // copy-link, share and receive listeners do nothing until the detail has arrived.
        pHomeInfoDtalisActivity.getInfoDetailById();
        dataBind.ibComplain.setOnClickListener((v) ->  ComplainActivity.statusUI(this,itemDataList));
        dataBind.itemCtrlCLink.setOnClickListener(v -> {
            if (infoDetailById == null) return;
            TooltipUtils.showToastL(CommonUtils.copyToClipboard(App.getInstance().currentActivity(),infoDetailById.getTuiguangUrl())?"复制成功":"复制失败");
        });
        dataBind.itemSc.setOnClickListener((v)->{
            // Uses only the Intent item, so it can run before the detail arrives; a successful
            // result comes back through personFavourite.
            pHomeInfoDtalisActivity.personFavourite(itemDataList.getId(), itemDataList.getFavoDatasrcTypeCode());
        });
        dataBind.itemModer.setOnClickListener((v)->{
            if (TextUtils.isEmpty(itemDataList.getMobile())){
                TooltipUtils.showToastL("这位客官没有留下电话号码");
                return;
            }
            // The CALL_PHONE runtime permission is requested first; only a grant opens the dialer,
            // with the number prefilled as a tel: URI.
            new RxPermissions(App.getInstance().currentActivity())
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe( granted -> {
                        if (granted) { // Always true pre-M
                            Intent intent = new Intent(Intent.ACTION_DIAL);//调用系统界面拨号
                            Uri uri = Uri.parse("tel:"+itemDataList.getMobile());//配置数据
                            intent.setData(uri);//设置数据
                            startActivity(intent);//启动拨号页面
                        } else {
                            // Oups permission denied
                            TooltipUtils.showToastL("打电话权限授权失败，请重试");
                        }
                    });
        });
        dataBind.ibFx.setOnClickListener((v)->{
            if (infoDetailById == null) return;
            ShareDliaFragment.newInstance(infoDetailById.getShareData().getShareUrl(),
                    infoDetailById.getShareData().getShareCopyUrl(),
                    infoDetailById.getShareData().getShareTitle(),
                    infoDetailById.getShareData().getShareImage()==null?"":infoDetailById.getShareData().getShareImage(),
                    "").show(getFragmentManager(), "fenxiang");
        });
        dataBind.ibLqpb.setOnClickListener((v)->{
            if (infoDetailById == null) return;
            // An isCanReceive of 0 means not receivable; any other value sends the receive
            // request.
            if (infoDetailById.getIsCanReceive() == 0) {
                TooltipUtils.showToastL("不可领取扑币");
                return;
            }
            pHomeInfoDtalisActivity.getReceivePubi();
            // The button is greyed and made unclickable straight after sending, so a second tap
            // cannot send the request again. It uses the same colour refreshUi uses for the
            // non-receivable state.
            dataBind.ibLqpb.setBackgroundResource(R.color.color_white_CECECE);
            dataBind.ibLqpb.setClickable(false);
        });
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
    public void refreshUi(InfoDetailById infoDetailById) {
        this.infoDetailById = infoDetailById;
        // setExpressViewSize(1080, 0) passes a fixed width with height 0 for the express banner;
        // the container is hidden when no ad is to be shown.
        if (infoDetailById.getListOrDetailAddata().isShowad()) {
            NativeExpressAdUtils.getInstance()
                    .init(HomeInfoDtalisActivity.this)
                    .setExpressViewSize(1080, 0)
                    .bandingView(dataBind.bannerContainer);
            dataBind.bannerContainer.setVisibility(View.VISIBLE);
        }else {
            dataBind.bannerContainer.setVisibility(View.GONE);
        }
        // For example, isCanReceive 0 gives the grey colour and an unclickable button, and 1 gives
        // the nav-bar title colour and a clickable button.
        dataBind.ibLqpb.setBackgroundResource(this.infoDetailById.getIsCanReceive() == 0?R.color.color_white_CECECE:R.color.nav_bar_title_font_color);
        dataBind.ibLqpb.setClickable(this.infoDetailById.getIsCanReceive() == 0?false:true);
        dataBind.itemTitle.setText(infoDetailById.getInfoSubTypeName());
        dataBind.itemContnet.setText(infoDetailById.getContent());
        // The declaration text is only set when non-empty, so otherwise the layout's own text
        // remains.
        if (!TextUtils.isEmpty(infoDetailById.getDeclareContent())){
            dataBind.txtDeclareContent.setText(infoDetailById.getDeclareContent());
        }
        // Each call appends new image views; nothing here clears layoutImagList first.
        if (infoDetailById.getImageList() == null) return;
        for (int i=0;i<infoDetailById.getImageList().size();i++){
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
            simpleDraweeView.setImageURI(Uri.parse(infoDetailById.getImageList().get(i).getImageUrl()));
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            dataBind.layoutImagList.addView(simpleDraweeView);
            // Layout params are read after addView because adding without params gives the view
            // its parent's default LinearLayout.LayoutParams, which makes this cast valid. The
            // server's width and height are then applied as pixel sizes.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
            params.width = infoDetailById.getImageList().get(i).getWidth();
            params.height = infoDetailById.getImageList().get(i).getHeight();
            simpleDraweeView.setLayoutParams(params);
        }

    }

    @Override
    public Map<String, Object> setDataInfo() {
        // Parameters for the detail request: the login token, a fixed resourceCode of 3 and the
        // item id from the Intent.
        Map<String,Object> map=new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode",3);
        map.put("infoId",itemDataList.getId());
        return map;
    }

    @Override
    public void personFavourite(Favourite favourite) {
        // The success dialog also receives the ad data carried by the favourite result.
        SignInDialogFrgment.newInstance("收藏成功", favourite.getListOrDetailAddata()).show(getSupportFragmentManager(), "SignInDialogFrgment");
    }
}
