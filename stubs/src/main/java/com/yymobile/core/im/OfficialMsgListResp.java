// Stand-in for the app's cores: OfficialMsgListResp, one page of official activity messages from the server.
package com.yymobile.core.im;

import java.util.ArrayList;
import java.util.List;

import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol;

public class OfficialMsgListResp {
    /** Passed back with the next page request. */
    public String appData = "";
    public List<YYOfficialActivityProtocol.MsgClient> msgList = new ArrayList<>();
}
