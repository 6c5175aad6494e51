/*
 * Supplies the pages of the benefits ViewPager. Each page inflates a card from one
 * ProChildABTesting entry, fills in its image, texts and buttons, and starts a swipe-hint
 * animation. The page View itself is the key object, so isViewFromObject compares by identity and
 * destroyItem removes that same View. Button taps reach the hosting activity only when the context
 * is a GoProABTestingActivityKtV1; with any other context they do nothing.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

class GoProBenifitsChildAdapter(
    var liveHelpVideo: List<ProChildABTesting>?,
    var context: Context
) : PagerAdapter() {
    /**
     * Event labels indexed by page position, covering positions 0 to 5. The label follows page
     * order, not the page's data.
     */
    var cardType = arrayOf("Insights", "T-Shirt", "Live Streaming", "Partner Benefits", "Exclusive Offers", "Ad-Free")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The page count is the list size, so the list must be non-null whenever the pager asks for
     * the count.
     */
    override fun getCount(): Int {
        return liveHelpVideo!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Builds one page, attaches it to the container and returns its View as the key object.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.raw_go_pro_benefits_ab_testing, container, false)
        val tvCricInsightsTitle = view.findViewById<TextView>(R.id.tvCricInsightsTitle)
        val tvCricInsightsDescription = view.findViewById<TextView>(R.id.tvCricInsightsDescription)
        val tvCricInsightsFooter = view.findViewById<TextView>(R.id.tvCricInsightsFooter)
        val imgMain = view.findViewById<ImageView>(R.id.imgMain)
        val btnBecomePro = view.findViewById<Button>(R.id.btnBecomePro)
        val tvLearnMore = view.findViewById<TextView>(R.id.tvLearnMore)
        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)
        val insights = liveHelpVideo!![position]
        if (!Utils.isEmptyString(insights.media)) {
            Utils.setImageFromUrl(context, insights.media, imgMain, true, true, -1, false,
                null, "", "")
        }
        tvCricInsightsTitle.text = Html.fromHtml(insights.title)
        tvCricInsightsDescription.text = insights.description
        // The footer is hidden entirely when its note is empty.
        if (Utils.isEmptyString(insights.footerNote)) {
            tvCricInsightsFooter.visibility = View.GONE
        } else {
            tvCricInsightsFooter.visibility = View.VISIBLE
            tvCricInsightsFooter.text = insights.footerNote
        }
        // The link shows the secondary text if present, else the offer text, and is hidden when
        // both are empty.
        if (Utils.isEmptyString(insights.secondaryButtonText)) {
            tvLearnMore.visibility = View.GONE
            if (Utils.isEmptyString(insights.viewOfferButtonText)) {
                tvLearnMore.visibility = View.GONE
            } else {
                tvLearnMore.visibility = View.VISIBLE
                tvLearnMore.text = insights.viewOfferButtonText
            }
        } else {
            tvLearnMore.visibility = View.VISIBLE
            tvLearnMore.text = insights.secondaryButtonText
        }
        btnBecomePro.text = insights.primaryButtonText

        try {
            Utils.setLottieAnimation(
                context,
                animationView,
                "https://media.norvirex.in/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (error: Exception) {
        }
        // Calls becomePro on the host, then logs an event tagged with this position's card label.
        // A logging failure is printed and does not undo the call.
        btnBecomePro.setOnClickListener {
            if (context is GoProABTestingActivityKtV1) {
                (context as GoProABTestingActivityKtV1).becomePro()
                try {
                    FirebaseHelper.getInstance(context).logEvent("ch_pro_red_landing_become_pro", "cardName", cardType[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tvLearnMore.setOnClickListener {
            // Only a cardType exactly equal to "THIRD_PARTY_OFFER" (ignoreCase is false) opens
            // limited offers; any other type, including null, opens learn-more.
            if (insights.cardType.equals("THIRD_PARTY_OFFER", false)) {
                if (context is GoProABTestingActivityKtV1) {
                    (context as GoProABTestingActivityKtV1).callLimitedOffers()
                }
            } else {
                if (context is GoProABTestingActivityKtV1) {
                    (context as GoProABTestingActivityKtV1).callLearnMore()
                }
            }

        }
        // The page must be in the container before it is returned.
        container.addView(view)
        return view
    }

}
