// Stand-in for the app's cores: YoungModeRepo, the server's young-mode requests (open, change password, quit), sent
// through the app's HTTP client to the base address; the server answers {code, message}.
package com.yymobile.core.young.repo;

import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yymobile.core.UriProvider;

import io.reactivex.Single;

public class YoungModeRepo {
    private static final String URL = UriProvider.SERVER + "/youngmode/";

    public static class Response {
        public int code;
        public String message = "";
    }

    private static Single<Response> request(String action, String... keysAndValues) {
        RequestParam param = new DefaultRequestParam();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            param.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return RequestManager.instance().getNetData(URL + action, param, Object.class).map(data -> {
            Response response = new Response();
            response.code = data.getCode();
            response.message = data.getMessage() == null ? "" : data.getMessage();
            return response;
        }).singleOrError();
    }

    public static Single<Response> openYoungMode(String pwd) {
        return request("open", "pwd", pwd);
    }

    public static Single<Response> changeYoungModePwd(String oldPwd, String pwd) {
        return request("change", "oldPwd", oldPwd, "pwd", pwd);
    }

    public static Single<Response> quitYoungMode(String pwd) {
        return request("quit", "pwd", pwd);
    }
}
