package com.yy.mobile.ui.onepiece;

import java.util.Map;

/**
 * The key/value data that one-piece pages keep in the client between pages (set and read through
 * the data module). Null until the first value is set.
 */
public class OnePieceCache {

    /**
     * Static, so it is shared by all pages for the life of the process.
     */
    public static Map<String, String> mOnePieceCache;
}
