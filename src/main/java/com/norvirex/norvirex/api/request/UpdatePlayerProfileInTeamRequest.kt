package com.norvirex.norvirex.api.request

/**
 * Body type of NorviRexClient.updatePlayerProfileInTeam. No screen of this program builds one,
 * so it has no fields.
 */
class UpdatePlayerProfileInTeamRequest
