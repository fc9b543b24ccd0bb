/*
 * Shows a mixed list of promotion tasks and native express ads, picking each row's layout from the
 * entry's getType value. Type 2 rows get a plain ad container that is passed to
 * LoadNativeExpressAdUtils and rendered. Every other type is inflated as a data-bound task row
 * whose buttons depend on the task's receive and transmit flags. The two button click listeners
 * are shared by all rows and find their row through the view tag, so they should be set before
 * rows are bound.
 */
package com.garsaria.prl_app.adapter.yiqiqutui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.LayoutTogetherExtensionItemBinding;
import com.garsaria.prl_app.modes.yiqiqutui.AATFastPropagatesList;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagatesList;
import com.garsaria.prl_app.view.home.advert.utils.LoadNativeExpressAdUtils;

import java.util.List;

public class TogetherExtensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AATFastPropagatesList> mAATFastPropagatesLists;
    private View.OnClickListener but1OnClickListener;
    private View.OnClickListener but2OnClickListener;
    private Activity activity;
    private int isReceive;

    public TogetherExtensionAdapter(Activity activity, int isReceive, List<AATFastPropagatesList> mAATFastPropagatesLists) {
        this.mAATFastPropagatesLists = mAATFastPropagatesLists;
        this.activity = activity;
        this.isReceive = isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 and any value other than 2 both use the task row layout, so an unknown type still
        // gets a task view.
        if (viewType == 1) {
            LayoutTogetherExtensionItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_together_extension_item, parent, false);

            return new HomeItemViewHolder(binding);
        } else if (viewType == 2) {
            return new HomeItemCSJSDkViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_csj_sdk_layout, parent, false));
        } else {
            LayoutTogetherExtensionItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_together_extension_item, parent, false);
            return new HomeItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeItemViewHolder) {
            LayoutTogetherExtensionItemBinding binding = ((HomeItemViewHolder) holder).binding;
            FastPropagatesList propagatesList = mAATFastPropagatesLists.get(position).getmFastPropagatesList();
            // When isReceive is 0, only but2 is shown. Any other value also shows but1, with the
            // shape_common_feiqi background when isTransmit is 1 and shape_common_login otherwise.
            if (propagatesList.getIsReceive() == 0) {
                binding.but1.setVisibility(View.GONE);
                binding.but2.setText("我去推");

                binding.layoutTime.setVisibility(View.GONE);
            } else {
                binding.but1.setVisibility(View.VISIBLE);
                binding.but1.setBackgroundResource(propagatesList.getIsTransmit() == 1 ? R.drawable.shape_common_feiqi : R.drawable.shape_common_login);
                binding.but2.setText("立即去推");
                binding.layoutTime.setVisibility(View.GONE);
            }
            // The position is stored as a tag because one listener instance serves every row, and
            // the listener reads the tag to find the tapped entry. A listener set after a row is
            // bound only reaches that row once it is bound again.
            binding.but1.setTag(position);
            binding.but1.setOnClickListener(but1OnClickListener);
            binding.but2.setTag(position);
            binding.but2.setOnClickListener(but2OnClickListener);
            binding.ibTitle.setText(propagatesList.getContent());
            // The expected income gets a yuan sign in front, so a preIncome of 1.5 displays as
            // ¥1.5.
            binding.rvYgsyTxt.setText("¥" + propagatesList.getPreIncome());
        } else if (holder instanceof HomeItemCSJSDkViewHolder) {
            // Each bind attaches the entry's ad to this row's frame and then calls render, so a
            // recycled ad row is rendered again.
            LoadNativeExpressAdUtils.bindAdListener(mAATFastPropagatesLists.get(position).getAd(), ((HomeItemCSJSDkViewHolder) holder).layout, activity);
            mAATFastPropagatesLists.get(position).getAd().render();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type decides which holder is created: 2 gives an ad row and anything
        // else gives a task row.
        return mAATFastPropagatesLists.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // The list comes from the constructor and must not be null.
        return mAATFastPropagatesLists.size();
    }

    public void setBut1OnClickListener(View.OnClickListener but1OnClickListener) {
        this.but1OnClickListener = but1OnClickListener;
    }

    public void setBut2OnClickListener(View.OnClickListener but2OnClickListener) {
        this.but2OnClickListener = but2OnClickListener;
    }

    public class HomeItemViewHolder extends RecyclerView.ViewHolder {
        LayoutTogetherExtensionItemBinding binding;

        public HomeItemViewHolder(LayoutTogetherExtensionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds only the frame that receives the ad view.
     */
    public class HomeItemCSJSDkViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        public HomeItemCSJSDkViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_csj_sdk_content);
        }
    }
}
