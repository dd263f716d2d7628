/*
 * Demonstrates popup tips: each of six buttons shows a TipsStyleWindow beside itself, below,
 * above, left or right, two of them using a constructor with an extra flag. Only one popup is
 * tracked at a time in tipsPopupWindow, shared by every show method, the delayed hide runnable and
 * onDestroyView. Each show method runs the same order. It closes the previous popup, cancels any
 * pending hide, builds and fills the new popup, places it, and posts the hide `time` milliseconds
 * later. Destroying the view cancels the timer and closes whatever popup remains.
 */
package com.yy.mobile.ui.setting.uishow;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.tips.TipsStyleWindow;

public class YYUIShowTipsFragment extends BaseLinkFragment{
    /**
     * Kept as fields because each listener passes its own button as the popup anchor.
     */
    private Button up,down,left,right,bigLeft,bigRight;
    /**
     * The popup now on screen, or null; replaced by each show call and cleared by
     * hideTipsPopWindow.
     */
    private TipsStyleWindow tipsPopupWindow;
    public static YYUIShowTipsFragment newInstance(){
        return new YYUIShowTipsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.yyuishowtips_fragment, null);
        down = (Button)view.findViewById(R.id.yyui_showtip_down);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button hands its own int flag to the TipsStyleWindow constructor: down 2,
                // up 0, left 1, right 3, and the big variants reuse 1 and 3.
                showTipsWindowDOWN("你好，我在测试",2,down);
            }
        });

        up = (Button)view.findViewById(R.id.yyui_showtip_up);
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsWindowUP("你好，我在测试",0,up);
            }
        });

        left = (Button)view.findViewById(R.id.yyui_showtip_left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsWindowLEFT("你好，我在测试",1,left);
            }
        });

        right = (Button)view.findViewById(R.id.yyui_showtip_right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsWindowRIGHT("你好，我在测试",3,right);
            }
        });

        bigLeft = (Button)view.findViewById(R.id.yyui_big_showtip_left);
        bigLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsWindowBigLEFT("我在测试",1,bigLeft);
            }
        });

        bigRight = (Button)view.findViewById(R.id.yyui_big_showtip_right);
        bigRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsWindowBigRIGHT("我在测试",3,bigRight);
            }
        });

        return view;
    }

    /**
     * Milliseconds a popup stays up before hideTipsPopWindowRunnable closes it.
     */
    private long time = 3000;
    /**
     * Anchors the popup under the button with showAsDropDown, shifted 14 px left. Nothing happens
     * when checkActivityValid fails.
     */
    private void showTipsWindowDOWN(String tips,int flag,View view) {
        if (checkActivityValid()) {
            // Closes a visible earlier popup so two tips never overlap.
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            // Cancelling before posting keeps an old timer from closing the new popup early. Tap
            // at 0 ms, tap again at 2000 ms: without this, the first hide fires at 3000 ms and the
            // second popup lasts 1 s instead of 3 s.
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag);
            tipsPopupWindow.setNotifyText(tips);
            tipsPopupWindow.showAsDropDown(view,-14,0);
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    private void showTipsWindowUP(String tips,int flag,View view) {
        if (checkActivityValid()) {
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag);
            tipsPopupWindow.setNotifyText(tips);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Places the popup directly above the button: y is the button's top minus the popup's
            // measured height, so a button at y 500 and a popup 80 high gives y 420. x is shifted
            // 14 px left as in the down case.
            tipsPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]-14, location[1]-tipsPopupWindow.getMeasuredHeight());
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    private void showTipsWindowLEFT(String tips,int flag,View view) {
        if (checkActivityValid()) {
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag);
            tipsPopupWindow.setNotifyText(tips);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Puts the popup's right edge at the button's left edge and centres it vertically.
            // With a button at y 600 and height 40 and a popup height of 100, y is 600 - (100 -
            // 40) / 2 = 570, so the popup spans 570 to 670 around the button's 600 to 640. The
            // halving is integer division.
            tipsPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]-tipsPopupWindow.getMeasuredWidth(), location[1]-(tipsPopupWindow.getMeasuredHeight()-view.getMeasuredHeight())/2);
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    private void showTipsWindowRIGHT(String tips,int flag,View view) {
        if (checkActivityValid()) {
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag);
            tipsPopupWindow.setNotifyText(tips);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Starts the popup at the button's right edge (left x plus width), with the same
            // vertical centring as the left case.
            tipsPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]+view.getMeasuredWidth(), location[1]-(tipsPopupWindow.getMeasuredHeight()-view.getMeasuredHeight())/2);
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    private void showTipsWindowBigLEFT(String tips,int flag,View view) {
        if (checkActivityValid()) {
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            // Uses the constructor overload with a trailing true; placement is the same as
            // showTipsWindowLEFT.
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag,true);
            tipsPopupWindow.setNotifyText(tips);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            tipsPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]-tipsPopupWindow.getMeasuredWidth(), location[1]-(tipsPopupWindow.getMeasuredHeight()-view.getMeasuredHeight())/2);
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    private void showTipsWindowBigRIGHT(String tips,int flag,View view) {
        if (checkActivityValid()) {
            if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
                tipsPopupWindow = null;
            }
            getHandler().removeCallbacks(hideTipsPopWindowRunnable);
            // Trailing-true overload again, placed as in showTipsWindowRIGHT.
            tipsPopupWindow = new TipsStyleWindow(getActivity(),false,false,false,flag,true);
            tipsPopupWindow.setNotifyText(tips);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            tipsPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]+view.getMeasuredWidth(), location[1]-(tipsPopupWindow.getMeasuredHeight()-view.getMeasuredHeight())/2);
            getHandler().postDelayed(hideTipsPopWindowRunnable, time);
        }
    }

    /**
     * Posted by every show method and removed before each new post and in onDestroyView, so at
     * most one hide is pending.
     */
    private Runnable hideTipsPopWindowRunnable = new Runnable() {
        @Override
        public void run() {
            hideTipsPopWindow();
        }

    };

    /**
     * Clears the field even when the popup is no longer showing, so the next show call starts from
     * null; does nothing when the field is already null.
     */
    private void hideTipsPopWindow() {
        if (tipsPopupWindow != null) {
            if (tipsPopupWindow.isShowing()) {
                tipsPopupWindow.dismiss();
            }
            tipsPopupWindow = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is removed before the popup is closed so the runnable cannot run after the
        // view is gone.
        getHandler().removeCallbacks(hideTipsPopWindowRunnable);
        hideTipsPopWindow();
    }
}
