package com.norvirex.norvirex.api.request

/**
 * Body type of NorviRexClient.setTournamentAsInterested. No screen of this program builds one,
 * so it has no fields.
 */
class TournamentInterest
