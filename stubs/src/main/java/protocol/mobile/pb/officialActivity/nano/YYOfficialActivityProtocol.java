// Stand-in for the server protocol's official-activity messages: plain data classes with the fields the plug-in uses.
package protocol.mobile.pb.officialActivity.nano;

public final class YYOfficialActivityProtocol {
    private YYOfficialActivityProtocol() {
    }

    public static final class MsgClient {
        public long id;
        public int type;
        public String content = "";
        public long beginTime;
        public long endTime;
        public String publishTime = "";
        public String customMsgId = "";
    }
}
