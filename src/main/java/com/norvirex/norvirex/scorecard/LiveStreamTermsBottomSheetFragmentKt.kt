/*
 * Shows the live-stream terms in a bottom sheet. The text comes from a LiveStreamLandingModelV1
 * passed in the arguments, and the OK button closes the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.LiveStreamTermsBottomSheetDialogBinding
import com.norvirex.norvirex.model.LiveStreamLandingModelV1

/**
 * The live-stream terms the landing data holds ("extra_live_streaming_data"): title, the two
 * paragraphs, the helpline and the thank-you line.
 */
class LiveStreamTermsBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: LiveStreamTermsBottomSheetDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet takes the
        // BottomSheetDialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveStreamTermsBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps no views past the view's
        // lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no such argument, data is null: the title and thank-you line become empty, and the
        // paragraphs render an empty string.
        val data = arguments?.getParcelable<LiveStreamLandingModelV1>("extra_live_streaming_data")
        binding?.apply {
            tvTitle.text = data?.termsConditionTitle
            // The paragraphs are parsed as HTML, so markup in the terms shows as formatting.
            tvParaOne.text = Html.fromHtml(data?.termsConditionPara1 ?: "")
            tvParaTwo.text = Html.fromHtml(data?.termsConditionPara2 ?: "")
            // The helpline text and number are joined with a space and then trimmed, so a missing
            // part leaves no stray space. For example, text "Call" with no number gives "Call".
            tvHelpline.text = "${data?.termsConditionHelplineText ?: ""} ${data?.termsConditionHelplineNumber ?: ""}".trim()
            tvThankYou.text = data?.termsConditionThankYouMsg
            btnOk.setOnClickListener { dismiss() }
        }
    }
}
