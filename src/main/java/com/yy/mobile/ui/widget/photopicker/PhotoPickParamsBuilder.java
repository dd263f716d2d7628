/*
 * Collects picker options into a private Bundle under fixed string keys, meant to be passed as
 * launch extras. For example, params_theme_color_res_id and params_hide_title_right are read back
 * in PhotoPickActivity.onCreate. Each setter overwrites its key, so the last call wins.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPickParamsBuilder {

    private Bundle data = new Bundle();

    public PhotoPickParamsBuilder() {
    }

    public PhotoPickParamsBuilder(PhotoPickParamsBuilder builder) {
        // Starts from a copy of the other builder's values, so later setters on either builder
        // leave the other untouched.
        this.data.putAll(builder.build());
    }


    /**
     * 设置选择的图片张数
     *
     * @param amount
     */
    public void setAmount(int amount) {
        data.putInt("params_picture_amount", amount);
    }

    /**
     * 设置图片尺寸限制
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        data.putInt("params_picture_max_size", maxSize);
    }

    public void setItemCheckboxStyle(int itemCheckboxStyle) {
        data.putInt("params_item_checkbox_style", itemCheckboxStyle);
    }

    /**
     * 设置主题颜色
     *
     * @param colorResId
     */
    public void setThemeColorResId(int colorResId) {
        data.putInt("params_theme_color_res_id", colorResId);
    }

    /**
     * 设置bucketId
     *
     * @param bucketId
     */
    public void setBucketId(String bucketId) {
        data.putString("params_bucket_id", bucketId);
    }

    /**
     * 设置是否隐藏标题右侧内容
     *
     * @param hideTitleRight
     */
    public void setHideTitleRight(boolean hideTitleRight) {
        data.putBoolean("params_hide_title_right", hideTitleRight);
    }

    /**
     * 设置完成按钮内容
     *
     * @param text
     */
    public void setCompleteButtonText(String text) {
        data.putString("params_complete_button_text", text);
    }

    /**
     * 设置完成按钮文字颜色
     *
     * @param colorResId
     */
    public void setCompleteButtonTextColorResId(int colorResId) {
        data.putInt("params_complete_button_text_res_id", colorResId);
    }

    /**
     * 设置完成按钮内容背景
     *
     * @param backgroundResId
     */
    public void setCompleteButtonTextBackgroundResId(int backgroundResId) {
        data.putInt("params_complete_button_background_res_id", backgroundResId);
    }

    public void setTitleImage(int drawableResId) {
        // Stores a drawable resource id under the params_title key.
        data.putInt("params_title", drawableResId);
    }

    /**
     * 设置已选中的图片路径
     *
     * @param paths
     */
    public void setSelectedImagePaths(ArrayList<String> paths) {
        // Paths already chosen, passed under params_selected_paths.
        data.putStringArrayList("params_selected_paths", paths);
    }

    /**
     * 设置需要触摸排序
     *
     * @param need
     */
    public void setIsNeedTouchSort(boolean need) {
        data.putBoolean("params_touch_sort", need);
    }

    public Bundle build() {
        // Returns a new Bundle holding the current mappings, so setters called afterwards don't
        // change a bundle that was already built.
        return new Bundle(data);
    }
}
