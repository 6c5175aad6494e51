/*
 * Lets the user choose which wagon-wheel or shot-selection inputs to switch off for one match,
 * sends that choice to the server, then closes and backs out of the host activity. onViewCreated
 * reads "match_id" from the arguments and uses it to build per-match preference keys, which decide
 * which radio buttons are shown. Done builds a JSON body from the checked button and enqueues the
 * settings call. On success the same preference keys are written, and the dialog is dismissed. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scoring

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DialogFragmentWagonwheelOptionsBinding
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

class WagonwheelOptionsDialogFragmentKt : DialogFragment() {
    /**
     * Stays 0 if no "match_id" argument is given; it is both the suffix of every preference key
     * here and the id sent to the server.
     */
    var matchId: Int = 0
        private set

    /**
     * Set only between onCreateView and onDestroyView, which is why every access goes through safe
     * calls.
     */
    private var binding: DialogFragmentWagonwheelOptionsBinding ?= null


    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentWagonwheelOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.progressBar?.isVisible = false
        arguments?.let { bundle ->
            matchId = bundle.getInt("match_id",0)
        }

        val enableSmallRuns =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_small_runs-$matchId", true)
        val enableDotBall =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("waagon_eneble_dot_ball-$matchId", true)

        // Both keys default to true, so when neither is stored for this match, the combined option
        // is hidden.
        if (enableSmallRuns && enableDotBall) {
            binding?.rbWWSelection?.visibility = View.GONE
        }

        // This key also defaults to true, so the shot-selection option shows only if false was
        // stored for this match.
        val disableShotSelection =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_desable_shot_selection-$matchId", true)

        if(disableShotSelection) {
            binding?.rbShotSelection?.visibility = View.GONE
        }

        // Cancel ends the same way as a successful submit: it dismisses the dialog and calls
        // onBackPressed on the host, which must be a WagonWheelActivityKt.
        binding?.btnCancel?.setOnClickListener {
            dialog!!.dismiss()
            (activity as WagonWheelActivityKt).onBackPressed()
        }

        binding?.btnDone?.setOnClickListener {
            submitMatchSettings()
        }
    }

    private fun submitMatchSettings() {
        val jsonObject = JsonObject()

        // The combined option sets all three flags, and shot selection sets one. If neither button
        // is checked, an empty object is sent.
        if(binding?.rbWWSelection?.isChecked!!) {
            jsonObject.addProperty("wagon_wheel_disable_dot_ball", 1)
            jsonObject.addProperty("wagon_wheel_disable_small_runs", 1)
            jsonObject.addProperty("disable_shot_selection", 1)
        }
        else if (binding?.rbShotSelection?.isChecked!!) {
            jsonObject.addProperty("disable_shot_selection", 1)
        }

        Logger.d("match settings request " + jsonObject)

        var dialogg: Dialog? = null
        val call = NorviRex.apiClient.setMatchScoringSettings(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId, jsonObject
        )
        // The progress dialog is shown before enqueueing and is hidden first in the callback,
        // whether the call failed or not.
        dialogg = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("set-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(eResp: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialogg)
                // On error only a log line is written: the dialog stays open and no preference is
                // changed.
                if (eResp != null) {
                    Logger.d("err " + eResp)
                    return
                }
                try {
                    // Storing true under the keys read in onViewCreated hides the chosen option
                    // the next time this dialog opens for the same match.
                    if(binding?.rbWWSelection?.isChecked!!) {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_small_runs-$matchId", true)
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_dot_ball-$matchId", true)
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putBoolean("pref_key_desable_shot_selection-$matchId", true)
                    } else if(binding?.rbShotSelection?.isChecked!!) {
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putBoolean("pref_key_desable_shot_selection-$matchId", true)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dialog!!.dismiss()
                (activity as WagonWheelActivityKt).onBackPressed()
            }
        })
    }

    /**
     * Adding through a transaction committed with state loss allowed avoids the exception a normal
     * commit throws after the host has saved its state. Any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
