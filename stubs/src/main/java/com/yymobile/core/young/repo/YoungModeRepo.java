// Stand-in for the app's cores: YoungModeRepo, the server's young-mode requests (open, change password, quit); the
// server is not reached, so the requests fail.
package com.yymobile.core.young.repo;

import java.io.IOException;

import io.reactivex.Single;

public class YoungModeRepo {

    public static class Response {
        public int code;
        public String message = "";
    }

    private static Single<Response> unreachable() {
        return Single.error(new IOException("young mode server not reachable"));
    }

    public static Single<Response> openYoungMode(String pwd) {
        return unreachable();
    }

    public static Single<Response> changeYoungModePwd(String oldPwd, String pwd) {
        return unreachable();
    }

    public static Single<Response> quitYoungMode(String pwd) {
        return unreachable();
    }
}
