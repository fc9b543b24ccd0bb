/*
 * Adapter positions are the city list's indexes shifted by one: row 0 is the locate row and city i
 * sits at row i + 1, which getItem, getLetterPosition and cityRow all follow. Letter headers are
 * not stored but worked out per row by comparing a city's letter with the previous city's, so
 * cities sharing a letter must be next to each other for each letter to get one header. The locate
 * state is kept here and each change redraws the list, so the locate row's text and tap action
 * follow the latest updateLocateState.
 */
package com.garsaria.lib_common.widget.sideletterList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.lib_common.util.CommonUtils;

import java.util.List;

/**
 * The city list: row 0 is the located city, then the cities in the given (sorted) order, each
 * letter group under a header with its letter (the first letter of getCs_c). The located row shows
 * the locate state set by updateLocateState: 111 locating, 666 failed (a tap asks to locate again
 * through onLocateClick), 888 located (a tap picks that city by name through onCityClick).
 */
public class CityListAdapter extends BaseAdapter {

    private static final int LOCATING = 111;
    private static final int LOCATE_FAILED = 666;
    private static final int LOCATE_SUCCESS = 888;

    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_CITY = 1;

    private final Context mContext;
    private final List<City> mCities;
    private OnCityClickListener mOnCityClickListener;
    /**
     * The locate row reads as locating until the first updateLocateState.
     */
    private int mLocateState = LOCATING;
    private String mLocatedCity;

    public interface OnCityClickListener {
        void onCityClick(City city);

        void onLocateClick();
    }

    public CityListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        mOnCityClickListener = listener;
    }

    public void updateLocateState(int state, String city) {
        mLocateState = state;
        mLocatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * The row where the cities of this letter begin; 0 for the locate row ("定位"), -1 when no city
     * has the letter.
     */
    public int getLetterPosition(String letter) {
        if ("定位".equals(letter)) {
            return 0;
        }
        for (int i = 0; i < mCities.size(); i++) {
            // A linear scan that returns the first match: with cities whose cs_c are beijing,
            // baoding, changsha, "C" matches index 2 and gives row 3.
            if (letterOf(mCities.get(i)).equals(letter)) {
                return i + 1;
            }
        }
        return -1;
    }

    private static String letterOf(City city) {
        String letters = city.getCs_c();
        // A null or empty cs_c falls under "#"; otherwise the first character is upper-cased, so
        // "beijing" gives "B".
        return TextUtils.isEmpty(letters) ? "#" : letters.substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        // Row 0 has no City behind it.
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled views apart: the locate row's TextView is never handed to
        // cityRow, whose cast expects a LinearLayout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATE : TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return position == 0 ? locateRow(convertView) : cityRow(position, convertView);
    }

    private View locateRow(View convertView) {
        TextView row = convertView != null ? (TextView) convertView : rowText(16);
        if (mLocateState == LOCATE_SUCCESS) {
            row.setText("当前定位城市：" + mLocatedCity);
        } else if (mLocateState == LOCATE_FAILED) {
            row.setText("定位失败，点击重新定位");
        } else {
            row.setText("正在定位...");
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCityClickListener == null) {
                    return;
                }
                if (mLocateState == LOCATE_SUCCESS) {
                    // A City with only its name set; code and pcctvId stay null.
                    City city = new City();
                    city.setCs_name(mLocatedCity);
                    mOnCityClickListener.onCityClick(city);
                } else if (mLocateState == LOCATE_FAILED) {
                    mOnCityClickListener.onLocateClick();
                }
            }
        });
        return row;
    }

    private View cityRow(int position, View convertView) {
        LinearLayout row;
        if (convertView == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView letter = rowText(13);
            letter.setBackgroundColor(0xFFEEEEEE);
            row.addView(letter);
            row.addView(rowText(16));
        } else {
            row = (LinearLayout) convertView;
        }
        final City city = mCities.get(position - 1);
        String letter = letterOf(city);
        // The header shows at the first city row or where the letter changes: baoding after
        // beijing hides it, changsha after baoding shows "C".
        boolean groupStart = position == 1 || !letterOf(mCities.get(position - 2)).equals(letter);
        // Child 0 is the letter header and child 1 the name, in the order built above.
        TextView letterView = (TextView) row.getChildAt(0);
        letterView.setText(letter);
        letterView.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        TextView nameView = (TextView) row.getChildAt(1);
        nameView.setText(city.getCs_name());
        // Only the name is clickable, not the header; the listener is set again on each bind
        // because the row may have been recycled from another city.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCityClickListener != null) {
                    mOnCityClickListener.onCityClick(city);
                }
            }
        });
        return row;
    }

    private TextView rowText(int textSizeSp) {
        TextView view = new TextView(mContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(Color.DKGRAY);
        int padding = CommonUtils.Dp2Px(mContext, 12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}
