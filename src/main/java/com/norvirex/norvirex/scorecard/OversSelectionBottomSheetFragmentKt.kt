/*
 * Lists overs 1 up to the match's overs as multiple-choice rows and pre-checks those named in the
 * incoming list. On Done it sends the checked overs, in ascending order, to the host, but only
 * when the host is a MatchSettingsActivityKt. Cancel, or Done under any other host, just closes
 * the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R

/**
 * Picks the overs (1 to "match_overs") in which the wide and no-ball rules are ignored. The
 * overs already chosen come in as "overs" ("1,2,5"), and the new choice goes back to the match
 * settings screen in the same form.
 */
class OversSelectionBottomSheetFragmentKt : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_bottom_sheet_overs_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without match_overs, this is 0; the list is then empty and Done
        // returns an empty string.
        val matchOvers = arguments?.getInt("match_overs") ?: 0
        // The list is split, trimmed and cleared of blanks, so "1, 2,,5" gives {1, 2, 5}. Entries
        // that are not numbers, or that exceed matchOvers, match no row and are lost on Done.
        val chosen = (arguments?.getString("overs") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val overs = (1..matchOvers).map { it.toString() }
        val listOvers = view.findViewById<ListView>(R.id.listOvers)
        listOvers.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listOvers.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, overs)
        overs.forEachIndexed { index, over -> listOvers.setItemChecked(index, chosen.contains(over)) }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            val checked = listOvers.checkedItemPositions
            // checkedItemPositions is sparse, and get(index) is false for rows never checked.
            // Walking overs in order keeps the result ascending.
            val selected = overs.filterIndexed { index, _ -> checked.get(index) }
            (activity as? MatchSettingsActivityKt)?.setSelectedOvers(selected.joinToString(","))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): OversSelectionBottomSheetFragmentKt = OversSelectionBottomSheetFragmentKt()
    }
}
