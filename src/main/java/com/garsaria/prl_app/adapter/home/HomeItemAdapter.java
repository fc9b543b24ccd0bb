/*
 * Binds a list of ItemDataListTTa entries into a RecyclerView as three kinds of rows, chosen by
 * each entry's getType(). Type 0 gives a row with only a click handler, types 1 and any other
 * value give a text-and-image row, and type 2 gives a FrameLayout filled by
 * LoadNativeExpressAdUtils. getItemViewType drives onCreateViewHolder, and onBindViewHolder then
 * picks its branch by the holder's class, so the type-to-holder mapping must stay in step in both
 * places. Two click listeners are held as fields and shared by all rows, and the row position is
 * read back from the view tag.
 */
package com.garsaria.prl_app.adapter.home;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.modes.mine.ItemDataListTTa;
import com.garsaria.prl_app.view.home.advert.utils.LoadNativeExpressAdUtils;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later changes show only after a matching
     * notify call. Every method here indexes it directly, so it must not be null.
     */
    private List<ItemDataListTTa> list;
    /**
     * Passed to LoadNativeExpressAdUtils.bindAdListener when a type-2 row is bound.
     */
    private Activity activity;

    public HomeItemAdapter(List<ItemDataListTTa> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public class HomeItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView item_content;
        private TextView tv_publishTime;
        private TextView tv_clickCount;
        private TextView item_sc;
        private SimpleDraweeView item_imgUrl;

        public HomeItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            item_content = itemView.findViewById(R.id.item_content);
            tv_publishTime = itemView.findViewById(R.id.tv_publishTime);
            tv_clickCount = itemView.findViewById(R.id.tv_clickCount);
            item_sc = itemView.findViewById(R.id.item_sc);
            item_imgUrl = itemView.findViewById(R.id.item_imgUrl);
        }
    }


    public class HomeItemYiqiViewHolder extends RecyclerView.ViewHolder {
        public HomeItemYiqiViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeItemCSJSDkViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        public HomeItemCSJSDkViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_csj_sdk_content);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, which is the entry's own getType().
        if (viewType == 0) {
            return new HomeItemYiqiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yiqiqutui_layout, parent, false));
        } else if (viewType == 1) {
            return new HomeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_item_layout, parent, false));

        } else if (viewType == 2) {
            return new HomeItemCSJSDkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_csj_sdk_layout, parent, false));
        } else {
            // Unknown types fall back to the type-1 layout, so onBindViewHolder fills them as
            // ordinary text rows, and their getmItemDataList() must then be non-null.
            return new HomeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeItemYiqiViewHolder) {
            // The position goes into the tag so the shared listener can tell which row was tapped.
            // It is reset on every bind because recycled views move between positions.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(itemOnClickListener);
        } else if (holder instanceof HomeItemViewHolder) {
            HomeItemViewHolder viewHolder = (HomeItemViewHolder) holder;
            viewHolder.tv_title.setText(list.get(position).getmItemDataList().getInfoSubTypeName());
            viewHolder.item_content.setText(list.get(position).getmItemDataList().getContent());
            viewHolder.tv_publishTime.setText(list.get(position).getmItemDataList().getPublishTime());
            // The click count follows a fixed label, so a count of 12 shows as 浏览：12.
            viewHolder.tv_clickCount.setText("浏览：" + list.get(position).getmItemDataList().getClickCount());
            // The item_sc view gets its own tag and listener, separate from the whole-row click
            // set below.
            viewHolder.item_sc.setTag(position);
            viewHolder.item_sc.setOnClickListener(personFavouriteOnClick);
            // The image URI is set even when the URL is empty (a null URL as an empty one); the
            // visibility check below then hides the view for an empty or null URL.
            viewHolder.item_imgUrl.setImageURI(Uri.parse(list.get(position).getmItemDataList().getImgUrl() == null ? "" : list.get(position).getmItemDataList().getImgUrl()));
            viewHolder.item_imgUrl.setVisibility(TextUtils.isEmpty(list.get(position).getmItemDataList().getImgUrl()) ? View.GONE : View.VISIBLE);

            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(itemOnClickListener);
        } else if (holder instanceof HomeItemCSJSDkViewHolder) {
            // For type-2 rows getAd() must be non-null. The listener is bound to this holder's
            // FrameLayout before render() is called on the same object.
            LoadNativeExpressAdUtils.bindAdListener(list.get(position).getAd(), ((HomeItemCSJSDkViewHolder) holder).layout, activity);
            list.get(position).getAd().render();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each entry decides its own row kind; for example, an entry whose getType() is 2 gets the
        // FrameLayout holder.
        return list.get(position).getType();
    }


    /**
     * Read at bind time, so setting it after rows are bound affects only rows bound later; until
     * it is set, rows get a null listener.
     */
    private View.OnClickListener itemOnClickListener;

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    /**
     * Used only for the item_sc view of text rows, and read at bind time like the row listener.
     */
    private View.OnClickListener personFavouriteOnClick;

    public void setPersonFavouriteOnClick(View.OnClickListener personFavouriteOnClick) {
        this.personFavouriteOnClick = personFavouriteOnClick;
    }

}
