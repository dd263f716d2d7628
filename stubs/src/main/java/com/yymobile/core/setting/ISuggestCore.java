// Stand-in for the app's cores: ISuggestCore, sends the user's feedback (with logs) to the server.
package com.yymobile.core.setting;

import android.content.Context;

public interface ISuggestCore {
    void sendNewLogUploadFeedback(Context context, String startTime, String endTime, String type, String lastErrorMsg, String contact, String content);
}
