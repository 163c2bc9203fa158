/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: reports API events to Huawei's analytics. No analytics service
 * is reachable here, so events go to the log.
 */
package hms.support.api.kit.report;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** Version codes are reported as they are. */
    public static String formatVersion(String version) {
        return version;
    }

    public void report(Context context, String event, Map<String, String> data) {
        Log.d("HMSEventReporter", event + " " + data);
    }
}
