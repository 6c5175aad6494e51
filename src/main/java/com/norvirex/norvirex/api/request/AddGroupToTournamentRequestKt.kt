package com.norvirex.norvirex.api.request

/**
 * Body type of NorviRexClient.addTournamentGroup. No screen of this program builds one,
 * so it has no fields.
 */
class AddGroupToTournamentRequestKt
