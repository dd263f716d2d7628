/*
 * Registers the main plugin's config-center entries: loadInto fills a caller-supplied map, keyed
 * by each configuration data class, with a new BaseConfig object for that data. The method only
 * adds entries; it reads nothing from the map. All 31 keys are distinct, and Map.put replaces any
 * entry the caller already holds under the same key.
 */
package com.yy.mobile.plugin.main;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;
import com.yy.mobile.config.BadgeTipsConf;
import com.yy.mobile.config.BadgeTipsConfig;
import com.yy.mobile.config.DeleteAccountConf;
import com.yy.mobile.config.DeleteAccountConfig;
import com.yy.mobile.config.FakeNotificationConf;
import com.yy.mobile.config.FakeNotificationConfig;
import com.yy.mobile.config.HeatValueConf;
import com.yy.mobile.config.HeatValueConfig;
import com.yy.mobile.config.HomepageHighlightConf;
import com.yy.mobile.config.HomepageHighlightConfig;
import com.yy.mobile.config.IM_Push_Stream_AbOne;
import com.yy.mobile.config.IM_Push_Stream_AbTwo;
import com.yy.mobile.config.IgnoreException;
import com.yy.mobile.config.IgnoreExceptionConfig;
import com.yy.mobile.config.ImmersionConf;
import com.yy.mobile.config.ImmersionWhiteList;
import com.yy.mobile.config.InnerPushStreamOneConfig;
import com.yy.mobile.config.InnerPushStreamTwoConfig;
import com.yy.mobile.config.KeepAliveConf;
import com.yy.mobile.config.KeepAliveConfig;
import com.yy.mobile.config.NetCollectionSamlingRatePubless;
import com.yy.mobile.config.NetPerformanceCollectionJava;
import com.yy.mobile.config.NotchConf;
import com.yy.mobile.config.NotchConfig;
import com.yy.mobile.config.OneClickLogin;
import com.yy.mobile.config.OneClickLoginConfig;
import com.yy.mobile.config.PluginRunUIThread;
import com.yy.mobile.config.PrinterStreamSwitchConf;
import com.yy.mobile.config.PrinterStreamSwitchConfig;
import com.yy.mobile.config.ResNotFoundConf;
import com.yy.mobile.config.ResNotFoundConfig;
import com.yy.mobile.config.SafeCenterConf;
import com.yy.mobile.config.SafeCenterConfig;
import com.yy.mobile.config.SatelliteConfig;
import com.yy.mobile.config.SatelliteSwitch;
import com.yy.mobile.config.SecurityCardSwitchConf;
import com.yy.mobile.config.SecurityCardSwitchConfig;
import com.yy.mobile.config.StartupOptConf;
import com.yy.mobile.config.StartupOptConfig;
import com.yy.mobile.config.StatisticAndGifConfig;
import com.yy.mobile.config.StatisticAndGifSwitchConfig;
import com.yy.mobile.config.SubPageFastJumpConf;
import com.yy.mobile.config.SubPageFastJumpConfig;
import com.yy.mobile.config.SystemMenuConf;
import com.yy.mobile.config.SystemMenuConfig;
import com.yy.mobile.config.TeenagersModeConf;
import com.yy.mobile.config.TeenagersModeConfig;
import com.yy.mobile.config.WebCacheSwitchConf;
import com.yy.mobile.config.WebCacheSwitchConfig;
import com.yy.mobile.config.WebPConfigData;
import com.yy.mobile.config.WebSilentPlayConf;
import com.yy.mobile.config.WebSilentPlayConfig;
import com.yy.mobile.config.WebpConf;
import com.yy.mobile.config.YapmConf;
import com.yy.mobile.config.YapmConfig;
import com.yy.mobile.config.netCollectionSamlingRate;
import com.yy.mobile.config.netPerformanceCollection;
import com.yy.mobile.config.plugin_run_conf;
import com.yy.mobile.ui.activityentrance.config.ScrollIntervalConfig;
import com.yy.mobile.ui.activityentrance.config.ScrollIntervalConfigData;
import com.yy.mobile.ui.sharpgirls.AppBasicsConfig;
import com.yy.mobile.ui.sharpgirls.WebViewUtilsKt;

import java.util.Map;

public class BasePluginEntryPoint$ConfigCenter$Initialization implements PluginInitialization {
    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> config) {
        config.put(YapmConfig.class, new YapmConf());
        config.put(HomepageHighlightConfig.class, new HomepageHighlightConf());
        // The key and value names differ here: NetCollectionSamlingRatePubless data pairs with a
        // netCollectionSamlingRate object, so lookups must use the key class.
        config.put(NetCollectionSamlingRatePubless.class, new netCollectionSamlingRate());
        config.put(DeleteAccountConfig.class, new DeleteAccountConf());
        // The key is the ImmersionWhiteList data class, while ImmersionConf is the config object.
        config.put(ImmersionWhiteList.class, new ImmersionConf());
        config.put(StatisticAndGifConfig.class, new StatisticAndGifSwitchConfig());
        // The two inner-push-stream keys pair with IM_Push_Stream_AbOne here and
        // IM_Push_Stream_AbTwo further down; swapping them would compile but cross the configs.
        config.put(InnerPushStreamOneConfig.class, new IM_Push_Stream_AbOne());
        config.put(IgnoreExceptionConfig.class, new IgnoreException());
        config.put(SubPageFastJumpConfig.class, new SubPageFastJumpConf());
        config.put(KeepAliveConfig.class, new KeepAliveConf());
        config.put(WebPConfigData.class, new WebpConf());
        config.put(StartupOptConfig.class, new StartupOptConf());
        config.put(PrinterStreamSwitchConfig.class, new PrinterStreamSwitchConf());
        config.put(NetPerformanceCollectionJava.class, new netPerformanceCollection());
        config.put(SafeCenterConfig.class, new SafeCenterConf());
        config.put(NotchConfig.class, new NotchConf());
        // The naming is reversed here: SatelliteSwitch is the key and the Config-suffixed
        // SatelliteConfig is the config object.
        config.put(SatelliteSwitch.class, new SatelliteConfig());
        config.put(ResNotFoundConfig.class, new ResNotFoundConf());
        // PluginRunUIThread is keyed to a plugin_run_conf object.
        config.put(PluginRunUIThread.class, new plugin_run_conf());
        // The key is the nested WebViewUtilsKt.NetworkDiagnosis class, paired with an
        // AppBasicsConfig object.
        config.put(WebViewUtilsKt.NetworkDiagnosis.class, new AppBasicsConfig());
        config.put(HeatValueConfig.class, new HeatValueConf());
        config.put(InnerPushStreamTwoConfig.class, new IM_Push_Stream_AbTwo());
        config.put(SystemMenuConfig.class, new SystemMenuConf());
        config.put(TeenagersModeConfig.class, new TeenagersModeConf());
        config.put(WebSilentPlayConfig.class, new WebSilentPlayConf());
        config.put(WebCacheSwitchConfig.class, new WebCacheSwitchConf());
        config.put(FakeNotificationConfig.class, new FakeNotificationConf());
        // As with the satellite entry, the Config-suffixed class is the value and
        // ScrollIntervalConfigData is the key.
        config.put(ScrollIntervalConfigData.class, new ScrollIntervalConfig());
        config.put(SecurityCardSwitchConfig.class, new SecurityCardSwitchConf());
        config.put(BadgeTipsConfig.class, new BadgeTipsConf());
        // OneClickLoginConfig is the key and OneClickLogin the config object, the reverse of the
        // usual Config-key, Conf-value pattern.
        config.put(OneClickLoginConfig.class, new OneClickLogin());
    }
}
