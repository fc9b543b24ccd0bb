/*
 * Shows the mixed list of a feed page, one SumTTFeedAd per row, with the row's getType as the
 * RecyclerView view type. Types 2 and 3 get an AdViewHolder holding an empty FrameLayout, and any
 * other type gets an ItemViewHolder. onBindViewHolder fills info rows from the wrapped
 * ItemDataList, fills the type 3 row through NativeExpressAdUtils, and fills type 2 rows by
 * drawing the feed ad's picture. The list is stored as given, so a caller that adds rows to it
 * must notify the adapter. Favourite taps on every info row go to one shared listener.
 */
package com.garsaria.prl_app.adapter.home.advert;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.SumTTFeedAd;
import com.garsaria.prl_app.view.home.advert.utils.NativeExpressAdUtils;

import java.util.Collections;
import java.util.List;

/**
 * List of the Pangle (穿山甲) feed page: each row's type picks its look, 1 an info item, 2 a feed
 * ad, 3 the carousel banner ad at the top.
 */
public class AdvertCsjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Read directly by getItemCount, getItemViewType and onBindViewHolder, so its size and
     * contents decide everything the list shows.
     */
    private List<SumTTFeedAd> list;
    /**
     * Receives taps on an item's favourite view, with the row position as the view's tag.
     */
    private View.OnClickListener shoucangOnClickListener;

    public AdvertCsjAdapter(Activity activity, List<SumTTFeedAd> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setShoucangOnClickListener(View.OnClickListener shoucangOnClickListener) {
        this.shoucangOnClickListener = shoucangOnClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView item_content;
        private TextView tv_publishTime;
        private TextView tv_clickCount;
        private TextView item_sc;
        private SimpleDraweeView item_imgUrl;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            item_content = itemView.findViewById(R.id.item_content);
            tv_publishTime = itemView.findViewById(R.id.tv_publishTime);
            tv_clickCount = itemView.findViewById(R.id.tv_clickCount);
            item_sc = itemView.findViewById(R.id.item_sc);
            item_imgUrl = itemView.findViewById(R.id.item_imgUrl);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        AdViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_csj_sdk_content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both ad types share one container layout, and every other type, not only 1, falls
        // through to the info item layout.
        if (viewType == 2 || viewType == 3) {
            return new AdViewHolder(inflater.inflate(R.layout.item_csj_sdk_layout, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.layout_home_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SumTTFeedAd row = list.get(position);
        // The branch is chosen by holder class rather than row type, so it always agrees with the
        // holder that onCreateViewHolder made for that type.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            ItemDataList data = row.getmItemDataList();
            viewHolder.tv_title.setText(data.getInfoSubTypeName());
            viewHolder.item_content.setText(data.getContent());
            viewHolder.tv_publishTime.setText(data.getPublishTime());
            viewHolder.tv_clickCount.setText("浏览：" + data.getClickCount());
            // Set again on each bind, so a recycled view always carries the position of the row it
            // now shows.
            viewHolder.item_sc.setTag(position);
            viewHolder.item_sc.setOnClickListener(shoucangOnClickListener);
            // A null or empty URL hides the picture; the VISIBLE in the other branch undoes a GONE
            // left behind by a recycled holder.
            if (TextUtils.isEmpty(data.getImgUrl())) {
                viewHolder.item_imgUrl.setVisibility(View.GONE);
            } else {
                viewHolder.item_imgUrl.setVisibility(View.VISIBLE);
                viewHolder.item_imgUrl.setImageURI(Uri.parse(data.getImgUrl()));
            }
        } else if (row.getType() == 3) {
            // The carousel row holds the banner express ad, loaded into the row's container.
            NativeExpressAdUtils.getInstance().init(activity).setExpressViewSize(1080, 0)
                    .bandingView(((AdViewHolder) holder).layout);
        } else {
            // Only types 2 and 3 get an AdViewHolder, so every row that reaches this line is type
            // 2.
            bindFeedAd(((AdViewHolder) holder).layout, row.getmTTFeedAd());
        }
    }

    /**
     * Draws the feed ad's first picture in the container and lets the SDK handle its clicks.
     */
    private void bindFeedAd(FrameLayout layout, TTFeedAd ad) {
        // Clears anything a recycled holder drew for an earlier row; a null ad leaves the
        // container empty.
        layout.removeAllViews();
        if (ad == null) {
            return;
        }
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        List<TTImage> images = ad.getImageList();
        // Only the first image is used, and only when the SDK marks it valid; otherwise the
        // ImageView stays blank but keeps its place in the container.
        if (images != null && !images.isEmpty() && images.get(0).isValid()) {
            Glide.with(activity).load(images.get(0).getImageUrl()).into(image);
        }
        // The whole container serves as both the click view and the creative view, so a tap
        // anywhere on it goes to the SDK; the callbacks below do nothing.
        List<View> clickViews = Collections.singletonList((View) layout);
        ad.registerViewForInteraction(layout, clickViews, clickViews, null, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type is returned unchanged, so it drives the holder choice in
        // onCreateViewHolder and the branch taken in onBindViewHolder.
        return list.get(position).getType();
    }
}
