package com.norvirex.norvirex.booking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBookGroundDetailBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * One ground ("groundId"): its name, address and rating over four tabs (about, matches played
 * there, photos, reviews), a call to its contact, and booking its slots when it takes bookings.
 * Opened from the ground list of the ecosystem tab, search, a match's info and stories.
 */
class BookGroundDetailActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityBookGroundDetailBinding
    var groundId = 0
    var ground: BookGroundModel? = null
    private var title: String? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var adapter: CommonPagerAdapter
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    private var groundJson: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBookGroundDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        groundId = intent.getIntExtra("groundId", 0)
        title = intent.getStringExtra("title")
        setTitle(title ?: getString(R.string.book_ground))
        // A caller that passes the ecosystem coordinates means the stored ones.
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            val preferences = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            latitude = preferences.getDouble("key_eco_latitude")
            longitude = preferences.getDouble("key_eco_longitude")
        }
        if (!Utils.isEmptyString(title)) {
            NorviRex.getApp().database.insertRecentSearchData("6", title, groundId)
        }

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(OverviewFragmentKt(), getString(R.string.tab_title_about))
        adapter.addFragment(ListFragmentKt(), getString(R.string.title_matches))
        adapter.addFragment(ListFragmentKt(), getString(R.string.tab_title_photos))
        adapter.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.btnBook.setOnClickListener { bookSlots() }
        binding.btnCall.setOnClickListener { callGround() }
        getGroundDetail()
    }

    fun getGroundDetail() {
        binding.progressBar.visibility = View.VISIBLE
        binding.viewEmpty.root.visibility = View.GONE
        ApiCallManager.enqueue(
            "getGroundDetail",
            NorviRex.apiClient.getGroundDetail(Utils.udid(this), NorviRex.getApp().accessToken, groundId, latitude, longitude, 1),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getGroundDetail err $err")
                        binding.lnrMain.visibility = View.GONE
                        binding.viewEmpty.root.visibility = View.VISIBLE
                        binding.viewEmpty.btnAction.visibility = View.GONE
                        binding.viewEmpty.tvTitle.visibility = View.GONE
                        binding.viewEmpty.tvDetail.text = err.message
                        return
                    }
                    val json = JSONObject((response?.data as? JsonObject ?: JsonObject()).toString())
                    setGround(json)
                }
            })
    }

    private fun setGround(json: JSONObject) {
        groundJson = json
        val model = BookGroundModel(json)
        if (model.groundId == 0) {
            model.groundId = groundId
        }
        ground = model
        title = model.name
        setTitle(model.name)
        binding.lnrMain.visibility = View.VISIBLE
        binding.tvGroundName.text = model.name
        binding.tvAddress.text = model.address
        binding.tvKms.visibility = if (Utils.isEmptyString(model.distance) || json.optDouble("distance") == 0.0) View.GONE else View.VISIBLE
        binding.tvKms.text = model.distance + "Km"
        setRatings(json)
        binding.btnBook.visibility = if (model.isAvailableForBooking == 1) View.VISIBLE else View.GONE
        binding.btnCall.visibility = if (Utils.isEmptyString(model.getpMobile())) View.GONE else View.VISIBLE

        (adapter.getFragment(0) as? OverviewFragmentKt)?.takeIf { it.isAdded }?.setCoachOverviewData(json, true)
        (adapter.getFragment(1) as? ListFragmentKt)?.takeIf { it.isAdded }?.setMatchesList(groundId, 0, null, null)
        (adapter.getFragment(2) as? ListFragmentKt)?.takeIf { it.isAdded }?.setMediaList(json, "ground_media/")
        if (binding.viewPager.currentItem == 3) {
            binding.tabLayout.getTabAt(3)?.let { onTabSelected(it) }
        }
    }

    /**
     * The rating line of the header; the reviews tab calls it again after a review is written.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatings.text = "${jsonObject.optDouble("rating")}/5"
            binding.tvTotalRatings.text = "${jsonObject.optInt("total_rating")} ${getString(R.string.label_review)}"
        } else {
            binding.tvRatings.visibility = View.GONE
            binding.tvTotalRatings.text = getString(R.string.no_reviews)
        }
    }

    private fun bookSlots() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        startActivity(Intent(this, BookAGroundListActivityKt::class.java).apply {
            putExtra("city_id", ground?.cityId ?: -1)
            putExtra("extra_ground_id", ground?.groundId ?: groundId)
        })
    }

    private fun callGround() {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ground?.getpMobile())))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        if (tab.position == 3 && reviewsFragmentKt == null && ground != null) {
            reviewsFragmentKt = adapter.getFragment(3) as? ReviewsFragmentKt
            reviewsFragmentKt?.setAcademyRatingsData(groundId, ground?.createdBy ?: 0, title ?: "", "GROUND", false)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onRestart() {
        super.onRestart()
        if (ground == null && binding.progressBar.visibility == View.VISIBLE) {
            getGroundDetail()
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getGroundDetail")
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
