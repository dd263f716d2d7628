// Stand-in for the Satellite page-tracking SDK (an analytics service): events are only logged.
package satellite.yy.com;

import android.util.Log;

import java.util.Map;

import satellite.yy.com.data.TrackEvent;

public final class Satellite {
    public static final Satellite INSTANCE = new Satellite();

    private Satellite() {
    }

    public void trackEvent(TrackEvent event, Map<?, ?> extra) {
        Log.d("Satellite", (event.isEnter ? "enter " : "leave ") + event.page.getClass().getSimpleName() + " " + extra);
    }
}
