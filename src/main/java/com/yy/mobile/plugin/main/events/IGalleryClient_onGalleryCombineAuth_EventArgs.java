/*
 * Immutable event that carries one boolean, combineAuth. It is assigned in the constructor and
 * read back unchanged through getCombineAuth.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onGalleryCombineAuth}. */
public class IGalleryClient_onGalleryCombineAuth_EventArgs {
    private final boolean combineAuth;

    public IGalleryClient_onGalleryCombineAuth_EventArgs(boolean combineAuth) {
        this.combineAuth = combineAuth;
    }

    public boolean getCombineAuth() {
        return combineAuth;
    }
}
