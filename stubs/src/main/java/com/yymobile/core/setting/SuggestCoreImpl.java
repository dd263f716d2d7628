// Stand-in for the app's cores: the feedback core without a server: feedback is logged, not sent.
package com.yymobile.core.setting;

import android.content.Context;
import com.yy.mobile.util.log.MLog;

public class SuggestCoreImpl implements ISuggestCore {
    @Override
    public void sendNewLogUploadFeedback(Context context, String startTime, String endTime, String type, String lastErrorMsg, String contact, String content) {
        MLog.info("SuggestCoreImpl", "feedback not sent (no server): %s", content);
    }
}
