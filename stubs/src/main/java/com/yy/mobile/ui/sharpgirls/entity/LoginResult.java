// Stand-in for the app's SDK: login outcome sent to a web page (1 succeeded, 2 failed, 3 cancelled).
package com.yy.mobile.ui.sharpgirls.entity;

public class LoginResult {
    public int result;
}
