package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.DMOpenSubType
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
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.OfficialCertificateModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * The profile of a match official ("ecosystemId"): an umpire, scorer or commentator. The header
 * gives the name, role, fees and rating; the tabs are about (experience, rankings), the matches
 * officiated, achievements (badges and certificates) and reviews. Others can message the official;
 * the official sees their own profile with an edit button.
 */
class ServicesProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityServicesProfileBinding
    private lateinit var adapter: CommonPagerAdapter
    var jsonObject: JSONObject? = null
    var serviceModel: BookGroundModel? = null
    private var serviceId = 0
    /** 1 umpire, 2 scorer, 3 commentator. */
    private var serviceTypeId = 0
    private var serviceType = ""
    private var userId = -1
    private var createdById = -1
    private var contactMessage = ""
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    private var achievementsFragmentKt: OfficialAchievementsFragmentKt? = null
    private var detailsStopped = false
    private var hideDetailsProgress: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        serviceId = intent.getIntExtra("ecosystemId", 0)
        binding.collapsingToolbar.title = " "

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))
        adapter.addFragment(ListFragmentKt(), getString(R.string.title_matches))
        adapter.addFragment(OfficialAchievementsFragmentKt(), getString(R.string.achievements))
        adapter.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.btnCall.visibility = View.GONE
        binding.btnEdit.visibility = View.GONE
        binding.btnCall.setOnClickListener { onTapMessage() }
        binding.btnEdit.setOnClickListener { editProfile() }
        getServiceDetailsApi()
    }

    private fun getServiceDetailsApi() {
        val dialog = Utils.showProgress(this, true)
        hideDetailsProgress = { Utils.hideProgress(dialog) }
        ApiCallManager.enqueue("getServicesDetails",
            NorviRex.apiClient.getServicesDetails(Utils.udid(this), NorviRex.getApp().accessToken, serviceId, -1, 0, null),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("getServicesDetails err $error")
                        showBottomErrorBar(error.message)
                        return
                    }
                    val data = response?.jsonObject ?: return
                    setProfile(data)
                }
            })
    }

    private fun setProfile(data: JSONObject) {
        jsonObject = data
        val model = BookGroundModel()
        model.setScorerData(data)
        serviceModel = model
        serviceTypeId = data.optInt("type_id", data.optInt("service_type_id"))
        serviceType = data.optString("type")
        userId = data.optInt("user_id", -1)
        createdById = data.optInt("created_by", userId)
        contactMessage = data.optString("contact_message")
        NorviRex.getApp().database.insertRecentSearchData("9", model.name, serviceId)

        binding.tvPlayerName.text = model.name
        binding.tvServiceType.text = serviceType.lowercase().replaceFirstChar { it.uppercase() }
        binding.tvCost.visibility = if (Utils.isEmptyString(model.pricePerMatch)) View.GONE else View.VISIBLE
        binding.tvCost.text = getString(R.string.rupees) + model.pricePerMatch
        binding.collapsingToolbar.title = model.name
        if (Utils.isEmptyString(model.profilePhoto)) {
            binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(this, model.profilePhoto, binding.imgPlayer, false, false, -1, false, null, "s", "user_profile/")
        }
        binding.imgPlayer.setOnClickListener { Utils.showFullImage(this, model.profilePhoto) }
        setRatings(data)

        val isMine = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == userId
        binding.btnEdit.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.btnCall.visibility = if (!isMine && userId > 0) View.VISIBLE else View.GONE
        binding.btnCall.text = getString(R.string.btn_message)

        (adapter.getFragment(0) as? ServiceAboutFragmentKt)?.takeIf { it.isAdded }
            ?.setServiceAbout(data, serviceTypeId, serviceType, serviceId)
        (adapter.getFragment(1) as? ListFragmentKt)?.takeIf { it.isAdded }
            ?.setMatchesList(serviceId, serviceTypeId, null, userId)
        val certificates = ArrayList<OfficialCertificateModel>()
        data.optJSONArray("certificates")?.let { array ->
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                certificates.add(OfficialCertificateModel(item.optString("certificate_media"), item.optString("certificate_share_message")))
            }
        }
        achievementsFragmentKt = adapter.getFragment(2) as? OfficialAchievementsFragmentKt
        achievementsFragmentKt?.takeIf { it.isAdded }?.setData(serviceId, serviceType, serviceTypeId, certificates)
        if (binding.viewPager.currentItem == 3) binding.tabLayout.getTabAt(3)?.let { onTabSelected(it) }
    }

    /**
     * The rating line of the header; the reviews tab calls it again after a review changes.
     */
    fun setRatings(jsonObject: JSONObject?) {
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatings.text = jsonObject.optDouble("rating").toString()
            binding.tvRatingsCount.text = "(" + jsonObject.optInt("total_rating") + ")"
            binding.ratingBar.rating = jsonObject.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0f
        }
    }

    /**
     * The rankings of the about tab are per place and period: they are changed on the official
     * list of this kind.
     */
    fun onFilterActivity() {
        startActivity(Intent(this, EcosystemListingActivityKt::class.java).putExtra("ecosystemType", serviceType))
    }

    private fun onTapMessage() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        val subType = when (serviceTypeId) {
            1 -> DMOpenSubType.UMPIRE
            2 -> DMOpenSubType.SCORER
            else -> DMOpenSubType.COMMENTATOR
        }
        startActivity(Intent(this, ChatActivity::class.java).apply {
            putExtra("playerId", userId)
            putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
            putExtra("extra_dm_sub_type", subType.type)
            putExtra("extra_message", contactMessage)
        })
    }

    private fun editProfile() {
        val form = when (serviceTypeId) {
            1 -> AddUmpireActivityKt::class.java
            2 -> AddScorerActivityKt::class.java
            else -> AddCommentatorActivityKt::class.java
        }
        startActivity(Intent(this, form).putExtra("ecosystemId", serviceId))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        if (tab.position == 3 && reviewsFragmentKt == null && jsonObject != null) {
            reviewsFragmentKt = adapter.getFragment(3) as? ReviewsFragmentKt
            reviewsFragmentKt?.setAcademyRatingsData(serviceId, createdById, serviceModel?.name ?: "", serviceType, false)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onStart() {
        super.onStart()
        if (detailsStopped && jsonObject == null) {
            detailsStopped = false
            getServiceDetailsApi()
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getServicesDetails")
        hideDetailsProgress?.invoke()
        detailsStopped = true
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
