package com.norvirex.norvirex.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of NorviRexClient.setTournamentHeroes: the heroes a tournament's organiser picked, one
 * player for each hero title.
 */
data class SetTournamentHeroRequest(
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("heroes") val heroes: List<Hero>
) {
    data class Hero(
        @SerializedName("hero_type") val heroType: String,
        @SerializedName("player_id") val playerId: Int
    )
}
