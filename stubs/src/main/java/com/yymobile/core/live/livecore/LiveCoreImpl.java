// Stand-in for the app's cores: the live core without a server: requests get no answer; it keeps the chosen preview category and expanded row,
// and turns a topic's items into rows of two.
package com.yymobile.core.live.livecore;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.sv.videoinfo.bean.proto.nano.SoundPlay;
import com.yymobile.core.live.livedata.DoubleItemInfo;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livedata.LineData;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;

public class LiveCoreImpl implements ILiveCore {
    private volatile String mChoosedNav = "";
    private volatile int mExpandPos = -1;

    @Override
    public void requestChannelPreview() {
    }

    @Override
    public void requestPreviewPage(int pageNo) {
    }

    @Override
    public ArrayList<String> getPreviewBizs() {
        return new ArrayList<>();
    }

    @Override
    public String getChoosedNav() {
        return mChoosedNav;
    }

    @Override
    public void notifyClientOnPreviewInfoByBiz(String biz) {
        mChoosedNav = biz;
    }

    @Override
    public int getPreviewExpandPos() {
        return mExpandPos;
    }

    @Override
    public void setPreviewExpandPos(int pos, boolean expanded) {
        mExpandPos = pos;
    }

    @Override
    public void queryChannelPreviewCount(long sid, long ssid) {
    }

    @Override
    public void requestPredictionState(List<Integer> eventIds) {
    }

    @Override
    public Flowable<ILiveCoreProtocol.PredictionStateRsp> requestPredictionStateRx(List<Integer> eventIds) {
        return Flowable.empty();
    }

    @Override
    public void updatePredictionState(int eventId, Uint32 act) {
    }

    @Override
    public void updatePredictionState(int eventId, boolean follow) {
    }

    @Override
    public Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionStateRx(int eventId, Uint32 act) {
        return Flowable.empty();
    }

    @Override
    public Flowable<SoundPlay.SoundPlayReportResp> sendSoundReport(SoundPlay.SoundPlayReportReq req) {
        return Flowable.empty();
    }

    @Override
    public void requestTopicListPage(int pageNo) {
    }

    @Override
    public void requestTopicDetailPage(int pageNo, int topicId) {
    }

    @Override
    public void handleAttentionLivelist(List<HomeItemInfo> items, List<LineData> rows) {
        if (items == null || rows == null) {
            return;
        }
        for (int i = 0; i < items.size(); i += 2) {
            LineData row = new LineData();
            row.moduleType = LineData.MODULE_DOUBLE_LIVE;
            row.data = new DoubleItemInfo(items.get(i), i + 1 < items.size() ? items.get(i + 1) : null);
            rows.add(row);
        }
    }
}
