/*
 * Drives the city picker end to end. It navigates the /person/select/city route from a host
 * activity with the FROM_CITY flag, builds SelectProvinceCityActivity from the intent that
 * navigation started for a result, then taps a province and one of its cities in the same list.
 * The result code and four extras must carry both names and both numeric codes.
 */
package com.yy.mobile.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picker lists the provinces, then a province's cities, and gives back both. */
@RunWith(RobolectricTestRunner.class)
public class SelectProvinceCityTest {

    @Test
    public void aProvinceThenOneOfItsCitiesComeBackByNameAndCode() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/person/select/city")
                .withString("from", SelectProvinceCityActivity.FROM_CITY).navigation(host, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(SelectProvinceCityActivity.class, started).setup().get();

        ListView list = page.findViewById(R.id.lv_province);
        assertEquals(31, list.getAdapter().getCount());
        assertEquals("河北省", list.getAdapter().getItem(2));
        tap(list, 2);
        // The tap refills the same ListView, so the 31 provinces become the 11 cities of the third
        // province.
        assertEquals(11, list.getAdapter().getCount());
        tap(list, 5);

        Intent result = shadowOf(page).getResultIntent();
        assertEquals(SelectProvinceCityActivity.CITY_RESULT_CODE, shadowOf(page).getResultCode());
        assertEquals("河北省", result.getStringExtra(SelectProvinceCityActivity.KEY_SELECTED_PROVINCE_STR));
        assertEquals(13, result.getIntExtra(SelectProvinceCityActivity.KEY_SELECTED_PROVINCE_INT, 0));
        assertEquals("保定市", result.getStringExtra(SelectProvinceCityActivity.KEY_SELECTED_CITY_STR));
        assertEquals(1306, result.getIntExtra(SelectProvinceCityActivity.KEY_SELECTED_CITY_INT, 0));
    }

    private static void tap(ListView list, int position) {
        // Idling before the lookup lets the adapter's rows be laid out, and idling after it lets
        // the click's posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only laid-out rows, starting at the first visible one, so the position
        // is shifted by getFirstVisiblePosition.
        TextView name = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.item_name);
        HostExample.click(name);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
