/*
 * Builds and submits a classified post with resource code 3, gathering region, category, days,
 * flags, text and images into one PostRedpacket. The presenter is created and attached in
 * onViewCreated and detached in onDestroy. Region pickers cascade, with each choice clearing the
 * levels below it. Most changes call checkCalculateCost, which asks the presenter for a price once
 * a region, a subtype and a day count are all set. Images are shown by local path at once and
 * uploaded on background threads. mDataInfo and mDataInfoUUID are handed to ImageUpload, which
 * fills the path-to-id map. Submitting runs checkoutUI and then saveInfo, and refreshUi then
 * either closes the screen or starts payment.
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
import com.garsaria.prl_app.databinding.FragmentReleaseClassificationBinding;
import com.garsaria.prl_app.interfaces.release.IReleaseRedEnvelopeFragment;
import com.garsaria.prl_app.interfaces.upload.IUploadingImage;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.Position;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.main.TypeModel;
import com.garsaria.prl_app.modes.main.TypeModelChild;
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
import com.garsaria.prl_app.widget.ViewLineItem_1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleaseClassificationFragment extends DataBindingFragment<FragmentReleaseClassificationBinding>
        implements IReleaseRedEnvelopeFragment<Redpacket>, IUploadingImage<Redpacket> {
    /**
     * Local paths of the chosen images, in the order they are shown. A path stays here even while
     * its upload is still running, so this list can be longer than mDataInfoUUID.
     */
    private List<String> mDataInfo = new ArrayList<>();
    // The id each shown image's upload returned, under the image's local path.
    private Map<String, String> mDataInfoUUID = new HashMap<>();
    /**
     * The pinned choice, toggled by the itemIsHouseHaveRight row and sent as isTop 1 or 0. A
     * pinned post always shows the payment type.
     */
    private boolean IsTop = false;
    /**
     * Starts true, so the first tap on the free row switches the post to paid. It is sent as
     * isFreePublish 1 or 0.
     */
    private boolean IsFree = true;
    /**
     * Set from the free flag of the chosen subtype, which is carried in that subtype's picker
     * code.
     */
    private boolean IsFreeTopic = false;
    private AddImagViewAdapter addImagViewAdapter;
    SelectPicPopupWindow selectPicPopupWindow;
    private PReleaseRedEnvelopeFragment mPReleaseRedEnvelopeFragment;
    /**
     * The request body. Picker callbacks fill its region and category fields as choices are made,
     * and setDatainfo adds the rest just before submitting.
     */
    private PostRedpacket mPostRedpacket;
    /**
     * The last price answer, and null until one arrives. refreshUi reads it to decide whether
     * payment can be skipped.
     */
    CalculateCost mCalculateCost;

    public static ReleaseClassificationFragment newInstance() {
        Bundle args = new Bundle();
        ReleaseClassificationFragment fragment = new ReleaseClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_classification;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
    }


    /**
     * Depends on onViewCreated having run, because the presenter is only created there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPReleaseRedEnvelopeFragment.detachView();
    }

    /**
     * A new presenter and a new PostRedpacket are made each time the view is created, so choices
     * from an earlier view do not carry over.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPReleaseRedEnvelopeFragment = new PReleaseRedEnvelopeFragment();
        mPReleaseRedEnvelopeFragment.attachView(this);
        mPostRedpacket = new PostRedpacket();
        // setDatainfo sets the same resource code again before submitting, and checkCalculateCost
        // sends 3 directly.
        mPostRedpacket.setResourceCode(3);
        addImagViewAdapter = new AddImagViewAdapter(getActivity(), mDataInfo);
        dataBind.omgvContent.setAdapter(addImagViewAdapter);
        // The tag holds the tapped position. The add slot opens the picker, passing how many
        // images have already uploaded. Any other slot removes that image and its id.
        addImagViewAdapter.setItemOnClickListener(view1 -> {
            int i = (int) view1.getTag();
            boolean isAdd = addImagViewAdapter.isAddImag(i);
            if (isAdd) {
                ((ReleaseActivity)getActivity()).showSelectView( mDataInfoUUID.size());
            } else {
                // The id is found by the removed image's path, so it is right whatever order the
                // uploads finished in, and an upload still under way leaves none to remove.
                mDataInfoUUID.remove(mDataInfo.remove(i));
                addImagViewAdapter.notifyDataSetChanged();
                // The price request sends mDataInfoUUID.size() as the image count, so removing an
                // uploaded image lowers it.
                checkCalculateCost();
            }
        });
    }

    /**
     * Wires every input row. Each row writes into mPostRedpacket or into the flags, and most rows
     * then reprice.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Because the days field starts at 7, checkCalculateCost waits only on a region and a
        // subtype until the user clears this field.
        dataBind.itemBuyDays.setRightText("7");
        dataBind.itemBuyDays.setRightTextInputType(InputType.TYPE_CLASS_NUMBER);
        dataBind.itemBuyDays.setmTextWatcherItem(new MyTextWatcherItem());
        dataBind.tvRegisterProtocol.setOnClickListener(view -> {
            // Opens the publishing agreement page with its title and URL. setGobackTohome is then
            // set to true.
            CommonWebViewActivity.startUI(getActivity(), new String[]{"用户发布协议", CommonWebViewActivity.Constants.HOME_AGREEMENT_URL});
            CommonWebViewActivity.setGobackTohome(true);
        });

        dataBind.cbRegisterProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> buttonView.setChecked(isChecked));

        // The name callback shows the province and clears the city, county and town. This stops a
        // stale city code from staying paired with a new province. The code callback stores the
        // code and reprices.
        dataBind.itemProvinceName.setOnClickListener(view -> OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemProvinceName,
                OptionsPickerViewUtils.getProvincesWithCities(""), new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
            @Override
            public void OptionsPickerView(String options1, String options2, String options3) {
                dataBind.itemProvinceName.setRightText(options1);
                mPostRedpacket.setProvinceName(options1);
                restoreDataCity();

            }

            @Override
            public void OptionsPickerCode(String options1, String options2, String options3) {
                mPostRedpacket.setProvinceCode(options1);
                checkCalculateCost();
            }
        }));

        // Builds parallel name and code lists from the dictionary, so index i of the names always
        // matches index i of the codes at both levels.
        dataBind.itemInfoSubType.setOnClickListener(view -> {
            List<String> typeModelsPopup = new ArrayList<>();
            List<List<String>> infoSubTypePopup = new ArrayList<>();
            List<String> typeModelsPopupCode = new ArrayList<>();
            List<List<String>> infoSubTypePopupCode = new ArrayList<>();

            List<TypeModel> datainfo = DictionariesDate.DATE.getDictionaries().getTypeModel();
            for (TypeModel datas : datainfo) {
                List<String> list = new ArrayList<>();
                List<String> listCode = new ArrayList<>();
                for (TypeModelChild typeModelChild : datas.getChild()) {
                    list.add(typeModelChild.getName());
                    // Each child code packs the id and the free flag. For example, id 12 with free
                    // true gives "12&true".
                    listCode.add(typeModelChild.getId() + "&" + typeModelChild.isFree());
                }
                typeModelsPopup.add(datas.getName());
                typeModelsPopupCode.add(datas.getId() + "");
                infoSubTypePopup.add(list);
                infoSubTypePopupCode.add(listCode);
            }


            OptionsPickerViewUtils.showView3(getActivity(), typeModelsPopup, infoSubTypePopup, typeModelsPopupCode,
                    infoSubTypePopupCode, dataBind.itemInfoSubType, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                        @Override
                        public void OptionsPickerView(String options1, String options2, String options3) {
                            // The two names are shown joined with no separator between them.
                            dataBind.itemInfoSubType.setRightText(options1 + options2);
                            mPostRedpacket.setInfoTypeName(options1);
                            mPostRedpacket.setInfoSubTypeName(options2);

                        }

                        @Override
                        public void OptionsPickerCode(String options1, String options2, String options3) {
                            // Splitting "12&true" on "&" gives "12", which is stored as the
                            // subtype code, and "true", which becomes IsFreeTopic.
                            // Boolean.parseBoolean gives false for any text other than "true",
                            // ignoring case.
                            IsFreeTopic = Boolean.parseBoolean(options2.split("&")[1]);
                            mPostRedpacket.setInfoTypeCode(options1);
                            mPostRedpacket.setInfoSubTypeCode(options2.split("&")[0]);
                            checkCalculateCost();
                        }
                    });
        });

        // A city can only be picked after a province code is set. The list is then built from that
        // code, and choosing a city clears the county and town.
        dataBind.itemCityName.setOnClickListener(view1 -> {
            if (mPostRedpacket.getProvinceCode() == null || mPostRedpacket.getProvinceCode().equals("")) {
                TooltipUtils.showToastL("请选择省");
            } else {
                OptionsPickerViewUtils.showView1(getActivity(), dataBind.itemCityName,
                        OptionsPickerViewUtils.getProvincesWithCities(mPostRedpacket.getProvinceCode()),
                        new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                            @Override
                            public void OptionsPickerView(String options1, String options2, String options3) {
                                dataBind.itemCityName.setRightText(options1);
                                mPostRedpacket.setCityName(options1);
                                restoreDataCounty();
                            }

                            @Override
                            public void OptionsPickerCode(String options1, String options2, String options3) {
                                mPostRedpacket.setCityCode(options1);
                                checkCalculateCost();
                            }
                        });
            }
        });

        dataBind.itemCountyName.setOnClickListener(view1 -> {
            if (mPostRedpacket.getCityCode() == null || mPostRedpacket.getCityCode().equals("")) {
                TooltipUtils.showToastL("请选择市");
            } else {
                // Asks the presenter for the children of the city with type 2. getChildrenPcctv
                // then shows the answer on the county row.
                mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCityCode(), 2);
            }
        });

        dataBind.itemTownName.setOnClickListener(view1 -> {
            if (mPostRedpacket.getCountyCode() == null || mPostRedpacket.getCountyCode().equals("")) {
                TooltipUtils.showToastL("请选择区");
            } else {
                // Type 3 sends the answer for this county code to the town row.
                mPReleaseRedEnvelopeFragment.getChildrenPcctv(mPostRedpacket.getCountyCode(), 3);
            }
        });

        // Switches the icon between icon_s and icon_sf. calculateCost later decides the payment
        // type's visibility again once a price comes back.
        dataBind.itemIsFree.setOnClickListener(view1 -> {
            IsFree = !IsFree;
            if (IsFree) {
                dataBind.itemIsFree.setRightIcon(R.mipmap.icon_s);
            } else {
                dataBind.itemIsFree.setRightIcon(R.mipmap.icon_sf);
            }
            // A free post hides the payment type, and a paid one shows it.
            dataBind.itemPayType.setVisibility(IsFree ? View.GONE : View.VISIBLE);
            checkCalculateCost();
        });

        // Same toggle pattern as the free row, but it drives IsTop. Pinning changes the price, so
        // it reprices.
        dataBind.itemIsHouseHaveRight.setOnClickListener(view22 -> {
            IsTop = !IsTop;
            if (IsTop) {
                dataBind.itemIsHouseHaveRight.setRightIcon(R.mipmap.icon_s);
            } else {
                dataBind.itemIsHouseHaveRight.setRightIcon(R.mipmap.icon_sf);
            }
            checkCalculateCost();
        });

        // Lists the dictionary's payment modes by name and id. Only the chosen id goes into
        // mPostRedpacket, and the payment type is not part of the price request.
        dataBind.itemPayType.setOnClickListener(view22 -> {
            List<Position> paymentMode = DictionariesDate.DATE.getDictionaries().getPaymentMode();
            List<String> paymentModelsPopup = new ArrayList<>();
            List<String> paymentModelsPopupCode = new ArrayList<>();
            for (Position datas : paymentMode) {
                paymentModelsPopup.add(datas.getName());
                paymentModelsPopupCode.add(datas.getId());
            }
            OptionsPickerViewUtils.showView(getActivity(), dataBind.itemPayType, paymentModelsPopup, paymentModelsPopupCode, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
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


        // Nothing is sent unless every check in checkoutUI passes.
        dataBind.butNets.setOnClickListener(view -> {
            boolean checkoutUI = checkoutUI();
            if (checkoutUI) {
                mPReleaseRedEnvelopeFragment.saveInfo();
            }
        });
    }


    /**
     * 上传图片并显示
     *
     * @param mediaList 文件集合
     */
    public void updataInfo(List<LocalMedia> mediaList) {
        // Local paths are shown at once. Each image is then uploaded on its own thread, and its
        // UUID is kept under its path only when its upload's onUploadingImageSuccess runs.
        // The activity is taken now, as the threads may run on after the screen is left.
        List<String> localList = new ArrayList<>();
        Activity activity = getActivity();
        for (LocalMedia localMedia : mediaList) {
            // Appending "" makes a null compress path the text "null". The same string is given to
            // ImageUpload, so the key it stores matches the shown entry.
            localList.add(localMedia.getCompressPath() + "");
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // If the file returned here does not exist, the compressed file itself is sent
                    // instead.
                    File file = UploadingImageUtils.getFileByPath(activity.getApplicationContext(), localMedia.getCompressPath(), 100);
                    File finalFile;
                    if (file.exists()) {
                        finalFile = file;
                    } else {
                        finalFile = new File(localMedia.getCompressPath());
                    }
                    // The file is sent as a multipart part named "pic" under its own file name.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                    MultipartBody.Part fileData = MultipartBody.Part.createFormData("pic", finalFile.getName(), requestBody);
                    // The upload request is posted back to the UI thread, so the presenter is
                    // always called from the main thread. Each image has its own presenter, whose
                    // answer names the image it belongs to.
                    activity.runOnUiThread(() -> {
                        PUploadingImage upload = new PUploadingImage();
                        upload.attachView(new ImageUpload<>(localMedia.getCompressPath() + "", mDataInfo, mDataInfoUUID, ReleaseClassificationFragment.this));
                        upload.commUploadImage(EUploadImage.GENERAL_AD, fileData);
                    });
                }
            };
            thread.start();
        }
        // The grid gets the new paths right after the threads start, before any upload can have
        // finished.
        addImagViewAdapter.setDataInfo(localList);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 显示信息
     *
     * @param msg 信息内容
     */
    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    /**
     * The order of steps here decides whether the screen closes at once or only after payment
     * succeeds.
     */
    @Override
    public void refreshUi(Redpacket redpacket) {
        // && binds tighter than ||, so the post ends here if it is free or if a known price is
        // exactly "0". For example, a post that is not free but has real price "0" finishes
        // without payment, while "0.00" would go on to pay.
        if (redpacket.isFree() || mCalculateCost != null && mCalculateCost.getRealPrice().equals("0")) {
            TooltipUtils.showToastL("发布成功！");
            App.getInstance().currentActivity().finish();
        } else {
            PayReqDev payReq = new PayReqDev();
            payReq.setAppId(redpacket.getAppId());
            payReq.setPartnerId(redpacket.getPartnerId());
            payReq.setPrepayId(redpacket.getPrepayId());
            payReq.setPackageValue(redpacket.getPackageValue());
            payReq.setNonceStr(redpacket.getNonceStr());
            payReq.setTimeStamp(redpacket.getTimeStamp());
            payReq.setSign(redpacket.getSign());
            // The static listener is set before wxpay starts. On success it closes the current
            // activity. On failure it does nothing, so the form stays open for another try.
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
            // The payment fields are copied one by one from the server's answer into PayReqDev.
            PaymentUtils.wxpay(App.getInstance().currentActivity().getApplication(), payReq);
        }
    }

    /**
     * Fills the remaining fields from the screen first, so the map sent reflects the moment of the
     * call.
     */
    @Override
    public Map<String, Object> setParameter() {
        setDatainfo();
        return MapUtil.objectToMap(mPostRedpacket);
    }

    @Override
    public void getChildrenPcctv(List<ProvincesWithCities> provincesWithCities, final int type) {
        OptionsPickerViewUtils.showView1(getActivity(), type == 2 ? dataBind.itemCountyName : dataBind.itemTownName,
                provincesWithCities, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                    @Override
                    public void OptionsPickerView(String options1, String options2, String options3) {
                        if (type == 2) {
                            // A new county clears the town before the county is shown, so the town
                            // code never outlives its county.
                            restoreDataTown();
                            dataBind.itemCountyName.setRightText(options1);
                            mPostRedpacket.setCountyName(options1);
                        } else {
                            dataBind.itemTownName.setRightText(options1);
                            mPostRedpacket.setTownName(options1);
                        }
                    }

                    @Override
                    public void OptionsPickerCode(String options1, String options2, String options3) {
                        if (type == 2) {
                            mPostRedpacket.setCountyCode(options1);
                        } else {
                            mPostRedpacket.setTownCode(options1);
                        }
                        checkCalculateCost();
                    }
                });

    }

    /**
     * Saves the answer for refreshUi, then shows or hides the price lines.
     */
    @Override
    public void calculateCost(CalculateCost calculateCost) {
        mCalculateCost = calculateCost;
        // A free topic that is not pinned hides every price line. Any other case shows the totals
        // and fills them from the answer.
        if (IsFreeTopic && !IsTop) {
            dataBind.layoutSjje.setVisibility(View.GONE);
            dataBind.textQbkc.setVisibility(View.GONE);
            dataBind.textHyyh.setVisibility(View.GONE);
            dataBind.itemTotalAmount.setVisibility(View.GONE);
            dataBind.textRealPrice.setVisibility(View.GONE);
            dataBind.itemPayType.setVisibility(View.GONE);
        } else {
            dataBind.layoutSjje.setVisibility(View.VISIBLE);
            dataBind.itemTotalAmount.setVisibility(View.VISIBLE);
            dataBind.textRealPrice.setVisibility(View.VISIBLE);
            dataBind.itemTotalAmount.setRightText(calculateCost.getRealPriceLabel());
            dataBind.textRealPrice.setText(calculateCost.getTradeMoneyLabel());
            // The first item goes to textHyyh and the second to textQbkc. For example, a list of
            // one item shows only textHyyh.
            if (calculateCost.getItemList() != null && calculateCost.getItemList().size() > 0) {
                dataBind.textHyyh.setVisibility(View.VISIBLE);
                dataBind.textHyyh.setText(calculateCost.getItemList().get(0).getLabelName(),
                        calculateCost.getItemList().get(0).getLabelValue(), true);
            }
            if (calculateCost.getItemList() != null && calculateCost.getItemList().size() > 1) {
                dataBind.textQbkc.setVisibility(View.VISIBLE);
                dataBind.textQbkc.setText(calculateCost.getItemList().get(1).getLabelName(),
                        calculateCost.getItemList().get(1).getLabelValue(), true);
            }
        }
        // The payment type is shown for a pinned post (pinning is paid, and checkoutUI asks for it)
        // and for one that is neither a free publish nor a free topic.
        if ((IsFree || IsFreeTopic) && !IsTop) {
            dataBind.itemPayType.setVisibility(View.GONE);
        } else {
            dataBind.itemPayType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Run just before submitting, so it picks up the latest text, flags and days.
     */
    private void setDatainfo() {
        mPostRedpacket.setToken(AppData.INSTANCE.getLoginToken());
        mPostRedpacket.setContent(dataBind.tvRightContent.getText().toString().trim());
        mPostRedpacket.setIsTop(IsTop ? 1 : 0);
        mPostRedpacket.setIsFreePublish(IsFree ? 1 : 0);
        mPostRedpacket.setBuyDays(dataBind.itemBuyDays.getInputData());
        mPostRedpacket.setResourceCode(3);
        mPostRedpacket.setResourceName("android");
        // The UUIDs go in the order the images are shown, each followed by a comma, so two images
        // give "a,b," and no images give an empty string. An image still uploading has none.
        StringBuffer buffer = new StringBuffer();
        for (String path : mDataInfo) {
            if (mDataInfoUUID.containsKey(path)) {
                buffer.append(mDataInfoUUID.get(path));
                buffer.append(",");
            }
        }
        mPostRedpacket.setImageUuids(buffer.toString());
    }


    /**
     * Checks run in a fixed order, and only the first failure is shown. Content or images come
     * first, then province, subtype, days, payment type and finally the agreement.
     */
    private boolean checkoutUI() {
        if (TextUtils.isEmpty(dataBind.tvRightContent.getText().toString()) && mDataInfo.size() == 0) {
            TooltipUtils.showToastL("请输入内容或者上传图片");
            return false;
        } else if (TextUtils.isEmpty(dataBind.itemProvinceName.getInputData())) {
            TooltipUtils.showToastL("请选择省");
            return false;
        } else if (TextUtils.isEmpty(dataBind.itemInfoSubType.getInputData())) {
            TooltipUtils.showToastL("请选择信息分类");
            return false;
        } else if (TextUtils.isEmpty(dataBind.itemBuyDays.getInputData())) {
            TooltipUtils.showToastL("请输入投放天数");
            return false;
        } else if (!IsFreeTopic) {
            if (!IsFree || IsTop) {
                if (TextUtils.isEmpty(dataBind.itemPayType.getInputData())) {
                    TooltipUtils.showToastL("请选择支付方式");
                    return false;
                }
            }
        }
        // The agreement box is checked last, so it is only asked about once every other field
        // passes.
        boolean checked = dataBind.cbRegisterProtocol.isChecked();
        if (!checked) {
            TooltipUtils.showToastL("请阅读用户发布协议");
            return false;
        }
        return true;
    }


    /**
     * 上传成功
     *
     * @param commUploadImage
     */
    @Override
    public void onUploadingImageSuccess(CommUploadImage commUploadImage) {
        // ImageUpload has kept the id under its image's path.
        // The counter shows uploaded images, not selected ones, out of a limit of 6.
        dataBind.itemUplodeImg.setRightText("最佳尺寸 :950 x 500    " + mDataInfoUUID.size() + "/6");
        // The image count is part of the price, so the cost is asked again.
        checkCalculateCost();
    }

    /**
     * Clears the city and every level below it, both in the request body and on screen.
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
        dataBind.itemCountyName.setRightText("");
        restoreDataTown();
    }

    private void restoreDataTown() {
        dataBind.itemTownName.setRightText("");
        mPostRedpacket.setTownCode("");
        mPostRedpacket.setTownName("");
    }

    /**
     * 计算费用
     */
    public void checkCalculateCost() {
        // Sends the most specific region chosen, in the order town, then county, then city, then
        // province. For example, with a province and a city but no county, the city code is sent.
        String code = "";
        int imageCount = mDataInfoUUID.size();
        String infoSubTypeCode = mPostRedpacket.getInfoSubTypeCode();
        String buyDays = dataBind.itemBuyDays.getInputData();
        if (!TextUtils.isEmpty(mPostRedpacket.getTownCode())) {
            code = mPostRedpacket.getTownCode();
        } else if (!TextUtils.isEmpty(mPostRedpacket.getCountyCode())) {
            code = mPostRedpacket.getCountyCode();
        } else if (!TextUtils.isEmpty(mPostRedpacket.getCityCode())) {
            code = mPostRedpacket.getCityCode();
        } else if (!TextUtils.isEmpty(mPostRedpacket.getProvinceCode())) {
            code = mPostRedpacket.getProvinceCode();
        }
        // Returns without any request or message until a region, a subtype and a day count are all
        // present.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(infoSubTypeCode) || TextUtils.isEmpty(buyDays)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("publishPositionCode", code);       // 发布地区Code
        param.put("resourceCode", 3);                 //发布资源Code
        param.put("imageCount", imageCount);             //图片数量
        param.put("infoSubTypeCode", infoSubTypeCode);// 信息子分类Code
        param.put("buyDays", buyDays);                  // 购买天数
        param.put("isTop", IsTop ? 1 : 0);    //是否置顶
        param.put("isFreePublish", IsFree ? 1 : 0); //是否免费发布
        // The image count counts only finished uploads. The flags are sent as 1 or 0.
        mPReleaseRedEnvelopeFragment.calculateCost(3, param);
    }


    /**
     * Reprices when editing of the days field ends, rather than on every keystroke.
     */
    private class MyTextWatcherItem implements ViewLineItem_1.TextWatcherItem {

        @Override
        public void textFieldDidEndEditing() {
            checkCalculateCost();
        }
    }
}
