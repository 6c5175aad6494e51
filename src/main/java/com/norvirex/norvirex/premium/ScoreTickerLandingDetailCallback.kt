/*
 * Handles the reply to the ticker streaming landing request and pushes its contents into the
 * owning activity. It does nothing once the activity is finishing; otherwise it hides the progress
 * dialog first. An error shows the activity's empty view with the error message. A success parses
 * the JSON into the landing model, fills the plan, section, integration and coupon views, and
 * chooses between the purchase landing and the current-plan view. A non-empty warning message then
 * opens an alert whose buttons leave the screen.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.View
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class ScoreTickerLandingDetailCallback(
    private val activity: ScoreTickerLandingActivityKtV1,
    private val dialog: Dialog,
    private val langChange: Boolean
) : CallbackAdapter() {
    override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
        // Skips all view work once the activity starts finishing, so a late reply never touches a
        // closing screen.
        if (!activity.isFinishing) {
            Utils.hideProgress(dialog)
            if (errResponse != null) {
                Logger.d("getTickerStreamingLandingData err $errResponse")
                activity.emptyViewVisibility(true, errResponse.message)
            } else {
                activity.binding.nestedScrollView.visibility = View.VISIBLE
                val jsonObject = response?.jsonObject
                Logger.d("getTickerStreamingLandingData JSON $jsonObject")
                try {
                    val gson = Gson()
                    // The string template turns a null jsonObject into the text "null", which Gson
                    // parses to a null model, so later reads fall back through the safe calls.
                    activity.liveStreamLanding = gson.fromJson("$jsonObject", LiveStreamLandingModelV1::class.java)
                    // An empty list replaces missing ticker themes, so this field is never left
                    // null.
                    activity.tickerOptionList = activity.liveStreamLanding?.tickerThemes ?: ArrayList()
                    activity.setPlanData(jsonObject?.optJSONObject("plan_data"))
                    activity.setGetSectionData(jsonObject?.optJSONObject("included_data"))

                    // The landing branch runs when langChange is set or when current_plan_type
                    // matches neither the bulk nor the unlimited constant, ignoring case. A
                    // missing key gives optString's empty string, and a null jsonObject makes both
                    // matches fail, so either case also leads here.
                    if (langChange || (!jsonObject?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_BULK, ignoreCase = true) && !jsonObject?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, ignoreCase = true))) {
                        activity.binding.layLanding.visibility = View.VISIBLE
                        activity.setData()
                        activity.binding.lnrCurrentPlanSection.visibility = View.GONE
                        activity.binding.layCurrentPlan.visibility = View.GONE
                    } else {
                        // active bulk or unlimited plan
                        activity.setCurrentPlanData(jsonObject?.optJSONObject("current_plan_data"), jsonObject?.optString("current_plan_type"), jsonObject?.optJSONObject("renew_upgrade_data"))
                    }
                    // Rebuilds the options menu after the model and plan data have changed.
                    activity.invalidateOptionsMenu()

                    activity.setHowIntegrateSectionData(jsonObject?.optJSONObject("integrate_section_data"))


                    //show hide control view
                    activity.binding.lnrCouponCode.visibility = if (activity.liveStreamLanding?.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                    activity.binding.tvCouponText.text = Html.fromHtml(activity.liveStreamLanding?.couponCodeText.orEmpty())
                    activity.binding.btnCouponCode.text = activity.liveStreamLanding?.couponCode

                    if (!activity.liveStreamLanding?.warningMsg.isNullOrEmpty()) {
                        Utils.showAlertNew(activity, activity.getString(R.string.warning), activity.liveStreamLanding?.warningMsg, activity.liveStreamLanding?.warningBalanceNote, false, 3, activity.liveStreamLanding?.positiveButtonText, activity.liveStreamLanding?.negativeButtonText, {
                            // The action button opens the help video player and closes this
                            // screen; cancel only closes it.
                            if (it.id == R.id.btnAction) {
                                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                                intent.putExtra("extra_video_id", activity.liveStreamLanding?.helpVideo)
                                activity.startActivity(intent)
                                activity.finish()
                            } else if (it.id == R.id.btnCancel) {
                                activity.finish()
                            }
                        }, false)
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
