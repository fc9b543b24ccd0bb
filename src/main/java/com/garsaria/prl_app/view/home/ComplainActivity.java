/*
 * Lets a user report an item they opened. statusUI passes the item in as a Serializable extra, and
 * initView reads it back, attaches the presenter and wires two buttons. The type button fills a
 * picker from the report-type dictionary, and its two callbacks store the chosen display name and
 * code. The submit button checks the phone, the content and the chosen code, and only then asks
 * the presenter to send; the presenter then calls setDataInfo to collect the form.
 */
package com.garsaria.prl_app.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityComplainBinding;
import com.garsaria.prl_app.interfaces.home.IComplainActivity;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.main.DictionariesDate;
import com.garsaria.prl_app.modes.main.Position;
import com.garsaria.prl_app.presenter.home.PComplainActivity;
import com.garsaria.prl_app.utils.OptionsPickerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainActivity extends DataBindActivity<ActivityComplainBinding>
        implements IComplainActivity {
    private PComplainActivity mPComplainActivity;
    private ItemDataList itemDataList;

    /**
     * The key "itemDataList" must match the one read in initView; itemDataList.getId() in
     * setDataInfo relies on this extra being present.
     */
    public static void statusUI(Activity activity, ItemDataList itemDataList) {
        activity.startActivity(new Intent(activity, ComplainActivity.class)
                .putExtra("itemDataList", itemDataList));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.getToolbar().setTitle("举报");
        mToolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        itemDataList = (ItemDataList) getIntent().getSerializableExtra("itemDataList");
        mPComplainActivity = new PComplainActivity();
        mPComplainActivity.attachView(this);
        // Checks run in a fixed order: phone, then content, then report type. The first empty one
        // shows its toast and stops, so only one message appears per tap.
        dataBind.butSubmid.setOnClickListener(v -> {
            if (TextUtils.isEmpty(dataBind.complainantPhone.getText().toString())) {
                TooltipUtils.showToastL("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(dataBind.complainContent.getText().toString())) {
                TooltipUtils.showToastL("请输入内容");
                return;
            }
            // infoComplainCode stays null until the picker reports a code, and TextUtils.isEmpty
            // treats null as empty, so nothing is sent before a type is chosen.
            if (TextUtils.isEmpty(infoComplainCode)) {
                TooltipUtils.showToastL("请选择举报类型");
                return;
            }
            mPComplainActivity.setComplain();
        });
        dataBind.infoComplainCode.setOnClickListener(v -> {
            // Names and ids are added at the same index from each Position, so option i in the
            // picker has its display name in stringList and its code in codeList.
            List<Position> positionList = DictionariesDate.DATE.getDictionaries().getReportComplaints();
            List<String> stringList = new ArrayList<>();
            List<String> codeList = new ArrayList<>();
            for (Position mPosition : positionList) {
                stringList.add(mPosition.getName());
                codeList.add(mPosition.getId());
            }
            // The picker reports a choice twice: OptionsPickerView with the display name, which
            // goes on the button and into infoComplainName, and OptionsPickerCode with the
            // matching code, which the submit check and the request use.
            OptionsPickerViewUtils.showView(this, v, stringList,codeList, new OptionsPickerViewUtils.IOptionsPickerViewUtils() {
                @Override
                public void OptionsPickerView(String options1, String options2, String options3) {
                    dataBind.infoComplainCode.setText(options1);
                    infoComplainName = options1;
                }

                @Override
                public void OptionsPickerCode(String options1, String options2, String options3) {
                    infoComplainCode = options1;
                }
            });
        });
    }

    /**
     * These two are written only by the picker callbacks above and read in the submit check and
     * setDataInfo; both are null before the first pick.
     */
    private String infoComplainName;
    private String infoComplainCode;

    @Override
    public Map<String, Object> setDataInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppData.INSTANCE.getLoginToken());
        map.put("resourceCode", "3");
        map.put("infoId", itemDataList.getId());
        map.put("infoComplainName", infoComplainName);
        map.put("infoComplainCode", infoComplainCode);
        map.put("complainantPhone", dataBind.complainantPhone.getText().toString());
        map.put("complainContent", dataBind.complainContent.getText().toString());
        return map;
    }

    /**
     * Both loading hooks are left empty, so no progress is shown while the report is sent.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String message) {
        TooltipUtils.showToastL(message);
    }

    /**
     * A successful submit changes nothing on screen.
     */
    @Override
    public void refreshUi(Object data) {

    }
}
