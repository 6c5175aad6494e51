/*
 * Helpers that keep a comment's or post's reaction list in step with user taps, and map reaction
 * type strings to drawables, labels and text colours. addReaction and removeReaction change the
 * model's reactions list in place. The lookup functions compare the string with each Reactions
 * entry's type and fall back to a default for unknown or null input.
 */
package com.norvirex.norvirex.proclub

import android.content.Context
import androidx.core.content.ContextCompat
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.norvirex.proclub.model.TypeValueModel

// A new reaction type is only added while fewer than three types are shown.
fun addReaction(reaction: String, model: ProClubComment?) {
    // Example: with [like:2, wow:1, sad:1], adding wow gives wow:2, while adding love changes
    // nothing because three types are already present.
    var value = model?.reactions?.find { it.type == reaction }
    val size = model?.reactions?.size ?: 0

    if (size < 3 && value == null)
        model?.reactions?.add(TypeValueModel(reaction, 1))
    else if (value != null)
        // If the found entry's count is null it stays null, since plus is only reached through a
        // safe call.
        value?.value = value?.value?.plus(1)
}

/**
 * Same counting rules as the ProClubComment overload, applied to a post; a null model or list
 * leaves nothing changed.
 */
fun addReaction(reaction: String, model: ProClubPostModel?) {
    var value = model?.reactions?.find { it.type == reaction }
    val size = model?.reactions?.size ?: 0

    if (size < 3 && value == null)
        model?.reactions?.add(TypeValueModel(reaction, 1))
    else if (value != null)
        value?.value = value?.value?.plus(1)
}

/**
 * Null or unrecognised reactions map to like_newsfeed; FOUR, SIX and OUT have no branch here, so
 * they get that default too.
 */
fun getMyReactionIcon(reaction: String?): Int {
    return when (reaction) {
        Reactions.LIKE.type -> R.drawable.ic_shot_like_active
        Reactions.WELL_PLAY.type -> R.drawable.wellplayed
        Reactions.RESPECT.type -> R.drawable.ic_reaction_respect_png
        Reactions.LOVE.type -> R.drawable.ic_reaction_love_small
        Reactions.WOW.type -> R.drawable.ic_reaction_wow_small
        Reactions.SAD.type -> R.drawable.ic_reaction_sad_small
        else -> {
            R.drawable.like_newsfeed
        }
    }
}

/**
 * Sets label and colour on tvReaction; only the LIKE branch tolerates a null ctx (colour left
 * unchanged), while every other branch, default included, needs a non-null ctx because of !!.
 */
fun getReactionResource(ctx: Context?, reaction: String?, tvReaction: TextView) {
    when (reaction) {
        Reactions.LIKE.type -> {
            tvReaction.setText(R.string.liked_it)
            ctx?.let {
                tvReaction?.setTextColor(it.resolveColorAttr(R.attr.colorAccent))
            }
        }
        Reactions.WELL_PLAY.type -> {
            tvReaction.setText(R.string.well_played)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorAccent))
        }
        Reactions.RESPECT.type -> {
            tvReaction.setText(R.string.respect)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.grayscale20))
        }
        Reactions.LOVE.type -> {
            tvReaction.setText(R.string.loved_it)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.pink_dark))
        }
        Reactions.WOW.type -> {
            tvReaction.setText(R.string.wow)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.green_yellow))
        }
        Reactions.SAD.type -> {
            tvReaction.setText(R.string.sad)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.grayscale20))
        }
        else -> {
            tvReaction.setText(R.string.react)
            tvReaction.setTextColor(ContextCompat.getColor(ctx!!, R.color.grayscale40))
        }
    }
}

/**
 * Unlike getMyReactionIcon this also handles FOUR, SIX and OUT; anything else gets the small like
 * icon.
 */
fun getReactionSmallResource(reaction: String): Int {
    return when (reaction) {
        Reactions.LIKE.type -> R.drawable.ic_reaction_like_small
        Reactions.WELL_PLAY.type -> R.drawable.ic_reaction_well_played
        Reactions.RESPECT.type -> R.drawable.ic_reaction_respect
        Reactions.LOVE.type -> R.drawable.ic_reaction_love_small
        Reactions.WOW.type -> R.drawable.ic_reaction_wow_small
        Reactions.SAD.type -> R.drawable.ic_reaction_sad_small
        Reactions.FOUR.type -> R.drawable.ic_reaction_four
        Reactions.SIX.type -> R.drawable.ic_reaction_six
        Reactions.OUT.type -> R.drawable.ic_reaction_out_with_hand
        else -> R.drawable.ic_reaction_like_small
    }

}

fun removeReaction(reaction: String, model: ProClubComment?) {
    var value = model?.reactions?.find { it.type == reaction }

    if (value != null) {
        // A count above one is decremented; a count of one, zero or null removes the entry.
        // Example: like:2 becomes like:1, and like:1 is removed.
        if ((value?.value ?: 0) > 1) {
            value?.value = value.value?.minus(1)
        } else
            model?.reactions?.remove(value)
    }
}

/**
 * Same rules as the ProClubComment overload; a type not in the list is a no-op.
 */
fun removeReaction(reaction: String, model: ProClubPostModel?) {
    var value = model?.reactions?.find { it.type == reaction }

    if (value != null) {
        if ((value?.value ?: 0) > 1) {
            value?.value = value.value?.minus(1)
        } else {
            model?.reactions?.remove(value)
        }
    }
}
