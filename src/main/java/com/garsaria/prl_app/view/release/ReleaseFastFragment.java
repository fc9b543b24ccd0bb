/*
 * Fragment for the fast promotion form, where the user enters content, images, a count, a region
 * and a payment mode, then submits a paid post. Picker callbacks write each choice into one
 * PostRedpacket, and setDatainfo completes it from the text fields when parameters are asked for.
 * Count edits are debounced into a cost request whose answer fills the total. Images upload on
 * background threads, and their ids land in mDataInfoUUID. Submit runs checkoutUI and then the
 * presenter's send, and the answer to that send starts payment in refreshUi.
 */
package com.garsaria.prl_app.view.release;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.garsaria.lib_common.base.DataBindingFragment;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.MapUtil;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.AddImagViewAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentReleaseFastBinding;
import com.garsaria.prl_app.interfaces.release.IReleaseRedEnvelopeFragment;
import com.garsaria.prl_app.interfaces.upload.IUploadingImage;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.Position;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.release.CalculateCost;
import com.garsaria.prl_app.modes.release.PostRedpacket;
import com.garsaria.prl_app.modes.release.Redpacket;
import com.garsaria.prl_app.modes.upload.CommUploadImage;
import com.garsaria.prl_app.presenter.release.EUploadImage;
import com.garsaria.prl_app.presenter.release.PReleaseRedEnvelopeFragment;
import com.garsaria.prl_app.presenter.upload.PUploadingImage;
import com.garsaria.prl_app.view.uplode.ImageUpload;
import com.garsaria.prl_app.utils.OptionsPickerViewUtils;
import com.garsaria.prl_app.utils.OptionsPickerViewUtils.IOptionsPickerViewUtils;
import com.garsaria.prl_app.utils.PayReqDev;
import com.garsaria.prl_app.utils.PaymentUtils;
import com.garsaria.prl_app.utils.UploadingImageUtils;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *  发布信息-快速推广
 */

public class ReleaseFastFragment extends DataBindingFragment<FragmentReleaseFastBinding>
    implements IReleaseRedEnvelopeFragment<Redpacket>, IUploadingImage<Redpacket> {
    /**
     * Created and attached in onViewCreated and detached in onDestroy, so it is null before the
     * view exists.
     */
    private PReleaseRedEnvelopeFragment mPReleaseRedEnvelopeFragment;

    /**
     * Paths shown by the image adapter; mDataInfoUUID holds the id each shown image's upload
     * returned, under the image's path.
     */
    private List<String> mDataInfo = new ArrayList<>();
    private Map<String, String> mDataInfoUUID = new HashMap<>();

    private AddImagViewAdapter addImagViewAdapter;

    SelectPicPopupWindow selectPicPopupWindow;
    /**
     * Form state sent on submit; picker callbacks fill the codes and names, and calculateCost
     * fills the total amount.
     */
    private PostRedpacket mPostRedpacket;

    private Handler mHandler = new Handler();
    /**
     * One shared runnable, so the count watcher can cancel a pending cost request by identity
     * before it posts a new one.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            checkCalculateCost();
        }
    };

    public static ReleaseFastFragment newInstance() {
        ReleaseFastFragment fragment = new ReleaseFastFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPReleaseRedEnvelopeFragment.detachView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //相关参数的初始化
        mPReleaseRedEnvelopeFragment = new PReleaseRedEnvelopeFragment();
        mPReleaseRedEnvelopeFragment.attachView(this);

        // Sends a request only if the count field already has text; it does not use
        // mPostRedpacket, which is built on the next line.
        checkCalculateCost();
        mPostRedpacket = new PostRedpacket();

        // Resource code 3 is also set again in setDatainfo and sent by checkCalculateCost, so the
        // three must agree.
        mPostRedpacket.setResourceCode(3);
        addImagViewAdapter = new AddImagViewAdapter(getActivity(), mDataInfo);
        dataBind.omgvContent.setAdapter(addImagViewAdapter);
        addImagViewAdapter.setItemOnClickListener(it -> {
            // The adapter keeps each item's position in the view's tag; the add tile and image
            // tiles share this listener.
            int position = (int) it.getTag();
            if (addImagViewAdapter.isAddImag(position)) {
                ((ReleaseActivity) getActivity()).showSelectView(mDataInfoUUID.size());
            } else {
                if (mDataInfo.size() > position) {
                    // The id is found by the removed image's path, so it is right whatever order
                    // the uploads finished in, and an upload still under way leaves none to remove.
                    mDataInfoUUID.remove(mDataInfo.remove(position));
                    addImagViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_fast;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbar) {
    }

    @Override
    protected void initListener() {
        super.initListener();
        dataBind.tvRegisterProtocol.setOnClickListener(it -> {
            CommonWebViewActivity
                .startUI(getActivity(), new String[] {"用户发布协议", CommonWebViewActivity.Constants.HOME_AGREEMENT_URL});
            CommonWebViewActivity.setGobackTohome(true);
        });
        dataBind.itemRedpacketCount.addTextChangedListener(new RedpacketCountWatcher());//监听数量，计算费用
        dataBind.itemPhone.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);//设置输入为数字
        dataBind.cbRegisterProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        //省 市 县 区 选择器
        dataBind.itemProvinceName.setOnClickListener(it -> OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemProvinceName,
            OptionsPickerViewUtils.getProvincesWithCities(""), new IOptionsPickerViewUtils() {

                @Override
                public void OptionsPickerView(String options1, String options2, String options3) {
                    dataBind.itemProvinceName.setRightText(options1);
                    mPostRedpacket.setProvinceName(options1);
                    // A new province makes the city, county and town stale, so all three are
                    // cleared in both the view and the post.
                    restoreDataCity();
                }

                @Override
                public void OptionsPickerCode(String options1, String options2, String options3) {
                    mPostRedpacket.setProvinceCode(options1);
                }
            }));
        dataBind.itemCityName.setOnClickListener(it -> {
            // Each region level needs the code of the level above; a null or empty code means it
            // was never chosen or was cleared by a higher pick.
            if (mPostRedpacket.getProvinceCode() == null || mPostRedpacket.getProvinceCode().equals("")) {
                TooltipUtils.showToastL("请选择省");
            } else {
                OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemCityName,
                    OptionsPickerViewUtils.getProvincesWithCities(mPostRedpacket.getProvinceCode()),
                    new IOptionsPickerViewUtils() {

                        @Override
                        public void OptionsPickerView(String options1, String options2, String options3) {
                            dataBind.itemCityName.setRightText(options1);
                            mPostRedpacket.setCityName(options1);
                            restoreDataCounty();
                        }

                        @Override
                        public void OptionsPickerCode(String options1, String options2, String options3) {
                            mPostRedpacket.setCityCode(options1);
                        }
                    });
            }
        });
        dataBind.itemCountyName.setOnClickListener(it -> {
            if (mPostRedpacket.getCityCode() == null || mPostRedpacket.getCityCode().equals("")) {
                TooltipUtils.showToastL("请选择市");
            } else {
                // The presenter loads the city's children, and the answer comes back through
                // getChildrenPcctv carrying the same type 2.
                mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCityCode(), 2);
            }
        });

        dataBind.itemTownName.setOnClickListener(it -> {
            if (mPostRedpacket.getCountyCode() == null || mPostRedpacket.getCountyCode().equals("")) {
                TooltipUtils.showToastL("请选择区");
            } else {
                // Type 3 marks the town level; getChildrenPcctv sends any type other than 2 to the
                // town field.
                mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCountyCode(), 3);
            }
        });
        dataBind.itemPayType.setOnClickListener(it -> {
            // Names and ids go into parallel lists at the same index, so the picker shows the name
            // and the code callback receives the matching id.
            List<Position> mPositions = DictionariesDate.DATE.getDictionaries().getPaymentMode();
            List<String> positionName = new ArrayList<>();
            List<String> positionId = new ArrayList<>();
            for (Position p : mPositions) {
                positionName.add(p.getName());
                positionId.add(p.getId());
            }
            OptionsPickerViewUtils.showView(getActivity(), dataBind.itemPayType, positionName, positionId,
                new IOptionsPickerViewUtils() {

                    @Override
                    public void OptionsPickerView(String options1, String options2, String options3) {
                        dataBind.itemPayType.setRightText(options1);
                    }

                    @Override
                    public void OptionsPickerCode(String options1, String options2, String options3) {
                        mPostRedpacket.setPayTypeCode(options1);
                    }
                });
        });
        //提交
        dataBind.butNets.setOnClickListener(it -> {
            // Sends only after checkoutUI passes; a failed check has already shown its own
            // message.
            if (checkoutUI()) {
                mPReleaseRedEnvelopeFragment.sendFastAdInfo();
            }
        });
    }

    /**
     * 上传图片
     */
    public void updataInfo(List<LocalMedia> datas) {
        // Each picked image is uploaded on its own thread, so the server ids can arrive in a
        // different order than the paths in path; each is kept under its image's path. The
        // activity is taken now, as the threads may run on after the screen is left.
        List<String> path = new ArrayList<>();
        Activity activity = getActivity();
        for (LocalMedia localMedia : datas) {
            // String concatenation turns a null compress path into the text "null"; the same
            // expression builds the key passed to ImageUpload, so the two stay equal.
            path.add(localMedia.getCompressPath() + "");
            new Thread() {

                @Override
                public void run() {
                    File file = UploadingImageUtils.getFileByPath(activity.getApplicationContext(),
                        localMedia.getCompressPath(), 100);
                    // If the helper's file is missing, the compressed image itself is sent.
                    if (!file.exists()) {
                        file = new File(localMedia.getCompressPath());
                    }

                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);
                    // The presenter call goes back to the UI thread. Each image has its own
                    // presenter, whose answer names the image it belongs to.
                    activity.runOnUiThread(() -> {
                        PUploadingImage upload = new PUploadingImage();
                        upload.attachView(new ImageUpload<>(localMedia.getCompressPath() + "", mDataInfo, mDataInfoUUID, ReleaseFastFragment.this));
                        upload.commUploadImage(EUploadImage.FAST_PUBLICITY_AD, body);
                    });

                }
            }.start();
        }
        // The adapter gets the new paths at once, before any upload has answered, so images show
        // while their ids are still missing.
        addImagViewAdapter.setDataInfo(path);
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
    public void refreshUi(Redpacket response) {
        // Copies every payment field from the server answer into the request that
        // PaymentUtils.wxpay takes.
        PayReqDev req = new PayReqDev();
        req.setAppId(response.getAppId());
        req.setPartnerId(response.getPartnerId());
        req.setPrepayId(response.getPrepayId());
        req.setPackageValue(response.getPackageValue());
        req.setNonceStr(response.getNonceStr());
        req.setTimeStamp(response.getTimeStamp());
        req.setSign(response.getSign());
        // The callbacks are set before payment starts. On success, the current activity is
        // finished; on failure, nothing happens and the form stays open for another try.
        PaymentUtils.setmPaymentInterface(new PaymentUtils.PaymentInterface() {
            @Override
            public void paymentSuccess() {
                TooltipUtils.showToastL("发布成功！");
                App.getInstance().currentActivity().finish();
            }

            @Override
            public void paymentFail() {
            }
        });
        PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(), req);
    }

    @Override
    public Map<String, Object> setParameter() {
        // The post is brought up to date from the form first, so the map always shows the current
        // text, count and image ids.
        setDatainfo();
        return MapUtil.objectToMap(mPostRedpacket);
    }

    @Override
    public void getChildrenPcctv(final List<ProvincesWithCities> mProvincesWithCities, final int type) {
        // Type 2 fills the county field, and any other type fills the town field.
        OptionsPickerViewUtils.showView1(getActivity(), type == 2 ? dataBind.itemCountyName : dataBind.itemTownName,
            mProvincesWithCities, new IOptionsPickerViewUtils() {

                @Override
                public void OptionsPickerView(String options1, String options2, String options3) {
                    if (type == 2) {//县
                        // A new county makes the old town stale, so the town is cleared before the
                        // county is set; choosing a town clears nothing.
                        restoreDataTown();
                        dataBind.itemCountyName.setRightText(options1);
                        mPostRedpacket.setCountyName(options1);
                    } else {//区
                        dataBind.itemTownName.setRightText(options1);
                        mPostRedpacket.setTownName(options1);
                    }
                }

                @Override
                public void OptionsPickerCode(String options1, String options2, String options3) {
                    if (type == 2) {//县
                        mPostRedpacket.setCountyCode(options1);
                    } else {//区
                        mPostRedpacket.setTownCode(options1);
                    }
                }
            });
    }

    @Override
    public void calculateCost(CalculateCost response) {
        dataBind.itemTotalAmount.setRightText(response.getRealPriceLabel());
        dataBind.textRealPrice.setText(response.getTradeMoneyLabel());
        // The first item fills textHyyh and the second fills textQbkc; a view stays as it was when
        // the list is too short to reach it.
        if (response.getItemList() != null && response.getItemList().size() > 0) {
            dataBind.textHyyh.setVisibility(View.VISIBLE);
            dataBind.textHyyh
                .setText(response.getItemList().get(0).getLabelName(), response.getItemList().get(0).getLabelValue());
        }
        if (response.getItemList() != null && response.getItemList().size() > 1) {
            dataBind.textQbkc.setVisibility(View.VISIBLE);
            dataBind.textQbkc
                .setText(response.getItemList().get(1).getLabelName(), response.getItemList().get(1).getLabelValue());
        }
        // The amount sent on submit is the real price from the latest cost answer, not anything
        // the user typed.
        mPostRedpacket.setTotalAmount(response.getRealPrice());
    }

    /**
     * Debounces count edits: each change cancels the pending cost run and posts it again 1000 ms
     * later. For example, typing 1 and then 2 within 300 ms gives one request, for "12", a second
     * after the last key.
     */
    private class RedpacketCountWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (delayRun != null) {
                mHandler.removeCallbacks(delayRun);
            }
            mHandler.postDelayed(delayRun, 1000);
        }
    }

    private void setDatainfo() {
        // The token is read on every call, so the post carries the login token held at submit
        // time.
        mPostRedpacket.setToken(AppData.INSTANCE.getLoginToken());
        mPostRedpacket
            .setRedpacketContent(dataBind.tvRightContent.getText().toString().trim());
        mPostRedpacket.setRedpacketCount(dataBind.itemRedpacketCount.getText().toString().trim());
        mPostRedpacket.setResourceCode(3);
        mPostRedpacket.setResourceName("android");

        // Image ids are joined in the order the images are shown, with a trailing comma, e.g.
        // "a,b,"; with no images the result is "". An image still uploading has none.
        StringBuffer uuid = new StringBuffer();
        for (String mString : mDataInfo) {
            if (mDataInfoUUID.containsKey(mString)) {
                uuid.append(mDataInfoUUID.get(mString));
                uuid.append(",");
            }
        }
        mPostRedpacket.setImageUuids(uuid.toString());
    }

    /**
     * Checks run in order, and the first one that fails shows its message and returns false.
     */
    private boolean checkoutUI() {
        // Content may be empty only if at least one image has uploaded; an image still uploading
        // does not count.
        if (TextUtils.isEmpty(dataBind.tvRightContent.getText().toString())) {
            if (mDataInfoUUID.size() == 0) {
                TooltipUtils.showToastL("请输入内容或者上传图片");
                return false;
            }
        }
        // The total is filled only by a cost answer, so it stays empty until a count has been
        // entered and priced.
        if (TextUtils.isEmpty(dataBind.itemTotalAmount.getInputData())) {
            TooltipUtils.showToastL("请输入应付金额");
            return false;
        }
        if (TextUtils.isEmpty(dataBind.itemPayType.getInputData())) {
            TooltipUtils.showToastL("请选择支付方式");
            return false;
        }
        if (!dataBind.cbRegisterProtocol.isChecked()) {
            TooltipUtils.showToastL("请阅读用户发布协议");
            return false;
        }
        return true;
    }

    @Override
    public void onUploadingImageSuccess(CommUploadImage p) {
        // ImageUpload has kept the id under its image's path. Shows the uploaded count against a
        // limit of 3; the count here is not updated when an image is removed.
        dataBind.itemUplodeImg.setRightText("最佳尺寸 :950 x 500    " + mDataInfoUUID.size() + "/3");
    }

    /**
     * Clearing cascades downward: a city reset also clears the county and the town.
     */
    private void restoreDataCity() {
        mPostRedpacket.setCityCode("");
        mPostRedpacket.setCityName("");
        dataBind.itemCityName.setRightText("");
        restoreDataCounty();
        restoreDataTown();
    }

    /**
     * Clearing the county also clears the town that depends on it.
     */
    private void restoreDataCounty() {
        mPostRedpacket.setCountyCode("");
        mPostRedpacket.setCountyName("");
        dataBind.itemCountyName.setRightText("");
        restoreDataTown();
    }

    private void restoreDataTown() {
        dataBind.itemTownName.setRightText("");
        mPostRedpacket.setTownCode("");
        mPostRedpacket.setTownName("");
    }

    /**
     * Also run by delayRun after count edits. An empty count sends nothing, so the last total
     * shown stays; otherwise the count, resource code 3 and token go to the presenter's
     * calculateCost with 2, and the answer arrives in calculateCost.
     */
    public void checkCalculateCost() {
        String transmitCount = dataBind.itemRedpacketCount.getText().toString().trim();
        if (!TextUtils.isEmpty(transmitCount)) {
            Map<String, Object> params = new HashMap<>();
            params.put("transmitCount", transmitCount);
            params.put("resourceCode", 3);
            params.put("token", AppData.INSTANCE.getLoginToken());
            mPReleaseRedEnvelopeFragment.calculateCost(2, params);
        }
    }
}
