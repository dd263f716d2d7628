/*
 * Resizes the activity's first content child to the window's visible height whenever a layout pass
 * changes that height, so the content shrinks when the soft keyboard covers part of the screen.
 * addListener starts this and removeListener stops it. Between the two calls, each global layout
 * pass runs possiblyResizeChildOfContent, which acts only when the height differs from the last
 * one it saw.
 */
package com.yy.mobile.ui.gallery

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class SoftKeyboardOcclusionFix(activity: Activity) {
    /**
     * This is null when the content view is not a ViewGroup; then rootView is null too and
     * addListener attaches nothing.
     */
    private val contentContainer: ViewGroup? = activity.findViewById<View>(android.R.id.content) as? ViewGroup
    private val rootView = contentContainer?.getChildAt(0)
    /**
     * This is null unless the child sits in a FrameLayout; then its height is not written, but the
     * child is still laid out to the visible frame.
     */
    private val rootViewLayout: FrameLayout.LayoutParams? = rootView?.layoutParams as? FrameLayout.LayoutParams

    private val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            possiblyResizeChildOfContent()
        }
    }

    private val contentAreaOfWindowBounds = Rect()
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always resizes.
     */
    private var usableHeightPrevious = 0

    fun addListener() {
        if (null == rootView || rootView.viewTreeObserver == null || !rootView.viewTreeObserver.isAlive) {
            return
        }
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    fun removeListener() {
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
        // stays attached.
        if (Build.VERSION.SDK_INT < 16) {
            return
        }
        if (null == rootView || rootView.viewTreeObserver == null || !rootView.viewTreeObserver.isAlive) {
            return
        }
        rootView.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    private fun possiblyResizeChildOfContent() {
        contentContainer?.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds)
        val usableHeightNow = contentAreaOfWindowBounds.height()
        // For example, if the keyboard shrinks the visible frame from 1920 to 1100, the height is
        // set to 1100, and later passes that still see 1100 skip this block.
        if (usableHeightNow != usableHeightPrevious) {
            rootViewLayout?.height = usableHeightNow
            // The child is placed on the visible frame at once, and requestLayout then lets the
            // next pass apply the new height.
            rootView?.layout(contentAreaOfWindowBounds.left, contentAreaOfWindowBounds.top, contentAreaOfWindowBounds.right, contentAreaOfWindowBounds.bottom)
            rootView?.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }
}
