// Stand-in for the app's cores: IMessageNotifyCenterCore, the message center: the messages the server pushed, kept in a local store.
package com.yymobile.core.messagenotifycenter;

import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;
import io.reactivex.Single;
import java.util.List;

public interface IMessageNotifyCenterCore {
    void requestMessageList(long uid);
    boolean getDbCreateState();
    Single<Integer> queryAllMessageNotifyCenterStatusNum();
    void querySingleMessageNotifyCenterStatusNum(int classifyId);
    void queryMessageNotifyCenterClassifyAndThreeMessage();
    Single<List<BaseTemplateMessage>> queryMessageNotifyCenterAllStartNum(int start, int size, String from);
    Single<List<BaseTemplateMessage>> queryMessageNotifyCenterByClassifyIdStartNum(int classifyId, int start, int size, String from);
    void queryMessageNotifyCenterAllStartNumForHistory(int start, int size, String from);
    void queryMessageNotifyCenterByClassifyIdStartNumForHistory(int classifyId, int start, int size, String from);
    Single<MessageNotifyDataForIm> queryMessageNotifyCenterInteractFastMessage(int start, int size, String from);
    Single<MessageNotifyDataForIm> queryMessageNotifyCenterSysFastMessage(int start, int size, String from);
    ClassifyTemplateMessage queryClassifyInfoByClassifyId(int classifyId);
    String getClassifyNameByClassifyId(int classifyId, boolean fromCache);
    String queryLatestYYVersion();
    String queryDownLoadYYUrl();
    void updateAllMessageNotifyCenterStatus();
    void updateMessageNotifyCenterStatusByClassifyId(int classifyId, int businessType);
    void updateMessageNotifyCenterStatusByMsgClassifyId(int msgClassifyId);
    void updateMessageNotifyCenterStatusByMessageID(long messageId);
    void deleteMessageNotifyCenterByClassifyId(int businessType);
    void deleteMessageNotifyCenterByMsgClassifyId(int msgClassifyId);
}
