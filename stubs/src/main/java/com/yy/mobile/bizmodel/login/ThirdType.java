// Stand-in for the app's SDK: the third-party account bound to a user.
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
    None, QQ, WECHAT, SINA, Mobile
}
