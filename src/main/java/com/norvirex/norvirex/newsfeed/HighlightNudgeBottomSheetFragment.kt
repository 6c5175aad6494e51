/*
 * Shows a bottom sheet with a match summary and the current user's batting and bowling figures,
 * taken from a JSON object that the caller assigns to jsonObject before the sheet is shown. When
 * the view is created, initData fills the views from that object and stores the match id, and then
 * the watch button is wired. A click on the button starts MatchHighlightVideoPlayerActivity with
 * the user's id and that match id, then closes the sheet. onCreateDialog forces the sheet fully
 * open, and binding is valid only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.HighlightNudgeBottomSheetDialogBinding
import com.norvirex.norvirex.model.MatchInning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONObject

class HighlightNudgeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Must be set before the view is created, because initData does nothing when it is null and
     * matchId then stays 0.
     */
    var jsonObject: JSONObject? = null
    var mediaList = ArrayList<Any>()
    var binding: HighlightNudgeBottomSheetDialogBinding? = null
    /**
     * Filled by initData from "match_id" and read when the button is clicked. optInt yields 0 when
     * the key is missing.
     */
    var matchId: Int? = 0

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that the theme passed to
        // BottomSheetDialog already carries it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs once the dialog is shown and the Material sheet container exists. Setting
        // STATE_EXPANDED keeps tall content from opening half collapsed.
        dialog.setOnShowListener { dlgInterface: DialogInterface ->
            val bottomSheetDialog = dlgInterface as BottomSheetDialog
            val bottomSheetInternal =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HighlightNudgeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after destruction. Every later access goes through binding?.
        // and so does nothing once it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first so that matchId holds the parsed value when the click listener
        // reads it.
        initData()
        bindWidgetEventHandler()
    }


    private fun bindWidgetEventHandler() {
        binding?.let {
            it.btnWatchHighlight?.setOnClickListener {
                val sessionManager = NorviRex.getApp().currentUser
                val intent = Intent(activity, MatchHighlightVideoPlayerActivity::class.java)
                // The current user's id is sent as "playerId", and the title is formatted with
                // that user's name.
                intent.putExtra("playerId", sessionManager.userId)
                intent.putExtra("match_id", matchId)
                intent.putExtra(
                        "activity_title",
                        getString(R.string.player_highlight_title, sessionManager.name)
                )
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                dismiss()

            }
        }
    }

    private fun initData() {
        jsonObject?.let { object1 ->
            binding?.let {
                matchId = object1.optInt("match_id")
                it.tvTeamAName.text = object1.optString("team_a_name")
                it.tvTeamBName.text = object1.optString("team_b_name")
                val winningTeamId = object1.optInt("winning_team_id")
                val matchInnings = object1.optInt("match_inning")
                val matchType = object1.optString("match_type")
                // The winner's name is coloured with the accent colour. Any mismatch colours team
                // B, but if both ids are missing they default to 0 and team A is coloured.
                if (winningTeamId == object1.optInt("team_a_id")) {
                    binding?.tvTeamAName?.setTextColor(
                            ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.colorAccent
                            )
                    )
                } else {
                    binding?.tvTeamBName?.setTextColor(
                            ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.colorAccent
                            )
                    )
                }
                it.tvAScore.text = object1.optString("team_a_summary")
                it.tvBScore.text = object1.optString("team_b_summary")
                // getJSONObject throws JSONException when "match_summary" is absent, whereas the
                // opt calls around it fall back to defaults.
                it.tvMatchResult.text = object1.getJSONObject("match_summary").optString("summary")
                it.tvMatchStatus.text =
                        if (object1.optString("status").equals("past", true)) getString(R.string.match_past) else object1.optString("status")
                val teamAInnings = object1.optJSONArray("team_a_innings")
                val teamBInnings = object1.optJSONArray("team_b_innings")

                // A missing or empty innings array leaves the matching list empty.
                val mTeamAInnings = ArrayList<MatchInning>()
                val mTeamBInnings = ArrayList<MatchInning>()

                if (teamAInnings != null) {
                    if (teamAInnings.length() > 0) {
                        for (i in 0 until teamAInnings.length()) {
                            val jsonObject = teamAInnings.getJSONObject(i)
                            mTeamAInnings.add(
                                    MatchInning(
                                            jsonObject,
                                            ""
                                    )
                            )
                        }
                    }
                }
                if (teamBInnings != null) {
                    if (teamBInnings.length() > 0) {
                        for (i in 0 until teamBInnings.length()) {
                            val jsonObject = teamBInnings.getJSONObject(i)
                            mTeamBInnings.add(
                                    MatchInning(
                                            jsonObject,
                                            ""
                                    )
                            )
                        }
                    }
                }

                // Overs are filled only for single-innings matches, and they read the first entry
                // of both lists. "The Hundred" is matched case-sensitively and uses the ball
                // summary, while every other type uses the over summary.
                if (matchInnings == 1) {
                    if (matchType.equals("The Hundred")) {
                        it.tvAOvers.text =
                                mTeamAInnings[0].ballSummary
                        it.tvBOvers.text =
                                mTeamBInnings[0].ballSummary
                    } else {

                        it.tvAOvers.text =
                                mTeamAInnings[0].overSummary
                        it.tvBOvers.text =
                                mTeamBInnings[0].overSummary
                    }
                }

                val sessionManager = NorviRex.getApp().currentUser
                // Loads the signed-in user's profile photo into ivPlayer, not a photo supplied by
                // the JSON.
                Utils.setImageFromUrl(
                        requireActivity(),
                        sessionManager.profilePhoto, it.ivPlayer, false,
                        false, -1, false,
                        null, "m", "user_profile/"
                )

                // getJSONObject requires "my_performance", and the batting and bowling arrays read
                // from it are then iterated.
                val myPerformance = object1.getJSONObject("my_performance")
                val battingScore = myPerformance.optJSONArray("batting")
                val bowlingScore = myPerformance.optJSONArray("bowling")
                var bat = ""
                // Each innings is written as runs, an asterisk if not out, and the balls faced in
                // brackets, joined with " & ". For example, [{runs 45, is_not_out 0, balls 30},
                // {runs 12, is_not_out 1, balls 8}] gives "45(30) & 12*(8)".
                for (i in 0 until battingScore.length()) {
                    val obj = battingScore.optJSONObject(i)
                    if (i > 0) {
                        bat += " & " + obj.optInt("runs")
                        if (obj.optInt("is_not_out") == 1) {
                            bat += "*"
                        }
                        bat += "(" + obj.optInt("balls") + ")"
                    } else {
                        bat = obj.optInt("runs").toString()
                        if (obj.optInt("is_not_out") == 1) {
                            bat += "*"
                        }
                        bat += "(" + obj.optInt("balls") + ")"
                    }
                }
                var bowl = ""
                // Each spell is written as wickets/runs, joined with " & ". For example, [{wickets
                // 2, runs 30}, {wickets 1, runs 12}] gives "2/30 & 1/12".
                for (j in 0 until bowlingScore.length()) {
                    val obj = bowlingScore.optJSONObject(j)
                    if (j > 0) {
                        bowl += " & " + obj.optInt("wickets") + "/" + obj.optInt("runs")
                    } else {
                        bowl = obj.optInt("wickets").toString() + "/" + obj.optInt("runs")
                    }
                }
                // Empty arrays leave the strings empty, and they are then shown as " -".
                it.tvBatingScore.text = if (bat.isEmpty()) " -" else bat
                it.tvBowlingScore.text = if (bowl.isEmpty()) " -" else bowl

                // The event is logged each time data is bound. Any exception is only printed, so a
                // logging failure does not stop the sheet from showing.
                try {
                    FirebaseHelper.getInstance(activity)
                            .logEvent("watch_highlights_app_open")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * show dialog interface
     *
     * @param manager interface for managing and interacting with Fragments
     * @param tag     dialog tag
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // The fragment is added through a transaction committed with commitAllowingStateLoss, so
        // calling show after the activity has saved its state does not throw, though the add can
        // be lost if the activity is recreated.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
