package com.norvirex.norvirex.chat.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.IgnoreLongClickLinkMovementMethod
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setClickableSpans
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.OnMessageClick
import com.norvirex.norvirex.chat.model.ChatMessage
import com.norvirex.norvirex.chat.model.ChatUserMessage

/**
 * playerLastChat is mutable so the caller can swap in the latest block state; every bound row is
 * dimmed while isBlock is 1.
 */
class ChatAdapter(data: MutableList<ChatMessage>, var playerLastChat: ChatUserMessage?, val onMessageClick: OnMessageClick) :
    BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>(data) {
    init {
        // Own messages use the right-aligned layout and others the left one; convert() relies on
        // both layouts sharing tvMsg, tvTime and imgMedia.
        addItemType(ChatMessage.CHAT_MY_MSG, R.layout.raw_chat_right)
        addItemType(ChatMessage.CHAT_OTHER_MSG, R.layout.raw_chat_left)
    }

    val chatList: List<ChatMessage> = data

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, chat: ChatMessage?) {
        when (holder.itemViewType) {
            ChatMessage.CHAT_MY_MSG -> {
            }
            ChatMessage.CHAT_OTHER_MSG -> {
            }
        }


        // Messages from today show a clock time such as 09:45 PM; older ones show only day and
        // month such as 14/03.
        if (Utils.isToday(Utils.getDateMilisecFromString(chat?.createdDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
            holder.setText(R.id.tvTime, Utils.changeDateformate(chat?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"))
        } else {
            holder.setText(R.id.tvTime, Utils.changeDateformate(chat?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"))
        }


        if (chat?.isDeleted == 1) {
            holder.setText(R.id.tvMsg, mContext.getString(R.string.msg_deleted))
            holder.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.grayscale40))
            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_italic_400), R.id.tvMsg)
            holder.setGone(R.id.tvMsg, true)
            holder.setGone(R.id.imgMedia, false)
            holder.getView<TextView>(R.id.tvMsg).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        } else {
            // Rows are recycled, so a row that showed a deleted message must get its regular font
            // and colour back here.
            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvMsg)

            holder.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.grayscale80))

            // Text inside chatMessageData wins; the top-level text is used only when that is null
            // or empty.
            val finalMessage = if (!chat?.chatMessageData?.text.isNullOrEmpty()) chat?.chatMessageData?.text else chat?.text
            val tvMsg = holder.getView<TextView>(R.id.tvMsg)
            // Without a link movement method the clickable spans would not react to taps.
            tvMsg.movementMethod = IgnoreLongClickLinkMovementMethod()
            val spannableText = finalMessage?.setClickableSpans(
                mContext,
                R.color.grayscale80,
                { phone ->
                    println("Phone clicked: $phone")
                    // adapterPosition is read when the span is tapped, so it reflects rows added
                    // or removed after binding.
                    onMessageClick.onPhoneClick(holder.adapterPosition, phone)
                },
                { email ->
                    println("Email clicked: $email")
                    onMessageClick.onEmailClick(holder.adapterPosition, email)
                },
                { url ->
                    println("URL clicked: $url")
                    onMessageClick.onUrlClick(holder.adapterPosition, url)
                }
            )
            tvMsg.text = spannableText

            // The second argument is true to show the view, so tvMsg is hidden only when there is
            // no text, as in a photo-only message.
            holder.setGone(R.id.tvMsg, !finalMessage.isNullOrEmpty())
            val imgMedia = holder.getView<AppCompatImageView>(R.id.imgMedia)
            if (!chat?.chatMessageData?.media.isNullOrEmpty()) {
                holder.addOnClickListener(R.id.imgMedia)
                imgMedia.visible()
                // Example at 3 px per dp on a 1080 px wide screen: max width 780, max height 1140.
                // Missing media sizes default to 720x1280, ratio 0.5625; 1280 exceeds 1140, so
                // width becomes 641 and height stays 1140.
                var width = mContext.resources.displayMetrics.widthPixels - Utils.convertDp2Pixels(mContext, 100)
                var height = Utils.convertDp2Pixels(mContext, 380)
                val mediawidthW = chat?.chatMessageData?.width?.toInt() ?: 720
                val mediawidthH = chat?.chatMessageData?.height?.toInt() ?: 1280

                val aspectRatio = mediawidthW.toFloat() / mediawidthH

                // Fit the media into the available width and the maximum height, keeping its aspect ratio
                if (mediawidthH > height) {
                    val calculatedWidth = (height * aspectRatio).toInt()
                    if (calculatedWidth <= width) {
                        width = calculatedWidth
                    } else {
                        height = (width / aspectRatio).toInt()
                    }
                } else if (mediawidthW <= width) {
                    height = mediawidthH
                    width = mediawidthW
                } else {
                    // A 2000x1000 image on that screen keeps width 780 and gets height 390.
                    height = (width / aspectRatio).toInt()
                }

                imgMedia.layoutParams.height = height
                imgMedia.layoutParams.width = width

                // The caption is kept to the image width so both line up in the bubble.
                tvMsg.layoutParams.width = width


                Utils.setImageFromUrl(
                    mContext,
                    chat?.chatMessageData?.media,
                    imgMedia,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            } else {
                imgMedia.gone()
                tvMsg.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        if (playerLastChat?.isBlock == 1) {
            holder.setAlpha(R.id.tvMsg, 0.5f)
            holder.setAlpha(R.id.tvTime, 0.5f)
        } else {
            // Alpha is reset on every bind because a recycled row may still be dimmed from a
            // blocked chat.
            holder.setAlpha(R.id.tvMsg, 1f)
            holder.setAlpha(R.id.tvTime, 1f)
        }

    }
}
