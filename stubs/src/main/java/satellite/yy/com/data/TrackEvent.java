// Stand-in for the Satellite page-tracking SDK: one page enter/leave event.
package satellite.yy.com.data;

public class TrackEvent {
    public final Object page;
    public final boolean isEnter;
    public final long time = System.currentTimeMillis();

    public TrackEvent(Object page, boolean isEnter) {
        this.page = page;
        this.isEnter = isEnter;
    }
}
