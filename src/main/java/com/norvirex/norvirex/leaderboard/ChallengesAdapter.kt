package com.norvirex.norvirex.leaderboard

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Challenge

/**
 * The cards of a challenge strip (in leaderboards and the feed): the challenge's icon, title and
 * short description, with its join button.
 */
class ChallengesAdapter(private val context: Context?, layoutResId: Int, data: List<Challenge>) :
    BaseQuickAdapter<Challenge, BaseViewHolder>(layoutResId, data.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: Challenge) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvDescription, item.shortDescription)
        helper.addOnClickListener(R.id.btnJoin)
        if (Utils.isEmptyString(item.challengeIcon)) {
            helper.setImageResource(R.id.ivChallenge, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(context, item.challengeIcon, helper.getView(R.id.ivChallenge), false, true, -1, false, null, "", "")
        }
    }
}
