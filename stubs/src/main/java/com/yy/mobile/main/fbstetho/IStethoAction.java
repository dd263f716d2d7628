// Stand-in for the app's SDK: debug inspection (Stetho) set up by the host in debug builds.
package com.yy.mobile.main.fbstetho;

public interface IStethoAction {
    void initStetho();
}
