// Stand-in for the app's cores: the message center without a server: nothing is pushed, so the store stays empty and queries answer from it.
package com.yymobile.core.messagenotifycenter;

import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

public class MessageNotifyCenterCoreImpl implements IMessageNotifyCenterCore {
    @Override
    public void requestMessageList(long uid) {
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
    }

    @Override
    public void queryMessageNotifyCenterByClassifyIdStartNumForHistory(int classifyId, int start, int size, String from) {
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
