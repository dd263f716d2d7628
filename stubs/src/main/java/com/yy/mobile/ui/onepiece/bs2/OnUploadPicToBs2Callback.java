// Stand-in for the app's SDK: told the addresses of the uploaded pictures (empty when an upload failed).
package com.yy.mobile.ui.onepiece.bs2;

import java.util.List;

public interface OnUploadPicToBs2Callback {
    void onUploadEnd(List<String> picUrls);
}
