/*
 * Hosts an AnchorGalleryFragment for the user whose id arrives in the launching intent. onCreate
 * reads the id and titles the bar before adding the fragment. onActivityResult passes results on
 * to that fragment.
 */
package com.yy.mobile.ui.profile.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.common.IBaseMethod;
import com.yy.mobile.ui.profile.anchor.AnchorGalleryFragment;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;

public class UserGalleryActivity extends BaseDarkModeActivity implements IBaseMethod {
    private static final String TAG = "UserGalleryActivity";
    private long userId;
    private SimpleTitleBar simpleTitleBar;
    private AnchorGalleryFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gallery);
        // injectView must run before init, because initTitleBar inside init sets the title on the
        // bar found here. init in turn must precede fragment creation so that userId has already
        // been read.
        injectView();
        init();
        // A fragment is created and added only on a fresh start; when saved state is present, no
        // new instance is added.
        if (savedInstanceState == null) {
            mFragment = AnchorGalleryFragment.newInstance(userId);
            getSupportFragmentManager().beginTransaction().replace(R.id.user_gallery_framelayout, mFragment).commitAllowingStateLoss();
        }

        setListener();
    }

    @Override
    public void injectView() {
        simpleTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void init() {
        initIntent();
        initTitleBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "onActivityResult");
        if (mFragment != null) {
            // Forwarded explicitly so the gallery fragment receives the results that reach this
            // activity.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mFragment != null) {
            mFragment = null;
        }
        super.onDestroy();

    }

    public void initTitleBar() {
        // Compares the passed id with the logged-in uid to choose between the other-user title and
        // the own-gallery title.
        if(userId != LoginUtil.getUid()){
            simpleTitleBar.setTitlte("TA的相册");
        }else{
            simpleTitleBar.setTitlte("我的相册");
        }
        simpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserGalleryActivity.this.finish();
            }
        });

    }

    private void initIntent() {
        if (getIntent() != null) {
            // A missing extra yields -1; with no intent, userId keeps its field default of 0.
            userId = getIntent().getLongExtra("userId", -1);
        }
    }
}
