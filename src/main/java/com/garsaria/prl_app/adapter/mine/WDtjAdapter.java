/*
 * Shows a list of Hihihui records in one item_wdtj layout per row, each row with two clickable
 * views whose listeners the caller supplies. setDataInfo replaces the rows and refreshes the whole
 * list, and the listeners find their record through the position in the clicked view's tag and
 * getItem.
 */
package com.garsaria.prl_app.adapter.mine;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ItemWdtjBinding;
import com.garsaria.prl_app.modes.home.Hihihui;

import java.util.ArrayList;
import java.util.List;

public class WDtjAdapter extends RecyclerView.Adapter<WDtjAdapter.HaiHaiHuiViewHolder> {

    /**
     * The adapter owns this list: setDataInfo copies into it, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private List<Hihihui> mHaiHaiHui=new ArrayList<>();

    private View.OnClickListener itemOnClickListener;
    private View.OnClickListener itemCopyLinkOnClickListener;

    public void setDataInfo(List<Hihihui> haiHaiHui){
        mHaiHaiHui.clear();
        mHaiHaiHui.addAll(haiHaiHui);
        notifyDataSetChanged();
    }

    public Hihihui getItem(int position){
        return mHaiHaiHui.get(position);
    }

    @NonNull
    @Override
    public HaiHaiHuiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemWdtjBinding binding=DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),R.layout.item_wdtj,viewGroup,false);

        return new HaiHaiHuiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HaiHaiHuiViewHolder haiHaiHuiViewHolder, int i) {
        // A true status hides the time and takes the button label and description from the item.
        // Otherwise the time shows the date string, the description comes from the remark and the
        // button gets a fixed label. The time view's visibility is set in both branches so a
        // recycled row does not keep the other state.
        if (getItem(i).isStatus()){
            haiHaiHuiViewHolder.binding.time.setVisibility(View.GONE);
            haiHaiHuiViewHolder.binding.copyLink.setText(getItem(i).getButtonLabel());
            haiHaiHuiViewHolder.binding.receivedDes.setText(getItem(i).getReceivedDes());
        }else {
            haiHaiHuiViewHolder.binding.time.setText(getItem(i).getDateStr());
            haiHaiHuiViewHolder.binding.receivedDes.setText(getItem(i).getRemark());
            haiHaiHuiViewHolder.binding.time.setVisibility(View.VISIBLE);
            haiHaiHuiViewHolder.binding.copyLink.setText("分享");
        }
        haiHaiHuiViewHolder.binding.titleName.setText(getItem(i).getTitle());
        // Both buttons carry the row position as their tag so the two listeners can call getItem;
        // a listener set after binding only reaches rows bound later.
        haiHaiHuiViewHolder.binding.checkLink.setTag(i);
        haiHaiHuiViewHolder.binding.checkLink.setOnClickListener(itemOnClickListener);
        haiHaiHuiViewHolder.binding.copyLink.setTag(i);
        haiHaiHuiViewHolder.binding.copyLink.setOnClickListener(itemCopyLinkOnClickListener);

    }

    @Override
    public int getItemCount() {
        return mHaiHaiHui.size();
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setItemCopyLinkOnClickListener(View.OnClickListener itemCopyLinkOnClickListener) {
        this.itemCopyLinkOnClickListener = itemCopyLinkOnClickListener;
    }

    public class HaiHaiHuiViewHolder extends RecyclerView.ViewHolder {
        ItemWdtjBinding binding;
        public HaiHaiHuiViewHolder(@NonNull ItemWdtjBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
