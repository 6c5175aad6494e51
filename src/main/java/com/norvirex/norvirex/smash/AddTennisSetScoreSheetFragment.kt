/*
 * Collects the final scores of one tennis set in a bottom sheet and passes them to an
 * OnSmashMatchUpdateListener. newInstance stores the set number, team names and listener in
 * fields. onViewCreated then fills the header and button labels from those fields and wires up the
 * inputs. Text watchers on the two set-score fields compare the numbers and show or hide the
 * tie-break row. That row's visibility later decides whether validate checks the tie fields and
 * whether the end buttons read them or send zeros; both end buttons validate, report and dismiss,
 * while the close icon only dismisses.
 */
package com.norvirex.norvirex.smash

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.AddTennisSetScoreBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddTennisSetScoreSheetFragmentKt : BottomSheetDialogFragment() {

    companion object {
        /**
         * Sets the values on the new instance through apply, not through fragment arguments, so
         * they exist only in the fields of the returned object.
         */
        fun newInstance(
            onSmashMatchUpdateListener: OnSmashMatchUpdateListener,
            currentSet: Int,
            teamAName: String,
            teamBName: String,
        ): AddTennisSetScoreSheetFragmentKt {
            return AddTennisSetScoreSheetFragmentKt().apply {
                this.currentSet = currentSet
                this.onSmashMatchUpdateListener = onSmashMatchUpdateListener
                this.teamAName = teamAName
                this.teamBName = teamBName
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; handlers read it with ?. so calls made
     * after the view is gone do nothing.
     */
    private var binding: AddTennisSetScoreBottomSheetDialogBinding? = null
    var currentSet: Int = 0
    var onSmashMatchUpdateListener: OnSmashMatchUpdateListener? = null
    var teamAName: String = ""
    var teamBName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style given here becomes the theme that onCreateDialog passes to the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once the sheet is shown, it is forced to the expanded state so the whole form is visible
        // rather than a partial peek height; if the design_bottom_sheet container is not found,
        // the default state stays.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = AddTennisSetScoreBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // currentSet fills the string's format argument, so set 3 shows set_score with "3"
            // substituted; btnEndSet below is labelled the same way.
            tvHeaderTitle?.text = getString(R.string.set_score, currentSet.toString())
            tvTeamAName.text = teamAName
            tvTeamBName.text = teamBName

            btnEndSet.text = getString(R.string.end_set, currentSet.toString())
        }

        bindWidgetEventHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only from the buttons, so the keyboard is also hidden after
        // a swipe or a back press.
        Utils.hideKeyboard(activity, binding?.edtTeamASetScore)
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {

            // Focus and keyboard start on team A's set score; the watchers below move focus onward
            // as fields are filled.
            Utils.openKeyBoard(edtTeamASetScore, activity)
            edtTeamASetScore.requestFocus()

            btnEndMatch.setOnClickListener {
                if (validate()) {
                    var teamATieScore = 0
                    var teamBTieScore = 0

                    // The tie-break row's visibility, set by the set-score watchers, decides
                    // whether tie scores are read; while it is hidden both stay 0, so a 6–4 set
                    // sends tie scores 0 and 0.
                    if (binding?.tvTieBreaker?.visibility == View.VISIBLE) {
                        teamATieScore = edtTeamASetTieScore?.text.toString().toInt()
                        teamBTieScore = edtTeamBSetTieScore?.text.toString().toInt()
                    }
                    Utils.hideKeyboard(requireActivity(), binding?.edtTeamBSetScore)

                    // Arguments are the set number, team A score, team B score, team A tie score
                    // and team B tie score, in the same order as onSetEnd below.
                    onSmashMatchUpdateListener?.onMatchEnd(
                        currentSet,
                        edtTeamASetScore.text.toString().toInt(),
                        edtTeamBSetScore.text.toString().toInt(),
                        teamATieScore,
                        teamBTieScore,
                    )

                    dialog?.dismiss()
                }
            }

            // Same flow as End Match, but the scores are reported through onSetEnd.
            btnEndSet.setOnClickListener {

                if (validate()) {
                    var teamATieScore = 0
                    var teamBTieScore = 0

                    if (binding?.tvTieBreaker?.visibility == View.VISIBLE) {
                        teamATieScore = edtTeamASetTieScore?.text.toString().toInt()
                        teamBTieScore = edtTeamBSetTieScore?.text.toString().toInt()
                    }
                    Utils.hideKeyboard(requireActivity(), binding?.edtTeamBSetScore)

                    onSmashMatchUpdateListener?.onSetEnd(
                        currentSet,
                        edtTeamASetScore.text.toString().toInt(),
                        edtTeamBSetScore.text.toString().toInt(),
                        teamATieScore,
                        teamBTieScore,
                    )

                    dialog?.dismiss()
                }
            }

            // Closes without calling the listener, so no score is reported.
            ivClose.setOnClickListener {
                Utils.hideKeyboard(requireActivity(), binding?.edtTeamBSetScore)
                dialog?.dismiss()
            }

            binding?.edtTeamASetScore?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any non-empty team A score moves focus to team B's field.
                    if (!Utils.isEmptyString(binding?.edtTeamASetScore?.text.toString())) {
                        binding?.edtTeamBSetScore?.requestFocus()
                        if (!Utils.isEmptyString(binding?.edtTeamASetScore?.text.toString()) && !Utils.isEmptyString(
                                binding?.edtTeamBSetScore?.text.toString()
                            )
                        ) {
                            // Both fields are parsed as Int: 6 and 6 shows the tie-break row,
                            // while 7 and 6 hides it.
                            if (binding?.edtTeamASetScore?.text.toString().toInt() == binding?.edtTeamBSetScore?.text.toString()
                                    .toInt()
                            ) {
                                // Equal set scores need a tie-break score
                                showTieBreakUi()
                            } else {
                                hideTieBreakUi()
                            }
                            // Once both set scores are filled, this returns before the hide below.
                            // Equal scores show the tie-break row; unequal scores hide it.
                            return
                        }

                        // Reached only while team B's score is empty, so the tie-break row is
                        // hidden and focus is put on team B.
                        hideTieBreakUi()
                    }
                }
            })

            binding?.edtTeamBSetScore?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    // Acts only when both set scores are present; clearing either field leaves the
                    // tie-break row as it was.
                    if (!Utils.isEmptyString(binding?.edtTeamASetScore?.text.toString()) && !Utils.isEmptyString(
                            binding?.edtTeamBSetScore?.text.toString()
                        )
                    ) {
                        // Equal scores show the tie-break row; unequal scores hide it.
                        if (binding?.edtTeamASetScore?.text.toString().toInt() == binding?.edtTeamBSetScore?.text.toString()
                                .toInt()
                        ) {
                            // Equal set scores need a tie-break score
                            showTieBreakUi()
                        } else {
                            hideTieBreakUi()
                        }
                    }
                }
            })

            binding?.edtTeamASetTieScore?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Filling team A's tie score moves focus to team B's tie score; clearing it
                    // does nothing.
                    if (!Utils.isEmptyString(binding?.edtTeamASetTieScore?.text.toString())) {
                        binding?.edtTeamBSetTieScore?.requestFocus()

                    }
                }
            })
        }
    }

    /**
     * Besides revealing the row, this moves focus and the keyboard to team A's tie score, away
     * from whichever set-score field made the scores equal.
     */
    fun showTieBreakUi() {
        binding?.apply {
            //show tie break ui
            Utils.openKeyBoard(edtTeamASetTieScore, activity)
            edtTeamASetTieScore.requestFocus()
            tvTieBreaker.visible()
            edtTeamASetTieScore.visible()
            edtTeamBSetTieScore.visible()
        }
    }

    /**
     * Also puts focus on team B's set score. Tie scores already entered are not cleared, but
     * validate and the end buttons ignore them while the row is gone.
     */
    fun hideTieBreakUi() {
        binding?.apply {
            edtTeamBSetScore.requestFocus()
            tvTieBreaker.gone()
            edtTeamASetTieScore.gone()
            edtTeamBSetTieScore.gone()
        }
    }

    /**
     * Checks team A's set score, then team B's, then both tie scores only while the tie-break row
     * is visible. It stops at the first field for which Utils.isEmpty returns false and shows the
     * same error toast for every field.
     */
    private fun validate(): Boolean {
        if (!Utils.isEmpty(binding?.edtTeamASetScore)) {
            Utils.showToast(
                requireActivity(),
                getString(R.string.error_please_enter_set_score),
                1,
                true
            )
            return false
        }

        if (!Utils.isEmpty(binding?.edtTeamBSetScore)) {
            Utils.showToast(
                requireActivity(),
                getString(R.string.error_please_enter_set_score),
                1,
                true
            )
            return false
        }

        if (binding?.tvTieBreaker?.visibility == View.VISIBLE) {
            if (!Utils.isEmpty(binding?.edtTeamASetTieScore)) {
                Utils.showToast(
                    requireActivity(),
                    getString(R.string.error_please_enter_set_score),
                    1,
                    true
                )
                return false
            }

            if (!Utils.isEmpty(binding?.edtTeamBSetTieScore)) {
                Utils.showToast(
                    requireActivity(),
                    getString(R.string.error_please_enter_set_score),
                    1,
                    true
                )
                return false
            }
        }

        return true
    }

    /**
     * Adds the sheet in its own transaction with commitAllowingStateLoss, so showing it after the
     * host has saved its state does not throw IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
