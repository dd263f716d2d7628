// Stand-in for the app's SDK: the title bar of web pages (back / close buttons, title or title picture, subtitle, right buttons a page adds).
package com.yy.mobile.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yymobile.core.live.gson.RightBtnInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonTitleFragment extends BaseLinkFragment<MvpPresenter<MvpView>, MvpView>
        implements IWebViewTitleFragmentInterface {

    private static final String KEY_SHOW_BACK = "key_show_back";

    /** The state, kept so that calls made before the view exists show once it does. */
    private String title = "";
    private boolean titleHidden;
    private int titleImage;
    private Integer titleColor;
    private String subTitle;
    private Integer subTitleColor;
    private int subTitleSize;
    private int background = Color.WHITE;
    private boolean dividerVisible = true;
    private int backVisibility = View.VISIBLE;
    private boolean backEnabled = true;
    private int backImageRes;
    private String backImageUrl;
    private View.OnClickListener backListener;
    private View.OnClickListener closeListener;
    private boolean closeShown;
    private final List<Object[]> rightButtons = new ArrayList<>();

    private FrameLayout root;
    private ImageView backView;
    private TextView closeView;
    private TextView titleView;
    private ImageView titleImageView;
    private TextView subTitleView;
    private LinearLayout rightContainer;
    private View divider;

    public static CommonTitleFragment getInstance() {
        return getInstance(true);
    }

    /** @param showBack whether the back button shows */
    public static CommonTitleFragment getInstance(boolean showBack) {
        CommonTitleFragment fragment = new CommonTitleFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BACK, showBack);
        fragment.setArguments(args);
        return fragment;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                requireContext().getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && !getArguments().getBoolean(KEY_SHOW_BACK, true)) {
            backVisibility = View.GONE;
        }
        root = new FrameLayout(requireContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout left = new LinearLayout(requireContext());
        left.setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(requireContext());
        backView.setPadding(dp(12), 0, dp(12), 0);
        left.addView(backView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        closeView = new TextView(requireContext());
        closeView.setText("关闭");
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(dp(8), 0, dp(8), 0);
        left.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        LinearLayout center = new LinearLayout(requireContext());
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        titleView = new TextView(requireContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        center.addView(titleView);
        titleImageView = new ImageView(requireContext());
        center.addView(titleImageView);
        subTitleView = new TextView(requireContext());
        center.addView(subTitleView);
        root.addView(center, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        rightContainer = new LinearLayout(requireContext());
        rightContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        root.addView(rightContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        divider = new View(requireContext());
        divider.setBackgroundColor(0xFFE5E5E5);
        root.addView(divider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        apply();
        return root;
    }

    private void apply() {
        if (root == null) {
            return;
        }
        root.setBackgroundColor(background);
        divider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        backView.setVisibility(backVisibility);
        backView.setEnabled(backEnabled);
        backView.setAlpha(backEnabled ? 1f : 0.4f);
        if (!TextUtils.isEmpty(backImageUrl)) {
            Glide.with(this).load(backImageUrl).into(backView);
        } else {
            backView.setImageResource(backImageRes != 0 ? backImageRes : android.R.drawable.ic_menu_revert);
        }
        backView.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        closeView.setVisibility(closeShown ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(closeListener);
        titleView.setText(title);
        titleView.setVisibility(titleHidden || titleImage != 0 ? View.GONE : View.VISIBLE);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        titleImageView.setVisibility(titleImage != 0 ? View.VISIBLE : View.GONE);
        if (titleImage != 0) {
            titleImageView.setImageResource(titleImage);
        }
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        subTitleView.setText(subTitle);
        if (subTitleColor != null) {
            subTitleView.setTextColor(subTitleColor);
        }
        if (subTitleSize > 0) {
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTitleSize);
        }
        rightContainer.removeAllViews();
        for (Object[] button : rightButtons) {
            View view = buildRightButton((RightBtnInfo) button[0], (String) button[1],
                    (View.OnClickListener) button[2], (Integer) button[3], (String) button[4]);
            float radius = button.length > 5 ? (Float) button[5] : 0f;
            if (radius > 0) {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(radius * getResources().getDisplayMetrics().density);
                bg.setStroke(1, 0xFFCCCCCC);
                view.setBackground(bg);
            }
            rightContainer.addView(view);
        }
    }

    private View buildRightButton(RightBtnInfo info, String imageUrl, View.OnClickListener listener,
                                  int drawableWidth, String badge) {
        View view;
        String img = imageUrl != null ? imageUrl : (info != null ? info.img : null);
        if (!TextUtils.isEmpty(img)) {
            ImageView image = new ImageView(requireContext());
            int size = drawableWidth > 0 ? dp(drawableWidth) : dp(24);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            Glide.with(this).load(img).into(image);
            view = image;
        } else {
            TextView text = new TextView(requireContext());
            text.setText(info != null && info.title != null ? info.title : "");
            if (info != null && info.textSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.textSize);
            }
            if (info != null && !TextUtils.isEmpty(info.textColor)) {
                try {
                    text.setTextColor(Color.parseColor(info.textColor.startsWith("#") ? info.textColor
                            : "#" + info.textColor));
                } catch (IllegalArgumentException ignored) {
                    // a colour the page wrote badly keeps the default
                }
            }
            if (!TextUtils.isEmpty(badge)) {
                text.append(" " + badge);
            }
            view = text;
        }
        view.setPadding(dp(8), 0, dp(8), 0);
        if (info != null) {
            view.setVisibility(info.hidden ? View.GONE : View.VISIBLE);
            view.setEnabled(info.enable);
            view.setSelected(info.selected);
            view.setTag(info);
        }
        view.setOnClickListener(listener);
        return view;
    }

    // ---- title ----

    @Override
    public void setTitleText(String title) {
        this.title = title == null ? "" : title;
        titleImage = 0;
        apply();
    }

    public void setTitleTextColor(int color) {
        titleColor = color;
        apply();
    }

    public void setTitleImage(int resId) {
        titleImage = resId;
        apply();
    }

    public void hideTitleText() {
        titleHidden = true;
        apply();
    }

    public void showTitleText() {
        titleHidden = false;
        apply();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        apply();
    }

    /** A colour such as "#FF0000" or "FF0000". */
    public void setSubTitleColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            subTitleColor = Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return;
        }
        apply();
    }

    public void setSubTitleSize(int sp) {
        subTitleSize = sp;
        apply();
    }

    /** Removes the title, its picture, the subtitle and the right buttons. */
    public void clearTitle() {
        title = "";
        titleImage = 0;
        subTitle = null;
        rightButtons.clear();
        apply();
    }

    // ---- bar ----

    /** The bar's colour (0: transparent). */
    public void setMyBackground(int color) {
        background = color;
        apply();
    }

    public void setDividerVisibility(boolean visible) {
        dividerVisible = visible;
        apply();
    }

    // ---- left ----

    @Override
    public void setBackListener(View.OnClickListener listener) {
        backListener = listener;
        apply();
    }

    @Override
    public void setBackBtnEnableState(boolean enable) {
        backEnabled = enable;
        apply();
    }

    /** View.VISIBLE, INVISIBLE or GONE. */
    public void setBackBtnState(int visibility) {
        backVisibility = visibility;
        apply();
    }

    public void addLeftButtonWithImageRes(int resId) {
        backImageRes = resId;
        backImageUrl = null;
        apply();
    }

    public void addLeftButtonWithImageUlr(String url) {
        backImageUrl = url;
        apply();
    }

    /** Shows (or hides) the close button next to the back button. */
    public void setCloseListener(boolean show, View.OnClickListener listener) {
        closeShown = show;
        closeListener = listener;
        apply();
    }

    // ---- right ----

    public void addRightBtn(RightBtnInfo info, View.OnClickListener listener) {
        addRightBtn(info, listener, null);
    }

    /** @param cornerRadii the button background's corner radius in dp (first value), or null for none */
    public void addRightBtn(RightBtnInfo info, View.OnClickListener listener, float[] cornerRadii) {
        rightButtons.add(new Object[]{info, null, listener, 0, null,
                cornerRadii != null && cornerRadii.length > 0 ? cornerRadii[0] : 0f});
        apply();
    }

    public void addNewRightBtn(RightBtnInfo info, View.OnClickListener listener) {
        addNewRightBtn(info, listener, 0);
    }

    /** @param drawableWidth the icon's size in dp (0: the default size) */
    public void addNewRightBtn(RightBtnInfo info, View.OnClickListener listener, int drawableWidth) {
        rightButtons.add(new Object[]{info, null, listener, drawableWidth, null});
        apply();
    }

    public void addRightButtonWithImageUlr(String url, View.OnClickListener listener) {
        rightButtons.add(new Object[]{null, url, listener, 0, null});
        apply();
    }

    /** Room for count right buttons; the buttons size themselves here, so nothing changes. */
    public void setRightContainerWidth(int count) {
        if (rightContainer != null) {
            rightContainer.setMinimumWidth(count * dp(40));
        }
    }

    /** A selectable button was tapped: it becomes the selected one. */
    public void updateBtnCheckedState(View view, RightBtnInfo info) {
        for (Object[] button : rightButtons) {
            RightBtnInfo other = (RightBtnInfo) button[0];
            if (other != null && other.selectable) {
                other.selected = other == info;
            }
        }
        apply();
    }

    /** Shows badge on the right button whose identifier is id. */
    public void updateMsgStatus(int id, String badge) {
        for (Object[] button : rightButtons) {
            RightBtnInfo info = (RightBtnInfo) button[0];
            if (info != null && String.valueOf(id).equals(info.identifier)) {
                button[4] = badge;
            }
        }
        apply();
    }
}
