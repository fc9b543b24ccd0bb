/*
 * Shows a fixed-size, non-cancelable dialog with two payment choices and a cancel item.
 * newInstance stores the caller's listener in a static field, so every instance reports to the
 * listener passed most recently. Choosing TYPE_ALI reports 2 and TYPE_WX reports 1; neither
 * dismisses the dialog, which is left to the listener. The cancel item finishes all activities
 * through BaseApplication and then dismisses the dialog.
 */
package com.garsaria.lib_common.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaria.lib_common.base.BaseApplication;
import com.zhx.lib_common.R;
import com.zhx.lib_updeta_app.utils.CommitUtils;

public class ToPaymentFragment extends DialogFragment implements View.OnClickListener {
private ImageView itemAli;
private ImageView itemWx;
private TextView itemQx;

    /**
     * Static, so it outlives the fragment and is replaced by each newInstance call; when it is
     * null, the two payment items do nothing.
     */
    private static OnItemClickLisenner mOnItemClickLisenners;

    public static ToPaymentFragment newInstance(OnItemClickLisenner mOnItemClickLisenner) {
        mOnItemClickLisenners = mOnItemClickLisenner;
        ToPaymentFragment fragment = new ToPaymentFragment();
        Bundle args = new Bundle();
        // The arguments bundle stays empty; the listener is kept only in the static field.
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
        // CommitUtils.getHeight.
        params.width = CommitUtils.getWidth(getActivity()) - 150;
        params.height = CommitUtils.getHeight(getActivity()) / 4;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg_d0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_to_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemAli = view.findViewById(R.id.item_ali);
        itemWx = view.findViewById(R.id.item_wx);
        itemQx = view.findViewById(R.id.item_qx);
        itemQx.setOnClickListener(this);
        itemAli.setOnClickListener(v -> {
            if(mOnItemClickLisenners!=null){
                mOnItemClickLisenners.onClick(PaymentEnum.TYPE_ALI.type);
            }
        });

        itemWx.setOnClickListener(v -> {
            if(mOnItemClickLisenners!=null){
                mOnItemClickLisenners.onClick(PaymentEnum.TYPE_WX.type);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_qx) {
            BaseApplication.getInstance().finishAllActivity();
            dismiss();
        }

    }


    /**
     * type is the value handed to OnItemClickLisenner; name holds a label that the code here does
     * not read.
     */
    public enum PaymentEnum{
        TYPE_ALI("支付宝",2),
        TYPE_WX("微信",1);

        String  name;
        int type;

        PaymentEnum(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }


    /**
     * Called with the PaymentEnum type of the chosen item.
     */
    public interface OnItemClickLisenner {
        void onClick(int type);
    }
}
