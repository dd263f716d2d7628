package com.yy.mobile.ui.messagenotifycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.CoreFactory;

/**
 * Routed page for the message center; the path is the key used to reach this activity, so changing
 * it breaks every caller that builds this route.
 */
@Route(path = "/MessageCenter/MessageMainPage", name = "消息中心")
@RouteDoc(desc = "消息中心页面", minVer = "7.16.0", eg = "yymobile://MessageCenter/MessageMainPage")
public class MessageCenterActivity extends BaseActivity implements IMessageCenterView {
    private static final String TAG = "MessageCenterActivity";

    private IMessageCenterPresenter messageCenterPresenter;
    public static final String LOGIN_SUCCEED_FROM_MES_CENTER = "LOGIN_SUCCEED_FROM_MES_CENTER";

    private static final int MESSAGE_CENTER_LOGIN_REQ = 246;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // The presenter must exist before initTitleBar and initListView run, since both hand it
        // views and click handlers that call into it.
        messageCenterPresenter = new MessageCenterPresenter(this);
        // Starts a refresh before the list view is bound; results arrive through the update event
        // the presenter registered in its constructor.
        messageCenterPresenter.onCreate();
        initTitleBar();
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageCenterPresenter.onResume();
        // Runs on every resume, so a user who returns here without logging in is asked again each
        // time.
        checkAutoLoginState();
    }

    private void initTitleBar() {
        SimpleTitleBar titleBar = findViewById(R.id.message_center_title_bar);
        titleBar.setTitlte(getString(R.string.str_msg_center));
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        View rootRightView = getLayoutInflater().inflate(R.layout.layout_simple_text_title_right, null);
        TextView clearNotify = rootRightView.findViewById(R.id.simple_text_title_right);
        clearNotify.setText(getString(R.string.str_msg_ignore));
        clearNotify.setTextSize(16);
        clearNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageCenterPresenter.onClearButtonClicked();
            }
        });

        titleBar.setRightView(rootRightView);
    }

    private void initListView() {
        PullToRefreshListView listView = findViewById(R.id.lv_message_center);
        messageCenterPresenter.initListView(listView);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so pending timeout runnables and bus subscriptions stop
        // while the view is still usable.
        messageCenterPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showToast(int msgId) {
        // The 0 passed here is the short-duration flag.
        Toast.makeText(getContext(), getResources().getString(msgId), 0).show();
    }

    @Override
    public boolean isActivityAvailable() {
        return checkActivityValid();
    }

    @Override
    public boolean isNetWorkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getContext());
    }

    @Override
    public void showNotData() {
        showNoData(R.drawable.no_message_bg, R.string.no_data_mesaage);
    }

    @Override
    public void showClearNotifyDialog(OkCancelDialogListener dialogListener) {
        getDialogLinkManager().showDialog(new OkCancelDialog(getString(R.string.str_msg_ignore_content), true, dialogListener));
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageCenterPresenter.reLoad();
            }
        };
    }

    /**
     * Only MESSAGE_CENTER_LOGIN_REQ is handled; on RESULT_OK, data and its extras are read without
     * a null check, so the login screen must return an intent carrying extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //登录回退的时消息中心页面也返回上一个页面
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MESSAGE_CENTER_LOGIN_REQ:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // A missing "LoginOnBack" key reads as false and keeps this page open.
                    if (bundle.getBoolean("LoginOnBack")) {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void checkAutoLoginState() {
        if (LoginUtil.isLogined()) {
            return;
        } else { // 没有登录
            if (!LoginUtil.isLogined()) { // 没有登录

                ILoginCore loginCore = CoreFactory.getCore(ILoginCore.class);
                // Both branches call showLoginDialog, so the auto-login state does not change the
                // outcome; any user who is not logged in sees the dialog.
                if ((loginCore.isTryAutoLogin()) && (LoginUtil.getLoginState() == LoginStateType.NotLogin || LoginUtil.getLoginState() == LoginStateType.Disconnect || LoginUtil.getLoginState() == LoginStateType.Failed)) {
                    showLoginDialog();
                } else {
                    showLoginDialog();
                }
            }
        }
    }


}
