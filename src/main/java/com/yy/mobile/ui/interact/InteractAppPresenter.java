package com.yy.mobile.ui.interact;

/**
 * What the interact apps page asks of its presenter.
 */
public interface InteractAppPresenter {
    /** Opens the voice room an app entry points to. */
    void checkVoiceRoomPlugin(String actionUrl);

    /** Drops the work still pending when the page goes away. */
    void onDisponse();
}
