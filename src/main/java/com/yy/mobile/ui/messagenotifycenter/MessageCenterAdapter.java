package com.yy.mobile.ui.messagenotifycenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for message categories; mData is owned by the adapter and replaced wholesale on
 * every update.
 */
public class MessageCenterAdapter extends MessageBaseAdapter {
    private List<MessageClassifyInfo> mData = new ArrayList();

    private ObjectTimeslotTool mTimeSlotTool;

    public MessageCenterAdapter() {
        mTimeSlotTool = new ObjectTimeslotTool();
    }

    /**
     * Replaces the contents rather than appending; callers must call notifyDataSetChanged
     * afterwards. A null list would throw from addAll.
     */
    public void updateData(List<MessageClassifyInfo> data) {
        handleNewData(data);
    }

    private void handleNewData(List<MessageClassifyInfo> newData) {
        mData.clear();
        mData.addAll(newData);
    }

    /**
     * Returns the live backing list, not a copy, so edits by callers change what the adapter
     * shows.
     */
    public List<MessageClassifyInfo> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        if (null == mData) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public MessageClassifyInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        final MessageClassifyInfo messageInfo = mData.get(position);

        // A recycled view already carries a ClassifyViewHolder in its tag, set on the branch that
        // inflated it; both branches then bind the same way.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center_title, null);
            ClassifyViewHolder classifyTemplateMessageHolder = new ClassifyViewHolder();
            classifyTemplateMessageHolder.msgCategoryIcon = convertView.findViewById(R.id.msg_category_icon);
            classifyTemplateMessageHolder.msgCategoryName = convertView.findViewById(R.id.msg_category_text);
            classifyTemplateMessageHolder.msgNumber = convertView.findViewById(R.id.msg_category_nums);
            classifyTemplateMessageHolder.contain1 = convertView.findViewById(R.id.msg_category_layout);

            convertView.setTag(classifyTemplateMessageHolder);
            setClassifyData(classifyTemplateMessageHolder, messageInfo, context);
        } else {
            Object holder = convertView.getTag();
            setClassifyData((ClassifyViewHolder) holder, messageInfo, context);
        }
        return convertView;
    }

    /**
     * Deleting single messages is a no-op for category rows.
     */
    @Override
    public void deleteOneData(TemplateMessage templateMessage) {
    }

    protected static class ClassifyViewHolder {
        RecycleImageView msgCategoryIcon;
        TextView msgCategoryName;
        TextView msgNumber;
        View contain1;
    }

    private void setClassifyData(final ClassifyViewHolder holder, final MessageClassifyInfo messageInfo, final Context context) {
        // The listener is replaced on every bind so a recycled row opens the category it currently
        // shows, not the one it was created for.
        holder.contain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while the timeslot tool reports a previous one still being
                // processed, which avoids opening the history page twice.
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }

                Property property = new Property();
                // The category id is the property key and "1" its value.
                property.putString(String.valueOf(messageInfo.getClassifyId()), "1");
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                        "1803", "0005", property);

                NavigationUtils.toMessageHistoryActivity(context, messageInfo.getClassifyName(), messageInfo.getClassifyId());
            }
        });

        holder.msgCategoryIcon.setImageResource(messageInfo.getIcon());
        holder.msgCategoryName.setText(messageInfo.getClassifyName());
        updateUnreadNotifyTipsView(holder.msgNumber, messageInfo.getUnReadCount());
    }

    /**
     * Count 0 or less hides the badge. 1 to 9 uses the dot background. 10 to 99 uses the wider
     * background. Above 99 it shows "99+", e.g. 150 becomes "99+".
     */
    private void updateUnreadNotifyTipsView(TextView messageText, int count) {
        // With a null TextView nothing is drawn and the else branch is never reached, so no null
        // dereference happens.
        if (messageText == null || count > 0) {
            if (messageText != null) {
                messageText.setVisibility(View.VISIBLE);
                if (count > 0) {
                    if (count < 10) {
                        messageText.setBackgroundResource(R.drawable.discovery_dot);
                        messageText.setText(String.valueOf(count));
                    } else if (count > 99) {
                        count = 99;
                        messageText.setBackgroundResource(R.drawable.discovery_message_nums);
                        messageText.setText(String.valueOf(count + "+"));
                    } else {
                        messageText.setBackgroundResource(R.drawable.discovery_message_nums);
                        messageText.setText(String.valueOf(count));
                    }
                }
            }
        } else {
            messageText.setVisibility(View.GONE);
        }
    }
}
