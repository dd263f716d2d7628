/*
 * Hosts an AllPhotoPickFragment built from the launch extras, under a title bar with back and
 * cancel controls. Cancel finishes with RESULT_OK and a moment_photo marker, which
 * MomentAlbumPickActivity turns into a cancel of the whole flow. Activity results go straight to
 * the fragment only when the jump flag is comment.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class MomentPhotoPickActivity extends BaseActivity{


    private AllPhotoPickFragment mPhotoFragment;
    private String mFlagOfJump;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_moment_photo_pick);
        initView();
    }
    
    private void initView() {
        SimpleTitleBar titleBar = (SimpleTitleBar)findViewById(R.id.title_photo_pick);
        titleBar.setTitlte("相片胶卷");
        // Back finishes without setResult, so the caller gets RESULT_CANCELED, which
        // MomentAlbumPickActivity ignores.
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MomentPhotoPickActivity.this.finish();
            }
        });

        View rootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        rootTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("moment_photo", "moment_photo");
                MomentPhotoPickActivity.this.setResult(RESULT_OK, intent);
                MomentPhotoPickActivity.this.finish();
            }
        });
        TextView rightBtn = (TextView) rootTitleView.findViewById(R.id.tv_right_button);
        rightBtn.setText(getString(R.string.str_my_message_cancel));
        titleBar.setRightView(rootTitleView);

        // Without the extra, 0 is passed to setBg unchanged.
        int themeColorId = getIntent().getIntExtra("params_theme_color_res_id", 0);
        titleBar.setBg(themeColorId);

        Bundle extras = getIntent().getExtras();
        // Defaults to an empty string, so onActivityResult takes the super path when no flag was
        // sent.
        mFlagOfJump = extras.getString("params_picture_flag_of_jump","");
        mPhotoFragment = AllPhotoPickFragment.newInstance(extras);
        // replace runs on every onCreate, swapping out any fragment restored by the system;
        // commitAllowingStateLoss avoids an exception if state was already saved.
        getSupportFragmentManager().
        beginTransaction().
                replace(R.id.container, mPhotoFragment, null).
                commitAllowingStateLoss();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In comment mode only RESULT_OK results reach the fragment, by a direct call, and super
        // is skipped.
        if("comment".equals(mFlagOfJump)) {
            if(resultCode == RESULT_OK) {
                mPhotoFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
