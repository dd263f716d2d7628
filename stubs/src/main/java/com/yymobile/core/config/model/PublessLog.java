// Stand-in for the app's cores: PublessLog, writes the config center's log to MLog.
package com.yymobile.core.config.model;

import com.example.configcenter.Logger;
import com.yy.mobile.util.log.MLog;

public class PublessLog implements Logger {
    private static final String TAG = "Publess";

    @Override
    public void i(String message) {
        MLog.info(TAG, message);
    }

    @Override
    public void e(Throwable error) {
        MLog.error(TAG, error);
    }
}
