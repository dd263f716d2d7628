/*
 * Clickable row with a title, an optional subtitle and optional description text, bound to a
 * NaviSettingItem. initData copies texts and colours into the widgets and stores the item's route
 * Uri and click listener in fields. The single click handler set up in initView reads those fields
 * at click time, so it acts on whatever was bound last. Subclasses change the look by overriding
 * getRootView.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.widget.extend.RxViewExt;

import io.reactivex.functions.Consumer;

/**
 * 选择为{@link NaviSettingItem}的{@link SettingItemView}的View层
 *
 * 实现了一个可以导航的item（带一个>）
 * (只有存在subTitle的时候MSubTitle可见，naviDescText同理）
 */
public class NaviSettingItemView extends SettingItemView<NaviSettingItem> {

    /**
     * Listener taken from the bound item; it is called on a row click after any navigation.
     */
    private View.OnClickListener onClickListener;

    private TextView mDescTextView;

    /**
     * Route taken from the bound item; null means the row does not navigate.
     */
    private Uri naviUri = null;

    public NaviSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        final View root = getRootView(inflater);
        mTitle = (TextView) root.findViewById(R.id.tv_setting_title);
        mSubTitle = (TextView) root.findViewById(R.id.tv_setting_subtitle);
        mDescTextView = (TextView) root.findViewById(R.id.tv_setting_desc);

        // Both actions can run on one click: a row with both a Uri and a listener first routes,
        // then calls the listener with the row view.
        RxViewExt.safelyClicks(root, new Consumer<Object>() {
            @Override
            public void accept(Object ignore) throws Exception {
                if (naviUri != null) {
                    ARouter.getInstance().build(naviUri).navigation(getContext());
                }
                if (onClickListener != null) {
                    onClickListener.onClick(root);
                }
            }
        });
        return root;
    }

    /**
     * 子类可以重写这个方法修改背景等
     * @param inflater inflater
     * @return View
     */
    protected View getRootView(LayoutInflater inflater) {
        // Any override must inflate a layout that has the title, subtitle and description ids
        // looked up in initView, or those fields end up null.
        return inflater.inflate(R.layout.activity_setting_arrow_item, this);
    }

    @Override
    protected void initData(NaviSettingItem data) {
        data.title().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence data) {
                mTitle.setText(data);
            }
        });

        data.subTitle().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence subTitle) {
                if (subTitle != null) {
                    mSubTitle.setVisibility(View.VISIBLE);
                    mSubTitle.setText(subTitle);
                } else {
                    mSubTitle.setVisibility(View.GONE);
                }
            }
        });
        // Same rule as the subtitle: null hides the description line.
        data.naviDescText().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence desc) {
                if (desc != null) {
                    mDescTextView.setVisibility(View.VISIBLE);
                    mDescTextView.setText(desc);
                } else {
                    mDescTextView.setVisibility(View.GONE);
                }
            }
        });
        //arouter
        data.naviCommand().get(new Data.BindData<Uri>() {
            @Override
            public void get(@Nullable Uri data) {
                // Stored rather than acted on; the click handler reads it later.
                naviUri = data;
            }
        });

        data.naviDescColor().get(new Data.BindData<Integer>() {
            @Override
            public void get(@Nullable Integer color) {
                // A null colour leaves the text colour unchanged rather than resetting it; the
                // title colour below follows the same rule.
                if (color != null) {
                    mDescTextView.setTextColor(color);
                }
            }
        });

        data.titleColor().get(new Data.BindData<Integer>() {
            @Override
            public void get(@Nullable Integer color) {
                if (color != null) {
                    mTitle.setTextColor(color);
                }
            }
        });

        data.onClickListener().get(new Data.BindData<View.OnClickListener>() {
            @Override
            public void get(@Nullable View.OnClickListener onClickListener) {
                // Stored for the click handler; null means a click only navigates, and only if a
                // Uri is set.
                NaviSettingItemView.this.onClickListener = onClickListener;
            }
        });
    }
}
