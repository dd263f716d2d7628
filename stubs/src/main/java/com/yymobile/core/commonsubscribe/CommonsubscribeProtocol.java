// Stand-in for the app's cores: CommonsubscribeProtocol, the item keys of the "followed by both" list.
package com.yymobile.core.commonsubscribe;

import com.yy.mobile.yyprotocol.core.Uint32;

public class CommonsubscribeProtocol {
    public static class PCommonSubscribeRsp {
        public static final Uint32 ITEM_UID = new Uint32(1);
        public static final Uint32 ITEM_AUTH_V = new Uint32(2);
        public static final Uint32 ITEM_ISLIVING = new Uint32(3);
    }
}
