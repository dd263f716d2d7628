// Stand-in for the app's SDK: assorted helpers (today check, system settings, full screen, page data encoding, SVGA assets).
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.WindowManager;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.activity.YYActivityManager;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import io.reactivex.Observable;

public class MiscUtils {

    /** Whether the time (ms) falls on today's date. */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /** Opens this app's page in the system settings (for results when requestCode >= 0). */
    public static void jumpToSysSettings(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Whether the activity in front runs full screen (no status bar). */
    public static boolean isFullScreen() {
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Encodes data for the page that asked. The app encrypts it with its own key, which this
     * stand-in does not hold, so the data is only Base64-encoded.
     */
    public static String encodeContent(String data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Parses an SVGA animation from the assets; this build has no SVGA decoder, so it fails. */
    public static Observable<SVGAVideoEntity> parseSvga(Context context, String assetName) {
        return Observable.error(new UnsupportedOperationException("no SVGA decoder for " + assetName));
    }
}
