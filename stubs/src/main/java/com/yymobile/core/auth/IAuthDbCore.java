// Stand-in for the app's cores: IAuthDbCore, the sign-in database.
package com.yymobile.core.auth;

public interface IAuthDbCore {
    void updateLastLoginAccount(LastLoginAccountInfo info);
}
