/*
 * Opens the profile editing pages, either through ARouter for a result or directly from an intent.
 * It checks the text they return or the state they show. open() routes from the host with a
 * request code, turns the recorded intent into a running activity and idles the main looper.
 * save() types into the input page and presses its right button. The album test instead posts a
 * gallery reply event on PluginBus and moves the looper clock forward.
 */
package com.yy.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.gallery.PhotoUploadPreviewActivity;
import com.yy.mobile.ui.gallery.StaggeredGridActivity;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yymobile.core.gallery.module.StaggeredGridInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile editing: the text input page and the photo pages, opened through the router for a result. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagesTest {
    private FragmentActivity host;

    @Before
    public void start() {
        HostExample.startPlugin();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void nicknameAndSignatureGoBackToTheCallerAndABlankNicknameIsRefused() {
        Activity nickname = open(ARouter.getInstance().build("/person/input/text")
                .withString(InputTextActivity.KEY_SET_ONLY_SIGN, "NICKNAME")
                .withString(InputTextActivity.KEY_SET_TEXT, "Old name"));
        // A nickname of spaces only is refused with a toast, and the page stays open so the user
        // can retry.
        save(nickname, "   ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        // For a nickname, " Moon\nlight " comes back as "Moonlight": the outer spaces are trimmed
        // and the line break is removed. The page finishes with RESULT_CODE.
        save(nickname, " Moon\nlight ");
        assertTrue(nickname.isFinishing());
        assertEquals(InputTextActivity.RESULT_CODE, shadowOf(nickname).getResultCode());
        assertEquals("Moonlight", shadowOf(nickname).getResultIntent().getStringExtra(InputTextActivity.RESULT_INPUT_TEXT));

        Activity signature = open(ARouter.getInstance().build("/person/input/text")
                .withString(InputTextActivity.KEY_SET_ONLY_SIGN, "SIGNATURE"));
        // A signature keeps its inner line break and only loses the trailing space, "Hello\nworld
        // ". It returns with RESYLT_ADD_CODE rather than RESULT_CODE.
        save(signature, "Hello\nworld ");
        assertEquals(InputTextActivity.RESYLT_ADD_CODE, shadowOf(signature).getResultCode());
        assertEquals("Hello\nworld", shadowOf(signature).getResultIntent().getStringExtra(InputTextActivity.RESULT_INPUT_TEXT));
    }

    @Test
    public void picturePreviewShowsTheGivenPosition() {
        Activity preview = open(ARouter.getInstance().build("/Gallary/Preview")
                .withSerializable("preview_photo_urls", new ArrayList<>(Arrays.asList(
                        "https://img.example/a.jpg", "https%3A%2F%2Fimg.example%2Fb.jpg", "https://img.example/c.jpg")))
                .withInt("preview_photo_index", 1));
        // Index 1 is shown one-based against the list size, as "2/3". The second URL is
        // percent-encoded, and the test passes it in the list as is.
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.image_position)).getText().toString());
    }

    @Test
    public void uploadPreviewReturnsThePhotosKept() {
        Activity preview = open(ARouter.getInstance().build("/gallery/PhotoUploadPreviewActivity")
                .withSerializable("params_preview_photos", new ArrayList<>(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg", "/sdcard/3.jpg")))
                .withInt("params_preview_position", 1));
        // Clicking the check box at position 1 drops /sdcard/2.jpg. Pressing back then returns
        // RESULT_OK with only the photos still kept.
        preview.findViewById(R.id.photo_pick_preview_check).performClick();
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(Arrays.asList("/sdcard/1.jpg", "/sdcard/3.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra("result_preview_photos"));
    }

    @Test
    public void uploadPreviewComesBackWithItsPhotosWhenTheSystemRecreatesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoUploadPreviewActivity.class)
                .putExtra("params_preview_photos", new ArrayList<>(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg")))
                .putExtra("params_preview_position", 1);
        // recreate() destroys and rebuilds the activity as the system would. The photo list must
        // survive this, so back still returns both paths.
        Activity preview = Robolectric.buildActivity(PhotoUploadPreviewActivity.class, intent).setup().recreate().get();
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra("result_preview_photos"));
    }

    @Test
    public void anEmptyAlbumStillSaysSoAfterTheAnswerWaitIsOver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaggeredGridActivity.class)
                .putExtra(StaggeredGridActivity.KEY_ANCHOR_ID, 7L).putExtra(StaggeredGridActivity.KEY_ALUMBOR_ID, 3L);
        StaggeredGridActivity album = Robolectric.buildActivity(StaggeredGridActivity.class, intent).setup().get();
        StaggeredGridInfo firstPage = new StaggeredGridInfo();
        // An empty first page is posted as the gallery's answer. Advancing the main looper by 11
        // seconds lets any delayed check the page scheduled run. After that, the status fragment
        // must still be NoDataFragment.
        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryStaggerList_EventArgs(firstPage, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Object status = album.getSupportFragmentManager().findFragmentByTag("STATUS_TAG");
        assertTrue("shown: " + status, status instanceof NoDataFragment);
    }

    private static void save(Activity page, String text) {
        ((EditText) page.findViewById(R.id.edt_input_text)).setText(text);
        // The looper is idled after the click so the page's finish, toast or result is in place
        // before the test checks it.
        page.findViewById(R.id.tv_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The route's activity, started for a result from the host activity and brought up. */
    private Activity open(Postcard route) {
        // Request code 1 makes ARouter start the page for a result. That is why the intent is read
        // with getNextStartedActivityForResult.
        route.navigation(host, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = HostExample.bringUp(shadowOf(host).getNextStartedActivityForResult().intent);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
