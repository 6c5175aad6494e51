/*
 * Shows a full-screen dialog holding one promotional banner fetched from the API for a source tag.
 * It dismisses itself if the request fails or the response lacks a road_block_ad object.
 * onViewCreated wires the click handlers and then starts the request. The response callback parses
 * the ad into promotionAdModel, loads the banner, sets the close button's visibility, may start a
 * countdown that triggers the close handler, bumps preference counters and reports a view. onStop
 * cancels the calls registered under both names, onDestroy cancels the countdown, and binding is
 * null after onDestroyView, so view access uses safe calls.
 */
package com.norvirex.norvirex.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DialogRoadBlockAdBinding
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class RoadBlockAdsDialogKt : DialogFragment() {

    /**
     * Pads the remaining seconds to two digits, so 5 is shown as "05".
     */
    private val FORMAT = "%02d"
    private var binding: DialogRoadBlockAdBinding? = null
    /**
     * Stays empty unless set by newInstance or restored from the arguments in onCreate.
     */
    var sourceTag: String = ""
    var jsonObject: JSONObject? = null
    var promotionAdModel: PromotionAdModel? = null
    /**
     * Holds a timer only between its start in the response callback and cancelAdCloseTimer, which
     * nulls it.
     */
    var adCloseTimer: CountDownTimer? = null

    companion object {
        /**
         * The same tag is used for the request, the analytics events and the view and click
         * reports. It is kept in the arguments so a recreated dialog still has it.
         */
        fun newInstance(sourceTag: String): RoadBlockAdsDialogKt {
            val dialog = RoadBlockAdsDialogKt()
            dialog.sourceTag = sourceTag
            dialog.arguments = Bundle().apply { putString("source_tag", sourceTag) }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument wins when present; the field value is used only if the arguments lack the
        // key.
        sourceTag = arguments?.getString("source_tag") ?: sourceTag
        // The style has to be set here, before the dialog and its window are created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background leaves only the inflated layout visible around the
        // content.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogRoadBlockAdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAdCloseTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog?.window != null) {
            // Stretches the window to fill the screen once the dialog's window exists.
            dialog?.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStop() {
        // Drops pending requests so their callbacks don't run while the fragment is stopped.
        ApiCallManager.cancelCall("getBrandPromotionData")
        ApiCallManager.cancelCall("setBrandPromotionViewAndClick")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the request starts, while promotionAdModel is still null.
        bindWidgetEventHandler()
        getBrandPromotionData()
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "road_block_ad_view",
                "source",
                sourceTag
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Adds the fragment with commitAllowingStateLoss, so showing after the host saved its
            // state doesn't throw; any other exception is printed and the dialog is not shown.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            imgAdBanner.setOnClickListener {
                // Taps that arrive before the ad has loaded are ignored.
                promotionAdModel ?: return@setOnClickListener
                requireActivity().handlePromotionRedirection(promotionAdModel!!, "ROAD_BLOCK")
                // Passes 0 and 1 as the last two arguments, the reverse of the 1 and 0 sent when
                // the ad is displayed.
                requireActivity().setBrandPromotionViewAndClick(promotionAdModel, sourceTag, 0, 1)
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "road_block_ad_click",
                        "source",
                        sourceTag
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            imgCloseAd.setOnClickListener {
                // The countdown also reaches this through callOnClick, which runs the listener
                // even when the button is hidden.
                dialog?.dismiss()
            }
        }
    }

    private fun getBrandPromotionData() {
        binding?.apply {
            // While loading, the content is INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            progressBar?.visibility = View.VISIBLE
            rtlMainContent?.visibility = View.INVISIBLE
        }

        ApiCallManager.enqueue(
            "getBrandPromotionData",
            NorviRex.apiClient.getBrandPromotionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                sourceTag
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning here keeps
                    // requireActivity and getString from being called without a host.
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rtlMainContent?.visibility = View.VISIBLE
                    // Any API error closes the dialog without showing an ad.
                    if (error != null) {
                        Logger.d("getBrandPromotionData err ${error.message}")
                        dialog?.dismiss()
                        return
                    }
                    jsonObject = resp?.jsonObject
                    Logger.d("getBrandPromotionData Response $jsonObject")
                    // If resp or its jsonObject is null, this comparison gives null rather than
                    // false, so the dialog stays open and the let block below is skipped.
                    if (jsonObject?.has("road_block_ad") == false) {
                        dismiss()
                        return
                    }
                    // optJSONObject yields null when the value is not a JSON object, which also
                    // skips the let block.
                    val jsonPromotion = jsonObject?.optJSONObject("road_block_ad")
                    jsonPromotion?.let {
                        promotionAdModel = Gson().fromJson(
                            jsonPromotion.toString(),
                            PromotionAdModel::class.java
                        )

                        // The image is loaded only for a non-blank media URL; otherwise the banner
                        // keeps its layout content.
                        if (!promotionAdModel?.media.isNullOrBlank()) {
                            Utils.setImageFromUrl(
                                activity,
                                promotionAdModel?.media,
                                binding?.imgAdBanner,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }

                        // Only the exact value 1 shows the close button; 0, null or any other
                        // value hides it.
                        binding?.imgCloseAd?.visibility =
                            if (promotionAdModel?.isDisplayCloseButton == 1) View.VISIBLE else View.GONE

                        // Auto-close the ad once the configured number of seconds has passed
                        if ((promotionAdModel?.timerSecond ?: 0) > 0) {
                            // With timerSecond 5 the timer runs 5000 ms and ticks about once per
                            // second.
                            adCloseTimer = object : CountDownTimer(
                                (promotionAdModel?.timerSecond ?: 0) * 1000L,
                                1000
                            ) {
                                override fun onTick(p0: Long) {
                                    // Takes the truncated seconds within the current minute: 75000
                                    // ms gives 75 − 60 = 15 and prints "15", while 5000 ms prints
                                    // "05".
                                    val timeInSeconds = String.format(
                                        FORMAT, TimeUnit.MILLISECONDS.toSeconds(p0) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(p0)
                                        )
                                    )
                                    binding?.tvAdCloseTimer?.text =
                                        getString(
                                            R.string.advertisement_will_close_in,
                                            timeInSeconds
                                        )
                                }

                                override fun onFinish() {
                                    // Clears the field first, so the close handler sees no live
                                    // timer.
                                    cancelAdCloseTimer()
                                    binding?.imgCloseAd?.callOnClick()
                                }
                            }
                            adCloseTimer?.start()
                        }

                        // Count how often the road block ad was shown today and in this session
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).apply {
                            // The key is a string resource formatted with "ROAD_BLOCK" and today's
                            // date, so a new day reads a fresh key that starts at 0.
                            val roadBlockAdsShownToday = getInteger(
                                activity?.getString(
                                    R.string.interstitial_ads_shown_today,
                                    "ROAD_BLOCK",
                                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                                ), 0
                            )
                            // Stored under a fixed key, so this count keeps growing until
                            // something else resets it.
                            val roadBlockAdsShownCurrentSession = getInteger(
                                "pref_road_block_ad_count_for_current_session", 0
                            )
                            putInteger(
                                activity?.getString(
                                    R.string.interstitial_ads_shown_today,
                                    "ROAD_BLOCK",
                                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                                ), roadBlockAdsShownToday + 1
                            )
                            putInteger(
                                "pref_road_block_ad_count_for_current_session",
                                roadBlockAdsShownCurrentSession + 1
                            )
                        }
                        // Reports the view with 1 and 0 only after the ad has been parsed and the
                        // counters updated.
                        requireActivity().setBrandPromotionViewAndClick(
                            promotionAdModel,
                            sourceTag,
                            1,
                            0
                        )
                    }
                }
            }
        )
    }

    /**
     * Called from onFinish and onDestroy; nulling the field makes a second call a no-op.
     */
    fun cancelAdCloseTimer() {
        adCloseTimer?.apply {
            cancel()
            adCloseTimer = null
        }
    }
}
