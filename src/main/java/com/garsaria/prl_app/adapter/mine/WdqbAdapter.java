/*
 * Shows a mixed list of SurplusAmountList entries, where each entry's getType picks one of three
 * data-binding layouts. Type 0 is a header with a total income amount, type 1 a row with a
 * labelled value and a clickable button, and type 2 a dated entry whose value colour follows its
 * label code. The adapter keeps the list it is given rather than a copy, so the caller must notify
 * it after changing that list. onBindViewHolder re-reads the view type to choose the binding cast
 * and the fill-in code.
 */
package com.garsaria.prl_app.adapter.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.LayoutWdqbItemBinding;
import com.garsaria.prl_app.databinding.LayoutWdqbListBinding;
import com.garsaria.prl_app.databinding.LayoutWdqbTopBinding;
import com.garsaria.prl_app.modes.mine.SurplusAmountList;

import java.util.List;

public class WdqbAdapter extends RecyclerView.Adapter<WdqbAdapter.WdqbViewHolder> {

    /**
     * This is the same list object the caller passed; it may be null, which getItemCount treats as
     * an empty list.
     */
    private List<SurplusAmountList> mSurplusAmountLists;
    /**
     * The listener is read at bind time, so it must be set before type 1 rows are bound for them
     * to receive it.
     */
    View.OnClickListener mTXOnClickListener;

    public WdqbAdapter(List<SurplusAmountList> surplusAmountLists ) {
        mSurplusAmountLists = surplusAmountLists;
    }

    @Override
    public int getItemViewType(int position) {

        return mSurplusAmountLists.get(position).getType();
    }

    @NonNull
    @Override
    public WdqbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        WdqbViewHolder holder = null;
        switch (i) {
            case 0://top
                holder = new WdqbViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_wdqb_top, parent, false));
                break;
            case 1:
                holder = new WdqbViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_wdqb_item, parent, false));
                break;
            case 2:
                holder = new WdqbViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_wdqb_list, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WdqbViewHolder wdqbViewHolder, int i) {
        if (getItemViewType(i)==0){
            LayoutWdqbTopBinding wdqbTopBinding= (LayoutWdqbTopBinding)wdqbViewHolder.binding;
            // Concatenating with an empty string turns the amount into text before it reaches
            // setText.
            wdqbTopBinding.itemTotalIncomeAmount.setText(""+mSurplusAmountLists.get(i).getTotalIncomeAmount());
        }else if (getItemViewType(i)==1){
            LayoutWdqbItemBinding layoutWdqbItemBinding=(LayoutWdqbItemBinding)wdqbViewHolder.binding;
            // The tag keeps the row position so the shared listener can find the entry in the
            // caller's list.
            layoutWdqbItemBinding.ibTx.setTag(i);
            layoutWdqbItemBinding.ibTx.setOnClickListener(mTXOnClickListener);
            layoutWdqbItemBinding.itemLabelName.setText(mSurplusAmountLists.get(i).getIncomeItemData().getLabelName());
            layoutWdqbItemBinding.labelValue.setText("¥ "+mSurplusAmountLists.get(i).getIncomeItemData().getLabelValue());
        }else if (getItemViewType(i)==2){
            LayoutWdqbListBinding wdqbListBinding=(LayoutWdqbListBinding)wdqbViewHolder.binding;
            wdqbListBinding.itemProcessDate.setText(mSurplusAmountLists.get(i).getInexItemData().getProcessDate());
            wdqbListBinding.itemName.setText(mSurplusAmountLists.get(i).getInexItemData().getLabelName());
            wdqbListBinding.itemLabelValue.setText(mSurplusAmountLists.get(i).getInexItemData().getLabelValue());
            // Label code "1" picks the FF3131 colour resource, and any other code picks the blue
            // one.
            wdqbListBinding.itemLabelValue.setTextColor(App.getInstance().getResources().getColor((mSurplusAmountLists.get(i).getInexItemData().getLabelCode().equals("1")
                    ? R.color.font_color_FF3131: R.color.color_blue_74D8F5)));

    }
    }

    @Override
    public int getItemCount() {
        return mSurplusAmountLists==null?0:mSurplusAmountLists.size();
    }

    public class WdqbViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;
        public WdqbViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public void setmTXOnClickListener(View.OnClickListener txOnClickListener) {
        mTXOnClickListener = txOnClickListener;
    }
}
