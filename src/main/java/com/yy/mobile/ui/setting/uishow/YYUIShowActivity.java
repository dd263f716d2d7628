/*
 * Runs a gallery of UI samples: a menu layout lists five entries, and tapping one hides the menu,
 * retitles the bar and puts that sample's fragment into a single container. All five show methods,
 * hideUI and isShowUI find the current sample through one shared fragment tag, so the container
 * holds one tagged sample at a time. The title bar's back button depends on that state. If a
 * sample is visible, it hides the sample and brings the menu back; otherwise it closes the
 * activity. Hidden samples stay added, so reopening the same entry shows the existing fragment
 * again instead of building a new one.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class YYUIShowActivity extends BaseActivity {
    /**
     * The one tag under which every sample fragment is stored; lookups by this tag decide whether
     * to reuse, replace, hide or report a sample.
     */
    public static final String LAYOUT_UI_FRAGMENT = "LAYOUT_UI_FRAGMENT";

    /**
     * Its title switches between the menu title and the name of the sample shown, and its left
     * button carries the back logic.
     */
    private SimpleTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyuishow_layout);
        initView();
    }

    private void initView(){
        mTitleBar = (SimpleTitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitlte("YYUI");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Back first returns from a sample to the menu; only when no tagged sample is
                // visible does it finish the activity.
                if(isShowUI()){
                    hideUI();
                    // Hiding the fragment does not reveal the menu by itself, so the menu layout
                    // and title are restored here.
                    findViewById(R.id.yy_ui_layout).setVisibility(View.VISIBLE);
                    mTitleBar.setTitlte("YYUI");
                }else{
                    YYUIShowActivity.this.finish();
                }
            }

        });
        findViewById(R.id.yyui_button_layout).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
               showYYUIButtonUI();
            }

        });

        findViewById(R.id.yyui_action_sheet_layout).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showYYUIActionSheetUI();
            }

        });

        findViewById(R.id.yyui_tips_layout).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showYYUIShowTipsUI();
            }

        });

        findViewById(R.id.yyui_dialog_layout).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showYYUIDialogUI();
            }

        });

        findViewById(R.id.yyui_toast_layout).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
               showYYToastUI();
            }

        });
    }

    /**
     * Every show method follows the same steps. It hides the menu, sets the title, and takes the
     * fragment under the shared tag if it is this type or else a new instance. An already added
     * fragment is only shown, and a new one is put in with replace, which drops whatever sample
     * the container held. For example, with a hidden Tips fragment under the tag, the instanceof
     * test fails, a new Button fragment is made and replaces it. With a hidden Button fragment
     * left by back, it is added, so show() reveals it.
     */
    public YYUIButtonFragment showYYUIButtonUI(){
        findViewById(R.id.yy_ui_layout).setVisibility(View.GONE);
        mTitleBar.setTitlte("Button");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (mFragment == null || !(mFragment instanceof YYUIButtonFragment)) {
            mFragment = YYUIButtonFragment.newInstance();
        }

        if (mFragment.isAdded()) {
            // commitAllowingStateLoss does not throw if the activity state is already saved, but
            // the transaction may then be lost on restore; commits also run later, so the returned
            // fragment may not be attached yet.
            ft.show(mFragment).commitAllowingStateLoss();
        } else {
            ft.replace(R.id.layout_yyui_fragment, mFragment, LAYOUT_UI_FRAGMENT).commitAllowingStateLoss();
        }

        return (YYUIButtonFragment)mFragment;
    }
    /**
     * Same reuse-or-replace steps as the Button sample, with the ActionSheet fragment type and
     * title.
     */
    public YYUIActionSheetFragment showYYUIActionSheetUI(){
        findViewById(R.id.yy_ui_layout).setVisibility(View.GONE);
        mTitleBar.setTitlte("ActionSheet");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (mFragment == null || !(mFragment instanceof YYUIActionSheetFragment)) {
            mFragment = YYUIActionSheetFragment.newInstance();
        }

        if (mFragment.isAdded()) {
            ft.show(mFragment).commitAllowingStateLoss();
        } else {
            ft.replace(R.id.layout_yyui_fragment, mFragment, LAYOUT_UI_FRAGMENT).commitAllowingStateLoss();
        }

        return (YYUIActionSheetFragment)mFragment;
    }
    /**
     * Same steps, for the tips sample.
     */
    public YYUIShowTipsFragment showYYUIShowTipsUI(){
        findViewById(R.id.yy_ui_layout).setVisibility(View.GONE);
        mTitleBar.setTitlte("Tips");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (mFragment == null || !(mFragment instanceof YYUIShowTipsFragment)) {
            mFragment = YYUIShowTipsFragment.newInstance();
        }

        if (mFragment.isAdded()) {
            ft.show(mFragment).commitAllowingStateLoss();
        } else {
            ft.replace(R.id.layout_yyui_fragment, mFragment, LAYOUT_UI_FRAGMENT).commitAllowingStateLoss();
        }

        return (YYUIShowTipsFragment)mFragment;
    }
    /**
     * Same steps, for the dialog sample.
     */
    public YYUIDialogUserFragment showYYUIDialogUI(){
        findViewById(R.id.yy_ui_layout).setVisibility(View.GONE);
        mTitleBar.setTitlte("Dialog");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (mFragment == null || !(mFragment instanceof YYUIDialogUserFragment)) {
            mFragment = YYUIDialogUserFragment.newInstance();
        }

        if (mFragment.isAdded()) {
            ft.show(mFragment).commitAllowingStateLoss();
        } else {
            ft.replace(R.id.layout_yyui_fragment, mFragment, LAYOUT_UI_FRAGMENT).commitAllowingStateLoss();
        }

        return (YYUIDialogUserFragment)mFragment;
    }
    /**
     * Same steps, for the toast sample.
     */
    public YYUIToastFragment showYYToastUI(){
        findViewById(R.id.yy_ui_layout).setVisibility(View.GONE);
        mTitleBar.setTitlte("Toast");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (mFragment == null || !(mFragment instanceof YYUIToastFragment)) {
            mFragment = YYUIToastFragment.newInstance();
        }

        if (mFragment.isAdded()) {
            ft.show(mFragment).commitAllowingStateLoss();
        } else {
            ft.replace(R.id.layout_yyui_fragment, mFragment, LAYOUT_UI_FRAGMENT).commitAllowingStateLoss();
        }

        return (YYUIToastFragment)mFragment;
    }

    /**
     * Hides rather than removes, so the fragment stays added and a later call for the same type
     * reuses it through show(). Does nothing when no tagged fragment exists or it is already
     * hidden.
     */
    public void hideUI() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (fragment != null && !fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * True only when a tagged sample exists and is not hidden; the back button uses this to choose
     * between returning to the menu and finishing.
     */
    public boolean isShowUI() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LAYOUT_UI_FRAGMENT);
        if (fragment != null && !fragment.isHidden()) {
            return true;
        } else {
            return false;
        }
    }

}
