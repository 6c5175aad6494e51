/*
 * Requests the privileges data once, from onCreate, behind a progress dialog. On success the data
 * is kept in proPrivilegesData, and setData shows or hides each card by combining the local
 * isProUser check with the server's flags; an error only shows a bottom error bar. The click
 * handlers read the stored data when tapped. onStop cancels the request by the tag it was queued
 * under, and nothing requests it again when the screen returns.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaymentScreenIntentForProPurchase
import com.norvirex.android.util.getPaymentScreenIntentForRenewProPurchase
import com.norvirex.android.util.getPaymentScreenIntentForUpgradeProPurchase
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProLandingScreenBinding
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.model.ProPrivilegesDataModel
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.norvirex.norvirex.user.PurchaseHistoryActivityKt
import com.orhanobut.logger.Logger

/**
 * The Pro privileges screen: for a Pro user the plan (type, expiry), the devices Pro is active on,
 * renew or upgrade when the server offers it, the T-shirt claim and the purchase history; for a
 * user who is not Pro the card that leads to the payment screen. The server's privileges data
 * (get-pro-privileges-screen-data) says what shows.
 */
open class ProPrivilegesActivityKt : BaseActivity() {
    lateinit var binding: ActivityProLandingScreenBinding
    var proPrivilegesData: ProPrivilegesDataModel? = null
    /**
     * The pro_from_tag extra, handed to each of the three payment-screen intents as their source.
     */
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProLandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.norvirex_pro)
        source = intent.getStringExtra("pro_from_tag")
        // Stays hidden until setData runs, so after a failed request none of the cards appear.
        binding.nestedScrollView.visibility = View.GONE
        bindWidgetEventHandler()
        getProPrivilegesData()
    }

    private fun bindWidgetEventHandler() {
        binding.btnBecomePro.setOnClickListener {
            startActivity(getPaymentScreenIntentForProPurchase(this, -1, source))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnRenew.setOnClickListener {
            val user = proPrivilegesData?.userData
            // Renews to targetPlanId when the server set one, else to the current planId.
            startActivity(getPaymentScreenIntentForRenewProPurchase(this, user?.targetPlanId ?: user?.planId, source))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnUpgrade.setOnClickListener {
            // Upgrades go to targetPlanId alone; when it is null the payment helper receives null.
            startActivity(getPaymentScreenIntentForUpgradeProPurchase(this, proPrivilegesData?.userData?.targetPlanId, source))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnClaimTShirt.setOnClickListener {
            startActivity(Intent(this, ClaimTShirtActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        // The profiles, matches and tournaments whose insights the user opened.
        binding.tvMyInsights.setOnClickListener {
            startActivity(android.content.Intent(this, InsightsHistoryActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.btnHistory.setOnClickListener {
            startActivity(android.content.Intent(this, PurchaseHistoryActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        // Only a child click on a row's btnRemove reacts, and it opens the devices dialog rather
        // than removing anything here; a tap on the row itself does nothing.
        binding.rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view?.id == R.id.btnRemove) openDevices()
            }
        })
    }

    private fun getProPrivilegesData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getProPrivilegesScreenData",
            NorviRex.apiClient.getProPrivilegesScreenData(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Closed before the error check, so the dialog goes away on failure as well as
                    // on success.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getProPrivilegesScreenData err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // A missing body turns into the text "null", which Gson reads as null, so
                    // setData then returns without showing anything.
                    proPrivilegesData = Gson().fromJson(response?.jsonObject.toString(), ProPrivilegesDataModel::class.java)
                    setData()
                }
            })
    }

    private fun setData() {
        val data = proPrivilegesData ?: return
        val user = data.userData
        val isPro = isProUser()
        // The server's title replaces the default only when it is non-empty.
        if (!data.screenTitle.isNullOrEmpty()) title = data.screenTitle
        binding.nestedScrollView.visibility = View.VISIBLE
        // Falls back to the signed-in user's name when the response has no user or no name.
        binding.tvPlayerName.text = user?.name ?: NorviRex.getApp().currentUser?.name
        if (!user?.profilePhoto.isNullOrEmpty()) {
            Utils.setImageFromUrl(this, user?.profilePhoto, binding.imgPlayer, true, true, -1, false, null, "", "")
        }
        // The renew, upgrade and T-shirt cards below each need the local Pro check plus a server
        // flag equal to 1; for a user who is not Pro, only the become-Pro card of these shows.
        binding.cardBecomePro.visibility = if (isPro) View.GONE else View.VISIBLE
        binding.lnrActivated.visibility = if (isPro) View.VISIBLE else View.GONE
        // Rewrites the server's date-time pattern to day, short month name and year; a missing
        // expiry leaves the text null.
        binding.tvExpiryDate.text = user?.planExpiryDate?.let { Utils.changeDateformate(it, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") }
        binding.cardRenew.visibility = if (isPro && user?.isRenew == 1) View.VISIBLE else View.GONE
        binding.cardUpgrade.visibility = if (isPro && user?.isUpgrade == 1) View.VISIBLE else View.GONE
        binding.lnrCardClaimTShirt.visibility = if (isPro && user?.isUserCanClaimTshirt == 1) View.VISIBLE else View.GONE
        val devices = data.activeDevicesSection
        binding.tvActiveDevices.text = devices?.title
        binding.tvDeviceNote.text = devices?.deviceNote
        binding.rvDevices.adapter = ProDevicesAdapterKt(R.layout.raw_pro_device, devices?.devices, this)
    }

    /** The devices dialog, where a device is removed (the server keeps a limit of devices). */
    private fun openDevices() {
        // Without a devices section there is nothing to list, so the dialog does not open.
        val section = proPrivilegesData?.activeDevicesSection ?: return
        val fragment = DevicesFragment.newInstance()
        fragment.arguments = Bundle().apply {
            // The title falls back from the device note, to the section title, to an empty string.
            putString("dialog_title", section.deviceNote ?: section.title ?: "")
            // A null device list becomes an empty one, so the dialog always receives a list.
            putParcelableArrayList("devicesList", ArrayList(section.devices.orEmpty()))
        }
        fragment.show(supportFragmentManager, "devices")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getProPrivilegesScreenData")
        super.onStop()
    }
}

/** The older name of the Pro screen (the team profile opens it for a user who is not Pro): the same screen. */
class GoProActivityKt : ProPrivilegesActivityKt()
