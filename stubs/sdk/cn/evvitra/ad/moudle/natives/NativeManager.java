/** Stand-in for the evvitra ad-mediation host's native-ad waterfall: hands one request to its ad sources one after another. */
package cn.evvitra.ad.moudle.natives;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.adapter.base.BaseAdAdapter;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeAdStatusChangeListener;
import show.vion.cn.vlion_ad_inter.vlionnative.NativeListener;

public class NativeManager {
    private final NativeListener listener;
    private final NativeAdStatusChangeListener statusChangeListener;
    private final List<BaseAdAdapter> sources;
    private int next;

    public NativeManager(NativeListener listener, NativeAdStatusChangeListener statusChangeListener, List<BaseAdAdapter> sources) {
        this.listener = listener;
        this.statusChangeListener = statusChangeListener;
        this.sources = new ArrayList<>(sources);
    }

    /** True when no source is left after the one asked last. */
    public boolean isLastRequest() {
        return next >= sources.size();
    }

    /** Asks the next source for a native ad; does nothing when none is left. */
    public void getNativeAdData() {
        if (isLastRequest()) {
            return;
        }
        BaseAdAdapter source = sources.get(next++);
        source.nativeManager = this;
        source.getNative(listener, statusChangeListener);
    }
}
