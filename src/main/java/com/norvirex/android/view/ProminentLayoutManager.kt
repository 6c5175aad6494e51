/*
 * A horizontal carousel layout manager built on ScaleLayoutManager. After every completed layout
 * and every horizontal scroll, it rescales each child by its distance from the centre and marks
 * near-centre children as activated. It fades in the name and count of a child drawn at full size,
 * and shifts children with translationX to close the gaps that scaling leaves. Extra layout space
 * keeps scaled-down neighbours laid out beyond the edges.
 */
package com.norvirex.android.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.roundTo
import com.norvirex.norvirex.R
import com.taltetia.ScaleLayoutManager
import com.rommansabbir.animationx.animationXFade
import kotlin.math.abs
import kotlin.math.roundToInt

class ProminentLayoutManager(
    context: Context,
    private val minScaleDistanceFactor: Float = 1.5f,
    private val scaleDownBy: Float = 0.5f
) : ScaleLayoutManager(
    context,
    RecyclerView.HORIZONTAL,
    0,
    false
) {
    private val prominentThreshold = context.resources.getDimensionPixelSize(R.dimen.dp_72)

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Scaling here means the first frame is already scaled before any scroll happens.
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            scaleChildren()
        }
        return scrolled
    }

    private fun scaleChildren() {
        val mid = width / 2f
        val d0 = minScaleDistanceFactor * mid
        var prevTx = 0f
        for (i in 0 until childCount) {
            // The !! is safe to rely on only because i stays within 0 until childCount.
            val child = getChildAt(i)!!
            val cl = child.left.toFloat()
            val cr = child.right.toFloat()
            val cc = (cl + cr) / 2f
            val cd = abs(cc - mid)

            // Activated only when the child's centre lies within dp_72 of the middle.
            child.isActivated = cd < prominentThreshold

            // For example, with width 1000, mid is 500 and d0 is 750. A child centred at 875 gives
            // cd 375 and ratio 0.5, so scale is 1 - 0.5*0.5 = 0.75. Ratio is capped, so scale
            // never drops below 1 - scaleDownBy.
            val ratio = (cd / d0).coerceAtMost(1f)
            val scale = 1f - scaleDownBy * ratio
            child.scaleX = scale
            child.scaleY = scale

            val tvIndicator = child.findViewById<LottieAnimationView>(R.id.lottieProgressIndicator)
            val tvName = child.findViewById<TextView>(R.id.tvName)
            val tvCount = child.findViewById<TextView>(R.id.tvUnlockedCount)
            if (scale.roundTo(1) == 1f) {
                tvName?.apply {
                    visibility = View.VISIBLE
                    animationXFade(
                        "FADE_IN",
                        600L
                    )
                }
                tvCount?.apply {
                    animationXFade(
                        "FADE_IN",
                        600L
                    )
                    // The indicator plays only when the count view is visible. The fades rerun on
                    // every scroll step while the child stays at full size.
                    if (this.visibility == View.VISIBLE) {
                        tvIndicator?.playAnimation()
                    }
                }
            } else {
                tvName?.visibility = View.INVISIBLE
            }
            // Translate to "collapse" the spaces on the left
            var tx = child.width * (1 - scale) / 2  * if (cc > mid) -1 else 1

            // The shift is half the width lost to scaling, signed toward the centre. A child 400
            // wide at scale 0.75, right of centre, gives tx = -50, added to any carry from the
            // previous child.
            child.translationX = prevTx + tx
            if (tx > 0 && i >= 1) {
                val previous = getChildAt(i - 1)
                // A child left of centre pushes its left neighbour right by twice its own shift,
                // and then clears the carry.
                previous!!.translationX = previous.translationX + 2 * tx
                prevTx = 0f
            } else {
                // A right-side child carries twice its shift: tx -50 makes the next child start
                // from -100.
                prevTx = if (tx < 0) 2 * tx else 0f
            }
        }
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // The extra space grows as scaleDownBy nears 1. With width 1080 and scaleDownBy 0.5, it is
        // 2160.
        return (width / (1 - scaleDownBy)).roundToInt()
    }
}
