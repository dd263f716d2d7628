package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.plugin.main.init.DelayTaskImpl;
import com.yy.mobile.pluginbridge.BridgeToPluginMainImpl;
import com.yy.mobile.share.IShareViewCore;
import com.yy.mobile.ui.activity.IActivityEntranceCore;
import com.yy.mobile.ui.activityentrance.core.IActivityAbtestCore;
import com.yy.mobile.ui.activityentrance.imp.ActivityAbtestCoreImpl;
import com.yy.mobile.ui.activityentrance.imp.ActivityEntranceImp;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.home.FollowCoreImpl;
import com.yy.mobile.ui.home.IFollowCore;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.notificationbar.NotifyBarCoreImpl;
import com.yy.mobile.ui.profile.PhotoComponentImpl;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.ui.report.ReportCoreImpl;
import com.yy.mobile.ui.share.GamePolyShareCoreImpl;
import com.yy.mobile.ui.share.GameSystemShareCoreImpl;
import com.yy.mobile.ui.share.ShareViewCoreImpl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsMethodPluginCoreImpl;
import com.yy.mobile.ui.youngmode.YoungModuleCoreImpl;
import com.yymobile.core.IDelayTask;
import com.yymobile.core.base.ILiveNotice;
import com.yymobile.core.businesstranport.IBridgeToMainPluginCore;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.notificationbar.INotifyBarCore;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.share.IGamePolyShareCore;
import com.yymobile.core.share.IGameSystemShareCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;
import com.yymobile.core.young.IYoungModuleCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * auto-generated do not edit...
 */

public final class main$$$DartsFactory$$$proxy implements DartsFactory {

    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;


    public main$$$DartsFactory$$$proxy() {
        this.init();
    }

    private void init() {
        this.mDartsMap = new HashMap<>();
        Darts dartsInstance;
        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getYoungModuleCoreImplInstance();
            }
        });
        this.mDartsMap.put(IYoungModuleCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getNotifyBarCoreImplInstance();
            }
        });
        this.mDartsMap.put(INotifyBarCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getWebViewPopupCoreImplInstance();
            }
        });
        this.mDartsMap.put(IWebViewPopupCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getShareViewCoreImplInstance();
            }
        });
        this.mDartsMap.put(IShareViewCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getGameSystemShareCoreImplInstance();
            }
        });
        this.mDartsMap.put(IGameSystemShareCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getFollowCoreImplInstance();
            }
        });
        this.mDartsMap.put(IFollowCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getActivityEntranceImpInstance();
            }
        });
        this.mDartsMap.put(IActivityEntranceCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getActivityAbtestCoreImplInstance();
            }
        });
        this.mDartsMap.put(IActivityAbtestCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getBridgeToPluginMainImplInstance();
            }
        });
        this.mDartsMap.put(IBridgeToMainPluginCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getDelayTaskImplInstance();
            }
        });
        this.mDartsMap.put(IDelayTask.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getJsMethodPluginCoreImplInstance();
            }
        });
        this.mDartsMap.put(IJsMethodPluginCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getPhotoComponentImplInstance();
            }
        });
        this.mDartsMap.put(IPhotoComponent.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getReportCoreImplInstance();
            }
        });
        this.mDartsMap.put(IReportCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getGamePolyShareCoreImplInstance();
            }
        });
        this.mDartsMap.put(IGamePolyShareCore.class, dartsInstance);

        dartsInstance = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return main$$$DartsFactory$$$proxy.getLiveNoticeControllerInstance();
            }
        });
        this.mDartsMap.put(ILiveNotice.class, dartsInstance);

    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return this.mDartsMap;
    }

    @Override
    public String getDartsFactoryName() {
        return "main$$$DartsFactory$$$proxy";
    }

    public static YoungModuleCoreImpl getYoungModuleCoreImplInstance(){
        return YoungModuleCoreImplDartsInnerInstance.instance;
    }

    private static class YoungModuleCoreImplDartsInnerInstance {
        private static final YoungModuleCoreImpl instance = new YoungModuleCoreImpl();
    }

    public static NotifyBarCoreImpl getNotifyBarCoreImplInstance(){
        return NotifyBarCoreImplDartsInnerInstance.instance;
    }

    private static class NotifyBarCoreImplDartsInnerInstance {
        private static final NotifyBarCoreImpl instance = new NotifyBarCoreImpl();
    }

    public static WebViewPopupCoreImpl getWebViewPopupCoreImplInstance(){
        return WebViewPopupCoreImplDartsInnerInstance.instance;
    }

    private static class WebViewPopupCoreImplDartsInnerInstance {
        private static final WebViewPopupCoreImpl instance = new WebViewPopupCoreImpl();
    }

    public static ShareViewCoreImpl getShareViewCoreImplInstance(){
        return ShareViewCoreImplDartsInnerInstance.instance;
    }

    private static class ShareViewCoreImplDartsInnerInstance {
        private static final ShareViewCoreImpl instance = new ShareViewCoreImpl();
    }

    public static GameSystemShareCoreImpl getGameSystemShareCoreImplInstance(){
        return GameSystemShareCoreImplDartsInnerInstance.instance;
    }

    private static class GameSystemShareCoreImplDartsInnerInstance {
        private static final GameSystemShareCoreImpl instance = new GameSystemShareCoreImpl();
    }

    public static FollowCoreImpl getFollowCoreImplInstance(){
        return FollowCoreImplDartsInnerInstance.instance;
    }

    private static class FollowCoreImplDartsInnerInstance {
        private static final FollowCoreImpl instance = new FollowCoreImpl();
    }

    public static ActivityEntranceImp getActivityEntranceImpInstance(){
        return ActivityEntranceImpDartsInnerInstance.instance;
    }

    private static class ActivityEntranceImpDartsInnerInstance {
        private static final ActivityEntranceImp instance = new ActivityEntranceImp();
    }

    public static ActivityAbtestCoreImpl getActivityAbtestCoreImplInstance(){
        return ActivityAbtestCoreImplDartsInnerInstance.instance;
    }

    private static class ActivityAbtestCoreImplDartsInnerInstance {
        private static final ActivityAbtestCoreImpl instance = new ActivityAbtestCoreImpl();
    }

    public static BridgeToPluginMainImpl getBridgeToPluginMainImplInstance(){
        return BridgeToPluginMainImplDartsInnerInstance.instance;
    }

    private static class BridgeToPluginMainImplDartsInnerInstance {
        private static final BridgeToPluginMainImpl instance = new BridgeToPluginMainImpl();
    }

    public static DelayTaskImpl getDelayTaskImplInstance(){
        return DelayTaskImplDartsInnerInstance.instance;
    }

    private static class DelayTaskImplDartsInnerInstance {
        private static final DelayTaskImpl instance = new DelayTaskImpl();
    }

    public static JsMethodPluginCoreImpl getJsMethodPluginCoreImplInstance(){
        return JsMethodPluginCoreImplDartsInnerInstance.instance;
    }

    private static class JsMethodPluginCoreImplDartsInnerInstance {
        private static final JsMethodPluginCoreImpl instance = new JsMethodPluginCoreImpl();
    }

    public static PhotoComponentImpl getPhotoComponentImplInstance(){
        return PhotoComponentImplDartsInnerInstance.instance;
    }

    private static class PhotoComponentImplDartsInnerInstance {
        private static final PhotoComponentImpl instance = new PhotoComponentImpl();
    }

    public static ReportCoreImpl getReportCoreImplInstance(){
        return ReportCoreImplDartsInnerInstance.instance;
    }

    private static class ReportCoreImplDartsInnerInstance {
        private static final ReportCoreImpl instance = new ReportCoreImpl();
    }

    public static GamePolyShareCoreImpl getGamePolyShareCoreImplInstance(){
        return GamePolyShareCoreImplDartsInnerInstance.instance;
    }

    private static class GamePolyShareCoreImplDartsInnerInstance {
        private static final GamePolyShareCoreImpl instance = new GamePolyShareCoreImpl();
    }

    public static LiveNoticeController getLiveNoticeControllerInstance(){
        return LiveNoticeControllerDartsInnerInstance.instance;
    }

    private static class LiveNoticeControllerDartsInnerInstance {
        private static final LiveNoticeController instance = new LiveNoticeController();
    }

}
