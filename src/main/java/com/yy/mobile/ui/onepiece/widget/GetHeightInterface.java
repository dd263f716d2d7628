/*
 * Declares a single callback through which an implementer reports an integer height.
 */
package com.yy.mobile.ui.onepiece.widget;

/**
 * 高度回调接口
 */
public interface GetHeightInterface {
    int getHeight();
}
