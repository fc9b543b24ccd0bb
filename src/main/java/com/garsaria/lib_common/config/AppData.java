package com.garsaria.lib_common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsaria.lib_common.base.BaseApplication;

/**
 * The app's stored values, kept in SharedPreferences so they outlive the process. The user's
 * session (token, login name, client version, invite code, auth status) is in its own file, which
 * clearAllData empties; settings and caches (guide and privacy flags, the chosen city, cached
 * dictionaries and regions, menu data, update type) are kept. String getters return "" when unset.
 */
public enum AppData {
    /**
     * An enum with one constant is the single shared instance.
     */
    INSTANCE;

    /**
     * Only USER_FILE is emptied by clearAllData. Renaming either file name leaves every stored
     * value behind in the old file.
     */
    private static final String USER_FILE = "prl_user_data";
    private static final String APP_FILE = "prl_app_data";

    /**
     * These strings are the names stored on the device. Changing one loses the value already saved
     * under it.
     */
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_CLIENT_VERSION = "client_version";
    private static final String KEY_WX_YQN_DATA = "wx_yqn_data";
    private static final String KEY_AUTH_CONTROLLER = "auth_controller";

    private static final String KEY_USER_GUIDE_PASSED = "user_guide_passed";
    private static final String KEY_PRIVACY_POLICY_STATE = "privacy_policy_state";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_ADDRESS_CODE = "address_code";
    private static final String KEY_PROVINCE_ADDRESS_CODE = "province_address_code";
    private static final String KEY_PROVINCES_WITH_CITIES = "provinces_with_cities";
    private static final String KEY_COMMON_DATAINFO = "common_datainfo";
    private static final String KEY_RELEASE_TYPE = "release_type";
    private static final String KEY_DECLARE_CONTENT = "declare_content";
    private static final String KEY_UPDATE = "update";

    private SharedPreferences user() {
        // BaseApplication.onCreate must have run, or getInstance() is null here. Android keeps one
        // SharedPreferences object per file name, so this lookup on each call is cheap.
        return BaseApplication.getInstance().getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences app() {
        return BaseApplication.getInstance().getSharedPreferences(APP_FILE, Context.MODE_PRIVATE);
    }

    private static String get(SharedPreferences prefs, String key) {
        // An unset key reads as "", never null. Callers test for empty.
        return prefs.getString(key, "");
    }

    private static void put(SharedPreferences prefs, String key, String value) {
        // apply() writes to disk in the background; reads in this process see the value at once.
        // Storing null removes the key, so it then reads as "".
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Forgets the user's session (logout); settings and caches stay.
     */
    public void clearAllData() {
        // Settings and caches in APP_FILE are not touched.
        user().edit().clear().apply();
    }

    public String getLoginToken() {
        return get(user(), KEY_LOGIN_TOKEN);
    }

    public void setLoginToken(String token) {
        put(user(), KEY_LOGIN_TOKEN, token);
    }

    public void setLoginName(String loginName) {
        put(user(), KEY_LOGIN_NAME, loginName);
    }

    public void setClientVersion(String clientVersion) {
        put(user(), KEY_CLIENT_VERSION, clientVersion);
    }

    /**
     * The invite code typed before WeChat sign-in; read when the sign-in reply comes back.
     */
    public String getWXYQNData() {
        return get(user(), KEY_WX_YQN_DATA);
    }

    public void setWXYQNData(String inviteCode) {
        put(user(), KEY_WX_YQN_DATA, inviteCode);
    }

    public void setAuthController(String status) {
        put(user(), KEY_AUTH_CONTROLLER, status);
    }

    public boolean getUserGuidePassed() {
        // Defaults to false, so a fresh install shows the guide.
        return app().getBoolean(KEY_USER_GUIDE_PASSED, false);
    }

    /**
     * One-way: no setter turns the flag back off, and clearAllData does not touch APP_FILE.
     */
    public void setUserGuidePassed() {
        app().edit().putBoolean(KEY_USER_GUIDE_PASSED, true).apply();
    }

    public boolean getPrivacyPolicyState() {
        // False until the user agrees. Storing false later withdraws the agreement.
        return app().getBoolean(KEY_PRIVACY_POLICY_STATE, false);
    }

    public void setPrivacyPolicyState(boolean agreed) {
        app().edit().putBoolean(KEY_PRIVACY_POLICY_STATE, agreed).apply();
    }

    /**
     * The chosen city's name.
     */
    public String getAddress() {
        return get(app(), KEY_ADDRESS);
    }

    public void setAddress(String address) {
        put(app(), KEY_ADDRESS, address);
    }

    /**
     * The chosen city's code.
     */
    public String getAddressCode() {
        return get(app(), KEY_ADDRESS_CODE);
    }

    public void setAddressCode(String addressCode) {
        put(app(), KEY_ADDRESS_CODE, addressCode);
    }

    /**
     * The code of the chosen city's province.
     */
    public String getProvinceAddressCode() {
        return get(app(), KEY_PROVINCE_ADDRESS_CODE);
    }

    public void setProvinceAddressCode(String provinceAddressCode) {
        put(app(), KEY_PROVINCE_ADDRESS_CODE, provinceAddressCode);
    }

    /**
     * The cached province/city response, as JSON.
     */
    public String getProvincesWithCities() {
        return get(app(), KEY_PROVINCES_WITH_CITIES);
    }

    public void setProvincesWithCities(String json) {
        put(app(), KEY_PROVINCES_WITH_CITIES, json);
    }

    /**
     * The cached dictionaries, as JSON.
     */
    public String getCommonDatainfo() {
        return get(app(), KEY_COMMON_DATAINFO);
    }

    public void setCommonDatainfo(String json) {
        put(app(), KEY_COMMON_DATAINFO, json);
    }

    /**
     * The publish types of the bottom menu, comma separated.
     */
    public String getReleaseType() {
        return get(app(), KEY_RELEASE_TYPE);
    }

    public void setReleaseType(String releaseType) {
        put(app(), KEY_RELEASE_TYPE, releaseType);
    }

    public String getDeclareContent() {
        return get(app(), KEY_DECLARE_CONTENT);
    }

    public void setDeclareContent(String declareContent) {
        put(app(), KEY_DECLARE_CONTENT, declareContent);
    }

    /**
     * The update type code of the last version check, as a string.
     */
    public String getUpdate() {
        return get(app(), KEY_UPDATE);
    }

    public void setUpdate(String update) {
        put(app(), KEY_UPDATE, update);
    }
}
