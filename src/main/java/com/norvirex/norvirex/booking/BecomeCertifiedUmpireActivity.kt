/*
 * Shows a screen on becoming a certified umpire, scorer or commentator, chosen by the
 * "ecosystemType" int extra. onCreate reads that extra, sets the title and calls
 * getCertifiedUmpireDetails. That method fetches the certification details from the API and fills
 * the heading, image and steps list when the response arrives. The primary button opens the phone
 * dialer through perforCallAction. The options menu shows only the payment item, which opens the
 * premium payment screen.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBecomeCertifiedUmpireKtBinding
import com.orhanobut.logger.Logger

class BecomeCertifiedUmpireActivityKt : ScreenCaptureActivity() {
    /**
     * Holds the "ecosystemType" extra: 1 selects umpire, 2 selects scorer, and any other value
     * selects commentator.
     */
    var serviceType: Int? = 0
    /**
     * Assigned in onCreate before any reader runs, including the API callback that fills these
     * views.
     */
    lateinit var binding:ActivityBecomeCertifiedUmpireKtBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBecomeCertifiedUmpireKtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The !! throws if the activity starts with no extras at all; a missing key reads as 0,
        // which falls through to commentator.
        serviceType=intent.extras!!.getInt("ecosystemType")
        // For example, 2 gives "SCORER" and 5 gives "COMMENTATOR".
        val serviceTypeText:String= if(serviceType==1){
            "UMPIRE "
        }else if(serviceType==2){
            "SCORER"
        }else{
            "COMMENTATOR"
        }
        val title=getString(R.string.title_certified_umpire,serviceTypeText)
        setTitle(title)

        // Same mapping, passed as the award name in the details request.
        val awardName:String= if(serviceType==1){
            "UMPIRE "
        }else if(serviceType==2){
            "SCORER"
        }else{
            "COMMENTATOR"
        }
        getCertifiedUmpireDetails(awardName)

        binding.btnPrimary.setOnClickListener {
            perforCallAction("5550100100")
        }
        // Leaves calling as the only button action on this screen.
        binding.btnSecondary.visibility=View.GONE

    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * app handles it, the exception is caught and a not-supported toast is shown.
     */
    fun perforCallAction(number:String){
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }catch (ec:Exception){
            ec.printStackTrace()
            Utils.showToast(this,getString(R.string.error_device_not_supported),1,true)
            return
        }
    }
    fun getCertifiedUmpireDetails(awardName: String) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-award-list", NorviRex.apiClient.getEcoSystemCertificationDetails(
            Utils.udid(this),NorviRex.getApp().accessToken,awardName), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is hidden first, so it closes on both the error and the
                // success path.
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    val msg = errorResponse.getMessage()
                    // On error the views keep whatever the layout shows by default.
                    CommonUtilsKt.showBottomErrorBar(this@BecomeCertifiedUmpireActivityKt, msg)
                } else {
                    try {
                        // Any exception from here on, including a null baseResponse, is printed
                        // and leaves the screen partly filled.
                        val jsonObject = baseResponse!!.jsonObject
                        Logger.d("Umpire Details Json:$jsonObject")
                        // optString and optJSONArray tolerate missing keys instead of throwing.
                        binding.tvHeading.text=jsonObject.optString("header_title")
                        val mediaUrl = jsonObject.optString("media")
                        Utils.setImageFromUrl(this@BecomeCertifiedUmpireActivityKt,mediaUrl
                            ,binding.ivUmpire, false, false, -1, false, null, "", "")
                        val listContent=jsonObject.optJSONArray("content")

                        var stepsList= ArrayList<String>()
                        // The adapter is set only when "content" is an array; otherwise the list
                        // has no adapter.
                        if (listContent!=null){
                            for(i in 0 until listContent.length()){
                                // String concatenation turns each element into text, so non-string
                                // entries still appear.
                                stepsList.add(""+listContent.get(i))
                            }
                            val adapter=BecomeCertifiedStepsAdapter(R.layout.raw_become_service_provider_steps,stepsList)
                            binding.recyclerView.adapter=adapter
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        // Reuses the ground-booking menu, hiding its filter item and showing payment.
        menu!!.findItem(R.id.action_filter).isVisible=false
        menu.findItem(R.id.action_payment).isVisible=true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home finishes with a slide animation, and the call still falls through to super.
        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this)
        } else if (id == R.id.action_payment) {
            startActivity(Intent(this, PremiumFeaturePaymentDetailsActivity::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        return super.onOptionsItemSelected(item)
    }

}
