// Stand-in for the app's cores: ILiveCoreProtocol, messages of the live home page protocol (reservations, seen lives).
package com.yymobile.core.live.livecore;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ILiveCoreProtocol {
    public static final Uint32 MAX_TYPE = new Uint32(3107);

    /** Reports the lives the user has seen on a page. */
    public static class SendEverSeenLiveUidsReq implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(1);
        public String imei = "";
        public String biz = "";
        public List<Uint64> uids = new ArrayList<>();
        public Map<String, String> extendInfo = new HashMap<>();

        @Override
        public Uint32 getMaxType() {
            return MAX_TYPE;
        }

        @Override
        public Uint32 getMinType() {
            return MIN_TYPE;
        }

        @Override
        public void toString(ByteString bs) {
        }

        @Override
        public void unString(ByteString bs) {
        }
    }

    public static class UpdatePredictionStateReq {
        /** Book a programme. */
        public static final Uint32 KEY_ACT_ORDER = new Uint32(1);
        /** Cancel the booking. */
        public static final Uint32 KEY_ACT_DISORDER = new Uint32(2);
    }

    public static class UpdatePredictionStateRsp {
        /** 0 on success. */
        public Uint32 result = new Uint32(0);
    }

    public static class PredictionStateRsp {
        /** Booking state (1 booked) by programme id. */
        public Map<Uint32, Uint32> statusMap = new HashMap<>();
    }
}
