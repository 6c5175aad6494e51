/*
 * Binds each ScorerLeaderboardDetails to one item layout: a label ending in its bold value, and an
 * image loaded by file name or a placeholder.
 */
package com.norvirex.norvirex.booking

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerLeaderboardDetails

class ScorerSQSDetailsAdapter(layoutResId: Int, data: ArrayList<ScorerLeaderboardDetails>) :
    BaseQuickAdapter<ScorerLeaderboardDetails, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ScorerLeaderboardDetails) {
        // The text is parsed as HTML, so markup inside it is rendered too. For text "Catches: "
        // and value 3, the row reads "Catches: " and then a bold 3.
        helper.setText(
            R.id.tvTitleScored,
            Html.fromHtml(item.text + "<b>" + item.value + "</b>")
        )
        val imageView = helper.getView<ImageView>(R.id.ivImage)
        // A missing or empty name uses the bundled placeholder; otherwise the name is appended to
        // a fixed base address.
        if (Utils.isEmptyString(item.image)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                mContext, "https://media.scoring.example/android_resources/" + item.image, imageView, true, true,
                -1, false, null, "s", "",
            )
        }
    }
}
