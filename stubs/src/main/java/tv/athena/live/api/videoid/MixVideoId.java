// Stand-in for the Athena live SDK: names the mixed video stream of the current channel.
package tv.athena.live.api.videoid;

public class MixVideoId {
    public MixVideoId() {
    }
}
