/*
 * Loads, filters and shows the messages of one parent classify in a list adapter, and keeps a map
 * of business-type tabs. A caller subscribes to the Observable from loadData, which stores its
 * emitter and sends a query tagged QUERY_FROM to IMessageNotifyCenterCore. The answer comes back
 * as a bus event, and the matching handler filters it by mClassifyId, emits the raw count and then
 * the filtered list, sorts that list and writes it to the adapter. mShouldClear, set from the
 * start index, decides whether that write replaces the adapter data or appends to it. onEventBind
 * must run before any of these bus events can reach the handlers.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs;
import com.yy.mobile.ui.messagecenter.IMessagePresenter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p> 小业务线消息页面的 presenter</p>
 * 按消息分类查询、筛选并展示小业务线的消息。
 *
 * @link MessageHistoryAdapter
 */
public class HostMessagePresenter extends EmptyEventCompat implements IMessagePresenter {
    private static final String LOG_TAG = "HostMessagePresenter";
    private static final Uint32 SHORT_VIDEO = new Uint32(6);
    /**
     * Sent as the query's from tag. Both result handlers ignore events with any other tag, so
     * answers to other callers' queries are not applied here.
     */
    private static final String QUERY_FROM = "HostMessagePresenter";
    /**
     * Parent classify. The filters turn it into a string and compare it with each item's
     * msgClassify, and mark-read calls pass it as the parent.
     */
    private int mClassifyId;
    /**
     * Created lazily by getAdapter. setData does nothing while it is null, so results that arrive
     * before getAdapter are lost.
     */
    MessageHistoryAdapter mAdapter;

    /**
     * Emitter of the latest subscribed load. A new subscription overwrites it, so only the most
     * recent load receives results. The result handlers clear it after emitting, except in the
     * empty-list branch.
     */
    private ObservableEmitter mLoadObserver;
    /**
     * True when the next result should replace the adapter data rather than be appended. Each load
     * sets it from its start index, and onCreateOrUpdateMessageNotifyCenterComplete forces it to
     * true.
     */
    public boolean mShouldClear = false;

    /**
     * A TreeMap sorted by key, so the -1 "all" entry stays ahead of any classify ids that
     * filterAllMessageList adds as it meets them.
     */
    private Map<Integer, String> mBusinessTypesMap;

    private EventBinder mEventBinder;

    public HostMessagePresenter(int classifyId) {
        mClassifyId = classifyId;
        // Registers this presenter as a core client when it is built.
        ICoreManagerBase.addClient(this);
        mBusinessTypesMap = new TreeMap<Integer, String>();
        mBusinessTypesMap.put(-1, "全部");

    }

    /**
     * Only changes the filtering of later results; it does not reload anything.
     */
    public void setClassifyId(int classifyId) {
        this.mClassifyId = classifyId;
    }

    @Override
    public BaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MessageHistoryAdapter();
        }
        return mAdapter;
    }

    /**
     * The same as loadData(-1, startIndex), which queries every business type. For example,
     * startIndex 0 sets mShouldClear so page one replaces the list, while startIndex 20 appends.
     */
    public Observable loadData(final int startIndex) {
        MLog.info(LOG_TAG, "loadData startIndex=%d , classifyId = %d", startIndex, mClassifyId);
        if(startIndex > 0){
            mShouldClear = false;
        }else {
            mShouldClear = true;
        }

        return getLoadDataObservable(-1,startIndex);
    }

    /**
     * A businessType of -1 means all types; any other value queries that single classify id.
     */
    @Override
    public Observable loadData(final int businessType, final int startIndex) {
        MLog.info(LOG_TAG, "loadData startIndex=%d , classifyId = %d", startIndex, mClassifyId);
        if(startIndex > 0){
            mShouldClear = false;
        }else {
            mShouldClear = true;
        }

        return getLoadDataObservable(businessType,startIndex);
    }

    @Override
    public Map<Integer, String> getBusinessMsgTypes() {
        return mBusinessTypesMap;
    }

    /**
     * The query is sent inside subscribe, so nothing is requested until the Observable is
     * subscribed. The results arrive later through a bus handler, not from this call, and
     * subscribers get an Integer and then a List through onNext, so they must cope with both
     * types.
     */
    private Observable getLoadDataObservable(final int businessType, final int startIndex) {
        Observable loadObservable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@NonNull ObservableEmitter observer) throws Exception {
                mLoadObserver = observer;
                if (businessType == -1) {
                    CoreFactory.getCore(IMessageNotifyCenterCore.class).
                            queryMessageNotifyCenterAllStartNumForHistory(startIndex, MessageHistoryPresenter.PAGE_SIZE, QUERY_FROM);
                } else {
                    CoreFactory.getCore(IMessageNotifyCenterCore.class).
                            queryMessageNotifyCenterByClassifyIdStartNumForHistory(businessType, startIndex, MessageHistoryPresenter.PAGE_SIZE, QUERY_FROM);
                }
            }
        });

        return loadObservable;
    }

    /**
     * Handles the answer to the all-types query. It feeds the pending emitter, then sorts the
     * filtered list and pushes it to the adapter.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryMessageNotifyCenterAll(IMessageNotifyCenterClient_onQueryMessageNotifyCenterAll_EventArgs busEventArgs) {
        MLog.info(LOG_TAG, "onQueryMessageNotifyCenterAll receiver");
        final List<BaseTemplateMessage> messagesList = busEventArgs.getMessagesList();
        CoreError error = busEventArgs.getError();
        String from = busEventArgs.getFrom();
        if (!QUERY_FROM.equals(from)) {
            return;
        }
        // An empty or null result emits only an empty list, with no count and no completion, and
        // leaves mLoadObserver set. Because error is checked only after this branch, an error that
        // comes with an empty list is never reported. setData with an empty list still clears the
        // adapter on a first-page load.
        if(FP.empty(messagesList)){
            if (mLoadObserver != null) {
                mLoadObserver.onNext(new ArrayList<>());
            }
            setData(new ArrayList<BaseTemplateMessage>(), mShouldClear);
            return;
        }
        MLog.info(LOG_TAG, "onQueryMessageNotifyCenterByClassifyId messagesList.size()=%d , error=%s", messagesList.size(), error == null? "" : error.message);
        // Besides filtering, this step records a tab name for each new classify id found in the
        // result.
        List<BaseTemplateMessage> showMessageList = filterAllMessageList(messagesList);

        if (mLoadObserver != null) {
            if (error != null) {
                mLoadObserver.onError(new Exception(error.message));
            } else {
                // The count emitted is the size before filtering, not the number of items shown.
                mLoadObserver.onNext(FP.size(messagesList));
                mLoadObserver.onNext(showMessageList);
                mLoadObserver.onComplete();
            }
            // Dropping the emitter ensures that a later event for this tag is not emitted to a
            // finished subscriber.
            mLoadObserver = null;
        }
        // Messages are ordered by messageStatus ascending, then newest first. For example, status
        // 0 comes before status 1, and within one status a message at time 200 comes before one at
        // time 100. The list is sorted in place after it has already been emitted.
        Collections.sort(showMessageList, new Comparator<BaseTemplateMessage>() {
            @Override
            public int compare(BaseTemplateMessage lhs, BaseTemplateMessage
                    rhs) {
                if (lhs.messageStatus != rhs.messageStatus) {
                    return lhs.messageStatus - rhs.messageStatus;
                } else {
                    return (int) (rhs.messageTime - lhs.messageTime);
                }
            }
        });
        setData(showMessageList, mShouldClear);

    }

    /**
     * Keeps only the items whose msgClassify equals mClassifyId as a string; with mClassifyId 5,
     * only items whose msgClassify is "5" pass. Input with a size of zero or less is returned
     * unchanged rather than copied.
     */
    private List<BaseTemplateMessage> filterAllMessageList(List<BaseTemplateMessage> messagesList) {
        if (FP.size(messagesList) <= 0) {
            return messagesList;
        }
        List<BaseTemplateMessage> result = new ArrayList<BaseTemplateMessage>();
        String parentClassify = String.valueOf(mClassifyId);
        for (int i = 0; i < messagesList.size(); i++) {
            BaseTemplateMessage item = messagesList.get(i);
            if(!TextUtils.equals(parentClassify,item.msgClassify)){
                continue;
            }
            result.add(item);

            // A name is added only for a classify id not yet in the map, and entries are never
            // removed, so tabs build up across loads. A non-empty messageName wins; otherwise the
            // name is fetched from the core by classify id.
            if (!mBusinessTypesMap.containsKey((int) item.classifyId)) {
                if (TextUtils.isEmpty(item.messageName)) {
                    String name = ICoreManagerBase.getCore(IMessageNotifyCenterCore.class).getClassifyNameByClassifyId((int) item.classifyId,true);
                    mBusinessTypesMap.put((int) item.classifyId, name);
                } else {
                    mBusinessTypesMap.put((int) item.classifyId, item.messageName);
                }
            }
        }
        return result;
    }

    /**
     * Handles the answer to the single-type query in the same way as the all-types handler, except
     * that there is no empty-list branch and the tab map is not touched.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryMessageNotifyCenterByClassifyId(IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs busEventArgs) {
        List<BaseTemplateMessage> messagesList = busEventArgs.getMessagesList();
        CoreError error = busEventArgs.getError();
        String from = busEventArgs.getFrom();
        if (!QUERY_FROM.equals(from)) {
            return;
        }
        MLog.info(LOG_TAG, "onQueryMessageNotifyCenterByClassifyId messagesList.size()=%d , error=%s", messagesList.size(), error == null? "" : error.message);
        List<BaseTemplateMessage> showMessagesList = filterMessageList(messagesList);

        if (mLoadObserver != null) {
            if (error != null) {
                mLoadObserver.onError(new Exception(error.message));
            } else {
                mLoadObserver.onNext(FP.size(messagesList));
                mLoadObserver.onNext(showMessagesList);
                mLoadObserver.onComplete();
            }
            mLoadObserver = null;
        }
        Collections.sort(showMessagesList, new Comparator<BaseTemplateMessage>() {
            @Override
            public int compare(BaseTemplateMessage lhs, BaseTemplateMessage
                    rhs) {
                if (lhs.messageStatus != rhs.messageStatus) {
                    return lhs.messageStatus - rhs.messageStatus;
                } else {
                    return (int) (rhs.messageTime - lhs.messageTime);
                }
            }
        });
        setData(showMessagesList, mShouldClear);
    }

    /**
     * Applies the same msgClassify match as filterAllMessageList but leaves mBusinessTypesMap
     * alone.
     */
    private List<BaseTemplateMessage> filterMessageList(List<BaseTemplateMessage> messagesList) {

        if (FP.size(messagesList) <= 0) {
            return messagesList;
        }
        List<BaseTemplateMessage> result = new ArrayList<BaseTemplateMessage>();
        String parentClassify = String.valueOf(mClassifyId);
        for (int i = 0; i < messagesList.size(); i++) {
            BaseTemplateMessage item = messagesList.get(i);
            if(!TextUtils.equals(parentClassify,item.msgClassify)){
                continue;
            }
            result.add(item);
        }
        return result;
    }

    @Override
    public void refresh(long userId) {
        MLog.info(LOG_TAG, "refresh userId = %d", userId);
        ICoreManagerBase.getCore(IMessageNotifyCenterCore.class).requestMessageList(userId);
    }

    /**
     * Deletes by business classify id. The adapter is not changed here; only later bus events can
     * update it.
     */
    public void removeAllBusinessMessage(int businessType) {
        MLog.info(LOG_TAG, "removeAllBusinessMessage->" + businessType);
        ICoreManagerBase.getCore(IMessageNotifyCenterCore.class).deleteMessageNotifyCenterByClassifyId(businessType);
    }

    public void removeAllClassifyMessage(int classifyId) {
        MLog.info(LOG_TAG, "removeAllClassifyMessage->" + classifyId);
        ICoreManagerBase.getCore(IMessageNotifyCenterCore.class).deleteMessageNotifyCenterByMsgClassifyId(classifyId);
    }

    /**
     * A businessType of -1 marks the whole parent classify as read; any other value marks only the
     * pair of mClassifyId and businessType.
     */
    @Override
    public void updateAllBusinessMessageReaded(int businessType) {
        MLog.info(LOG_TAG, "updateAllBusinessMessageReaded->" + businessType);
        if(-1 == businessType){
            updateAllClassifyMessageReaded(mClassifyId);
        }else{
            CoreFactory.getCore(IMessageNotifyCenterCore.class).updateMessageNotifyCenterStatusByClassifyId(mClassifyId, businessType);
        }
    }

    @Override
    public void updateAllClassifyMessageReaded(int classify) {
        MLog.info(LOG_TAG, "updateAllClassifyMessageReaded->" + classify);
        CoreFactory.getCore(IMessageNotifyCenterCore.class).updateMessageNotifyCenterStatusByMsgClassifyId(classify);
    }


    /**
     * Releases only the adapter. Event binding and core-client registration are left as they are.
     */
    @Override
    public void onDestroy() {
        if(mAdapter != null)
            mAdapter.onDestroy();
    }


    /**
     * Edits the adapter's own data list in place, clearing it first if asked, and then notifies
     * the view once.
     */
    private void setData(List<BaseTemplateMessage> list, boolean shouldClear){
        MLog.info(LOG_TAG , "setData list.size=%d , shouldClear=%b", list.size() , shouldClear);
        if (mAdapter != null) {
            if (shouldClear) {
                mAdapter.getData().clear();
            }
            mAdapter.getData().addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCreateOrUpdateMessageNotifyCenterComplete (IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs busEventArgs){
        CoreError error = busEventArgs.getError();
        MLog.info(LOG_TAG , "onCreateOrUpdateMessageNotifyCenterComplete error=%s", error == null? "" : error.message);
        // Makes the next loaded result replace the list, then tells listeners on the default
        // RxBus, passing on the error, which may be null.
        mShouldClear = true;
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onDeleteMessageNotifyCenterByClassifyId(IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs busEventArgs){
        long classifyId = busEventArgs.getClassifyId();
        int result = busEventArgs.getResult();
        CoreError error = busEventArgs.getError();
        MLog.info(LOG_TAG , "onDeleteMessageNotifyCenterByClassifyId classifyId=%d, result=%d", classifyId, result);
        if(error != null){
            MLog.info(LOG_TAG, "[MessageCenter].[Error] error=" + error.code);
        }
        // This subscription takes over mLoadObserver, so a load still pending from the UI loses
        // its emitter. Data is discarded and errors go to the RxUtils error consumer.
        loadData(0).subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer(LOG_TAG));
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void updateMessageNotifyCenterStatusByClassifyId(IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByClassifyId_EventArgs busEventArgs){
        int classifyId = busEventArgs.getClassifyId();
        int result = busEventArgs.getResult();
        CoreError error = busEventArgs.getError();
        updateMessageNotifyCenterStatusByClassifyId(classifyId, result,error);
    }

    /**
     * Reloads the first page the same way as after a delete, then posts the update.
     */
    public void updateMessageNotifyCenterStatusByClassifyId(int classifyId, int result, CoreError error) {
        MLog.info(LOG_TAG , "updateMessageNotifyCenterStatusByClassifyId error=%s", error == null? "" : error.message);
        loadData(0).subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer(LOG_TAG));
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void updateMessageNotifyCenterStatusByMsgClassifyId(IMessageNotifyCenterClient_updateMessageNotifyCenterStatusByMsgClassifyId_EventArgs busEventArgs){
        int msgClassifyId = busEventArgs.getMsgClassifyId();
        int result = busEventArgs.getResult();
        CoreError error = busEventArgs.getError();
        updateMessageNotifyCenterStatusByMsgClassifyId(msgClassifyId, result,error);
    }

    /**
     * Posts the update without reloading the list.
     */
    public void updateMessageNotifyCenterStatusByMsgClassifyId(int msgClassifyId, int result, CoreError error) {
        MLog.info(LOG_TAG , "updateMessageNotifyCenterStatusByMsgClassifyId");
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new HostMessagePresenter$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
