package com.yy.mobile.ui.widget.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo picker lists the device's photos, newest first, and a tap gives back that photo's path. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    @Test
    public void theDevicesPhotosAreListedAndATapGivesBackThatPhoto() throws Exception {
        HostExample.startPlugin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostExample.MediaStandIn.files = new String[]{photo("older.jpg"), photo("newer.jpg")};
        Robolectric.buildContentProvider(HostExample.MediaStandIn.class).create(MediaStore.AUTHORITY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/gallery/PhotoPickActivity").withBoolean("params_qrcode_scan", true).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View row = ((ListView) page.findViewById(R.id.listview)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.container2).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.container3).getVisibility());
        row.findViewById(R.id.container2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(HostExample.MediaStandIn.files[0], shadowOf(page).getResultIntent().getStringExtra("params_qrcode_pic_path"));
        assertTrue(page.isFinishing());
    }

    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
