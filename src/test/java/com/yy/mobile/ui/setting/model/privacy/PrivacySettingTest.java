/*
 * Checks the privacy setting entities that PrivacySettingRepo lists and the row that
 * PrivacySettingModel binds for one of them. The first test reads the camera entity's description
 * before it grants the camera permission through Robolectric's shadow application. It then binds a
 * row after the grant, compares the row's three texts with string resources, clicks it and expects
 * an intent for PrivacyDetailSettingActivity that carries an equal entity. It ends by checking
 * null texts on the fifth entity and on an entity built directly. The second test sends every
 * listed entity through a Parcel and expects CREATOR to give back an equal one.
 */
package com.yy.mobile.ui.setting.model.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.PrivacyDetailSettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy setting rows: their texts, and a granted permission's row opening its detail page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingTest {

    @Test
    public void rowTextsPreferResourcesAndTheGrantedRowOpensItsDetailPage() {
        HostExample.startPlugin();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<PrivacySettingEntity> privacies = PrivacySettingRepo.INSTANCE.getPrivacies();
        PrivacySettingEntity camera = privacies.get(0);
        // This is read before the grant below, so with no camera permission the first entity's
        // description is the without-permission string.
        assertEquals(app.getString(R.string.privacy_setting_without_permission), camera.getDescTitle());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The row is bound only after the grant, so its description view shows the has-permission
        // string.
        View row = new PrivacySettingModel(camera, activity).bindView(activity);
        assertEquals(app.getString(R.string.privacy_setting_title_camera), text(row, R.id.tv_setting_title));
        assertEquals(app.getString(R.string.privacy_setting_sub_title_camera), text(row, R.id.tv_setting_subtitle));
        assertEquals(app.getString(R.string.privacy_setting_has_permission), text(row, R.id.tv_setting_desc));
        row.performClick();
        // Idling runs any work the click posted to the main looper, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyDetailSettingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(camera, detail.getParcelableExtra(PrivacySettingRepoKt.KEY_PRIVACY_SETTING_ENTITY));

        PrivacySettingEntity addFriend = privacies.get(4);
        assertNull(addFriend.getDescTitle());
        assertNull(addFriend.getSubTitle());
        // This entity is built from literal strings, so its title and subtitle come back unchanged
        // and its description stays null.
        PrivacySettingEntity plain = new PrivacySettingEntity("id", PrivacySettingEntity.Type.DEFAULT, new String[0],
                "Title", -1, "Sub", 0, null, -1, null, -1);
        assertEquals("Title", plain.getTitle());
        assertEquals("Sub", plain.getSubTitle());
        assertNull(plain.getDescTitle());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anEntityCrossesAParcelWhole() {
        for (PrivacySettingEntity entity : PrivacySettingRepo.INSTANCE.getPrivacies()) {
            Parcel parcel = Parcel.obtain();
            entity.writeToParcel(parcel, 0);
            // Rewinding to position 0 makes createFromParcel read what writeToParcel just wrote,
            // instead of starting after it.
            parcel.setDataPosition(0);
            assertEquals(entity, PrivacySettingEntity.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
