/*
 * Checks that the photo display screen, opened by its route with an image address, shows the
 * picture fetched from a local HTTP server in place of its placeholder.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoDisplayTest {
    /** Glide loads the photo in place of its resource placeholder (a square). */
    @Test
    public void photoFromItsAddressIsShown() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            // The served image is 40 by 20, so a loaded photo has a width twice its height; the
            // square placeholder fails that ratio.
            server.answers.put("/wide.png", LocalServer.png(40, 20, Color.RED));
            Bundle extras = new Bundle();
            extras.putString(PhotoDisplayActivity.PHOTO_URL, server.base + "/wide.png");
            Activity screen = HostExample.openRoute("/common/PhotoDisplayActivity", extras);
            Drawable photo = ((ImageView) screen.findViewById(R.id.photo_container)).getDrawable();
            // The server is closed by try-with-resources once the check is done.
            assertEquals(2 * photo.getIntrinsicHeight(), photo.getIntrinsicWidth());
        }
    }
}
