// Stand-in for the app's cores: the user core without a server: requests get no answer and the cache stays empty.
package com.yymobile.core.user;

import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

public class UserCoreImpl implements IUserCore {
    @Override
    public Maybe<UserInfo> requestDetailUserInfo(long uid) {
        return Maybe.empty();
    }

    @Override
    public void requestDetailUserInfo(long uid, boolean fromCache) {
    }

    @Override
    public void requestBasicUserInfo(List<Long> uids, boolean fromCache) {
    }

    @Override
    public Single<RoleInfoEntity> queryRoleInfo(long uid) {
        return Single.never();
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return null;
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return null;
    }
}
