// Stand-in for the app's SDK: the host's QR code service.
package com.yy.mobile.main.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public interface IZxingCore {
    Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap logo);

    Bitmap createImage(String content, int width, int height, Bitmap logo);

    Intent getCaptureActivityIntent(Context context);

    String getZxingResultString();
}
