// Stand-in for the app's cores: RoleInfoEntity, what kind of account a user is (e.g. a guild).
package com.yymobile.core.user;

public class RoleInfoEntity {
    public boolean isUnion;
}
