/*
 * Hosts the album-picking screen and picks its mode from the "params_picture_flag_of_jump" extra.
 * With "comment", it shows AllPhotoPickFragment under a back button that leads to
 * MomentAlbumPickActivity; otherwise it shows AlbumPickFragment. Other intent extras set the
 * orientation, the title bar colour (comment mode only) and whether a right-side cancel text
 * appears. In comment mode, only successful results are handed to the all-photos fragment; in
 * other modes every result goes to the superclass.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.immersion.BarHide;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class AlbumPickActivity extends BaseActivity {

    private AllPhotoPickFragment allPhotoPickFragment;

    /**
     * Defaults to the empty string, so a missing extra selects the non-comment mode.
     */
    private String mFlagOfJump  =  "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_pick_albums);

        // The intent extras are read also after recreation, so mFlagOfJump and the other
        // parameters keep their values.
        Bundle data=getIntent().getExtras();
        if(data!=null){
            mFlagOfJump=data.getString("params_picture_flag_of_jump","");
        }
        // Falls back to 0 without extras; it is only applied to the title bar in comment mode.
        int rootViewColorId = (data==null)?0:data.getInt("params_theme_color_res_id",0);

        // Without extras or the flag, the screen is locked to portrait.
        boolean isLandscape = (data==null)?false:data.getBoolean("params_request_landscape",false);
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_photo_pick);
        if("comment".equals(mFlagOfJump)){
            titleBar.setTitlte("所有图片");
            titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // allPhotoPickFragment is assigned further down in onCreate, before any click
                    // can arrive, so it is set here.
                    allPhotoPickFragment.clearData();
                    // This branch is only reached when the flag came from data, so data is
                    // non-null when handed to putExtras.
                    Intent intent = new Intent(AlbumPickActivity.this, MomentAlbumPickActivity.class);
                    // The lambda reads data, which holds the intent extras.
                    intent.putExtras(data);
                    startActivityForResult(intent,2003);
                }
            });
            titleBar.setBg(rootViewColorId);
        }else {
            titleBar.setTitlte("相册");
        }
        // Read straight from the intent; the default false means the cancel text is shown.
        boolean hideRightText= getIntent().getBooleanExtra("params_hide_title_right", false);
        if(!hideRightText){
            View rootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
            rootTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right-side text ends the screen with RESULT_OK but no data intent.
                    setResult(RESULT_OK);
                    finish();
                }
            });

            TextView rightView = (TextView)rootTitleView.findViewById(R.id.tv_right_button);
            rightView.setText(getString(R.string.str_my_message_cancel));

            titleBar.setRightView(rootTitleView);
        }

        allPhotoPickFragment=AllPhotoPickFragment.newInstance(getIntent().getExtras());
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was shown before.
        if (savedInstanceState == null) {
            if("comment".equals(mFlagOfJump)) {
                // commitAllowingStateLoss lets the commit go through even if state has already
                // been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.web_content, allPhotoPickFragment, null)
                        .commitAllowingStateLoss();
            }else {
                getSupportFragmentManager().beginTransaction().replace(R.id.web_content, AlbumPickFragment.newInstance(getIntent().getExtras()), null)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if("comment".equals(mFlagOfJump)) {
            // In comment mode, results other than RESULT_OK are dropped and the superclass is not
            // called.
            if( resultCode==RESULT_OK){
                allPhotoPickFragment.onActivityResult(requestCode, resultCode, data);
            }

        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean handleStatusBar() {
        // Makes the bars transparent, hides the navigation bar and uses dark status-bar icons; the
        // result is kept in the inherited immersionBar field.
        immersionBar = ImmersionBar.with(this)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_SMART_BAR_ONLY)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .init();
        return true;
    }

    @Override
    protected void configView() {
        SimpleTitleBar titleBar = findViewById(R.id.title_photo_pick);
        // The status bar is made transparent in handleStatusBar, so the title bar is told to take
        // it into account.
        titleBar.setConsiderStatusBar(true);
    }
}
