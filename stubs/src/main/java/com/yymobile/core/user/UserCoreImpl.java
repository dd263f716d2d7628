// Stand-in for the app's cores: the user core without a server: a detail request gets the user info that a caller
// (standing in for the server) stored for the uid, else no answer; other requests get none and the cache stays empty.
package com.yymobile.core.user;

import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserCoreImpl implements IUserCore {
    private final Map<Long, UserInfo> mUsers = new ConcurrentHashMap<>();

    /** Stores the server's details of the user (info.userId). */
    public void setUserInfo(UserInfo info) {
        mUsers.put(info.userId, info);
    }

    @Override
    public Maybe<UserInfo> requestDetailUserInfo(long uid) {
        UserInfo info = mUsers.get(uid);
        return info == null ? Maybe.<UserInfo>never() : Maybe.just(info);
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
