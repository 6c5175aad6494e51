/*
 * Lets the user pick one Facebook page from a plain list and passes the pick on. onCreateView
 * inflates the binding, onViewCreated fills the list from the arguments and wires the tap, and
 * onDestroyView drops the binding so no view outlives the fragment. The pick goes to the callback
 * set through setCallBack or, when none is set, to the host activity if it implements
 * FacebookCallback.
 */
package com.norvirex.norvirex.livestream.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.databinding.DialogFacebookPagesBinding
import com.norvirex.norvirex.livestream.FacebookCallback
import com.norvirex.norvirex.livestream.models.FacebookPage

/**
 * Asks where a Facebook stream goes: the pages in "filter_data" (the first is the user's own
 * profile), under "dialog_title". The choice goes to the callback, by its index and page.
 */
class FacebookPagesDialogFragmentKt : DialogFragment() {
    /**
     * Kept only in memory; while it is null the host activity is asked instead.
     */
    private var callBack: FacebookCallback? = null
    private var binding: DialogFacebookPagesBinding? = null

    companion object {
        fun newInstance(): FacebookPagesDialogFragmentKt = FacebookPagesDialogFragmentKt()
    }

    fun setCallBack(callBack: FacebookCallback) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFacebookPagesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages: List<FacebookPage> = arguments?.getParcelableArrayList("filter_data") ?: emptyList()
        binding?.tvTitle?.text = arguments?.getString("dialog_title")
        // Names map one-to-one onto pages, so a list position is also the index into pages; a page
        // with no name shows as an empty row.
        binding?.lvPages?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, pages.map { it.name ?: "" })
        binding?.lvPages?.setOnItemClickListener { _, _, position, _ ->
            (callBack ?: activity as? FacebookCallback)?.setFacebookPageDetail(position, pages[position])
            dismiss()
        }
    }
}
