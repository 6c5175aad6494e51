/*
 * Shows an add-ons landing screen: it fetches a two-section payload from the API, shows each
 * section's cards in a carousel ViewPager, and offers a WhatsApp contact button. onCreate builds
 * the layout, hides the player section when the intent marks a tournament match, and starts
 * getFeatureScreenData. That method's callback fills the titles, parses the contact section into
 * premiumFeaturesContactUsSection, and attaches a HeaderImagesPager to each pager. The WhatsApp
 * button reads that field, so a tap before the response arrives passes null message and number.
 * Tapping a card routes by its type string, and the menu opens payment details or shares a fixed
 * link through ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.premium

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CarouselEffectTransformer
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
import com.norvirex.norvirex.databinding.ActivityPremiumFeatureLandingBinding
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PremiumFeaturesContactUsSection
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class PremiumFeatureLandingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the API call starts, so the response callback can always use it.
     */
    lateinit var binding:ActivityPremiumFeatureLandingBinding
    /**
     * Stays null until the screen-data callback parses the contact section; the WhatsApp button
     * and its label read it with safe calls.
     */
    var premiumFeaturesContactUsSection:PremiumFeaturesContactUsSection?=null
    /**
     * Set by the share menu item just before shareView, which formats it into the share text.
     */
    var linkText:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before inflating so the inflated views pick up the chosen theme.
        setCustomTheme()
        binding = ActivityPremiumFeatureLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title=getString(R.string.menu_add_ons)
        // The !! assumes the applied theme provides an action bar; without one this throws.
        supportActionBar!!.elevation=0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The extra defaults to false, so the player section stays visible when the caller does
        // not send it.
        if(intent.getBooleanExtra("is_tournament_match",false)) {
            binding.layPlayer.visibility=View.GONE
        }
        getFeatureScreenData()
        binding.btnWhatsAppNow.setOnClickListener {
            val whatsappmessage=premiumFeaturesContactUsSection?.whatsAppContactMessage
            // If the WhatsApp share helper reports failure, the same contact number is offered to
            // the phone dialer instead.
            if (!Utils.startShareWhatsAppStatus(this, whatsappmessage, premiumFeaturesContactUsSection?.whatsAppContactNumber)) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${premiumFeaturesContactUsSection?.whatsAppContactNumber}"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    val errorMessage = getString(R.string.error_device_not_supported)
                    showBottomErrorBar(this, errorMessage)
                }
            }
        }
        // Analytics errors are swallowed so logging can never abort screen creation.
        try {
            FirebaseHelper.getInstance(this).logEvent("premium_landing_page_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFeatureScreenData() {
        // The dialog shown here must be hidden on every exit of the callback: the error return,
        // the parse-failure return and the normal end.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPremiumFeatureLadingScreenData",
            NorviRex.apiClient.getPremiumFeatureScreenData(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On an API error the screen only logs and keeps its layout defaults; no
                    // message is shown.
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("getPremiumFeatureLadingScreenData err $err")
                        return
                    }
                    // Assumes a non-null response whenever err is null. Element 0 holds a title,
                    // cards and contact_us_section; element 1 holds a title and cards.
                    val data = response!!.jsonArray
                    Logger.d("getPremiumFeatureLadingScreenData JSON $data")
                    try {

                        // optJSONObject returns null for a missing index, so a one-element array
                        // makes the next call throw, and the catch below ends setup.
                        binding.tvHeaderTitle.text=data.optJSONObject(0).optString("title")
                        binding.tvBottomTitle.text=data.optJSONObject(1).optString("title")
                        val premiumFeaturesCards = data.optJSONObject(0).optJSONArray("cards")
                        val featuresCards = data.optJSONObject(1).optJSONArray("cards")
                        val section = data.optJSONObject(0).optJSONObject("contact_us_section")

                        val gson = Gson()
                        premiumFeaturesContactUsSection = gson.fromJson(
                            section.toString(),
                            PremiumFeaturesContactUsSection::class.java
                        )
                        binding.btnWhatsAppNow.text=premiumFeaturesContactUsSection?.whatsAppButtonText
                        val premiumFeaturesCard: ArrayList<InsightVideos> = arrayListOf()
                        val featuresCard: ArrayList<InsightVideos> = arrayListOf()
                        // getJSONObject and getString throw on a missing key, which abandons the
                        // rest of the setup, including the second pager.
                        for (i in 0 until premiumFeaturesCards.length()) {
                            val insightVideos = InsightVideos()
                            // The card's type string is stored as id; the click handler in
                            // HeaderImagesPager compares it to pick a destination.
                            insightVideos.id=premiumFeaturesCards.getJSONObject(i).getString("type")
                            insightVideos.media=premiumFeaturesCards.getJSONObject(i).getString("media")
                            premiumFeaturesCard.add(insightVideos)
                        }
                        val headerImagesPager = HeaderImagesPager(premiumFeaturesCard)
                        binding.viewPageForPlayer.adapter = headerImagesPager
                        // The limit equals the card count so that every page stays instantiated;
                        // for example, 3 cards give a limit of 3.
                        binding.viewPageForPlayer.setOffscreenPageLimit(premiumFeaturesCard.size)
                        binding.viewPageForPlayer.clipToPadding = false
                        binding.viewIndicatorForPlayer.attachToPager(binding.viewPageForPlayer)

                        // The swipe hint appears only when there is something to swipe to: 1 card
                        // hides it, 2 or more show it.
                        if (premiumFeaturesCard.isNotEmpty() && premiumFeaturesCard.size > 1)
                            binding.animationViewForPlayer.visibility = View.VISIBLE
                        else
                            binding.animationViewForPlayer.visibility = View.GONE
                        val transformer = CarouselEffectTransformer(this@PremiumFeatureLandingActivity /*Context*/, false)
                        val transformer1 =
                             transformer
                        // The false argument keeps the normal drawing order of pages while the
                        // carousel transform is applied.
                        binding.viewPageForPlayer.setPageTransformer(false, transformer1)

                        for (i in 0 until featuresCards.length()) {
                            val insightVideos = InsightVideos()
                            insightVideos.id=featuresCards.getJSONObject(i).getString("type")
                            insightVideos.media=featuresCards.getJSONObject(i).getString("media")
                            featuresCard.add(insightVideos)
                        }
                        // Same setup as the first pager, but driven by the cards of element 1.
                        val headerImagesPager1 = HeaderImagesPager(featuresCard)
                        binding.viewPageForTournament.adapter = headerImagesPager1
                        binding.viewPageForTournament.setOffscreenPageLimit(featuresCard.size)
                        binding.viewPageForTournament.clipToPadding = false
                        binding.viewIndicatorForTournament.attachToPager(binding.viewPageForTournament)
                        val transformer2 = CarouselEffectTransformer(this@PremiumFeatureLandingActivity /*Context*/, false)
                        val transformer3 = transformer2
                        binding.viewPageForTournament.setPageTransformer(false, transformer3)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Utils.hideProgress(progressDialog)
                        return
                    }
                    // Animation failures are ignored, so the progress dialog is still hidden
                    // below.
                    try {
                        setLottiAnimation(binding.animationViewForPlayer, R.raw.swipe_hand_right_to_left)
                        setLottiAnimation(binding.animationViewForTournament, R.raw.swipe_hand_right_to_left)
                    }catch (ex:Exception) {

                    }
                    Utils.hideProgress(progressDialog)
                }
            }
        )
    }

    /**
     * Back returns RESULT_OK, the same result the toolbar home button sets.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Image pager adapter for the header image
     * @param headerImages header cards to show
     */

    inner class HeaderImagesPager(var headerImages: List<InsightVideos>?) :
        PagerAdapter() {
        /**
         * Builds one page: it hides the title, description and play icon and removes the padding,
         * so each card shows only its image.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@PremiumFeatureLandingActivity)
            val layout =
                inflater.inflate(R.layout.raw_header_video_insight, container, false)
            val ivVideos = layout.findViewById<View>(R.id.ivVideos) as ImageView
            val ivPlay = layout.findViewById<View>(R.id.ivPlay) as ImageView
            val cardView = layout.findViewById<View>(R.id.card_header) as CardView
            val tvTitle = layout.findViewById<View>(R.id.tvTitle) as TextView
            val tvDescription = layout.findViewById<View>(R.id.tvDescription) as TextView
            val rlMain = layout.findViewById<View>(R.id.rlMain) as RelativeLayout
            // headerImages must be non-null here; the ViewPager only asks for positions below
            // getCount.
            val insightVideos = headerImages!![position]
            tvTitle.visibility=View.GONE
            tvDescription.visibility=View.GONE
            ivPlay.visibility=View.GONE
            rlMain.setPadding(0,0,0,0)
            // Image loading is skipped for empty media, which leaves the ImageView at its layout
            // default.
            if (!Utils.isEmptyString(insightVideos.media))
                Utils.setImageFromUrl(this@PremiumFeatureLandingActivity, insightVideos.media, ivVideos, true, true, -1, false, null,"","")

            cardView.setOnClickListener {
                // With ignoreCase false the match is exact, so "pro" would not match; an id that
                // matches no branch makes the tap do nothing.
                if(insightVideos.id.equals("PRO",false)) {
                    onLockedPrivilegeClick(this@PremiumFeatureLandingActivity,
                        ProPrivilegesSources.ADD_ONS_SCREEN.source)
                }else if(insightVideos.id.equals("LIVE_STREAM",false)) {
                    val intent = Intent(this@PremiumFeatureLandingActivity, LiveStreamingOptionSelectionActivityKt::class.java)
                    // Opens the live-streaming option screen with match id -1, 0 overs and innings
                    // 1, and tags the source as PREMIUM_FEATURES.
                    intent.putExtra("match_id", -1)
                    intent.putExtra("overs", 0)
                    intent.putExtra("current_inning", 1)
                    intent.putExtra("isFromSource", "PREMIUM_FEATURES")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@PremiumFeatureLandingActivity, true /*isForward*/)
                }else if(insightVideos.id.equals("YOUR_APP",false)) {
                    // This branch and the next two differ only in the PREMIUM_FEATURE_TYPE extra;
                    // YOUR_APP maps to WHITE_LABEL_APP.
                    val intent = Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","WHITE_LABEL_APP")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@PremiumFeatureLandingActivity, true /*isForward*/)
                }else if(insightVideos.id.equals("SUPER_SPONSOR",false)) {
                    val intent = Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","SUPER_SPONSOR")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@PremiumFeatureLandingActivity, true /*isForward*/)
                }else if(insightVideos.id.equals("POWER_PROMOTE",false)) {
                    val intent = Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","POWER_PROMOTE")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@PremiumFeatureLandingActivity, true /*isForward*/)
                }
            }
            // The page must be added to the container and returned as the key object, because
            // isViewFromObject pairs views by identity.
            container.addView(layout)
            return layout
        }


        /**
         * Reference equality works because instantiateItem returns the page view itself as its
         * key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * The count comes straight from the list; a null list throws here.
         */
        override fun getCount(): Int {
            return headerImages!!.size
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This menu supplies the payment-details and share items that onOptionsItemSelected
        // handles.
        menuInflater.inflate(R.menu.menu_premium_feature, menu)
        menu.findItem(R.id.action_share)

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for the three handled ids and delegates every other id to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }
            R.id.action_payment_details -> {
                val intent = Intent(this, PremiumFeaturePaymentDetailsActivity::class.java)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this /*activity*/, true /*isForward*/)
            }
            R.id.action_share -> {
                linkText = "https://sportsapp.example/premium-feature-landing"
                // Spaces become hyphens; the fixed link contains none, so it passes through
                // unchanged.
                linkText = linkText!!.replace(" ", "-")
                shareView()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    /**
     * The annotation silences lint's format-argument check on the share string resource.
     */
    @SuppressLint("StringFormatInvalid")
    private fun shareView() {
        try {
            var shareContent: String? = null
            // The share text is the formatted landing-page message containing linkText, followed
            // by the app's share suffix.
            shareContent = getString(
                R.string.share_premium_feature_landing,
                linkText
            ) + getString(R.string.share_via_app)

            // No bitmap is passed; the bundle below sets up a plain-text share.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareContent)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "All Premium Feature share")
            bundle.putString("extra_share_content_name", title.toString())
            // The arguments are attached before show, so the fragment has them when it is created.
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
