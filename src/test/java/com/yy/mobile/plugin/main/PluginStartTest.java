/*
 * Starts the plug-in once through HostExample.startPlugin() and then checks each thing that start
 * is expected to set up. These are the plug-in manager, the config classes known to Publess, a
 * router path resolved to its activity, a JS data module answer, the delay-task core, and a Kinds
 * entry.
 */
package com.yy.mobile.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.Publess;
import com.yy.mobile.config.DeleteAccountConfig;
import com.yy.mobile.config.KeepAliveConfig;
import com.yy.mobile.plugin.main.init.DelayTaskImpl;
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest;
import com.yy.mobile.ui.setting.SettingActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.IDelayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host starts the plug-in: init joins the router, JS binders, cores, Kinds and config center. */
@RunWith(RobolectricTestRunner.class)
public class PluginStartTest {

    @Test
    public void initSetsUpRoutesBindersCoresKindsAndConfig() {
        HostExample.startPlugin();
        // assertSame requires the very instance the host handed in, not an equal copy.
        assertSame(HostExample.MANAGER, BasePluginEntryPoint.INSTANCE.pluginManager());

        assertTrue(Publess.registered().contains(KeepAliveConfig.class));
        assertTrue(Publess.registered().contains(DeleteAccountConfig.class));

        // LogisticsCenter.completion fills in the postcard's destination from the loaded route
        // tables without starting anything. That lets the test read the target class directly.
        Postcard postcard = ARouter.getInstance().build("/PersonalCenter/Setting");
        LogisticsCenter.completion(postcard);
        assertEquals(SettingActivity.class, postcard.getDestination());

        // Asks the JS data module for "myUid" with empty JSON parameters. With no user logged in,
        // the expected answer is the string "0".
        assertEquals("0", new DataModule().invoke("myUid", "{}", null));
        // The delay-task core must be the plug-in's implementation, not any other registered one.
        assertTrue(CoreFactory.getCore(IDelayTask.class) instanceof DelayTaskImpl);
        assertNotNull(Kinds.of(ActivityEntranceShowTimeABTest.class));
    }
}
