/*
 * Shows a verified-team information screen whose heading, note, button labels, animation and list
 * of steps all come from one server request made during creation. onCreate assigns the binding
 * before it starts that request, because the response callback writes straight into the binding.
 * Both buttons open another screen and then finish this one. The secondary button goes to the
 * leaderboard with a slide animation. The primary button opens the news feed with a deep-link URI
 * attached.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BecomeCertifiedStepsAdapter
import com.norvirex.norvirex.databinding.ActivityBecomeCertifiedUmpireKtBinding
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.orhanobut.logger.Logger

class BecomeVerifiedTeamActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityBecomeCertifiedUmpireKtBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check returns true, onCreate stops here, so no layout, listeners or request
        // are set up.
        if (checkAndStartSplashIfNeeded()) return
        setCustomTheme()
        binding = ActivityBecomeCertifiedUmpireKtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title=getString(R.string.norvirex_verified_team)
        getCertifiedUmpireDetails()
        binding.btnSecondary.setOnClickListener {
            val intent = Intent(this, TableToppersActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            finish()
        }

        binding.btnPrimary.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            // The URI travels as the intent's data for NewsFeedActivity to read; unlike the
            // secondary button, no slide animation is run.
            intent.data = Uri.parse("https://home-screen.in/my-cricket/my-teams")
            startActivity(intent)
            finish()
        }
    }

    fun getCertifiedUmpireDetails() {
        // The dialog is hidden first thing in the callback, so it closes on both the error and the
        // success path.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getNorviRexVerifiedTeamDetails",
            NorviRex.apiClient.getNorviRexVerifiedTeamDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                Utils.getAppGuideLanguage(this)
            ),
            object : CallbackAdapter() {
                // On error the layout keeps its default text and only a bottom error bar appears;
                // on success, any missing key becomes an empty string through optString.
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("getNorviRexVerifiedTeamDetails err $errorResponse")
                        CommonUtilsKt.showBottomErrorBar(this@BecomeVerifiedTeamActivityKt,errorResponse.message)
                        return
                    }
                    try {
                        // A null baseResponse, or any exception while filling views, is caught
                        // below and only printed, which can leave the screen partly filled.
                        val jsonObject = baseResponse!!.jsonObject
                        Logger.d("getNorviRexVerifiedTeamDetails :$jsonObject")
                        binding.tvHeading.text = jsonObject.optString("header_title")
                        binding.tvNote.text = jsonObject.optString("note")
                        binding.btnSecondary.text = jsonObject.optString("secondary_button_text")
                        binding.btnPrimary.text = jsonObject.optString("primary_button_text")
                        binding.tvNote.visibility = View.VISIBLE

                        // The Lottie view replaces the static image, and its animation source is
                        // the "media" value.
                        binding.lottie.visibility = View.VISIBLE
                        binding.ivUmpire.visibility = View.GONE
                        Utils.setLottieAnimation(this@BecomeVerifiedTeamActivityKt,binding.lottie,jsonObject.optString("media"))
                        // If "content" is missing or is not an array, no adapter is set and the
                        // list stays empty; each element is turned into text with toString, so a
                        // number 3 becomes "3".
                        val jsonArray = jsonObject.optJSONArray("content")
                        val contentOfSteps = arrayListOf<String>()
                        jsonArray?.let {
                            for (i in 0 until jsonArray.length()) {
                                contentOfSteps.add(jsonArray[i].toString())
                            }

                            val adapter =
                                BecomeCertifiedStepsAdapter(
                                    R.layout.raw_become_service_provider_steps,
                                    contentOfSteps
                                )
                            binding.recyclerView.adapter = adapter
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes with a slide animation, and super is still called for every item.
        if (item.itemId == android.R.id.home)
            Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }
}
