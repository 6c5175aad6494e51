/*
 * Runs as a coroutine body that turns one chat message JSON string into a DugoutChatMessage and
 * shows it in the fragment's chat list. The message is appended to the fragment's shared
 * chatArrayList, then the adapter is either built or told about the new last row. A message whose
 * id equals the current user id scrolls straight to the end. Any other message tries to scroll
 * and, if that fails, shows the new-messages card. Every path that returns ends with the ball
 * animation check.
 */
package com.norvirex.norvirex.scorecard

import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.currentUserId
import com.norvirex.android.util.isVisible
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.DugoutChatMessage
import com.norvirex.norvirex.model.scorecard.DugoutChatMessageDeserializer
import com.google.gson.GsonBuilder

import kotlinx.coroutines.CoroutineScope

internal class DugoutFragmentKtAddNewMessage2(
    val message: String,
    val fragment: DugoutFragmentKt
) : suspend (CoroutineScope) -> Unit {

    // Parses the incoming chat message JSON, appends it to the chat list and updates the chat view
    override suspend fun invoke(scope: CoroutineScope) {
        // A new Gson with the custom deserializer is built for each message, so parsing follows
        // DugoutChatMessageDeserializer rather than default field mapping.
        val extraMessageNonNull = GsonBuilder()
            .registerTypeAdapter(DugoutChatMessage::class.java, DugoutChatMessageDeserializer()).create()
            .fromJson(message, DugoutChatMessage::class.java)
        fragment.chatArrayList.add(extraMessageNonNull)
        if (fragment.dugoutChatAdapter == null) {
            fragment.setRecyclerAdapter()
        } else {
            // The position is taken after the add, so a list of 5 grows to 6 and row 5 is
            // notified.
            fragment.dugoutChatAdapter?.notifyItemInserted(fragment.chatArrayList.size - 1)
        }
        if (currentUserId > 0) {
            val id = extraMessageNonNull.id
            if (id != null && currentUserId == id) {
                fragment.binding?.recycleChat?.scrollToPosition(fragment.chatArrayList.size - 1)
                fragment.checkIsRequiredToDisplayBallAnimation(extraMessageNonNull)
                return
            }
        }
        if (!fragment.scrollRecyclerViewToEnd()) {
            // If the card is already showing, the text becomes new_messages; otherwise
            // chat_msg_push_title is used.
            fragment.binding?.tvNewMessage?.text = fragment.getString(
                if (fragment.binding?.cardNewMessages?.isVisible() == true) R.string.new_messages
                else R.string.chat_msg_push_title
            )
            fragment.binding?.cardNewMessages?.visible()
        }
        fragment.checkIsRequiredToDisplayBallAnimation(extraMessageNonNull)
    }
}
