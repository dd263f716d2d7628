// Stand-in for the app's cores: IUserCore, users' basic details and roles (server side, with a cache).
package com.yymobile.core.user;

import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

public interface IUserCore {
    Maybe<UserInfo> requestDetailUserInfo(long uid);
    void requestDetailUserInfo(long uid, boolean fromCache);
    void requestBasicUserInfo(List<Long> uids, boolean fromCache);
    Single<RoleInfoEntity> queryRoleInfo(long uid);
    UserInfo getCacheLoginUserInfo();
    UserInfo getCacheUserInfoByUid(long uid);
}
