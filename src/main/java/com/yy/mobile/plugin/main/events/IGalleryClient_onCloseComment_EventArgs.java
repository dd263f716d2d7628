package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onCloseComment}. */
public class IGalleryClient_onCloseComment_EventArgs {
}
