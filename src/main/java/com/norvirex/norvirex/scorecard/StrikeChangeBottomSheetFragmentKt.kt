/*
 * Shows a yes/no sheet whose message names the batter who would take strike, read from
 * MatchScoreCardActivity's batsmanA or batsmanB, and on Yes hands the chosen side back to that
 * activity. Create it through newInstance so that the "switch_to" argument is set.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

/**
 * Confirms a strike change that the scorer asked for by tapping the non-striker (1 = batter A,
 * 2 = batter B takes strike); on Yes the scoring screen swaps the strike.
 */
class StrikeChangeBottomSheetFragmentKt : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_bottom_sheet_strike_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments switchTo is 0. Like 2, that falls through to batsmanB below, so only 1
        // selects batsmanA.
        val switchTo = arguments?.getInt("switch_to") ?: 0
        val newStriker = if (switchTo == 1) MatchScoreCardActivity.batsmanA else MatchScoreCardActivity.batsmanB
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.change_strike)
        // A null batter still formats the message, with an empty name.
        view.findViewById<TextView>(R.id.tvDesc).text = getString(R.string.change_strike_msg, newStriker?.name ?: "")
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            // The sheet closes first. The strike swap then runs only if the host is a
            // MatchScoreCardActivity, which gets the same switchTo and false for both flags.
            dismissAllowingStateLoss()
            (activity as? MatchScoreCardActivity)?.applyStrikeChangeEffect(switchTo, false, false)
        }
    }

    companion object {
        fun newInstance(switchTo: Int): StrikeChangeBottomSheetFragmentKt {
            val fragment = StrikeChangeBottomSheetFragmentKt()
            val args = Bundle()
            args.putInt("switch_to", switchTo)
            fragment.arguments = args
            return fragment
        }
    }
}
