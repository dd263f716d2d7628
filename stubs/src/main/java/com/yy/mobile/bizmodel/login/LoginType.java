// Stand-in for the app's SDK: how a user signs in.
package com.yy.mobile.bizmodel.login;

public enum LoginType {
    Passport, Phone, ThirdParty, Credit, Anonymous
}
