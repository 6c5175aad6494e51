/*
 * Shows a bottom sheet where the scorer marks where a ball went on a ground view, optionally picks
 * a shot type, and hands the result back to MatchScoreCardActivity. newInstance stores the Intent,
 * which serves both as the input extras and as the carrier of the result. onViewCreated runs
 * bindData and then bindWidgetEventHandler. A touch release on the ground leads either to the
 * shot-type list (setShotSelectionData) or straight to doneSelections, which validates and calls
 * passResult. passResult writes the result onto the Intent, calls calculateWagonResult and
 * dismisses; onDismiss calls passResult itself unless isDissmissProgramatically was set first.
 */
package com.norvirex.norvirex.scoring

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.WagonWheelBottomSheetDialogBinding
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.scorecard.BattingStyleFragment
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity
import com.norvirex.norvirex.scorecard.ShotTypeSelectionAdapterKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXSlide
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import org.json.JSONException
import retrofit2.Call

/**
 * Most state is read from the Intent in bindData and then changed by touch and click handlers.
 * binding is non-null only between onCreateView and onDestroyView, which is why views are reached
 * through safe calls.
 */
@Suppress("DEPRECATION")
class WagonWheelBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * passResult treats 0 in this field, and in the other player-id and runs fields, as unset and
     * falls back to the value stored on ball.
     */
    private var fkDCPlayerId = 0
    /**
     * Together with wagonPercentage, this is the shot position read from ivGround. If both are
     * 0.0, doneSelections rejects the selection, so the wicket-keeper click sets non-zero values.
     */
    private var wagonAngle = 0.0
    private var wagonPercentage = 0.0
    private var fkRMPlayerId = 0
    private var runsMissed = 0
    var matchId = 0
    private var fkRSPlayerId = 0
    private var runsSaved = 0
    private var shots = ArrayList<ShotType>()
    private var shotAdapter: ShotTypeSelectionAdapterKt? = null
    private var player: Player? = null
    private var matchPlayerBat: MatchScore? = null
    private var ball: OverBall? = null
    /**
     * Kept as text from the extra and parsed to an Int in bindData only when it, or outType, is
     * non-empty.
     */
    private var run = ""
    private var outType = ""
    /**
     * Becomes -1 when the extra is absent. It is mapped through Utils.getShotBowlingTypeId before
     * it filters the shot types loaded from the database.
     */
    private var bowlingTypeId: Int = 1
    private var intentData: Intent? = null
    private var isBoundary = false
    private var isRHB = true
    /**
     * Indexed by wagonPart - 1, so part 1 maps to the first entry of R.array.array_shot_area.
     */
    private var shotArea: List<String> = ArrayList()
    /**
     * Holds the inverse of the stored per-match "disable" flag. Because that flag defaults to
     * true, shot selection stays off until false has been stored.
     */
    private var isEnableShotSelection = false
    /**
     * null means no shot type has been chosen yet, -1 comes from "none of the above", and any
     * other value is a pkShotTypeId.
     */
    private var selectedShotTypeId: Int? = null
    /**
     * Starts at -1, so the first valid part always differs from it and loads a shot list.
     */
    private var wagonPart: Int = -1
    private var angle: ArrayList<Double>? = null
    private var percentage: ArrayList<Double>? = null
    private var binding: WagonWheelBottomSheetDialogBinding? = null
    /**
     * passResult sets this before dismissing, so onDismiss does not call passResult a second time.
     */
    var isDissmissProgramatically = false

    /**
     * Requires intentData to be non-null, because of the !! calls, and the "striker" extra to be
     * present, because player!! is used further down.
     */
    private fun bindData() {
        run = intentData?.getStringExtra("extra_wagon_run").toString()
        matchId = intentData!!.getIntExtra("match_id", 0)
        isBoundary = intentData!!.getBooleanExtra("wagon_is_boundary", false)
        player = intentData?.getParcelableExtra("striker")
        matchPlayerBat = intentData?.getParcelableExtra("bat_match_detail")
        ball = if (intentData!!.hasExtra("extra_ball_statistics"))
            intentData?.getParcelableExtra("extra_ball_statistics")
        else null

        bowlingTypeId = if (intentData!!.hasExtra("extra_bowling_type_id"))
            intentData!!.getIntExtra("extra_bowling_type_id", -1)
        else -1

        outType = if (intentData!!.hasExtra("out_type")) {
            intentData?.getStringExtra("out_type").toString()
        } else
            ""

        // Every ball starts with no player ids, no position and no runs saved or missed;
        // passResult fills any that stay 0 from ball.
        fkDCPlayerId = 0
        wagonAngle = 0.0
        wagonPercentage = 0.0
        fkRMPlayerId = 0
        fkRSPlayerId = 0
        runsMissed = 0
        runsSaved = 0

        binding?.ivGround?.isDraw = true
        binding?.ivGround?.isEdit = false
        binding?.ivGround?.isBoundary = isBoundary
        // The key is per match. For example, with matchId 42 the key is
        // "pref_key_desable_shot_selection-42".
        isEnableShotSelection =
            PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            )
                .getBoolean(
                    "pref_key_desable_shot_selection-$matchId",
                    true
                ).not()

        // Shows the wicket-keeper button and hides the small-runs switch when there is no run and
        // no out type, or when the run is 0 and there is no out type. A run of "4", or any out
        // type, hides the wicket-keeper button.
        if (Utils.isEmptyString(run) && Utils.isEmptyString(outType)) {
            binding?.ivGround?.run = 0
            binding?.ivWK?.visibility = View.VISIBLE
            binding?.switchWagon123?.gone()
        } else {
            binding?.ivGround?.run = Integer.parseInt(run)
            if (binding?.ivGround?.run == 0 && Utils.isEmptyString(outType)) {
                binding?.ivWK?.visibility = View.VISIBLE
                binding?.switchWagon123?.gone()
            } else
                binding?.ivWK?.visibility = View.GONE
        }

        shotArea = resources.getStringArray(R.array.array_shot_area).toList()
        // The restore is posted to run after 500 ms instead of now. A missing wagonDegrees or
        // wagonPercentage on ball becomes 0.0.
        if (ball != null) {

            // Restore the previously recorded shot when editing a ball
            Handler().postDelayed({
                Logger.d("edit mode")
                binding?.ivGround?.isEdit = true
                wagonAngle = ball!!.wagonDegrees?.toDouble() ?: 0.0
                wagonPercentage = ball!!.wagonPercentage?.toDouble() ?: 0.0
                // getEndXY returns the X coordinate when its last argument is true and the Y
                // coordinate when it is false, for the same percentage and angle.
                binding?.ivGround?.endX = binding?.ivGround?.getEndXY(
                    wagonPercentage.toFloat(),
                    wagonAngle, true
                )!!
                binding?.ivGround?.endY = binding?.ivGround?.getEndXY(
                    wagonPercentage.toFloat(),
                    wagonAngle, false
                )!!
                binding?.ivGround?.invalidate()

            }, 500)

        }
        // A blank batting hand opens BattingStyleFragment as a non-cancelable child dialog.
        // setBattingWW still runs right away and treats a blank hand as right-handed.
        if (Utils.isEmptyString(player!!.battingHand)) {
            val ft = childFragmentManager.beginTransaction()
            ft.addToBackStack(null)
            val battingStyleFragment = BattingStyleFragment.newInstance(player, 0)
            battingStyleFragment.isCancelable = false
            battingStyleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            battingStyleFragment.show(childFragmentManager, getString(R.string.verify))
        }
        setBattingWW()
        // These check states are set before bindWidgetEventHandler registers its listeners,
        // because onViewCreated calls bindData first, so they do not trigger submitMatchSettings.
        binding?.cbDisableShotAnalysis?.isChecked= PreferenceUtil.getInstance(
            requireActivity(),
            AppConstants.APP_PREF
        )
            .getBoolean(
                "pref_key_desable_shot_selection-$matchId",
                true
            ).not()

        // The stored small-runs flag defaults to true, so the switch starts unchecked until false
        // has been stored for this match.
        binding?.switchWagon123?.isChecked = PreferenceUtil.getInstance(
            requireActivity(),
            AppConstants.APP_PREF
        )
            .getBoolean(
                "waagon_eneble_small_runs-$matchId",
                true
            ).not()
    }

    private fun bindWidgetEventHandler() {
        // Every branch returns false, so ivGround still receives the event itself. Each branch
        // posts its work 100 ms later, so the angle and percentage are read after the view has
        // handled the event.
        binding?.ivGround?.setOnTouchListener { v, event ->
            Logger.d(" on touch ${event.action}")
            when (event.action) {
                // Clearing the ivWK border removes the wicket-keeper highlight, which
                // doneSelections checks to decide whether a shot type can be skipped.
                MotionEvent.ACTION_UP -> {
                    Handler().postDelayed({
                        wagonAngle = binding?.ivGround?.getAngle() ?: 0.0
                        wagonPercentage = binding?.ivGround?.percentage ?: 0.0
                        angle?.add(binding?.ivGround?.getAngle() ?: 0.0)
                        percentage?.add(binding?.ivGround?.percentage ?: 0.0)
                        Logger.d(" ACTION_UP OUT SIDE")
                        binding?.ivWK?.borderWidth = 0
                        if (isEnableShotSelection) {
                            setShotSelectionData()
                        } else {
                            doneSelections()
                        }
                    }, 100)
                    false
                }
                // A move only tracks the latest position and never finishes the selection.
                MotionEvent.ACTION_MOVE -> {
                    Handler().postDelayed({
                        wagonAngle = binding?.ivGround?.getAngle() ?: 0.0
                        wagonPercentage = binding?.ivGround?.percentage ?: 0.0
                        angle?.add(binding?.ivGround?.getAngle() ?: 0.0)
                        percentage?.add(binding?.ivGround?.percentage ?: 0.0)
                        binding?.ivWK?.borderWidth = 0
                    }, 100)
                    false
                }

                // Handled the same way as ACTION_UP, so a cancelled gesture still finishes or
                // opens the shot list.
                MotionEvent.ACTION_CANCEL -> {
                    Handler().postDelayed({
                        wagonAngle = binding?.ivGround?.getAngle() ?: 0.0
                        wagonPercentage = binding?.ivGround?.percentage ?: 0.0
                        angle?.add(binding?.ivGround?.getAngle() ?: 0.0)
                        percentage?.add(binding?.ivGround?.percentage ?: 0.0)
                        Logger.d(" ACTION_UP OUT SIDE")
                        binding?.ivWK?.borderWidth = 0
                        if (isEnableShotSelection) {
                            setShotSelectionData()
                        } else {
                            doneSelections()
                        }
                    }, 100)
                    false
                }
                else -> false
            }
        }

        // The border set here, being greater than 0, is what lets doneSelections skip the shot
        // type. The fixed angle of 1.0 and percentage of 18.0 keep the selection from failing the
        // 0.0/0.0 check.
        binding?.ivWK?.setOnClickListener {
            selectedShotTypeId = null
            binding?.ivWK?.borderWidth = Utils.dp2px(resources, 1.5f).toInt()
            binding?.ivGround?.endX = 0f
            binding?.ivGround?.endY = 0f
            binding?.ivGround?.isWK = true
            binding?.ivGround?.invalidate()
            wagonAngle = 1.0
            wagonPercentage = 18.0
            angle?.add(0.0)
            percentage?.add(0.0)
            Handler().postDelayed({
                doneSelections()
            }, 200)
        }

        // -1 is non-null, so this passes the missing-shot-type check in doneSelections.
        binding?.viewNonOfTheAbove?.setOnClickListener {
            selectedShotTypeId = -1
            doneSelections()
        }

        // Sends 0 to the server when the box is checked and 1 when it is not. An analytics failure
        // is caught, so the request is still sent.
        binding?.cbDisableShotAnalysis?.setOnCheckedChangeListener { buttonView, isChecked ->
            val json = JsonObject()
            json.addProperty("disable_shot_selection", if (binding?.cbDisableShotAnalysis?.isChecked == true) 0 else 1)

            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("shot_selection_change",
                    "value",
                    if (binding?.cbDisableShotAnalysis?.isChecked == true) "on" else "off", "source",
                    "ww_drawer", "match_id", matchId.toString()
                )
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Once the server replies, the response handler stores the preferences and calls
            // passResult, which hands over the current selection and dismisses the sheet.
            submitMatchSettings(json, false)
        }

        // Sends 0 when the switch is checked and 1 when it is not, then follows the same path as
        // the checkbox.
        binding?.switchWagon123?.setOnCheckedChangeListener { buttonView, isChecked ->
            val json = JsonObject()
            json.addProperty("wagon_wheel_disable_small_runs", if (binding?.switchWagon123?.isChecked == true) 0 else 1)
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("wagon_wheel_change","type","small_runs",
                    "value",
                    if (binding?.switchWagon123?.isChecked == true) "on" else "off", "source",
                    "ww_drawer", "match_id", matchId.toString()
                )
            }catch (e:Exception){
                e.printStackTrace()
            }

            submitMatchSettings(json, false)
        }
    }

    /**
     * Writes the result onto the same Intent that newInstance received. For example, if
     * fkRSPlayerId is 0 and ball.fkRSPlayerID is 12, "rs_playerId" becomes 12; with no ball it
     * becomes 0.
     */
    private fun passResult() {
        intentData?.putExtra("playerId", if (fkDCPlayerId == 0) ball?.dcPlayerId ?: 0 else fkDCPlayerId)
        intentData?.putExtra("extra_wagon_angle", wagonAngle)
        intentData?.putExtra("extra_wagon_percentage", wagonPercentage)
        intentData?.putExtra("rs_playerId", if (fkRSPlayerId == 0) ball?.fkRSPlayerID ?: 0 else fkRSPlayerId)
        intentData?.putExtra("runs_saved", if (runsSaved == 0) ball?.savedRuns ?: 0 else runsSaved)
        intentData?.putExtra("rm_playerId", if (fkRMPlayerId == 0) ball?.fkRMPlayerID ?: 0 else fkRMPlayerId)

        intentData?.putExtra(
            "runs_missed",
            if (runsMissed == 0) if (ball != null) ball!!.missedRuns else 0 else runsMissed
        )
        intentData?.putExtra("extra_shot_type_id", selectedShotTypeId)
        intentData?.putExtra("extra_batting_hand", player?.battingHand)


        // The activity is only called, and the sheet only dismissed, when the fragment is attached
        // to a MatchScoreCardActivity; otherwise the extras are written and nothing further
        // happens.
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            isDissmissProgramatically = true
            (activity as MatchScoreCardActivity).calculateWagonResult(intentData)
            dialog?.dismiss()
        }
    }

    /**
     * A null hand, a blank hand, or one equal to R.string.rhb (ignoring case) is right-handed, and
     * one equal to R.string.lhb is left-handed. Any other value hides the fielding-area label rows
     * and clears the off/leg labels.
     */
    private fun setBattingWW() {
        if (player != null) {

            // The title is the player's name, followed by the batting hand in parentheses when it
            // is not blank.
            binding?.tvTitle?.text =
                "${player!!.name}${if (player!!.battingHand != null && player!!.battingHand.isNotBlank()) " (${player!!.battingHand})" else ""}"
            if (player!!.battingHand == null || player!!.battingHand.isNullOrBlank() || player!!.battingHand.equals(
                    getString(
                        R.string.rhb
                    ), true
                )
            ) {
                isRHB = true
                binding?.layTop?.visibility = View.VISIBLE
                binding?.layTopCenter?.visibility = View.VISIBLE
                binding?.layBottomWagon?.visibility = View.VISIBLE
                binding?.layBottomCenter?.visibility = View.VISIBLE
                binding?.tvThirdMan?.text = getString(R.string.third_man)
                binding?.tvFineLag?.text = getString(R.string.fine_lag)
                binding?.tvPoint?.text = getString(R.string.point)
                binding?.tvSquareLeg?.text = getString(R.string.square_lag)
                binding?.tvCover?.text = getString(R.string.cover)
                binding?.tvMidWicket?.text = getString(R.string.mid_wicket)
                binding?.tvLongOff?.text = getString(R.string.long_off)
                binding?.tvLongOn?.text = getString(R.string.long_on)
                binding?.tvOff?.text = getString(R.string.off)
                binding?.tvLeg?.text = getString(R.string.leg_side)
                binding?.ivGround?.isRightBatsman = true
                binding?.ivGround?.isLeftBatsman = false
                Handler().postDelayed({
                    binding?.ivGround?.invalidate()
                }, 500)
            } else if (player!!.battingHand.equals(getString(R.string.lhb), true)) {
                // Swaps each label pair compared with the right-handed branch: third man and fine
                // leg, point and square leg, cover and mid wicket, long off and long on, off and
                // leg.
                isRHB = false
                binding?.layTop?.visibility = View.VISIBLE
                binding?.layTopCenter?.visibility = View.VISIBLE
                binding?.layBottomWagon?.visibility = View.VISIBLE
                binding?.layBottomCenter?.visibility = View.VISIBLE
                binding?.tvThirdMan?.text = getString(R.string.fine_lag)
                binding?.tvFineLag?.text = getString(R.string.third_man)
                binding?.tvPoint?.text = getString(R.string.square_lag)
                binding?.tvSquareLeg?.text = getString(R.string.point)
                binding?.tvCover?.text = getString(R.string.mid_wicket)
                binding?.tvMidWicket?.text = getString(R.string.cover)
                binding?.tvLongOff?.text = getString(R.string.long_on)
                binding?.tvLongOn?.text = getString(R.string.long_off)
                binding?.tvOff?.text = getString(R.string.leg_side)
                binding?.tvLeg?.text = getString(R.string.off)
                binding?.ivGround?.isLeftBatsman = true
                binding?.ivGround?.isRightBatsman = false
                Handler().postDelayed({
                    binding?.ivGround?.invalidate()
                }, 500)
            } else {
                // This branch changes neither isRHB nor the batsman flags on ivGround, so they
                // keep their earlier values.
                binding?.layTop?.visibility = View.GONE
                binding?.layTopCenter?.visibility = View.GONE
                binding?.layBottomWagon?.visibility = View.GONE
                binding?.layBottomCenter?.visibility = View.GONE
                binding?.tvOff?.text = ""
                binding?.tvLeg?.text = ""
            }

        } else
            binding?.tvTitle?.text = getString(R.string.title_wagon_wheel)
    }

    /**
     * Does nothing unless the fragment is attached and ivGround reports a part greater than 0.
     */
    private fun setShotSelectionData() {
        if (isAdded) {
            if ((binding?.ivGround?.part ?: -1) > 0) {
                // Left-handed batsmen see the ground mirrored, so the area index is flipped
                val currentPart: Int? = if (isRHB)
                    binding?.ivGround?.part
                else
                    9 - binding?.ivGround?.part!!
                // The list is rebuilt only when the area has changed since the last call. Touching
                // the same area again keeps the current list and clears nothing.
                if (currentPart == null || currentPart != wagonPart) {
                    selectedShotTypeId = null

                    wagonPart = currentPart ?: 0
                    binding?.layShotTypeSelection?.post {
                        binding?.layShotTypeSelection?.animationXSlide(
                            "SLIDE_IN_RIGHT",
                            400
                        )
                    }

                    binding?.layWagonData?.gone()
                    binding?.layShotTypeSelection?.visible()

                    // Expands the sheet so the shot list that has just been shown is fully
                    // visible.
                    val dialog = dialog as BottomSheetDialog
                    val bottomSheet =
                        dialog.findViewById<View>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    binding?.tvShotName?.text = shotArea[wagonPart - 1]
                    // Shot types come from the local database, filtered by the area and by the
                    // mapped bowling type.
                    shots = NorviRex.getApp().database.getShotTypesOfWagonArea(
                        wagonPart, Utils.getShotBowlingTypeId(bowlingTypeId)
                    )

                    // The click listener reads shotAdapter, so it is added with the first list only.
                    val isFirstList = binding?.recyclerShotType?.adapter == null
                    // A new adapter is built for each area change and receives isRHB.
                    binding?.recyclerShotType?.layoutManager = GridLayoutManager(requireActivity(), 2)
                    shotAdapter = ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, shots, isRHB)
                    binding?.recyclerShotType?.adapter = shotAdapter
                    if (isFirstList) binding?.recyclerShotType?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                        ) {
                            // A tap records the tapped item's pkShotTypeId, highlights it, shows a
                            // progress indicator for 300 ms and then calls doneSelections.
                            if (shotAdapter != null && (shotAdapter!!.data != null && shotAdapter!!.data.size > 0)) {
                                selectedShotTypeId =
                                    (shotAdapter!!.data[position] as ShotType).pkShotTypeId
                                shotAdapter?.setSelection(position)
                                val progressBar =
                                    Utils.showProgress(requireActivity(), true)
                                Handler(Looper.myLooper()!!).postDelayed({
                                    Utils.hideProgress(progressBar)
                                    doneSelections()
                                }, 300)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Posts json for matchId with the device id and access token. Any response, including an
     * error, which is only logged, stores both preferences and calls passResult, unless the
     * fragment is detached by then.
     */
    private fun submitMatchSettings(json: JsonObject,refreshScore:Boolean) {
        Logger.d("match settings request $json")
        var call: Call<JsonObject> = NorviRex.apiClient.setMatchScoringSettings(
            Utils.udid(
                requireActivity()
            ), NorviRex.getApp().accessToken, matchId, json
        )
        ApiCallManager.enqueue("set-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(
                error: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (!isAdded) {
                    return
                }
                error?.let {
                    Logger.d("err $error")
                }
                try {
                        // Both preferences are stored as "disable" flags, so each one saves the
                        // negation of its widget's checked state.
                        PreferenceUtil.getInstance(
                            requireActivity(),
                            AppConstants.APP_PREF
                        )
                            .putBoolean(
                                "pref_key_desable_shot_selection-$matchId",
                                binding?.cbDisableShotAnalysis?.isChecked!!.not()
                            )

                    PreferenceUtil.getInstance(
                        requireActivity(),
                        AppConstants.APP_PREF
                    )
                        .putBoolean(
                            "waagon_eneble_small_runs-$matchId",
                            binding?.switchWagon123?.isChecked!!.not()
                        )

                    passResult()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Checks run in this order: first a position must exist, then a shot type is required only
     * when shot selection is enabled.
     */
    fun doneSelections() {
        Logger.d("doneSelections ")
        if (!isAdded) {
            return
        }
        //validation
        if (wagonAngle == 0.0 && wagonPercentage == 0.0) {
            showBottomErrorBar(
                requireActivity(),
                getString(R.string.error_wagon_area_select)
            )
            return
        }

        // A selectedShotTypeId of -1, from "none of the above", counts as a choice here.
        if (isEnableShotSelection && selectedShotTypeId == null) {
            // A wicket keeper selection needs no shot type
            if (binding?.ivWK?.visibility == View.VISIBLE && binding?.ivWK?.borderWidth!! > 0) {
                passResult()
                return
            }
            showBottomErrorBar(
                requireActivity(),
                getString(R.string.error_shot_area_select)
            )
            return
        }
        passResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the R.style.BottomSheetDialog theme to the sheet.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WagonWheelBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment keeps no view after the view is destroyed; later posted
        // callbacks find binding null.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.d("onDismiss CAlled ----- $isDissmissProgramatically")
        // A dismissal by the user, for example by swiping, still hands over the current values
        // through passResult.
        if (!isDissmissProgramatically) passResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindWidgetEventHandler, so the initial checkbox and switch states do not
        // fire their listeners.
        bindData()
        bindWidgetEventHandler()
    }

    companion object {

        /**
         * The Intent is stored directly in a field; it is read in bindData and written to by
         * passResult.
         */
        fun newInstance(intentData: Intent): WagonWheelBottomSheetFragmentKt {
            val f = WagonWheelBottomSheetFragmentKt()
            f.intentData = intentData
            return f
        }
    }
}
