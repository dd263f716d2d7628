// Stand-in for the Athena live SDK: a live channel (top and sub channel ids).
package tv.athena.live.streambase.model;

public class Channel {
    public final String topStr;
    public final String subStr;

    public Channel(String topStr, String subStr) {
        this.topStr = topStr;
        this.subStr = subStr;
    }

    @Override
    public String toString() {
        return "Channel{" + topStr + "/" + subStr + "}";
    }
}
