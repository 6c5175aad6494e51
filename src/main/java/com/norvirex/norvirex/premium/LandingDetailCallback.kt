/*
 * Handles the reply to the live stream plans landing-detail request. It hides the progress dialog,
 * then either shows the empty view with the error message or parses the JSON into the activity's
 * `liveStreamLanding` model and hands each named JSON section to the activity's setters. From
 * `current_plan_type` and the `changeLang` flag it chooses between the current-plan layout and the
 * plain landing layout. It then refreshes the options menu, the activity's UI data and the coupon
 * views, and may open a warning dialog whose buttons close the screen. It writes straight into the
 * activity's model field and view binding, so the activity must be bound before the reply arrives.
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

/**
 * When `changeLang` is true, the plain landing layout is always shown, even if the reply reports
 * one of the plan types handled below.
 */
class LandingDetailCallback(
    private val activity: LiveStreamLandingActivityKtV1,
    private val dialog: Dialog,
    private val changeLang: Boolean
) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // A finishing activity is skipped entirely, so nothing below touches its views or starts
        // new screens from it.
        if (!activity.isFinishing) {
            Utils.hideProgress(dialog)

            // Handle error response
            if (errorResponse != null) {
                Logger.d("getLiveStreamPlansLandingDetail err $errorResponse")
                // The method returns before any parsing, so the activity's model and sections keep
                // whatever they held before this reply.
                activity.emptyViewVisibility(true, errorResponse.message)
                return
            }

            // Extract JSON object from the base response
            val jsonObj = baseResponse?.jsonObject
            Logger.d("getLiveStreamPlansLandingDetail JSON $jsonObj")

            try {
                val gson = Gson()

                // The parsed model replaces any earlier one. The image, coupon and warning steps
                // below read from this model, while the section setters read the raw JSON.
                activity.liveStreamLanding = gson.fromJson(
                    jsonObj.toString(),
                    LiveStreamLandingModelV1::class.java
                )

                // Load title image if available
                activity.liveStreamLanding?.titleMedia?.let { titleMedia ->
                    if (titleMedia.isNotEmpty()) {
                        // The title image is requested only for a non-null, non-empty
                        // `titleMedia`, so the image view is left untouched otherwise.
                        Utils.setImageFromUrl(
                            activity,
                            activity.liveStreamLanding?.titleMedia,
                            activity.binding.imgTitle,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "",
                            ""
                        )
                    }
                }

                // Load media image if available
                activity.liveStreamLanding?.media?.let { media ->
                    if (media.isNotEmpty()) {
                        // The main media image follows the same non-empty check as the title
                        // image.
                        Utils.setImageFromUrl(
                            activity,
                            activity.liveStreamLanding?.media,
                            activity.binding.imgMedia,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "",
                            ""
                        )
                    }
                }

                // Store various data sections
                activity.setExampleData(jsonObj?.optJSONObject("examples_section"))
                // `optJSONObject` returns null for a missing key or a non-object value, so each
                // section setter can receive null.
                activity.setNeedData(jsonObj?.optJSONObject("need_section"))
                activity.setPlanData(jsonObj?.optJSONObject("plan_data"))
                activity.setFaqData(jsonObj?.optJSONObject("faq_section"))
                activity.setGetSectionData(jsonObj?.optJSONObject("get_section"))
                activity.setPurchaseStreamData(jsonObj?.optJSONObject("purchase_stream_data"))

                // Handle current plan visibility
                if (!changeLang && (
                        jsonObj?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_BULK, true) ||
                        jsonObj?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED, true) ||
                        jsonObj?.optString("current_plan_type").equals(AppConstants.LIVE_STREAM_PLAN_UNLIMITED_PREMIUM, true)
                    )) {
                    // This branch is taken only when no language change is in progress and
                    // `current_plan_type` equals one of the three plan constants, compared
                    // ignoring case. The type string and the two related objects are passed
                    // through unchanged.
                    activity.setCurrentPlanData(
                        jsonObj?.optJSONObject("current_plan_data"),
                        jsonObj?.optString("current_plan_type"),
                        jsonObj?.optJSONObject("renew_upgrade_data")
                    )
                } else {
                    // Shows the landing layout and hides all three current-plan views, so a
                    // current-plan display from an earlier reply does not stay on screen.
                    activity.binding.layLanding.visibility = View.VISIBLE
                    activity.binding.lnrCurrentPlanSection.visibility = View.GONE
                    activity.binding.lnrCurrentPlanSectionDivider.visibility = View.GONE
                    activity.binding.layCurrentPlan.visibility = View.GONE
                }


                // Asks the system to rebuild the options menu now that the model and the plan
                // state have changed.
                activity.invalidateOptionsMenu()

                // Setup UI data
                activity.setData()

                // Handle coupon code section
                activity.binding.lnrCouponCode.visibility =
                    if (activity.liveStreamLanding?.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE

                // `orEmpty` turns a null coupon text into an empty string before the HTML is
                // parsed.
                activity.binding.tvCouponText.text =
                    Html.fromHtml(activity.liveStreamLanding?.couponCodeText.orEmpty())
                activity.binding.btnCouponCode.text = activity.liveStreamLanding?.couponCode
                activity.binding.btnInquireNow.text = activity.liveStreamLanding?.buttonText

                // Show warning if exists
                if (!activity.liveStreamLanding?.warningMsg.isNullOrEmpty()) {
                    // Only the two button ids below are handled; a click from any other view does
                    // nothing.
                    val clickListener = View.OnClickListener { v: View? ->
                        when (v?.id) {
                            R.id.btnAction -> {
                                val intent = Intent(
                                    activity,
                                    VideoYouTubePlayerActivity::class.java
                                )
                                intent.putExtra(
                                    "extra_video_id",
                                    activity.liveStreamLanding?.helpVideo
                                )
                                activity.startActivity(intent)
                                // The activity is finished right after the player starts, so going
                                // back from the video does not return to this screen.
                                activity.finish()
                            }

                            R.id.btnCancel -> {
                                // Cancelling closes the landing screen.
                                activity.finish()
                            }
                        }
                    }

                    // The warning title comes from resources, while the message, balance note and
                    // button labels all come from the parsed model.
                    Utils.showAlertNew(
                        activity,
                        activity.getString(R.string.warning),
                        activity.liveStreamLanding?.warningMsg,
                        activity.liveStreamLanding?.warningBalanceNote,
                        false,
                        3,
                        activity.liveStreamLanding?.positiveButtonText,
                        activity.liveStreamLanding?.negativeButtonText,
                        clickListener,
                        false
                    )
                }

            } catch (e: JSONException) {
                // Parse and UI failures are only printed. The progress dialog is already hidden
                // and no empty view is shown, so the screen keeps whatever state it reached before
                // the failure.
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
