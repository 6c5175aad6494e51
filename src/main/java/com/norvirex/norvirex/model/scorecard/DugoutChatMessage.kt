/*
 * Holds one dugout chat entry as a list item. Its view type is whatever viewItemType holds,
 * normally one of the companion codes.
 */
package com.norvirex.norvirex.model.scorecard

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DugoutChatMessage(var viewItemType:Int = 0 , val type: String?, val time: String?, val name: String?, val id: Int?, val isVerified: Int?, val isPlayerPro: Int?, val photo: String?, val data: Any?) : MultiItemEntity {

    override fun getItemType(): Int = viewItemType

    /**
     * These codes are mutable vars, so changing one changes which messages map to it.
     */
    companion object {
        var OVER_SUMMARY = 1
        var INSIGHTS = 2
        var MESSAGE_RECEIVED = 3
        var MESSAGE_SENT = 4
        var NEW_PLAYER = 5
        var BALL = 6
    }
}
