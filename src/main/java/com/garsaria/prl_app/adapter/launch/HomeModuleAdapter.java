/*
 * Binds HomeModule entries into RecyclerView rows that each show a server-hosted image, in one of
 * two layouts chosen by the item's group code. Items whose code is "G001" get a captioned icon
 * sized from the item's own image dimensions, with vertical padding. All others become a
 * captionless, padding-free banner stretched to the screen width. Every row carries its position
 * as a tag and shares one click listener set through setItemOnClickListener.
 */
package com.garsaria.prl_app.adapter.launch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ConfigConstants;
import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.BaseAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.modes.main.HomeModule;

public class HomeModuleAdapter extends BaseAdapter<HomeModule>{

    private View.OnClickListener itemOnClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_module, parent, false);
        return new HomeModuleViewHolder(view);
    }

    @Override
    public boolean setItemViewType(int position) {
        // Uses the same "G001" test as onBind, so the value returned for a position agrees with
        // the branch that binds it.
        return getData().get(position).getGroupCode().equals("G001");
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, HomeModule data) {
        if (holder instanceof HomeModuleViewHolder){
            if (getData().get(RealPosition).getGroupCode().equals("G001")){
                ((HomeModuleViewHolder) holder).name.setText(data.getTextLabel());
                CommonUtils.setLayoutParams(((HomeModuleViewHolder) holder).icon, data.getImgWidth(), data.getImgHeight());
                ((HomeModuleViewHolder) holder).menu_teb_layout.setPadding(0, CommonUtils.Dp2Px(App.getInstance(), 10), 0, CommonUtils.Dp2Px(App.getInstance(), 10));
            }else {
                ((HomeModuleViewHolder) holder).name.setVisibility(View.GONE);
                ((HomeModuleViewHolder) holder).icon.setScaleType(ImageView.ScaleType.FIT_XY);
                ((HomeModuleViewHolder) holder).menu_teb_layout.setPadding(0, 0, 0, 0);
                // Width is the screen width and height keeps the image's aspect ratio: a 750 by
                // 300 image on a screen 1080 wide gets 300 * (1080 / 750) = 432. Dividing as
                // Double keeps the fractional ratio until the final cast.
                CommonUtils.setLayoutParams(((HomeModuleViewHolder) holder).icon, CommonUtils.getWidth(App.getInstance()), (int)(data.getImgHeight() * (Double.valueOf(CommonUtils.getWidth(App.getInstance())) / Double.valueOf(data.getImgWidth()))));
            }
            // The item's image URL is relative and is prefixed with the server address.
            ConfigConstants.loadImage(((HomeModuleViewHolder) holder).icon, GlobalConfig.SERVER_URL + data.getImgUrl());
            // The position tag lets the single shared listener tell which item was tapped.
            holder.itemView.setTag(RealPosition);
            holder.itemView.setOnClickListener(itemOnClickListener);
        }
    }

    private class HomeModuleViewHolder extends Holder {

        private SimpleDraweeView icon;
        private TextView name;

        private LinearLayout menu_teb_layout;

        public HomeModuleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menu_teb_icon);
            name = itemView.findViewById(R.id.menu_teb_name);
            menu_teb_layout = itemView.findViewById(R.id.menu_teb_layout);
        }
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
