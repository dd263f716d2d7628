// Stand-in for the host's home-page API: an activity that hands the back key to the listeners pushed on it, last first.
package com.yy.mobile.ui.home;

public interface BackHandledDispatcher {

    void pushBackPressedListener(BackHandledListener listener);

    /** Removes the listener whose hashCode() is the one given. */
    void popBackPressedListener(int listenerHashCode);
}
