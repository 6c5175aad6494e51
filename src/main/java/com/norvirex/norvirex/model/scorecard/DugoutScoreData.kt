/*
 * Holds one live scorecard snapshot for a match, mapped from JSON by Gson through the
 * @SerializedName keys, and lets it pass between Android components as a Parcelable. The top-level
 * class carries match, team and state fields, a list of Batter entries and one Bowler entry, and
 * each nested type has its own Parcel code. Writing goes through writeToParcel and reading goes
 * through the Parcel constructor, which CREATOR calls. The two must visit fields in the same
 * order, because a Parcel stores bare values with no keys. Nullable numbers and nested objects are
 * preceded by a 0/1 presence flag, while strings rely on Parcel's own null handling.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.annotations.SerializedName

/**
 * Silences IDE inspections about constructor parameters, public visibility and unused members, and
 * changes nothing at runtime.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "unused")
data class DugoutScoreData(
    @SerializedName("balls")
    val balls: Int? = 0,
    @SerializedName("bat_first_team_id")
    val batFirstTeamId: Int? = 0,
    @SerializedName("batter")
    val batter: ArrayList<Batter>? = ArrayList(),
    @SerializedName("bowler")
    val bowler: Bowler? = Bowler(),
    @SerializedName("current_inning")
    val currentInning: Int? = 0,
    @SerializedName("current_run_rate")
    val currentRunRate: String? = "",
    @SerializedName("current_team_id")
    val currentTeamId: Int? = 0,
    @SerializedName("field_first_team_id")
    val fieldFirstTeamId: Int? = 0,
    @SerializedName("is_a_home_team")
    val isAHomeTeam: Int? = 0,
    @SerializedName("is_b_home_team")
    val isBHomeTeam: Int? = 0,
    @SerializedName("is_backend_match")
    val isBackendMatch: Int? = 0,
    @SerializedName("is_dl")
    val isDl: Int? = 0,
    @SerializedName("is_fake_match")
    val isFakeMatch: Int? = 0,
    @SerializedName("streaming_details")
    val streamDetails: ArrayList<StreamDetails>? = ArrayList(),
    @SerializedName("is_having_ai_commentary")
    val isHavingAiCommentary: Int? = 0,
    @SerializedName("is_power_play_ongoing")
    val isPowerPlayOngoing: Int? = 0,
    @SerializedName("is_super_over")
    val isSuperOver: Int? = 0,
    @SerializedName("is_vjd")
    val isVjd: Int? = 0,
    @SerializedName("match_ball_summary")
    val matchBallSummary: Int? = 0,
    @SerializedName("match_event")
    val matchEvent: String? = "",
    @SerializedName("match_event_type")
    val matchEventType: String? = "",
    @SerializedName("match_id")
    val matchId: Int? = 0,
    @SerializedName("match_inning")
    val matchInning: Int? = 0,
    @SerializedName("match_over_summary")
    val matchOverSummary: String? = "",
    @SerializedName("match_score_summary")
    val matchScoreSummary: String? = "",
    @SerializedName("match_summary")
    val matchSummary: String? = "",
    @SerializedName("dls_par_score")
    val dlsParScore: String? = "",
    @SerializedName("match_type")
    val matchType: String? = "",
    @SerializedName("match_type_id")
    val matchTypeId: Int? = 0,
    @SerializedName("over_reduce")
    val overReduce: String? = "",
    @SerializedName("overs")
    val overs: Int? = 0,
    @SerializedName("partnership")
    val partnership: String? = "",
    @SerializedName("recent_over")
    val recentOver: String? = "",
    @SerializedName("power_play_number")
    val powerPlayNumber: Int? = 0,
    @SerializedName("projected_score")
    var projectedScore: String? = "",
    @SerializedName("required_run_rate")
    val requiredRunRate: String? = "",
    @SerializedName("steaming_url")
    val steamingUrl: String? = "",
    @SerializedName("target")
    val target: String? = "",
    @SerializedName("team_a_name")
    val teamAName: String? = "",
    @SerializedName("team_a_id")
    val teamAId: Int? = 0,
    @SerializedName("team_b_name")
    val teamBName: String? = "",
    @SerializedName("team_b_id")
    val teamBId: Int? = 0,
    @SerializedName("toss_detail")
    val tossDetail: String? = "",
    @SerializedName("toss_won_team_id")
    val tossWonTeamId: Int? = 0,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("is_in_review")
    val isInReview: Int? = 0,
    @SerializedName("viewer_count")
    val viewerCount: Int? = 1
) : Parcelable {
    // Rebuilds an instance by reading the exact sequence that writeToParcel produced. Arguments
    // are evaluated left to right, so for a nullable Int the flag is read first and the value is
    // read only when the flag is non-zero. For example, balls = 6 was written as 1, 6 and comes
    // back as 6, while null was written as a lone 0 and comes back as null. Strings use readString
    // directly because writeString already records null.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),  // balls
        if (parcel.readInt() == 0) null else parcel.readInt(),  // batFirstTeamId
        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, so an empty list that was written as 1,
            // 0 comes back as an empty, non-null list.
            val size = parcel.readInt()
            // Presizing to the written count avoids regrowth while the loop adds elements.
            val list = ArrayList<Batter>(size)
            for (i in 0 until size) {
                // Batter(parcel) consumes exactly the values that one Batter.writeToParcel wrote,
                // so each element starts where the previous one ended. For two batters the stream
                // is 1, 2, then the first batter's fields, then the second's.
                list.add(Batter(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Bowler(parcel),  // bowler
        if (parcel.readInt() == 0) null else parcel.readInt(),  // currentInning
        parcel.readString(),  // currentRunRate
        if (parcel.readInt() == 0) null else parcel.readInt(),  // currentTeamId
        if (parcel.readInt() == 0) null else parcel.readInt(),  // fieldFirstTeamId
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isAHomeTeam
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isBHomeTeam
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isBackendMatch
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isDl
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isFakeMatch
        if (parcel.readInt() == 0) null else arrayListOf<StreamDetails>().apply {
            // Uses the same flag-then-count layout as the batter list, but reads the elements back
            // one by one with readParcelable.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // readParcelable reads the class name that writeParcelable stored and needs a
                // class loader to resolve it, and this class's loader is used. The !! throws on a
                // null result, so every element read here must be non-null.
                add(parcel.readParcelable(DugoutScoreData::class.java.classLoader)!!)
            }
        },  // streamDetails
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isHavingAiCommentary
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isPowerPlayOngoing
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isSuperOver
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isVjd
        if (parcel.readInt() == 0) null else parcel.readInt(),  // matchBallSummary
        parcel.readString(),  // matchEvent
        parcel.readString(),  // matchEventType
        if (parcel.readInt() == 0) null else parcel.readInt(),  // matchId
        if (parcel.readInt() == 0) null else parcel.readInt(),  // matchInning
        parcel.readString(),  // matchOverSummary
        parcel.readString(),  // matchScoreSummary
        parcel.readString(),  // matchSummary
        parcel.readString(),  // dlsParScore
        parcel.readString(),  // matchType
        if (parcel.readInt() == 0) null else parcel.readInt(),  // matchTypeId
        parcel.readString(),  // overReduce
        if (parcel.readInt() == 0) null else parcel.readInt(),  // overs
        parcel.readString(),  // partnership
        parcel.readString(),  // recentOver
        if (parcel.readInt() == 0) null else parcel.readInt(),  // powerPlayNumber
        parcel.readString(),  // projectedScore
        parcel.readString(),  // requiredRunRate
        parcel.readString(),  // steamingUrl
        parcel.readString(),  // target
        parcel.readString(),  // teamAName
        if (parcel.readInt() == 0) null else parcel.readInt(),  // teamAId
        parcel.readString(),  // teamBName
        if (parcel.readInt() == 0) null else parcel.readInt(),  // teamBId
        parcel.readString(),  // tossDetail
        if (parcel.readInt() == 0) null else parcel.readInt(),  // tossWonTeamId
        if (parcel.readInt() == 0) null else parcel.readInt(),  // type
        if (parcel.readInt() == 0) null else parcel.readInt(),  // isInReview
        if (parcel.readInt() == 0) null else parcel.readInt()   // viewerCount
    )

    // Holds one bowler's figures. The parent writes it inline after its presence flag, with no
    // class name, so the constructor and writeToParcel must keep the same field order. Here overs
    // is a String, unlike the parent's Int overs.
    data class Bowler(
        @SerializedName("balls")
        val balls: Int? = 0,
        @SerializedName("economy_rate")
        val economyRate: String? = "",
        @SerializedName("inning")
        val inning: Int? = 0,
        @SerializedName("is_impact_player_in")
        val isImpactPlayerIn: Int? = 0,
        @SerializedName("is_impact_player_out")
        val isImpactPlayerOut: Int? = 0,
        @SerializedName("maidens")
        val maidens: Int? = 0,
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("overs")
        val overs: String? = "",
        @SerializedName("player_id")
        val playerId: Int? = 0,
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("wickets")
        val wickets: Int? = 0
    ) : Parcelable {
        // Reads the eleven values in the order writeToParcel writes them, with nullable Ints using
        // the same 0/1 flag convention as the parent.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),  // balls
            parcel.readString(),  // economyRate
            if (parcel.readInt() == 0) null else parcel.readInt(),  // inning
            if (parcel.readInt() == 0) null else parcel.readInt(),  // isImpactPlayerIn
            if (parcel.readInt() == 0) null else parcel.readInt(),  // isImpactPlayerOut
            if (parcel.readInt() == 0) null else parcel.readInt(),  // maidens
            parcel.readString(),  // name
            parcel.readString(),  // overs
            if (parcel.readInt() == 0) null else parcel.readInt(),  // playerId
            if (parcel.readInt() == 0) null else parcel.readInt(),  // runs
            if (parcel.readInt() == 0) null else parcel.readInt()   // wickets
        )

        // Writes a flag of 1 followed by the value for each non-null Int, a lone 0 for a null Int,
        // and strings through writeString. For example, balls = 18, a null economyRate and inning
        // = 2 start the stream as 1, 18, the null string marker, then 1, 2.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (balls == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(balls)
            }
            parcel.writeString(economyRate)
            if (inning == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(inning)
            }
            if (isImpactPlayerIn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isImpactPlayerIn)
            }
            if (isImpactPlayerOut == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isImpactPlayerOut)
            }
            if (maidens == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maidens)
            }
            // name and overs are written back to back with no flags, matching the two readString
            // calls in the constructor.
            parcel.writeString(name)
            parcel.writeString(overs)
            if (playerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(playerId)
            }
            if (runs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(runs)
            }
            if (wickets == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(wickets)
            }
        }

        // Returns 0 because no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives Bowler the static CREATOR field that Android looks up
        // when unparceling a standalone Bowler. The parent does not use it for its nested bowler
        // and calls the constructor directly instead.
        companion object CREATOR : Parcelable.Creator<Bowler> {
            override fun createFromParcel(parcel: Parcel): Bowler {
                return Bowler(parcel)
            }

            /**
             * Supplies an array of nulls for Parcel code that reads arrays of this type.
             */
            override fun newArray(size: Int): Array<Bowler?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Holds one batter's line. The JSON keys 4s and 6s map to fours and sixes because Kotlin
    // identifiers cannot start with a digit. Like Bowler, the parent writes it inline with no
    // class name, so its reader and writer must keep the same order.
    data class Batter(
        @SerializedName("balls")
        val balls: Int? = 0,
        @SerializedName("inning")
        val inning: Int? = 0,
        @SerializedName("is_impact_player_in")
        val isImpactPlayerIn: Int? = 0,
        @SerializedName("is_impact_player_out")
        val isImpactPlayerOut: Int? = 0,
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("player_id")
        val playerId: Int? = 0,
        @SerializedName("runs")
        val runs: Int? = 0,
        @SerializedName("4s")
        val fours: Int? = 0,
        @SerializedName("6s")
        val sixes: Int? = 0,
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("strike_rate")
        val strikeRate: String? = ""
    ) : Parcelable {
        /**
         * Reads four flagged Ints, then name, then four more flagged Ints, then status and
         * strikeRate, in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),  // balls
            if (parcel.readInt() == 0) null else parcel.readInt(),  // inning
            if (parcel.readInt() == 0) null else parcel.readInt(),  // isImpactPlayerIn
            if (parcel.readInt() == 0) null else parcel.readInt(),  // isImpactPlayerOut
            parcel.readString(),  // name
            if (parcel.readInt() == 0) null else parcel.readInt(),  // playerId
            if (parcel.readInt() == 0) null else parcel.readInt(),  // runs
            if (parcel.readInt() == 0) null else parcel.readInt(),  // fours
            if (parcel.readInt() == 0) null else parcel.readInt(),  // sixes
            parcel.readString(),  // status
            parcel.readString()   // strikeRate
        )

        /**
         * Mirrors the constructor. A batter with balls = 30, inning = 1 and runs = 45 writes 1,
         * 30, 1, 1 for its first two fields and later writes 1, 45 for runs.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (balls == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(balls)
            }
            if (inning == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(inning)
            }
            if (isImpactPlayerIn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isImpactPlayerIn)
            }
            if (isImpactPlayerOut == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isImpactPlayerOut)
            }
            parcel.writeString(name)
            if (playerId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(playerId)
            }
            if (runs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(runs)
            }
            if (fours == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(fours)
            }
            if (sixes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sixes)
            }
            // status and strikeRate close the record, so the parent's next read starts right after
            // them.
            parcel.writeString(status)
            parcel.writeString(strikeRate)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Exposes Batter's static CREATOR. The parent's batter list does not use it and calls
         * Batter(parcel) for each element.
         */
        companion object CREATOR : Parcelable.Creator<Batter> {
            override fun createFromParcel(parcel: Parcel): Batter {
                return Batter(parcel)
            }

            override fun newArray(size: Int): Array<Batter?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Writes every field in constructor order. Inserting, removing or reordering a field here
    // without the same change in the Parcel constructor shifts every later read onto the wrong
    // value. Batter and Bowler objects are written inline through their own writeToParcel, while
    // streamDetails elements go through writeParcelable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balls)
        }
        if (batFirstTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(batFirstTeamId)
        }
        // A null list writes only 0, while any list, even an empty one, writes 1 and its size.
        // This keeps null and empty as different values across the round trip.
        if (batter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(batter.size)
            // Each batter writes its own fields inline with no per-element flag or class name,
            // which is why the reader can rebuild it with Batter(parcel) alone.
            batter.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The default Bowler() is not null, so it writes 1 followed by its eleven default values
        // rather than a lone 0.
        if (bowler == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bowler.writeToParcel(parcel, flags)
        }
        if (currentInning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentInning)
        }
        // currentRunRate is a string, so it has no flag and sits between the currentInning value
        // and the currentTeamId flag.
        parcel.writeString(currentRunRate)
        if (currentTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentTeamId)
        }
        if (fieldFirstTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fieldFirstTeamId)
        }
        if (isAHomeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAHomeTeam)
        }
        if (isBHomeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isBHomeTeam)
        }
        if (isBackendMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isBackendMatch)
        }
        if (isDl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDl)
        }
        if (isFakeMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFakeMatch)
        }
        // Uses the same flag-and-size layout as the batter list.
        if (streamDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(streamDetails.size)
            streamDetails.forEach {
                // writeParcelable records the element's class name before its fields, and
                // readParcelable needs that name to find the right creator.
                parcel.writeParcelable(it, flags)
            }
        }
        if (isHavingAiCommentary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isHavingAiCommentary)
        }
        if (isPowerPlayOngoing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPowerPlayOngoing)
        }
        if (isSuperOver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isSuperOver)
        }
        if (isVjd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVjd)
        }
        if (matchBallSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchBallSummary)
        }
        parcel.writeString(matchEvent)
        parcel.writeString(matchEventType)
        if (matchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchId)
        }
        if (matchInning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchInning)
        }
        parcel.writeString(matchOverSummary)
        parcel.writeString(matchScoreSummary)
        parcel.writeString(matchSummary)
        parcel.writeString(dlsParScore)
        parcel.writeString(matchType)
        if (matchTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchTypeId)
        }
        parcel.writeString(overReduce)
        if (overs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overs)
        }
        parcel.writeString(partnership)
        parcel.writeString(recentOver)
        if (powerPlayNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerPlayNumber)
        }
        // projectedScore is the only var among these fields, so the value written is whatever it
        // holds at write time, which may differ from what Gson parsed.
        parcel.writeString(projectedScore)
        parcel.writeString(requiredRunRate)
        parcel.writeString(steamingUrl)
        parcel.writeString(target)
        parcel.writeString(teamAName)
        if (teamAId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamAId)
        }
        parcel.writeString(teamBName)
        if (teamBId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamBId)
        }
        parcel.writeString(tossDetail)
        if (tossWonTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tossWonTeamId)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (isInReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isInReview)
        }
        // viewerCount comes last and defaults to 1 rather than 0, so the default is written as 1,
        // 1.
        if (viewerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewerCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android reads this static CREATOR field to rebuild a DugoutScoreData from a Parcel, and
    // createFromParcel delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<DugoutScoreData> {
        override fun createFromParcel(parcel: Parcel): DugoutScoreData {
            return DugoutScoreData(parcel)
        }

        /**
         * Supplies an array of nulls for Parcel code that reads arrays of this type.
         */
        override fun newArray(size: Int): Array<DugoutScoreData?> {
            return arrayOfNulls(size)
        }
    }
}
