/*
 * Walks a report through /Im/Report: a type list is posted on the bus, a type is chosen on the
 * first page, then descriptions are submitted from the second page. An empty description sends
 * nothing. A filled one sends a request with the chosen type, the reported uid and the text, but
 * the pager only moves to the third page once a reply has been registered on the stubbed core. The
 * upload server and the login are set up inside the test and undone in stop afterwards.
 */
package com.yy.mobile.ui.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.report.ReportProtocol;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user report from /Im/Report: a type chosen and a description sent, success only on the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /** The upload server: every screenshot gets the address it is kept at. */
    private LocalServer upload;

    @After
    public void stop() {
        // upload is assigned inside the test, so it is set by the time stop runs.
        upload.close();
        LoginUtil.logout();
    }

    @Test
    public void chosenTypeAndDescriptionAreSentAndSuccessWaitsForTheAnswer() throws Exception {
        HostExample.startPlugin();
        upload = new LocalServer();
        upload.answers.put("", "{\"result\":0,\"data\":{\"url\":\"http://img/shot.jpg\"}}".getBytes(StandardCharsets.UTF_8));
        LoginUtil.login(new Account.Builder().setUserId(7).build());
        // A three-byte file serves as the screenshot, and only its path is passed to the page.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // report_mine_uid matches the logged-in user 7. report_user_uid 88 is the reported user
        // and comes back as suid in the request.
        ARouter.getInstance().build("/Im/Report").withLong("report_mine_uid", 7).withLong("report_user_uid", 88)
                .withString("report_file_path", shot.getPath()).withInt("source", 0).navigation(host);
        idle();
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pages = screen.findViewById(R.id.im_report_fragment_pager);

        // LinkedHashMap keeps insertion order, so row 0 is type 3 and row 1 is type 5.
        LinkedHashMap<Integer, String> types = new LinkedHashMap<>();
        types.put(3, "Advertising");
        types.put(5, "Abuse");
        RxBus.getDefault().post(new IReportClient_updateReportTypeList_EventArgs(types));
        idle();
        ListView typeList = screen.mPageFragmentList.get(0).requireView().findViewById(R.id.lv_im_report_types);
        // getView builds row 1 apart from the list, and its click moves the pager to page 1.
        typeList.getAdapter().getView(1, null, typeList).performClick();
        assertEquals(1, pages.getCurrentItem());

        EntCoreImpl server = (EntCoreImpl) ICoreManagerBase.getEntCore();
        // The sent count is taken first, so the empty submit can be shown to send nothing.
        int sentBefore = server.getSent().size();
        submit(screen, "");
        assertEquals(sentBefore, server.getSent().size());

        submit(screen, "keeps sending ads");
        ReportProtocol.ReportReq sent = (ReportProtocol.ReportReq) server.getSent().get(server.getSent().size() - 1);
        // Style 5 is the type of the clicked row 1.
        assertEquals(5, sent.style.intValue());
        assertEquals(88, sent.suid.intValue());
        assertEquals("keeps sending ads", sent.content);
        // With no reply registered, the pager stays on the submit page.
        assertEquals(1, pages.getCurrentItem());

        // An empty ReportResp registered as the reply answers the next submit, and the pager then
        // moves to page 2.
        server.setReply(ReportProtocol.ReportResp.class, new ReportProtocol.ReportResp());
        submit(screen, "keeps sending ads");
        assertEquals(2, pages.getCurrentItem());
    }

    private void submit(ReportActivity screen, String description) throws Exception {
        // Page 1 of mPageFragmentList is the submit page.
        ReportSubmitFragment page = (ReportSubmitFragment) screen.mPageFragmentList.get(1);
        ((EditText) page.requireView().findViewById(R.id.report_submit_edit)).setText(description);
        page.requireView().findViewById(R.id.report_submit_btn).performClick();
        // Twenty rounds of 50 ms give background work about a second, with the main looper drained
        // each round.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
