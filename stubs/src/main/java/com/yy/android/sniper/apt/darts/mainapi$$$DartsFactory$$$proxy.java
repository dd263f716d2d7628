// Stand-in for the app's SDK: registers the host services (home page, router, payment, crash reporting, ...) that the
// plug-in fetches through CoreFactory and does not implement itself. Services the plug-in only uses after a null
// check (optional host features) are left out, but for the desktop-notification setting, the home screen's deferred
// work and the keep-alive daemon. Payment, the info card, ad monitors, the home screen's dialogs and red dots and the
// server requests are outside the plug-in and are plain stand-ins: they log, store what callers set and answer nothing
// else.
package com.yy.android.sniper.apt.darts;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.BaseConfig;
import com.example.configcenter.Publess;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest;
import com.yy.mobile.config.KeepAliveConfig;
import com.yy.mobile.main.client.ICrashDeversityCore;
import com.yy.mobile.main.init.IDelayShowCore;
import com.yy.mobile.main.push.IFakeNotificationCore;
import com.yy.mobile.plugin.homeapi.core.IAdPosMonitorCore;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.core.statistic.hiido.HiidoReportHelper;
import com.yy.mobile.plugin.main.keeplive.IKeepliveAction;
import com.yy.mobile.ui.anchorInfoCard.uicore.IAnchorInfoCardCore;
import com.yy.mobile.ui.shortcutRecharge.IPullPayPageAction;
import com.yy.mobile.ui.shortcutRecharge.IPullShortCutPayAction;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.INavRestCore;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.live.livedata.DoubleItemInfo;
import com.yymobile.core.live.livedata.NearTabInfo;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
    private static final String TAG = "mainapi";
    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public mainapi$$$DartsFactory$$$proxy() {
        put(ICrashDeversityCore.class, new CrashCore());
        put(IAdPosMonitorCore.class, new AdPosMonitorCore());
        put(IHomeCore.class, new HomeCore());
        put(IHomepageLiveCore.class, new HomepageLiveCore());
        put(IAnchorInfoCardCore.class, new AnchorInfoCardCore());
        put(IPullPayPageAction.class, new PayPageAction());
        put(IPullShortCutPayAction.class, new ShortCutPayAction());
        put(INavRestCore.class, new NavRestCore());
        put(IFakeNotificationCore.class, new FakeNotificationCore());
        put(IDelayShowCore.class, new DelayShowCore());
        put(IKeepliveAction.class, new KeepliveAction());
    }

    private void put(Class<?> api, final Object impl) {
        mDartsMap.put(api, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return impl;
            }
        }));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }

    @Override
    public String getDartsFactoryName() {
        return "mainapi$$$DartsFactory$$$proxy";
    }

    public static class CrashCore implements ICrashDeversityCore {
        @Override
        public String getDeviceId() {
            return HiidoReportHelper.getHdid();
        }

        @Override
        public void addCrashExtInfo() {
        }

        @Override
        public void testNativeCrash() {
            Log.w(TAG, "native crash test asked; this host has no native crash reporter");
        }
    }

    public static class AdPosMonitorCore implements IAdPosMonitorCore {
        @Override
        public void reportTo3rd(String adId, boolean isExposure, boolean isClick, String from) {
            Log.i(TAG, "ad monitor report " + adId + " from " + from);
        }
    }

    public static class HomeCore implements IHomeCore {
        private volatile boolean nowUpstairs;
        private volatile int subActivityIndex;
        private final Map<String, List<DoubleItemInfo>> positions = new ConcurrentHashMap<>();

        @Override
        public boolean isNowUpstairs() {
            return nowUpstairs;
        }

        @Override
        public void setNowUpstairs(boolean upstairs) {
            nowUpstairs = upstairs;
        }

        @Override
        public void setSubActivityIndex(int index) {
            subActivityIndex = index;
        }

        @Override
        public List<DoubleItemInfo> getStaticAllPostion(String pagerId) {
            return pagerId == null ? null : positions.get(pagerId);
        }

        @Override
        public void removeStaticAllPosition(String pagerId) {
            if (pagerId != null) {
                positions.remove(pagerId);
            }
        }
    }

    public static class HomepageLiveCore implements IHomepageLiveCore {
        private volatile int curPos;
        private volatile int subHomeCurPos;
        private volatile LabelNavInfo labelNavInfo;
        private final List<LiveNavInfo> navList = new CopyOnWriteArrayList<>();
        private final HashMap<String, String> bizMap = new HashMap<>();
        private final Map<String, Integer> subNavSelected = new ConcurrentHashMap<>();
        private final Map<String, NearTabInfo> nearTabInfos = new ConcurrentHashMap<>();
        private final Map<String, Boolean> nearChooseLoc = new ConcurrentHashMap<>();

        @Override
        public int getCurPos() {
            return curPos;
        }

        @Override
        public void setCurPos(int pos) {
            curPos = pos;
        }

        @Override
        public void setSubHomeCurPos(int pos) {
            subHomeCurPos = pos;
        }

        @Override
        public List<LiveNavInfo> getNavList() {
            return navList;
        }

        @Override
        public HashMap<String, String> getBizMap() {
            return bizMap;
        }

        @Override
        public int getSubNavSelected(String biz) {
            Integer selected = biz == null ? null : subNavSelected.get(biz);
            return selected == null ? -1 : selected;
        }

        @Override
        public LabelNavInfo getLabelNavInfo() {
            return labelNavInfo;
        }

        @Override
        public void setLabelNavInfo(LabelNavInfo info) {
            labelNavInfo = info;
        }

        @Override
        public void requestLabelPage(String label, int page, int moduleId, String tag) {
            Log.i(TAG, "label page request " + label + " page " + page + ": no home server in this host");
        }

        @Override
        public void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId, int page, int index,
                                    String pageId) {
            Log.i(TAG, "more page request " + pageId + " page " + page + ": no home server in this host");
        }

        @Override
        public void requestSubNavHomePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, String clickTab,
                                          int viewPagerIndex) {
            Log.i(TAG, "sub nav home request " + clickTab + ": no home server in this host");
        }

        @Override
        public void requestSubNavMorePages(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int style, int adapterSize,
                                           int size, String pageId) {
            Log.i(TAG, "sub nav more request " + pageId + ": no home server in this host");
        }

        @Override
        public SlipParam getTopicSlipParam() {
            return null;
        }

        @Override
        public LinkedHashMap<String, List<String>> getAreaMap() {
            return null;
        }

        @Override
        public void initNearTabInfo(String pageId) {
            if (pageId != null && !nearTabInfos.containsKey(pageId)) {
                nearTabInfos.put(pageId, new NearTabInfo());
            }
        }

        @Override
        public NearTabInfo getNearTabInfo(String pageId) {
            return pageId == null ? null : nearTabInfos.get(pageId);
        }

        @Override
        public void setNearInfoIsChooseLoc(boolean isChoose, String pageId) {
            if (pageId != null) {
                nearChooseLoc.put(pageId, isChoose);
            }
        }

        @Override
        public void setNearInfoChooseLoc(String province, String city, String pageId) {
            setNearInfoLocalChooseLoc(province, city, pageId);
            setNearInfoIsChooseLoc(true, pageId);
        }

        @Override
        public void setNearInfoLocalChooseLoc(String province, String city, String pageId) {
            if (pageId == null) {
                return;
            }
            initNearTabInfo(pageId);
            NearTabInfo info = nearTabInfos.get(pageId);
            info.localChoosePrv = province;
            info.localChooseCity = city;
        }
    }

    public static class AnchorInfoCardCore implements IAnchorInfoCardCore {
        @Override
        public void showAnchorInfoCard(FragmentManager fragmentManager, long uid, boolean fromChannel) {
            Log.i(TAG, "anchor info card of " + uid + " asked; the live room's card is not part of this host");
        }

        @Override
        public void showPersonalInfoCard(FragmentManager fragmentManager, long uid, boolean fromChannel) {
            Log.i(TAG, "personal info card of " + uid + " asked; the live room's card is not part of this host");
        }
    }

    public static class PayPageAction implements IPullPayPageAction {
        @Override
        public void toRechargeActivity(Activity activity, boolean fromLive) {
            Log.i(TAG, "recharge page asked; payment is not part of this host");
        }
    }

    public static class ShortCutPayAction implements IPullShortCutPayAction {
        @Override
        public void pullAutoRenewalPopComponent(FragmentManager fragmentManager, JSONObject params) {
            Log.i(TAG, "auto renewal asked; payment is not part of this host");
        }

        @Override
        public void pullShortCutRechargePopComponent(FragmentManager fragmentManager, int type, int source, int balance,
                                                     JSONObject params) {
            Log.i(TAG, "quick recharge asked; payment is not part of this host");
        }
    }

    /** The desktop-notification setting: open when the plug-in's A/B layer says so; the switch is kept in preferences. */
    public static class FakeNotificationCore implements IFakeNotificationCore {
        private static final String KEY = "fake_notification_open";

        @Override
        public void loadIfNeed() {
            Log.i(TAG, "desktop notifications " + (isFunctionOpen() ? "open, switch " + isOpen() : "closed"));
        }

        @Override
        public boolean isFunctionOpen() {
            FakeNotificationABTest layer = Kinds.of(FakeNotificationABTest.class);
            return layer != null && layer.isOpen();
        }

        @Override
        public boolean isOpen() {
            return CommonPref.instance().getBoolean(KEY, true);
        }

        @Override
        public void setSettingWithCoroutines(boolean open) {
            CommonPref.instance().putBoolean(KEY, open);
        }
    }

    /** The home screen's deferred work, red dots and dialogs: each call is logged; no red dot is shown. */
    public static class DelayShowCore implements IDelayShowCore {
        private static final String TAG = "DelayShowCore";

        @Override
        public void delayTask() {
            Log.i(TAG, "delayTask");
        }

        @Override
        public void homeActivityOnCreateAsync() {
            Log.i(TAG, "homeActivityOnCreateAsync");
        }

        @Override
        public void requestBusinessRedDot() {
            Log.i(TAG, "requestBusinessRedDot");
        }

        @Override
        public void onLogout() {
            Log.i(TAG, "onLogout");
        }

        @Override
        public void unregisterAppReceiver() {
            Log.i(TAG, "unregisterAppReceiver");
        }

        @Override
        public void discoveryRemove() {
            Log.i(TAG, "discoveryRemove");
        }

        @Override
        public void removeNotifyMessage() {
            Log.i(TAG, "removeNotifyMessage");
        }

        @Override
        public void onNewUnreadMsgEntranceCount(int strongCount, int weakCount) {
            Log.i(TAG, "onNewUnreadMsgEntranceCount " + strongCount + " " + weakCount);
        }

        @Override
        public void queryNotifyRedDot() {
            Log.i(TAG, "queryNotifyRedDot");
        }

        @Override
        public void updateUnreadNotifyTipsView() {
            Log.i(TAG, "updateUnreadNotifyTipsView");
        }

        @Override
        public boolean isClickMeRedDot() {
            Log.i(TAG, "isClickMeRedDot");
            return false;
        }

        @Override
        public boolean isShowPlayTogetherRedDot() {
            Log.i(TAG, "isShowPlayTogetherRedDot");
            return false;
        }

        @Override
        public void showDueTime(Map<Uint32, ?> anchorList) {
            Log.i(TAG, "showDueTime " + anchorList);
        }
    }

    /** The keep-alive daemon: runs nothing; its try count is the keep-alive config's maxTry. */
    public static class KeepliveAction implements IKeepliveAction {
        @Override
        public void keepAliveControl() {
            Log.i(TAG, "keep alive: " + config());
        }

        @Override
        public void systemMenuKillLetGo() {
            Log.i(TAG, "keep alive: let go on a system menu kill");
        }

        @Override
        public int getMaxValue() {
            return config().getMaxTry();
        }

        /** The config centre's keep-alive entry, as its parser reads it now. */
        private static KeepAliveConfig config() {
            BaseConfig<KeepAliveConfig> entry = Publess.of(KeepAliveConfig.class);
            entry.update();
            return entry.getData();
        }
    }

    /** The host's router of REST-style URLs: keeps the handlers plug-ins add and runs the one matching a URL. */
    public static class NavRestCore implements INavRestCore {
        private final List<IRestApiEx> handlers = new CopyOnWriteArrayList<>();

        @Override
        public void addMatchList(List<IRestApiEx> list) {
            if (list != null) {
                handlers.addAll(list);
            }
        }

        /** Runs the handler whose authority and path pattern match the URL; false when none does. */
        public boolean handle(Activity activity, Uri uri, Object custom, Bundle bundle) {
            if (uri == null) {
                return false;
            }
            for (IRestApiEx api : handlers) {
                if (matches(api, uri)) {
                    api.setParam(new INavParam(activity, uri, custom, bundle));
                    api.run();
                    return true;
                }
            }
            return false;
        }

        private static boolean matches(IRestApiEx api, Uri uri) {
            if (api.getAuthority() == null || !api.getAuthority().equalsIgnoreCase(uri.getAuthority())) {
                return false;
            }
            String[] pattern = api.getPath() == null ? new String[0] : api.getPath().split("/");
            List<String> segments = new ArrayList<>(uri.getPathSegments());
            if (pattern.length != segments.size()) {
                return false;
            }
            for (int i = 0; i < pattern.length; i++) {
                if (!"*".equals(pattern[i]) && !pattern[i].equalsIgnoreCase(segments.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }
}
