/*
 * Shows a dialog where the user picks automatic or manual match scheduling, and both choices open
 * StartMatchSelectionActivityV1 with this fragment's arguments plus an "extra_is_auto_schedule"
 * flag. The manual path dismisses the dialog and launches at once. The auto path first asks for
 * confirmation, then fetches the tournament's teams and launches only if at least one team comes
 * back; otherwise it shows an add-teams alert. Each launch also sets the "isScheduleMatch"
 * preference to true and logs an analytics event. The view binding lives from onCreateView to
 * onDestroyView, and the click listeners are wired in onViewCreated.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.OnClick
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDailogMatchScheduleTypeSelectionBinding
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Dialog to ask user to select auto or manual
 */
class MatchScheduleTypeSelectionDialogFragment : DialogFragment() {
    val RQUEST_SCHEDULE = 9;
    /**
     * Non-null only between onCreateView and onDestroyView; clearing it in onDestroyView stops the
     * fragment from holding a destroyed view hierarchy.
     */
    private var binding: RawDailogMatchScheduleTypeSelectionBinding? = null

    companion object {
        /**
         * Returns a fragment with no arguments; callers attach them afterwards, and they are later
         * copied into the launched intent and read for "tournament_id".
         */
        fun newInstance(): MatchScheduleTypeSelectionDialogFragment {
            return MatchScheduleTypeSelectionDialogFragment()
        }
    }

    /**
     * Requests the team list for "tournament_id", which falls back to 0 when there are no
     * arguments or the key is missing. The request is tagged "getAllRounds".
     */
    private fun getTournamentTeams() {
        ApiCallManager.enqueue(
            "getAllRounds",
            NorviRex.apiClient.getTournamentTeam(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                arguments?.getInt("tournament_id") ?: 0
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached, and getString or
                    // startActivity would then throw, so the result is dropped.
                    if (!isAdded)
                        return
                    if (error != null) {
                        Logger.d("err " + error)
                        // An API error is handled like an empty team list: the user is asked to
                        // add teams.
                        AddTeamAlert()
                    } else {
                        val element = response!!.data as JsonArray
                        Logger.d("tounament teams $element")
                        try {
                            // The Gson array is re-parsed as org.json through its text form; a
                            // JSONException lands in the catch below and also shows the add-teams
                            // alert.
                            val teamsArray = JSONArray(element.toString())
                            if (activity != null) {
                                // For example, 6 teams launch the activity with "teams" = 6, while
                                // 0 teams show the alert instead.
                                if (teamsArray.length() > 0) {
                                    val i = Intent(activity, StartMatchSelectionActivityV1::class.java)
                                    if (arguments != null) {
                                        i.putExtras(requireArguments())
                                    }
                                    i.putExtra(
                                        "extra_is_auto_schedule",
                                        true
                                    )
                                    // Only the team count is passed, not the team data itself.
                                    i.putExtra("teams", teamsArray.length())
                                    startActivity(i)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                    PreferenceUtil.getInstance(
                                        activity,
                                        AppConstants.APP_PREF
                                    ).putBoolean("isScheduleMatch", true)
                                    dialog!!.dismiss()
                                } else {

                                    AddTeamAlert()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            AddTeamAlert()
                        }
                    }
                }
            })
    }

    /**
     * Both buttons of the alert dismiss this selection dialog, so the user returns to the screen
     * underneath.
     */
    fun AddTeamAlert() {
        Utils.showAlertNew(
            activity,
            getString(R.string.add_teams),
            getString(R.string.add_team_msg_for_schedule),
            "",
            false,
            3,
            getString(R.string.btn_ok_understood),
            "",
            { v ->
                when (v.id) {
                    R.id.btnAction -> {
                        dialog!!.dismiss()
                    }
                    R.id.btnCancel -> {
                        dialog!!.dismiss()
                    }
                }
            }, false
        )
    }

    @OnClick(R.id.btnBack)
    fun btnBack(view: View) {
        dialog!!.dismiss()
    }

    @OnClick(R.id.cardAuto)
    fun cardAutoClick(view: View) {
        // The confirm button starts the team fetch, and the cancel button closes the selection
        // dialog without scheduling.
        Utils.showConfirmAlertCustom(
            activity,
            getString(R.string.auto_schedule_alert_title),
            getString(R.string.auto_schedule_alert_msg),
            getString(R.string.btn_ok),
            getString(R.string.btn_cancel),
            false,
            {
                when (it.id) {
                    R.id.btnPositive -> {
                        getTournamentTeams()
                    }
                    R.id.btnNegative -> {
                        dialog!!.dismiss()
                    }
                }
            }
            , true
        )
        // Logged as soon as the card is tapped, before the user answers the confirmation.
        // Analytics failures are swallowed so they cannot break the click.
        try {
            FirebaseHelper.getInstance(activity).logEvent("schedule_match_select", "type", "AUTO")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.cardManual)
    fun cardManualClick(view: View) {

        // Unlike the auto path, no team check is made before launching.
        dialog!!.dismiss()
        val i = Intent(activity, StartMatchSelectionActivityV1::class.java)
        if (arguments != null) {
            i.putExtras(requireArguments())
        }
        i.putExtra(
            "extra_is_auto_schedule",
            false
        )
        startActivity(i)
        Utils.activityChangeAnimationSlide(activity, true)
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putBoolean("isScheduleMatch", true)
        try {
            FirebaseHelper.getInstance(activity).logEvent("schedule_match_select", "type", "MANUAL")

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // DialogFragment has already created its dialog before onCreateView runs. A transparent
        // window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDailogMatchScheduleTypeSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button goes through btnBack, which just dismisses the dialog.
        binding?.btnClose?.setOnClickListener {
            btnBack(it)
        }
        binding?.cardManual?.setOnClickListener {
            cardManualClick(it)
        }
        binding?.cardAuto?.setOnClickListener {

            cardAutoClick(it)
        }

        try {
            // Logged each time the view is created, including after recreation.
            FirebaseHelper.getInstance(activity).logEvent("visit_schedule_match_selection_dialog")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Commits with state loss allowed, so showing the dialog after onSaveInstanceState does not
     * throw. Any other exception is printed and the dialog does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (d: Exception) {
            d.printStackTrace()
        }
    }
}
