package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit request methods for player-related endpoints (batting, bowling, comparison,
 * chat, profile, filters and highlights).
 */
public interface NorviRexClient {

    @GET("scorecard/v5/get-batter-inning-summary/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBatterInningSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * The route string has no leading slash, so Retrofit resolves it against the base URL's path
     * instead of the host root. Keep the same form when adding routes to this interface.
     */
    @GET("scorecard/v5/get-batter-inning-wagon-wheel/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBatterWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * Retrofit turns each entry of the filters map into its own query parameter. A null map, or a
     * null key or value inside it, makes Retrofit throw while building the request. Callers pass
     * an empty map to send no filters.
     */
    @GET("insights/player/compare/v2/get-player-batting-performance-against-bowling-type/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBattingComparisonPerformanceAgainstBowlingType(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("scorecard/v5/get-bowler-inning-summary/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingInningSummary(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("scorecard/v5/get-bowler-inning-wagon-wheel/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("scorecard/v5/get-bowler-inning-head-to-head/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlerHeadToHeadData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("scorecard/v5/get-player-bowling-badges/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBowlingBadges(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/compare/v2/get-player-bowling-performance-against-batsman/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerBowlingComparisonPerformanceAgainstBatsman(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * Takes a single player id, unlike the compare routes, which take a pair of ids.
     */
    @GET("insights/player/get-bowling-side-analysis-insights-batting/{playerId}")
    Call<JsonObject> getPlayerBowlingSideAnalysisBatting(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/get-bowling-side-analysis-insights-bowling/{playerId}")
    Call<JsonObject> getPlayerBowlingSideAnalysisBowling(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    /**
     * batsmanType is a String path segment, so Retrofit URL-encodes it before inserting it. A
     * value containing "/" is sent as one encoded segment, not split into two.
     */
    @GET("scorecard/get-live-streaming-player-profile-with-stat/{matchId}/{batsmanType}")
    Call<JsonObject> getPlayerCareerData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("batsmanType") String batsmanType, @Query("filter") String filter);

    /**
     * pageNo and dateTime are boxed Longs on purpose. When either is null, Retrofit leaves that
     * query parameter out entirely, which lets the first page be requested without a cursor.
     */
    @GET("player/get-player-connections/followers/{playerId}")
    Call<JsonObject> getPlayerConnectionsFollowers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("player/get-player-connections/followings/{playerId}")
    Call<JsonObject> getPlayerConnectionsFollowing(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/get-player-faceoff-batting-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBattingInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    @GET("insights/get-player-faceoff-bowling-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFaceOffBowlingInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId);

    /**
     * type and callFrom go out as the query keys "type" and "call_from", not as the Java parameter
     * names. A null value drops that key from the request.
     */
    @GET("insights/get-player-faceoff-insights/{playerId}")
    Call<JsonObject> getPlayerFaceOffInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("type") String type, @Query("call_from") String callFrom);

    @GET("insights/player/compare/get-player-compare-fielding-insights/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerFieldingComparison(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("filters/get-compare-player-insights-filters/{playerId}")
    Call<JsonObject> getPlayerFilterCompareInsightV1(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("defaultInning") String defaultInning);

    @GET("filters/get-player-insights-filters/{playerId}")
    Call<JsonObject> getPlayerFilterInsightV1(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("defaultInning") String defaultInning);

    @GET("highlights/v2/get-ai-player-highlights/{player_id}")
    Call<JsonObject> getPlayerHighlight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("highlights/get-match-highlights/{player_id}/{match_id}")
    Call<JsonObject> getPlayerHighlightVideos(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Path("match_id") int matchId, @Query("type") String type);

    /**
     * Each nullable String filter that is null is left out of the query. So callers can send any
     * subset of these filters without an extra map.
     */
    @GET("player/get-player-match-media/{playerId}")
    Call<JsonObject> getPlayerMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("teamId") String teamId, @Query("tournamentId") String tournamentId, @Query("ballType") String ballType, @Query("matchInning") String matchInning, @Query("matchOver") String matchOver, @Query("matchYear") String matchYear, @Query("associationId") String associationId, @Query("matchCategoryId") String matchCategoryId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("tournamentCategory") String tournamentCategory);

    @GET("match/get-player-upcoming-milestone-data/{matchId}/{matchTypeId}")
    Call<JsonObject> getPlayerMilestoneData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("matchTypeId") int matchTypeId);

    @GET("scorecard/get-live-streaming-player-match-score/{matchId}")
    Call<JsonObject> getPlayerMatchScoreData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    /**
     * The explicit associationId, pageno, datetime and screen_location parameters are appended
     * after the map entries. If the filters map also holds any of those keys, the key is sent
     * twice.
     */
    @GET("player/get-player-match/{playerId}")
    Call<JsonObject> getPlayerMatches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    @GET("insights/player/get-player-performance-by-match-inning-batting/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBatting(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/get-player-performance-by-match-inning-bowling/{playerId}")
    Call<JsonObject> getPlayerPerformanceByMatchInningBowling(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/get-player-performance-for-mini-profile/{playerId}")
    Call<JsonObject> getPlayerPerformanceForMiniProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId);

    @GET("insights/player/get-pitch-type-analysis-insights-batting/{playerId}")
    Call<JsonObject> getPlayerPitchTypeAnalysisBatting(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/get-pitch-type-analysis-insights-bowling/{playerId}")
    Call<JsonObject> getPlayerPitchTypeAnalysisBowling(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @QueryMap Map<String, String> filters);

    @GET("player/get-player-mini-profile-version-two/{player_id}")
    Call<JsonObject> getPlayerProfileMini(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Query("associationId") String associationId);

    /**
     * The query key is sent as "attachAssociationRegistrationID" with that exact casing, even
     * though the Java parameter is spelled differently. giveNewPublicFilters is a primitive int,
     * so it is always present in the query.
     */
    @GET("player/get-player-profile-info/{player_id}")
    Call<JsonObject> getPlayerProfile(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId, @Query("attachAssociationRegistrationID") String attachAssociationRegistrationId, @Query("associationId") String associationId, @Query("giveNewPublicFilters") int giveNewPublicFilters);

    /**
     * countryCode and uniqueId are String path segments. Retrofit URL-encodes them, so characters
     * such as "@" or "+" in an email or phone number reach the server encoded. A null value makes
     * Retrofit throw, because path parameters cannot be omitted.
     */
    @GET("player/get-player-profile-details/{countryCode}/{uniqueId}")
    Call<JsonObject> getPlayerProfileByMobileOrEmail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryCode") String countryCode, @Path("uniqueId") String uniqueId);

    @GET("player/get-player-profile-by-mobile/{countryCode}/{mobile}")
    Call<JsonObject> getPlayerProfileByMobile(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryCode") String countryCode, @Path("mobile") String mobile);

    @GET("player/get-player-profile-by-email/{countryCode}/{email}")
    Call<JsonObject> getPlayerProfileByEmail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("countryCode") String countryCode, @Path("email") String email);

    @GET("filters/get-player-profile-filters/{playerId}")
    Call<JsonObject> getPlayerProfileFilter(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("associationId") String associationId);

    @GET("insights/get-player-profile-insights/{playerId}")
    Call<JsonObject> getPlayerProfileInsight(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId);

    /**
     * The route literal is sent exactly as written. Its spelling has to match the server's route
     * and should not be corrected here alone.
     */
    @GET("player/get-player-profile-progres/{player_id}")
    Call<JsonObject> getPlayerProgress(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId);

    /**
     * A primitive int, so the flag is always sent, with 0 when the caller does not set it.
     */
    @GET("player/get-player-public-filter-data/{playerId}")
    Call<JsonObject> getPlayerPublicFilter(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("giveNewPublicFilters") int giveNewPublicFilters);

    /**
     * statType is a path segment, not a query parameter. The explicit associationId is appended
     * after the map entries, so a map key with the same name would be duplicated.
     */
    @GET("player/get-player-stat-ball-type-wise/{playerId}/{statType}")
    Call<JsonObject> getPlayerStatBallTypeWise(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("statType") String statType, @QueryMap Map<String, String> filters, @Query("associationId") String associationId);

    @GET("player/get-player-career-stats/{playerId}")
    Call<JsonObject> getPlayerMiniProfileCareerStat(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("associationId") String associationId);

    /**
     * A POST whose paging values travel in the query string while the request data travels as the
     * JSON body. pagesize is a primitive int, so it is always sent. pageNo and dateTime are
     * dropped when null.
     */
    @POST("chat/player/get-player-chat-list-conversation")
    Call<JsonObject> getPlayerChatConversationMessages(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pagesize, @Body JsonObject body);

    /**
     * conversationId is a long, not an int like the other ids, so values beyond the int range fit
     * without truncation.
     */
    @GET("chat/player/get-player-chat-list-message/{conversationId}")
    Call<JsonObject> getPlayerChatListMessages(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("conversationId") long conversationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pagesize);

    @POST("chat/player/get-player-chat-list-request")
    Call<JsonObject> getPlayerChatRequestMessages(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pagesize);

    @GET("chat/player/get-player-chat-single-conversation/{player_id}")
    Call<JsonObject> getPlayerChatSingleConversation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("player_id") int playerId);

    /**
     * pagesize is a primitive int and is always sent. pageNo and dateTime are omitted when null.
     */
    @GET("league/get-member-club-list/{playerId}")
    Call<JsonObject> getPlayerClubList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pagesize);

    /**
     * The order of the two ids in the path decides which player is treated as first and which as
     * second in the response. Swapping the arguments swaps the sides.
     */
    @GET("insights/player/compare/v2/get-player-batting-awards/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingAwards(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-badges/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingBadges(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-current-form/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingCurrentForm(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-out-between-balls/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingOutBetweenBalls(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-out-between-runs/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingOutBetweenRuns(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-out-type-stats/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingOutTypeStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-playing-style/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingPlayingStyle(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * The inning parameter is appended before the map entries. An "inning" key inside the filters
     * map would therefore produce a second value for the same key.
     */
    @GET("insights/player/compare/v2/get-player-batting-position/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingPosition(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("inning") String inning, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-stats/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * A null bowlingTypeId leaves the key out, so the request covers all bowling types unless the
     * filters map supplies the key.
     */
    @GET("insights/player/compare/v2/get-player-batting-types-of-runs/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingTypesOfRuns(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("bowlingTypeId") String bowlingTypeId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-batting-wagon-wheel-data/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBattingWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-badges/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingBadges(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-current-form/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingCurrentForm(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * A null battingHand is left out of the query. A "battingHand" entry in the filters map would
     * be sent in addition to this one.
     */
    @GET("insights/player/compare/v2/get-player-bowling-extras-given/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingExtraGiven(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("battingHand") String battingHand, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-position/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingPosition(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("inning") String inning, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-stats/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingStats(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * Like the other bowling compare routes, this takes battingHand as a separate query parameter
     * ahead of the shared filters map.
     */
    @GET("insights/player/compare/v2/get-player-bowling-types-of-runs/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingTypesOfRuns(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("battingHand") String battingHand, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-types-of-wickets/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingTypesOfWickets(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @Query("battingHand") String battingHand, @QueryMap Map<String, String> filters);

    @GET("insights/player/compare/v2/get-player-bowling-wagon-wheel-data/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingWagonWheel(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

    /**
     * Takes only the shared filters map, with no extra query parameter of its own.
     */
    @GET("insights/player/compare/v2/get-player-bowling-wickets-in-innings/{playerId}/{secondPlayerId}")
    Call<JsonObject> getPlayerCompareBowlingWicketsInInnings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("playerId") int playerId, @Path("secondPlayerId") int secondPlayerId, @QueryMap Map<String, String> filters);

}
