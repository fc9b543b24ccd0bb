/*
 * Shows a privacy notice that cannot be dismissed by back or an outside tap. It holds a clickable
 * agreement link that opens a web page. Confirming records acceptance in AppData and dismisses the
 * dialog; the cancel button exits the app. The window is sized after the activity is created to
 * the screen width less 60dp, on a rounded background.
 */
package com.garsaria.prl_app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.SpannableUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.view.CommonWebViewActivity;
import com.zhx.lib_updeta_app.utils.CommitUtils;

public class PrivacyPolicyDialog extends DialogFragment implements View.OnClickListener{

    public PrivacyPolicyDialog() {
    }

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user has to pick one of the two buttons.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizing happens here because the dialog window exists by this point. With a 1080px screen
        // at density 3, the width is 1080 - 180 = 900px.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width= CommitUtils.getWidth(getActivity())- CommonUtils.Dp2Px(getActivity(),60f );
        getDialog().getWindow().setAttributes(attributes);
        //修改背景
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg_d0);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

       final ClickableSpan clickSpan = new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                // The cast requires the hosting context to be an Activity; the page opens with a
                // title and the agreement URL.
                CommonWebViewActivity.startUI((Activity) getContext(),new String[]{"隐私协议",CommonWebViewActivity.Constants.HOME_USERGREEMENT_URL});
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F93C5A")); //设置链接文字的颜色
                ds.setUnderlineText(false); //链接文字不带下划线
            }
        };

        ((TextView) view.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.tv_content)).setText(SpannableUtils.getBuilder(null)
                .append("    ".concat("星禾尽可能的采用严格的数据安全措施保护您的个人信息安全。").concat("    ").concat("您选择【同意并开始使用】即表示您已充分阅读、理解并接受"))
                .append("《用户协议及隐私政策》").setClickSpan(clickSpan)
                .append("。\n".concat("    ").concat("您也可以选择【不同意并退出】，星禾将无法为您提供产品与服务。")).create());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel views register this listener, so the else branch handles the
        // cancel view.
        if(v.getId() == R.id.btn_confirm ){
            // The accepted state is saved before dismissing.
            AppData.INSTANCE.setPrivacyPolicyState(true);
            dismiss();
        }else{
            App.getInstance().exit(getContext());
        }

    }


}
