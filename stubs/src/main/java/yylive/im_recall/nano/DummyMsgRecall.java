// Stand-in for the server protocol's IM recall messages: plain data classes with the fields the plug-in uses.
package yylive.im_recall.nano;

public final class DummyMsgRecall {
    private DummyMsgRecall() {
    }

    public static final class WakeUpReq {
    }

    public static final class WakeUpRsp {
    }
}
