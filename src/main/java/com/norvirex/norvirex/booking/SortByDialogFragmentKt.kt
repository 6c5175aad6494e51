/*
 * A dialog that builds its radio buttons from its arguments when the view is created, and hands
 * the clicked option to a SortByListener before closing itself. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through the nullable reference.
 * newInstance attaches no arguments, so the caller sets them on the fragment before showing it. If
 * they are missing, the title is empty and no buttons appear.
 */
package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.databinding.DialogSortByBinding
import com.norvirex.norvirex.model.TitleValueModel

/**
 * Picks how a service list is sorted. The options ("filter_data_list", title and value) are shown
 * under "dialog_title" with the current one ("selectedFilter") checked; a pick goes to the parent
 * fragment, or else the activity, if it is a SortByListener.
 */
class SortByDialogFragmentKt : DialogFragment() {
    private var binding: DialogSortByBinding? = null

    interface SortByListener {
        fun onSortByFilter(filterData: TitleValueModel?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSortByBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        binding?.tvTitle?.text = args.getString("dialog_title")
        val options: List<TitleValueModel> = args.getParcelableArrayList("filter_data_list") ?: emptyList()
        val selected = args.getString("selectedFilter")
        options.forEachIndexed { index, option ->
            val radio = RadioButton(requireContext())
            // Button ids start at 1, not 0, so the option at index 2 gets id 3.
            radio.id = index + 1
            radio.text = option.title
            // An option is checked when its value equals selectedFilter. If selectedFilter is
            // absent (null), no button is checked unless an option's value is also null.
            radio.isChecked = option.value == selected
            // The click listener fires even when the already-checked option is tapped, so picking
            // the current sort again still reports it and closes the dialog.
            radio.setOnClickListener { onPicked(option) }
            binding?.radioGroupSort?.addView(radio)
        }
    }

    private fun onPicked(option: TitleValueModel) {
        // The parent fragment wins over the activity. If neither implements the listener, the pick
        // is dropped but the dialog still closes.
        val listener = (parentFragment as? SortByListener) ?: (activity as? SortByListener)
        listener?.onSortByFilter(option)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views that no longer exist.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = SortByDialogFragmentKt()
    }
}
