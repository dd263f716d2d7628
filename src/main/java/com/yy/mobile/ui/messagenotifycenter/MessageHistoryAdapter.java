/*
 * Renders message-center history entries in an Android list and handles taps on them. getView
 * builds a row through setBaseTempletMessage when no recycled view exists; otherwise it rebinds
 * the holder stored in the view's tag through setBaseTemplateMessageData. The layout is chosen by
 * the message's templateId, and the same id is returned as the view type, so a recycled row always
 * has the layout its holder was built for. Binding sets the title, the emoticon-parsed body, the
 * time, the read styling and the avatar. It also wires click handlers that mark a message read,
 * send statistics and navigate with ARouter. Avatars given only by a uid are registered in the
 * inherited headIconMap under that uid, and a user-info request is sent for them.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.messagenotifycenter.statistic.SysStatistic;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

public class MessageHistoryAdapter extends MessageBaseAdapter {

    private static final String LOG_TAG = "MessageHistoryAdapter";
    /**
     * Both click handlers return early while this tool's isProcessing() is true, so one tool is
     * shared by every row of the adapter.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    /**
     * Double-brace initialisation, which makes an anonymous ArrayList subclass. Its only entry is
     * EMOTICON, so rich-text parsing here only turns emoticon codes into images.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {{
        add(RichTextManager.Feature.EMOTICON);
    }};

    /**
     * Backing list. setData swaps the reference without calling notifyDataSetChanged, so callers
     * must notify afterwards. getData returns this live list, and changes made through it show on
     * the next refresh.
     */
    private List<BaseTemplateMessage> mData = new ArrayList<BaseTemplateMessage>();

    public List<BaseTemplateMessage> getData() {
        return mData;
    }

    public void setData(List<BaseTemplateMessage> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view never calls getItem or getView for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BaseTemplateMessage getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // The value must be greater than every templateId returned by getItemViewType, because the
        // list view uses that number to size its recycling pools.
        return 200;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the templateId itself. A convertView passed back to getView therefore
        // came from a message with the same template, and its holder has the matching fields.
        return mData.get(position).templateId;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The literal 2 passed below is the showType argument. Both the build path and the rebind
        // path receive the same value.
        final BaseTemplateMessage messageInfo = mData.get(position);
        if (convertView == null) {
            convertView = setBaseTempletMessage(messageInfo, 2, parent.getContext());
        } else {
            setBaseTemplateMessageData((MessageViewHolder) convertView.getTag(), messageInfo, 2, parent.getContext());
        }

        MLog.info(LOG_TAG, "getView messageReportId = " + messageInfo.messageReportId);
        // Reported on every getView call, so a row that scrolls off and back is reported again.
        SysStatistic.INSTANCE.sysNotifyShow(messageInfo.messageId, messageInfo.messageReportId);

        return convertView;
    }


    @Override
    public void deleteOneData(TemplateMessage messageInfo) {
        // contains and remove use equals and remove only the first match. notifyDataSetChanged
        // runs only when something was actually removed.
        if (mData != null && mData.contains(messageInfo)) {
            mData.remove(messageInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Compared against msgClassify. "0" marks a system message for statistics, and
     * setMessageStautus checks the same "0" value when styling unread rows.
     */
    public static final String SYSTEM_MSG = "0";
    public static final String INTERACT_MSG = "1";

    @SuppressLint("InflateParams")
    public View setBaseTempletMessage(final BaseTemplateMessage messageInfo, int showType, Context context) {
        MLog.info(LOG_TAG, "setBaseTempletMessage messageInfo = " + messageInfo);
        MessageViewHolder msgViewHolder = new MessageViewHolder();
        View convertView;
        // Templates 1, 10, 11 and any unlisted id fall to the default content1 layout, which adds
        // no image views. Each other case adds from one to four image views to imgViews, in the
        // order the images are filled later.
        switch (messageInfo.templateId) {
            case 1:
            case 10:
            default:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content1, null);
                break;
            case 2:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content2, null);
                msgViewHolder.msgSubContent = (TextView) convertView.findViewById(R.id.msg_content_subtitle);
                break;
            case 3:
            case 5:
                // Templates 3 and 5 share one pair of layouts. An interaction message ("1") gets
                // the interact layout, and everything else gets content3. Both layouts are read
                // through the same ids.
                if (INTERACT_MSG.equals(messageInfo.msgClassify)) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content_interact, null);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content3, null);
                }
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_content_img));
                msgViewHolder.msgSubContent = (TextView) convertView.findViewById(R.id.msg_content_subtitle);
                break;
            case 4:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content4, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_content_img));
                break;
            case 6:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content6, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_0));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_1));
                break;
            case 7:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content7, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_0));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_1));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_2));
                break;
            case 8:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content8, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_0));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_1));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_2));
                break;
            case 9:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content9, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_0));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_1));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_2));
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_imgs_3));
                break;
            case 12:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_content_interact1, null);
                msgViewHolder.imgViews.add(convertView.findViewById(R.id.msg_content_img));
                break;
        }

        // These lookups are shared by every layout. A layout without one of these ids leaves that
        // field null, and later code has to tolerate it. setMessageStautus, for example, returns
        // early when the red-dot view is missing.
        msgViewHolder.contentView = convertView;
        msgViewHolder.msgHeadIcon = (ImageView) convertView.findViewById(R.id.msg_head_icon);
        msgViewHolder.msgRedDotIcon = (ImageView) convertView.findViewById(R.id.msg_redhot_icon);
        msgViewHolder.msgTitle = (TextView) convertView.findViewById(R.id.msg_content_title);
        msgViewHolder.msgPublicTime = (TextView) convertView.findViewById(R.id.msg_content_time);
        msgViewHolder.msgContent = (TextView) convertView.findViewById(R.id.msg_content_text);
        msgViewHolder.msgDynamicContent = (TextView) convertView.findViewById(R.id.msg_content_dynamic);
        msgViewHolder.vDynamicContent = convertView.findViewById(R.id.v_content_dynamic);
        msgViewHolder.msgContain1 = convertView.findViewById(R.id.rl_bg_msg_item);

        convertView.setTag(msgViewHolder);
        setBaseTemplateMessageData(msgViewHolder, messageInfo, showType, context);
        return convertView;
    }

    /**
     * Rebinds every field each time, because a recycled holder still shows the previous message. A
     * null message leaves the view as it was. The context is cast to Activity on click, so it must
     * be an Activity.
     */
    public void setBaseTemplateMessageData(MessageViewHolder holder, final BaseTemplateMessage messageInfo, int showType, final Context context) {
        if (messageInfo == null) {
            return;
        }
        // A messageStatus of 1 counts as read, and any other value shows as unread.
        holder.setMessageStautus(messageInfo.msgClassify, (messageInfo.messageStatus == 1));
        // Merged entries (isMerge == 1) show the title field, and all others show messageTitle.
        if (messageInfo.isMerge == 1) {
            holder.msgTitle.setText(messageInfo.title);
        } else {
            holder.msgTitle.setText(messageInfo.messageTitle);
        }
        if (!TextUtils.isEmpty(messageInfo.messageContent)) {
            // Turns the literal "&#x0A;" entity in server text into real line breaks before
            // emoticon parsing.
            String filterText = messageInfo.messageContent.replace("&#x0A;", "\n");
            Spannable span = RichTextManager.getInstance().getSpannableString(context, filterText, features);
            holder.msgContent.setText(span);
        } else if (holder.msgContent != null) {
            holder.msgContent.setText("");
        }

        // Formats messageTime with the pattern "year/mon/day hour:min" through TimeUtils.
        holder.msgPublicTime.setText(TimeUtils.getFormatTimeString(messageInfo.messageTime, "year/mon/day hour:min"));
        // The listener is replaced on every bind, so it always closes over the message currently
        // shown in this row.
        holder.msgContain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }

                // Logged-out users only see the login dialog. No read update, statistic or
                // navigation happens.
                if (!LoginUtil.isLogined()) {
                    BaseActivityApi baseActivityApi = CoreApiManager.getInstance().getApi(BaseActivityApi.class);
                    baseActivityApi.showLoginDialog((Activity) context);
                    return;
                }
                IMessageNotifyCenterCore messageNotifyCenterCore = CoreFactory.getCore(IMessageNotifyCenterCore.class);
                // Marks the message read in the core by id. The local status is set as well, so
                // the next bind of this row drops the unread styling. The row is not redrawn right
                // away.
                messageNotifyCenterCore.updateMessageNotifyCenterStatusByMessageID(messageInfo.messageId);

                messageInfo.messageStatus = 1;

                Bundle bundle = new Bundle();
                bundle.putString("content", messageInfo.messageContent);
                // The detail action is only passed when there is content to show. The template id
                // is always passed.
                if (!FP.empty(messageInfo.messageContent)) {
                    bundle.putString("messageDetailAction", messageInfo.messageDetailAction);
                }
                bundle.putInt("messageTemplateId", messageInfo.templateId);
                sendHidoClickEvent(messageInfo);
                if (!FP.empty(messageInfo.messageAction)) {
                    MLog.info(LOG_TAG, "[MessageCenter] messageAction.[uri] = " + messageInfo.messageAction);
                    // Messages with classifyId 6 also carry extra_key_play_from = 15 to the target
                    // route.
                    if (messageInfo.classifyId == 6) {
                        bundle.putInt("extra_key_play_from", 15);
                    }
                    // A non-empty messageAction is parsed as a URI and opened directly. Otherwise
                    // the fixed MessageDetailPage route gets the bundle.
                    ARouter.getInstance().build(Uri.parse(messageInfo.messageAction)).with(bundle).navigation(context);
                } else {
                    ARouter.getInstance().build(Uri.parse("yymobile://MessageCenter/MessageDetailPage")).with(bundle).navigation(context);
                    MLog.info(LOG_TAG, "[MessageCenter].[default uri]");
                }
            }
        });

        if (TextUtils.isEmpty(messageInfo.iconAction)) {
            // Clearing the listener matters because the view may be recycled from a row that had
            // an icon action.
            holder.msgHeadIcon.setOnClickListener(null);
        } else {
            holder.msgHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTimeSlotTool.isProcessing()) {
                        return;
                    }
                    MLog.info(LOG_TAG, "[MessageCenter] iconAction.[uri] = " + messageInfo.iconAction);
                    ARouter.getInstance().build(Uri.parse(messageInfo.iconAction)).navigation((Activity) context);
                }
            });
        }

        // Avatar precedence: iconUrl beats iconUid. With neither set, the default message icon
        // shows and the tag is 0L. A URL shows the default portrait until Glide finishes loading,
        // and its tag is also 0L.
        if (TextUtils.isEmpty(messageInfo.iconUrl) && TextUtils.isEmpty(messageInfo.iconUid)) {
            holder.msgHeadIcon.setImageResource(R.drawable.message_item_default_icon);
            holder.msgHeadIcon.setTag(0L);
        } else {
            if (!TextUtils.isEmpty(messageInfo.iconUrl)) {
                holder.msgHeadIcon.setImageResource(R.drawable.default_portrait);
                Glide.with(context).load(messageInfo.iconUrl).into(holder.msgHeadIcon);
                holder.msgHeadIcon.setTag(0L);
            } else {
                if (!TextUtils.isEmpty(messageInfo.iconUid)) {
                    // The parsed uid becomes the view's tag, and the view is added to headIconMap
                    // under that uid. A uid that parses to 0 is still registered, but no user-info
                    // request is sent for it.
                    long uid = StringUtils.safeParseLong(messageInfo.iconUid);
                    holder.msgHeadIcon.setTag(uid);
                    addToHeadIconMap(uid, holder.msgHeadIcon);
                    if (uid != 0) {
                        CoreManager.getUserCore().requestDetailUserInfo(uid, false);
                    }
                }
            }
        }

        // Second switch, for template-specific content. It relies on the holder fields filled for
        // the same templateId in setBaseTempletMessage. Templates 10 and any unlisted id get
        // nothing extra here.
        switch (messageInfo.templateId) {
            case 1:
                setContentLines(holder, messageInfo);
                break;
            case 2:
                holder.msgSubContent.setText(messageInfo.messageSubContent);
                setContentLines(holder, messageInfo);
                break;
            case 3:
                // Template 3 shows messageSubContentImage, while 4 to 9 use messageImage. The
                // inherited loadImageSet receives imgViews in their inflation order.
                loadImageSet(holder.imgViews, messageInfo.messageSubContentImage);
                // Only category 6 subtitles get emoticon parsing, and only when non-empty. Other
                // subtitles are set as plain text.
                if (messageInfo.classifyId == 6 && null != messageInfo.messageSubContent && messageInfo.messageSubContent.length() > 0) {
                    Spannable text = RichTextManager.getInstance().getSpannableString(context, messageInfo.messageSubContent, features);
                    holder.msgSubContent.setText(text);
                } else {
                    holder.msgSubContent.setText(messageInfo.messageSubContent);
                }
                break;
            case 4:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 5:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 6:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 7:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 8:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 9:
                loadImageSet(holder.imgViews, messageInfo.messageImage);
                break;
            case 11:
                // Template 11 hides the whole clickable container.
                holder.msgContain1.setVisibility(View.GONE);
                break;
            case 12:
                // Template 12 shows either images or the quoted source text, never both. With at
                // least one image the dynamic-content views are hidden. With no images and
                // non-empty messageSrcContent they are shown. With neither, their visibility is
                // left as it was.
                if (messageInfo.messageImage.size() > 0) {
                    holder.vDynamicContent.setVisibility(View.GONE);
                    holder.msgDynamicContent.setVisibility(View.GONE);
                    loadImageSet(holder.imgViews, messageInfo.messageImage);
                } else if (!TextUtils.isEmpty(messageInfo.messageSrcContent)) {
                    holder.vDynamicContent.setVisibility(View.VISIBLE);
                    holder.msgDynamicContent.setVisibility(View.VISIBLE);
                    String filterText = messageInfo.messageSrcContent.replace("&#x0A;", "\n");
                    // 11 dp converted to pixels, for example 33 px at density 3.0, is passed as an
                    // extra size argument to getSpannableString.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, context.getResources().getDisplayMetrics());
                    Spannable span = RichTextManager.getInstance().getSpannableString(context, filterText, features, width);
                    holder.msgDynamicContent.setEllipsize(TextUtils.TruncateAt.END);
                    TextUtils.ellipsize(span, holder.msgDynamicContent.getPaint(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
                                    context.getResources().getDisplayMetrics()), TextUtils.TruncateAt.END);
                    holder.msgDynamicContent.setText(span);
                }

                break;
        }
    }

    /**
     * Category 12 gets unlimited body lines, and every other category is capped at 2. Only
     * templates 1 and 2 call this.
     */
    private void setContentLines(MessageViewHolder holder, BaseTemplateMessage messageInfo) {
        if (messageInfo.classifyId == 12) {
            holder.msgContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            holder.msgContent.setMaxLines(2);
        }
    }

    /**
     * System messages ("0") send event 1803/0007 with a property whose key is the classifyId as
     * text and whose value is "1". They also send a click to SysStatistic. Other messages send
     * event 52404/0002 only for messageType "1" to "6". A null or other type sends nothing.
     */
    private void sendHidoClickEvent(BaseTemplateMessage messageInfo) {
        if (null == messageInfo) return;

        if (SYSTEM_MSG.equals(messageInfo.msgClassify)) {
            Property property = new Property();
            property.putString(String.valueOf(messageInfo.classifyId), "1");
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1803", "0007", property);
            SysStatistic.INSTANCE.clickSysNotify(messageInfo.messageId, messageInfo.messageReportId);
        } else {
            if (messageInfo.messageType != null) {
                switch (messageInfo.messageType) {
                    case "1":
                        // key1 repeats the message type, key2 is messageSrcId and key3 is the
                        // logged-in uid. The same shape is used for each of the six types.
                        Property property1 = new Property();
                        property1.putString("key1", "1");
                        property1.putString("key2", messageInfo.messageSrcId);
                        property1.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property1);
                        break;
                    case "2":
                        Property property2 = new Property();
                        property2.putString("key1", "2");
                        property2.putString("key2", messageInfo.messageSrcId);
                        property2.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property2);
                        break;
                    case "3":
                        Property property3 = new Property();
                        property3.putString("key1", "3");
                        property3.putString("key2", messageInfo.messageSrcId);
                        property3.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property3);
                        break;
                    case "4":
                        Property property4 = new Property();
                        property4.putString("key1", "4");
                        property4.putString("key2", messageInfo.messageSrcId);
                        property4.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property4);
                        break;
                    case "5":
                        Property property5 = new Property();
                        property5.putString("key1", "5");
                        property5.putString("key2", messageInfo.messageSrcId);
                        property5.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property5);
                        break;
                    case "6":
                        Property property6 = new Property();
                        property6.putString("key1", "6");
                        property6.putString("key2", messageInfo.messageSrcId);
                        property6.putString("key3", String.valueOf(LoginUtil.getUid()));
                        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52404", "0002", property6);
                        break;
                }
            }
        }
    }

    /**
     * Creates the list for an id on first use, so a null view still leaves an empty list in
     * headIconMap. Every call with a view appends it, even if that view is already in the list.
     */
    private void addToHeadIconMap(long id, ImageView imgView) {
        List<ImageView> mList = headIconMap.get(id);
        if (mList == null) {
            mList = new ArrayList<ImageView>();
            headIconMap.put(id, mList);
        }
        if (imgView != null) {
            mList.add(imgView);
        }
    }

    /**
     * Filled once per inflated row and kept in the view's tag. Which fields are non-null depends
     * on the template's layout. For example, msgSubContent is set only for templates 2, 3 and 5,
     * and imgViews holds from zero to four views.
     */
    protected static class MessageViewHolder {
        View contentView;
        View msgContain1;
        ImageView msgHeadIcon;
        ImageView msgRedDotIcon;
        TextView msgTitle;
        TextView msgSubContent;
        TextView msgContent;
        TextView msgDynamicContent;
        View vDynamicContent;
        TextView msgPublicTime;
        List<ImageView> imgViews = new ArrayList<ImageView>();
        /**
         * With classify "0" the background stays white and the red dot shows only while unread.
         * Other classifications hide the dot and mark unread rows with the yellow background
         * instead.
         */
        public void setMessageStautus(String classify, boolean isRead) {
            if (null == contentView || null == msgRedDotIcon) {
                return;
            }
            if (TextUtils.equals(String.valueOf(0), classify)) {
                contentView.setBackgroundResource(R.drawable.bg_profile_white_btn_slector);
                msgRedDotIcon.setVisibility(isRead ? View.GONE : View.VISIBLE);
            } else {
                contentView.setBackgroundResource(isRead ?
                        R.drawable.bg_profile_white_btn_slector : R.drawable.bg_profile_yellow_btn_selector);
                msgRedDotIcon.setVisibility(View.GONE);
            }
        }
    }

}
