package com.norvirex.norvirex.booking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.Media

/**
 * The photos of a listing (an academy, shop or brand) as pages; a tap opens the photo full
 * screen. Items are Media or plain URLs.
 */
class ImagePagerAdapter(private val context: Context, private val images: List<*>?) : PagerAdapter() {

    /** The server's folder of the photos (a brand's cover photos: "market_brand_cover/"). */
    var bucket = ""

    override fun getCount(): Int = images?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    private fun urlAt(position: Int): String? = when (val item = images?.getOrNull(position)) {
        is Media -> item.mediaUrl
        else -> item?.toString()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        val url = urlAt(position)
        Utils.setImageFromUrl(context, url, image, false, false, -1, false, null, "", bucket)
        image.setOnClickListener { Utils.showFullImage(context, url) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
