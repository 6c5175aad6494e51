/*
 * Shows a bottom sheet of quick scoring actions and hands the chosen one back to the hosting
 * scorecard activity. The view binding is inflated in onCreateView, click handlers are wired in
 * onViewCreated once the view exists, and the binding is released in onDestroyView. Every wired
 * option uses this fragment as its listener, so a single onClick passes the tapped view's id to
 * the activity and closes the sheet. A second group of options is made visible and wired only when
 * isBluetoothConnected is true.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.QuickActionBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class QuickActionScoringBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {}

    private var binding: QuickActionBottomSheetDialogBinding? = null

    private var isBluetoothConnected: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because a DialogFragment style only takes effect if it is applied before
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuickActionBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, so any later binding?. call does nothing
        // instead of touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.tvDropCatch?.setOnClickListener(this)
        binding?.tvRunSavedMissed?.setOnClickListener(this)
        binding?.tvScorecard?.setOnClickListener(this)
        binding?.tvEvent?.setOnClickListener(this)
        binding?.tvChangeKeeper?.setOnClickListener(this)
        binding?.tvMatchSettings?.setOnClickListener(this)
        binding?.tvChangeScorer?.setOnClickListener(this)
        binding?.tvChangeSquad?.setOnClickListener(this)
        Logger.d(" isBluetoothConnected $isBluetoothConnected")
        // The flag is read once, when the view is created, so changing it later does not show or
        // wire these options on a sheet that is already open.
        if (isBluetoothConnected) {
            binding?.layBluetoothOptions?.visibility = View.VISIBLE
            binding?.tvTournamentName?.setOnClickListener(this)
            binding?.tvTeamNames?.setOnClickListener(this)
            binding?.tvBattersName?.setOnClickListener(this)
            binding?.tvBattingScore?.setOnClickListener(this)
            binding?.tvTargetScore?.setOnClickListener(this)
            binding?.tvBowlerScore?.setOnClickListener(this)
            binding?.tvLastBattingScore?.setOnClickListener(this)
            binding?.tvInningsScore?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {

        // Forwards only when attached to a MatchScoreCardActivity, otherwise the tap is ignored
        // and the sheet stays open; a null view passes a null id.
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            (activity as MatchScoreCardActivity).applyQuickAction(v?.id)
            dialog?.dismiss()
        }

    }
}
