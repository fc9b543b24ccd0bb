/*
 * Shows one list that mixes four kinds of row, chosen per item by MCity's status type: the located
 * city, section titles, popular cities laid out four to a row, and ordinary cities with province
 * headers. onCreateViewHolder builds each row by its type, and the holder's bindingData fills it.
 * Clicks go to a single listener set by the host. Each row's position in the shown list is stored
 * as its view tag, so getIten with that tag returns the tapped row. The filter swaps the shown
 * list for a name search over ordinary cities and swaps it back on an empty query.
 */
package com.zx.lib_location.address;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zx.lib_location.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.SelectCityViewHoder> implements Filterable {
    /**
     * List currently shown; getIten, getItemViewType, getItemCount and the province-header check
     * all read this one, so they follow any filter result.
     */
    private List<MCity> mCities;
    /**
     * Full list kept for filtering; the constructor makes both fields the same list, so an empty
     * query restores the caller's original list object.
     */
    private List<MCity> mFilterCities;
    private Activity mContext;
    private View.OnClickListener itemOnClickListener;

    public SelectCityAdapter(Activity context, List<MCity> cities) {
        mContext = context;
        this.mCities = cities;
        mFilterCities = cities;
    }

    /**
     * 返回选中item
     */
    public MCity getIten(int i) {
        // Positions index the shown list, not the full one, so a tag set while filtered still
        // finds the tapped row.
        return mCities.get(i);
    }

    @Override
    public long getItemId(int position) {
        return mCities.get(position).hashCode();
    }

    @NonNull
    @Override
    public SelectCityViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, that is, the row's status type, so each
        // MCity must carry one of these four codes.
        if (viewType == SelectCityType.TYPE_LOCATION.code) {
            return new LocationSelectCityViewHoder(LayoutInflater.from(mContext).inflate(R.layout.item_select_city_location, parent, false));
        } else if (viewType == SelectCityType.TYPE_POPULAR_MODE.code) {
            return new CityModeSelectCityViewHoder(LayoutInflater.from(mContext).inflate(R.layout.item_select_city_mode, parent, false));
        } else if (viewType == SelectCityType.TYPE_POPULAR.code) {
            return new PopularSelectCityViewHoder(LayoutInflater.from(mContext).inflate(R.layout.item_select_city_popular, parent, false));
        } else if (viewType == SelectCityType.TYPE_ORDINARY.code) {
            return new OrdinarySelectCityViewHoder(LayoutInflater.from(mContext).inflate(R.layout.item_select_city_ordinary, parent, false));
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // With the fragment's four-column grid, a popular city takes one column so four fit
            // per row, and every other type takes all four columns and fills its row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //热门城市占一个格子，其余占整行
                    if (getItemViewType(position) == SelectCityType.TYPE_POPULAR.code) {
                        return 1;
                    } else if (getItemViewType(position) == SelectCityType.TYPE_LOCATION.code
                            || getItemViewType(position) == SelectCityType.TYPE_POPULAR.code
                            || getItemViewType(position) == SelectCityType.TYPE_ORDINARY.code) {
                        return 4;
                    }
                    return 4;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCityViewHoder holder, int position) {
        holder.bindingData(position, getIten(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mCities.get(position).getStatusType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, but all of them read the same mFilterCities, so every
        // search starts from the full list rather than the previous result.
        return new SelectCityFilter();
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        // Holders attach this in bindingData, so it only reaches rows bound after it is set.
        this.itemOnClickListener = onClickListener;
    }

    /**
     * 定位 item
     */
    class LocationSelectCityViewHoder extends SelectCityViewHoder {


        public LocationSelectCityViewHoder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bindingData(int position, MCity city) {
            ViewGroup layout_locate = itemView.findViewById(R.id.layout_locate);
            TextView tv_located_city = itemView.findViewById(R.id.tv_located_city);
            // An empty name means no location was supplied, so the failure text is shown and no
            // click listener is attached below.
            tv_located_city.setText(TextUtils.isEmpty(city.getCity().getName()) ? "定位失败" : city.getCity().getName());
            if (!TextUtils.isEmpty(city.getCity().getName())) {
                // The click target is the inner layout, so the position tag goes on it rather than
                // on the row view.
                layout_locate.setTag(position);
                layout_locate.setOnClickListener(itemOnClickListener);
            }
        }
    }

    /**
     * 分组标题 item
     */
    class CityModeSelectCityViewHoder extends SelectCityViewHoder {

        public CityModeSelectCityViewHoder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bindingData(int position, MCity city) {
            TextView tv_title_name = itemView.findViewById(R.id.title_name);
            // Title rows carry their label in MCity's own name, not in a City.
            tv_title_name.setText(city.getName());
        }
    }

    /**
     * 热门城市 item
     */
    class PopularSelectCityViewHoder extends SelectCityViewHoder {


        public PopularSelectCityViewHoder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bindingData(int position, MCity city) {
            // 热门
            TextView tv_hot_city_name = itemView.findViewById(R.id.tv_hot_city_name);
            tv_hot_city_name.setText(city.getCity().getName());
            // Popular cells are clickable as a whole, so the position goes on the row view itself.
            itemView.setTag(position);
            itemView.setOnClickListener(itemOnClickListener);
        }
    }

    /**
     * 普通
     */
    class OrdinarySelectCityViewHoder extends SelectCityViewHoder {


        private TextView tv_provinceName;
        private TextView tv_itemName;

        public OrdinarySelectCityViewHoder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bindingData(int position, MCity city) {
            // 分组效果
            tv_provinceName = itemView.findViewById(R.id.tv_item_city_listview_letter);
            tv_provinceName.setText(city.getCity().getProvinceAddressName());
            // 名称
            tv_itemName = itemView.findViewById(R.id.tv_item_city_listview_name);
            tv_itemName.setText(city.getCity().getName());
            // The tag goes on the name view because that view gets the click listener.
            tv_itemName.setTag(position);
            // 点击
            tv_itemName.setOnClickListener(itemOnClickListener);
            // The province header shows only at the start of a run: on the first row, or when the
            // previous row has a different type or province. Example: popular X, then ordinary A
            // and B in province P and C in province Q, shows headers on A and C but not on B.
            if (position != 0) {
                MCity lastMCity = mCities.get(position - 1);
                String nowStr = city.getCity().getProvinceAddressName();
                tv_provinceName.setVisibility(lastMCity.getStatusType() == city.getStatusType() && TextUtils.equals(nowStr, lastMCity.getCity().getProvinceAddressName()) ? View.GONE : View.VISIBLE);
            } else {
                tv_provinceName.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Base holder; every subclass looks up its views inside bindingData, on each bind.
     */
    abstract class SelectCityViewHoder extends RecyclerView.ViewHolder {

        protected View itemView;

        public SelectCityViewHoder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        abstract void bindingData(int position, MCity city);
    }


    class SelectCityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on the filter's worker thread; the match is a case-sensitive substring test on
            // the city name.
            String charString = charSequence.toString();
            List<MCity> shown;
            // An empty query brings back the whole list, including the location, title and popular
            // rows that a search drops.
            if (charString.isEmpty()) {
                shown = mFilterCities;
            } else {
                List<MCity> filteredList = new ArrayList<>();
                for (MCity item : mFilterCities) {
                    // 只在普通城市中按名称过滤
                    if (item.getStatusType() == SelectCityType.TYPE_ORDINARY.code && item.getCity().getName().contains(charString)) {
                        filteredList.add(item);
                    }
                }

                // mCities is left alone on the filter's worker thread; publishResults sets it on
                // the UI thread.
                shown = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = shown;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; replacing the list and calling notifyDataSetChanged redraws
            // every row at its new position.
            mCities = (List<MCity>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
