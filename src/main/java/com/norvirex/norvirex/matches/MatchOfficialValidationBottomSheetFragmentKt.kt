package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import org.json.JSONObject

/**
 * Tells the match creator why the server refused a match official: the title and message of the
 * response's "popup_data". The creator can only close it.
 */
class MatchOfficialValidationBottomSheetFragmentKt : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_bottom_sheet_official_validation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popup = arguments?.getString("popup_data")?.let { JSONObject(it) }
        view.findViewById<TextView>(R.id.tvTitle).text = popup?.optString("title")
        view.findViewById<TextView>(R.id.tvDesc).text = popup?.optString("message")
        view.findViewById<Button>(R.id.btnOk).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        /**
         * response is the server's answer; its "popup_data" is shown.
         */
        @JvmStatic
        fun newInstance(response: JSONObject?): MatchOfficialValidationBottomSheetFragmentKt {
            val fragment = MatchOfficialValidationBottomSheetFragmentKt()
            val args = Bundle()
            args.putString("popup_data", response?.optJSONObject("popup_data")?.toString())
            fragment.arguments = args
            return fragment
        }
    }
}
