/*
 * Shows a bottom sheet where the scorer picks how a batter got out, collects any further details,
 * and hands one result Intent, or null, to MatchScoreCardActivity.handleHowOutResult. After
 * newInstance, onViewCreated reads the launch extras and wires the buttons. onClick records the
 * dismissal string and numeric ID. It then either opens a detail screen, shows a player picker, or
 * builds the result itself through showPlayerSelection. onActivityResult adds to what those
 * screens return and forwards it through passOutResult, which also closes the sheet. The outType
 * and dissmissTypeId pair set by onClick is shared state that later steps read, so it must be set
 * before any screen is launched.
 */
package com.norvirex.norvirex.scoring

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.OutHowBottomSheetDialogBinding
import com.norvirex.norvirex.matches.TeamPlayerActivity
import com.norvirex.norvirex.model.BallByBallSuperOver
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ScoringSummaryData
import com.norvirex.norvirex.scorecard.CaughtOutActivity
import com.norvirex.norvirex.scorecard.HandledBallActivity
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity
import com.norvirex.norvirex.scorecard.RunOutActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

/**
 * Handles clicks for every dismissal button itself, so all choices go through one onClick switch
 * on the view ID.
 */
class OutHowBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Request code for the detail screens (CaughtOutActivity, RunOutActivity,
     * HandledBallActivity); onActivityResult routes their results by this value.
     */
    private val RC_OUT_CODE = 56
    /**
     * Set only by newInstance; initData reads every scoring field below from it, and
     * onActivityResult checks it for the extra_is_retired_hurt flag.
     */
    private var intentData: Intent? = null
    private var teamBatting: String? = null
    private var playerStriker: Player? = null
    private var playerNonStriker: Player? = null
    private var bowler: Player? = null
    private var battingTeamMatchDetail: MatchScore? = null
    private var bowlingTeamMatchDetail: MatchScore? = null
    /**
     * Dismissal string sent as out_type, set together with dissmissTypeId in onClick; the
     * caught-by-bowler path in onActivityResult may later rewrite both.
     */
    private var outType: String? = null
    /**
     * Numeric dismissal ID stamped onto the dismissed batter's battingInfo.fkDismissTypeId; for
     * example caught is 2 and caught and bowled is 4, and the two values must stay paired with
     * outType.
     */
    private var dissmissTypeId = 0
    /**
     * Request code for the TeamPlayerActivity picker launched from showPlayerSelection.
     */
    private val RC_SELECT_PLAYER = 55
    private var binding: OutHowBottomSheetDialogBinding? = null
    private var match : Match? = null
    private var playerDismissed : Player? = null
    /**
     * Last legal ball of the innings as text, built in initData; for a 20-over match this is
     * "19.5". showPlayerSelection compares it with oversPlayed, and most detail screens receive it
     * as match_overs.
     */
    private var overs: String? = null
    private var currentBallSuperOver: BallByBallSuperOver? = null
    /**
     * Set true by passOutResult just before it closes the dialog, so onDismiss can tell a
     * delivered result from a swipe or back-press dismissal.
     */
    private var isDissmissProgramatically: Boolean = false

    companion object {
        /**
         * The way to create this sheet: the Intent it stores is only read later, when the view is
         * created, so the caller must fill it with the scoring extras first.
         */
        fun newInstance(intentData: Intent): OutHowBottomSheetFragmentKt {
            val fragmentKt = OutHowBottomSheetFragmentKt()
            fragmentKt.intentData = intentData
            Logger.d(" newInstance OutHowBottomSheetFragmentKt ")
            return fragmentKt
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding lives only between this call and onDestroyView; every later access uses ?.
        // so clicks or results that arrive without a view do nothing to the UI.
        binding = OutHowBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs for every close, whether programmatic or by the user.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.d("onDismiss CAlled ----- $isDissmissProgramatically")
        // When the user closes the sheet without choosing, the flag is still false, so
        // handleHowOutResult gets null; after passOutResult the flag is true and no second call is
        // made.
        if(!isDissmissProgramatically)
            passOutResult(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is loaded before the handlers are bound because bindWidgetEventHandler reads match
        // to decide the pair-cricket styling.
        initData()
        bindWidgetEventHandler()
        // Assumes the dialog is a BottomSheetDialog; forcing STATE_EXPANDED opens the whole sheet
        // at once instead of a partly peeking state.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindWidgetEventHandler() {
        // Toggles the extra options panel on its current visibility and swaps the button label to
        // match, so the label always shows the next action.
        binding?.btnShowMore?.setOnClickListener {
            if (binding?.layMore?.visibility==View.VISIBLE) {
                binding?.btnShowMore?.setText(R.string.show_more)
                Utils.collapse(binding?.layMore)
            } else {
                binding?.btnShowMore?.setText(R.string.show_less)
                Utils.expand(binding?.layMore)
            }
        }
        // Every dismissal button, including the ones grayed out below, sends its click to onClick.
        binding?.apply {
            btnBowled.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnCaught.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnCaughtBehind.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnCaughtAndBowled.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnStumped.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnRunOut.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnLBW.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnHitWicket.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnHitTheBallTwice.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnObstrTheField.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnTimedOut.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnRetiredHurt.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnRetiredOut.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnMankad.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnOther.setOnClickListener(this@OutHowBottomSheetFragmentKt)
            btnAbsent.setOnClickListener(this@OutHowBottomSheetFragmentKt)

            // In pair cricket three buttons are only drawn gray; they stay clickable, and onClick
            // rejects them with an error toast.
            if(Utils.isPairCricket(match)){
                btnRetiredHurt.setBackgroundResource(R.drawable.circle_gray)
                btnRetiredOut.setBackgroundResource(R.drawable.circle_gray)
                btnOther.setBackgroundResource(R.drawable.circle_gray)
            }
        }

    }

    private fun initData() {
        teamBatting = intentData?.getStringExtra("team_name")
        playerStriker = intentData?.getParcelableExtra<Player>("striker")
        playerNonStriker = intentData?.getParcelableExtra<Player>("non_striker")
        bowler = intentData?.getParcelableExtra<Player>("select_bowler")
        battingTeamMatchDetail = intentData?.getParcelableExtra<MatchScore>("bat_match_detail")
        bowlingTeamMatchDetail = intentData?.getParcelableExtra<MatchScore>("bowl_match_detail")
        match = intentData?.getParcelableExtra<Match>("match")
        currentBallSuperOver = intentData?.getParcelableExtra<BallByBallSuperOver>("extra_ball_statistics_super_over")
        // Takes the match length minus one and appends ".5". For example, 10 overs gives "9.5",
        // the last ball of the final over. A null match or overs value turns into the text
        // "null.5".
        overs = "${match?.overs?.toInt()?.minus(1)}" + ".5"
        // Cleared so that a new dismissal never starts from a batter left over from an earlier
        // run.
        playerDismissed = null
    }

    /**
     * Each branch sets outType and dissmissTypeId, then takes one of three paths. Bowled, caught
     * and bowled, LBW and mankad go to showPlayerSelection. Other kinds open a detail screen with
     * RC_OUT_CODE. Some are rejected with a message and the sheet stays open.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBowled -> {
                dissmissTypeId = 1
                outType = "bowled"
                // Bowled needs no fielder, so it goes straight to choosing the next batter.
                showPlayerSelection()
            }

            R.id.btnCaught -> {
                dissmissTypeId = 2
                outType = "caught_out"
                // The caught screen is told to hide its ball checkbox and gets the bowling team's
                // ID, so the fielder can be chosen from that side; the !! throws if
                // bowlingTeamMatchDetail is null.
                val caughtIntent = Intent(requireActivity(), CaughtOutActivity::class.java)
                caughtIntent.putExtra("extra_activity_title", "Caught")
                caughtIntent.putExtra("extra_is_visible_check_box_for_ball", false)
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail!!.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnCaughtBehind -> {
                dissmissTypeId = 10
                outType = "caught_behind"
                val caughtIntent = Intent(requireActivity(), CaughtOutActivity::class.java)
                // Same screen as Caught, but also given the bowler's player ID.
                caughtIntent.putExtra("extra_activity_title", "Caught Behind")
                caughtIntent.putExtra("extra_is_visible_check_box_for_ball", false)
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("bowler_id", bowler?.pkPlayerId)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail!!.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)

            }

            R.id.btnCaughtAndBowled -> {
                dissmissTypeId = 4
                outType = "caught_and_bowled"
                showPlayerSelection()
            }

            // Stumped reuses the caught screen with the ball checkbox shown and the bowler ID
            // passed.
            R.id.btnStumped -> {
                dissmissTypeId = 3
                outType = "stumped"
                val caughtIntent = Intent(requireActivity(), CaughtOutActivity::class.java)
                caughtIntent.putExtra("extra_activity_title", "Stumped")
                caughtIntent.putExtra("extra_is_visible_check_box_for_ball", true)
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("bowler_id", bowler?.pkPlayerId)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnRunOut -> {
                dissmissTypeId = 6
                outType = "run_out"
                // Run outs use their own screen, which takes the title under activity_title rather
                // than extra_activity_title.
                val runOutIntent = Intent(requireActivity(), RunOutActivity::class.java)
                runOutIntent.putExtra("activity_title", "Run Out")
                runOutIntent.putExtra("striker", playerStriker)
                runOutIntent.putExtra("non_striker", playerNonStriker)
                runOutIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                runOutIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                runOutIntent.putExtra("match", match)
                runOutIntent.putExtra("team_name", teamBatting)
                runOutIntent.putExtra("match_overs", overs)
                runOutIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(runOutIntent, RC_OUT_CODE)
            }

            R.id.btnLBW -> {
                dissmissTypeId = 5
                outType = "lbw"
                showPlayerSelection()
            }

            R.id.btnHitWicket -> {
                dissmissTypeId = 8
                outType = "hit_wicket"
                // Hit wicket reuses the caught screen with the ball checkbox shown and no bowler
                // ID.
                val caughtIntent = Intent(requireActivity(), CaughtOutActivity::class.java)
                caughtIntent.putExtra("extra_activity_title", "Hit Wicket")
                caughtIntent.putExtra("extra_is_visible_check_box_for_ball", true)
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnHitTheBallTwice -> {
                dissmissTypeId = 9
                outType = "hit_the_ball_twice"
                val caughtIntent = Intent(requireActivity(), CaughtOutActivity::class.java)
                caughtIntent.putExtra("extra_activity_title", "Hit the Ball Twice")
                caughtIntent.putExtra("extra_is_visible_check_box_for_ball", true)
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnObstrTheField -> {
                dissmissTypeId = 11
                outType = "obstructing_the_field"
                // Obstructing the field, time out, the retired kinds and absent hurt all use
                // HandledBallActivity with the same set of extras, differing only in title.
                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Obstructing the field")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnTimedOut -> {
                // The ID and type are stored before the checks below, so a rejected tap still
                // leaves time_out in outType and 12 in dissmissTypeId.
                dissmissTypeId = 12
                outType = "time_out"
                // Rejected when both batters have faced at least one ball. For example, striker 4
                // balls and non-striker 0 passes, and striker 4 and non-striker 2 is refused. The
                // runScored >= 0 parts hold for any non-negative score, and each !! throws if
                // battingInfo or its fields are null.
                if (playerStriker?.battingInfo?.ballFaced!! > 0 && playerStriker?.battingInfo?.runScored!! >= 0 && playerNonStriker?.battingInfo?.ballFaced!! > 0 && playerNonStriker?.battingInfo?.runScored!! >= 0) {
                    showErrorToast(
                        requireActivity(),
                        getString(R.string.not_eligible_for_time_out)
                    )
                    return
                }
                // In box cricket the choice is refused whenever either batter has pkPlayerId 1;
                // the same check guards absent hurt and mankad.
                if (Utils.isBoxCricket(match) && (playerStriker?.pkPlayerId == 1 || playerNonStriker?.pkPlayerId == 1)) {
                    showErrorToast(
                        requireActivity(),
                        getString(R.string.not_eligible_for_time_out)
                    )
                    return
                }

                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Time out")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnRetiredHurt -> {
                // Checked before the ID is set, so a refused tap keeps whatever outType and
                // dissmissTypeId the last choice left.
                if(Utils.isPairCricket(match)){
                    showErrorToast(requireActivity(), getString(R.string.retired_out_type_error_msg))
                    return
                }

                dissmissTypeId = 13
                outType = "retired_hurt"
                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Retired hurt")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnRetiredOut -> {
                if(Utils.isPairCricket(match)){
                    showErrorToast(requireActivity(), getString(R.string.retired_out_type_error_msg))
                    return
                }

                dissmissTypeId = 14
                outType = "retired_out"
                // This launch, unlike the other HandledBallActivity ones, adds no match_overs
                // extra.
                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Retired out")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnOther -> {

                if(Utils.isPairCricket(match)){
                    showErrorToast(requireActivity(), getString(R.string.retired_out_type_error_msg))
                    return
                }

                dissmissTypeId = 15
                // The "Other" button records the plain retired type with ID 15.
                outType = "retired"
                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Retired")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }


            R.id.btnAbsent -> {
                dissmissTypeId = 21
                outType = "absent_hurt"
                // Same eligibility rule as timed out, but with the absent-hurt message; the type
                // and ID are again stored before the check.
                if (playerStriker?.battingInfo?.ballFaced!! > 0
                    && playerStriker?.battingInfo?.runScored!! >= 0
                    && playerNonStriker?.battingInfo?.ballFaced!! > 0
                    && playerNonStriker?.battingInfo?.runScored!! >= 0
                ) {
                    showErrorToast(requireActivity(), getString(R.string.not_eligible_for_absent_hurt))
                    return
                }
                if (Utils.isBoxCricket(match) && (playerStriker?.pkPlayerId == 1 || playerNonStriker?.pkPlayerId == 1)) {
                    showErrorToast(
                        requireActivity(),
                        getString(R.string.not_eligible_for_absent_hurt)
                    )
                    return
                }
                val caughtIntent = Intent(requireActivity(), HandledBallActivity::class.java)
                caughtIntent.putExtra("activity_title", "Absent hurt")
                caughtIntent.putExtra("striker", playerStriker)
                caughtIntent.putExtra("non_striker", playerNonStriker)
                caughtIntent.putExtra("teamId", bowlingTeamMatchDetail?.fkTeamId)
                caughtIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
                caughtIntent.putExtra("match", match)
                caughtIntent.putExtra("team_name", teamBatting)
                caughtIntent.putExtra("match_overs", overs)
                caughtIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
                startActivityForResult(caughtIntent, RC_OUT_CODE)
            }

            R.id.btnMankad -> {
                dissmissTypeId = 20
                outType = "mankaded"
                // The box-cricket refusal here appears as a bottom warning bar instead of a toast.
                if(Utils.isBoxCricket(match) && (playerStriker?.pkPlayerId == 1 || playerNonStriker?.pkPlayerId == 1)){
                    showBottomWarningBar(requireActivity(), getString(R.string.not_eligible_for_mankaded))
                    return
                }

                // Mankad goes to the picker; both result paths then mark the non-striker as the
                // one dismissed.
                showPlayerSelection()
            }
        }
    }


    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other code, or an unknown request code,
     * leaves the sheet open with nothing delivered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_SELECT_PLAYER -> {
                    // The picker and detail screens report a substitute fielder through this flag,
                    // which swaps in the _by_sub variant of the type.
                    var isSubstitute = data?.getBooleanExtra("substitute", false)
                    if (isSubstitute!!){
                        data?.putExtra("out_type", getOutType(outType))
                        // On the substitute path the striker is always taken as dismissed,
                        // including for mankad.
                        playerDismissed = playerStriker
                    }else{
                        data?.putExtra("out_type", outType)
                        if(outType.equals("mankaded", true)){
                            // A mankad adds run_type "rn" and extra_type "dot_ball" and dismisses
                            // the non-striker; showPlayerSelection's direct path adds the same
                            // values.
                            data?.putExtra("run_type", "rn")
                            data?.putExtra("extra_type", "dot_ball")
                            playerDismissed = playerNonStriker
                        }else{
                            playerDismissed = playerStriker
                        }
                    }
                    // playerDismissed points at the same Player object as playerStriker or
                    // playerNonStriker here, so stamping the ID also changes that field's
                    // battingInfo.
                    playerDismissed?.battingInfo?.fkDismissTypeId = dissmissTypeId
                    data?.putExtra("dismissed_batsman", playerDismissed)
                    passOutResult(data)

                }
                // The detail screens decide who was dismissed, so the batter is taken from their
                // dismissed_batsman extra instead of from striker or non-striker.
                RC_OUT_CODE -> {
                    var isSubstitute = data?.getBooleanExtra("substitute", false)
                    if (isSubstitute!!){
                        data?.putExtra("out_type", getOutType(outType))
                    }else{
                        data?.putExtra("out_type", outType)
                    }

                    // A catch taken by the bowler is reported as caught_and_bowled. This runs
                    // after the substitute mapping, so it overrides a caught_out_by_sub type. It
                    // also changes outType and dissmissTypeId for the rest of this sheet.
                    if(outType != null && outType!!.equals("caught_out", true) && data!!.hasExtra("fielder1")){
                        var fielder1 = data.getParcelableExtra<Player>("fielder1")
                        if(fielder1 != null && bowler != null && fielder1?.pkPlayerId == bowler?.pkPlayerId){
                            outType = "caught_and_bowled"
                            dissmissTypeId = 4
                            data?.putExtra("out_type", outType)
                        }
                    }

                    // The dismissal ID is stamped only when the screen returned a batter;
                    // otherwise data goes on without dismissed_batsman.
                    if(data!!.hasExtra("dismissed_batsman")){
                        playerDismissed = data?.getParcelableExtra<Player>("dismissed_batsman")
                        playerDismissed?.battingInfo?.fkDismissTypeId = dissmissTypeId
                        data?.putExtra("dismissed_batsman", playerDismissed)
                    }

                    passOutResult(data)
                }
            }
        } else if(resultCode == Activity.RESULT_CANCELED){

            // A cancelled screen normally leaves the sheet open for another choice. Only when the
            // launching Intent carried extra_is_retired_hurt = true is null passed on, which also
            // closes the sheet.
            val intentDatas = intentData

            if(intentDatas != null && intentDatas.hasExtra("extra_is_retired_hurt")){
                val isRetiredHurt = intentDatas.getBooleanExtra("extra_is_retired_hurt", false)
                if(isRetiredHurt){
                    passOutResult(null)
                }
            }
        }
    }


    /**
     * Maps four fielder-based types to their substitute forms, ignoring case, for example
     * "stumped" to "stumped_by_sub"; any other value, such as "lbw" or null, is returned
     * unchanged.
     */
    fun getOutType(outType: String?): String? {
        if (outType.equals("caught_out", true)) {
            return "caught_out_by_sub"
        } else if (outType.equals("stumped", true)) {
            return "stumped_by_sub"
        } else if (outType.equals("run_out", true)) {
            return "run_out_by_sub"
        } else if (outType.equals("caught_behind", true)) {
            return "caught_behind_by_sub"
        }
        return outType;
    }

    /**
     * Delivers the result only while the sheet is attached to a MatchScoreCardActivity; in any
     * other host nothing is sent and the sheet stays open.
     */
    fun passOutResult(data: Intent?) {
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            // Must be set before dismiss(), because dismissing calls onDismiss, which would
            // otherwise send a second, null result.
            isDissmissProgramatically = true
            (activity as MatchScoreCardActivity?)!!.handleHowOutResult(data)
            dialog?.dismiss()
        }
    }

    /**
     * Decides whether the scorer must pick the next batter: it launches TeamPlayerActivity if so,
     * and otherwise builds and delivers the result at once.
     */
    fun showPlayerSelection() {
        var scoringSummaryData: ScoringSummaryData? = null
        // A super over counts as a three-player squad and loads the running summary for the
        // current ball; otherwise the squad size for this match, team and inning comes from the
        // local database.
        val playingSquadSize = if (match!!.isSuperOver == 1) {
            if (currentBallSuperOver != null) {
                scoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver)
            }
            3
        } else {
            //get playing squad to decide show out player preferences list
            val localDatabase = NorviRex.database
            localDatabase.getPlayingSquadSizeForOut(battingTeamMatchDetail!!.fkMatchId, battingTeamMatchDetail!!.fkTeamId, battingTeamMatchDetail!!.inning)
        }

        // A picker is needed only outside pair cricket and while a batter is left to come in and
        // balls remain. With an 11 squad, 8 wickets gives 8 < 9 and opens the picker, while 9 does
        // not. A normal match also skips it when oversPlayed equals overs, for example "19.5". A
        // 100-ball match needs ballsPlayed below balls minus 1. A super over (limit 3 - 2 = 1)
        // opens it only before the first wicket and before ball 0.5, or when there is no current
        // ball.
        if (!Utils.isPairCricket(match) && ((Utils.is100BallsMatch(match) && battingTeamMatchDetail!!.ballsPlayed < match!!.balls - 1 && match!!.isSuperOver == 0 && battingTeamMatchDetail!!.totalWicket < playingSquadSize - 2) || (!Utils.is100BallsMatch(match) && match!!.isSuperOver == 0 && battingTeamMatchDetail!!.totalWicket < playingSquadSize - 2 && !battingTeamMatchDetail!!.oversPlayed.equals(overs, ignoreCase = true)) || (match!!.isSuperOver == 1 && (currentBallSuperOver == null || (scoringSummaryData != null && scoringSummaryData.battingTeamWickets < playingSquadSize - 2 && currentBallSuperOver!!.ball!!.toDouble() < 0.5))))) {
            val bateSelectionIntent = Intent(requireActivity(), TeamPlayerActivity::class.java)
            bateSelectionIntent.putExtra("team_name", teamBatting)
            bateSelectionIntent.putExtra("teamId", battingTeamMatchDetail!!.fkTeamId)
            bateSelectionIntent.putExtra("select_bowler", "PlayerSelectionOut")
            bateSelectionIntent.putExtra("match_id", battingTeamMatchDetail!!.fkMatchId)
            bateSelectionIntent.putExtra("bat_match_detail", battingTeamMatchDetail)
            bateSelectionIntent.putExtra("match", match)
            bateSelectionIntent.putExtra("current_inning", battingTeamMatchDetail!!.inning)
            // Carries the wicket number about to fall, for example 3 down gives 4; only
            // retired_hurt keeps the current count.
            if (outType != "retired_hurt") {
                bateSelectionIntent.putExtra("wicket", battingTeamMatchDetail!!.totalWicket + 1)
            } else {
                bateSelectionIntent.putExtra("wicket", battingTeamMatchDetail!!.totalWicket)
            }
            // This local value hides the overs field. For 100-ball matches it is the count of
            // balls played; otherwise it is formatted by Utils.getOver.
            val overs: String = if (Utils.is100BallsMatch(match)) {
                "" + battingTeamMatchDetail!!.ballsPlayed
            } else Utils.getOver(battingTeamMatchDetail!!.oversPlayed, false)
            bateSelectionIntent.putExtra("totalOver", overs)
            bateSelectionIntent.putExtra("TOTAlRUN", battingTeamMatchDetail!!.totalRun)
            bateSelectionIntent.putExtra("extra_out_screen", 1)
            bateSelectionIntent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver)
            startActivityForResult(bateSelectionIntent, RC_SELECT_PLAYER)
        } else {
            // The direct path used for the last wicket, the final ball and pair cricket.
            val data = Intent()
            data.putExtra("out_type", outType)
            if(outType.equals("mankaded", true)){
                data?.putExtra("run_type", "rn")
                data?.putExtra("extra_type", "dot_ball")
                playerDismissed = DeepCopyUtil.deepCopy(playerNonStriker, Player::class.java)
            }else{
                playerDismissed = DeepCopyUtil.deepCopy(playerStriker, Player::class.java)
            }
            // Pair cricket puts the dismissed batter in as the Selected Player. Box cricket with
            // the last-batter rule uses the player that Utils.getLastBatterPlayer returns.
            // Otherwise no Selected Player extra is added.
            if(Utils.isPairCricket(match)){
                data.putExtra("Selected Player", DeepCopyUtil.deepCopy(playerDismissed, Player::class.java))
            } else if(isLastBatterRuleApply()){
                data.putExtra("Selected Player", Utils.getLastBatterPlayer(match!!.pkMatchId, battingTeamMatchDetail!!.fkTeamId, battingTeamMatchDetail!!.inning))
            }

            // The stamp is applied after the Selected Player extra is added, so that extra does
            // not carry this dismissal ID.
            playerDismissed?.battingInfo?.fkDismissTypeId = dissmissTypeId
            data.putExtra("dismissed_batsman", playerDismissed)
            passOutResult(data)
        }


    }

    /**
     * Applies only to box cricket, and only when the per-match preference is on and neither batter
     * has pkPlayerId 1.
     */
    private fun isLastBatterRuleApply() : Boolean{
        // The rule is switched on per match through a preference keyed by the match's pkMatchId,
        // and it is off when the key is missing.
        if (Utils.isBoxCricket(match)) {
            if(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_last_batter_batting_rule-${match!!.pkMatchId}", false) && (playerStriker?.pkPlayerId != 1 && playerNonStriker?.pkPlayerId != 1)) {
                return true
            }
        }
        return false
    }
}
