/** Stand-in for the evvitra ad-mediation host's splash waterfall: hands the splash request to its ad sources one after another and leaves the splash page for the request's target page when the splash ends. */
package cn.evvitra.ad.moudle.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import show.vion.cn.vlion_ad_inter.splash.SplashViewListener;

public class SplashManager {
    private static SplashManager instance;

    private final List<BaseAdAdapter> sources = new ArrayList<>();
    private int next;
    private ViewGroup container;
    private TextView skipView;
    private Class<?> target;
    private boolean effect;
    private SplashViewListener listener;

    public static synchronized SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    /** Starts a splash request: the sources are asked in order, the first one at once. */
    public void loadSplash(ViewGroup container, TextView skipView, Class<?> target, boolean effect,
                           SplashViewListener listener, List<BaseAdAdapter> sources) {
        this.container = container;
        this.skipView = skipView;
        this.target = target;
        this.effect = effect;
        this.listener = listener;
        this.sources.clear();
        this.sources.addAll(sources);
        this.next = 0;
        getSplashAdData();
    }

    /** True when no source is left after the one asked last. */
    public boolean isLastRequest() {
        return next >= sources.size();
    }

    /** Asks the next source for the splash; does nothing when none is left. */
    public void getSplashAdData() {
        if (isLastRequest()) {
            return;
        }
        BaseAdAdapter source = sources.get(next++);
        source.splashViewListener = listener;
        source.splashListener = listener;
        source.getSplash(container, skipView, target, effect, listener);
    }

    /** Opens the request's target page and closes the splash page, once per request. */
    public void finishSplash(Activity activity) {
        if (target == null || activity == null) {
            return;
        }
        Class<?> page = target;
        target = null;
        activity.startActivity(new Intent(activity, page));
        activity.finish();
    }
}
