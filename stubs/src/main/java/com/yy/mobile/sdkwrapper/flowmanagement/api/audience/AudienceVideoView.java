// Stand-in for the app's SDK: the view a live video plays in (no live engine: a black view that knows
// whether it was started).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.athena.live.api.videoid.MixVideoId;

public class AudienceVideoView extends FrameLayout {
    private MixVideoId mVideoId;

    public AudienceVideoView(Context context) {
        this(context, null);
    }

    public AudienceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start(MixVideoId videoId) {
        mVideoId = videoId;
    }

    public void stop() {
        mVideoId = null;
    }

    public boolean isPlaying() {
        return mVideoId != null;
    }
}
