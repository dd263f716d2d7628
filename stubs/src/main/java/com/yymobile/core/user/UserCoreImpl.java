// Stand-in for the app's cores: the user core. A user's details and role are asked of the server at the base address
// (user/detail?uid= with data UserInfo, user/role?uid= with data RoleInfoEntity); the details it gives are cached.
package com.yymobile.core.user;

import com.yy.mobile.RxBus;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yymobile.core.CoreError;
import com.yymobile.core.UriProvider;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserCoreImpl implements IUserCore {
    private final Map<Long, UserInfo> mUsers = new ConcurrentHashMap<>();

    /** Caches the server's details of the user (info.userId). */
    public void setUserInfo(UserInfo info) {
        mUsers.put(info.userId, info);
    }

    private static <T> Observable<T> ask(String path, long uid, Class<T> dataClass) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(uid));
        return RequestManager.instance().getData(UriProvider.SERVER + path, param, dataClass);
    }

    @Override
    public Maybe<UserInfo> requestDetailUserInfo(long uid) {
        return ask("/user/detail", uid, UserInfo.class).doOnNext(this::setUserInfo).firstElement();
    }

    /** Answers with the cached details when fromCache and known, else the server's (posted on the bus either way). */
    @Override
    public void requestDetailUserInfo(long uid, boolean fromCache) {
        UserInfo cached = mUsers.get(uid);
        if (fromCache && cached != null) {
            RxBus.getDefault().post(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, cached, true, null));
            return;
        }
        requestDetailUserInfo(uid).subscribe(
                info -> RxBus.getDefault().post(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, info, false, null)),
                error -> RxBus.getDefault().post(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, null, false,
                        new CoreError(-1, error.getMessage(), error))));
    }

    @Override
    public void requestBasicUserInfo(List<Long> uids, boolean fromCache) {
    }

    @Override
    public Single<RoleInfoEntity> queryRoleInfo(long uid) {
        return ask("/user/role", uid, RoleInfoEntity.class).singleOrError();
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return null;
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return mUsers.get(uid);
    }
}
