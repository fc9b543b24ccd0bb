/*
 * Drives the home presenter against a stub view that records what the presenter hands back. Both
 * load calls go through the backend, and their results land in the test's fields only once the
 * looper has run.
 */
package com.garsaria.prl_app.presenter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaria.prl_app.AppTest;
import com.garsaria.prl_app.Screens;
import com.garsaria.prl_app.interfaces.home.IHomeFragment;
import com.garsaria.prl_app.modes.home.BannerAdvertByCity;
import com.garsaria.prl_app.modes.main.HomeModule;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PHomeFragmentTest extends AppTest {

    /**
     * These stay null until the presenter delivers its results; the wait below polls until both
     * are non-null.
     */
    private List<BannerAdvertByCity> banners;
    private List<HomeModule> modules;

    /** The home presenter, from its own start, loads the city's banner adverts and home modules (Suzhou: not
     * Hangzhou's banner, not Nanjing's module). */
    @Test
    public void bannersAndModulesOfTheCity() {
        PHomeFragment presenter = new PHomeFragment();
        presenter.attachView(new IHomeFragment<Object>() {
            // These are the request parameters the presenter asks its view for; Map.of returns an
            // immutable map.
            public Map<String, Object> setDataInfo() {
                return Map.of("cityCode", "320500000000", "resourceCode", 3);
            }

            public void getBannerAdvertByCityCode(List<BannerAdvertByCity> data) {
                banners = data;
            }

            public String getCityCode() {
                return "320500000000";
            }

            public void getHomeModules(List<HomeModule> data) {
                modules = data;
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }

            // Any toast the presenter raises fails the test, so an error path ends in an
            // AssertionError and not in a missing result.
            public void showToastMessage(String message) {
                throw new AssertionError(message);
            }

            public void refreshUi(Object data) {
            }
        });
        presenter.getBannerAdvertByCityCode();
        presenter.getHomeModules();
        assertTrue(Screens.idleUntil(() -> banners != null && modules != null));
        assertEquals(List.of("B01"), banners.stream().map(BannerAdvertByCity::getBannerAdvertId).collect(Collectors.toList()));
        // The modules keep the backend's order, and the third one has an empty label.
        assertEquals(List.of("找工作", "二手车", ""), modules.stream().map(HomeModule::getTextLabel).collect(Collectors.toList()));
    }
}
