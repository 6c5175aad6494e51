package com.norvirex.norvirex.login

import com.norvirex.norvirex.model.TeamPlayers

/**
 * What a team member's detail sheet (PlayerSkillFragment) hands back to its host: verify the
 * player, remove the player at a list position, or the sheet closed.
 */
interface OnPlyerDetailClick {
    fun verifyClick(teamPlayers: TeamPlayers?)

    fun deletePlayer(playerId: Int, position: Int)

    fun onDialogDismiss()
}
