/*
 * Builds the city picker screen. onViewCreated finds the views, fills one flat list from the host
 * listener, and then hands that list to the adapter and the spacing decoration. Both read the list
 * as it stands at that point. The list starts with the location row, then a popular title and
 * popular cities if there are any, then every ordinary city. Typing in the search box restarts a
 * one-second delay before filtering, and tapping a row reports its City back to the listener.
 */
package com.zx.lib_location.address;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zx.lib_location.R;

import java.util.ArrayList;

public class SelectCityFragment extends Fragment implements TextWatcher{
    private RecyclerView mListView;
    private SelectCityAdapter adapter;
    private EditText mInput;
    /**
     * Static so newInstance can pass a listener without a Bundle; the listener does not survive
     * fragment recreation and is cleared in onDestroy of the fragment it was passed for.
     */
    private static ISelectCityListener iSelectCityListeners;
    /**
     * Field initializers run inside the constructor, which newInstance calls just after setting
     * the static field, so this holds that fragment's own listener for onDestroy to compare
     * against.
     */
    private final ISelectCityListener ownListener = iSelectCityListeners;
    private ArrayList<MCity> mCitys = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Reads the input when it runs, not when it is posted, so the filter gets the text as it
     * stands after the delay.
     */
    private Runnable delayRun = () -> adapter.getFilter().filter(mInput.getText().toString());
    private ImageView iv_search_clear;

    public static SelectCityFragment newInstance(ISelectCityListener listener) {
        iSelectCityListeners = listener;
        SelectCityFragment fragment = new SelectCityFragment();
        Bundle mBundle = new Bundle();
        // The Bundle is empty; the listener travels only through the static field.
        fragment.setArguments(mBundle);
       return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_city,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        initData();
        initBindingAdapter();
    }

    private void initBindingAdapter() {
        adapter = new SelectCityAdapter(getActivity(), mCitys);
        mListView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mListView.setAdapter(adapter);
        adapter.setItemOnClickListener(v -> {
            // The tag is the position the holder set in the adapter's shown list, so getIten
            // resolves it even while a search is active.
            iSelectCityListeners.getSelectCityCallback(adapter.getIten((Integer) v.getTag()).getCity());
            onBackPressed();
        });
        // The decoration computes popular-row positions once from this list, so it must be built
        // after initData.
        mListView.addItemDecoration(new SpacesItemDecoration(mCitys));
    }

    private void initData() {
        mCitys.clear();
        int hotSize;
        int citySize;
        // 定位
        MCity locationCity = getMCity(SelectCityType.TYPE_LOCATION.code, "定位");
        // With no listener or an empty location the name stays empty, which the adapter shows as a
        // failed location.
        locationCity.setCity(new City("", iSelectCityListeners == null || TextUtils.isEmpty(iSelectCityListeners.getLocation()) ? "" : iSelectCityListeners.getLocation(), "", ""));
        mCitys.add(locationCity);

        // 热门
        if (iSelectCityListeners == null) {
            // Without a listener only the location row is added.
            return;
        }
        // The size comes from one setPopularData call and each item from a later one, so every
        // call must return the same list.
        hotSize = iSelectCityListeners.setPopularData() == null ? 0 : iSelectCityListeners.setPopularData().size();
        if (hotSize > 0) {
            // The title row is added only when there is at least one popular city.
            mCitys.add(getMCity(SelectCityType.TYPE_POPULAR_MODE.code, "热门"));
        }
        for (int i = 0; i < hotSize; i++) {
            MCity mCity = new MCity();
            mCity.setStatusType(SelectCityType.TYPE_POPULAR.code);
            mCity.setCity(iSelectCityListeners.setPopularData().get(i));
            mCitys.add(mCity);
        }

        // 普通
        citySize = iSelectCityListeners.getData() == null ? 0 : iSelectCityListeners.getData().size();
        // As with popular cities, the size comes from one getData call and each item from another.
        for (int i = 0; i < citySize; i++) {
            MCity mCity = new MCity();
            mCity.setStatusType(SelectCityType.TYPE_ORDINARY.code);
            mCity.setCity(iSelectCityListeners.getData().get(i));
            mCitys.add(mCity);
        }
    }

    private void initUI(View mView) {
        mListView = mView.findViewById(R.id.rv_content);
        mInput = mView.findViewById(R.id.et_search);
        iv_search_clear = mView.findViewById(R.id.iv_search_clear);
        // Clearing the text triggers afterTextChanged, which hides this button and schedules a
        // filter with the empty query, restoring the full list.
        iv_search_clear.setOnClickListener(v -> mInput.setText(""));
        mInput.addTextChangedListener(this);
    }

    /**
     * Builds a row that carries only a type and a label, used for the location and title rows.
     */
    private MCity getMCity(int type, String str) {
        MCity mCity = new MCity();
        mCity.setStatusType(type);
        mCity.setName(str);
        return mCity;
    }

    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips clearing when a newer fragment has already stored its own listener.
        if (iSelectCityListeners == ownListener) {
            iSelectCityListeners = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button shows only while there is text.
        iv_search_clear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        if (delayRun != null) {
            // Removing the pending run first means only the last edit within one second reaches
            // the filter. For example, typing three letters 300 ms apart filters once, one second
            // after the third.
            mHandler.removeCallbacks(delayRun);
        }
        mHandler.postDelayed(delayRun, 1000);
    }
}
