/*
 * Shows a referral screen that loads its steps and footer text from the server, lists the steps,
 * lets the user share a referral message, and lets them redeem an unlocked pro step. onCreate
 * either stops at the splash check or inflates the layout, then initControl fetches at once or
 * shows a no-internet view whose retry fetches. A successful fetch fills referStepsList, shareText
 * and referralCode, which the click handlers read later. Redeeming sends the step's plan fields,
 * marks the stored current user as pro, shows an alert and fetches the steps again.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setProStatus
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityReferAndEarnBinding
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.ReferEarnStep
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class ReferAndEarnActivityKt : BaseActivity() {

    private lateinit var binding : ActivityReferAndEarnBinding
    internal var dialog: Dialog? = null
    internal var referAndEarnAdapterKt: ReferAndEarnAdapterKt? = null
    /**
     * Refilled in place on every successful fetch, and the same list instance is handed to the
     * adapter.
     */
    internal var referStepsList = arrayListOf<ReferEarnStep>()
    /**
     * shareText and referralCode keep their initial values until a fetch reads them from
     * footer_content.
     */
    internal var shareText = ""
    internal var referralCode = ""


    private fun bindWidgetEventHandler() {

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The step is null while no adapter exists, which is until a fetch has returned at
                // least one step.
                val referEarnStep = if ((referAndEarnAdapterKt!=null && referAndEarnAdapterKt?.data!=null))referAndEarnAdapterKt?.data!![position] else null


                // btnAction sends the same share text as lnrShare but logs the "refer_now" event
                // instead of "share_code".
                if (view!!.id == R.id.btnAction) {
                    Utils.startShare(this@ReferAndEarnActivityKt, null, "text/plain", "Share via", shareText+" "+referralCode+" "+getString(R.string.app_download_link), true, "ReferAndEarn", "ReferAndEarn")
                    // Any exception from logging is printed and ignored, so the share that was
                    // already started is not affected.
                    try {
                        FirebaseHelper.getInstance(this@ReferAndEarnActivityKt).logEvent("refer_now", "user_id", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else if(view.id == R.id.lnrActiveView) {
                    // Redeeming needs all three conditions: unlocked (isUnlock 1), not yet
                    // redeemed (isRedeem 0) and type "pro". For example, a step with isRedeem 1
                    // does nothing when tapped.
                    if (referEarnStep != null && referEarnStep.isRedeem == 0 && referEarnStep.isUnlock == 1 && referEarnStep.type.equals("pro")) {
                        activeReferAndEarnPro(referEarnStep)
                    }
                } else if (view.id == R.id.btnContact && referEarnStep?.type.equals("crictshirt")) {
                    if (referEarnStep != null && referEarnStep.isUnlock == 1) {
                        // The contact text is built from the current user's country code and
                        // mobile number joined with no separator.
                        Utils.startShareWhatsAppStatus(this@ReferAndEarnActivityKt, getString(R.string.cric_tshirt_contact,NorviRex.getApp().currentUser.countryCode + NorviRex.getApp().currentUser.mobile), getString(R.string.contact_phone_number))
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }
        })


        binding.lnrShare.setOnClickListener {
            Utils.startShare(this@ReferAndEarnActivityKt, null, "text/plain", "Share via", shareText+" "+referralCode+" "+getString(R.string.app_download_link), true, "ReferAndEarn", "ReferAndEarn")
            try {
                FirebaseHelper.getInstance(this@ReferAndEarnActivityKt).logEvent("share_code", "user_id", NorviRex.getApp().currentUser.userId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the data container is toggled: true hides it and false shows it. errorMsg is not read.
     */
    private fun emptyViewVisibility(isEmptyView: Boolean, errorMsg: String) {
        if (isEmptyView) {
            binding.lnrViewData .visibility = View.GONE
        } else {
            binding.lnrViewData .visibility = View.VISIBLE
        }
    }

    private fun initControl() {
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (!Utils.isNetworkAvailable(this)) {

            // When offline, the retry listener of the no-internet view runs the same fetch that
            // runs when online.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.lnrViewData, View.OnClickListener {
                getReferEarnDetails()
            })
        } else {
            getReferEarnDetails()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding uninitialised, and none of the setup below runs.
        if (ScreenCaptureActivity.checkAndStartSplashIfNeeded(this)) {
            return
        }

        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding .root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_refer_and_earn)
        initControl()
        // Binding the handlers after starting the fetch is fine, because the response arrives
        // asynchronously on a later callback.
        bindWidgetEventHandler()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The slide transition is applied after super.onBackPressed has begun finishing the
        // activity.
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it gets the same slide transition.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Loads the refer and earn steps and footer content and shows them.
     */
    fun getReferEarnDetails() {

        // Guest users get no request and no progress dialog, and the list stays empty.
        if(NorviRex.getApp().isGuestUser)
            return

         val call = NorviRex.apiClient.referAndEarnDetails(Utils.udid(this),NorviRex.getApp().accessToken, NorviRex.getApp().currentUser.userId)
        // The dialog field is overwritten on each call and is hidden in both the error branch and
        // the success branch.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("referAndEarnDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                if (error != null) {
                    Logger.d("err " + error)
                    Utils.hideProgress(dialog)
                    // On an error the whole data container is hidden.
                    emptyViewVisibility(true, error.message)
                } else {
                    val jsonObject = result!!.jsonObject


                    Logger.d("referAndEarnDetails " + jsonObject)

                    try {
                        val gson = Gson()
                        val stepsArray = jsonObject.optJSONArray("steps")

                        referStepsList.clear()
                        // A missing "steps" array gives zero iterations, so the list ends up
                        // empty.
                        for (i in 0 until (stepsArray?.length() ?: 0)) {

                            // Each array element is turned back into a string and parsed by Gson
                            // into a ReferEarnStep.
                            val referEarnStep = gson.fromJson(stepsArray.get(i).toString(),ReferEarnStep::class.java)
                            referStepsList.add(referEarnStep)
                        }

                        binding.tvReferAndEarnTitle .text = jsonObject.optString("description")
                        val footerContent = jsonObject.optJSONObject("footer_content")
                        // The label shows the footer text and the code separated by a space.
                        binding.tvReferralCode .text = footerContent.optString("text")+" "+ footerContent.optString("code")
                        binding.tvShare .text = footerContent.optString("button_text")
                        shareText = footerContent.optString("share_message")
                        // The shared text is shareText, code and download link joined by spaces.
                        // For example, share_message "Join me" and code "AB12" give "Join me AB12
                        // " followed by the link.
                        referralCode = footerContent.optString("code")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // A new adapter is set only when at least one step came back. With zero steps,
                    // any earlier adapter stays and the visibility is left unchanged.
                    if (referStepsList.size > 0) {
                        referAndEarnAdapterKt = ReferAndEarnAdapterKt(R.layout.raw_refer_and_earn, referStepsList)
                        binding.rvList.adapter = referAndEarnAdapterKt
                        emptyViewVisibility(false, "")
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }


    /**
     * The request body holds plan_id, payment_id, price and expire_day taken from the step. A null
     * step sends all four properties as null.
     */
    fun activeReferAndEarnPro(referEarnStep: ReferEarnStep?) {
        dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", referEarnStep?.planId)
        jsonObject.addProperty("payment_id", referEarnStep?.paymentId)
        jsonObject.addProperty("price", referEarnStep?.price)
        jsonObject.addProperty("expire_day", referEarnStep?.expireDay)

        ApiCallManager.enqueue("makeReferAndEarnPro",  NorviRex.apiClient.makeReferAndEarnPro(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                // The progress dialog is hidden first, whatever the outcome.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("makeReferAndEarnPro err" + err)
                    showBottomErrorBar("", err.message)
                } else {
                    Logger.d("makeReferAndEarnPro" + result?.jsonObject)
                    if (result != null) {
                        val jsonObject = (result.jsonObject)
                        val currentUser = NorviRex.getApp().currentUser!!
                        // The user flags are changed locally and then saved through loginUser as
                        // JSON, so later reads of currentUser see a pro user.
                        currentUser.isPro = 1
                        currentUser.isValidDevice = 1
                        NorviRex.getApp().loginUser(currentUser.toJson())
                        val msg = jsonObject.optString("message")
                        showProActiveAlert(msg)
                        // The steps are reloaded so the redeemed state is refreshed. The reload
                        // shows its own progress dialog.
                        getReferEarnDetails()
                        setProStatus(this@ReferAndEarnActivityKt, null)
                    }
                }
            }
        })
    }

    fun showProActiveAlert(msg: String) {
        Utils.showAlertCustomWithImage(this,R.drawable.modal_graphic,getString(R.string.congratulations), msg,getString(R.string.my_insights),getString(R.string.not_now),View.OnClickListener{
            // Only the positive button acts, and it opens insights only for a current user whose
            // isValidDevice is 1.
            if (it.id==R.id.btnPositive) {
                val currentUser = NorviRex.getApp().currentUser
                if (currentUser != null && currentUser.isValidDevice==1) {
                    val intent = Intent(this, PlayerInsightsActivity::class.java)
                    intent.putExtra("playerId", currentUser.userId)
                    // The tag passed is the simple class name, "ReferAndEarnActivityKt".
                    intent.putExtra("pro_from_tag", ReferAndEarnActivityKt::class.java.simpleName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            }
        })
    }

}
