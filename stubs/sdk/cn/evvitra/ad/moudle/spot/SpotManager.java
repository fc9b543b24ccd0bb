/** Stand-in for the evvitra ad-mediation host's interstitial ("spot") waterfall: hands one request to its ad sources one after another. */
package cn.evvitra.ad.moudle.spot;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import show.vion.cn.vlion_ad_inter.spot.SpotViewListener;

public class SpotManager {
    private final SpotViewListener listener;
    private final List<BaseAdAdapter> sources;
    private int next;

    public SpotManager(SpotViewListener listener, List<BaseAdAdapter> sources) {
        this.listener = listener;
        this.sources = new ArrayList<>(sources);
    }

    /** True when no source is left after the one asked last. */
    public boolean isLastRequest() {
        return next >= sources.size();
    }

    /** Asks the next source for the interstitial; does nothing when none is left. */
    public void getSpotAdData() {
        if (isLastRequest()) {
            return;
        }
        BaseAdAdapter source = sources.get(next++);
        source.spotManager = this;
        source.getSpot(listener);
    }
}
