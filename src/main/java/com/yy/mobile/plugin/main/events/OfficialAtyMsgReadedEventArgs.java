package com.yy.mobile.plugin.main.events;

/** Posted when the official activity messages have been read. */
public class OfficialAtyMsgReadedEventArgs {
}
