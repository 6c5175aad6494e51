/*
 * Holds one match's scorecard details as Gson reads them from JSON, and lets the object be passed
 * between Android components through a Parcel. writeToParcel flattens the fields in one fixed
 * order. CREATOR.createFromParcel reads them back in exactly that order and rebuilds the object
 * through the primary constructor by position. Adding, removing or reordering a field therefore
 * needs matching edits in the constructor, the writer and the reader, or every later value is read
 * from the wrong offset. Nullable Ints and lists carry a presence flag, strings rely on Parcel's
 * own null handling, and cityId and matchTypeId are written bare.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.StreamDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MatchInfoModel(
    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null,
    @Expose
    @SerializedName("match_type")
    var matchType: String? = null,
    @Expose
    @SerializedName("match_event_type")
    var matchEventType: String? = null,
    @Expose
    @SerializedName("ball_type")
    var ballType: String? = null,
    @Expose
    @SerializedName("match_start_time")
    var matchStartTime: String? = null,
    @Expose
    @SerializedName("match_end_time")
    var matchEndTime: String? = null,
    @Expose
    @SerializedName("city_id")
    var cityId: Int = 0,
    @Expose
    @SerializedName("match_type_id")
    var matchTypeId: Int = 0,
    @Expose
    @SerializedName("city_name")
    var cityName: String? = null,
    @Expose
    @SerializedName("ground_id")
    var groundId: Int? = null,
    @Expose
    @SerializedName("ground_name")
    var groundName: String? = null,
    @Expose
    @SerializedName("overs")
    var overs: Int? = null,
    @Expose
    @SerializedName("balls")
    var balls: Int? = null,
    @Expose
    @SerializedName("over_reduce")
    var overReduce: String? = null,
    @Expose
    @SerializedName("team_a_id")
    var teamAId: Int? = null,
    @Expose
    @SerializedName("team_a")
    var teamA: String? = null,
    @Expose
    @SerializedName("team_a_logo")
    var teamALogo: String? = null,
    @Expose
    @SerializedName("is_a_home_team")
    var isAHomeTeam: Int? = null,
    @Expose
    @SerializedName("team_b_id")
    var teamBId: Int? = null,
    @Expose
    @SerializedName("team_b")
    var teamB: String? = null,
    @Expose
    @SerializedName("team_b_logo")
    var teamBLogo: String? = null,
    @Expose
    @SerializedName("is_b_home_team")
    var isBHomeTeam: Int? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("type")
    var type: Int? = null,
    @Expose
    @SerializedName("tournament_id")
    var tournamentId: Int? = null,
    @Expose
    @SerializedName("tournament_name")
    var tournamentName: String? = null,
    @Expose
    @SerializedName("tournament_category")
    var tournamentCategory: String? = null,
    @Expose
    @SerializedName("tournament_round_id")
    var tournamentRoundId: Int? = null,
    @Expose
    @SerializedName("tournament_round_name")
    var tournamentRoundName: String? = null,
    @Expose
    @SerializedName("association_name")
    var associationName: String? = null,
    @Expose
    @SerializedName("association_logo")
    var associationLogo: String? = null,
    @SerializedName("steaming_url")
    @Expose
    var steamingUrl: String? = null,
    @Expose
    @SerializedName("team_a_short_name")
    var teamAShortName: String? = null,
    @Expose
    @SerializedName("team_b_short_name")
    var teamBShortName: String? = null,

    @Expose
    @SerializedName("match_notes")
    var matchNotes: ArrayList<MatchNote>? = ArrayList(),

    @Expose
    @SerializedName("scorer_notes")
    var scorerNotes: ArrayList<MatchNote>? = ArrayList(),

    @Expose
    @SerializedName("match_close_of_play")
    var matchCloseOfPlay: ArrayList<CloseOfPlay>? = ArrayList(),

    @Expose
    @SerializedName("toss_details")
    var tossDetail: String? = null,

    @Expose
    @SerializedName("match_inning")
    var matchInning: Int? = null,

    @Expose
    @SerializedName("share_message")
    var shareText: String? = null,

    @Expose
    @SerializedName("share_app_message")
    var shareAppMessage: String? = null,

    @Expose
    @SerializedName("tiny_share_url")
    var tinyShareUrl: String? = null,

    @Expose
    @SerializedName("match_category_name")
    var matchCategoryName: String? = null,

    @Expose
    @SerializedName("organiser_id")
    var organiserId: String? = null,

    @Expose
    @SerializedName("is_organiser")
    var isOrganiser: Int? = null,

    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = null,

    @Expose
    @SerializedName("is_ai_highlight_available")
    var isAIHighlightAvailable: Int? = null,

    @Expose
    @SerializedName("streaming_details")
    var streamDetails: ArrayList<StreamDetails>? = ArrayList(),

    @Expose
    @SerializedName("insight_statements")
    var insightsStatements: ArrayList<String>? = ArrayList(),
):Parcelable{

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is copied into a local val because a mutable var property cannot be
        // smart-cast to Int after the null check. The local can be. For example, matchId = 42
        // writes 1 then 42, while null writes only 0.
        val matchId = this.matchId
        if (matchId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchId)
        }
        // writeString accepts null and readString returns it unchanged, so string fields need no
        // separate presence flag.
        dest.writeString(matchType)
        dest.writeString(matchEventType)
        dest.writeString(ballType)
        dest.writeString(matchStartTime)
        dest.writeString(matchEndTime)
        // cityId and matchTypeId are non-null Ints, so each is written as one bare int. The reader
        // must take exactly one int for each, with no flag before it.
        dest.writeInt(cityId)
        dest.writeInt(matchTypeId)
        dest.writeString(cityName)
        val groundId = this.groundId
        if (groundId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groundId)
        }
        dest.writeString(groundName)
        // overs and balls are flagged separately, so one can be null while the other is kept. For
        // example, overs = 20 with balls = null writes 1, 20, 0.
        val overs = this.overs
        if (overs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(overs)
        }
        val balls = this.balls
        if (balls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balls)
        }
        dest.writeString(overReduce)
        val teamAId = this.teamAId
        if (teamAId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamAId)
        }
        dest.writeString(teamA)
        dest.writeString(teamALogo)
        val isAHomeTeam = this.isAHomeTeam
        if (isAHomeTeam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isAHomeTeam)
        }
        val teamBId = this.teamBId
        if (teamBId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamBId)
        }
        dest.writeString(teamB)
        dest.writeString(teamBLogo)
        val isBHomeTeam = this.isBHomeTeam
        if (isBHomeTeam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isBHomeTeam)
        }
        // status sits between the two Int fields isBHomeTeam and type. The reader has to read the
        // string at this same point.
        dest.writeString(status)
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        val tournamentId = this.tournamentId
        if (tournamentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tournamentId)
        }
        dest.writeString(tournamentName)
        dest.writeString(tournamentCategory)
        val tournamentRoundId = this.tournamentRoundId
        if (tournamentRoundId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tournamentRoundId)
        }
        dest.writeString(tournamentRoundName)
        dest.writeString(associationName)
        dest.writeString(associationLogo)
        dest.writeString(steamingUrl)
        dest.writeString(teamAShortName)
        dest.writeString(teamBShortName)
        // Lists are written as a flag, then the size, then each element. An empty list writes 1,
        // 0, which keeps it distinct from null (0 alone). Two notes write 1, 2, noteA, noteB.
        // writeParcelable also records each element's class name, and the reader uses that name to
        // find the right creator.
        val matchNotes = this.matchNotes
        if (matchNotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchNotes.size)
            for (note in matchNotes) {
                dest.writeParcelable(note, flags)
            }
        }
        val scorerNotes = this.scorerNotes
        if (scorerNotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scorerNotes.size)
            for (note in scorerNotes) {
                dest.writeParcelable(note, flags)
            }
        }
        // Close-of-play entries follow the same flag, size and elements layout as the two note
        // lists above.
        val matchCloseOfPlay = this.matchCloseOfPlay
        if (matchCloseOfPlay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchCloseOfPlay.size)
            for (closeOfPlay in matchCloseOfPlay) {
                dest.writeParcelable(closeOfPlay, flags)
            }
        }
        // tossDetail comes right after the last list. The reader expects it only after all three
        // lists have been fully consumed.
        dest.writeString(tossDetail)
        val matchInning = this.matchInning
        if (matchInning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchInning)
        }
        dest.writeString(shareText)
        dest.writeString(shareAppMessage)
        dest.writeString(tinyShareUrl)
        dest.writeString(matchCategoryName)
        dest.writeString(organiserId)
        val isOrganiser = this.isOrganiser
        if (isOrganiser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isOrganiser)
        }
        val createdBy = this.createdBy
        if (createdBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(createdBy)
        }
        val isAIHighlightAvailable = this.isAIHighlightAvailable
        if (isAIHighlightAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isAIHighlightAvailable)
        }
        // streamDetails uses the same flag, size and elements layout as the note lists, with
        // StreamDetails elements.
        val streamDetails = this.streamDetails
        if (streamDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streamDetails.size)
            for (details in streamDetails) {
                dest.writeParcelable(details, flags)
            }
        }
        // writeStringList marks a null list itself and otherwise writes the size and each string.
        // No presence flag is needed, and createStringArrayList undoes it on the read side.
        dest.writeStringList(insightsStatements)
    }

    // Returning 0 declares that the flattened contents hold no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR makes Kotlin emit a static field called CREATOR on
    // MatchInfoModel. Android looks for that field when it unparcels this type. The unchecked-cast
    // warning is suppressed for the list casts below.
    companion object CREATOR : Parcelable.Creator<MatchInfoModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MatchInfoModel {
            // The condition reads the flag first, and the value is read only when the flag is
            // nonzero. This mirrors the writer, which emits nothing after a 0 flag. For example,
            // the ints 1, 42 give 42, and a lone 0 gives null.
            val matchId = if (parcel.readInt() == 0) null else parcel.readInt()
            val matchType = parcel.readString()
            val matchEventType = parcel.readString()
            val ballType = parcel.readString()
            val matchStartTime = parcel.readString()
            val matchEndTime = parcel.readString()
            // Read bare with no flag, matching how cityId and matchTypeId were written.
            val cityId = parcel.readInt()
            val matchTypeId = parcel.readInt()
            val cityName = parcel.readString()
            val groundId = if (parcel.readInt() == 0) null else parcel.readInt()
            val groundName = parcel.readString()
            val overs = if (parcel.readInt() == 0) null else parcel.readInt()
            val balls = if (parcel.readInt() == 0) null else parcel.readInt()
            val overReduce = parcel.readString()
            val teamAId = if (parcel.readInt() == 0) null else parcel.readInt()
            val teamA = parcel.readString()
            val teamALogo = parcel.readString()
            val isAHomeTeam = if (parcel.readInt() == 0) null else parcel.readInt()
            val teamBId = if (parcel.readInt() == 0) null else parcel.readInt()
            val teamB = parcel.readString()
            val teamBLogo = parcel.readString()
            val isBHomeTeam = if (parcel.readInt() == 0) null else parcel.readInt()
            // status is read between isBHomeTeam and type, the same point at which the writer
            // placed it.
            val status = parcel.readString()
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            val tournamentId = if (parcel.readInt() == 0) null else parcel.readInt()
            val tournamentName = parcel.readString()
            val tournamentCategory = parcel.readString()
            val tournamentRoundId = if (parcel.readInt() == 0) null else parcel.readInt()
            val tournamentRoundName = parcel.readString()
            val associationName = parcel.readString()
            val associationLogo = parcel.readString()
            val steamingUrl = parcel.readString()
            val teamAShortName = parcel.readString()
            val teamBShortName = parcel.readString()
            // The outer flag decides between null and a list. Then size elements are read, and
            // each one is resolved through the class name stored by writeParcelable.
            // MatchInfoModel's class loader is passed so the app's own classes can be found. For
            // example, 1, 2, noteA, noteB gives two notes, 1, 0 gives an empty list, and 0 gives
            // null.
            val matchNotes: ArrayList<MatchNote>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MatchNote?>(size)
                for (index in 0 until size) {
                    list.add(parcel.readParcelable(MatchInfoModel::class.java.classLoader))
                }
                // readParcelable returns a nullable value, so the list is built with nullable
                // elements and then cast. Because of generic erasure, this cast does not check the
                // elements at runtime.
                list as ArrayList<MatchNote>
            }
            val scorerNotes: ArrayList<MatchNote>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MatchNote?>(size)
                for (index in 0 until size) {
                    list.add(parcel.readParcelable(MatchInfoModel::class.java.classLoader))
                }
                list as ArrayList<MatchNote>
            }
            // Read the same way as the note lists. The element's class comes from the name stored
            // in the parcel, not from the declared CloseOfPlay type.
            val matchCloseOfPlay: ArrayList<CloseOfPlay>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CloseOfPlay?>(size)
                for (index in 0 until size) {
                    list.add(parcel.readParcelable(MatchInfoModel::class.java.classLoader))
                }
                list as ArrayList<CloseOfPlay>
            }
            // Reading resumes with the plain fields only after the three lists, matching the write
            // order.
            val tossDetail = parcel.readString()
            val matchInning = if (parcel.readInt() == 0) null else parcel.readInt()
            val shareText = parcel.readString()
            val shareAppMessage = parcel.readString()
            val tinyShareUrl = parcel.readString()
            val matchCategoryName = parcel.readString()
            val organiserId = parcel.readString()
            val isOrganiser = if (parcel.readInt() == 0) null else parcel.readInt()
            val createdBy = if (parcel.readInt() == 0) null else parcel.readInt()
            val isAIHighlightAvailable = if (parcel.readInt() == 0) null else parcel.readInt()
            // streamDetails is rebuilt with the same flag, size and elements pattern, using
            // StreamDetails elements.
            val streamDetails: ArrayList<StreamDetails>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StreamDetails?>(size)
                for (index in 0 until size) {
                    list.add(parcel.readParcelable(MatchInfoModel::class.java.classLoader))
                }
                list as ArrayList<StreamDetails>
            }
            // Returns null when the writer was given a null list, so insightsStatements comes back
            // null, not as an empty list.
            val insightsStatements = parcel.createStringArrayList()
            // Arguments are passed by position in declaration order. Swapping two neighbours of
            // the same type, such as teamA and teamALogo, still compiles but silently exchanges
            // their values.
            return MatchInfoModel(
                matchId,
                matchType,
                matchEventType,
                ballType,
                matchStartTime,
                matchEndTime,
                cityId,
                matchTypeId,
                cityName,
                groundId,
                groundName,
                overs,
                balls,
                overReduce,
                teamAId,
                teamA,
                teamALogo,
                isAHomeTeam,
                teamBId,
                teamB,
                teamBLogo,
                isBHomeTeam,
                status,
                type,
                tournamentId,
                tournamentName,
                tournamentCategory,
                tournamentRoundId,
                tournamentRoundName,
                associationName,
                associationLogo,
                steamingUrl,
                teamAShortName,
                teamBShortName,
                matchNotes,
                scorerNotes,
                matchCloseOfPlay,
                tossDetail,
                matchInning,
                shareText,
                shareAppMessage,
                tinyShareUrl,
                matchCategoryName,
                organiserId,
                isOrganiser,
                createdBy,
                isAIHighlightAvailable,
                streamDetails,
                insightsStatements
            )
        }

        /**
         * Parcel uses this to allocate arrays of this type. Every slot starts null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<MatchInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
