/*
 * Fills one long info page from a single getWhatsInMarketPlace reply. onCreate only wires the
 * lists and buttons. The reply callback sets every section's text and adapter, and it hides the
 * tips, plans and testimonials blocks when their arrays are empty. The list helper turns a JSON
 * array into Gson objects for statements, plans and testimonials. Both selling buttons go through
 * startSelling, which stops guests and otherwise hands the move to the category screen to
 * checkMarketCountryEnable.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ImagePagerAdapter
import com.norvirex.norvirex.databinding.ActivityWhatIsMarketBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlanAdapterKt
import com.norvirex.norvirex.model.Testimonials
import com.norvirex.norvirex.model.TitleValueModel
import org.json.JSONArray

/**
 * What the marketplace offers, as the server tells it: who uses it, what can be sold, selling tips
 * (pictures), the post plans, what sellers say, and where to get help; a seller can start posting
 * from here, a buyer goes on to the market.
 */
class ActivityWhatsInMarketKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityWhatIsMarketBinding
    /**
     * Null until the reply arrives; the help button is hidden when the reply gives no link.
     */
    private var helpLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatIsMarketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.market_whats_in_it)
        binding.rvMarketStatements.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off for both lists so drags move the enclosing page rather than the
        // list alone.
        binding.rvMarketStatements.isNestedScrollingEnabled = false
        binding.rvPostPlans.layoutManager = LinearLayoutManager(this)
        binding.rvPostPlans.isNestedScrollingEnabled = false
        binding.btnStartSelling.setOnClickListener { startSelling() }
        binding.btnPostAd.setOnClickListener { startSelling() }
        binding.btnContinue.setOnClickListener { Utils.finishActivitySlide(this) }
        binding.tvHelpTextButton.setOnClickListener { Utils.openInAppBrowser(this, helpLink) }
        getWhatsInMarket()
    }

    private fun getWhatsInMarket() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getWhatsInMarketPlace", NorviRex.apiClient.getWhatsInMarketPlace(Utils.udid(this),
            NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // The dialog is hidden in every case first; after that, an activity that is
                // finishing stops here and fills no views.
                if (isFinishing) return
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                // optString gives an empty string for a missing key, so absent texts show blank
                // instead of failing.
                val data = response?.jsonObject ?: return
                binding.tvTextOne.text = data.optString("text_one")
                binding.tvActiveUsers.text = data.optString("active_users")
                // Statements use a one-off adapter; a null text shows as empty.
                binding.rvMarketStatements.adapter = object : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(R.layout.raw_market_statement,
                    list(data.optJSONArray("statements"), TitleValueModel::class.java)) {
                    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
                        holder.setText(R.id.tvTitle, item.title)
                        holder.setText(R.id.tvText, item.text ?: "")
                    }
                }

                val tipsArray = data.optJSONArray("tips")
                // Each tip is taken as a plain string and handed to ImagePagerAdapter; a missing
                // tips array gives no tips and hides the block.
                val tips = (0 until (tipsArray?.length() ?: 0)).map { tipsArray!!.optString(it) }
                binding.lnrTips.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
                binding.tvTipsTitle.text = data.optString("tips_title")
                binding.pagerTips.adapter = ImagePagerAdapter(this@ActivityWhatsInMarketKt, tips)
                binding.tipsIndicator.attachToPager(binding.pagerTips)

                // Plans use the same adapter as the plan-choice screen, with false as the second
                // argument where that screen passes true.
                val plans = list(data.optJSONArray("plans"), TitleValueModel::class.java)
                binding.lnrPlans.visibility = if (plans.isEmpty()) View.GONE else View.VISIBLE
                binding.tvPlanHeader.text = data.optString("plan_header")
                // The note is server HTML, shown as styled text.
                binding.tvNote.text = Html.fromHtml(data.optString("note"))
                binding.rvPostPlans.adapter = MarketPlanAdapterKt(plans, false)

                val testimonials = list(data.optJSONArray("testimonials"), Testimonials::class.java)
                binding.lnrTestimonial.visibility = if (testimonials.isEmpty()) View.GONE else View.VISIBLE
                binding.tvTestimonialTitle.text = data.optString("testimonial_title")
                // Testimonials page through the inner adapter, and setViewPager links the dots to
                // that pager.
                binding.pagerTestimonial.adapter = TestimonialsPagerAdapter(testimonials)
                binding.indicator.setViewPager(binding.pagerTestimonial)

                binding.tvHelpText.text = data.optString("help_text")
                binding.tvHelpTextButton.text = data.optString("help_text_button")
                // A missing help_link comes back from optString as an empty string, so the button
                // is hidden then too.
                helpLink = data.optString("help_link")
                binding.tvHelpTextButton.visibility = if (helpLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Each element is turned back into its JSON text and read as type by a new Gson; a null or
     * missing array gives an empty list.
     */
    private fun <T> list(array: JSONArray?, type: Class<T>): MutableList<T> {
        val items = ArrayList<T>()
        for (i in 0 until (array?.length() ?: 0)) {
            items.add(Gson().fromJson(array!!.get(i).toString(), type))
        }
        return items
    }

    private fun startSelling() {
        // Guests get the guest popup and never reach the country check.
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
            return
        }
        // Starting the category screen is the action handed to checkMarketCountryEnable, with true
        // as its second argument; whether and when it runs is decided there.
        checkMarketCountryEnable({
            startActivity(Intent(this, ActivityChooseCategoryKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }, true)
    }

    /** One seller's words a page: what they said and their name. */
    inner class TestimonialsPagerAdapter(private val testimonials: List<Testimonials>) : PagerAdapter() {
        /**
         * One page per testimonial; an empty list gives no pages, and the block is hidden in that
         * case.
         */
        override fun getCount(): Int = testimonials.size

        /**
         * instantiateItem returns the page view itself, so identity is the match.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(this@ActivityWhatsInMarketKt).inflate(R.layout.raw_market_testimonial, container, false)
            // The review is HTML; a null body shows as empty.
            page.findViewById<TextView>(R.id.tvReview).text = Html.fromHtml(testimonials[position].bodyContent ?: "")
            page.findViewById<TextView>(R.id.tvPlayerName).text = testimonials[position].name
            // The pager expects instantiateItem to add its page to the container, and destroyItem
            // removes that same view.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes with the slide animation; super still runs.
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }
}
