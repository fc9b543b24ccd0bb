/*
 * Shows a RecyclerView list of ProvincesWithCities entries, each as a data-bound text item whose
 * colours follow its check flag. Taps reach one shared listener, with the position in the view's
 * tag. The listener can call getItemData, and resetList, to make the tapped entry the only checked
 * one. The adapter keeps and edits the list object it was given.
 */
package com.garsaria.prl_app.adapter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.LayoutSelectPcctvCityBinding;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;

import io.reactivex.Observable;

import java.util.List;

public class SelectPcctvCityAdapter extends RecyclerView.Adapter<SelectPcctvCityAdapter.SelectPcctvCityViewHodler> {

    public class SelectPcctvCityViewHodler extends RecyclerView.ViewHolder{
        public LayoutSelectPcctvCityBinding binding;
        public SelectPcctvCityViewHodler(LayoutSelectPcctvCityBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    private View.OnClickListener onClickListener;
    private List<ProvincesWithCities> mProvincesWithCities;
    public SelectPcctvCityAdapter(List<ProvincesWithCities> provincesWithCities) {
        this.mProvincesWithCities=provincesWithCities;
    }

    public void setmProvincesWithCities(List<ProvincesWithCities> provincesWithCities) {
        // Replaces contents in place, so the adapter keeps the same list object it was built with.
        this.mProvincesWithCities.clear();
        this.mProvincesWithCities.addAll(provincesWithCities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectPcctvCityViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectPcctvCityViewHodler(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_select_pcctv_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPcctvCityViewHodler holder, int position) {

        holder.binding.itemName.setText(mProvincesWithCities.get(position).getDicValue());
        // Checked items use ARGB 0xfff93c5a text on the color_gray_dddddd background; unchecked
        // ones use 0xff999999 text on white.
        holder.binding.itemName.setTextColor(mProvincesWithCities.get(position).isCheck()?0xfff93c5a:0xff999999);
        holder.binding.itemName.setBackgroundResource(mProvincesWithCities.get(position).isCheck()? R.color.color_gray_dddddd:R.color.white);
        // The position tag is what the shared listener reads to find the tapped entry.
        holder.binding.itemName.setTag(position);
        holder.binding.itemName.setOnClickListener(onClickListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mProvincesWithCities==null?0:mProvincesWithCities.size();
    }
    public ProvincesWithCities getItemData(int position) {
        return mProvincesWithCities.get(position);
    }
    @SuppressLint("CheckResult")
    public void resetList(int position){
        // Single-selection: clears every check flag synchronously via fromIterable, then marks
        // only the given position; the returned Disposable is ignored, hence the CheckResult
        // suppression.
        Observable.fromIterable(mProvincesWithCities).subscribe(provincesWithCities -> provincesWithCities.setCheck(false));
        mProvincesWithCities.get(position).setCheck(true);
        notifyDataSetChanged();
    }
}
