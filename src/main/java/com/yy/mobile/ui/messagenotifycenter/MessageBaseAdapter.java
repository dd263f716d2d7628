/*
 * Base list adapter for message screens that fills image views with Glide and keeps user head
 * icons current. The constructor registers it as a CoreManager client, and onDestroy removes it
 * and clears headIconMap. onEventBind and onEventUnBind attach and detach the bus binder that
 * calls onRequestDetailUserInfo. Subclasses record icon views per user id in headIconMap and tag
 * each view with that id, so an arriving user-detail event can find and reload them.
 * universalCallback compares the latest known version with the installed one and offers a download
 * or shows a notice.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.utils.router.rest.INavHandlerCallBack;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.download.DownLoadFileInfo;
import com.yymobile.core.download.IDownLoadCore;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;
import com.yymobile.core.user.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 消息展示
 */
public abstract class MessageBaseAdapter extends BaseAdapter implements EventCompat {

    public static final int MES_LIST_TYPE = 1;
    public static final int MES_HOSTORY_TYPE = 2;

    /**
     * Key is a user id, and the value is the icon views waiting on that user's details.
     * onRequestDetailUserInfo updates a view only if its tag is the same id as a Long.
     */
    protected HashMap<Long, List<ImageView>> headIconMap = new HashMap<>();

    private static final String LOG_TAG = "MessageBaseAdapter";

    private EventBinder mEventBinder;

    /**
     * 加载图片，多图展示
     *
     * @param viewList
     * @param listUrl  图片url
     */
    public void loadImageSet(List<? extends ImageView> viewList, List<String> listUrl) {

        // Nothing is loaded when either list is null or empty.
        if (viewList == null || viewList.size() <= 0) {
            return;
        }

        if (listUrl == null || listUrl.size() <= 0) {
            return;
        }

        String imgUrl;
        Context context;
        ImageView imageView;

        // Only pairs with both a view and a URL are loaded. With 4 views and 2 URLs, views 0 and 1
        // load and views 2 and 3 are left as they were.
        int maxIndex = viewList.size() > listUrl.size() ? listUrl.size() : viewList.size();

        for (int i = 0; i < maxIndex; ++i) {
            imgUrl = listUrl.get(i);
            imageView = viewList.get(i);
            context = imageView.getContext();
            // The placeholder goes in first so the view does not show its previous picture while
            // Glide loads.
            imageView.setImageResource(R.drawable.default_live_drawable);
            Glide.with(context).load(imgUrl).into(imageView);
        }
    }

    /**
     * Registers with CoreManager, so onDestroy must be called to unregister.
     */
    public MessageBaseAdapter() {
        CoreManager.addClient(this);
    }

    public void onEventBind() {
        // The binder is created once and reused. Its bindEvent subscribes only while its invoke
        // flag is false, so calling this twice adds no second subscription.
        if (mEventBinder == null) {
            mEventBinder = new MessageBaseAdapter$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        // Does nothing if onEventBind never ran.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    /**
     * 删除当前数据
     * @param templateMessage
     */
    public abstract void deleteOneData(TemplateMessage templateMessage);



    /**
     * yy版本升级
     */
    protected INavHandlerCallBack universalCallback =  new INavHandlerCallBack() {

        // Navigation callback that reads the latest version from the message center core; an empty
        // value ends here with no dialog. When bigThan reports it above the local version, a
        // download offer is shown; otherwise a notice-only dialog is shown.
        @Override
        public void onCallback(Activity context, String url, Object extras) {

            MLog.info(LOG_TAG, "[MessageCenter].[onCallback]");

            String latestVersion  = CoreFactory.getCore(IMessageNotifyCenterCore.class).queryLatestYYVersion();

            if(!FP.empty(latestVersion)) {
                // Any Throwable thrown in this block, including from version parsing, is caught
                // below and only logged.
                try {
                    if (VersionUtil.getVerFromStr(latestVersion).bigThan(VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()))) {

                        /** 版本升级提示 */
                        DialogLinkManager dialogLinkManager = ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager();

                        // No dialog appears when the dialog manager is unavailable.
                        if (dialogLinkManager != null) {

                            String msgContent = "\u5f53\u524d\u7248\u672c\u8fc7\u4f4e\n\n\u4e0d\u652f\u6301\u6b64\u529f\u80fd\u8bf7\u66f4\u65b0\u81f3" + latestVersion + "\u7248\u672c";
                            String okLable = "\u9a6c\u4e0a\u66f4\u65b0";
                            int okLableColor = 0;
                            String cancelLable = "\u6682\u4e0d\u4e0b\u8f7d";
                            int cancelLableColor = Color.parseColor("#FF808080");
                            boolean cancelable = true;
                            boolean outSideCancelable = true;

                            dialogLinkManager.showDialog(new OkCancelDialog(msgContent, okLable,  okLableColor, cancelLable, cancelLableColor, cancelable, outSideCancelable,
                                    new OkCancelDialogListener() {
                                        // Declining just closes the dialog with no further action.
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onOk() {

                                            // The download URL is fetched when OK is pressed, not
                                            // when the dialog opens.
                                            String downUrl = CoreFactory.getCore(IMessageNotifyCenterCore.class).queryDownLoadYYUrl();

                                            MLog.info(LOG_TAG, "[MessageCenter].[onCallback].url=" + downUrl);

                                            // An empty URL means nothing is queued for download.
                                            if (!FP.empty(downUrl)) {
                                                //splite the url fileName
                                                int index = downUrl.lastIndexOf(File.separatorChar);
                                                // The file name is the part after the last
                                                // separator, so .../pkg/app.apk gives app.apk. A URL
                                                // without a separator falls back to the current time
                                                // in milliseconds.
                                                String fileName = System.currentTimeMillis() + "";
                                                if (index != -1) {
                                                    fileName = downUrl.substring(index + 1);
                                                }
                                                // The same name fills three of the file-info fields,
                                                // and the MIME type marks the file as an Android
                                                // package.
                                                DownLoadFileInfo fileInfo = new DownLoadFileInfo("\u624b\u673aYY " + latestVersion, fileName, downUrl,
                                                        fileName, fileName, "application/vnd.android.package-archive");
                                                CoreFactory.getCore(IDownLoadCore.class).addFileToDownLoadList(fileInfo, -1);
                                            }
                                        }
                                    }
                            ));
                        }
                    } else {

                        /** 当前版本不支持的提示 */
                        DialogLinkManager dialogLinkManager = ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager();
                        if (dialogLinkManager != null) {
                            String msgContent = "\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\n\n\u7a0d\u540e\u8bf7\u7559\u610f\u7248\u672c\u66f4\u65b0\u4fe1\u606f";
                            String okLable = "\u6211\u77e5\u9053\u4e86";
                            int okLableColor = 0;
                            boolean isOkContentBold = true;

                            // Notice-only dialog with a single bold button and no listener.
                            dialogLinkManager.showDialog(new OkDialog(msgContent, okLable, okLableColor, isOkContentBold, null));
                        }

                    }
                }catch (Throwable errors){
                    MLog.error(LOG_TAG, "[MessageCenter] convert to Ver error");
                }

            }
        }
    };


    /**
     * Runs for each user-detail event the binder delivers. On success it refreshes every stored
     * icon view for that user whose tag still equals the id: first the placeholder portrait, then
     * the icon URL through Glide. An error or missing info is only logged.
     */
    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
            long userId = busEventArgs.getUserId();
            UserInfo info = busEventArgs.getInfo();
            CoreError error = busEventArgs.getError();
            if (error == null && info != null) {
                MLog.info(LOG_TAG, "onRequestDetailUserInfo:UserInfo:" + info.iconUrl);
                List<ImageView> tmpIcons = headIconMap.get(userId);
                if (tmpIcons != null) {
                    for (ImageView tmpIcon : tmpIcons) {
                        if (tmpIcon == null)
                            continue;
                        try {
                            // A view tagged with another user's id is skipped. A null or non-Long
                            // tag throws here and is logged for that view without stopping the
                            // loop.
                            long uid = (Long) tmpIcon.getTag();
                            if (uid == userId) {
                                tmpIcon.setImageResource(R.drawable.default_portrait);
                                Context context = tmpIcon.getContext();
                                // An empty icon URL leaves the default portrait in place.
                                if(!"".equals(info.iconUrl)) {
                                    Glide.with(context).load(info.iconUrl).into(tmpIcon);
                                }
                            }
                        } catch (Throwable t) {
                            MLog.error(LOG_TAG, t);
                        }
                    }
                }
            } else {
                MLog.info(LOG_TAG, "onRequestDetailUserInfo:error");
            }
        }

    public void onDestroy() {
        // Unregisters the client added in the constructor and drops all held icon views; the bus
        // binder is detached separately through onEventUnBind.
        CoreManager.removeClient(this);
        if(headIconMap != null) {
            headIconMap.clear();
        }
    }
}
