// Stand-in for the app's cores: ISettingCoreEx, the anchor's settings requests (live permission, channel QR code), answered by the server.
package com.yymobile.core.setting;

import com.yymobile.core.mobilelive.AnchorAuthParam;

public interface ISettingCoreEx {
    void anchorSimpleAuth(AnchorAuthParam param);
    void requestQrCode(long sid);
}
