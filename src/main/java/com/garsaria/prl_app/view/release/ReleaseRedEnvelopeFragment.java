/*
 * Builds and sends a paid red-packet post from a form of text, images, packet count, total amount,
 * region and payment type. Picker and input callbacks write each choice into one shared
 * PostRedpacket. The region pickers cascade from province to city, county and town, and each new
 * choice clears the levels below it. County and town lists come through the presenter, which
 * answers in getChildrenPcctv. On publish, checkoutUI gates the presenter's send, setParameter
 * fills the remaining fields and builds the map, and refreshUi passes the returned payment fields
 * to PaymentUtils.wxpay.
 */
package com.garsaria.prl_app.view.release;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.garsaria.prl_app.databinding.FragmentReleaseRedEnvelopeBinding;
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
import com.garsaria.prl_app.utils.PayReqDev;
import com.garsaria.prl_app.utils.PaymentUtils;
import com.garsaria.prl_app.utils.UploadingImageUtils;
import com.garsaria.prl_app.view.CommonWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 小红包
 */
public class ReleaseRedEnvelopeFragment
        extends DataBindingFragment<FragmentReleaseRedEnvelopeBinding>
        implements IReleaseRedEnvelopeFragment<Redpacket>, IUploadingImage<Redpacket> {


    /**
     * Adapter for the image grid; its click listener below tells the add slot from a shown image
     * by position.
     */
    private AddImagViewAdapter addImagViewAdapter;
    /**
     * Local compressed paths of the shown images, in display order; the list is passed to the
     * adapter and to each ImageUpload, and its order decides the order of the UUIDs sent.
     */
    private List<String> mDataInfo = new ArrayList<>();
    // The id each shown image's upload returned, under the image's local path.
    private Map<String, String> mDataInfoUUID = new HashMap<>();

    /**
     * The request under construction: pickers write region and pay codes as they are chosen, and
     * setDatainfo writes the typed fields just before sending.
     */
    private PostRedpacket mPostRedpacket;

    /**
     * Presenter for the region lists and the send; attached in onViewCreated and detached in
     * onDestroy.
     */
    private PReleaseRedEnvelopeFragment mPReleaseRedEnvelopeFragment;


    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static ReleaseRedEnvelopeFragment newInstance() {
        ReleaseRedEnvelopeFragment fragment = new ReleaseRedEnvelopeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super releases the presenter's link to this view once the fragment is
        // gone.
        mPReleaseRedEnvelopeFragment.detachView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created and attached here, before any listener can call it.
        mPReleaseRedEnvelopeFragment = new PReleaseRedEnvelopeFragment();
        mPReleaseRedEnvelopeFragment.attachView(this);

        //初始化添加Image控件
        mPostRedpacket = new PostRedpacket();
        // Resource code 3 is set here and again in setDatainfo, so it is present whatever order
        // the calls run in.
        mPostRedpacket.setResourceCode(3);

        // The adapter receives mDataInfo itself; the remove branch below edits that list and then
        // only notifies the adapter.
        addImagViewAdapter = new AddImagViewAdapter(getActivity(), mDataInfo);
        dataBind.omgvContent.setAdapter(addImagViewAdapter);
        addImagViewAdapter.setItemOnClickListener(v -> {
            // The clicked view's tag is read as the item's position in the grid.
            int position = (int) v.getTag();
            // The selector is told the count of uploaded images, mDataInfoUUID.size(), not the
            // count of shown images.
            if (addImagViewAdapter.isAddImag(position)) {
                //跳转到图片选择器
                ((ReleaseActivity) getActivity()).showSelectView(mDataInfoUUID.size());
            } else {
                //操作状态为移除
                // The id is found by the removed image's path, so it is right whatever order the
                // uploads finished in, and an upload still under way leaves none to remove.
                mDataInfoUUID.remove(mDataInfo.remove(position));
                addImagViewAdapter.notifyDataSetChanged();
            }
        });

        // The checkbox state is read only when publishing, in checkoutUI.
        dataBind.cbRegisterProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_red_envelope;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Opens the publishing agreement in the shared web view screen.
        dataBind.tvRegisterProtocol.setOnClickListener(v -> {
            CommonWebViewActivity.startUI(getActivity(), new String[]{"用户发布协议", CommonWebViewActivity.Constants.HOME_AGREEMENT_URL});
            CommonWebViewActivity.setGobackTohome(true);
        });

        //红包个数输入监听
        dataBind.itemRedpacketCount.setmTextWatcherItem(() -> {
            // Each change to the packet count goes through checkCalculateCost, as do the region
            // code choices below.
            checkCalculateCost();
        });
        //设置只能输入数字类型
        dataBind.itemRedpacketCount.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);
        // Count and total amount both accept digits only.
        dataBind.itemTotalAmount.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);

        //IOS选择器,全国省市
        dataBind.itemProvinceName.setOnClickListener(v -> OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemProvinceName, OptionsPickerViewUtils.getProvincesWithCities(""), new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
            @Override
            public void OptionsPickerView(String option1, String option2, String option3) {
                dataBind.itemProvinceName.setRightText(option1);
                mPostRedpacket.setProvinceName(option1);
                // A new province clears city, county and town in both the model and the view, so
                // no lower level from the old province is sent.
                restoreDataCity();
            }

            @Override
            public void OptionsPickerCode(String option1, String option2, String option3) {
                mPostRedpacket.setProvinceCode(option1);
                checkCalculateCost();
            }
        }));

        dataBind.itemCityName.setOnClickListener(v -> {
            // Both null and "" count as unset, because the restoreData methods write "" rather
            // than null.
            if (mPostRedpacket.getProvinceCode() == null||mPostRedpacket.getProvinceCode().equals("")) {
                TooltipUtils.showToastL("请选择省");
                return;
            }
            // The city list is taken for the chosen province code.
            OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemCityName, OptionsPickerViewUtils.getProvincesWithCities(mPostRedpacket.getProvinceCode()),
                    new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String option1, String option2, String option3) {
                            dataBind.itemCityName.setRightText(option1);
                            mPostRedpacket.setCityName(option1);
                            // A new city clears county and town.
                            restoreDataCounty();
                        }

                        @Override
                        public void OptionsPickerCode(String option1, String option2, String option3) {
                            mPostRedpacket.setCityCode(option1);
                            checkCalculateCost();
                        }
                    });
        });

        dataBind.itemCountyName.setOnClickListener(v -> {
            if (mPostRedpacket.getCityCode() == null||mPostRedpacket.getCityCode().equals("")) {
                TooltipUtils.showToastL("请选择市");
                return;
            }
            // The county list is fetched by the presenter for the city code with type 2; the
            // answer arrives in getChildrenPcctv below.
            mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCityCode(),2);
        });

        dataBind.itemTownName.setOnClickListener(v -> {
            if (mPostRedpacket.getCountyCode() == null||mPostRedpacket.getCountyCode().equals("")) {
                TooltipUtils.showToastL("请选择区");
                return;
            }
            // The town list is fetched for the county code with type 3 and handled by the same
            // callback.
            mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCountyCode(),3);
        });

        dataBind.itemPayType.setOnClickListener(v -> {
            // Names and ids are built as parallel lists at matching indexes, so the picker can
            // return the id that goes with the shown name.
            List<Position> paymentMode = DictionariesDate.DATE.getDictionaries().getPaymentMode();
            List<String> strings = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (Position position : paymentMode) {
                strings.add(position.getName());
                ids.add(position.getId());
            }
            OptionsPickerViewUtils.showView(getActivity(), dataBind.itemPayType, strings, ids,
                    new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String option1, String option2, String option3) {
                            // Only the shown text is set here; checkoutUI tests this text to
                            // decide whether a payment type was chosen.
                            dataBind.itemPayType.setRightText(option1);
                        }
                        @Override
                        public void OptionsPickerCode(String option1, String option2, String option3) {
                            // The id from the parallel list is stored as the payment type code.
                            mPostRedpacket.setPayTypeCode(option1);
                        }
                    });
        });

        //发布按钮
        dataBind.butNets.setOnClickListener(v -> {
            // The request is sent only when every form check passes.
            if (checkoutUI()) {
                mPReleaseRedEnvelopeFragment.sendRedpacket();
            }
        });
    }

    /**
     * 刷新图片相关画面
     */
    public void updataInfo(List<LocalMedia> Datalist) {
        // The compressed paths of this selection are added to the adapter's list. Uploads run
        // separately and only keep a UUID, under its image's path, when they succeed. The activity
        // is taken now, as the threads may run on after the screen is left.
        List<String> strings = new ArrayList<>();
        Activity activity = getActivity();
        for (LocalMedia localMedia : Datalist) {
            strings.add(localMedia.getCompressPath());
            // Each selected image gets its own thread to build its upload body.
            new Thread() {
                @Override
                public void run() {
                    File file = UploadingImageUtils.getFileByPath(App.getInstance().currentActivity(),localMedia.getCompressPath(), 100);
                    // When the file returned for the compressed path does not exist, the
                    // compressed file itself is used.
                    if (!file.exists()) {
                        file = new File(localMedia.getCompressPath());
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The image goes in the multipart form field "pic".
                    MultipartBody.Part body = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);

                    //异步处理Ui操作
                    // Each image has its own presenter, whose answer names the image it belongs to.
                    activity.runOnUiThread(() -> {
                        PUploadingImage upload = new PUploadingImage();
                        upload.attachView(new ImageUpload<>(localMedia.getCompressPath(), mDataInfo, mDataInfoUUID, ReleaseRedEnvelopeFragment.this));
                        // The upload is made with the RED_PACKET_AD upload type.
                        upload.commUploadImage(EUploadImage.RED_PACKET_AD, body);
                    });
                }
            }.start();
        }
        addImagViewAdapter.setDataInfo(strings);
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
    public void refreshUi(Redpacket redpacket) {
        // The payment request is copied field by field from the server's Redpacket answer.
        PayReqDev req = new PayReqDev();
        req.setAppId(redpacket.getAppId());
        req.setPartnerId(redpacket.getPartnerId());
        req.setPrepayId(redpacket.getPrepayId());
        req.setPackageValue(redpacket.getPackageValue());
        req.setNonceStr(redpacket.getNonceStr());
        req.setTimeStamp(redpacket.getTimeStamp());
        req.setSign(redpacket.getSign());

        // The callback is registered before the payment starts, so the result can reach it;
        // success shows a toast and closes the current activity, failure does nothing.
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
        // Payment uses the Application of the current activity taken from App.
        PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(), req);
    }

    @Override
    public Map<String, Object> setParameter() {
        // Fields are refreshed from the views on every call, so the map always reflects the form
        // at send time.
        setDatainfo();
        return MapUtil.objectToMap(mPostRedpacket);
    }

    @Override
    public void getChildrenPcctv(List<ProvincesWithCities> optionsItems , int type) {
        // Type 2 fills the county item and any other type fills the town item.
        OptionsPickerViewUtils.showView1(getActivity(), type == 2 ? dataBind.itemCountyName : dataBind.itemTownName, optionsItems,
                new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                    @Override
                    public void OptionsPickerView(String option1, String option2, String option3) {
                        if (type == 2) {
                            // A new county clears the town before the county is shown and stored.
                            restoreDataTown();
                            dataBind.itemCountyName.setRightText(option1);
                            mPostRedpacket.setCountyName(option1);
                        }else {
                            dataBind.itemTownName.setRightText(option1);
                            mPostRedpacket.setTownName(option1);
                        }
                    }

                    @Override
                    public void OptionsPickerCode(String option1, String option2, String option3) {
                        // The code goes to county or town by the same type test, and then
                        // checkCalculateCost runs.
                        if (type == 2) {
                            mPostRedpacket.setCountyCode(option1);
                        }else {
                            mPostRedpacket.setTownCode(option1);
                        }
                        checkCalculateCost();
                    }
                });
    }

    @Override
    public void calculateCost(CalculateCost data) {

    }

    private void setDatainfo() {
        // The current login token goes with the request.
        mPostRedpacket.setToken(AppData.INSTANCE.getLoginToken());
        // Content is sent trimmed, while checkoutUI tests the untrimmed text.
        mPostRedpacket.setRedpacketContent(dataBind.tvRightContent.getText().toString().trim());
        // Count and amount are sent as the text read from their inputs.
        mPostRedpacket.setRedpacketCount(dataBind.itemRedpacketCount.getInputData());
        mPostRedpacket.setTotalAmount(dataBind.itemTotalAmount.getInputData());
        mPostRedpacket.setResourceCode(3);

        // UUIDs are joined in the order the images are shown, with a trailing comma, e.g.
        // ["a","b"] gives "a,b,". No uploads give an empty string; an image still uploading has
        // none.
        StringBuffer info = new StringBuffer();
        for (String string : mDataInfo) {
            if (mDataInfoUUID.containsKey(string)) {
                info.append(mDataInfoUUID.get(string));
                info.append(",");
            }
        }
        mPostRedpacket.setImageUuids(info.toString());
    }

    /**
     * Called after each packet count change and each region code choice.
     */
    public void checkCalculateCost(){

    }

    private boolean checkoutUI() {
        // Content or at least one uploaded image is required. Checks run in order, and only the
        // first failure is shown.
        if (TextUtils.isEmpty(dataBind.tvRightContent.getText().toString()) && mDataInfoUUID.size() == 0) {
            TooltipUtils.showToastL("请输入内容或者上传图片");
            return false;
        }
        else if (TextUtils.isEmpty(dataBind.itemRedpacketCount.getInputData())) {
            TooltipUtils.showToastL("请输入红包个数");
            return false;
        }
        else if (TextUtils.isEmpty(dataBind.itemTotalAmount.getInputData())) {
            TooltipUtils.showToastL("请输入总金额");
            return false;
        }
        else if (TextUtils.isEmpty(dataBind.itemPayType.getInputData())) {
            TooltipUtils.showToastL("请选择支付方式");
            return false;
        }
        else if (!dataBind.cbRegisterProtocol.isChecked()) {
            TooltipUtils.showToastL("请阅读用户发布协议");
            return false;
        }
        return true;
    }


    @Override
    public void onUploadingImageSuccess(CommUploadImage data) {
        // ImageUpload has kept the UUID under its image's path. The counter shows how many shown
        // images have uploaded, out of 6.
        dataBind.itemUplodeImg.setRightText("最佳尺寸 :950 x 500    " + mDataInfoUUID.size() + "/6");
    }

    private void restoreDataCity() {
        // Clears the city and everything below it in the model and the view.
        mPostRedpacket.setCityCode("");
        mPostRedpacket.setCityName("");
        dataBind.itemCityName.setRightText("");
        restoreDataCounty();
        restoreDataTown();
    }

    private void restoreDataCounty() {
        // Clears the county and the town below it.
        mPostRedpacket.setCountyCode("");
        mPostRedpacket.setCountyName("");
        dataBind.itemCountyName.setRightText("");
        restoreDataTown();
    }

    private void restoreDataTown() {
        // Clears only the town, the lowest level.
        dataBind.itemTownName.setRightText("");
        mPostRedpacket.setTownCode("");
        mPostRedpacket.setTownName("");
    }
}
