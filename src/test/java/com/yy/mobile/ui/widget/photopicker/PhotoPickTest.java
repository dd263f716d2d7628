/*
 * Tests the photo picker and the selector on JPEG files written to the app's files dir and served
 * by HostExample.MediaStandIn, a content provider registered under MediaStore.AUTHORITY. Each test
 * first calls deviceWithPhotos, which starts the plug-in, grants the storage permissions, writes
 * the files and stores their paths in the provider's static files field; the assertions read that
 * same field. Each page is built from an intent with Robolectric. waitForRows then polls until the
 * background loader fills the list, and only then are rows looked up and clicked. Results are read
 * back from the page's shadow as a result code and an intent.
 */
package com.yy.mobile.ui.widget.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.widget.photoselecter.YYSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photo picker lists the device's photos, newest first, and a tap gives back that photo's path;
 * the selector gives back the photos checked, up to its amount.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    @Test
    public void theDevicesPhotosAreListedAndATapGivesBackThatPhoto() throws Exception {
        deviceWithPhotos("older.jpg", "newer.jpg");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/gallery/PhotoPickActivity").withBoolean("params_qrcode_scan", true).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        // Navigation only records the started intent, so the picker page is built from that intent
        // here.
        Activity page = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = page.findViewById(R.id.listview);
        waitForRows(list, 1);

        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.container2).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.container3).getVisibility());
        // With params_qrcode_scan set, a tap on the photo cell alone ends the page with RESULT_OK
        // and that photo's path, with no confirm step.
        row.findViewById(R.id.container2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(HostExample.MediaStandIn.files[0], shadowOf(page).getResultIntent().getStringExtra("params_qrcode_pic_path"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSelectorPicksUpToItsAmountAndGivesBackThePicks() throws Exception {
        deviceWithPhotos("1.jpg", "2.jpg", "3.jpg");
        // params_picture_amount caps the picks at 2, one fewer than the photos written.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YYSelectorActivity.class).putExtra("params_picture_amount", 2);
        Activity page = Robolectric.buildActivity(YYSelectorActivity.class, intent).setup().get();
        ViewGroup grid = page.findViewById(R.id.mAllPhotoList);
        waitForRows(grid, 3);

        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).findViewById(R.id.check_view).performClick();
            // Idling 20 ms after each check lets its posted work finish before the next click.
            // Three clicks against a cap of 2 leave only two paths in the result, files[2] then
            // files[1].
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        page.findViewById(R.id.mBtnPhotoOk).performClick();

        String[] files = HostExample.MediaStandIn.files;
        assertEquals(Arrays.asList(files[2], files[1]),
                shadowOf(page).getResultIntent().getStringArrayListExtra("result_params_selected_paths"));
    }

    @Test
    public void aPreselectedPhotoUncheckedStaysUncheckedAfterThePreview() throws Exception {
        String[] files = deviceWithPhotos("a.jpg", "b.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPickActivity.class)
                .putExtra("params_bucket_id", "b").putExtra("params_picture_amount", 9)
                .putStringArrayListExtra("params_selected_paths", new ArrayList<>(Arrays.asList(files)));
        Activity page = Robolectric.buildActivity(PhotoPickActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.listview);
        waitForRows(list, 1);

        // Uncheck the first photo, then open the preview on the other one and come back.
        viewOf(list, files[0], true).performClick();
        // Clicking the cell rather than its check box opens PhotoPickPreviewActivity, which is
        // read back as the next started activity.
        viewOf(list, files[1], false).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        Activity previewPage = Robolectric.buildActivity(PhotoPickPreviewActivity.class, preview).setup().get();
        previewPage.findViewById(R.id.photo_pick_preview_back).performClick();
        // Robolectric does not deliver results on its own, so the preview's result intent is
        // handed back to the picker against the same request intent.
        shadowOf(page).receiveResult(preview, Activity.RESULT_OK, shadowOf(previewPage).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.complete).performClick();

        // Only the second path comes back, because the uncheck made before the preview lasted
        // through the round trip.
        assertEquals(Arrays.asList(files[1]),
                shadowOf(page).getResultIntent().getStringArrayListExtra("result_params_selected_paths"));
    }

    /** The plug-in started on a device that holds these photos and lets the app read them. */
    private static String[] deviceWithPhotos(String... names) throws Exception {
        HostExample.startPlugin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] files = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = photo(names[i]);
        }
        // This is a static field that each call overwrites, so it holds only the current test's
        // paths.
        HostExample.MediaStandIn.files = files;
        // Registering the provider under MediaStore.AUTHORITY lets the pages' MediaStore queries
        // reach it.
        Robolectric.buildContentProvider(HostExample.MediaStandIn.class).create(MediaStore.AUTHORITY);
        return files;
    }

    /** The photos come from a loader on a background thread: wait up to a few seconds for them. */
    private static void waitForRows(ViewGroup list, int rows) throws InterruptedException {
        // The loop runs at most 100 rounds of a 20 ms sleep plus 20 ms of looper time, about two
        // seconds in all. On time-out it returns without failing, so the row lookups after it are
        // what report the problem.
        for (int i = 0; i < 100 && list.getChildCount() < rows; i++) {
            // The real sleep gives the loader thread time to run, and idleFor then runs whatever
            // it posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The photo's check box, or else its cell: the views that carry the photo as their tag. */
    private static View viewOf(ViewGroup group, String path, boolean checkBox) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The cell and its check box carry the same PhotoInfo tag, so comparing "is a
            // CheckBox" against the flag tells them apart. The search is depth first, and the
            // first match wins.
            if (child.getTag() instanceof PhotoInfo && path.equals(((PhotoInfo) child.getTag()).image)
                    && checkBox == (child instanceof CheckBox)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = viewOf((ViewGroup) child, path, checkBox);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes a 40 by 30 bitmap to disk as a real JPEG at quality 90;
            // try-with-resources closes the stream.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
