package com.yy.mobile.ui.facevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.facevalue.bean.FaceValueInfo;
import com.yy.mobile.ui.facevalue.viewmodel.FaceValueViewModel;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.LocationCache;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The face-value page binds the anchors it is given into cards: name, place, album thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class FaceValueCardsTest {

    @Test
    public void eachAnchorBecomesACardWithItsPlaceAndUpToTwoAlbumThumbnails() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/FaceScoreMatch/Main").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        FaceValueActivity page = Robolectric.buildActivity(FaceValueActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        Beauty.PlayAssembleResp answer = new Beauty.PlayAssembleResp();
        answer.infos = new Beauty.AnchorInfo[]{anchor(1, "Lin", 44, 4403, 3), anchor(2, "Mei", 11, 110108, 1)};
        ViewModelProviders.of(page).get(FaceValueViewModel.class).getCardData().setValue(new FaceValueInfo(answer, true, 1));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = page.findViewById(R.id.recycler_view);
        assertEquals(2, cards.getAdapter().getItemCount());
        View top = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Lin", ((TextView) top.findViewById(R.id.facevalue_name)).getText().toString());
        assertEquals("广东省 深圳市", ((TextView) top.findViewById(R.id.facevalue_signature)).getText().toString());
        assertEquals(2, ((ViewGroup) top.findViewById(R.id.facevalue_album_container)).getChildCount());
        assertTrue(top.findViewById(R.id.facevalue_album_more).isShown());
    }

    @Test
    public void theCardsAreAskedForAtTheDevicesLastPlace() {
        HostExample.startPlugin();
        LocationCache here = new LocationCache();
        here.latitude = 23.1;
        here.longitude = 113.3;
        here.city = "广州";
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(1, here));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/FaceScoreMatch/Main").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(FaceValueActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> sent = ((EntCoreImpl) ICoreManagerBase.getEntCore()).getSent();
        Beauty.PlayAssembleReq asked = (Beauty.PlayAssembleReq) sent.get(sent.size() - 1);
        assertEquals(Arrays.asList("113.3", "23.1", "广州"), Arrays.asList(asked.longitude, asked.latitude, asked.city));
    }

    private static Beauty.AnchorInfo anchor(long uid, String name, int province, int city, int albums) {
        Beauty.AnchorInfo a = new Beauty.AnchorInfo();
        a.uid = uid;
        a.name = name;
        a.province = province;
        a.city = city;
        a.albums = new String[albums];
        for (int i = 0; i < albums; i++) {
            a.albums[i] = "http://127.0.0.1/album" + uid + "_" + i + ".jpg";
        }
        return a;
    }
}
