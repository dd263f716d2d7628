/*
 * Draws a rounded, shadowed background behind its child views and switches it between a followed
 * look (yellow gradient, yellow shadow) and an unfollowed look (flat background color, default
 * shadow). Construction reads the corner radius, shadow size and shadow color from XML, then pads
 * every side by the shadow size. onDraw paints a shadow rectangle and then a gradient-filled
 * rectangle over it. showFollow and showUnFollow swap the gradient and the shadow color and
 * request a redraw, while a press redraws the gradient at reduced alpha until release.
 */
package com.yy.mobile.ui.profile.anchor.followtip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.log.MLog

/**
 * 主播页 添加关注 和 显示关注效果
 */
class PersonalPageButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mDefaultShadowColor = resources.getColor(R.color.person_page_btn_shadow) //未关注时阴影色值
    private val mDarkYellowColor = Color.parseColor("#FFDD00") //深黄色色值, 也是关注时阴影色值
    private val mLightYellowColor = Color.parseColor("#FFF026") // 黄色色值

    private val mFColorCompose = intArrayOf(mLightYellowColor, mDarkYellowColor) // 关注色值
    private val normalBgColor = resources.getColor(R.color.main_personal_btn_bg)
    /**
     * Both stops use the same color, so the unfollowed fill is flat even though it still goes
     * through a LinearGradient.
     */
    private val mUnFColorCompose = intArrayOf(normalBgColor, normalBgColor) // 非关注色值
    /**
     * Points at one of the two arrays above; onTouchEvent clones it before changing alpha, so
     * those arrays are never altered.
     */
    private var mCurrentColorCompose = mUnFColorCompose // 当前的渐变色

    /**
     * The first color sits at the start of the gradient line; the second is reached at its
     * midpoint and held to the end.
     */
    private val mSpltArr = floatArrayOf(0f, 0.5f) // 关注 和非关注 通用

    private val mShadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) // 阴影画笔
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) // 内容画笔

    private val mRectF: RectF = RectF()
    private var mCornerRadius: Float = 0f
    /**
     * Serves as the shadow blur radius, as the inset of the drawn rectangle on each side, and as
     * the padding set in initLayout.
     */
    private var mShadowLimit: Float = 0f
    private var mShadowColor: Int = mDefaultShadowColor

    private fun initLayout() {
        mShadowPaint.style = Paint.Style.FILL
        mPaint.style = Paint.Style.FILL
        interchangeShader(mCurrentColorCompose)
        // The padding keeps children out of the shadow band; for example, a 5px shadow on a 100x50
        // view leaves 90x40 for content.
        setPadding(
                mShadowLimit.toInt(),
                mShadowLimit.toInt(),
                mShadowLimit.toInt(),
                mShadowLimit.toInt()
        )
    }

    private fun initAttr(attrs: AttributeSet?) {
        // The defaults are the dp_0 corner radius, the dp_5 shadow size and the unfollowed shadow
        // color; the TypedArray is recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.PersonalPageButtonView).apply {
            mCornerRadius = getDimension(
                    R.styleable.PersonalPageButtonView_person_shadow_corner_radius,
                    resources.getDimension(R.dimen.dp_0)
            )
            mShadowLimit = getDimension(
                    R.styleable.PersonalPageButtonView_person_shadow_limit,
                    resources.getDimension(R.dimen.dp_5)
            )
            mShadowColor = getColor(R.styleable.PersonalPageButtonView_person_shadow_color, mDefaultShadowColor)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mRectF.apply {
            left = mShadowLimit
            right = width.toFloat() - mShadowLimit
            top = mShadowLimit
            bottom = height.toFloat() - mShadowLimit
        }
        mShadowPaint.color = mShadowColor
        // In the layout editor preview the shadow layer is skipped, so the shadow rectangle is
        // drawn only as a flat fill.
        if (!isInEditMode) {
            mShadowPaint.setShadowLayer(mShadowLimit, 0f, 0f, mShadowColor) // 显示在当前绘制图层下面
        }
        canvas?.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mShadowPaint) // 绘制阴影

        // 圆角超过矩形高度的一半时, 取高度的一半
        val radius: Int = (mRectF.bottom - mRectF.top).toInt() / 2
        // For example, an inner height of 40 gives a radius of 20, so a configured radius of 30
        // draws as 20 (pill shape) while 12 is kept; the shadow rectangle above always uses the
        // configured radius.
        if (mCornerRadius > radius) {
            canvas?.drawRoundRect(mRectF, radius.toFloat(), radius.toFloat(), mPaint)
        } else {
            canvas?.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint)
        }
    }

    fun showFollow() {
        MLog.info(TAG, "showFollow start")
        mCurrentColorCompose = mFColorCompose
        // The shader takes its size from mRectF as onDraw last set it; commit then stores the
        // shadow color and invalidates, so both layers are repainted.
        interchangeShader(mCurrentColorCompose)
        commit(mDarkYellowColor)
    }

    fun showUnFollow() {
        MLog.info(TAG, "showUnFollow start")
        mCurrentColorCompose = mUnFColorCompose
        interchangeShader(mCurrentColorCompose)
        commit(mDefaultShadowColor)
    }

    private fun interchangeShader(colors: IntArray) {
        // The gradient runs diagonally from (0,0) to the width and height of mRectF, with MIRROR
        // tiling past that line.
        mPaint.shader = LinearGradient(
                0f,
                0f,
                mRectF.width(),
                mRectF.height(),
                colors,
                mSpltArr,
                Shader.TileMode.MIRROR
        )
    }

    private fun commit(@ColorInt shadowColor: Int) {
        mShadowColor = shadowColor
        invalidate()
    }

    /**
     * This block comes after all the property initializers because Kotlin runs them in textual
     * order. initLayout must follow initAttr, because the padding it sets is the shadow size read
     * there.
     */
    init {
        // 默认ViewGroup不会执行onDraw, 需要关闭WILL_NOT_DRAW
        setWillNotDraw(false)
        initAttr(attrs)
        initLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // 按下效果 透明度 90%
            MotionEvent.ACTION_DOWN -> {
                // Cloning keeps the shared color arrays at full alpha, so ACTION_UP can restore
                // them unchanged.
                val opCompose = mCurrentColorCompose.clone()
                for (idx in opCompose.indices) {
                    val color = opCompose[idx]
                    // Alpha 0xE6 is 230 of 255, about 90% opacity; each stop keeps its RGB.
                    opCompose[idx] = Color.argb(
                            0xE6,
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                    )
                }
                interchangeShader(opCompose)
                invalidate()

            }
            // 抬起或取消时 恢复当前的渐变色
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                interchangeShader(mCurrentColorCompose)
                invalidate()
            }
        }
        // The UP or CANCEL that restores the colors reaches this view only if the DOWN was
        // consumed, which View.onTouchEvent does when the view is clickable.
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "PersonalPageButtonView"
    }

}
