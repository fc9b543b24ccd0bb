package com.garsaria.prl_app.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_http.config.GlobalConfig;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityCommonWebviewBinding;

/**
 * Common web screen: shows one page in a CommonKCWebViewFragment under the toolbar, whose title
 * follows the page. Back steps back through the page history, then closes the screen.
 */
public class CommonWebViewActivity extends DataBindActivity<ActivityCommonWebviewBinding> {

    /**
     * Pages of the app's own server (the agreements), under the configured server address.
     */
    public static class Constants {
        //用户服务协议（注册服务协议、隐私协议）
        public static final String HOME_USERGREEMENT_URL = serverUrl("h5/user-agreement.html");
        //用户发布协议
        public static final String HOME_AGREEMENT_URL = serverUrl("h5/publish-agreement.html");
        //注册服务协议
        public static final String HOME_LRHAGREEMENT_URL = serverUrl("h5/register-agreement.html");

        /**
         * Joins with exactly one slash: a base of "srv/" or "srv" with "h5/x.html" gives
         * "srv/h5/x.html". The constants are built when the class is first used, so SERVER_URL
         * must be set by then.
         */
        private static String serverUrl(String path) {
            String base = GlobalConfig.SERVER_URL;
            return base.endsWith("/") ? base + path : base + "/" + path;
        }
    }

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Set by the caller right after startUI: the screen then closes on back at once, returning to
     * the app screen it was opened from, instead of stepping back through the page history. The
     * screen takes the value when it is created and resets it.
     */
    private static boolean gobackTohome;

    /**
     * This screen's own copy of the static flag, so later openings do not change it.
     */
    private boolean goBackToHome;
    private ToolbarHelper mToolbarHelper;
    /**
     * Null until initView has run.
     */
    private CommonKCWebViewFragment mFragment;

    /**
     * @param data {title, url}; an empty title is replaced by the page's own title once loaded
     */
    public static void startUI(Activity activity, String[] data) {
        // data must hold at least two entries: title, then url.
        startUI(activity, data[0], data[1]);
    }

    public static void startUI(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, CommonWebViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url));
    }

    public static void setGobackTohome(boolean gobackTohome) {
        CommonWebViewActivity.gobackTohome = gobackTohome;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title shows as blank until the page supplies its own.
        toolbarHelper.setTitle(title == null ? "" : title);
        // The toolbar arrow follows the same rule as the back key.
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Taken and cleared at once, so the flag applies only to the screen opened right after it
        // was set.
        goBackToHome = gobackTohome;
        gobackTohome = false;
        // The toolbar helper is handed over so the fragment can set the title from the page.
        mFragment = CommonKCWebViewFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), mToolbarHelper);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_webview_contents, mFragment, CommonKCWebViewFragment.class.getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Also closes when the fragment does not exist yet, so back always does something.
        if (goBackToHome || mFragment == null) {
            finish();
        } else {
            // The fragment steps back through the page history and closes the screen once there is
            // none left.
            mFragment.onBackPresseds();
        }
    }

    /**
     * Pictures taken or picked for the page (camera 1001, gallery 1002, picture selector 188)
     * come back to this activity; they are handed on to the page's fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
