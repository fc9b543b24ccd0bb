/*
 * Each row is one TextView made once and reused, showing only the city's name; the list is held by
 * reference and redrawn whenever changeData swaps it.
 */
package com.garsaria.lib_common.widget.sideletterList;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsaria.lib_common.util.CommonUtils;

import java.util.List;

/**
 * The search results of the city list: one row per city name. The list may start as null (no
 * rows); changeData replaces it.
 */
public class ResultListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
    }

    public void changeData(List<City> cities) {
        mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing shows until changeData gives it cities.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A single view type, so any recycled view is one of these TextViews and the cast holds.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(mContext);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(Color.DKGRAY);
            int padding = CommonUtils.Dp2Px(mContext, 12);
            row.setPadding(padding, padding, padding, padding);
        }
        // The text is set on every bind because a recycled row still shows its last city.
        row.setText(getItem(position).getCs_name());
        return row;
    }
}
