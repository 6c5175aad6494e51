/*
 * Shows one service provider's profile, fetched by "ecosystemId", under two tabs: about and
 * reviews. onCreate builds the tabs, hides both action buttons and starts getDetails. The response
 * fills the header and ratings and hands the model to the about tab. It also decides whether the
 * viewer sees Edit, as the provider's creator, or Message. The reviews tab is set up lazily, the
 * first time it is selected after the provider has loaded.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityServicesProfileBinding
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * A provider of some other cricket service ("ecosystemId"): name, service and city, rating, about
 * and reviews. Others can message the provider; the provider edits the listing from here.
 */
class OtherServiceProviderDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityServicesProfileBinding
    private lateinit var adapter: CommonPagerAdapter
    /**
     * Read from "ecosystemId". It is 0 when the extra is missing, and that 0 is sent in the
     * request as is.
     */
    private var providerId = 0
    private var provider: OtherServiceProviderModel? = null
    /**
     * Set the first time the reviews tab is selected after loading. Once it is non-null, the
     * reviews are not set up again.
     */
    private var reviewsFragmentKt: ReviewsFragmentKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        providerId = intent.getIntExtra("ecosystemId", 0)
        // The title stays blank until the response puts the provider's name here.
        binding.collapsingToolbar.title = " "
        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))
        adapter.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        // With the limit equal to the page count, both tab fragments stay created, so getFragment
        // can reach the reviews page while the about tab is showing.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.layoutNoInternet.root.visibility = View.GONE
        // Both buttons stay hidden until the response shows whether the viewer owns the listing.
        // If loading fails, they stay hidden.
        binding.btnCall.visibility = View.GONE
        binding.btnEdit.visibility = View.GONE
        binding.btnCall.setOnClickListener { message() }
        binding.btnEdit.setOnClickListener {
            // The edit button becomes visible only after a successful load, so the provider's
            // publish and active flags are set by the time this runs.
            startActivity(Intent(this, AddUpdateOtherServiceProviderActivityKt::class.java)
                .putExtra("ecosystemId", providerId)
                .putExtra("extra_is_published", provider?.isPublish)
                .putExtra("extra_is_active", provider?.isActive))
        }
        getDetails()
    }

    private fun getDetails() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getOtherServiceProviderDetails",
            NorviRex.apiClient.getOtherServiceProviderDetails(Utils.udid(this), NorviRex.getApp().accessToken, providerId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden first, so it closes on the error path and on
                    // the empty path alike.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getOtherServiceProviderDetails err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // A response without an object ends here quietly, with the title blank and
                    // both buttons hidden.
                    val json = response?.jsonObject ?: return
                    val model = Gson().fromJson(json.toString(), OtherServiceProviderModel::class.java)
                    provider = model
                    binding.tvPlayerName.text = model.name
                    binding.tvServiceType.text = model.serviceName
                    binding.tvCost.visibility = View.GONE
                    binding.collapsingToolbar.title = model.name
                    // An empty logo gets the placeholder. Otherwise the logo is loaded from the
                    // "service_provider_logo/" folder.
                    if (Utils.isEmptyString(model.logo)) {
                        binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(this@OtherServiceProviderDetailsActivityKt, model.logo, binding.imgPlayer, false, false, -1, false, null, "s", "service_provider_logo/")
                    }
                    setRatings(json)
                    // A guest is never the owner. For example, current user 42 and createdBy 42
                    // show Edit and hide Message, while any other user sees Message.
                    val isMine = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == model.createdBy
                    binding.btnEdit.visibility = if (isMine) View.VISIBLE else View.GONE
                    binding.btnCall.visibility = if (isMine) View.GONE else View.VISIBLE
                    binding.btnCall.text = getString(R.string.btn_message)
                    (adapter.getFragment(0) as? ServiceAboutFragmentKt)?.takeIf { it.isAdded }?.setOtherServiceProviderAbout(model)
                    // If the reviews tab was selected before loading finished, its setup was
                    // skipped because provider was still null. So it is run again here.
                    if (binding.viewPager.currentItem == 1) binding.tabLayout.getTabAt(1)?.let { onTabSelected(it) }
                }
            })
    }

    /**
     * A total_rating of 0 or a missing one gives empty text, "(0)" and no stars. A total of 12
     * with rating 4.5 gives "4.5", "(12)" and 4.5 stars. A null object counts as 0.
     */
    fun setRatings(jsonObject: JSONObject?) {
        val total = jsonObject?.optInt("total_rating") ?: 0
        binding.tvRatings.text = if (total > 0) jsonObject?.optDouble("rating").toString() else ""
        binding.tvRatingsCount.text = "($total)"
        binding.ratingBar.rating = if (total > 0) (jsonObject?.optDouble("rating") ?: 0.0).toFloat() else 0f
    }

    /**
     * A guest gets a login warning and no chat. Otherwise the chat opens with the listing's
     * creator as the other party and marks the chat as opened from the ecosystem.
     */
    private fun message() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        startActivity(Intent(this, ChatActivity::class.java).apply {
            putExtra("playerId", provider?.createdBy)
            putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
        })
    }

    /**
     * Selecting the reviews tab sets it up with type "OTHER_SERVICE_PROVIDER", once, and only
     * after the provider has loaded. Earlier selections just switch pages.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        if (tab.position == 1 && reviewsFragmentKt == null && provider != null) {
            reviewsFragmentKt = adapter.getFragment(1) as? ReviewsFragmentKt
            reviewsFragmentKt?.setAcademyRatingsData(providerId, provider?.createdBy ?: 0, provider?.name ?: "", "OTHER_SERVICE_PROVIDER", false)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * The toolbar's up arrow closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
