/*
 * Checks that registering the plug-in's entry point puts a KeepAliveConf behind KeepAliveConfig.
 * An update keyed "KeepAliveConfig" sets value and maxTry, while autoSwitch stays false. Text that
 * is not JSON falls back to the defaults, value -1 and maxTry 3.
 */
package com.yy.mobile.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.Publess;
import com.yy.mobile.plugin.main.BasePluginEntryPoint;

import java.util.Collections;

import org.junit.Test;

/** The plug-in's config entries, registered as the host registers them, parse their properties. */
public class KeepAliveConfTest {

    @Test
    public void registeredEntryParsesItsPropertyAndABadValueLeavesTheDefaults() {
        assertTrue(Publess.registerPlugin(BasePluginEntryPoint.class));
        BaseConfig<KeepAliveConfig> conf = Publess.of(KeepAliveConfig.class);
        assertTrue(conf instanceof KeepAliveConf);

        conf.update(Collections.singletonMap("KeepAliveConfig", "{\"value\":\"2\",\"maxTry\":\"5\"}"));
        assertEquals(2, conf.getData().getValue());
        assertEquals(5, conf.getData().getMaxTry());
        assertFalse(conf.getData().getAutoSwitch());

        // The earlier 2 and 5 do not survive: a failed parse resets the data instead of keeping
        // the last parsed values.
        conf.update(Collections.singletonMap("KeepAliveConfig", "not json"));
        assertEquals(-1, conf.getData().getValue());
        assertEquals(3, conf.getData().getMaxTry());
    }
}
