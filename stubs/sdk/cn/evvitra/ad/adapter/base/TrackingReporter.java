/** Stand-in for the evvitra ad-mediation host's tracking reporter: logs each tracking URL it is given; nothing is sent anywhere. */
package cn.evvitra.ad.adapter.base;

import java.util.List;

import cn.evvitra.ad.moudle.natives.TouchRecorder;
import cn.evvitra.ad.utils.LogUtil;

public class TrackingReporter {

    /** Logs every URL of the list, with the touch positions of the recorder when there is one. */
    public static void report(TouchRecorder recorder, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            LogUtil.log("TrackingReporter", recorder == null ? url : url + " " + recorder);
        }
    }
}
