// Stand-in for the app's cores: ILiveCore, the live home page's previews, topics and programme bookings.
package com.yymobile.core.live.livecore;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.sv.videoinfo.bean.proto.nano.SoundPlay;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livedata.LineData;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;

public interface ILiveCore {
    void requestChannelPreview();
    void requestPreviewPage(int pageNo);
    ArrayList<String> getPreviewBizs();
    String getChoosedNav();
    void notifyClientOnPreviewInfoByBiz(String biz);
    int getPreviewExpandPos();
    void setPreviewExpandPos(int pos, boolean expanded);
    void queryChannelPreviewCount(long sid, long ssid);
    void requestPredictionState(List<Integer> eventIds);
    Flowable<ILiveCoreProtocol.PredictionStateRsp> requestPredictionStateRx(List<Integer> eventIds);
    void updatePredictionState(int eventId, Uint32 act);
    void updatePredictionState(int eventId, boolean follow);
    Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionStateRx(int eventId, Uint32 act);
    Flowable<SoundPlay.SoundPlayReportResp> sendSoundReport(SoundPlay.SoundPlayReportReq req);
    void requestTopicListPage(int pageNo);
    void requestTopicDetailPage(int pageNo, int topicId);
    void handleAttentionLivelist(List<HomeItemInfo> items, List<LineData> rows);
}
