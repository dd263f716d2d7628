// Stand-in for the host's home-page API: a fragment that wants the back key before its activity does.
package com.yy.mobile.ui.home;

public interface BackHandledListener {

    void onBackPressed();
}
