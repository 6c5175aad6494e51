/*
 * Shows a bottom sheet with a match's two teams (names, score summaries and logos) and lets the
 * user cancel or resume scoring. The match id, time stamp and finish flag come from the fragment
 * arguments and drive both the scorecard fetch and the resume path. With a positive time stamp,
 * resuming first calls the QR sync endpoint and only then hands off to ResumeLiveScoreManager.
 * Otherwise it hands off at once and closes the sheet. The manager reports back through
 * ResumeLiveScore, whose two methods dismiss the sheet and close a barcode scanner host.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ChangeScorerResumeBottomSheetDialogBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ChangeScorerResumeBottomSheetFragmentKt : BottomSheetDialogFragment(), ResumeLiveScore {
    /**
     * Outside code can read this but not set it. It stays 0 when the fragment has no arguments.
     */
    var matchId: Int = 0
        private set
    private var binding: ChangeScorerResumeBottomSheetDialogBinding? = null
    private var isFinish: Boolean = false
    /**
     * A null or non-positive value sends Resume Scoring down the notification path instead of the
     * QR sync call.
     */
    private var timeStamp: Long? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = ChangeScorerResumeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets API callbacks that arrive after the view is gone skip the UI
        // through the safe calls.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before getMatchInfo runs, because the scorecard request uses
        // matchId.
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        if (arguments != null) {
            // Bundle getters return their defaults (0, 0L, false) for missing keys, so a missing
            // time stamp counts as the notification path.
            matchId = requireArguments().getInt("match_id")
            timeStamp = requireArguments().getLong("extra_time_stamp")
            isFinish = requireArguments().getBoolean("isFinishActivity")
        }
        binding?.btnCancel?.setOnClickListener {
            dialog?.dismiss()
        }

        binding?.btnResumeScoring?.setOnClickListener {
            // A time stamp means the scorer change came from a scanned QR code
            if ((timeStamp ?: 0L) > 0L) {
                // The sync request is asynchronous, so the success event below is logged before
                // the server has answered.
                checkUserCanResume()
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("change_scorer_success", "source", "QRCode")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val manager = ResumeLiveScoreManager(requireActivity(), layoutInflater, this)
                    manager.checkUserTokenRequest(0, matchId, null)
                    manager.isQRScan = true
                    // The sheet closes straight away, but this fragment is still the listener the
                    // manager calls back later.
                    dialog?.dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("change_scorer_success", "source", "notification")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The fetch runs on every view creation, so recreating the view reloads the teams.
        getMatchInfo()
    }

    private fun getMatchInfo() {
        val progressDialog = Utils.showProgress(activity, true)
        val getFullScoreCard = NorviRex.apiClient.getMiniScorecard(Utils.udid(activity), NorviRex.getApp().accessToken, matchId.toString())
        ApiCallManager.enqueue("get_team_player",
            getFullScoreCard,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden before the isAdded check, so it closes even if
                    // the fragment was removed while the request was running.
                    Utils.hideProgress(progressDialog)
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    // A null error is taken to mean a non-null response carrying a JSON body.
                    val jsonObject = response!!.jsonObject
                    Logger.d("JSON $jsonObject")
                    try {
                        setMatchData(jsonObject!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Fills the header from the "team_a" and "team_b" objects. optString turns a missing name,
     * summary or logo into blank text rather than throwing.
     */
    fun setMatchData(scoreBoardObject: JSONObject) {
        if (isAdded) {
            binding?.let {
                val teamAObject = scoreBoardObject.optJSONObject("team_a")
                val teamBObject = scoreBoardObject.optJSONObject("team_b")
                it.tvTeamNameA.text = teamAObject.optString("name")
                it.tvTeamNameB.text = teamBObject.optString("name")
                it.tvScoreTeamA.text = teamAObject.optString("summary")
                it.tvScoreTeamB.text = teamBObject.optString("summary")
                // Both logos use identical loader settings and the same "team_logo/" path, so only
                // the URL and target view differ.
                Utils.setImageFromUrl(
                    activity,
                    teamAObject.optString("logo"),
                    it.ivTeamA,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s", "team_logo/"
                )

                Utils.setImageFromUrl(
                    activity,
                    teamBObject.optString("logo"),
                    it.ivTeamB,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s", "team_logo/"
                )
            }
        }
    }

    /**
     * Committing with state loss lets the sheet be shown after the host has saved its state
     * without an IllegalStateException. In that case the sheet may not come back when the state is
     * restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Called by ResumeLiveScoreManager. The matchId parameter shadows the field, so the scoreboard
     * opens for whatever id the manager passes.
     */
    override fun callScoreBoardActivity(position: Int, item: MultipleMatchItem?, matchId: Int) {
        dialog?.dismiss()

        val intent = ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null)
        requireActivity().startActivity(intent)
        // Finishing a scanner host keeps Back from returning to the scanner after the scoreboard
        // opens.
        if (requireActivity() is BarcodeScannerActivityKt) {
            requireActivity().finish()
        }
    }
    /**
     * Syncs the scanned time stamp for this match with the server and starts the token check only
     * when that succeeds.
     */
    fun checkUserCanResume() {
        val progressDialog =
            Utils.showProgress(
                activity,
                true
            )
        val call1 =
            NorviRex.apiClient.getSyncScoringQRCode(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                timeStamp
            )

        ApiCallManager.enqueue("add_player_to_team", call1, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                    // On failure the user sees the server message and the sheet closes without
                    // resuming.
                    showBottomErrorBar(activity, error.message)
                    dialog?.dismiss()
                    return
                }
                // The Gson payload is only logged. Resuming depends only on the absence of an
                // error.
                val jsonObject = response!!.data as JsonObject

                Logger.d("JSON $jsonObject")
                try {
                    val manager = ResumeLiveScoreManager(
                        requireActivity(),
                        layoutInflater,
                        this@ChangeScorerResumeBottomSheetFragmentKt
                    )
                    manager.checkUserTokenRequest(0, matchId, null)
                    manager.isQRScan = true
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * The sheet is dismissed in every case, but the host activity is finished only when it is the
     * barcode scanner.
     */
    override fun onMatchResumed() {
        dialog?.dismiss()
        if (activity is BarcodeScannerActivityKt) {
            activity?.finish()
        }
    }

    companion object
}
