/*
 * Shows the details of one shared red-packet promotion, selected by an id passed in the launching
 * Intent, and lets the user copy its text, claim it, and save its images. initView reads the id,
 * attaches a presenter to this activity and asks it for the detail. Results come back through the
 * view-interface methods below: refreshUi fills the text, the optional banner ad and a column of
 * images, and stores the detail for the copy button. Tapping an image downloads it and saves it to
 * the gallery.
 */
package com.garsaria.prl_app.view.yiqitui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ImageUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ActivityTogetherExtensionDetailsBinding;
import com.garsaria.prl_app.interfaces.yiqiqutui.ITogetherExtensionDetailsActivity;
import com.garsaria.prl_app.modes.home.ImageList;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagateDetailById;
import com.garsaria.prl_app.presenter.yiqiqutui.PTogetherExtensionDetailsActivity;
import com.garsaria.prl_app.services.ServiceApi;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;

import okhttp3.ResponseBody;

/**
 * 同推广详情  共享红包
 */
public class TogetherExtensionDetailsActivity extends DataBindActivity<ActivityTogetherExtensionDetailsBinding> implements ITogetherExtensionDetailsActivity<FastPropagateDetailById> {

    /**
     * The extra key "redpacketId" must match the key read in initView, or the detail request gets
     * a null id.
     */
    public static void startUI(Activity activity,String redpacketId){
        activity.startActivity(new Intent(activity,TogetherExtensionDetailsActivity.class)
        .putExtra("redpacketId",redpacketId));
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("推广内容");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v->onBackPressed());

         // The toolbar menu item opens the how-to screen; the back arrow just delegates to
         // onBackPressed.
         toolbarHelper.setMenuTitle("如何推？",v->{
             HowtoPushActivity.startUI(this);
         });
    }

    /**
     * Null when the activity was started without the extra, for example not through startUI.
     */
    private String redpacketId;
    /**
     * Null until refreshUi runs; the copy handler checks it before using it.
     */
    private FastPropagateDetailById fastPropagateDetailById;
    private PTogetherExtensionDetailsActivity mPTogetherExtensionDetailsActivity;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_together_extension_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This reads the same key that startUI writes.
        this.redpacketId =  getIntent().getStringExtra("redpacketId");
        mPTogetherExtensionDetailsActivity = new PTogetherExtensionDetailsActivity();
        mPTogetherExtensionDetailsActivity.attachView(this);
        // The detail request must run before the copy button is useful: fastPropagateDetailById
        // stays null until refreshUi runs, and a tap before that does nothing.
        mPTogetherExtensionDetailsActivity.getFastPropagateDetailById(redpacketId,"");

        //复制口令
        dataBind.txtKbtgrw.setOnClickListener(v->{
            if (fastPropagateDetailById == null) return;
            // Copies the promotion content through the app's current activity; the boolean result
            // picks the success or failure toast.
            boolean isCopy= CommonUtils.copyToClipboard(App.getInstance().currentActivity(),fastPropagateDetailById.getContent());
            TooltipUtils.showToastL(isCopy?"复制成功":"复制失败");

        });
        //领取推广
        dataBind.txtLqtl.setOnClickListener(v->{
            // Claims with the same id used for the detail request; a success reaches the user
            // through receiveFastPropagate.
            mPTogetherExtensionDetailsActivity.receiveFastPropagate(redpacketId);
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    @Override
    public void refreshUi(FastPropagateDetailById data) {
        //banner广告
        if(data.getListOrDetailAddata().isShowad()){
            // The express ad is requested 1080 wide with a 0 height and bound into the banner
            // container.
            NativeExpressAdUtils.getInstance().init(this).setExpressViewSize(1080.0f,0.0f).bandingView(dataBind.bannerContainer);
            dataBind.bannerContainer.setVisibility(View.VISIBLE);
        }else{
            dataBind.bannerContainer.setVisibility(View.GONE);
        }
        // The detail is stored before the image checks, so copying works even when there are no
        // images.
        this.fastPropagateDetailById = data;
        dataBind.txtContent.setText(data.getContent());
        dataBind.txtDeclareContent.setText(data.getDeclareContent());
        // A null image list stops here and leaves the text already set; an empty list adds
        // nothing.
        if(data.getImageList() ==null) return;
        // Images are appended to the container without clearing it, so views from an earlier call
        // stay.
        for(int i =0;i<data.getImageList().size();i++){
            SimpleDraweeView sdv = new SimpleDraweeView(this);
            sdv.setImageURI(Uri.parse(data.getImageList().get(i).getImageUrl()));
            sdv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            sdv.setOnClickListener(new ImagAddressOnClickListener(data.getImageList().get(i)));
            dataBind.layoutuImagContent.addView(sdv);
            // The params are read after addView because the container assigns them on add; the
            // cast needs the container to be a LinearLayout.
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) sdv.getLayoutParams();
            linearParams.width= CommonUtils.getWidth(this);
            // Height keeps the image's aspect ratio in integer math: screen width 1080 with an
            // 800x600 image gives 1080*600/800 = 810. A width of 0 throws ArithmeticException.
            linearParams.height= CommonUtils.getWidth(this) *data.getImageList().get(i).getHeight()/data.getImageList().get(i).getWidth();
            sdv.setLayoutParams(linearParams);

        }

    }

    @Override
    public void receiveFastPropagate() {
        TooltipUtils.showToastL("领取成功");
    }

    /**
     * Each image view gets its own listener that holds its list item, so a tap saves that image.
     */
    private class ImagAddressOnClickListener implements View.OnClickListener {
        private ImageList mImageList;

        public ImagAddressOnClickListener(ImageList imageList) {
            mImageList = imageList;
        }

        @Override
        public void onClick(View v) {
            // Only URLs beginning with "http", which includes "https", are downloaded; other taps
            // are ignored.
            if(!mImageList.getImageUrl().startsWith("http")) return;
            //保存到本地
            RetrofitUtils.<ResponseBody>toSubscribe(RetrofitUtils.getInstence().create(ServiceApi.class).downloadPicFromNet(mImageList.getImageUrl()), new RetrofitUtils.OnHttpCallBack<ResponseBody>() {
                @Override
                public void onSuccessful(ResponseBody responseBody) {
                    try {
                        byte[] bytes = responseBody.bytes();
                        // The body bytes are decoded to a bitmap and written to the gallery. The
                        // returned string is treated as a path unless it contains the failure
                        // marker.
                        String filePathResult  =    ImageUtils.saveImageToGallery(BitmapFactory.decodeByteArray(bytes,0,bytes.length));
                        TooltipUtils.showToastL(filePathResult.contains("失败")?"存储失败":"图片已存储到"+filePathResult);
                    } catch (Exception e) {
                        TooltipUtils.showToastL("存储失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFaild(String message) {
                    // A network or HTTP failure shows the same message as a local save failure.
                    TooltipUtils.showToastL("存储失败");
                }
            });
        }
    }
}
