// Stand-in for the app's cores: the message center: nothing is pushed; the categories asked of the server at the
// base address ({code, message, data: [{classifyId, classifyName, classifyImage, noReadNum}, ...]}) are kept, marking
// all read clears their unread counts, the history is asked of the server (data: [BaseTemplateMessage, ...]), and
// the other queries answer from the empty store.
package com.yymobile.core.messagenotifycenter;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs;
import com.yymobile.core.CoreError;
import com.yymobile.core.UriProvider;
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageNotifyCenterCoreImpl implements IMessageNotifyCenterCore {
    private volatile List<TemplateMessage> mClassifies = new ArrayList<>();

    /** A category as the server sends it (ClassifyTemplateMessage hides its base's classifyId, which Gson refuses). */
    private static class Classify {
        int classifyId;
        String classifyName;
        int classifyImage;
        int noReadNum;
    }

    /** Keeps the server's list, then tells that the store was updated (with the error when the request failed). */
    @Override
    public void requestMessageList(long uid) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(uid));
        RequestManager.instance().<Classify[]>getData(UriProvider.SERVER + "/messagecenter/list", param, Classify[].class)
                .subscribe(classifies -> {
                    List<TemplateMessage> list = new ArrayList<>();
                    for (Classify c : classifies) {
                        ClassifyTemplateMessage msg = new ClassifyTemplateMessage();
                        msg.classifyId = c.classifyId;
                        msg.classifyName = c.classifyName;
                        msg.classifyImage = c.classifyImage;
                        msg.noReadNum = c.noReadNum;
                        list.add(msg);
                    }
                    mClassifies = list;
                    post(new IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs(null));
                }, error -> post(new IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs(
                        new CoreError(-1, error.getMessage(), error))));
    }

    private static void post(Object event) {
        ((RxBus) EventApi.getPluginBus("plugin_main")).post(event);
    }

    @Override
    public boolean getDbCreateState() {
        return true;
    }

    @Override
    public Single<Integer> queryAllMessageNotifyCenterStatusNum() {
        return Single.just(0);
    }

    @Override
    public void querySingleMessageNotifyCenterStatusNum(int classifyId) {
    }

    @Override
    public void queryMessageNotifyCenterClassifyAndThreeMessage() {
        post(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(mClassifies, null));
    }

    @Override
    public Single<List<BaseTemplateMessage>> queryMessageNotifyCenterAllStartNum(int start, int size, String from) {
        return Single.just(new ArrayList<>());
    }

    @Override
    public Single<List<BaseTemplateMessage>> queryMessageNotifyCenterByClassifyIdStartNum(int classifyId, int start, int size, String from) {
        return Single.just(new ArrayList<>());
    }

    @Override
    public void queryMessageNotifyCenterAllStartNumForHistory(int start, int size, String from) {
        requestHistory(null, start, size, from);
    }

    @Override
    public void queryMessageNotifyCenterByClassifyIdStartNumForHistory(int classifyId, int start, int size, String from) {
        requestHistory(classifyId, start, size, from);
    }

    /** Asks the server for a page of the history (of one business type, or of all) and answers with it, or with none and the error. */
    private void requestHistory(Integer classifyId, int start, int size, String from) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(LoginUtil.getUid()));
        if (classifyId != null) {
            param.put("classifyId", String.valueOf(classifyId));
        }
        param.put("start", String.valueOf(start));
        param.put("size", String.valueOf(size));
        RequestManager.instance().<BaseTemplateMessage[]>getData(UriProvider.SERVER + "/messagecenter/history", param, BaseTemplateMessage[].class)
                .subscribe(messages -> postHistory(classifyId, new ArrayList<>(Arrays.asList(messages)), null, from),
                        error -> postHistory(classifyId, new ArrayList<>(), new CoreError(-1, error.getMessage(), error), from));
    }

    private static void postHistory(Integer classifyId, List<BaseTemplateMessage> messages, CoreError error, String from) {
        post(classifyId == null
                ? new IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs(messages, error, from)
                : new IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs(messages, error, from));
    }

    @Override
    public Single<MessageNotifyDataForIm> queryMessageNotifyCenterInteractFastMessage(int start, int size, String from) {
        return Single.just(new MessageNotifyDataForIm());
    }

    @Override
    public Single<MessageNotifyDataForIm> queryMessageNotifyCenterSysFastMessage(int start, int size, String from) {
        return Single.just(new MessageNotifyDataForIm());
    }

    @Override
    public ClassifyTemplateMessage queryClassifyInfoByClassifyId(int classifyId) {
        return null;
    }

    @Override
    public String getClassifyNameByClassifyId(int classifyId, boolean fromCache) {
        return "";
    }

    @Override
    public String queryLatestYYVersion() {
        return "";
    }

    @Override
    public String queryDownLoadYYUrl() {
        return "";
    }

    @Override
    public void updateAllMessageNotifyCenterStatus() {
        for (TemplateMessage msg : mClassifies) {
            ((ClassifyTemplateMessage) msg).noReadNum = 0;
        }
        post(new IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs(0, null));
    }

    @Override
    public void updateMessageNotifyCenterStatusByClassifyId(int classifyId, int businessType) {
    }

    @Override
    public void updateMessageNotifyCenterStatusByMsgClassifyId(int msgClassifyId) {
    }

    @Override
    public void updateMessageNotifyCenterStatusByMessageID(long messageId) {
    }

    @Override
    public void deleteMessageNotifyCenterByClassifyId(int businessType) {
    }

    @Override
    public void deleteMessageNotifyCenterByMsgClassifyId(int msgClassifyId) {
    }
}
