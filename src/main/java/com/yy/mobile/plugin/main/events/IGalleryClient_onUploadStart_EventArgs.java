package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onUploadStart}. */
public class IGalleryClient_onUploadStart_EventArgs {
}
