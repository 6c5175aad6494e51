package com.norvirex.norvirex.tournament

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * The officials of a tournament (umpires, commentators, live streamers) as grid cards: photo and
 * name. The remove button shows to the tournament's creator (creatorId, compared with
 * loginUserId) when the list allows deleting.
 */
class TournamentOfficialAdapterKt(
    layoutResId: Int,
    data: MutableList<MatchOfficials>,
    private val context: Context,
    private val isDelete: Boolean
) : BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, data) {

    var creatorId: String = ""
    var loginUserId: String = ""

    override fun convert(helper: BaseViewHolder, item: MatchOfficials) {
        helper.setText(R.id.tvTeamName, item.name)
        helper.setGone(R.id.ivProTag, false)
        helper.setGone(R.id.imgSelected, false)
        helper.setGone(R.id.cvSelectedBackground, false)
        helper.setGone(R.id.btnDelete, isDelete && creatorId.isNotEmpty() && creatorId == loginUserId)
        helper.addOnClickListener(R.id.btnDelete)
        if (Utils.isEmptyString(item.profilePhoto)) {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(context, item.profilePhoto, helper.getView(R.id.imgTeamLogoTeamA), true, true, -1, false, null, "", "")
        }
    }
}
