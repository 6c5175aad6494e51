/*
 * A bottom sheet shows the given options as check boxes under a title. On Done it closes and
 * passes the same list back to the callback. newInstance is how it is built: it sets the options,
 * title and callback in plain fields. Without it, those fields keep their defaults of an empty
 * list, an empty title and a callback that does nothing.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OptionListModel

/**
 * Asks which groups, dates or teams to make schedule banners for: one check box an option; Done
 * hands the options back, the checked ones marked selected.
 */
class TournamentBannerSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private var options: ArrayList<OptionListModel> = ArrayList()
    private var title: String = ""
    private var onDone: (ArrayList<OptionListModel>) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_tournament_banner_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val list = view.findViewById<LinearLayout>(R.id.layOptions)
        options.forEach { option ->
            val box = CheckBox(requireContext())
            box.text = option.title
            // Each box starts from the option's current flag, so earlier choices show as already
            // ticked.
            box.isChecked = option.isSelected
            // Each toggle writes straight into the option object, which is the caller's own.
            // Choices therefore stick on the caller's models even if the sheet is closed without
            // Done.
            box.setOnCheckedChangeListener { _, checked -> option.isSelected = checked }
            list.addView(box)
        }
        view.findViewById<View>(R.id.btnDone).setOnClickListener {
            dismiss()
            // Runs after dismiss and gets the whole list, unchecked options included; the caller
            // reads isSelected to tell them apart.
            onDone(options)
        }
    }

    companion object {
        fun newInstance(
            options: ArrayList<OptionListModel>,
            title: String,
            typeId: Int,
            onDone: (ArrayList<OptionListModel>) -> Unit
        ): TournamentBannerSelectionBottomSheetFragment {
            val sheet = TournamentBannerSelectionBottomSheetFragment()
            // Keeps a reference to the caller's list, not a copy.
            sheet.options = options
            sheet.title = title
            sheet.onDone = onDone
            return sheet
        }
    }
}
