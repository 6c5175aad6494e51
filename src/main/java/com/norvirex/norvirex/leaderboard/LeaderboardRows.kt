package com.norvirex.norvirex.leaderboard

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChallengesData

/**
 * The challenges card the leaderboards insert into their lists (row type 3): title, description,
 * the explore button and the close button as child clicks, and the challenges themselves.
 */
internal fun bindChallengesCard(holder: BaseViewHolder, data: ChallengesData?) {
    holder.setText(R.id.tvTitle, data?.title)
    holder.setText(R.id.tvDescription, data?.description)
    holder.setGone(R.id.tvDescription, !Utils.isEmptyString(data?.description))
    holder.setText(R.id.btnMore, data?.buttonText)
    holder.addOnClickListener(R.id.btnMore)
    holder.addOnClickListener(R.id.ivClose)
    val list = data?.challengesList
    holder.getView<RecyclerView>(R.id.recycleView).adapter =
        if (list != null) ChallengesAdapter(holder.itemView.context, R.layout.raw_challenges_card, list) else null
}

/**
 * One ranked row of raw_daily_top_performers: rank, photo (a child click), name, second line,
 * the value ranked by, and the detail text that a tap on the row expands.
 */
internal fun bindRankRow(holder: BaseViewHolder, rank: String?, name: String?, subTitle: String?, value: String?,
                         detail: String?, photo: String?, placeholder: Int, photoFolder: String) {
    holder.setText(R.id.txt_count, rank ?: "")
    holder.setText(R.id.txt_name, name)
    holder.setText(R.id.txt_team, subTitle ?: "")
    holder.setGone(R.id.txt_team, !Utils.isEmptyString(subTitle))
    holder.setText(R.id.txt_total, value ?: "")
    holder.setText(R.id.txt_detail, Html.fromHtml(detail ?: ""))
    holder.setGone(R.id.layDetail, false)
    holder.addOnClickListener(R.id.img_player)
    val imageView = holder.getView<CircleImageView>(R.id.img_player)
    if (Utils.isEmptyString(photo)) {
        imageView.setImageResource(placeholder)
    } else {
        Utils.setImageFromUrl(holder.itemView.context, photo, imageView, true, true, -1, false, null, "s", photoFolder)
    }
}
