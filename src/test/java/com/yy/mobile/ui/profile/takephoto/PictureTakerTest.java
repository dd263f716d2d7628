/*
 * Tests the photo page opened through the "/Media/TakePhoto" route in two modes and without
 * extras. In camera mode, the test plays the camera by writing a JPEG through the output uri the
 * page gave, then returns RESULT_OK. In pick mode, the test registers a media provider for
 * MediaStore.AUTHORITY and returns a picked image uri. Both tests poll the main looper until the
 * page has handled the result, then read the result the page set.
 */
package com.yy.mobile.ui.profile.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Taking a photo: the camera writes through a content uri, the page gives back the kept image. */
@RunWith(RobolectricTestRunner.class)
public class PictureTakerTest {

    @Test
    public void theCameraWritesThroughAContentUriAndThePageGivesBackTheImageNamedByLengthAndMd5() throws Exception {
        HostExample.startPlugin();
        // Only CAMERA is granted here, so the page can start the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // take_photo_method_key 1 picks the camera; 2, in the next test, picks the gallery.
        ARouter.getInstance().build("/Media/TakePhoto").withInt("take_photo_method_key", 1).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is built from the intent the host started through the router, so it gets the
        // route's extras.
        Activity page = Robolectric.buildActivity(PictureTakerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content uri, so the image is written through the page's ContentResolver,
        // not a file path.
        assertEquals("content", output.getScheme());
        try (OutputStream out = page.getContentResolver().openOutputStream(output)) {
            // A blank 64 x 48 image compressed to JPEG gives the file a nonzero length for the
            // check below.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Waits at most 100 rounds of 20 ms, about two seconds, for the page to set a result.
        for (int i = 0; i < 100 && shadowOf(page).getResultIntent() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The camera path gives back the kept path as the first element of a string array.
        File kept = new File(shadowOf(page).getResultIntent().getStringArrayExtra("portrait_clip_key")[0]);
        assertTrue(kept.length() > 0);
        // The kept name is the file length, a dash, the file's MD5 and ".jpg"; for example, a file
        // of 1234 bytes is named "1234-" followed by its MD5 and ".jpg".
        assertEquals(kept.length() + "-" + MD5Utils.getFileMd5String(kept.getPath()) + ".jpg", kept.getName());
    }

    @Test
    public void aPickedImageIsGivenBackWhereTheWritePermissionIsNotGranted() throws Exception {
        HostExample.startPlugin();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The provider built next returns this path, so uri id 1 below resolves to the written
        // file.
        HostExample.MediaStandIn.files = new String[]{photo.getPath()};
        Robolectric.buildContentProvider(HostExample.MediaStandIn.class).create(MediaStore.AUTHORITY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/Media/TakePhoto").withInt("take_photo_method_key", 2).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = Robolectric.buildActivity(PictureTakerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Id 1 under the external images uri is the uri the page receives as the picked image.
        Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView shown = page.findViewById(R.id.iv_photo);
        // The page shows the picked image before it can be confirmed; the loop waits until
        // iv_photo has a drawable.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.findViewById(R.id.btn_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // In pick mode the result extra is a single path string, not the array the camera path
        // gives.
        assertTrue(new File(shadowOf(page).getResultIntent().getStringExtra("portrait_clip_key")).length() > 0);
    }

    @Test
    public void aPhotoPageStartedWithoutExtrasClosesAtOnce() {
        HostExample.startPlugin();
        // Built with no intent, the page has no method key.
        Activity page = Robolectric.buildActivity(PictureTakerActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
