// Stand-in for the app's SDK: adds or removes a reminder in the device calendar, after asking for the permission.
package com.yy.mobile.calender;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.TimeZone;

public class CalenderUtils {
    private static final String TAG = "CalenderUtils";
    private static final long DURATION_MS = 60 * 60 * 1000L;

    public interface CalenderPermissionCallBack {
        void allowCalenderPermission(boolean isAllow);
    }

    private static void withPermission(Context context, final Runnable work, final CalenderPermissionCallBack callBack) {
        if (context == null) {
            if (callBack != null) {
                callBack.allowCalenderPermission(false);
            }
            return;
        }
        AndPermission.with(context).runtime()
                .permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        work.run();
                        if (callBack != null) {
                            callBack.allowCalenderPermission(true);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (callBack != null) {
                            callBack.allowCalenderPermission(false);
                        }
                    }
                })
                .start();
    }

    /** Adds an event (one hour from startTime, in seconds or milliseconds) to the first calendar. */
    public static void addCalendarEvent(final Context context, final String title, final String description,
                                        final long startTime, CalenderPermissionCallBack callBack) {
        withPermission(context, new Runnable() {
            @Override
            public void run() {
                long calendarId = firstCalendarId(context.getContentResolver());
                if (calendarId < 0) {
                    MLog.warn(TAG, "no calendar to add %s to", title);
                    return;
                }
                long start = startTime < 100000000000L ? startTime * 1000 : startTime;
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                values.put(CalendarContract.Events.TITLE, title);
                values.put(CalendarContract.Events.DESCRIPTION, description);
                values.put(CalendarContract.Events.DTSTART, start);
                values.put(CalendarContract.Events.DTEND, start + DURATION_MS);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            }
        }, callBack);
    }

    /** Removes the events with that title. */
    public static void deleteCalendarEvent(final Context context, final String title, CalenderPermissionCallBack callBack) {
        withPermission(context, new Runnable() {
            @Override
            public void run() {
                context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                        CalendarContract.Events.TITLE + "=?", new String[]{title == null ? "" : title});
            }
        }, callBack);
    }

    private static long firstCalendarId(ContentResolver resolver) {
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getLong(0) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
