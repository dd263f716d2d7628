/*
 * Tests small-video models: how a video's display ratio is derived from its "width*height" dpi
 * string, and how a server reply for a video list reaches the view. The first test calls the model
 * directly through the ratio helper. The second gives the ent core a canned reply and attaches a
 * view to a presenter that collects what it is shown.
 */
package com.yy.mobile.ui.profile.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.ui.profile.presenter.SmallVideoPresenter;
import com.yy.mobile.ui.profile.view.ISmallVideoView;
import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.ICoreManagerBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A small video: its cell height ratio comes from its "width*height" dpi, else 0.75, and the list keeps the server's counts. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoModelTest {

    @Test
    public void ratioIsHeightOverWidthAndABadDpiFallsBack() {
        // "720*1280" gives 1280 / 720, about 1.778, so the ratio is height over width.
        assertEquals(1280f / 720f, ratio("720*1280"), 1e-6);
        // A zero width, a string without "*", and non-numeric parts each give exactly 0.75, which
        // is why the delta is 0.
        assertEquals(0.75f, ratio("0*1280"), 0);
        assertEquals(0.75f, ratio("720"), 0);
        assertEquals(0.75f, ratio("wide*tall"), 0);
    }

    @Test
    public void aListedVideosLikesAreItsLikeCountAndNotItsLength() {
        // setReply makes the ent core answer any request for this response class with the object
        // parsed from this JSON.
        HostExample.startPlugin();
        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(ShortVideoAndShenQu.GetShortVideoAndShenquResp.class,
                new Gson().fromJson("{\"isEnd\":true,\"videoInfos\":[{\"type\":2,\"title\":\"Dance\",\"likeCount\":7}]}",
                        ShortVideoAndShenQu.GetShortVideoAndShenquResp.class));
        List<SmallVideoModel> shown = new ArrayList<>();
        SmallVideoPresenter presenter = new SmallVideoPresenter();
        presenter.attachView(new ISmallVideoView() {
            @Override
            public void onRequestResult(List<SmallVideoModel> data, boolean isEnd) {
                // Only the list is kept; the isEnd flag, the loading and no-data callbacks are
                // ignored.
                shown.addAll(data);
            }

            @Override
            public void hideLoadingView() {
            }

            @Override
            public void showNoDataView() {
            }
        });
        presenter.request(42, 0);
        // The idle delivers the presenter's result to the view on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, shown.get(0).getLikeCount());
        // The reply sets no duration, so 0 shows that the like count of 7 did not also fill the
        // duration.
        assertEquals(0, shown.get(0).getDuration());
    }

    /**
     * Builds a model with only its dpi set and returns formatByDpi's result.
     */
    private static float ratio(String dpi) {
        SmallVideoModel model = new SmallVideoModel();
        model.setDpi(dpi);
        return model.formatByDpi();
    }
}
