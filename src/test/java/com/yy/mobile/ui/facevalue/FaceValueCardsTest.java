/*
 * Checks the face-value page in two ways. The first sets the view model's card data directly and
 * reads the bound card. The second lets the page request cards from the stubbed core after a
 * location has been posted, then sends a like. Both open the page the same way: the router starts
 * it from a host activity and the page is built from the recorded Intent. The anchor helper builds
 * test anchors with a uid, a name, province and city codes and a given number of album addresses.
 */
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
import com.yymobile.core.beauty.LikeCountResp;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.LocationCache;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The face-value page binds the anchors it is given into cards (name, place, album thumbnails) and sends a like on the top one. */
@RunWith(RobolectricTestRunner.class)
public class FaceValueCardsTest {

    @Test
    public void eachAnchorBecomesACardWithItsPlaceAndUpToTwoAlbumThumbnails() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/FaceScoreMatch/Main").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the start instead of launching it, so the page is built from the
        // recorded Intent.
        FaceValueActivity page = Robolectric.buildActivity(FaceValueActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        Beauty.PlayAssembleResp answer = new Beauty.PlayAssembleResp();
        // Lin has three albums and Mei one. The top card must show two thumbnails plus the more
        // marker, so three albums are capped at two.
        answer.infos = new Beauty.AnchorInfo[]{anchor(1, "Lin", 44, 4403, 3), anchor(2, "Mei", 11, 110108, 1)};
        // Setting the LiveData value skips any request. The FaceValueInfo arguments true and 1 are
        // passed as they stand.
        ViewModelProviders.of(page).get(FaceValueViewModel.class).getCardData().setValue(new FaceValueInfo(answer, true, 1));
        // The observer and the list layout run on the main looper, so it is drained before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = page.findViewById(R.id.recycler_view);
        assertEquals(2, cards.getAdapter().getItemCount());
        View top = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Lin", ((TextView) top.findViewById(R.id.facevalue_name)).getText().toString());
        // The province and city codes 44 and 4403 must come out as exactly this text.
        assertEquals("广东省 深圳市", ((TextView) top.findViewById(R.id.facevalue_signature)).getText().toString());
        assertEquals(2, ((ViewGroup) top.findViewById(R.id.facevalue_album_container)).getChildCount());
        assertTrue(top.findViewById(R.id.facevalue_album_more).isShown());
    }

    @Test
    public void theCardsAreAskedForAtTheDevicesLastPlaceAndALikeIsSentWithTheServersCountShown() throws InterruptedException {
        HostExample.startPlugin();
        // A location is posted on the bus before the page opens. The card request checked later
        // must carry these coordinates and this city, as strings.
        LocationCache here = new LocationCache();
        here.latitude = 23.1;
        here.longitude = 113.3;
        here.city = "广州";
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(1, here));
        // The core records the requests sent to it and answers each one with the reply registered
        // for its response class.
        EntCoreImpl server = (EntCoreImpl) ICoreManagerBase.getEntCore();
        Beauty.PlayAssembleResp cards = new Beauty.PlayAssembleResp();
        cards.result = 1;
        cards.infos = new Beauty.AnchorInfo[]{anchor(1, "Lin", 44, 4403, 0), anchor(2, "Mei", 11, 110108, 0)};
        server.setReply(Beauty.PlayAssembleResp.class, cards);
        Beauty.LikeResp liked = new Beauty.LikeResp();
        liked.result = 1;
        server.setReply(Beauty.LikeResp.class, liked);
        LikeCountResp count = new LikeCountResp();
        count.result = 1;
        count.count = 7;
        server.setReply(LikeCountResp.class, count);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/FaceScoreMatch/Main").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        FaceValueActivity page = Robolectric.buildActivity(FaceValueActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView cardList = page.findViewById(R.id.recycler_view);
        // The cards are asked for once the device's location came or timed out (2 s).
        for (int i = 0; i < 100 && cardList.getAdapter().getItemCount() < 2; i++) {
            // Up to 100 rounds of 50 ms, about 5 s, covers the 2 s location timeout, and the loop
            // stops as soon as two cards are bound.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // reduce((a, b) -> b) keeps the last matching request, so an earlier request of the same
        // type is ignored; get() throws if none was sent.
        Beauty.PlayAssembleReq asked = (Beauty.PlayAssembleReq) server.getSent().stream()
                .filter(Beauty.PlayAssembleReq.class::isInstance).reduce((a, b) -> b).get();
        // Longitude and latitude travel as strings, so 113.3 must be formatted as "113.3".
        assertEquals(Arrays.asList("113.3", "23.1", "广州"), Arrays.asList(asked.longitude, asked.latitude, asked.city));

        // The like goes to the top card, whose uid is 1.
        page.findViewById(R.id.iv_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Beauty.LikeReq sent = (Beauty.LikeReq) server.getSent().stream().filter(Beauty.LikeReq.class::isInstance)
                .reduce((a, b) -> b).get();
        assertEquals(1, sent.likedUid);
        // The expected text is built from the same string resource with the server's count of 7.
        assertEquals(page.getString(R.string.face_value_like_count, 7), ((TextView) page.findViewById(R.id.fv_like_count)).getText().toString());
    }

    private static Beauty.AnchorInfo anchor(long uid, String name, int province, int city, int albums) {
        Beauty.AnchorInfo a = new Beauty.AnchorInfo();
        a.uid = uid;
        a.name = name;
        a.province = province;
        a.city = city;
        // An albums value of 0 gives an empty array, not null. Each address is built from the uid
        // and the index, so uid 1 with index 2 gives album1_2.jpg on the loopback host.
        a.albums = new String[albums];
        for (int i = 0; i < albums; i++) {
            a.albums[i] = "http://127.0.0.1/album" + uid + "_" + i + ".jpg";
        }
        return a;
    }
}
