package com.yy.mobile.ui.messagenotifycenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.widget.MTextView;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.functions.Consumer;

@Route(path = "/MessageCenter/MessageDetailPage", name = "系统消息详情")
@RouteDoc(desc = "系统消息详情", minVer = "7.18.0", eg = " yymobile://MessageCenter/MessageDetailPage")
public class MessageDetailActivity extends BaseDarkModeActivity {
    private static final String TAG = "MessageDetailActivity";

    private SimpleTitleBar mTitleBar;
    private MTextView msgDetail;
    private TextView msgDetailMore;
    private TextView msgContentTitle;
    private TextView msgContentTime;
    private String messageDetailAction;
    private int messageTemplateId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        initTitleBar();
        initContentView();
    }

    private void initTitleBar() {

        mTitleBar = findViewById(R.id.message_center_title_bar);
        mTitleBar.setTitlte(getString(R.string.str_msg_detail));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initContentView() {
        msgDetail = findViewById(R.id.msg_content_detail);
        msgDetailMore = findViewById(R.id.mes_content_more);
        msgContentTitle = findViewById(R.id.msg_content_title);
        msgContentTime = findViewById(R.id.msg_content_time);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString("content");
            MLog.info(TAG, "initContentView content = " + content);
            if (content != null && !TextUtils.isEmpty(content)) {

                // Turns the encoded newline entity in the content into real line breaks before
                // display.
                String filterText = content.replace("&#x0A;", "\n");

                MLog.info(TAG, "initContentView filterText = " + filterText);

                msgDetail.setTextColor(getResources().getColor(R.color.social_color_1));
                msgDetail.setMText(filterText);
            }

            messageDetailAction = bundle.getString("messageDetailAction");
            messageTemplateId = bundle.getInt("messageTemplateId");
            // A missing title falls back to "无标题"; a missing time leaves the time view empty.
            final String msgTitle = bundle.getString("title", "无标题");
            msgContentTitle.setText(msgTitle);
            final String msgTime = bundle.getString("time");
            msgContentTime.setText(msgTime);
        }


        // The "more" link is shown only for template id 10 with a non-empty action; a missing id
        // reads as 0 and hides it.
        if (!TextUtils.isEmpty(messageDetailAction) && messageTemplateId == 10) {
            msgDetailMore.setVisibility(View.VISIBLE);
            // safelyClicks is used so that rapid repeated taps do not navigate twice.
            RxViewExt.safelyClicks(msgDetailMore, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(
                            "1803", "0004");
                    // The action string is used as a route URI and opened from this activity.
                    ARouter.getInstance().build(Uri.parse(messageDetailAction)).navigation(MessageDetailActivity.this);
                }
            });
        } else {
            msgDetailMore.setVisibility(View.GONE);
        }

    }


}
