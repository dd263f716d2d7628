// Stand-in for the app's cores: PublessCore, starts the config center; the stand-in config center needs no set-up.
package com.yymobile.core.config.model;

public class PublessCore {
    public static void init() {
    }
}
