// Stand-in for the app's SDK: where a login prompt was opened from.
package com.yy.mobile.login;

public enum LoginEntranceType {
    DEFAULT, CHANNEL, PERSONAL_PAGE, MESSAGE, WEB
}
