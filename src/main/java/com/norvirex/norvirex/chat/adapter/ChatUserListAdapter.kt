package com.norvirex.norvirex.chat.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtStart
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.model.ChatUserMessage

class ChatUserListAdapter(i: Int, data: ArrayList<ChatUserMessage>) :
    BaseQuickAdapter<ChatUserMessage, BaseViewHolder>(i, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, user: ChatUserMessage?) {
        holder.setText(R.id.tvUserName, user?.name)

        Utils.setImageFromUrl(
            mContext,
            user?.profilePhoto,
            holder.getView<ImageView>(R.id.imgUserIcon),
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        var message = if (user?.chatMessageData?.text.isNullOrEmpty()) {
            user?.text
        } else {
            user?.chatMessageData?.text
        }

        val tvLastMsg = holder.getView<TextView>(R.id.tvLastMsg)
        // Newlines become spaces so the preview stays on one line.
        holder.setText(R.id.tvLastMsg, message?.replace("\n", " "))
        if (!user?.chatMessageData?.media.isNullOrEmpty()) {
            // The check runs after setText, so both null and empty text fall back to the photo
            // label.
            if (tvLastMsg.text.isNullOrEmpty()) {
                tvLastMsg.text = mContext.getString(R.string.photo)
            }
            tvLastMsg.setDrawableAtStart(R.drawable.ic_gallery_green)
        } else {
            // The gallery icon is cleared because a recycled row may still carry it.
            tvLastMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (Utils.isToday(Utils.getDateMilisecFromString(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
            holder.setText(R.id.tvDateTime, Utils.changeDateformate(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"))
        } else {
            holder.setText(R.id.tvDateTime, Utils.changeDateformate(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"))
        }

        // A null unread count counts as zero.
        if ((user?.totalUnread ?: 0) > 0) {
            holder.setText(R.id.tvCount, user?.totalUnread.toString())
            // True shows the badge; unread chats also get a heavier preview font.
            holder.setGone(R.id.tvCount, true)
            holder.setTypeface(
                ResourcesCompat.getFont(
                    mContext,
                    R.font.secondary_medium_500
                ), R.id.tvLastMsg
            )
        } else {
            holder.setGone(R.id.tvCount, false)
            holder.setTypeface(
                ResourcesCompat.getFont(
                    mContext,
                    R.font.secondary_regular_400
                ), R.id.tvLastMsg
            )
        }


        // When not blocked, the unblock view is invisible but still takes up its space.
        holder.setVisible(R.id.tvUnblock, user?.isBlock == 1)

        // These taps reach the adapter's child-click listener, not the row click.
        holder.addOnClickListener(R.id.tvUnblock)
        holder.addOnClickListener(R.id.imgUserIcon)
        if (user?.isBlock == 1) {
            holder.setAlpha(R.id.tvUserName, 0.5f)
            holder.setAlpha(R.id.tvLastMsg, 0.5f)
            holder.setAlpha(R.id.imgUserIcon, 0.5f)
            holder.setAlpha(R.id.tvDateTime, 0.5f)

        } else {
            holder.setAlpha(R.id.tvUserName, 1f)
            holder.setAlpha(R.id.tvLastMsg, 1f)
            holder.setAlpha(R.id.imgUserIcon, 1f)
            holder.setAlpha(R.id.tvDateTime, 1f)
        }

    }

}
