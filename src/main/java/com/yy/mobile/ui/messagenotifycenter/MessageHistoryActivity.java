/*
 * Shows the message history for one category, with a presenter created in onCreate doing most of
 * the work. The activity builds the title bar and pull-to-refresh list, then gives the list and an
 * endless-scroll listener, bound to the status layout, to the presenter. The presenter calls back
 * through the IMessageHistoryView methods to show toasts, an empty view, a clear-confirmation
 * dialog or a reload listener. Saved state, key presses and destruction are forwarded to the
 * presenter, and each resume checks the login state.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yymobile.core.CoreFactory;

public class MessageHistoryActivity extends BaseActivity implements IMessageHistoryView {
    private static final String TAG = "MessageHistoryActivity";
    /**
     * Created in onCreate before either init method runs, because both read from it; released
     * through dispose in onDestroy.
     */
    private IMessageHistoryPresenter messageHistoryPresenter;
    /**
     * Request code checked in onActivityResult; a RESULT_OK result whose extras set LoginOnBack
     * closes this screen.
     */
    private final static int MESSAGE_HISTORY_LOGIN_REQ = 12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);
        messageHistoryPresenter = new MessageHistoryPresenter(this);
        // Must run before initTitleBar, which asks the presenter for the title text.
        messageHistoryPresenter.onCreate(savedInstanceState, getIntent());
        initTitleBar();
        initListView();

    }

    private void initTitleBar(){
        SimpleRightTextTitleBar titleBar = (SimpleRightTextTitleBar) findViewById(R.id.message_history_title_bar);
        titleBar.setTitlte(messageHistoryPresenter.getTitle());
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told about the back action before the activity finishes.
                messageHistoryPresenter.onBackPress();
                finish();
            }
        });

        // Inflated with no parent and then handed to the title bar as its right-hand view.
        View rootRightView = getLayoutInflater().inflate(R.layout.layout_simple_text_title_right,null);
        TextView clearNotify = (TextView)rootRightView.findViewById(R.id.simple_text_title_right);
        clearNotify.setText(getString(R.string.str_msg_clear));
        clearNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        titleBar.setRightView(rootRightView);
    }

    private void initListView(){
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.lv_message_history);
        EndlessListScrollListener endlessListScrollListener =
                new EndlessListScrollListener((StatusLayout) findViewById(R.id.message_status_layout));
        // The presenter owns the list from here on, including paging through the endless-scroll
        // listener.
        messageHistoryPresenter.initListView(listView,endlessListScrollListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its own state to the same bundle that onCreate later passes back to
        // it.
        messageHistoryPresenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key code, not only Back, and still returns whatever the default handling
        // decides.
        messageHistoryPresenter.onBackPress();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen repeats the login check.
        checkAutoLoginState();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so the presenter stops before the activity's own
        // teardown.
        messageHistoryPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showToast(int msgId) {
        // Returns without showing a toast when checkActivityValid reports the activity is no
        // longer usable.
        if(!checkActivityValid()){
            return;
        }
        Toast.makeText(getContext(), getString(msgId), 0).show();
    }

    @Override
    public void showNoDataView() {
        showNoData(R.drawable.no_message_bg, R.string.no_data_mesaage);
    }

    @Override
    public void showClearNotifyDailog(OkCancelDialogListener dialogListener) {
        getDialogLinkManager().showDialog(
                new OkCancelDialog(getString(R.string.str_msg_clear_content),true, dialogListener));
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the presenter reload the list when the user taps the view built with this
                // listener.
                messageHistoryPresenter.reLoad();
            }
        };
    }


    /**
     * Opens this screen with the "title" and "classifyId" extras that the presenter reads from the
     * intent, using a slide transition.
     */
    public static void navigateFrom(Context context,String title,int classifyId){
        Intent intent = new Intent(context,MessageHistoryActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("classifyId",classifyId);
        NavigationUtils.slideStartActivity(context,intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MESSAGE_HISTORY_LOGIN_REQ: {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads LoginOnBack from the returned extras; any other result code or request
                    // code leaves the screen open.
                    Bundle resultBundle = data.getExtras();
                    boolean loginOnBack = resultBundle.getBoolean("LoginOnBack");
                    if (loginOnBack) {
                        finish();
                    }
                }
            }
            break;
        }
    }

    private void checkAutoLoginState() {
        // When the user is not logged in, every branch below ends in showLoginDialog, whatever the
        // auto-login flag or login state is.
        if (!LoginUtil.isLogined()) {
            // 是否需要自动登录
            if (CoreFactory.getCore(ILoginCore.class).isTryAutoLogin()) {
                if (LoginUtil.getLoginState() == LoginStateType.NotLogin || LoginUtil.getLoginState() == LoginStateType.Disconnect
                        || LoginUtil.getLoginState() == LoginStateType.Failed) {
                    showLoginDialog();
                } else {
                    showLoginDialog();
                }
            } else {
                showLoginDialog();
            }
        }
    }

}
