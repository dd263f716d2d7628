package com.yy.mobile.plugin.main.events;

/** Posted when the game-system share component closes. */
public class IGameSystemShareResult_EventArgs {
}
