// Stand-in for the app's cores: OfficialLastMsgResp, the latest official activity message and its shortcut entry.
package com.yymobile.core.im;

import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol;

public class OfficialLastMsgResp {
    public int result;
    public YYOfficialActivityProtocol.MsgClient lastMsg;
    public String shortcutText = "";
    public String shortcutLink = "";
    public boolean shortcutOn;
}
