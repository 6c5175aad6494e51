package com.norvirex.norvirex.proclub.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.DoubleClick
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.Media

/**
 * The photos of a Pro Club post, one page each. Taps on a page go to the listener, told apart
 * into single and double taps; fullView shows each photo whole instead of cropped to the card.
 */
class ProClubFeedMediaPagerAdapter(
    private val context: Context,
    private val media: ArrayList<Media>,
    private val fullView: Boolean,
    private val listener: DoubleClickListener?
) : PagerAdapter() {

    override fun getCount(): Int = media.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = if (fullView) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Utils.setImageFromUrl(context, media[position].mediaUrl, image, !fullView, true, -1, false, null, "", "")
        if (listener != null) {
            image.setOnClickListener(DoubleClick(listener))
        }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
