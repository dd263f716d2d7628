/*
 * Registers, once at startup, which implementation class serves each bridge API interface. init
 * calls initCoreApiImpls, which passes each interface and implementation pair to the shared
 * CoreApiManager singleton through putApi. Only Class objects are handed over, not instances, so
 * creating the implementations is left to the manager. The pairs listed here are present in the
 * manager only after init has run.
 */
package com.yy.mobile.ui.ylink;

import com.yy.mobile.ui.onepiece.OnePieceMainApiImpl;
import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;
import com.yy.mobile.ui.webviewutil.PureWebviewApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseActivityApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseShareComponentApiImpl;
import com.yy.mobile.ui.ylink.bridge.BasicFunctionApiImpl;
import com.yy.mobile.ui.ylink.bridge.BindPhoneApiImpl;
import com.yy.mobile.ui.ylink.bridge.GetClientFragmentApiImpl;
import com.yy.mobile.ui.ylink.bridge.HomeApiImp;
import com.yy.mobile.ui.ylink.bridge.LocationApiImpl;
import com.yy.mobile.ui.ylink.bridge.MessageNotifyCenterApiImpl;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ui.ylink.bridge.PersonInfoHandlerApiImpl;
import com.yy.mobile.ui.ylink.bridge.PhotoPickerApiImpl;
import com.yy.mobile.ui.ylink.bridge.ProgramInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.UserInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.WebViewApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.HomeApi;
import com.yy.mobile.ylink.bridge.coreapi.IGetClientFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.LocationApi;
import com.yy.mobile.ylink.bridge.coreapi.MessageNotifyCenterApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.OnePieceMainApi;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.UserInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class YLink {

    /**
     * Public entry point; calling it again repeats the same sixteen putApi calls with the same
     * pairs.
     */
    public static void init() {
        initCoreApiImpls();
    }

    /**
     * Each line binds one interface to its implementation, so a new bridge needs a line here. Most
     * implementations come from the bridge package, but the pure webview and OnePiece pairs come
     * from other packages.
     */
    private static void initCoreApiImpls() {
        putApi(UserInfoApi.class, UserInfoApiImpl.class);
        putApi(BaseActivityApi.class, BaseActivityApiImpl.class);
        putApi(BindPhoneApi.class, BindPhoneApiImpl.class);
        putApi(BasicFunctionApi.class, BasicFunctionApiImpl.class); //基础桥
        putApi(ProgramInfoApi.class, ProgramInfoApiImpl.class);
        putApi(NavigationUtilApi.class, NavigationUtilApiImpl.class);
        putApi(IGetClientFragmentApi.class, GetClientFragmentApiImpl.class);
        putApi(WebViewFragmentApi.class, WebViewApiImpl.class);
        putApi(PureWebviewBaseApi.class, PureWebviewApiImpl.class);
        putApi(HomeApi.class, HomeApiImp.class);
        putApi(PersonInfoHandlerApi.class, PersonInfoHandlerApiImpl.class);
        putApi(BaseShareComponentApi.class, BaseShareComponentApiImpl.class);
        putApi(LocationApi.class, LocationApiImpl.class);
        putApi(PhotoPickerApi.class, PhotoPickerApiImpl.class);
        putApi(MessageNotifyCenterApi.class, MessageNotifyCenterApiImpl.class);
        putApi(OnePieceMainApi.class, OnePieceMainApiImpl.class);
    }

    /**
     * Both parameters are bounded only by BaseApi, so the compiler rejects classes outside that
     * hierarchy but does not check that impl is a subtype of clazz.
     */
    private static void putApi(Class<? extends BaseApi> clazz, Class<? extends BaseApi> impl) {
        CoreApiManager.getInstance().putApi(clazz, impl);
    }
}
