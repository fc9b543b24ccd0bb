/** Stand-in for the evvitra ad-mediation host's banner waterfall: hands one banner request to its ad sources one after another. */
package cn.evvitra.ad.moudle.banner;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import show.vion.cn.vlion_ad_inter.banner.BannerViewListener;

public class BannerManager {
    private final ViewGroup container;
    private final BannerViewListener listener;
    private final List<BaseAdAdapter> sources;
    private int next;

    public BannerManager(ViewGroup container, BannerViewListener listener, List<BaseAdAdapter> sources) {
        this.container = container;
        this.listener = listener;
        this.sources = new ArrayList<>(sources);
    }

    /** True when no source is left after the one asked last. */
    public boolean isLastRequest() {
        return next >= sources.size();
    }

    /** Asks the next source for the banner; does nothing when none is left. */
    public void getBannerAdData() {
        if (isLastRequest()) {
            return;
        }
        BaseAdAdapter source = sources.get(next++);
        source.bannerManager = this;
        source.listener = this;
        source.getBannerView(container, listener);
    }
}
