// Stand-in for the protocol SDK's data center: the signed-in user's uid (no sign-in here, so 0).
package com.yyproto.db;

public class DCImpl {
    public static long getUserId() {
        return 0L;
    }
}
