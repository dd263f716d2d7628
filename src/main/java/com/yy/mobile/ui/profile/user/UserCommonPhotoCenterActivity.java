/*
 * Sets up a gallery screen: onCreate inflates the gallery layout, then wires the title bar and
 * looks up the list and the two gallery buttons. No data is loaded or bound to them here.
 */
package com.yy.mobile.ui.profile.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.profile.anchor.AnchorGalleryListAdapter;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;

public class UserCommonPhotoCenterActivity extends BaseActivity {

    private Button mCreateGalleryBtn;
    private Button mUploadBtn;
    private TextView mUploadProgress;
    private PullToRefreshListView mMainGalleryList;
    private SimpleTitleBar mTitleBar;
    private TextView mEmptyViewTips;

    private StatusLayout mLayout;
    private View mOperatorView;
    private AnchorGalleryListAdapter mGalleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initTitle and initView, since both find their views by id
        // in it and would get null otherwise.
        setContentView(R.layout.fragment_new_userinfo_gallery);

        initTitle();
        initView();
    }

    public void initTitle() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // The back icon closes the activity rather than navigating anywhere else.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitlte(getResources().getString(R.string.str_userinfo_gallery_name));
    }

    /**
     * Only stores references to the pull-to-refresh list and the create and upload buttons; no
     * listeners or adapter are attached here.
     */
    public void initView() {
        mMainGalleryList = (PullToRefreshListView) findViewById(R.id.anchor_gallery_main_list);
        mCreateGalleryBtn = (Button) findViewById(R.id.anchor_gallery_main_create_gallery);
        mUploadBtn = (Button) findViewById(R.id.anchor_gallery_main_upload_picture);

    }

}
