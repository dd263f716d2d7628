/*
 * Starts the plug-in, then checks three A/B layers for their control values: a show time of 3, and
 * flags that are all off. It then builds each layer's wrapper with a storage that puts only that
 * layer's key in test group 1. For each wrapper it checks that the instance turns the flag on.
 */
package com.duowan.mobile.kinds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.mobile.main.kinds.KindStorage;
import com.duowan.mobile.main.kinds.Kinds;
import com.yy.mobile.abtest.fakenotification.FakeNotificationABTest;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceCloseABTest;
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plug-in's A/B layers, loaded at start, hand out their default group or the stored one. */
@RunWith(RobolectricTestRunner.class)
public class KindsTest {

    @Test
    public void eachLayerGivesItsControlGroupByDefaultAndTheExperimentWhenStored() {
        HostExample.startPlugin();
        assertEquals(3L, Kinds.of(ActivityEntranceShowTimeABTest.class).getTime());
        assertFalse(Kinds.of(ActivityEntranceShowTimeABTest.class).isEnable());
        assertFalse(Kinds.of(ActivityEntranceCloseABTest.class).isEnable());
        assertFalse(Kinds.of(FakeNotificationABTest.class).isOpen());

        // Each key string is the layer key for the wrapped class. Any other key gets defaultValue,
        // which is the control group.
        assertTrue(new ActivityEntranceShowTimeABTestWrapper(experiment("yy_android_737_showtime"),
                ActivityEntranceShowTimeABTest.class).instance().isEnable());
        assertTrue(new ActivityEntranceCloseABTestWrapper(experiment("yy_android_741_hdtcyh"),
                ActivityEntranceCloseABTest.class).instance().isEnable());
        assertTrue(new FakeNotificationABTestWrapper(experiment("yy_android_726_fake_notification"),
                FakeNotificationABTest.class).instance().isOpen());
    }

    /** A storage in which only the given layer holds test group 1. */
    private static KindStorage experiment(String layer) {
        return new KindStorage() {
            @Override
            public int getInt(String key, int defaultValue) {
                // Returning defaultValue for every other key keeps all other layers on their
                // defaults.
                return layer.equals(key) ? 1 : defaultValue;
            }

            @Override
            public void putInt(String key, int value) {
            }
        };
    }
}
