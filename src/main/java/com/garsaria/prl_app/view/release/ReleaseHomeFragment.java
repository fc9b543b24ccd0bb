/*
 * Drives a form for buying an advert placement: the user picks advert type, region, position, pay
 * type and days, attaches images, and pays. Picker and text-watcher callbacks write the chosen
 * names into the views and the codes into one shared PostRedpacket, and each relevant change calls
 * checkCalculateCost, which asks the presenter for a price once province, type, position and days
 * are all set; the price comes back in calculateCost. Each chosen image is uploaded on its own
 * thread, and the returned id is kept in mDataInfoUUID under the image's local path. The buy
 * button runs checkoutUI and then the presenter's save, setParameter turns the form into a request
 * map, and refreshUi starts the payment from the server's answer. The presenter is created and
 * attached in onViewCreated and detached in onDestroy.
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
import com.garsaria.prl_app.databinding.FragmentReleaseHomeBinding;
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
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleaseHomeFragment extends DataBindingFragment<FragmentReleaseHomeBinding> implements
        IReleaseRedEnvelopeFragment<Redpacket>,
        IUploadingImage<Redpacket> {


    /**
     * Builds the fragment with an empty argument bundle; no argument is read anywhere in this
     * class.
     */
    public static ReleaseHomeFragment newInstance() {
        ReleaseHomeFragment fragment = new ReleaseHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Presenter for the price, county-list and save requests; it exists only from onViewCreated
     * on.
     */
    private PReleaseRedEnvelopeFragment mPReleaseRedEnvelopeFragment;
    /**
     * The order being built: each picker writes its code and name here, setDatainfo adds the typed
     * fields, and setParameter sends the whole object.
     */
    private PostRedpacket mPostRedpacket;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the link to this view that onViewCreated made.
        mPReleaseRedEnvelopeFragment.detachView();

    }

    private AddImagViewAdapter addImagViewAdapter;
    /**
     * Local paths of the shown images, in display order. The adapter, every ImageUpload and
     * setDatainfo all work on this same list object, and this class never reassigns it, so a
     * change made by any of them is seen by the others.
     */
    private List<String> mDataInfo = new ArrayList<>();
    // The id each shown image's upload returned, under the image's local path.
    private Map<String, String> mDataInfoUUID = new HashMap<>();
    SelectPicPopupWindow selectPicPopupWindow;

    @Override
    protected void initToolbar(ToolbarHelper helper) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_home;
    }


    // 是否顶部广告
    private boolean IsTop = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPReleaseRedEnvelopeFragment = new PReleaseRedEnvelopeFragment();
        mPReleaseRedEnvelopeFragment.attachView(this);
        mPostRedpacket = new PostRedpacket();
        // The same resource code 3 is set again in setDatainfo and sent in checkCalculateCost.
        mPostRedpacket.setResourceCode(3);


        // The adapter works over mDataInfo itself, so removing a path from that list and notifying
        // the adapter drops the tile.
        addImagViewAdapter = new AddImagViewAdapter(getActivity(), mDataInfo);
        dataBind.omgvContent.setAdapter(addImagViewAdapter);
        addImagViewAdapter.setItemOnClickListener(tagView -> {
            // Each tile carries its position as an Integer tag, and the adapter decides whether
            // that position is the add tile.
            int index = (int) tagView.getTag();
            // The add tile asks the host activity, which must be a ReleaseActivity or the cast
            // fails, to open image selection, passing how many images already have ids. Any other
            // tile is removed together with its id.
            if (addImagViewAdapter.isAddImag(index)) {
                ((ReleaseActivity) getActivity()).showSelectView(mDataInfoUUID.size());
            } else {
                // The id is found by the removed image's path, so it is right whatever order the
                // uploads finished in, and an upload still under way leaves none to remove.
                mDataInfoUUID.remove(mDataInfo.remove(index));
                addImagViewAdapter.notifyDataSetChanged();
            }

        });


    }


    @Override
    protected void initListener() {
        super.initListener();
        /*
         * 用户发布协议
         * */
        dataBind.tvRegisterProtocol.setOnClickListener(v -> {


            CommonWebViewActivity.startUI(getActivity(), new String[]{"用户发布协议",
                    CommonWebViewActivity.Constants.HOME_AGREEMENT_URL});
            CommonWebViewActivity.setGobackTohome(true);
        });

        // Days and phone accept digits only.
        dataBind.itemPublishMonth.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);
        dataBind.itemPhone.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);

        // 阅读发布协议
        dataBind.cbRegisterProtocol.setOnCheckedChangeListener((compoundButton, b) -> {

        });

        // Each edit of the days field retries the price request, which returns early until the
        // other three required codes are set.
        dataBind.itemPublishMonth.setmTextWatcherItem(() -> {
            checkCalculateCost();
        });
        // 省
        dataBind.itemProvinceName.setOnClickListener(v -> {
            // An empty code asks for the top-level list. The picker reports the chosen name and
            // the chosen code through separate callbacks.
            OptionsPickerViewUtils.showView1(getActivity(),
                    dataBind.itemProvinceName,
                    OptionsPickerViewUtils.getProvincesWithCities(""),
                    new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String options1, String options2, String options3) {
                            dataBind.itemProvinceName.setRightText(options1);
                            mPostRedpacket.setProvinceName(options1);
                            // A new province makes the old city, county and town invalid, so they
                            // are all cleared along with the city label.
                            restoreDataCity();

                        }

                        @Override
                        public void OptionsPickerCode(String options1, String options2, String options3) {
                            mPostRedpacket.setProvinceCode(options1);
                            checkCalculateCost();
                        }

                    });
        });

        // 市
        dataBind.itemCityName.setOnClickListener(v -> {
            // The city list depends on the province code, so a null or empty code only shows a
            // toast.
            if (mPostRedpacket.getProvinceCode() == null || mPostRedpacket.getProvinceCode().equals("")) {
                TooltipUtils.showToastL("请选择省");
                return;
            }
            // The city list offered is the children of the chosen province code.
            OptionsPickerViewUtils.showView1(getActivity(),
                    dataBind.itemCityName,
                    OptionsPickerViewUtils.getProvincesWithCities(mPostRedpacket.getProvinceCode()),
                    new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String options1, String options2, String options3) {

                            dataBind.itemCityName.setRightText(options1);
                            mPostRedpacket.setCityName(options1);
                            // A new city clears the county and town below it.
                            restoreDataCounty();


                        }

                        @Override
                        public void OptionsPickerCode(String options1, String options2, String options3) {
                            mPostRedpacket.setCityCode(options1);

                            checkCalculateCost();
                        }

                    });
        });


        /*
        * 链接广告
        *
        * */
        dataBind.itemIsHouseHaveRight.setOnClickListener(v -> {

            List<String> houseList = new ArrayList<>();
            houseList.add("非链接广告");
            houseList.add("链接广告");
            OptionsPickerViewUtils.showView(getActivity(),
                    dataBind.itemIsHouseHaveRight, houseList,
                    new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String options1, String options2, String options3) {
                            dataBind.itemIsHouseHaveRight.setRightText(options1);
                            dataBind.itemH5Url.setVisibility(options1.equals("非链接广告") ? View.GONE :
                                    View.VISIBLE);

                            // The two fixed choices map to advert type codes: "非链接广告" gives "2"
                            // and hides the URL field, the other choice gives "1" and shows it.
                            // checkoutUI asks for a URL only under "1".
                            mPostRedpacket.setAdvertTypeCode(options1.equals("非链接广告") ? "2" : "1");
                            checkCalculateCost();
                        }

                        @Override
                        public void OptionsPickerCode(String options1, String options2, String options3) {

                        }
                    });
        });
        /*
        * 投放位置
        * */
        dataBind.itemPosition.setOnClickListener(v -> {
            // Names and ids are collected from the dictionary positions in the same order, so the
            // picker can report the id that matches the chosen name.
            List<Position> positionJson = DictionariesDate.DATE.getDictionaries().getPosition();
            List<String> houseList = new ArrayList<>();
            List<String> houseListId = new ArrayList<>();
            for (Position position : positionJson) {
                houseList.add(position.getName());
                houseListId.add(position.getId());
            }
            OptionsPickerViewUtils.showView(getActivity(), dataBind.itemPosition, houseList, houseListId, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                @Override
                public void OptionsPickerView(String options1, String options2, String options3) {
                    dataBind.itemPosition.setRightText(options1);
                }

                @Override
                public void OptionsPickerCode(String options1, String options2, String options3) {

                    // The position id, not its name, is what goes into the order and the price
                    // request.
                    mPostRedpacket.setPositionCode(options1);
                    checkCalculateCost();

                }
            });
        });

        // 县区
        dataBind.itemCountyName.setOnClickListener(v -> {
            // Counties are looked up by city code, so a missing city stops here with a toast.
            if (mPostRedpacket.getCityCode() == null || mPostRedpacket.getCityCode().equals("")) {
                TooltipUtils.showToastL("请选择市");
                return;
            }
            // Unlike province and city, the county list is fetched through the presenter; the
            // answer arrives in getChildrenPcctv below, which opens the picker.
            mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCityCode(), 2);
        });


     /*
        * 选择支付方式
        * */
        dataBind.itemPayType.setOnClickListener(v -> {
            // Same pattern over the payment modes. The chosen id becomes the pay type code, which
            // is not part of the price request.
            List<Position> positionJson = DictionariesDate.DATE.getDictionaries().getPaymentMode();
            List<String> houseList = new ArrayList<>();
            List<String> houseListId = new ArrayList<>();
            for (Position position : positionJson) {
                houseList.add(position.getName());
                houseListId.add(position.getId());
            }
            OptionsPickerViewUtils.showView(getActivity(), dataBind.itemPayType, houseList, houseListId, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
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

        // 购买
        dataBind.butNets.setOnClickListener(v -> {

            // Save is started only when every check passes; checkoutUI stops at the first failing
            // field with a toast.
            if (checkoutUI()) {
                mPReleaseRedEnvelopeFragment.save();
            }
        });

    }

    /**
     * Takes newly chosen images, shows their paths at once and starts one upload thread per image.
     */
    public void updataInfo(List<LocalMedia> imageList) {


        List<String> datainfo = new ArrayList<>();
        // The activity is taken now, as the threads may run on after the screen is left.
        Activity activity = getActivity();
        for (LocalMedia aImageList : imageList) {
            // This path string is the key for the image's id. The upload below builds its key with
            // the same expression, so the two always match.
            datainfo.add("" + aImageList.getCompressPath());

            new Thread() {
                @Override
                public void run() {

                    // Runs off the main thread. If the returned file does not exist, the
                    // compressed path is uploaded as it is.
                    File file = UploadingImageUtils.getFileByPath(activity.getApplicationContext(),
                            aImageList.getCompressPath(), 100);

                    if (!file.exists()) {
                        file = new File(aImageList.getCompressPath());
                    }
                    RequestBody requestBody =
                            RequestBody.create(
                                    MediaType.parse("multipart/form-data"), file);
                    // The file is sent under the form field "pic" with its own file name.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("pic", file.getName(), requestBody);

                    // Uploads can finish in any order, so each image has its own presenter, whose
                    // answer keeps the UUID under that image's path.
                    activity.runOnUiThread(() -> {
                        PUploadingImage upload = new PUploadingImage();
                        upload.attachView(new ImageUpload<>("" + aImageList.getCompressPath(), mDataInfo, mDataInfoUUID, ReleaseHomeFragment.this));
                        // Every request in this screen is tagged EUploadImage.HP_TOP_BANNER.
                        upload.commUploadImage(EUploadImage.HP_TOP_BANNER, body);
                    });

                }
            }.start();

        }
        // Runs before any thread has finished, so the tiles appear at once and the ids arrive
        // later.
        addImagViewAdapter.setDataInfo(datainfo);


    }


    /**
     * Clears the city and each level below it. The city label is reset here too, so the screen no
     * longer shows a city that belongs to another province.
     */
    private void restoreDataCity() {
        mPostRedpacket.setCityCode("");
        mPostRedpacket.setCityName("");
        dataBind.itemCityName.setRightText("");

        restoreDataCounty();
        restoreDataTown();
    }

    private void restoreDataCounty() {
        mPostRedpacket.setCountyCode("");
        mPostRedpacket.setCountyName("");
        restoreDataTown();
    }

    /**
     * Town fields are only ever cleared in this class, never set.
     */
    private void restoreDataTown() {
        mPostRedpacket.setTownCode("");
        mPostRedpacket.setTownName("");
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

        // Copies the seven signed payment fields from the server's answer into a PayReqDev.
        PayReqDev payReq = new PayReqDev();
        payReq.setAppId(redpacket.getAppId());
        payReq.setPartnerId(redpacket.getPartnerId());
        payReq.setPrepayId(redpacket.getPrepayId());
        payReq.setPackageValue(redpacket.getPackageValue());
        payReq.setNonceStr(redpacket.getNonceStr());
        payReq.setTimeStamp(redpacket.getTimeStamp());
        payReq.setSign(redpacket.getSign());


        // The result callback is set before the payment starts so that the outcome has a receiver.
        // On success the activity on top at that moment is closed; on failure nothing happens and
        // the form stays filled.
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


        // The payment is started with the Application of the current activity.
        PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(), payReq);
    }

    @Override
    public Map<String, Object> setParameter() {
        // The typed fields are read only here, at send time, so the map reflects the form as it
        // stands at that moment.
        setDatainfo();

        // Every PostRedpacket field goes into the map, including the price from calculateCost and
        // the image ids joined just before.
        return MapUtil.objectToMap(mPostRedpacket);
    }

    @Override
    public void getChildrenPcctv(List<ProvincesWithCities> provinces, int Grade) {


        OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemCountyName,
                provinces, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                    @Override
                    public void OptionsPickerView(String options1, String options2, String options3) {
                        // Choosing a county clears the town first.
                        restoreDataTown();

                        dataBind.itemCountyName.setRightText(options1);
                        mPostRedpacket.setCountyName(options1);
                    }

                    @Override
                    public void OptionsPickerCode(String options1, String options2, String options3) {
                        mPostRedpacket.setCountyCode(options1);
                        checkCalculateCost();

                    }
                });


    }

    @Override
    public void calculateCost(CalculateCost calculateCost) {


        dataBind.itemTradeMoney.setRightText(calculateCost.getRealPriceLabel());
        dataBind.textRealPrice.setText(calculateCost.getTradeMoneyLabel());

        if (calculateCost.getItemList() != null && calculateCost.getItemList().size() > 0) {
            dataBind.textHyyh.setVisibility(View.VISIBLE);
            dataBind.textHyyh.setText(calculateCost.getItemList().get(0).getLabelName(),
                    calculateCost.getItemList().get(0).getLabelValue());
        }
        if (calculateCost.getItemList() != null && calculateCost.getItemList().size() > 1) {
            dataBind.textQbkc.setVisibility(View.VISIBLE);
            dataBind.textQbkc.setText(calculateCost.getItemList().get(1).getLabelName(),
                    calculateCost.getItemList().get(1).getLabelValue());
        }

        // The order's trade money is always the price from the latest answer. checkoutUI's money
        // check reads itemTradeMoney, which only this method fills, so buying waits for an answer.
        mPostRedpacket.setTradeMoney(calculateCost.getRealPrice());
    }

    /**
     * Copies the typed fields into the order and joins the image ids.
     */
    private void setDatainfo() {
        mPostRedpacket.setPublishMonth(dataBind.itemPublishMonth.getInputData());
        mPostRedpacket.setToken(AppData.INSTANCE.getLoginToken());
        // The URL field is read whatever the advert type, so text typed before switching to "2" is
        // still sent.
        mPostRedpacket.setH5Url(dataBind.itemH5Url.getInputData());// 链接地址
        mPostRedpacket.setLinkman(dataBind.itemName.getInputData());// 联系人
        mPostRedpacket.setMobile(dataBind.itemPhone.getInputData());// 联系电话
        mPostRedpacket.setResourceCode(3);
        mPostRedpacket.setResourceName("android");
        // Joins the UUIDs in the order the images are shown, with a comma after each one,
        // including the last. For example, "a" and "b" give "a,b,", and no UUIDs give "". An image
        // still uploading has none. The last shown image with a UUID becomes the banner.
        StringBuffer sb = new StringBuffer();
        for (String path : mDataInfo) {
            if (mDataInfoUUID.containsKey(path)) {
                sb.append(mDataInfoUUID.get(path)).append(",");
                mPostRedpacket.setBannerUrl(mDataInfoUUID.get(path));
            }
        }
        mPostRedpacket.setImageUuids(sb.toString());
    }


    private boolean checkoutUI() {
        // Checks run in a fixed order and stop at the first empty field. The advert type comes
        // first, and the same picker callback sets the type code that the URL check reads.
        if (TextUtils.isEmpty(dataBind.itemIsHouseHaveRight.getInputData())) {
            TooltipUtils.showToastL("请选择广告类型");
            return false;
        }
        if (TextUtils.isEmpty(dataBind.itemProvinceName.getInputData())) {
            TooltipUtils.showToastL("请选择省");
            return false;
        }

        if (TextUtils.isEmpty(dataBind.itemPosition.getInputData())) {
            TooltipUtils.showToastL("请选择投放位置");
            return false;
        }

        // A URL is needed only for link adverts, code "1".
        if (TextUtils.isEmpty(dataBind.itemH5Url.getInputData()) &&
                mPostRedpacket.getAdvertTypeCode().equals("1")) {
            TooltipUtils.showToastL("请输入Url网址");
            return false;
        }


        if (TextUtils.isEmpty(dataBind.itemPublishMonth.getInputData())) {
            TooltipUtils.showToastL("请输入投放天数");
            return false;
        }

        if (TextUtils.isEmpty(dataBind.itemTradeMoney.getInputData())) {
            TooltipUtils.showToastL("请输入应付金额");
            return false;
        }

        if (TextUtils.isEmpty(dataBind.itemPayType.getInputData())) {
            TooltipUtils.showToastL("请选择支付方式");
            return false;
        }


        // This counts uploaded ids, not chosen images, so an image whose upload has not answered
        // yet does not satisfy it.
        if (mDataInfoUUID.size() == 0) {
            TooltipUtils.showToastL("请上传图片");
            return false;
        }
        // The checkbox's own listener does nothing; its state is read only here.
        if (!dataBind.cbRegisterProtocol.isChecked()) {
            TooltipUtils.showToastL("请阅读用户发布协议");
            return false;
        }
        return true;
    }

    @Override
    public void onUploadingImageSuccess(CommUploadImage commUploadImage) {
        // ImageUpload has kept the id under its image's path; setDatainfo picks the banner.
        // The counter shows how many shown images have uploaded, over 1. For example, two uploads
        // read "2/1".
        dataBind.itemUplodeImg.setRightText("最佳尺寸 :" + ("950 x" +
                " 500") + "    " + (mDataInfoUUID.size()) + "/1");
    }

    public void checkCalculateCost() {
        // Asks for a price only when the province, advert type and position codes and the days
        // text are all non-empty. City and county go along as they are, with a missing county sent
        // as "". For example, a province, type "1", a position and "30" with no county give a
        // request with countyCode "".
        String provinceCode = mPostRedpacket.getProvinceCode();
        String advertTypeCode = mPostRedpacket.getAdvertTypeCode();
        String positionCode = mPostRedpacket.getPositionCode();
        String publishMonth = dataBind.itemPublishMonth.getInputData();

        if (TextUtils.isEmpty(provinceCode)) {
            return;
        }
        if (TextUtils.isEmpty(advertTypeCode)) {
            return;
        }

        if (TextUtils.isEmpty(positionCode)) {
            return;
        }
        if (TextUtils.isEmpty(publishMonth)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode", 3);
        map.put("advertTypeCode", advertTypeCode);
        map.put("positionCode", positionCode);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", mPostRedpacket.getCityCode());
        map.put("countyCode", TextUtils.isEmpty(mPostRedpacket.getCountyCode()) ? "" :
                mPostRedpacket.getCountyCode());
        map.put("publishMonth", publishMonth);

        // The price comes back through calculateCost above.
        mPReleaseRedEnvelopeFragment.calculateCost(4, map);
    }
}
