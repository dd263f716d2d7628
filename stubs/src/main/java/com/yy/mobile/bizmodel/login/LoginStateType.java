// Stand-in for the app's SDK: the sign-in state.
package com.yy.mobile.bizmodel.login;

public enum LoginStateType {
    NotLogin, Logining, Logined, Failed, Disconnect
}
