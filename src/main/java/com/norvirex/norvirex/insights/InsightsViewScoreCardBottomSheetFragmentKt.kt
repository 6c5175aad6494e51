/*
 * Shows a bottom sheet for one LastMatch that offers its scorecard, its highlights or going live.
 * newInstance stores the match in a plain field. onViewCreated then picks which controls are
 * visible from matchHasHighlights and wires the click handlers, and each handler starts an
 * activity and dismisses the sheet. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.InsightsCurrentFormBottomSheetDialogBinding
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InsightsViewScoreCardBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var binding: InsightsCurrentFormBottomSheetDialogBinding? = null
    /**
     * Starts as an empty LastMatch. newInstance overwrites it, possibly with null, and the
     * handlers then fall back to match id -1.
     */
    var lastMatch: LastMatch? = LastMatch()

    companion object {
        fun newInstance(lastMatch: LastMatch?): InsightsViewScoreCardBottomSheetFragmentKt {
            val fragment = InsightsViewScoreCardBottomSheetFragmentKt()
            fragment.lastMatch = lastMatch
            return fragment
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.btnViewScoreCard?.setOnClickListener {
            // A null match or matchId becomes -1. No tab is passed here, unlike the two highlight
            // controls, which pass HIGHLIGHTS.
            startActivity(ScoreBoardActivity.getStartIntent(requireActivity(), lastMatch?.matchId ?: -1,null))
            dismiss()
        }
        // The row and the button both open the scoreboard on the HIGHLIGHTS tab.
        binding?.lnrWatchHighlight?.setOnClickListener {
            startActivity(ScoreBoardActivity.getStartIntent(requireActivity(), lastMatch?.matchId ?: -1, Utils.SelectedTabs.HIGHLIGHTS))
            dismiss()
        }
        binding?.btnWatchHighlight?.setOnClickListener {
            startActivity(ScoreBoardActivity.getStartIntent(requireActivity(), lastMatch?.matchId ?: -1, Utils.SelectedTabs.HIGHLIGHTS))
            dismiss()
        }

        binding?.btnGoLive?.setOnClickListener {
            // Go Live ignores lastMatch. It sends match id -1, 0 overs and inning 1, and marks the
            // source as CURRENT_FORM_GO_LIVE.
            val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "CURRENT_FORM_GO_LIVE")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
            dismiss()
        }
    }

    private fun setData() {

        binding?.apply {

            // Only the value 1 counts as having highlights. Any other value, or a null match,
            // hides the highlight row and shows Go Live with the note.
            if (lastMatch?.matchHasHighlights == 1) {
                lnrWatchHighlight.visibility = View.VISIBLE
                btnGoLive.visibility = View.GONE
                tvNote.visibility = View.GONE
            } else {
                lnrWatchHighlight.visibility = View.GONE
                btnGoLive.visibility = View.VISIBLE
                tvNote.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog reads theme, so that the BottomSheetDialog
        // built there uses R.style.BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can be found only once the dialog is shown, so it is expanded here.
        // Without design_bottom_sheet the sheet keeps its default state.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = InsightsCurrentFormBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Handlers and setData use safe calls, so after this they do nothing instead of touching a
        // released view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setData()
        bindWidgetEventHandler()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing, at the cost that this transaction may not be restored.
        manager.beginTransaction().run {
            add(this@InsightsViewScoreCardBottomSheetFragmentKt, tag)
            commitAllowingStateLoss()
        }
    }
}
