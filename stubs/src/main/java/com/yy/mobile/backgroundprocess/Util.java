// Stand-in for the app's SDK: helpers of the background process (statistics go through MLog here).
package com.yy.mobile.backgroundprocess;

import com.yy.mobile.util.log.MLog;

public class Util {
    public static class HiidoStatisticHelper {
        /** Hint for the statistics test host field; the host itself is set on the settings screen. */
        public static final String STATISTIC_HIIDO_TEST_SERVER = "statistics test host";
    }
}
