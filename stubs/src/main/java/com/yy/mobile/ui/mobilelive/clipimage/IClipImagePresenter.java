// Stand-in for the app's SDK: presenter of the picture crop screen.
package com.yy.mobile.ui.mobilelive.clipimage;

import android.graphics.Bitmap;

public interface IClipImagePresenter {
    void setClipImageView(ClipImageView clipImageView);

    void initClipParaInfo(ClipParaInfo clipParaInfo);

    void setClipImageViewBitmapPath(String path);

    Bitmap getClipBitmap();
}
