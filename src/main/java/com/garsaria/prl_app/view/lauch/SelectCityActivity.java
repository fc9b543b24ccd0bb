/*
 * Lets the user pick a city from a letter-indexed list built from province data, or by typing part
 * of a name. When the view receives the province list, refreshUi flattens it into mAllCities.
 * initData then sorts the list and builds the adapters, and initView wires the list, letter bar
 * and search box. A location request made after that fills the adapter's locate entry. Every pick
 * ends in back, which resolves the city, posts it on the EventBus, returns its name as the
 * activity result and finishes.
 */
package com.garsaria.prl_app.view.lauch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsaria.lib_common.base.BaseActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.lib_common.widget.sideletterList.City;
import com.garsaria.lib_common.widget.sideletterList.CityListAdapter;
import com.garsaria.lib_common.widget.sideletterList.ResultListAdapter;
import com.garsaria.lib_common.widget.sideletterList.SideLetterBar;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.interfaces.home.ISelectCityActivity;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.presenter.home.PSelectCityActivity;
import com.zx.lib_location.Location;
import com.zx.lib_location.LocationBus;
import com.zx.lib_location.interfaces.LocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity implements ISelectCityActivity<List<ProvincesWithCities>>, View.OnClickListener, LocationListener {
    private ListView mListView;
    private SideLetterBar mLetterBar;
    private EditText searchBox;
    private ImageView clearBtn;
    private ImageView backBtn;
    private ViewGroup emptyView;
    private ListView mResultListView;

    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;

    /**
     * Flat list of every loaded city, sorted by first letter before display; search and name
     * lookup both scan it in this order.
     */
    private ArrayList<City> mAllCities = new ArrayList<>();
    private PSelectCityActivity pSelectCityActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_select_city;
    }


    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("选择城市");
        mToolbarHelper.getToolbar().setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Only creates and attaches the presenter and issues the request; no list or view is set
        // up until refreshUi runs with data.
        pSelectCityActivity = new PSelectCityActivity();
        pSelectCityActivity.attachView(this);
        pSelectCityActivity.getBannerAdvertByCityCode();
    }

    private void initData() {

        // Collections.sort is stable, so cities sharing a first letter keep the province order
        // they were added in; entries with letter "#" come first because '#' sorts before 'A'.
        Collections.sort(mAllCities, new CityComparator());
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City city) {
                back(city);
            }

            @Override
            public void onLocateClick() {
                // Passes only a state code and no city; what the code means is decided inside
                // CityListAdapter.
                mCityAdapter.updateLocateState(111, null);
            }
        });
        // Starts with no data; afterTextChanged supplies each match list through changeData.
        mResultAdapter = new ResultListAdapter(this, null);

    }

    private void initView() {
        mListView = findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);

        TextView tvOverlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tvOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                // Jumps the full list to the first row the adapter reports for the touched letter.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });


        searchBox = findViewById(R.id.et_search);
        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty box hides the clear button, empty view and result list, leaving the
                // full list visible again.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<City> result = new ArrayList<>();
                    for (int i = 0; i < mAllCities.size(); ++i) {
                        // Plain substring match with String.indexOf: the keyword "州" matches every
                        // name containing that character anywhere, not only at the start.
                        int index = mAllCities.get(i).getCs_name().indexOf(keyword);
                        if (index != -1) {
                            // Copies just the name and letter into a new City, so its pcctvId
                            // stays unset and back later finds the full entry by name.
                            City city = new City();
                            city.setCs_name(mAllCities.get(i).getCs_name());
                            city.setCs_c(mAllCities.get(i).getCs_c());
                            result.add(city);
                        }
                    }

                    // No match shows the empty view over the result list.
                    if (null == result || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });


        // These lookups run after the watcher is added, but the watcher only fires on later edits,
        // by which time all three views are assigned.
        emptyView = findViewById(R.id.empty_view);
        mResultListView = findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);

        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Result rows carry no pcctvId, so back resolves them against mAllCities.
                back(mResultAdapter.getItem(position));
            }
        });

        clearBtn = findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    private void back(City data) {
        // A city without a pcctvId is replaced by the first loaded city whose name overlaps it;
        // when none does, a toast shows and the screen stays open. Otherwise the full City goes to
        // EventBus subscribers and its name returns to the caller under the "data" extra with
        // result code 1.
        if (TextUtils.isEmpty(data.getPcctvId())) {
            data = getCityPcctvid(data.getCs_name());
        }
        if (data == null) {
            TooltipUtils.showToastL("此地区暂无开通");
            return;
        }
        EventBus.getDefault().post(data);

        Intent intent = new Intent();
        intent.putExtra("data", data.getCs_name());
        setResult(1, intent);
        finish();
    }

    private City getCityPcctvid(String districtName) {
        // Returns the first city in sorted mAllCities order whose name contains districtName or is
        // contained in it, or null. Example: "AB District" matches a stored "AB", and so does a
        // lone "A"; with several overlaps the earliest entry wins.
        for (City city : mAllCities) {
            if (districtName.contains(city.getCs_name()) || city.getCs_name().contains(districtName)) {
                return city;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_clear) {
            // Clearing the text also fires afterTextChanged with an empty string, which hides the
            // same views.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToastMessage(String msg) {
        TooltipUtils.showToastL(msg);
    }

    @Override
    public void refreshUi(List<ProvincesWithCities> mProvincesWithCities) {
        // Flattens provinces into mAllCities; every city of one province carries that province's
        // pcctvId.
        for (int i = 0; i < mProvincesWithCities.size(); i++) {
            int citySize = mProvincesWithCities.get(i).getChildrens().size();
            for (int i1 = 0; i1 < citySize; i1++) {
                // The second argument is the first pinyin letter of the name, which CityComparator
                // sorts on and the letter bar jumps to.
                City city = new City(mProvincesWithCities.get(i).getChildrens().get(i1).getDicValue(), pinyinLetter(mProvincesWithCities.get(i).getChildrens().get(i1).getDicValue()), mProvincesWithCities.get(i).getChildrens().get(i1).getDicCode(), mProvincesWithCities.get(i).getPcctvId());
                mAllCities.add(city);
            }
        }
        // initData must come before initView, since initView hands mCityAdapter to the list view
        // and the letter bar reads positions from it.
        initData();
        initView();
        // Requested only once the adapter exists, because getLocation writes the result into its
        // locate entry.
        LocationBus.getLocationBus(this).setLocationListener(this).setGetOne(true).build();

    }

    @Override
    public void getLocation(Location location) {
        //获取成功
        if (location.getCity() == null) {
            // When the location carries no city name, a fixed fallback city name is shown instead.
            mCityAdapter.updateLocateState(888, "苏州");
        } else {
            mCityAdapter.updateLocateState(888, location.getCity());
        }
    }

    /**
     * The first pinyin letter of a Chinese name; "#" for a name that does not start with a Chinese
     * character.
     */
    private static String pinyinLetter(String name) {
        // pinyin4j returns null for a character with no Hanyu reading, and otherwise its readings
        // with tone digits such as "bei3"; only the first reading's first letter is kept, so a
        // character with several readings gets the first one.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        return pinyin == null ? "#" : pinyin[0].substring(0, 1).toUpperCase();
    }

    private void releaseCoal() {
    }

    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Compares only the first letter, e.g. "B" against "S", so all cities under one letter
            // compare equal and rely on the stable sort for their order.
            String a = lhs.getCs_c().substring(0, 1);
            String b = rhs.getCs_c().substring(0, 1);
            return a.compareTo(b);
        }

    }
}
