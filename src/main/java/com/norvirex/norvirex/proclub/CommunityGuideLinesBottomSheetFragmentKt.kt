/*
 * Shows the community guidelines in a bottom sheet. The title comes from the config, or the
 * built-in string when it is null or empty; the message is rendered from HTML, blank when absent.
 * A Done button closes the sheet.
 */
package com.norvirex.norvirex.proclub

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.model.ProClubConfigModel

/** The Pro Club's community guidelines (title and message from the club's config), with a button to close them. */
class CommunityGuideLinesBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Held only in a field, not in the arguments, so after the fragment is recreated it is null
     * and the defaults show.
     */
    private var proClubConfigModel: ProClubConfigModel? = null

    companion object {
        /**
         * The config may be null, and the sheet then shows the default title and an empty message.
         */
        fun newInstance(proClubConfigModel: ProClubConfigModel?): CommunityGuideLinesBottomSheetFragmentKt {
            val fragment = CommunityGuideLinesBottomSheetFragmentKt()
            fragment.proClubConfigModel = proClubConfigModel
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.community_guidelines_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = proClubConfigModel?.communityGuidelineTitle
        // An empty title counts as missing, the same as null.
        view.findViewById<TextView>(R.id.tvTitle).text =
            if (title.isNullOrEmpty()) getString(R.string.community_guidelines) else title
        // The message comes as HTML (lists, bold) from the config.
        view.findViewById<TextView>(R.id.tvMessage).text =
            Html.fromHtml(proClubConfigModel?.communityGuidelineMessage ?: "", Html.FROM_HTML_MODE_COMPACT)
        // Done only closes the sheet.
        view.findViewById<View>(R.id.btnDone).setOnClickListener { dismiss() }
    }
}
