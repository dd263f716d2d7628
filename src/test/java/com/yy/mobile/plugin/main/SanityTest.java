package com.yy.mobile.plugin.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
    @Test
    public void loads() {
        assertEquals("Main plug-in", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
    }
}
