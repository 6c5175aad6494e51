/*
 * Shows a screen of pro insight features loaded from the server, each sized to the visible content
 * height and snapped one per screen, with a final footer page that holds a testimonial carousel.
 * onCreate sets up the list and starts the request, and the response callback fills arrayList,
 * testimonials and the text fields before it builds the adapter. Only then does setFooterView
 * build the testimonial page from those fields. Child clicks in the list either finish with
 * RESULT_OK (Go Pro) or open a sample insights screen chosen by keywords in the feature title, and
 * the share action reuses the response's share message.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProWhatCricInsightsBinding
import com.norvirex.norvirex.insights.adapter.ProFeaturesAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.model.ProWhatYouGetModel
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Locale
import kotlin.math.roundToInt

class WhatCricInsightsActivityKt : BaseActivity() {
    lateinit var binding: ActivityProWhatCricInsightsBinding
    /**
     * Read from the "extra_hide_go_pro" intent extra. It is passed to the feature adapter and also
     * hides the Go Pro button on the testimonial footer.
     */
    internal var hideGoPro = false
    internal var proFeaturesAdapterKt: ProFeaturesAdapterKt? = null
    /**
     * Cleared and refilled on each response. The adapter is only created when this ends up
     * non-empty.
     */
    internal var arrayList = ArrayList<ProWhatYouGetModel>()
    internal var testimonials = ArrayList<Testimonials>()
    /**
     * Stays empty until a response supplies "share_message", and the share menu action does
     * nothing while it is blank.
     */
    internal var shareText = ""
    internal var testimonialTitle = ""

    /**
     * binding must be inflated before initData, because initData and every later step read it. The
     * supportActionBar!! calls throw if the theme provides no action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() = with(binding) {
        // Defaults to false when the caller did not set the extra.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)
        rvList.layoutManager = LinearLayoutManager(this@WhatCricInsightsActivityKt)
        rvList.setPadding(0, 0, 0, 0)
        ViewCompat.setNestedScrollingEnabled(rvList, false)
        getInsightsWhatYouGetData()
    }

    fun getInsightsWhatYouGetData() {
        // The dialog stays up until the callback runs, and both the error and success paths hide
        // it first.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getInsightsWhatYouGetData",
            NorviRex.apiClient.getInsightsWhatYouGetData(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    // On error the response is only logged, so no adapter or footer is created and
                    // the list stays empty.
                    error?.let {
                        Logger.d("getInsightsWhatYouGetData err $error")
                    } ?: run {
                        // Assumes a non-null response whenever error is null.
                        val data = baseResponse!!.jsonObject
                        Logger.d("getInsightsWhatYouGetData $data")
                        try {
                            val gson = Gson()
                            val arrayWhatYouGetData = data.optJSONArray("what_you_get_data")
                            // Sets the activity's own title, which shareFeatures later sends as
                            // the share content type and name.
                            title = data.optString("title")
                            shareText = data.optString("share_message")
                            // Cleared before parsing so that a repeated response replaces the
                            // items instead of appending duplicates.
                            arrayList.clear()
                            // optJSONArray returns null for a missing key, so the loop is skipped
                            // and the list stays empty.
                            arrayWhatYouGetData?.let {
                                for (i in 0 until arrayWhatYouGetData.length()) {
                                    // Each element is turned back into its JSON text and mapped
                                    // onto the model with Gson.
                                    val singleArticle =
                                        gson.fromJson(
                                            arrayWhatYouGetData.get(i).toString(),
                                            ProWhatYouGetModel::class.java
                                        )
                                    arrayList.add(singleArticle)
                                }
                            }

                            testimonials.clear()
                            val arrayTestimonials = data.optJSONArray("testimonials")
                            testimonialTitle = data.optString("testimonial_title")
                            arrayTestimonials?.let {
                                for (i in 0 until arrayTestimonials.length()) {
                                    val singleTestimonials =
                                        gson.fromJson(
                                            arrayTestimonials.get(i).toString(),
                                            Testimonials::class.java
                                        )
                                    testimonials.add(singleTestimonials)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // With no features the adapter stays null. setFooterView's safe calls then
                        // do nothing, so testimonials are not shown either.
                        if (arrayList.size > 0) {
                            proFeaturesAdapterKt = ProFeaturesAdapterKt(
                                R.layout.raw_pro_intro_features,
                                arrayList,
                                getContentHeight(this@WhatCricInsightsActivityKt),
                                hideGoPro
                            )
                            proFeaturesAdapterKt?.openLoadAnimation(1)
                            // Passing false makes the load animation replay whenever an item comes
                            // into view, not only the first time.
                            proFeaturesAdapterKt?.isFirstOnly(false)
                            binding.rvList.adapter = proFeaturesAdapterKt
                            // A RecyclerView holds only one fling listener, so it is cleared first
                            // to let the snap helper attach.
                            binding.rvList.onFlingListener = null
                            // Snapping to the top edge, together with items that are one content
                            // height tall, makes the list move one feature per screen.
                            val snapHelper = GravitySnapHelper(Gravity.TOP, false)
                            snapHelper.attachToRecyclerView(binding.rvList)
                        }
                        setFooterView()
                    }
                }
            }
        )
    }

    /**
     * Computes the screen height minus the status bar and the action bar. For example, 2400 px
     * with a 96 px status bar and a 168 px action bar gives 2136. Either bar counts as 0 when its
     * resource or attribute is not found.
     */
    fun getContentHeight(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics

        // Get the height of the status bar
        var statusBarHeight = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }

        // Get the height of the action bar
        val styledAttributes =
            context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = styledAttributes.getDimension(0, 0f).roundToInt()
        // The TypedArray must be recycled once its value has been read.
        styledAttributes.recycle()

        // Calculate the height of the content view
        return displayMetrics.heightPixels - statusBarHeight - actionBarHeight
    }

    /**
     * Inflated with no parent, so the root's layout params come from the adapter's footer
     * handling. setFooterView then overrides the height.
     */
    fun getTestimonialView(): View {
        val view: View =
            LayoutInflater.from(this@WhatCricInsightsActivityKt)
                .inflate(R.layout.raw_testimonials_list, null)
        val tvTestimonialTitle = view.findViewById<TextView>(R.id.tvTestimonialTitle)
        val lnrTestimonial = view.findViewById<LinearLayout>(R.id.lnrTestimonial)
        val mViewPager = view.findViewById<ViewPager>(R.id.pagerTestimonial)
        val circleIndicator = view.findViewById<CircleIndicator>(R.id.indicator)
        val btnGoPro = view.findViewById<Button>(R.id.btnGoPro)

        tvTestimonialTitle.text = testimonialTitle
        // With no testimonials the whole section is hidden, but the view is still returned and
        // added as the footer.
        if (testimonials.isNotEmpty()) {
            lnrTestimonial.visibility = View.VISIBLE
            mViewPager.adapter =
                MyFragmentPagerAdapter(testimonials)
            // Keeping every page alive means swiping never tears down and re-inflates testimonial
            // pages.
            mViewPager.offscreenPageLimit = testimonials.size
            mViewPager.clipToPadding = false
            circleIndicator.setViewPager(mViewPager)
            // The indicator is bound to the pager but kept hidden.
            circleIndicator.visibility = View.GONE
            // Adds 30 dp of padding on each side, for example 90 px at density 3.0. Combined with
            // clipToPadding false, this lets the neighbouring cards show at the edges for the
            // carousel transformer.
            mViewPager.setPadding(
                (Utils.getScreenDensity(this) * 30).toInt(),
                0,
                (Utils.getScreenDensity(this) * 30).toInt(),
                0
            )
            mViewPager.setPageTransformer(
                false,
                CarouselEffectTransformer(
                    this@WhatCricInsightsActivityKt,
                    false
                )
            )
            if (hideGoPro) {
                btnGoPro.visibility = View.GONE
            }
            // The listener is set even when the button is hidden by hideGoPro.
            btnGoPro.setOnClickListener {
                onClickGoPro()
            }
        } else {
            lnrTestimonial.visibility = View.GONE
        }


        return view
    }

    /**
     * Builds one inflated card per testimonial. It is an inner class, so it can inflate with the
     * activity context and open images from it.
     */
    inner class MyFragmentPagerAdapter constructor(
        var testimonials: List<Testimonials>?
    ) :
        PagerAdapter() {

        override fun getCount(): Int {
            // Throws if the adapter was built with a null list. The only caller here passes the
            // non-null testimonials field.
            return testimonials!!.size
        }

        /**
         * Inflates a card, fills it and adds it to the container itself, returning the view as the
         * page key. isViewFromObject compares by identity and destroyItem removes that same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@WhatCricInsightsActivityKt)
            val layout =
                inflater.inflate(R.layout.raw_testimonial_curved, container, false) as View

            val tvPlayerName = layout.findViewById(R.id.tvPlayerName) as TextView
            val tvReview = layout.findViewById(R.id.tvReview) as TextView
            val ratingBar =
                layout.findViewById(R.id.ratingBar) as AppCompatRatingBar
            val imgProTag = layout.findViewById(R.id.ivProTag) as ImageView
            val imgProfilePic = layout.findViewById(R.id.imgPlayer) as CircleImageView

            val testimonialsData = testimonials!![position]

            // The pro tag shows only when isPlayerPro is exactly 1. Null or any other value hides
            // it.
            imgProTag.visibility =
                if (testimonialsData.isPlayerPro != null && testimonialsData.isPlayerPro == 1) View.VISIBLE else View.GONE

            // An empty photo path falls back to the bundled default player image.
            if (Utils.isEmptyString(testimonialsData.profilePhoto)) {
                imgProfilePic.setImageResource(R.drawable.default_player)
            } else {
                Utils.setImageFromUrl(
                    this@WhatCricInsightsActivityKt,
                    testimonialsData.profilePhoto,
                    imgProfilePic,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            tvPlayerName.text = testimonialsData.name
            // ratting must be non-null. Because numStars equals the rating, every star shows
            // filled; for example, 4 gives four filled stars.
            ratingBar.numStars = testimonialsData.ratting!!
            ratingBar.rating = testimonialsData.ratting!!.toFloat()

            // The body is rendered as HTML, so server markup such as bold text shows as formatted
            // text.
            tvReview.text =
                Html.fromHtml(testimonialsData.bodyContent)

            imgProfilePic.setOnClickListener {
                Utils.showFullImage(this@WhatCricInsightsActivityKt, testimonialsData.profilePhoto)
            }

            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Hands RESULT_OK back to the caller, which decides what Go Pro leads to, and closes this
     * screen with a slide animation.
     */
    fun onClickGoPro() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this@WhatCricInsightsActivityKt)
    }

    /**
     * Gives the footer the same height as the feature items, so the testimonial page also fills
     * one snapped screen. Failures are only logged, and nothing happens when no adapter was
     * created.
     */
    fun setFooterView() {
        try {
            proFeaturesAdapterKt?.addFooterView(getTestimonialView())
            proFeaturesAdapterKt?.footerLayout?.layoutParams?.height =
                getContentHeight(this@WhatCricInsightsActivityKt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindWidgetEventHandler() = with(binding) {
        // Item-level taps are ignored, and only child views inside a feature item are handled.
        rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val model = adapter?.getItem(position) as ProWhatYouGetModel
                if (view != null && view.id == R.id.btnGoPro) {
                    // The result is set and the finish started before the analytics event is
                    // logged. A logging failure is caught, so it cannot block the exit.
                    onClickGoPro()
                    try {
                        FirebaseHelper.getInstance(this@WhatCricInsightsActivityKt).logEvent("go_pro_detailed_page","screenname", model.title)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else if (view != null && view.id == R.id.btnSample) {
                    // Open the sample insights screen matching the feature title
                    if (model.title!!.lowercase(Locale.getDefault()).contains("player")) {
                        val intent = Intent(this@WhatCricInsightsActivityKt, PlayerInsightsActivity::class.java)
                        // Each sample screen gets the feature id under its own key, with
                        // "isSample" true and "pro_from_tag" set to "Sample". Only the team screen
                        // gets the id as a string.
                        intent.putExtra("playerId", model.id)
                        intent.putExtra("pro_from_tag", "Sample")
                        intent.putExtra("isSample", true)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    } else if (model.title!!.lowercase(Locale.getDefault()).contains("team")) {
                        val intent = Intent(this@WhatCricInsightsActivityKt, TeamInsightsActivity::class.java)
                        intent.putExtra("teamId", model.id.toString())
                        intent.putExtra("pro_from_tag", "Sample")
                        intent.putExtra("isSample", true)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    } else if (model.title!!.lowercase(Locale.getDefault()).contains("match")) {
                        val intent = Intent(this@WhatCricInsightsActivityKt, PastMatchInsightActivityKT::class.java)
                        intent.putExtra("match_id", model.id)
                        intent.putExtra("isSample", true)
                        intent.putExtra("pro_from_tag", "Sample")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    } else if (model.title!!.lowercase(Locale.getDefault()).contains("tournament")) {
                        val intent = Intent(this@WhatCricInsightsActivityKt, TournamentInsightsActivityKt::class.java)
                        intent.putExtra("isSample", true)
                        intent.putExtra("tournament_id", model.id)
                        intent.putExtra("title", model.title)
                        intent.putExtra("pro_from_tag", "Sample")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    }
                }
            }
        })
    }

    override fun onStop() {
        // Cancels by the same tag used in enqueue. initData only runs from onCreate, so if the
        // screen stops before the response arrives, the list is not reloaded when the screen
        // returns.
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED
     * instead of the Go Pro result.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.action_share -> {
                // Sharing is skipped until a response has supplied a non-blank share message.
                if (shareText.isNotBlank()) {
                    shareFeatures()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun shareFeatures() {
        try {
            // The local shareText shadows the field. It wraps the server message in the string
            // resource's format.
            val shareText = getString(R.string.share_monthly_scorer_contest, shareText)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            // title is the activity's CharSequence title, set from the response, and is cast so it
            // can be stored as a String.
            bundle.putString("extra_share_content_type", title as String?)
            bundle.putString("extra_share_content_name", title as String?)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
