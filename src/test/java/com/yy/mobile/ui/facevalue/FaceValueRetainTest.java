/*
 * Checks that backing out of the face-value page is held once by a retain dialog, and that the
 * second back lets the page finish.
 */
package com.yy.mobile.ui.facevalue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.ui.facevalue.swipe.FaceValueSwipeManager;
import com.yy.mobile.util.pref.CommonPref;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the face-value page: the day's first leave without a swipe is held by a retain dialog. */
@RunWith(RobolectricTestRunner.class)
public class FaceValueRetainTest {

    @Test
    public void theFirstBackOfTheDayWithoutASwipeIsHeldOnceAndTheNextOneLeaves() {
        HostExample.startPlugin();
        // The first play time is stored as one day ago, and no swipe happens before back is
        // pressed, so the leave is the day's first without a swipe.
        CommonPref.instance().putLong(FaceValueSwipeManager.FACE_VALUE_FIRST_PLAY_TIME,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        FaceValueActivity page = Robolectric.buildActivity(FaceValueActivity.class).setup().get();

        page.onBackPressed();
        assertFalse(page.isFinishing());
        // The latest dialog shown under Robolectric must be showing while the page stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The second back in the same visit is not held.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
