/*
 * Shows the system message history list through MessageHistoryPresenter, with this activity as its
 * view. onCreate builds the presenter and runs its onCreate with saved state and intent, then sets
 * up the title bar and the list; the list step needs the presenter's internal presenter already
 * looked up. The back button and key presses notify the presenter, onResume shows the login dialog
 * when signed out, and onDestroy disposes the presenter.
 */
package com.yy.mobile.ui.messagenotifycenter;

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
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.messagenotifycenter.menu.MenuPopupWindow;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yymobile.core.CoreFactory;

public class SystemMessageActivity extends BaseActivity implements IMessageHistoryView {
    private static final String TAG = "SystemMessageActivity";
    private static final int MESSAGE_HISTORY_LOGIN_REQ = 12;

    private SimpleTitleBar mTitleBar;
    private TextView mCenterTitle;

    private IMessageHistoryPresenter messageHistoryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);
        messageHistoryPresenter = new MessageHistoryPresenter(this);
        messageHistoryPresenter.onCreate(savedInstanceState, getIntent());
        initTitleBar();
        initListView();
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar)findViewById(R.id.message_history_title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPress runs before finish so the read-status update is requested while the
                // presenter is still alive.
                messageHistoryPresenter.onBackPress();
                finish();
            }
        });
        View rootCenterView = getLayoutInflater().inflate(R.layout.message_titlebar_center_view, null);
        mCenterTitle = (TextView) rootCenterView.findViewById(R.id.interactive_title_center_text);
        mCenterTitle.setText(getString(R.string.str_msg_system));
        // Tapping the title opens the message type menu below it.
        mCenterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageMenu();
            }
        });
        mTitleBar.setCenterView(rootCenterView);
        View rootRightView = getLayoutInflater().inflate(R.layout.layout_simple_text_title_right, null);
        TextView clearNotify = (TextView) rootRightView.findViewById(R.id.simple_text_title_right);
        clearNotify.setText(getString(R.string.str_msg_clear));
        clearNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mTitleBar.setRightView(rootRightView);
    }

    private void initListView() {
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.lv_message_history);
        EndlessListScrollListener endlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.message_status_layout));
        messageHistoryPresenter.initListView(listView, endlessListScrollListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        messageHistoryPresenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key code, not only back, before the default key handling.
        messageHistoryPresenter.onBackPress();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAutoLoginState();
    }

    @Override
    protected void onDestroy() {
        // Disposing first removes pending timeout posts that touch the list and status views.
        messageHistoryPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showToast(int msgId) {
        // No toast once the activity is no longer valid.
        if (!this.checkActivityValid()) {
            return;
        }
        Toast.makeText(getContext(), getString(msgId), 0).show();
    }

    @Override
    public void showClearNotifyDailog(OkCancelDialogListener dialogListener) {
        getDialogLinkManager().showDialog(new OkCancelDialog(getString(R.string.str_msg_clear_content), true, dialogListener));
    }

    @Override
    public void showNoDataView() {
        showNoData(R.drawable.no_message_bg, R.string.no_data_mesaage);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the empty-state view restarts paging from the first page.
                messageHistoryPresenter.reLoad();
            }
        };
    }

    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("title", "全部系统通知");
        // classifyId -1 is passed through the intent; MessageNotifyManager returns the same
        // control for any id.
        intent.putExtra("classifyId", -1);
        NavigationUtils.slideStartActivity(context, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MESSAGE_HISTORY_LOGIN_REQ:
                // Closes this screen when the login request returns OK with LoginOnBack set in its
                // extras.
                if(resultCode == RESULT_OK && data.getExtras().getBoolean("LoginOnBack"))
                    finish();
                break;
        }
    }

    private void showMessageMenu() {
        Drawable drawable=getResources().getDrawable(R.drawable.menu_down_btn_down);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCenterTitle.setCompoundDrawables(null, null, drawable, null);
        int[] location = new int[2];
        mCenterTitle.getLocationOnScreen(location);
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this, mCenterTitle.getText().toString());
        // The popup sits under the title: with the title's top at y 200 and a height of 60, it
        // appears at y 260, centred horizontally.
        menuPopupWindow.showAtLocation(mTitleBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + mCenterTitle.getHeight());
    }

    private void checkAutoLoginState(){
        // Any signed-out state leads to the login dialog; both branches show it.
        if (!LoginUtil.isLogined()) {
            if (CoreFactory.getCore(ILoginCore.class).isTryAutoLogin()
                    && (LoginUtil.getLoginState() == LoginStateType.NotLogin || LoginUtil.getLoginState() == LoginStateType.Disconnect ||
                    LoginUtil.getLoginState() == LoginStateType.Failed)) {
                showLoginDialog();
            } else {
                showLoginDialog();
            }
        }
    }
}
