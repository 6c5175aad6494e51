/*
 * Holds one chat message as Gson maps it from JSON, plus unannotated fields such as deviceId,
 * ipAddress and topic that Gson matches by property name. A multi-type list adapter calls
 * getItemType to pick the row layout, so viewItemType must be set to CHAT_MY_MSG or CHAT_OTHER_MSG
 * before the message is shown.
 */
package com.norvirex.norvirex.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class ChatMessage : MultiItemEntity {

    @SerializedName("_id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @SerializedName("text")
    var text: String? = ""

    @SerializedName("created_date")
    var createdDate: String? = ""

    @SerializedName("to_id")
    var toId: Int? = 0

    @SerializedName("from_id")
    var fromId: Int? = 0

    @SerializedName("is_read")
    var isRead: Int? = 0

    @SerializedName("is_deleted")
    var isDeleted: Int? = 0


    @SerializedName("conversation_id")
    var conversationId: Long? = 0

    @SerializedName("data")
    var chatMessageData: ChatMessageData? = null


    var deviceId: String = ""
    var ipAddress: String = ""
    var topic: String = ""
    var viewItemType: Int = 0
    var chatMessageType: String = "TEXT"

    companion object {
        var CHAT_MY_MSG: Int = 1
        var CHAT_OTHER_MSG: Int = 2

    }

    /**
     * Returns viewItemType unchanged; its default of 0 matches neither CHAT_MY_MSG nor
     * CHAT_OTHER_MSG.
     */
    override fun getItemType(): Int = viewItemType


}
