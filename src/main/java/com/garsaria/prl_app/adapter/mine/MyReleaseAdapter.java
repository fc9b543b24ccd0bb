/*
 * Shows a list of MyPublish records in a RecyclerView using one of four data-binding row layouts.
 * The int passed to the constructor fixes the layout. getItemViewType returns it for every row,
 * and onCreateViewHolder matches it against four EMyRelease publish types. onBindViewHolder
 * instead chooses its fill-in code by the binding's runtime class. setDataInfo replaces the rows
 * and refreshes the whole list, and clicks go to three listeners the caller supplies, each
 * clickable view tagged with its adapter position so the listener can look the record up with
 * getItem.
 */
package com.garsaria.prl_app.adapter.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ConfigConstants;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemKsBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemPtBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemSyBinding;
import com.garsaria.prl_app.modes.mine.MyPublish;
import com.garsaria.prl_app.presenter.release.EMyRelease;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseAdapter extends RecyclerView.Adapter<MyReleaseAdapter.MyReleaseViewHolder> {

    /**
     * The adapter owns this list: setDataInfo copies the caller's records into it, so later
     * changes to the caller's list do not reach the rows until setDataInfo is called again.
     */
    private List<MyPublish> myPublishes = new ArrayList<>();

    /**
     * The listeners are read when a row is bound, so a listener set after binding only reaches
     * rows bound later; until then the fields are null and the views receive a null listener.
     */
    private View.OnClickListener payStatusOnClickListener;
    private View.OnClickListener itemViewOnClickListener;
    private View.OnClickListener xjViewOnClickListener;
    /**
     * The layout selector is fixed at construction, and every row uses the layout matching this
     * value, so one adapter never mixes layouts.
     */
    private int type;

    public MyReleaseAdapter(int type ) {
        this.type = type;
    }

    //    赋值
    public void setDataInfo(List<MyPublish> myPublishes) {
        // The list is cleared and refilled in place, and notifyDataSetChanged rebinds every
        // visible row because no per-item change is computed; a null argument makes addAll throw.
        this.myPublishes.clear();
        this.myPublishes.addAll(myPublishes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyReleaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Each branch compares the view type, which is always the constructor's type, with one
        // EMyRelease publish type and inflates the matching layout without attaching it to the
        // parent, since RecyclerView attaches rows itself.
        if (i==(EMyRelease.EMYRELEASE_TEPU_HB.getPublishType())){
            LayoutMyreleaseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_myrelease_item, viewGroup, false);
            return new MyReleaseViewHolder(binding);
        }else if (i==(EMyRelease.EMYRELEASE_TEPU_KS.getPublishType())){
            LayoutMyreleaseItemKsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_myrelease_item_ks, viewGroup, false);
            return new MyReleaseViewHolder(binding);
        }else if (i==(EMyRelease.EMYRELEASE_TEPU_PT.getPublishType())){
            LayoutMyreleaseItemPtBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_myrelease_item_pt, viewGroup, false);
            return new MyReleaseViewHolder(binding);
        }else if (i==(EMyRelease.EMYRELEASE_TEPU_SY.getPublishType())){
            LayoutMyreleaseItemSyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_myrelease_item_sy, viewGroup, false);
            return new MyReleaseViewHolder(binding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MyReleaseViewHolder myReleaseViewHolder, int i) {
        // The branch is picked by the binding class created in onCreateViewHolder, so the casts
        // below always match the inflated layout.
        if (myReleaseViewHolder.binding instanceof LayoutMyreleaseItemBinding){
            LayoutMyreleaseItemBinding binding=(LayoutMyreleaseItemBinding)myReleaseViewHolder.binding;
            /*hongbao*/

            binding.itemArea.setText("区域：" + getItem(i).getArea());
            binding.itemTime.setText("时间：" + getItem(i).getTime());
            binding.itemTitle.setText(getItem(i).getContent());
            binding.itemReceiveCount.setText("已领个数：" + getItem(i).getReceiveCount());
            binding.itemRedpacketCount.setText("红包个数：" + getItem(i).getRedpacketCount());
            binding.itemTotalAmount.setText("总金额：¥" + getItem(i).getTotalAmount());

            // The pay button shows only when a status name exists, while its clickability depends
            // separately on the status code below, so a hidden button can still carry the
            // listener.
            if (TextUtils.isEmpty(getItem(i).getPayStatusName())) {
                binding.butPayStatus.setVisibility(View.GONE);
            } else {
                binding.butPayStatus.setVisibility(View.VISIBLE);
                binding.butPayStatus.setText(getItem(i).getPayStatusName());
            }
            // Only status code "0" attaches the pay listener; any other code removes it, so a
            // recycled row that was once code "0" does not start payment for the item now bound.
            // A null code throws here.
            if (getItem(i).getPayStatusCode().equals("0")) {
                // The tag holds the adapter position so the shared pay listener can call getItem
                // with it.
                binding.butPayStatus.setTag(i);
                binding.butPayStatus.setOnClickListener(payStatusOnClickListener);
            } else {
                binding.butPayStatus.setOnClickListener(null);
            }
        }else if (myReleaseViewHolder.binding instanceof LayoutMyreleaseItemKsBinding){
            LayoutMyreleaseItemKsBinding binding=(LayoutMyreleaseItemKsBinding)myReleaseViewHolder.binding;
            /*kuishou*/

            binding.itemArea.setText("浏览次数：" + getItem(i).getBrowseCount());
            binding.itemTime.setText("时间：" + getItem(i).getPublish());
            binding.itemTitle.setText(getItem(i).getContent());
            binding.itemReceiveCount.setText("已转发人数：" + getItem(i).getTransmitCount());
            binding.itemTotalAmount.setText("期望转发人数：" + getItem(i).getRedpacketCount());

            if (TextUtils.isEmpty(getItem(i).getPayStatusName())) {
                binding.butPayStatus.setVisibility(View.GONE);
            } else {
                binding.butPayStatus.setVisibility(View.VISIBLE);
                binding.butPayStatus.setText(getItem(i).getPayStatusName());
            }
            // The same pay-listener rule as the first layout applies here and in the two layouts
            // below.
            if (getItem(i).getPayStatusCode().equals("0")) {
                binding.butPayStatus.setTag(i);
                binding.butPayStatus.setOnClickListener(payStatusOnClickListener);
            } else {
                binding.butPayStatus.setOnClickListener(null);
            }
        }else if (myReleaseViewHolder.binding instanceof LayoutMyreleaseItemPtBinding){
            LayoutMyreleaseItemPtBinding binding=(LayoutMyreleaseItemPtBinding)myReleaseViewHolder.binding;

            binding.itemStatus.setText("类型：" + getItem(i).getSecondTypeName());
            binding.itemAddress.setText(getItem(i).getArea());
            binding.itemTitle.setText(getItem(i).getContent());
            binding.itemTotalAmount.setText("有效期：" + getItem(i).getValidityTerm());

            if (TextUtils.isEmpty(getItem(i).getPayStatusName())) {
                binding.butPayStatus.setVisibility(View.GONE);
            } else {
                binding.butPayStatus.setVisibility(View.VISIBLE);
                binding.butPayStatus.setText(getItem(i).getPayStatusName());
            }
            if (getItem(i).getPayStatusCode().equals("0")) {
                binding.butPayStatus.setTag(i);
                binding.butPayStatus.setOnClickListener(payStatusOnClickListener);
            } else {
                binding.butPayStatus.setOnClickListener(null);
            }
            // The second button's label follows getPublishName, but its position tag and listener
            // are set on every bind whatever its visibility.
            if (TextUtils.isEmpty(getItem(i).getPublishName())) {
                binding.butXj.setVisibility(View.GONE);
            } else {
                binding.butXj.setVisibility(View.VISIBLE);
                binding.butXj.setText(getItem(i).getPublishName());
            }
            binding.butXj.setTag(i);
            binding.butXj.setOnClickListener(xjViewOnClickListener);
        }else if (myReleaseViewHolder.binding instanceof LayoutMyreleaseItemSyBinding){
            LayoutMyreleaseItemSyBinding binding=(LayoutMyreleaseItemSyBinding)myReleaseViewHolder.binding;
            /*shuyu*/

            binding.itemStatus.setText("类型：" + getItem(i).getAdvertType());
            binding.itemAddress.setText(getItem(i).getArea());
            binding.itemTotalAmount.setText("有效期：" + getItem(i).getValidityTerm());
            binding.itemReceiveCount.setText("网址：" + getItem(i).getH5Url());
            binding.itemReceiveCount.setVisibility(getItem(i).getH5Url().equals("") ? View.GONE : View.VISIBLE);

            if (TextUtils.isEmpty(getItem(i).getPayStatusName())) {
                binding.butPayStatus.setVisibility(View.GONE);
            } else {
                binding.butPayStatus.setVisibility(View.VISIBLE);
                binding.butPayStatus.setText(getItem(i).getPayStatusName());
            }
            if (getItem(i).getPayStatusCode().equals("0")) {
                binding.butPayStatus.setTag(i);
                binding.butPayStatus.setOnClickListener(payStatusOnClickListener);
            } else {
                binding.butPayStatus.setOnClickListener(null);
            }
            if (TextUtils.isEmpty(getItem(i).getPublishName())) {
                binding.butXj.setVisibility(View.GONE);
            } else {
                binding.butXj.setVisibility(View.VISIBLE);
                binding.butXj.setText(getItem(i).getPublishName());
            }
            // With a banner URL, the image view is sized to the full screen width and 80 dp tall
            // before the image load starts; without one its layout params are left as they were
            // and it is only hidden below.
            if(!TextUtils.isEmpty(getItem(i).getBannerUrl())){
                CommonUtils.setLayoutParams(binding.itemImag,CommonUtils.getWidth(App.getInstance().getApplicationContext()),
                        CommonUtils.Dp2Px(App.getInstance().getApplicationContext(),80));
                ConfigConstants.loadImage(binding.itemImag,getItem(i).getBannerUrl());
            }
            // Visibility is set on every bind, so a recycled row that showed a banner is hidden
            // when the newly bound item has none.
            binding.itemImag.setVisibility(TextUtils.isEmpty(getItem(i).getBannerUrl()) ? View.GONE : View.VISIBLE);

            binding.butXj.setTag(i);
            binding.butXj.setOnClickListener(xjViewOnClickListener);
        }

        // Every layout gets the whole-row tag and listener, after its layout-specific views are
        // filled.
        myReleaseViewHolder.itemView.setTag(i);
        myReleaseViewHolder.itemView.setOnClickListener(itemViewOnClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        return myPublishes.size();
    }

    /**
     * Looks up a record by the position stored in view tags; a position outside the current rows
     * throws IndexOutOfBoundsException.
     */
    public MyPublish getItem(int position) {
        return myPublishes.get(position);
    }

    public void setPayStatusOnClickListener(View.OnClickListener payStatusOnClickListener) {
        this.payStatusOnClickListener = payStatusOnClickListener;
    }

    public void setItemViewOnClickListener(View.OnClickListener itemViewOnClickListener) {
        this.itemViewOnClickListener = itemViewOnClickListener;
    }

    public void setXjViewOnClickListener(View.OnClickListener xjViewOnClickListener) {
        this.xjViewOnClickListener = xjViewOnClickListener;
    }

    /**
     * The holder keeps the binding as the common ViewDataBinding type so one holder class serves
     * all four layouts, and onBindViewHolder casts it back.
     */
    public class MyReleaseViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public MyReleaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
