/*
 * Turns one JSON object from a Gson parse into a DugoutChatMessage. The "type" string decides both
 * how "data" is decoded and which view code the message gets. Data is either plain text or a typed
 * object decoded through the Gson context. For chat entries, the sender id is compared with the
 * current user to choose sent or received. Unknown types give null.
 */
package com.norvirex.norvirex.model.scorecard

import com.norvirex.android.util.getCurrentUserId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DugoutChatMessageDeserializer : JsonDeserializer<DugoutChatMessage> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DugoutChatMessage? {
        val jsonObject = json.asJsonObject

        // A JSON null id becomes Kotlin null, so it can never match the current user.
        val id = jsonObject.get("id")?.takeIf { !it.isJsonNull }?.asInt
        val type = jsonObject.get("type")?.asString
        val dataElement = jsonObject.get("data")

        // Unrecognised types leave data null, and the message is dropped below anyway.
        val data = when(type) {
            "chat" -> dataElement?.asString
            "ball" -> context.deserialize<BallData>(dataElement, BallData::class.java)
            "over" -> context.deserialize<OverData>(dataElement, OverData::class.java)
            "quick_insights" -> context.deserialize<QuickInsightsData>(dataElement, QuickInsightsData::class.java)
            "new_player" -> context.deserialize<NewPlayerData>(dataElement, NewPlayerData::class.java)
            else -> null
        }

        val messageType: Int = when (type) {
            "chat" -> {
                val userId = getCurrentUserId()
                // For example, id 42 with current user 42 gives MESSAGE_SENT, while a missing id
                // always gives MESSAGE_RECEIVED.
                if (id != null && userId == id) {
                    DugoutChatMessage.MESSAGE_SENT
                } else
                    DugoutChatMessage.MESSAGE_RECEIVED
            }
            "ball" -> DugoutChatMessage.BALL
            "over" -> DugoutChatMessage.OVER_SUMMARY
            "new_player" -> DugoutChatMessage.NEW_PLAYER
            "quick_insights" -> DugoutChatMessage.INSIGHTS
            else -> -1
        }


        // -1 marks an unrecognised type, so null is returned instead of a message.
        if(messageType == -1)
            return null

        // Each optional field uses the same null guard, so absent or JSON-null keys become null.
        return DugoutChatMessage(messageType,
            jsonObject.get("type")?.takeIf { !it.isJsonNull }?.asString,
            jsonObject.get("time")?.takeIf { !it.isJsonNull }?.asString,
            jsonObject.get("name")?.takeIf { !it.isJsonNull }?.asString,
            jsonObject.get("id")?.takeIf { !it.isJsonNull }?.asInt,
            jsonObject.get("is_verified")?.takeIf { !it.isJsonNull }?.asInt,
            jsonObject.get("is_player_pro")?.takeIf { !it.isJsonNull }?.asInt,
            jsonObject.get("photo")?.takeIf { !it.isJsonNull }?.asString,
            data)
    }

}
