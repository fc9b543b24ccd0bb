/*
 * Robolectric tests cover the city pickers and how a chosen place reaches the home screen and
 * `AppData`. They drive the three-column province, city and district picker opened from the home
 * header, and a location result that fills the header. They also drive the letter-bar list picker,
 * with its search and its delivery by result and EventBus, and the fragment-based picker with its
 * callback. The helpers `texts` and `collect` gather visible TextView texts depth-first, and
 * `clickText` clicks by label. Assertions therefore compare what the screen shows rather than
 * adapter data. Data comes from the test backend and from a location result set on
 * `LocationClient` before each activity is built.
 */
package com.garsaria.prl_app.view.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.view.MainActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garsaria.lib_common.widget.sideletterList.City;
import com.garsaria.lib_common.widget.sideletterList.CityListAdapter;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.presenter.home.PSelectCityActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zx.lib_location.address.SelectCityFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class SelectCityTest extends AppTest {

    /** Header → province, city, district → stored, shown, and the home list reloads for it. */
    @Test
    public void pickedDistrictIsStoredShownAndReloadsTheHome() throws Exception {
        // The main screen is set up fully, then the test waits until the header exists and the
        // home list shows an item for the default city.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.ib_address) != null
                && texts(main.findViewById(R.id.rv_item_menu)).contains("观前街奶茶店招聘店员两名，做五休二，包午餐。")));
        TextView header = main.findViewById(R.id.ib_address);
        assertEquals("苏州", header.getText().toString());
        header.performClick();
        // The header click starts the picker; building the picker from that same intent carries
        // any extras the home screen sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        SelectPcctvCityActivity picker = Robolectric.buildActivity(SelectPcctvCityActivity.class, started).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.rv_s);
        RecyclerView cities = picker.findViewById(R.id.rv_si);
        RecyclerView districts = picker.findViewById(R.id.rv_q);
        // The district column fills last, so waiting on it means all three columns are loaded; the
        // first province and its first city are selected by default.
        assertTrue(Screens.idleUntil(() -> texts(districts).contains("姑苏区")));
        assertEquals(List.of("江苏省", "浙江省", "上海市"), texts(provinces));
        assertEquals(List.of("苏州市", "南京市"), texts(cities));

        // Clicking the second province reloads both the city column and the district column for
        // that province.
        provinces.getChildAt(1).findViewById(R.id.item_name).performClick();
        assertTrue(Screens.idleUntil(() -> texts(districts).contains("西湖区")));
        assertEquals(List.of("杭州市", "宁波市"), texts(cities));
        Screens.capture(picker, "select_pcctv_city");
        // Picking a district ends the selection and closes the picker.
        districts.getChildAt(1).findViewById(R.id.item_name).performClick();
        assertTrue(picker.isFinishing());

        // The district is shown in the header and stored with its code; the stored province code
        // "3301" equals the first four digits of the district code "330106000000".
        assertEquals("西湖区", header.getText().toString());
        assertEquals("西湖区", AppData.INSTANCE.getAddress());
        assertEquals("330106000000", AppData.INSTANCE.getAddressCode());
        assertEquals("3301", AppData.INSTANCE.getProvinceAddressCode());
        // The home list reloads for the new district: its item appears, and the earlier city's
        // item is gone.
        assertTrue(Screens.idleUntil(() -> texts(main.findViewById(R.id.rv_item_menu)).contains("西湖区单间出租，近浙大。")));
        assertFalse(texts(main.findViewById(R.id.rv_item_menu)).contains("观前街奶茶店招聘店员两名，做五休二，包午餐。"));
        Screens.capture(main, "home_after_city");
    }

    /** A location fix fills the header with the located city (the name only); a chosen city stays. */
    @Test
    public void locationFixFillsTheHeaderOnlyWhenNoCityIsStored() {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        // `setTestFix` hands this GPS-typed result to the location client of the next activity
        // built.
        LocationClient.setTestFix(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> main.findViewById(R.id.ib_address) != null
                && "杭州市".contentEquals(((TextView) main.findViewById(R.id.ib_address)).getText())));
        assertEquals("杭州市", AppData.INSTANCE.getAddress());
        // Only the city name is stored; the address code stays empty.
        assertEquals("", AppData.INSTANCE.getAddressCode());

        // With an address already stored, a new main screen keeps it even though the same location
        // result is still set.
        AppData.INSTANCE.setAddress("西湖区");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> again.findViewById(R.id.ib_address) != null));
        // The extra 500 ms gives a late location callback time to arrive, so the assertion shows
        // it did not overwrite the header.
        Screens.idleUntil(() -> false, 500);
        assertEquals("西湖区", ((TextView) again.findViewById(R.id.ib_address)).getText().toString());
        assertEquals("西湖区", AppData.INSTANCE.getAddress());
    }

    /** The letter-bar picker lists the cities, locates, searches, and returns the choice as result 1 and on EventBus. */
    @Test
    public void letterBarPickerReturnsTheSearchedCity() throws Exception {
        BDLocation fix = new BDLocation();
        fix.setCity("杭州市");
        LocationClient.setTestFix(fix);
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView all = picker.findViewById(R.id.listview_all_city);
        assertTrue(Screens.idleUntil(() -> all.getAdapter() != null && all.getChildCount() > 1));
        // The rows are the current-location row, then each letter heading followed by its cities
        // in letter order.
        assertEquals(List.of("当前定位城市：杭州市", "H", "杭州市", "N", "南京市", "宁波市", "S", "苏州市", "上海城区"),
                texts(all));
        assertEquals(2, ((CityListAdapter) all.getAdapter()).getLetterPosition("N"));
        // `getCity` looks a city up by its short name and returns the cached entry with its id and
        // province name.
        com.zx.lib_location.address.City cached = PSelectCityActivity.getCity("宁波");
        assertEquals("330200000000", cached.getId());
        assertEquals("浙江省", cached.getProvinceAddressName());

        View bar = picker.findViewById(R.id.side_letter_bar);
        // The bar's height is split into 27 equal rows, and 1.5 rows down is the middle of the
        // second row. With a 270 px bar that is y = 15, which the bar maps to "A".
        float aRow = bar.getHeight() * 1.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, aRow, 0));
        assertEquals("A", ((TextView) picker.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // The overlay shows the pressed letter; the UP event ends the touch.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, aRow, 0));

        EditText search = picker.findViewById(R.id.et_search);
        ListView results = picker.findViewById(R.id.listview_search_result);
        search.setText("北京");
        // A query that matches no city shows the empty view.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        search.setText("州");
        assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility());
        // "州" matches two listed cities, Hangzhou and Suzhou, so the result list holds two entries
        // and the empty view is hidden.
        assertEquals(2, results.getAdapter().getCount());
        Screens.idleUntil(() -> true);
        Screens.capture(picker, "select_city_letter_bar");

        // The subscriber is registered only around the click and unregistered in `finally`, so the
        // shared default bus does not keep it. `@Subscribe` defaults to the posting thread, so the
        // City arrives during the click itself.
        CitySubscriber subscriber = new CitySubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            results.performItemClick(null, 0, 0);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertTrue(picker.isFinishing());
        // The choice comes back with result code 1 and the city name under "data"; the posted City
        // carries pcctvId "33".
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("data"));
        assertEquals("33", subscriber.posted.get(0).getPcctvId());
    }

    /** A first-column entry without children empties the other two columns instead of crashing. */
    @Test
    public void pcctvPickerEmptiesTheColumnsForAnEntryWithoutChildren() {
        SelectPcctvCityActivity picker = Robolectric.buildActivity(SelectPcctvCityActivity.class).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.rv_s);
        RecyclerView districts = picker.findViewById(R.id.rv_q);
        assertTrue(Screens.idleUntil(() -> texts(districts).contains("姑苏区")));
        // The columns are replaced with two provinces, the second of which has an empty
        // `childrens` array.
        picker.refreshUi(new Gson().fromJson("[{\"pcctvId\":\"32\",\"dicValue\":\"江苏省\",\"childrens\":[{\"pcctvId\":\"3205\",\"dicValue\":\"苏州市\",\"childrens\":[]}]},"
                + "{\"pcctvId\":\"81\",\"dicValue\":\"香港特别行政区\",\"childrens\":[]}]", new TypeToken<List<ProvincesWithCities>>() {}.getType()));
        Screens.idleUntil(() -> false, 500);
        // Clicking that childless entry must leave the city and district columns empty.
        provinces.getChildAt(1).findViewById(R.id.item_name).performClick();
        Screens.idleUntil(() -> false, 200);
        assertEquals(List.of(), texts(picker.findViewById(R.id.rv_si)));
        assertEquals(List.of(), texts(districts));
    }

    /** A second picker keeps its callback when the first closes; a recreated view lists each row once. */
    @Test
    public void fragmentPickerOutlivesAnEarlierPickerAndARecreatedView() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain activity hosts the picker; `startUI` registers the callback and starts the
        // picker from the host.
        SelectCityNewActivity.startUI(host, city -> { });
        ActivityController<SelectCityNewActivity> first = Robolectric.buildActivity(SelectCityNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(Screens.idleUntil(() -> first.get().getFragmentManager().findFragmentByTag(SelectCityFragment.class.getName()) != null));
        List<com.zx.lib_location.address.City> chosen = new ArrayList<>();
        // A second picker is opened while the first is still alive, and this one collects the
        // chosen cities.
        SelectCityNewActivity.startUI(host, chosen::add);
        SelectCityNewActivity second = Robolectric.buildActivity(SelectCityNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(Screens.idleUntil(() -> second.getFragmentManager().findFragmentByTag(SelectCityFragment.class.getName()) != null));
        // Destroying the first picker must not clear the callback the second registered.
        first.pause().stop().destroy();

        Fragment fragment = second.getFragmentManager().findFragmentByTag(SelectCityFragment.class.getName());
        // The row count is taken before the detach and attach, which recreate the fragment's view;
        // equal counts show the rows were not added twice.
        int rows = ((RecyclerView) second.findViewById(R.id.rv_content)).getAdapter().getItemCount();
        second.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        second.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView list = second.findViewById(R.id.rv_content);
        assertEquals(rows, list.getAdapter().getItemCount());
        // `clickText` returns true only once a matching row exists, so the wait retries until the
        // list has rendered.
        assertTrue(Screens.idleUntil(() -> clickText(list, "杭州市")));
        assertEquals("330100000000", chosen.get(0).getId());
    }

    /** The fragment picker shows location, popular and ordinary cities; a choice goes to the callback. */
    @Test
    public void fragmentPickerReturnsTheChosenCityThroughTheCallback() throws Exception {
        // The stored address appears as the location entry at the top of the picker.
        AppData.INSTANCE.setAddress("苏州市");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<com.zx.lib_location.address.City> chosen = new ArrayList<>();
        SelectCityNewActivity.startUI(host, chosen::add);
        SelectCityNewActivity picker = Robolectric.buildActivity(SelectCityNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(Screens.idleUntil(() -> picker.findViewById(R.id.rv_content) != null
                && ((ViewGroup) picker.findViewById(R.id.rv_content)).getChildCount() > 0));
        RecyclerView list = picker.findViewById(R.id.rv_content);
        List<String> shown = texts(list);
        // The shown texts are the failure message, so a failing run prints what actually rendered.
        assertTrue(shown.toString(), shown.containsAll(List.of("苏州市", "热门", "北京", "上海", "浙江省", "杭州市", "上海城区")));
        Screens.capture(picker, "select_city_new");

        clickText(list, "北京");
        // An area that is not open shows a toast and leaves the picker open.
        assertEquals("此地区暂无开通", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // A supported city closes the picker and passes a City with its id and province to the
        // callback.
        clickText(list, "杭州市");
        assertTrue(picker.isFinishing());
        assertEquals("330100000000", chosen.get(0).getId());
        assertEquals("浙江省", chosen.get(0).getProvinceAddressName());
    }

    /** Receives the City the letter-bar picker posts. */
    public static class CitySubscriber {
        final List<City> posted = new ArrayList<>();

        @Subscribe
        public void onCity(City city) {
            posted.add(city);
        }
    }

    /** Clicks the first view showing the text (or its clickable parent). */
    private static boolean clickText(View root, String text) {
        // The match is on the exact full text. The climb then goes to the nearest ancestor that
        // has a click listener, which assumes such an ancestor exists.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        // The search is depth-first and stops at the first view it clicks.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Buttons and EditTexts are TextViews too, so their texts appear in the list in the same
     * depth-first order.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible is skipped with its whole subtree, so hidden columns compare
        // equal to an empty list.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
