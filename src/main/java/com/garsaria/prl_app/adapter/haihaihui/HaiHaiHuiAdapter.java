/*
 * Lists Hihihui items as full-screen-width images in a RecyclerView. Each image's height is scaled
 * from the item's own width and height, so the aspect ratio is kept. Each image is loaded through
 * ConfigConstants and tagged with its position for one shared click listener. setDataInfo replaces
 * the whole list.
 */
package com.garsaria.prl_app.adapter.haihaihui;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ConfigConstants;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.ItemHaihaihuiBinding;
import com.garsaria.prl_app.modes.home.Hihihui;

import java.util.ArrayList;
import java.util.List;

public class HaiHaiHuiAdapter extends RecyclerView.Adapter<HaiHaiHuiAdapter.HaiHaiHuiViewHolder> {

    public class HaiHaiHuiViewHolder extends RecyclerView.ViewHolder{
        ItemHaihaihuiBinding binding;
        public HaiHaiHuiViewHolder(ItemHaihaihuiBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    private List<Hihihui> mHaiHaiHui;
    private View.OnClickListener  itemOnClickListener;
    public HaiHaiHuiAdapter() {
        // The adapter owns this list; setDataInfo copies into it rather than keeping the caller's
        // list.
        mHaiHaiHui=new ArrayList<>();
    }
    public void setDataInfo(List<Hihihui> result) {
          // Replaces rather than appends, so each call shows only the new result.
          mHaiHaiHui.clear();
          mHaiHaiHui.addAll(result);
          notifyDataSetChanged();
    }

    public Hihihui getItem(int position) {
        return mHaiHaiHui.get(position);
    }

    @NonNull
    @Override
    public HaiHaiHuiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHaihaihuiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_haihaihui, parent, false);
        return new HaiHaiHuiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HaiHaiHuiViewHolder holder, int position) {
        // Height = imgHeight * (screenWidth / imgWidth), parsed with Double.valueOf; on a
        // 1080-wide screen a 720x360 image gives 360 * 1.5 = 540.
        CommonUtils.setLayoutParams(holder.binding.itemIamg, CommonUtils.getWidth(App.getInstance()),(int)(Double.valueOf(getItem(position).getImgHeight())*(Double.valueOf(CommonUtils.getWidth(App.getInstance()))/Double.valueOf(getItem(position).getImgWidth()))));
        // The add_image drawable serves as both placeholder and error image.
        ConfigConstants.loadImage(holder.binding.itemIamg,getItem(position).getImgUrl(), R.mipmap.add_image,R.mipmap.add_image);
        // The position tag lets the shared listener look the item up with getItem.
        holder.binding.itemIamg.setTag(position);
        holder.binding.itemIamg.setOnClickListener(itemOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mHaiHaiHui.size();
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
