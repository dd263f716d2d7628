// Stand-in for the app's SDK: parameters of a picture crop (source path, aspect ratio, max width).
package com.yy.mobile.ui.mobilelive.clipimage;

import java.io.Serializable;

public class ClipParaInfo implements Serializable {
    public String inputPath;
    public int aspectX;
    public int aspectY;
    public int maxWidth;
}
