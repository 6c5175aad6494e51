/*
 * Supplies ViewPager pages from a list of ProChildABTesting items, inflating one view per page and
 * returning that view as the page key. instantiateItem fills the view according to itemType and
 * adds it to the container. isViewFromObject matches a view to its key by identity, and
 * destroyItem removes that same view. getPageWidth makes title-only pages narrower than media
 * pages, so neighbouring pages stay partly visible.
 */
package com.norvirex.norvirex.premium

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView as NorviRexTextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

class LiveStreamWhatYouGetAdapterKt(
    var liveHelpVideo: MutableList<ProChildABTesting>?,
    var context: Context,
    var isYoutube: Boolean
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        // The list must be non-null once the pager asks for its count, or the non-null assertion
        // throws.
        return liveHelpVideo!!.size
    }

    override fun getPageWidth(position: Int): Float {
        val consultantData: ProChildABTesting? = liveHelpVideo?.get(position)

        // Type 1 pages take 65 percent of the pager width. Every other type, including a null
        // item, takes 90 percent.
        if (consultantData?.itemType != null && consultantData.itemType == 1) {
            return (0.65).toFloat()
        } else {
            return (0.90).toFloat()
        }

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout: View =
            inflater.inflate(R.layout.raw_live_stream_get_section_item_media, container, false)
        val tvTitle = layout.findViewById<NorviRexTextView>(R.id.tvTitle)
        val tvTitleTwo = layout.findViewById<NorviRexTextView>(R.id.tvTitleTwo)
        val tvDescription = layout.findViewById<NorviRexTextView>(R.id.tvDescription)
        val imgMedia = layout.findViewById<ImageView>(R.id.imgMedia)
        val cardMedia = layout.findViewById<CardView>(R.id.cardMedia)
        val tvFooterNote = layout.findViewById<NorviRexTextView>(R.id.tvFooterNote)
        val videoData: ProChildABTesting? = liveHelpVideo?.get(position)

        val layoutParams: ViewGroup.LayoutParams = layout.getLayoutParams()
        // Sets the page view to half the screen width, so a 1080-pixel display gives 540 pixels.
        layoutParams.width =  (50 * (context.getResources()
            .getDisplayMetrics()?.widthPixels ?: 0)) / 100


        // Type 1 shows only the HTML title in tvTitleTwo. The media card is made invisible rather
        // than gone, so it still takes up its space.
        if (videoData?.itemType != null && videoData.itemType == 1) {
            tvTitleTwo.text = Html.fromHtml(videoData.title)
            cardMedia.visibility = View.INVISIBLE
            tvTitleTwo.visibility = View.VISIBLE
        } else if (videoData?.itemType != null && videoData.itemType == 2) {
            // This branch runs for type 2 only and fills the card with title, description, image
            // and an optional footer. Items of any other type keep the inflated layout unfilled.
            cardMedia.visibility = View.VISIBLE
            tvTitleTwo.visibility = View.GONE
            tvTitle.text = Html.fromHtml(videoData.title)
            tvDescription.text = Html.fromHtml(videoData.description)
            if (videoData.media != null) {
                Utils.setImageFromUrl(
                    context,
                    videoData.media,
                    imgMedia,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                // Items without media show a placeholder player image instead.
                imgMedia.setImageResource(R.drawable.ic_placeholder_player)
            }
            if (!videoData.footerNote.isNullOrEmpty()) {
                tvFooterNote.visibility = View.VISIBLE
                tvFooterNote.text = Html.fromHtml(videoData.footerNote)
            } else {
                tvFooterNote.visibility = View.GONE
            }

        }


        // ViewPager expects instantiateItem to attach its own view, which destroyItem later
        // removes by the same reference.
        container.addView(layout)

        return layout
    }
}
