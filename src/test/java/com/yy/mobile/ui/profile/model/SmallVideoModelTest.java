package com.yy.mobile.ui.profile.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A small video's cell height ratio comes from its "width*height" dpi, else 0.75. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoModelTest {

    @Test
    public void ratioIsHeightOverWidthAndABadDpiFallsBack() {
        // "720*1280" gives 1280/720 ≈ 1.778, height over width.
        assertEquals(1280f / 720f, ratio("720*1280"), 1e-6);
        // A zero width, a dpi without "*" and non-numbers all fall back to 0.75.
        assertEquals(0.75f, ratio("0*1280"), 0);
        assertEquals(0.75f, ratio("720"), 0);
        assertEquals(0.75f, ratio("wide*tall"), 0);
    }

    private static float ratio(String dpi) {
        SmallVideoModel model = new SmallVideoModel();
        model.setDpi(dpi);
        return model.formatByDpi();
    }
}
