/*
 * Describes what gets shared: title, text, links, image path, share-source number, whether text is
 * shown, and a notification icon.
 */
package com.yy.mobile.ui.share.model;

public interface ShareContext {
    String title();

    String text();

    String titleUrl();

    String url();

    String imagePath();

    int appShareFrom();

    boolean showText();

    int notificationIconResId();
}
