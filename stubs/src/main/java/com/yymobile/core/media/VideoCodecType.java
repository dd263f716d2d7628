// Stand-in for the app's cores: VideoCodecType, the video encoder a mobile live uses.
package com.yymobile.core.media;

public enum VideoCodecType {
    HARD_CODEC_H264, HARD_CODEC_H265, SOFT_CODEC_X264, SOFT_CODEC_X265
}
