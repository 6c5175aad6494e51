/*
 * newInstance stores the config both in the fragment and in its arguments, while the share data
 * lives only in the fragment field. onCreate restores the config from the arguments when the field
 * is empty. onViewCreated then sets the title and a horizontal list of options. OptionAdapter
 * binds each option's title, icon and optional badge, and routes taps to onOptionClick, which
 * copies or shares and then dismisses the sheet.
 */
package com.norvirex.norvirex.user

import android.content.ClipData
import com.norvirex.android.util.toColorIntOrNull
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.util.ShareUtils
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MoreOptionModel
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.ShareSheetConfig

/**
 * The share sheet openShareSheet shows: the targets the server's share-sheet config lists (an app
 * by its package, "copy" for the link, anything else the system chooser), each sharing the same
 * ShareIntentData through ShareUtils.startShare. The sheet closes after a choice.
 */
class ShareBottomSheetV1Kt : BottomSheetDialogFragment() {

    /**
     * Set directly by newInstance. After recreation it is null until onCreate reads it back from
     * the arguments.
     */
    private var shareSheetConfig: ShareSheetConfig? = null

    /** Kept in the fragment, not in its arguments: it can carry a picture too large for a Bundle. */
    private var shareIntentData: ShareIntentData? = null

    companion object {
        const val EXTRA_SHARE_SHEET_CONFIG = "extra_share_sheet_config"

        @JvmStatic
        fun newInstance(config: ShareSheetConfig?, shareIntentData: ShareIntentData?): ShareBottomSheetV1Kt {
            val f = ShareBottomSheetV1Kt()
            // The arguments copy is what survives recreation; the field is what this instance uses
            // straight away.
            f.arguments = Bundle().apply { putParcelable(EXTRA_SHARE_SHEET_CONFIG, config) }
            f.shareSheetConfig = config
            f.shareIntentData = shareIntentData
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Fills the field only when it is empty, so a config set by newInstance is not replaced.
        if (shareSheetConfig == null) shareSheetConfig = arguments?.getParcelable(EXTRA_SHARE_SHEET_CONFIG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_share_v1, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated without its data (the process was restored): there is nothing to share.
        if (shareIntentData == null) {
            dismissAllowingStateLoss()
            return
        }
        val title = view.findViewById<TextView>(R.id.tvShareSheetTitle)!!
        val configTitle = shareSheetConfig?.title
        // A null or empty config title falls back to the share-via string.
        title.text = if (configTitle.isNullOrEmpty()) getString(R.string.share_via) else configTitle
        val list = view.findViewById<RecyclerView>(R.id.rvShareOptions)!!
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Null entries in the option list are dropped. A missing config gives an empty list,
        // leaving only the title.
        list.adapter = OptionAdapter(shareSheetConfig?.shareSheetOptions.orEmpty().filterNotNull()) { onOptionClick(it) }
    }

    private fun onOptionClick(option: MoreOptionModel) {
        // Returns quietly, without dismissing, when the fragment is detached or the share data is
        // gone.
        val context = context ?: return
        val data = shareIntentData ?: return
        val type = option.type.orEmpty()
        // Any type containing copy in any case, e.g. COPY_LINK, goes to the clipboard rather than
        // to an app.
        if (type.contains("copy", ignoreCase = true)) {
            // The copied text is the first non-empty value of url and external share text, else
            // shareText as it is. For example, an empty url with external text "Watch live" copies
            // "Watch live".
            val text = data.url?.takeIf { it.isNotEmpty() } ?: data.externalShareText?.takeIf { it.isNotEmpty() } ?: data.shareText
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null title or null text becomes an empty string, so the clip is never built from
            // null.
            clipboard.setPrimaryClip(ClipData.newPlainText(data.title ?: "", text ?: ""))
            Utils.showToast(context, getString(R.string.copied), 2, false)
        } else {
            // Every non-copy type shares through ShareUtils with the option's package, which may
            // be null.
            ShareUtils.startShare(context, data, option.appPackage)
        }
        // The sheet closes after either branch. The state-loss variant lets it close even after
        // the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    private class OptionAdapter(
        private val options: List<MoreOptionModel>,
        private val onClick: (MoreOptionModel) -> Unit
    ) : RecyclerView.Adapter<OptionAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById<ImageView>(R.id.imgShareOption)!!
            val name: TextView = view.findViewById<TextView>(R.id.tvShareOption)!!
            val badge: TextView = view.findViewById<TextView>(R.id.tvShareOptionBadge)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.raw_share_sheet_option, parent, false))

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            holder.name.text = option.title
            // Clearing the icon when there is no media stops a recycled row from showing the
            // previous option's picture.
            if (!option.media.isNullOrEmpty()) Glide.with(holder.icon).load(option.media).into(holder.icon)
            else holder.icon.setImageDrawable(null)
            // A badge shows only when isShowBadge is exactly 1 and the badge text is present. For
            // example, isShowBadge 0 with text still hides it.
            val showBadge = option.isShowBadge == 1 && !option.badgeText.isNullOrEmpty()
            holder.badge.visibility = if (showBadge) View.VISIBLE else View.GONE
            if (showBadge) {
                holder.badge.text = option.badgeText
                // A colour that toColorIntOrNull cannot parse leaves the badge's current colour as
                // it was, including one set for an earlier row.
                option.badgeColor.toColorIntOrNull()?.let { holder.badge.setBackgroundColor(it) }
                option.badgeTextColor.toColorIntOrNull()?.let { holder.badge.setTextColor(it) }
            }
            holder.itemView.setOnClickListener { onClick(option) }
        }

    }
}
