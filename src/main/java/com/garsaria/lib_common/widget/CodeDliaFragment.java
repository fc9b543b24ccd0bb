/*
 * Shows a fixed-size dialog with a text from its arguments and one button. The dialog cannot be
 * dismissed by back or by an outside touch, so that button is the only way out. Create it with
 * newInstance, which stores the text under "content"; onViewCreated reads it into the title view.
 * Pressing the button opens the route "/login/loginActivity", finishes all activities through
 * BaseApplication, clears AppData and dismisses the dialog.
 */
package com.garsaria.lib_common.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garsaria.lib_common.base.BaseApplication;
import com.garsaria.lib_common.config.AppData;
import com.zhx.lib_common.R;
import com.zhx.lib_updeta_app.utils.CommitUtils;

public class CodeDliaFragment extends DialogFragment implements View.OnClickListener {
LinearLayout layoutItem;
TextView ibTitle;
Button activationCloaa;
private String content;

    public static CodeDliaFragment newInstance(String content) {
        CodeDliaFragment fragment = new CodeDliaFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    //调整dialog的大小
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Width is CommitUtils.getWidth minus 150 and height is a quarter of
        // CommitUtils.getHeight: for 1080 and 1920 that gives 930 by 480.
        params.width = CommitUtils.getWidth(getActivity()) - 150;
        params.height = CommitUtils.getHeight(getActivity()) / 4;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg_d0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_flia_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only for instances built by newInstance.
        content = getArguments().getString("content");

        layoutItem = view.findViewById(R.id.layout_item);
        ibTitle = view.findViewById(R.id.ib_title);
        activationCloaa = view.findViewById(R.id.activation_cloaa);
        activationCloaa.setOnClickListener(this);
        ibTitle.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activation_cloaa) {
            // The login route is requested first, then the activities are finished and the stored
            // data cleared, and the dialog is dismissed last.
            ARouter.getInstance().build("/login/loginActivity").navigation();
            BaseApplication.getInstance().finishAllActivity();
            AppData.INSTANCE.clearAllData();
            dismiss();
        }

    }
}
