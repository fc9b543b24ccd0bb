/*
 * Shows a grid of picked images in a RecyclerView, where any entry can instead be an add-image
 * tile. The owner supplies the list through refresh and sets an ItemClickListener. Binding sends
 * taps on the add tile and on delete buttons back to that listener. A tap on a real image opens
 * ImagePreviewActivity with the path as the "imageUrl" extra.
 */
package com.garsaria.prl_app.adapter.upload;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.view.uplode.ImagePreviewActivity;

import java.util.ArrayList;

/**
 * 图片选择
 */
public class UploandImageAdapter extends RecyclerView.Adapter<UploandImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mImages;
    /**
     * Must be set before any tile or delete button is tapped, because the click handlers call it
     * without a null check.
     */
    private ItemClickListener onItemClickListener;

    public UploandImageAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * 点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Paths starting with "R.drawable." (the activity's marker) mark the add-image tile; any
        // other string is loaded by Glide as an image path or URL.
        String imagePath = mImages.get(i);
        // Reset on every bind because a recycled holder may still have the delete button hidden
        // from when it showed the add tile.
        viewHolder.ivDeleteImage.setVisibility(View.VISIBLE);
        if (imagePath.startsWith("R.drawable.")) {
            Glide.with(mContext).load(R.mipmap.add_image).into(viewHolder.ivImage);
            viewHolder.ivDeleteImage.setVisibility(View.GONE);
        } else {
            // Disk caching is turned off, so the path is reloaded on each bind, and the
            // placeholder shows while it loads.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.position_image);
            Glide.with(mContext).load(imagePath).apply(options).into(viewHolder.ivImage);
        }

        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imagePath.startsWith("R.drawable.")) {
                    onItemClickListener.setOnAddItemClick();
                } else {
                    mContext.startActivity(new Intent()
                            .putExtra("imageUrl", imagePath)
                            .setClass(mContext, ImagePreviewActivity.class));
                }
            }
        });
        // Passes the position captured when this holder was bound, together with its path, so the
        // listener can remove that entry.
        viewHolder.ivDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setOnDeleteItemClick(i, imagePath);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until refresh has supplied a list.
        return mImages == null ? 0 : mImages.size();
    }

    /**
     * Stores the caller's list reference and redraws every row, so later edits to that list show
     * only after another refresh or notify call.
     */
    public void refresh(ArrayList<String> images) {
        this.mImages = images;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivImage;
        ImageView ivDeleteImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDeleteImage = itemView.findViewById(R.id.iv_delete_image);
        }
    }

    /**
     * Implemented by the owning screen to handle taps on the add tile and on delete buttons.
     */
    public interface ItemClickListener {
        void setOnAddItemClick();

        void setOnDeleteItemClick(int position, String imageUrl);
    }
}
