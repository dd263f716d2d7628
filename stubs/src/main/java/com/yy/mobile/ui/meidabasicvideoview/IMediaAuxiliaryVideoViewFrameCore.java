// Stand-in for the app's SDK: where the live room shows its second (auxiliary) video.
package com.yy.mobile.ui.meidabasicvideoview;

public interface IMediaAuxiliaryVideoViewFrameCore {
    MediaVideoViewSite getAuxiliaryVideoViewFrame();
}
