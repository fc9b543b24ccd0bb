/*
 * Builds a RecyclerView list from a FansAndIncome object. A header row sits at position 0,
 * followed in order by team fan, income, glitz and model entries, each group flattened into one
 * range of adapter positions. getItemViewType maps a position to a numeric type from cumulative
 * group sizes, and getItenPos turns it back into an index within that group; onBindViewHolder uses
 * both to fetch the item. When attached to a GridLayoutManager, a span lookup sizes each cell from
 * the length of its group.
 */
package com.garsaria.prl_app.adapter.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ConfigConstants;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.LayoutMiItemType1Binding;
import com.garsaria.prl_app.databinding.LayoutMiItemType2Binding;
import com.garsaria.prl_app.databinding.LayoutMiTopBinding;
import com.garsaria.prl_app.modes.mine.FansAndIncome;
import com.garsaria.prl_app.modes.mine.ModelData;
import com.garsaria.prl_app.modes.mine.TeamFensiData;

import java.util.ArrayList;
import java.util.List;

public class MinFragmentAdapter extends RecyclerView.Adapter<MinFragmentAdapter.MinViewHolder> {

    /**
     * Adapter-owned copies of the FansAndIncome groups; they stay empty until setDataInfo runs, so
     * before that the list holds only the header row.
     */
    private List<TeamFensiData> teamFensiData = new ArrayList<>();
    private List<TeamFensiData> incomeMoneyData = new ArrayList<>();
    private List<ModelData> modelData = new ArrayList<>();
    private List<ModelData> glitzData = new ArrayList<>();
    private View.OnClickListener itemFzOnClickListener;
    private View.OnClickListener itemOnClickListener;

    /**
     * Read directly by the header row on each bind, so it must be non-null whenever position 0 is
     * bound.
     */
    private FansAndIncome mFansAndIncome;

    public MinFragmentAdapter(FansAndIncome fansAndIncome) {
        mFansAndIncome = fansAndIncome;
    }

    public void setDataInfo(FansAndIncome fansAndIncome){
        mFansAndIncome = fansAndIncome;
        // Clearing before copying makes a repeated call replace the groups instead of appending
        // duplicates. notifyDataSetChanged then rebinds every row, since every group's positions
        // may shift.
        teamFensiData.clear();
        incomeMoneyData.clear();
        modelData.clear();
        glitzData.clear();
        teamFensiData.addAll(fansAndIncome.getTeamFensiData());
        incomeMoneyData.addAll(fansAndIncome.getIncomeData());
        glitzData.addAll(fansAndIncome.getGlitzData());
        modelData.addAll(fansAndIncome.getModelData());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding;
        // Types 100 and 101 share the first item layout, and 201 and 401 share the second. The
        // holder keeps the binding so onBindViewHolder can branch on its class.
        if (viewType == 301){
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mi_top, parent, false);
            return new MinViewHolder(viewDataBinding);
        }else if (viewType == 100){
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mi_item_type_1, parent, false);
            return new MinViewHolder(viewDataBinding);
        }else if (viewType == 101){
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mi_item_type_1, parent, false);
            return new MinViewHolder(viewDataBinding);
        }else if (viewType == 201 || viewType == 401){
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mi_item_type_2, parent, false);
            return new MinViewHolder(viewDataBinding);
        }else {
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mi_top, parent, false);
            return new MinViewHolder(viewDataBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MinViewHolder holder, int position) {
        // The branch follows the binding's layout class, then the view type is checked again to
        // pick which of the two groups sharing that layout supplies the item.
        if (holder.dataBinding instanceof LayoutMiTopBinding){
            ((LayoutMiTopBinding) holder.dataBinding).itemVersionName.setText(CommonUtils.getAppVersionName(App.getInstance().getApplicationContext()));
            ((LayoutMiTopBinding) holder.dataBinding).itemName.setText(mFansAndIncome.getNickname() == null ? "" : mFansAndIncome.getNickname());
            ((LayoutMiTopBinding) holder.dataBinding).itemZx.setText("信用分" + (TextUtils.isEmpty(mFansAndIncome.getCreditScore()) ? "0" : mFansAndIncome.getCreditScore()));
            ((LayoutMiTopBinding) holder.dataBinding).itemHyd.setText("活跃度" + (TextUtils.isEmpty(mFansAndIncome.getActivation()) ? "0" : mFansAndIncome.getActivation()));
            ((LayoutMiTopBinding) holder.dataBinding).itemYouke.setText(TextUtils.isEmpty(mFansAndIncome.getPartnerLabel()) ? "" : mFansAndIncome.getPartnerLabel());
            ((LayoutMiTopBinding) holder.dataBinding).ibInviteCode.setText(mFansAndIncome.getInviteCode());
            ((LayoutMiTopBinding) holder.dataBinding).layoutVip.setVisibility(TextUtils.isEmpty(mFansAndIncome.getMemberImgUrl()) ? View.GONE : View.VISIBLE);
            ((LayoutMiTopBinding) holder.dataBinding).memberLabel.setText(mFansAndIncome.getMemberLabel() == null ? "" : mFansAndIncome.getMemberLabel());
            // The badge image is loaded only when a URL exists, matching the visibility rule for
            // layoutVip just above.
            if (!TextUtils.isEmpty(mFansAndIncome.getMemberImgUrl())) ConfigConstants.loadImage(((LayoutMiTopBinding) holder.dataBinding).vipIcon, mFansAndIncome.getMemberImgUrl());
            // The last argument is 40dp converted to pixels for the current activity; group items
            // below pass 0.
            ConfigConstants.loadImageRounding(((LayoutMiTopBinding) holder.dataBinding).itemIcon, mFansAndIncome.getHeadUrl(), CommonUtils.Dp2Px(App.getInstance().currentActivity(), 40));
            ((LayoutMiTopBinding) holder.dataBinding).ibFz.setOnClickListener(itemFzOnClickListener);
        }else if (holder.dataBinding instanceof LayoutMiItemType1Binding){
            TeamFensiData data;
            // Type 101 reads the team fan list, and type 100, the only other type using this
            // layout, reads the income list, both indexed through getItenPos.
            if (getItemViewType(position) == 101){
                data = teamFensiData.get(getItenPos(position));
            }else {
                data = incomeMoneyData.get(getItenPos(position));
            }
            ((LayoutMiItemType1Binding) holder.dataBinding).itemName.setText(data.getTagName());
            ((LayoutMiItemType1Binding) holder.dataBinding).itemNum.setText(data.getTagValue());
        }else if (holder.dataBinding instanceof LayoutMiItemType2Binding){
            ModelData data;
            // Type 401 reads glitz entries, and type 201 reads model entries.
            if (getItemViewType(position) == 401){
                data = glitzData.get(getItenPos(position));
            }else{
                data = modelData.get(getItenPos(position));
            }
            ((LayoutMiItemType2Binding) holder.dataBinding).itemName.setText(data.getMenuName());
            ConfigConstants.loadImageRounding(((LayoutMiItemType2Binding) holder.dataBinding).itemIcon, data.getImgUrl(), 0);
        }
        // Every row, header included, carries its adapter position as tag, so the shared
        // itemOnClickListener can locate the item through getItemViewType and getItenPos.
        holder.dataBinding.getRoot().setTag(position);
        holder.dataBinding.getRoot().setOnClickListener(itemOnClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Bounds are cumulative: with 3 team, 2 income, 4 glitz and 5 model entries, position 0 is
        // 301, 1-3 are 101, 4-5 are 100, 6-9 are 401, and 10-14 fall through to 201.
        if (position == 0){
            return 301;
        }else if (teamFensiData.size() > 0 && position < teamFensiData.size() + 1){
            return 101;//类型1
        }else if (incomeMoneyData.size() > 0 && position < teamFensiData.size() + 1 + incomeMoneyData.size()){
            return 100;//类型1
        }else if (glitzData.size() >0 && position < 1 + teamFensiData.size() + incomeMoneyData.size() + glitzData.size()){
            return 401;
        }else {
            return 201;//类型2
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes only matter for a grid; with any other layout manager no lookup is installed.
        if(manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (MinFragmentAdapter.this.getItemViewType(position) == 301){
                        return gridManager.getSpanCount();
                    }else if (MinFragmentAdapter.this.getItemViewType(position) == 101){
                        // Cell width comes from the group size, testing divisibility by 4, then 3,
                        // then 2. With a span count of 12 and 6 team entries, 6 % 3 == 0, so each
                        // cell takes 4 spans and three fit a row; a size with none of these
                        // divisors takes the full row.
                        return teamFensiData.size() % 4 == 0 ? gridManager.getSpanCount()/4 : teamFensiData.size() % 3 == 0 ? gridManager.getSpanCount()/3 : teamFensiData.size() % 2 == 0 ? gridManager.getSpanCount()/2 : gridManager.getSpanCount();
                    }else if (MinFragmentAdapter.this.getItemViewType(position) == 100){
                        // Income entries follow the same cascade, except that a size divisible by
                        // 4 gives half the span count.
                        return incomeMoneyData.size() % 4 == 0 ? gridManager.getSpanCount()/2 : incomeMoneyData.size() % 3 == 0 ? gridManager.getSpanCount()/3 : incomeMoneyData.size() % 2 == 0 ? gridManager.getSpanCount()/2 : gridManager.getSpanCount();
                    }else if (MinFragmentAdapter.this.getItemViewType(position) == 401){
                        return glitzData.size() % 4 == 0 ? gridManager.getSpanCount()/4 : glitzData.size() % 3 == 0 ? gridManager.getSpanCount()/3 : glitzData.size() % 2 == 0 ? gridManager.getSpanCount()/2 : gridManager.getSpanCount();
                    }else {
                        // Model entries always take a quarter of the span count, and the integer
                        // division drops any remainder.
                        return gridManager.getSpanCount()/4;
                    }
                }
            });
        }
    }

    /**
     * Subtracts the header and the sizes of every group before the item's own. In the example
     * above, position 5 is type 100 and maps to income index 5 - 1 - 3 = 1; the header maps to 0.
     */
    public int getItenPos(int position){
        if (getItemViewType(position) == 301){
            return 0;
        }else {
            if (getItemViewType(position) == 101){
                return position - 1;
            }else if (getItemViewType(position) == 100){
                return position - 1 - teamFensiData.size();
            }else if (getItemViewType(position) == 401){
                return position - 1 - teamFensiData.size() - incomeMoneyData.size();
            }else {
                return position - 1 - teamFensiData.size() - incomeMoneyData.size() - glitzData.size();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus every group entry; this total must agree with the ranges in
        // getItemViewType.
        return 1 + teamFensiData.size() + incomeMoneyData.size() + glitzData.size() + modelData.size();
    }

    public void setItemFzOnClickListener(View.OnClickListener itemFzOnClickListener) {
        this.itemFzOnClickListener = itemFzOnClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Holds the generic binding so one holder class serves all three layouts.
     */
    public class MinViewHolder extends RecyclerView.ViewHolder{

        public ViewDataBinding dataBinding;

        public MinViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }

    }

}
