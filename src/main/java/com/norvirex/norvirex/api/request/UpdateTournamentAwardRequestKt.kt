package com.norvirex.norvirex.api.request

/**
 * Body type of NorviRexClient.removeTournamentAward, updateTournamentAward. No screen of this program builds one,
 * so it has no fields.
 */
class UpdateTournamentAwardRequestKt
