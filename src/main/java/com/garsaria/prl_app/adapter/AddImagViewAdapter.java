/*
 * Feeds a three-column image grid from a list of image paths or URLs, with one extra trailing cell
 * showing an add-image drawable. Every cell is a square SimpleDraweeView sized once from the
 * screen width. Each cell is tagged with its position and shares one click listener.
 */
package com.garsaria.prl_app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.R;

import java.util.List;

public class AddImagViewAdapter  extends BaseAdapter{

    private Context mContext;
    private List<String> mDataList;
    private LayoutInflater mInflater;
    private View.OnClickListener itemOnClickListener;
    int   mCellSize;
    public AddImagViewAdapter(Context context, List<String> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDataList = data;
        // Cell side is the screen width minus CommonUtils.Px2Dp(40), split three ways; if Px2Dp
        // returns 120 on a 1080-wide screen, (1080-120)/3 gives 320.
        mCellSize=(CommonUtils.getWidth(mContext)-CommonUtils.Px2Dp(mContext,40))/3;
    }

    public void setDataInfo(List<String> data) {
        // Appends to the same list object passed to the constructor, so the caller's list grows
        // too.
        mDataList.addAll(data);
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // One cell more than the data, so an empty list still shows the add cell.
        return mDataList.size()+1;
    }

    @Override
    public String getItem(int i) {
        // Has no entry for the last position, which isAddImag marks as the add cell.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_add_iamg_view, null);
            viewHolder.imageView = view.findViewById(R.id.iv_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // the last cell shows the "add image" resource
        Uri uri = isAddImag(position) ? Uri.parse("res://com.garsaria.prl_app/" + R.mipmap.add_image) : getItem(position).startsWith("http")?Uri.parse(getItem(position)):Uri.parse("file://"+getItem(position));
        CommonUtils.setLayoutParams(viewHolder.imageView,mCellSize,mCellSize);
        viewHolder.imageView.setImageURI(uri);
        // The position tag lets the shared listener tell which cell was tapped, including the add
        // cell.
        viewHolder.imageView.setTag(position);
        viewHolder.imageView.setOnClickListener(itemOnClickListener);
        return view;
    }

    public boolean isAddImag(int position){
        if(position==(getCount()-1)){
            return true;
        }else{
            return false;
        }
    }


    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    class ViewHolder {
        public SimpleDraweeView imageView;
    }
}
