/*
 * Represents one chat entry as Gson maps it from JSON: a user's name and photo, a message's text
 * and data, the unread count, and the accept, block and verified flags. It is also Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, and that order must
 * stay identical in both, or every later value lands in the wrong field.
 */
package com.norvirex.norvirex.chat.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ChatUserMessage() : Parcelable {
    @SerializedName("_id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""


    @SerializedName("profile_photo")
    var profilePhoto: String? = ""


    /**
     * This property is filled from the JSON key modified_date, not from created_date as in
     * ChatMessage.
     */
    @SerializedName("modified_date")
    var createdDate: String? = ""

    @SerializedName("to_id")
    var toId: Int? = 0

    @SerializedName("from_id")
    var fromId: Int? = 0



    @SerializedName("text")
    var text: String? = ""

    @SerializedName("is_read")
    var isRead: Int? = 0

    @SerializedName("is_deleted")
    var isDeleted: Int? = 0

    @SerializedName("conversation_id")
    var conversationId: Long? = 0


    @SerializedName("player_id")
    var playerId: Int? = 0

    @SerializedName("total_unread")
    var totalUnread: Int? = 0

    @SerializedName("is_accept_by_opponent")
    var isAcceptByOpponent: Int? = 0

    @SerializedName("is_accept")
    var isAccept: Int? = 0

    @SerializedName("is_block")
    var isBlock: Int? = 0

    @SerializedName("is_block_by_opponent")
    var isBlockByOpponent: Int? = 0

    @SerializedName("is_verified")
    var isVerified: Int? = 0

    @SerializedName("data")
    var chatMessageData: ChatMessageData? = null


    /**
     * readValue returns whatever type tag writeValue stored. Each as? cast turns a mismatched or
     * null value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue tags a Long as Long, so this cast succeeds. The Int class loader passed here
        // only matters for Parcelable or other class-loaded values.
        conversationId = parcel.readValue(Int::class.java.classLoader) as? Long
        createdDate = parcel.readString()
        fromId = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readString()
        isDeleted = parcel.readValue(Int::class.java.classLoader) as? Int
        isRead = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        profilePhoto = parcel.readString()
        text = parcel.readString()
        // This is the one read that needs a real class loader, because writeValue stored the
        // nested ChatMessageData as a Parcelable together with its class name.
        chatMessageData = parcel.readValue(ChatMessageData::class.java.classLoader) as? ChatMessageData
        toId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalUnread = parcel.readValue(Int::class.java.classLoader) as? Int
        isAccept = parcel.readValue(Int::class.java.classLoader) as? Int
        isAcceptByOpponent = parcel.readValue(Int::class.java.classLoader) as? Int
        isBlock = parcel.readValue(Int::class.java.classLoader) as? Int
        isBlockByOpponent = parcel.readValue(Int::class.java.classLoader) as? Int
        isVerified = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(conversationId)
        parcel.writeString(createdDate)
        parcel.writeValue(fromId)
        parcel.writeString(id)
        parcel.writeValue(isDeleted)
        parcel.writeValue(isRead)
        parcel.writeString(name)
        parcel.writeValue(playerId)
        parcel.writeString(profilePhoto)
        parcel.writeString(text)
        // A null value is written as a null tag and reads back as null.
        parcel.writeValue(chatMessageData)
        parcel.writeValue(toId)
        parcel.writeValue(totalUnread)
        parcel.writeValue(isAccept)
        parcel.writeValue(isAcceptByOpponent)
        parcel.writeValue(isBlock)
        parcel.writeValue(isBlockByOpponent)
        parcel.writeValue(isVerified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatUserMessage> {
        override fun createFromParcel(parcel: Parcel): ChatUserMessage {
            return ChatUserMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatUserMessage?> {
            return arrayOfNulls(size)
        }
    }


}
