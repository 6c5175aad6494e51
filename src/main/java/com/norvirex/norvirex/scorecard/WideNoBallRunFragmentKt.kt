/*
 * Shows a bottom sheet where the scorer records the runs taken on a no-ball or a wide, then hands
 * the result to the hosting MatchScoreCardActivity. newInstance packs the ball type, keeper name,
 * match and batting score into arguments, and onCreate reads them back. Once the view exists, the
 * sheet is labelled according to the ball type, the run picker list is built, and the per-match
 * extra run value is loaded from preferences. Picks in the list, typing in the run field and
 * choices in the bye group all feed the Done handler, which validates the combination and calls
 * displayRun before dismissing. The view binding lives only between onCreateView and
 * onDestroyView, so every listener reads it through a null check.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.WideNoballRunDialogBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class WideNoBallRunFragmentKt : BottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it, which is why callbacks that
     * may fire late use safe calls or return early.
     */
    private var binding: WideNoballRunDialogBinding? = null

    /**
     * Created by setWideNoBallAdapter, so it stays null for any ball type other than the two
     * handled; setKeeper dereferences it with !!.
     */
    var runSelectionAdapter: RunSelectionAdapter? = null
        private set
    /**
     * Set from the arguments in onCreate and overwritten by setKeeper.
     */
    private var keeperName: String? = ""
    private var ballType: String? = ""
    private var match: Match? = null
    private var battingTeamMatchDetail: MatchScore? = null

    /**
     * Backing list for the run picker; generateRunList only appends to it and never clears it.
     */
    private var runsDataSet: ArrayList<String> = arrayListOf()

    companion object {
        // Each input is stored under the argument key that onCreate reads back; match must be
        // non-null for a no-ball or wide, because those branches reach match!! when loading the
        // extra run value.
        fun newInstance(ballType: String?, keeperName: String?, match: Match?, battDetail: MatchScore?): WideNoBallRunFragmentKt {
            val args = Bundle()

            val dialogDetail = WideNoBallRunFragmentKt()
            args.putString("ball_type", ballType)
            args.putString("extra_keeper_name", keeperName)
            args.putParcelable("match", match)
            args.putParcelable("bat_match_detail", battDetail)
            dialogDetail.arguments = args
            return dialogDetail
        }
    }

    /**
     * Appends eight entries: the label joined with 0 through 6, so a list position from 0 to 6
     * equals that many runs, then a lone "+" at position 7 that opens free entry. For example, a
     * label L gives "L + 0" through "L + 6", followed by "+".
     */
    fun generateRunList(strLabel: String) {
        runsDataSet.add("$strLabel + 0")
        runsDataSet.add("$strLabel + 1")
        runsDataSet.add("$strLabel + 2")
        runsDataSet.add("$strLabel + 3")
        runsDataSet.add("$strLabel + 4")
        runsDataSet.add("$strLabel + 5")
        runsDataSet.add("$strLabel + 6")
        runsDataSet.add("+")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent only when the fragment is built without newInstance, in which case
        // all four fields keep their defaults.
        if (arguments != null) {
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
            match = requireArguments().getParcelable("match")
            battingTeamMatchDetail = requireArguments().getParcelable("bat_match_detail")
        }
        // The style is set here because it must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WideNoballRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected and makes any late callback bail
        // out.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the binding from onCreateView now exists.
        bindWidgetEventHandler()
    }

    /**
     * Only the exact strings "run_type_NB" and "run_type_WIDE " (including its trailing space) get
     * labels, a run list and a watcher; any other value still gets the shared listeners further
     * down.
     */
    private fun bindWidgetEventHandler() {
        if (ballType == "run_type_NB") {
            binding?.tvRunType?.text = getString(R.string.nb_run)
            binding?.tvTitle?.text = getString(R.string.title_nb)
            binding?.etRun?.setText("0")
            // Defaults to 1 extra run. The per-match preference replaces it unless both
            // isIgnoreSpecialRule and isIgnoreForNoBallRun are true.
            var noBallRun = 1
            generateRunList(getString(R.string.nb_run))
            if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                noBallRun = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
            } else if (!Utils.isIgnoreForNoBallRun(match!!.pkMatchId)) {
                noBallRun = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
            }

            binding?.tvSubTitle?.text = getString(R.string.title_noball_run, noBallRun.toString())
            binding?.tvSubTitle?.visible()

            setWideNoBallAdapter()

            // Before anything is typed, the total shown is just the no-ball extra.
            binding?.tvRun?.text = "" + noBallRun
            binding?.etRun?.addTextChangedListener(object : TextWatcher {
                // Recomputes the shown total as typed runs plus the extra: with noBallRun 1 and 4
                // typed, tvRun shows 5 and the boundary box appears ticked. Zero hides and clears
                // every bye option, so a stale choice cannot reach Done.
                override fun afterTextChanged(s: Editable) {
                    // The binding is re-read from the fragment on every change, so a change
                    // arriving after onDestroyView is ignored.
                    val binding = this@WideNoBallRunFragmentKt.binding ?: return
                    if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                        val run = binding.etRun.text.toString().toInt()

                        if (run == 0) {
                            binding.cbBoundary.visibility = View.GONE
                            binding.cbBoundary.isChecked = false
                            binding.layBye.visibility = View.GONE
                            binding.layBye.clearCheck()
                            binding.cbLegBye.isChecked = false
                            binding.cbBye.isChecked = false
                            binding.cbFromBat.isChecked = false
                        } else {
                            binding.layBye.visibility = View.VISIBLE

                            if (run == 4 || run == 6) {
                                binding.cbBoundary.visibility = View.VISIBLE
                                binding.cbBoundary.isChecked = true
                            } else {
                                binding.cbBoundary.visibility = View.GONE
                                binding.cbBoundary.isChecked = false
                            }
                        }

                        val totalrun = run + noBallRun
                        binding.tvRun.text = totalrun.toString()
                    } else {
                        binding.tvRun.text = "" + noBallRun

                        binding.cbLegBye.isChecked = false
                        binding.cbBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        } else if (ballType == "run_type_WIDE ") {
            val binding = this.binding
            if (binding != null) {
                binding.tvRunType.text = getString(R.string.wd_run)
                binding.tvTitle.text = getString(R.string.title_wide)
                // A wide starts with the boundary option hidden; the watcher below reveals it only
                // for exactly 4 runs.
                binding.cbBoundary.visibility = View.GONE
                binding.cbBoundary.isChecked = false
                binding.etRun.setText("0")
                // Same rule as the no-ball case, using isIgnoreForWideBallRun and the wide
                // preference key.
                var wideBallRun = 1
                generateRunList(getString(R.string.wd_run))

                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                    wideBallRun = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                } else if (!Utils.isIgnoreForWideBallRun(match!!.pkMatchId)) {
                    wideBallRun = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                }

                binding.tvRun.text = "" + wideBallRun
                this.binding?.tvSubTitle?.text = getString(R.string.title_wideball_run, wideBallRun.toString())
                this.binding?.tvSubTitle?.visible()

                setWideNoBallAdapter()

                binding.etRun.addTextChangedListener(object : TextWatcher {
                    // Works like the no-ball watcher: with wideBallRun 1 and 4 typed, tvRun shows
                    // 5. A value of 0 leaves the boundary box untouched, and bye options are never
                    // changed here.
                    override fun afterTextChanged(s: Editable) {
                        if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                            val run = binding.etRun.text.toString().toInt()

                            if (run == 0) {
                                // Do nothing
                            } else {
                                if (run == 4) {
                                    binding.cbBoundary.visibility = View.VISIBLE
                                    binding.cbBoundary.isChecked = true
                                } else {
                                    binding.cbBoundary.visibility = View.GONE
                                    binding.cbBoundary.isChecked = false
                                }
                            }

                            val totalrun = run + wideBallRun
                            binding.tvRun.text = totalrun.toString()
                        } else {
                            binding.tvRun.text = "" + wideBallRun
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }
        }

        // The shared listeners below need a view; if the binding is already gone, nothing is
        // wired.
        val binding = this.binding ?: return

        // Only ticking is checked. A tick stays only when the field holds 4 or 6; otherwise it is
        // undone, focus and the keyboard return to the run field, and a toast explains why if the
        // box is on screen. Setting the box to false re-enters this listener with isChecked false,
        // which does nothing.
        binding.cbBoundary.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!binding.etRun.text.toString()
                        .equals("", ignoreCase = true) && (binding.etRun.text.toString().toInt() == 4
                            || binding
                            .etRun.text.toString().toInt() == 6)
                ) {
                    binding.cbBoundary.isChecked = true
                } else {
                    if (binding.cbBoundary.visibility == View.VISIBLE) {
                        Utils.showToast(
                            activity,
                            requireActivity().getString(R.string.no_ball_boundary_check),
                            1,
                            false
                        )
                    }
                    binding.cbBoundary.isChecked = false
                    binding.etRun.requestFocus()
                    Utils.showKeyboard(activity, binding.etRun)
                }
            }
        }

        binding.btnDone.setOnClickListener {
            Utils.hideKeyboard(activity, it)
            // A blank run field counts as 0 runs.
            val run = if (binding.etRun.text.toString().equals("", ignoreCase = true)) {
                0
            } else {
                binding.etRun.text.toString().toInt()
            }

            // No-ball rules: runs above 0 need bye, leg bye or from-bat ticked, and a bye needs at
            // least 1 run. For example, 2 runs with nothing ticked shows a toast and keeps the
            // sheet open.
            if (ballType == "run_type_NB") {
                if (run > 0 && !binding.cbBye.isChecked && !binding.cbLegBye.isChecked && !binding.cbFromBat.isChecked) {
                    Utils.showToast(activity, requireActivity().getString(R
                            .string.error_bye_legbye_frombat), 1, false)
                    return@setOnClickListener
                }
                if (binding.cbBye.isChecked && run == 0) {
                    Utils.showToast(activity, requireActivity().getString(R.string.bye_run_non_zero), 1, false)
                    return@setOnClickListener
                }

                // The last argument is true only when the box is ticked and the runs are 4 or 6,
                // so a leftover tick on any other count is sent as false.
                if (binding.cbBoundary.isChecked && (run == 4 || run == 6)) {
                    (activity as MatchScoreCardActivity).displayRun(
                        ballType,
                        run.toString(),
                        binding.cbBye.isChecked,
                        binding.cbLegBye.isChecked,
                        true
                    )
                } else {
                    (activity as MatchScoreCardActivity).displayRun(
                        ballType,
                        run.toString(),
                        binding.cbBye.isChecked,
                        binding.cbLegBye.isChecked,
                        false
                    )
                }
            } else if (ballType == "run_type_WIDE ") {
                // For a wide, only 4 can be sent as a boundary. Otherwise the third argument is
                // true exactly when runs were taken: 2 runs sends true and 0 sends false.
                if (binding.cbBoundary.isChecked && run == 4) {
                    (activity as MatchScoreCardActivity).displayRun(
                        ballType,
                        run.toString(),
                        true,
                        false,
                        true
                    )
                } else {
                    (activity as MatchScoreCardActivity).displayRun(
                        ballType,
                        run.toString(),
                        run > 0,
                        false,
                        false
                    )
                }
            }

            // Reached only when no validation step above returned early.
            dialog!!.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            Utils.hideKeyboard(activity, it)
            dialog!!.dismiss()
        }

        // Passes the ball type to the host's settings screen and closes the sheet; the cast
        // assumes the host is MatchScoreCardActivity.
        binding.ivSettings.setOnClickListener {
            (activity as MatchScoreCardActivity).openSettingForExtraRun(ballType)

            dialog!!.dismiss()
        }

        // A bye choice submits at once when the bye group is shown and layBottom is hidden, so a
        // quick pick from the list needs only one more tap. When layBottom is visible, as it is
        // for typed runs, the user must press Done.
        binding.layBye.setOnCheckedChangeListener { _, _ ->
            if (binding.layBottom.visibility == View.VISIBLE) {
                return@setOnCheckedChangeListener
            }
            if (binding.layBye.visibility == View.VISIBLE) {
                Logger.d("btnDone BY _CLICK")
                binding.btnDone.callOnClick()
            }
        }
    }

    fun setKeeper(wickerKeeper: Player) {
        Logger.d("name " + wickerKeeper.name + " player name " + wickerKeeper.playerName)
        // The name is stored before the view check, so it is kept even when there is no view to
        // show it on.
        keeperName = wickerKeeper.name
        val name = keeperName
        val binding = this.binding ?: return
        binding.tvKeeperName.text = name
        // setText fires the run field's watcher, which recomputes the total and the boundary and
        // bye state. This needs runSelectionAdapter, which only exists after setWideNoBallAdapter
        // has run for a no-ball or wide. A pick reads "NB + 4", so only its run count is written.
        if (runSelectionAdapter!!.selectedPos == 7) {
            binding.etRun.visibility = View.VISIBLE
            binding.etRun.setText("")
        } else {
            binding.etRun.setText(runSelectionAdapter!!.selectedRun.substringAfterLast("+ "))
        }

        // The link reads "set" when no keeper name is present and "change" once one is.
        if (Utils.isEmptyString(keeperName)) {
            binding.tvChangeKeeper.setText(R.string.set_keeper)
        } else {
            binding.tvChangeKeeper.setText(R.string.change_link)
        }
    }

    /**
     * Each call builds a fresh adapter over runsDataSet and adds another touch listener. The
     * selection is kept in the adapter so that setKeeper can replay it.
     */
    fun setWideNoBallAdapter() {
        binding?.apply {
            recyclerviewRuns.visibility = View.VISIBLE
            runSelectionAdapter = RunSelectionAdapter(
                activity,
                R.layout.raw_select_run_scoring_wd_nb, runsDataSet
            )

            recyclerviewRuns.adapter = runSelectionAdapter
            recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The pick is recorded before acting on it, so selectedPos and selectedRun
                    // match what the field shows.
                    runSelectionAdapter!!.setSelection(position)

                    if (ballType == "run_type_NB") {
                        if (position < 7) {
                            // Writing the position into the field fires the watcher, which
                            // recomputes the total and the bye and boundary state.
                            binding?.etRun?.setText(position.toString())
                            if (position > 0) {
                                // From 1 to 6 runs the bye group is shown, and choosing an option
                                // in it submits the sheet through the layBye listener.
                                binding?.layBye?.visible()
                            } else {
                                // Zero runs needs no bye choice, so Done is triggered straight
                                // away and passes the no-ball checks.
                                binding?.layBye?.gone()
                                binding?.btnDone?.callOnClick()
                            }

                            // The boundary option only applies to 4 or 6 runs
                            if (position == 4 || position == 6) {
                                cbBoundary.visible()
                            } else {
                                cbBoundary.gone()
                            }
                        } else {
                            // The last item ("+") lets the user type the run count
                            binding?.recyclerviewRuns?.gone()
                            binding?.etRun?.setText("")
                            binding?.etRun?.requestFocus()
                            Utils.showKeyboard(activity, binding?.etRun)
                            binding?.layMore?.visible()
                            // Showing layBottom also stops the bye group from submitting on its
                            // own, so typed runs are confirmed with Done.
                            layBottom.visible()
                        }
                    } else if (ballType == "run_type_WIDE ") {
                        if (position < 7) {
                            binding?.etRun?.setText(position.toString())
                            // With 4 or 6 the sheet stays open so the boundary can be confirmed;
                            // any other count submits at once, and Done then sends run > 0 as its
                            // third argument.
                            if (position == 4 || position == 6) {
                                cbBoundary.visible()
                                layBottom.visible()
                            } else {
                                binding?.btnDone?.callOnClick()
                                layBottom.gone()
                                cbBoundary.gone()
                            }
                        } else {
                            binding?.recyclerviewRuns?.gone()
                            binding?.etRun?.setText("")
                            binding?.etRun?.requestFocus()
                            Utils.showKeyboard(activity, binding?.etRun)
                            binding?.layMore?.visible()
                            layBottom.visible()
                        }
                    }
                }
            })
        }
    }
}
