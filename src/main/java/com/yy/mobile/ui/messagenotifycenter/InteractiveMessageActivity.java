/*
 * Hosts the message history list for system or interactive messages and hands the data work to a
 * MessageHistoryPresenter built in onCreate. The static skip methods pack the title, the classify
 * id and two flags into the intent, and the presenter receives that intent in its own onCreate.
 * The activity then builds the title bar and the list from the presenter's answers, and forwards
 * restart, save-state, back and destroy events to it. Picking a message type from the title menu
 * asks the presenter to reload, and each resume also checks the login state.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.messagenotifycenter.menu.MenuPopupWindow;
import com.yy.mobile.ui.messagenotifycenter.statistic.InteractiveStatistic;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

public class InteractiveMessageActivity extends BaseDarkModeActivity implements IMessageHistoryView {

    private static final String TAG = "InteractiveMessageActivity";

    private SimpleRightTextTitleBar mTitleBar;
    private TextView mCenterTitle;

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply whose extras carry LOGIN_ON_BACK
     * true closes this screen.
     */
    private static final int MESSAGE_HISTORY_LOGIN_REQ = 12;
    public static final String LOGIN_ON_BACK = "LoginOnBack";

    /**
     * Assigned at the start of onCreate; most callbacks below use it without a null check, so it
     * must exist before they run.
     */
    private IMessageHistoryPresenter messageHistoryPresenter;

    /**
     * 跳转到消息通知
     * @param context
     */
    public static void skipToSystemMsgActivity(Context context) {
       // Classify id 0, no ignore button, and the update-with-back flag on.
       skipToMsgNotifyActivity(context, "全部系统通知", 0, false, true);
    }

    /**
     * 跳转到互动消息
     * @param context
     */
    public static void skipToInteractMsgActivity(Context context) {
        // Same settings as the system variant except classify id 1.
        skipToMsgNotifyActivity(context, "全部互动消息", 1, false, true);
    }


    /**
     * Puts all four ARG_ extras into an explicit intent for this activity and starts it through
     * NavigationUtils.slideStartActivity.
     */
    public static void skipToMsgNotifyActivity(Context context, String defaultAlltitle, int classifyId, boolean showRightBtn, boolean updateStatusWithFinish ) {
        Intent intent = new Intent(context, InteractiveMessageActivity.class);
        intent.putExtra(IMessageHistoryPresenter.ARG_TITLE, defaultAlltitle);
        intent.putExtra(IMessageHistoryPresenter.ARG_CLASSIFY_ID, classifyId);
        intent.putExtra(IMessageHistoryPresenter.ARG_SHOW_RIGHTTITLEBTN, showRightBtn);
        intent.putExtra(IMessageHistoryPresenter.ARG_UPDATE_WITH_BACK, updateStatusWithFinish);
        NavigationUtils.slideStartActivity(context, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);

        // The presenter has to exist and have the intent before initTitleBar and initListView,
        // which ask it for the title, the right-button flag and the list setup.
        messageHistoryPresenter = new MessageHistoryPresenter(this);
        messageHistoryPresenter.onCreate(savedInstanceState, getIntent());

        initTitleBar();
        initListView();
    }

    private void initTitleBar() {

        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.message_history_title_bar);
        // The back arrow notifies the presenter first and only then finishes the activity.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageHistoryPresenter.onBackPress();
                InteractiveMessageActivity.this.finish();
            }
        });

        // The center title is a custom inflated view so that tapping it can open the message-type
        // menu.
        View rootCenterView = getLayoutInflater().inflate(R.layout.message_titlebar_center_view, null);
        mCenterTitle = (TextView) rootCenterView.findViewById(R.id.interactive_title_center_text);
        mCenterTitle.setText(messageHistoryPresenter.getTitle());
        mCenterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageMenu();
            }
        });

        mTitleBar.setCenterView(rootCenterView);

        // The ignore button, which marks every message read after confirmation, is added only when
        // showRightTitlBtn answers true; both skip helpers pass false for the show-right-button
        // extra.
        if (messageHistoryPresenter.showRightTitlBtn()) {
            mTitleBar.setRightText(getString(R.string.str_msg_ignore), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIgnoreNoReadMsg();
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MLog.info(TAG, "onRestart");
        messageHistoryPresenter.handleRestart();
    }

    private void initListView() {
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.lv_message_history);
        listView.setHeaderBackgroundColor(getResources().getColor(R.color.common_f1_color));

        // The scroll listener is tied to the status layout and is passed with the list to the
        // presenter, which sets both up.
        EndlessListScrollListener endlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.message_status_layout));

        messageHistoryPresenter.initListView(listView, endlessListScrollListener);

    }

    private void showIgnoreNoReadMsg() {
        // Confirmation dialog: only OK marks all messages read, and cancel does nothing.
        getDialogLinkManager().showDialog(new OkCancelDialog(getString(R.string.str_msg_ignore_content), true,
                new OkCancelDialogListener() {

                    public void onCancel() {
                    }

                    public void onOk() {
                        if(null != messageHistoryPresenter) {
                            messageHistoryPresenter.updateAllMsgReaded();
                        }
                    }
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter put its own state into the same bundle it later receives back in
        // onCreate.
        messageHistoryPresenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        messageHistoryPresenter.onBackPress();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the login prompt can show again each time the screen returns to
        // the foreground.
        checkAutoLoginState();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        messageHistoryPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showToast(int id) {
        // No toast is shown once checkActivityValid reports false.
        if (!checkActivityValid()) {
            return;
        }

        Toast.makeText(getContext(), getString(id), 0).show();
    }

    @Override
    public void showClearNotifyDailog(OkCancelDialogListener okCancelDialogListener) {
    }

    @Override
    public void showNoDataView() {
        showNoData(R.drawable.no_message_bg, R.string.str_msg_no);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Click handler supplied through IDataStatus; each click asks the presenter to reload with
        // its current settings.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageHistoryPresenter.reLoad();
            }
        };
    }

    @Override
    protected void onActivityResult(final int requestCode , final int resultCode , final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MESSAGE_HISTORY_LOGIN_REQ:
                // Closes only when login returned OK and asked for it; any other request code is
                // ignored.
                if(Activity.RESULT_OK == resultCode && data.getExtras().getBoolean(LOGIN_ON_BACK)) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 菜单方法
     */
    private void showMessageMenu() {

        Drawable upDrawable = getResources().getDrawable(R.drawable.menu_down_btn_down);
        // setBounds is required because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws the drawable with whatever bounds it already has.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());

        mCenterTitle.setCompoundDrawables(null, null, upDrawable, null);

        // Screen position of the title. The popup's y is the title's top plus its height, so the
        // menu opens just below it; for example, top 72 and height 48 give y 120.
        final int[] location = new int[2];
        mCenterTitle.getLocationOnScreen(location);

        // The popup receives the title text now on screen and the presenter's title.
        final MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this, mCenterTitle.getText().toString(), messageHistoryPresenter.getTitle());
        menuPopupWindow.showAtLocation(mTitleBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + mCenterTitle.getHeight());

        // The listener is attached after the popup is shown. Picking an item logs the click,
        // retitles the screen and reloads with the new message type.
        menuPopupWindow.setOnMenuItemSelectChanged(new MenuPopupWindow.OnMenuItemChanged() {
            @Override
            public void onItemChanged(String newMsgTitle, int newMsgType) {
                InteractiveStatistic.clickMenu(newMsgType);
                mCenterTitle.setText(newMsgTitle);
                //正在刷新界面
                messageHistoryPresenter.reLoad(newMsgType);
            }

        });

        // Menu entries come from the presenter's map of type id to label.
        if(null != messageHistoryPresenter) {
            menuPopupWindow.updateMenu(messageHistoryPresenter.getMsgTypes());
        }

    }

    /**
     * 自动登录提示框
     */
    private void checkAutoLoginState() {
        // Every not-logged-in state ends in showLoginDialog, so the prompt appears on each resume
        // until the user logs in.
        if (!LoginUtil.isLogined()) {
            if (CoreFactory.getCore(ILoginCore.class).isTryAutoLogin() && (LoginUtil.getLoginState() == LoginStateType.NotLogin
                    || LoginUtil.getLoginState() == LoginStateType.Disconnect
                    || LoginUtil.getLoginState() == LoginStateType.Failed)) {
                showLoginDialog();
            } else {
                showLoginDialog();
            }
        }
    }
}
