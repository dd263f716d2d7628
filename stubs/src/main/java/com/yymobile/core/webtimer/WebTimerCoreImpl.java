// Stand-in for the app's cores: the web timer core: each timer is a stop-watch started by setTimer; its state is given as JSON text
// ({"id","elapsed" ms,"paused"}); a page's callbacks are dropped when the page goes.
package com.yymobile.core.webtimer;

import android.os.SystemClock;
import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class WebTimerCoreImpl implements IWebTimerCore {
    private static class Timer {
        final String id;
        final List<INewJSCallback> callbacks = new CopyOnWriteArrayList<>();
        long start = SystemClock.elapsedRealtime();
        long pausedAt = -1;

        Timer(String id) {
            this.id = id;
        }

        String toJson() {
            long end = pausedAt >= 0 ? pausedAt : SystemClock.elapsedRealtime();
            JSONObject json = new JSONObject();
            try {
                json.put("id", id);
                json.put("elapsed", end - start);
                json.put("paused", pausedAt >= 0);
            } catch (JSONException ignored) {
            }
            return json.toString();
        }
    }

    private final Map<String, Timer> mTimers = new ConcurrentHashMap<>();

    @Override
    public void setTimer(JSONObject data, INewJSCallback callback) {
        String id = data == null ? "" : data.optString("id");
        Timer timer = mTimers.get(id);
        if (timer == null) {
            timer = new Timer(id);
            mTimers.put(id, timer);
        } else if (timer.pausedAt >= 0) {
            timer.start += SystemClock.elapsedRealtime() - timer.pausedAt;
            timer.pausedAt = -1;
        }
        if (callback != null) {
            timer.callbacks.add(callback);
        }
    }

    @Override
    public String getTimer(String id) {
        Timer timer = mTimers.get(id);
        return timer == null ? "" : timer.toJson();
    }

    @Override
    public String pauseTimer(String id) {
        Timer timer = mTimers.get(id);
        if (timer == null) {
            return "";
        }
        if (timer.pausedAt < 0) {
            timer.pausedAt = SystemClock.elapsedRealtime();
        }
        return timer.toJson();
    }

    @Override
    public String destoryTimer(String id) {
        Timer timer = mTimers.remove(id);
        return timer == null ? "" : timer.toJson();
    }

    @Override
    public void destroyWeb(String id, INewJSCallback callback) {
        Timer timer = mTimers.get(id);
        if (timer != null) {
            timer.callbacks.remove(callback);
        }
    }
}
