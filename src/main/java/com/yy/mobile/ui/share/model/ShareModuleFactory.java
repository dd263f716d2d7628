/*
 * Static-only holder, with a private constructor, for getting a ShareModule from a business key, a
 * type and a data string.
 */
package com.yy.mobile.ui.share.model;

public class ShareModuleFactory {

    private ShareModuleFactory() {
    }

    public static ShareModule getShareModule(String biz, int type, final String data) {
        return null;
    }
}
