package com.yy.mobile.plugin.main.events;

import com.yy.mobile.plugin.homeapi.action.BookCheckRsp;

/** Result of a booking check started from a host action. */
public class BookRspEventArgs {
    /**
     * The response is kept as given, including null.
     */
    private final BookCheckRsp rsp;

    public BookRspEventArgs(BookCheckRsp rsp) {
        this.rsp = rsp;
    }

    public BookCheckRsp getRsp() {
        return rsp;
    }
}
