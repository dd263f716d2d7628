/*
 * A tag view whose text and background each shimmer with a colour chosen from a tag type and a
 * title level. The init block inflates the layout into this view and looks up its children. The
 * public config maps type and titleLevel to colours. The private config then builds one
 * ColorHighlightBuilder for the text shimmer and one for the background shimmer. Both use the same
 * highlight colour and the DURATION of 3000L.
 */
package com.yy.mobile.ui.profile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.widget.shimmer.Shimmer
import com.yy.mobile.ui.widget.shimmer.ShimmerFrameLayout

class BigCustomerPowerTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These fields are declared above the init block, so their null initializers run first and the
     * lookups in init are kept. If they were moved below init, they would be reset to null.
     */
    private var mTextShimmer: ShimmerFrameLayout? = null
    private var mText: TextView? = null
    private var mBackgroundShimmer: ShimmerFrameLayout? = null
    private var mBackground: ImageView? = null
    /**
     * Both shimmers get a base alpha of 1; only the base colour differs between them.
     */
    private fun config(
        text: String?, @ColorInt textColor: Int, @ColorInt bgColor: Int,
        @ColorInt shimmerColor: Int
    ) {
        mText!!.text = text
        val textShimmer =
            Shimmer.ColorHighlightBuilder()
        textShimmer.setBaseColor(textColor)
        textShimmer.setBaseAlpha(1f)
        textShimmer.setHighlightColor(shimmerColor)
        textShimmer.setBaseAlpha(1f)
        textShimmer.setDuration(DURATION)
        mTextShimmer!!.setShimmer(textShimmer.build())
        val bgShimmer = Shimmer.ColorHighlightBuilder()
        bgShimmer.setBaseColor(bgColor)
        bgShimmer.setBaseAlpha(1f)
        bgShimmer.setHighlightColor(shimmerColor)
        bgShimmer.setBaseAlpha(1f)
        bgShimmer.setDuration(DURATION)
        mBackgroundShimmer!!.setShimmer(bgShimmer.build())
    }

    /**
     * Type 0 picks colours by titleLevel 1 to 5. Types 1 and 2 use fixed colours and ignore
     * titleLevel. Any other type or level falls back to black for both colours. For example, type
     * 0 with level 3 gives text #fc22aa and highlight #FEA3DC.
     */
    fun config(text: String?, type: Int, titleLevel: Int) {
        // Every branch of the when below replaces these starting values.
        var textColor = 0x000000
        var shimmerColor = 0x000000
        when (type) {
            0 -> {
                when (titleLevel) {
                    1 -> {
                        shimmerColor = Color.parseColor("#C3E5A4")
                        textColor = Color.parseColor("#61bc10")
                    }
                    2 -> {
                        shimmerColor = Color.parseColor("#97D2FB")
                        textColor = Color.parseColor("#0594f7")
                    }
                    3 -> {
                        shimmerColor = Color.parseColor("#FEA3DC")
                        textColor = Color.parseColor("#fc22aa")
                    }
                    4 -> {
                        shimmerColor = Color.parseColor("#FFA6A6")
                        textColor = Color.parseColor("#ff3f3f")
                    }
                    5 -> {
                        shimmerColor = Color.parseColor("#FFD394")
                        textColor = Color.parseColor("#ff9900")
                    }
                    else -> {
                        shimmerColor = Color.BLACK
                        textColor = Color.BLACK
                    }
                }
            }
            1 -> {
                shimmerColor = Color.parseColor("#E9B7A0")
                textColor = Color.parseColor("#a647ec")
            }
            2 -> {
                shimmerColor = Color.parseColor("#D29473")
                textColor = Color.parseColor("#6f6f6f")
            }
            else -> {
                shimmerColor = Color.BLACK
                textColor = Color.BLACK
            }
        }
        // textColor is passed as both the text and the background base colour, so the two shimmers
        // share the same base and highlight colours.
        config(text, textColor, textColor, shimmerColor)
    }

    companion object {
        private const val DURATION = 3000L
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_big_costomer_power_tag, this, true)
        mTextShimmer = view.findViewById(R.id.text_shimmer)
        mText = view.findViewById(R.id.text)
        mBackgroundShimmer = view.findViewById(R.id.background_shimmer)
        mBackground = view.findViewById(R.id.background)
    }
}
