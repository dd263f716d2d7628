// Stand-in for the server protocol: the batch query of which anchors a user follows (books), as plain data classes.
package com.yymobile.core.subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookAnchorBatchProtocol {
    public static class Req {
        public long uid;
        public List<Long> anchorUids;
    }

    public static class Resp {
        /** Anchor uid -> followed by the user. */
        public Map<Long, Boolean> friendList = new HashMap<>();
    }
}
