/** Stand-in for the evvitra ad-mediation host's tracking reporter: keeps and logs each tracking URL it is given; nothing is sent anywhere. */
package cn.evvitra.ad.adapter.base;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.moudle.natives.TouchRecorder;
import cn.evvitra.ad.utils.LogUtil;

public class TrackingReporter {
    private static final List<String> REPORTS = new ArrayList<>();

    /** Records every URL of the list, with the touch positions of the recorder when there is one. */
    public static void report(TouchRecorder recorder, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            String entry = recorder == null ? url : url + " " + recorder;
            synchronized (REPORTS) {
                REPORTS.add(entry);
            }
            LogUtil.log("TrackingReporter", entry);
        }
    }

    /** The tracking entries recorded so far, oldest first. */
    public static List<String> getReports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
