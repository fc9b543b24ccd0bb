/*
 * Lays out InfoTypeImageData entries as square icons with a name, using data binding for the
 * views. onCreateViewHolder stores the parent's Context, which onBindViewHolder then needs for
 * sizing. RecyclerView creates a holder before binding it, so the context is set by then. Clicks
 * go to one shared listener, which gets the entry itself from the view tag.
 */
package com.garsaria.prl_app.adapter.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.LayoutInfoTypeImageDataBinding;
import com.garsaria.prl_app.modes.home.InfoTypeImageData;

import java.util.List;

public class InfotypeImageAdapter extends RecyclerView.Adapter<InfotypeImageAdapter.InfotypeImageViewHolder> {
    private List<InfoTypeImageData> infoTypeImageData;
    private Context context;

    public InfotypeImageAdapter(List<InfoTypeImageData> infoTypeImageData) {
        this.infoTypeImageData = infoTypeImageData;
    }

    public class InfotypeImageViewHolder extends RecyclerView.ViewHolder {

        public LayoutInfoTypeImageDataBinding binding;

        public InfotypeImageViewHolder(LayoutInfoTypeImageDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public InfotypeImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();


        return new InfotypeImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_info_type_image_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfotypeImageViewHolder holder, int position) {
        // Five icons per row, with 50dp of total horizontal spacing
        int itemSize = (CommonUtils.getWidth(context) - CommonUtils.Dp2Px(context, 50)) / 5;
        // Integer division drops the remainder: if getWidth gives 1080 and Dp2Px gives 138, each
        // side is (1080 - 138) / 5 = 188.
        CommonUtils.setLayoutParams(holder.binding.itemPic, itemSize, itemSize);

        holder.binding.itemName.setText(infoTypeImageData.get(position).getInfoTypeName());
        holder.binding.itemPic.setImageURI(Uri.parse(infoTypeImageData.get(position).getImageUrl()));

        // Unlike the other adapters, the tag holds the data entry rather than its position, so the
        // listener needs no list lookup.
        holder.itemView.setTag(infoTypeImageData.get(position));
        holder.itemView.setOnClickListener(itemOnClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return infoTypeImageData == null ? 0 : infoTypeImageData.size();
    }

    private View.OnClickListener itemOnClickListener;

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
