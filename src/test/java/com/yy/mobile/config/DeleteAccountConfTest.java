/*
 * Feeds delete-account config JSON through update, as the config center would after the plug-in's
 * entries are registered, and checks the parsed data: switch "1" opens the entry and builds the
 * page url, and switch "2" closes it.
 */
package com.yy.mobile.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.Publess;
import com.yy.mobile.plugin.main.BasePluginEntryPoint;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The safe center's delete-account entry: open only on switch 1, its page url carrying the login ticket. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountConfTest {

    @Test
    public void switchOneOpensTheEntryAndTheTicketFollowsTheUrlsOwnQuery() {
        Publess.registerPlugin(BasePluginEntryPoint.class);
        BaseConfig<DeleteAccountConfig> conf = Publess.of(DeleteAccountConfig.class);
        conf.update(Collections.singletonMap("DeleteAccountConfig", "{\"switch\":\"1\",\"url\":\"https://acc.example/del?from=app\"}"));
        assertTrue(conf.getData().isOpen());
        // The url already holds "?from=app", so the ids and ticket join with "&". The ticket "t k"
        // becomes "t%20k", and endType=and is added though no argument carries it.
        assertEquals("https://acc.example/del?from=app&appid=a1&yyuid=9&ticket=t%20k&ticketType=0&ticketAppid=5060&endType=and",
                conf.getData().getJumpUrl("a1", "9", "t k", "0", "5060"));

        conf.update(Collections.singletonMap("DeleteAccountConfig", "{\"switch\":\"2\"}"));
        assertFalse(conf.getData().isOpen());
        // With switch "2" and no url, getJumpUrl gives null rather than a url.
        assertNull(conf.getData().getJumpUrl("a1", "9", "t", "0", "5060"));
    }
}
