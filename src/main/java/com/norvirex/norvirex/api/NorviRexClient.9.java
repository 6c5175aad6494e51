package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// Retrofit endpoint declarations for team, tournament and match requests, such as team comparisons,
// leaderboards, squads, insights and tournament details.
public interface NorviRexClient {

    @GET("match/arrange/get-team-list-by-city/{cityId}")
    public Call<JsonObject> getTeamsAroundYou(
            @Header("udid") String udid,
            @Header("Authorization") String token,
            @Path("cityId") int cityId,
            @Query("groundId") String groundId,
            @Query("ballType") String ballType,
            @Query("matchOver") String matchOver,
            @Query("winPer") String winPer,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime);

    /**
     * The last path segment is fixed, so every call hits the same listing path and results vary
     * only through the query. isBlank is a primitive and is always sent as "true" or "false". Null
     * String or Long arguments are left out of the URL entirely.
     */
    @GET("tournament/get-tournaments/-1")
    public Call<JsonObject> getTournament(
            @Header("udid") String udid,
            @Header("Authorization") String token,
            @Query("ballType") String ballType,
            @Query("city") String city,
            @Query("status") String statusIds,
            @Query("tournament_category") String tournamentCategoryIds,
            @Query("inning_type") String inningTypeIds,
            @Query("pageno") Long pageNo,
            @Query("datetime") Long dateTime,
            @Query("is_blank") boolean isBlank,
            @Query("screen_location") String screenLocation);

    @GET("tournament/v2/get-tournament-detail/{tournament_id}")
    public Call<JsonObject> getTournamentDetail(@Header("udid") String udid,
                                                @Header("Authorization") String token,
                                                @Path("tournament_id") int tournamentId);

    /**
     * The boxed lat and long values are omitted when null, but cityid, tournamentid and pagesize
     * are ints and are always sent, even as 0. The key for longi is "long", and keys must match
     * what the server reads, including lower-case "cityid" and "tournamentid". All three path
     * segments are ints and are always filled.
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    public Call<JsonObject> getTournamentMatches(@Header("udid") String udid,
                                                 @Header("Authorization") String token,
                                                 @Path("type") int type,
                                                 @Path("team_id") int teamId,
                                                 @Path("player_id") int playerId,
                                                 @Query("cityid") int cityId,
                                                 @Query("tournamentid") int tournamentId,
                                                 @Query("lat") Double lat,
                                                 @Query("long") Double longi,
                                                 @Query("pageno") Long pageNo,
                                                 @Query("datetime") Long dateTime,
                                                 @Query("pagesize") int pageSize,
                                                 @Query("teamIds") String teamIds,
                                                 @Query("status") String status,
                                                 @Query("screen_location") String screenLocation);

    @GET("tournament/v2/get-tournament-all-teams/{tournamentId}")
    Call<JsonObject> getTournamentAllTeams(@Header("udid") String udid,
                                           @Header("Authorization") String token,
                                           @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-awards/{tournamentId}")
    Call<JsonObject> getTournamentAwardListing(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("tournamentId") int tournamentId);

    /**
     * teamId is boxed here, so a null value makes Retrofit throw IllegalArgumentException when the
     * request is built instead of sending a request. Retrofit also rejects a null params map, or a
     * null key or value inside it, in the same way.
     */
    @GET("team/get-team-statistic/{teamId}")
    Call<JsonObject> getTeamStats(@Header("udid") String udid,
                                  @Header("Authorization") String token,
                                  @Path("teamId") Integer teamId,
                                  @QueryMap Map<String, String> params);

    @GET("insights/team/compare/get-team-compare-avg-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsGivenComparison(@Header("udid") String udid,
                                                       @Header("Authorization") String token,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-avg-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamAverageRunsScoredComparison(@Header("udid") String udid,
                                                        @Header("Authorization") String token,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    /**
     * The params entries and the explicit filter, pageno and datetime are all appended to the
     * query. A key present both in the map and as an explicit argument appears twice in the URL
     * and is not replaced. pageno and datetime are left out when null.
     */
    @GET("leaderboard/get-team-batting-leaderboard/{team_id}")
    Call<JsonObject> getTeamBattingLeaderboard(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("team_id") int teamId,
                                               @QueryMap Map<String, String> params,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long dateTime);

    /**
     * Same query rules as the batting leaderboard: map entries and explicit keys are appended side
     * by side, and a duplicate key is sent twice.
     */
    @GET("leaderboard/get-team-bowling-leaderboard/{team_id}")
    Call<JsonObject> getTeamBowlingLeaderboard(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("team_id") int teamId,
                                               @QueryMap Map<String, String> params,
                                               @Query("filter") String filter,
                                               @Query("pageno") Long pageNo,
                                               @Query("datetime") Long dateTime);

    /**
     * The params map is the only filter input, and each entry becomes a query key as given.
     */
    @GET("insights/team/v2/get-team-last-match-playing-xi/{teamId}")
    Call<JsonObject> getTeamCombination(@Header("udid") String udid,
                                        @Header("Authorization") String token,
                                        @Path("teamId") int teamId,
                                        @QueryMap Map<String, String> params);

    @GET("insights/team/v2/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamCurrentForm(@Header("udid") String udid,
                                        @Header("Authorization") String token,
                                        @Path("teamId") int teamId,
                                        @QueryMap Map<String, String> params);

    /**
     * teamA and teamB fill separate path segments, so swapping the arguments asks for the
     * comparison in the opposite order.
     */
    @GET("insights/team/compare/get-team-compare-current-form/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamCurrentFormComparison(@Header("udid") String udid,
                                                  @Header("Authorization") String token,
                                                  @Path("teamAId") int teamAId,
                                                  @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-extras/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamExtrasComparison(@Header("udid") String udid,
                                             @Header("Authorization") String token,
                                             @Path("teamAId") int teamAId,
                                             @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-faceoff-data/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamFaceOff(@Header("udid") String udid,
                                    @Header("Authorization") String token,
                                    @Path("teamAId") int teamAId,
                                    @Path("teamBId") int teamBId);

    /**
     * Same query rules as the batting and bowling leaderboards; null pageno or datetime drops that
     * key.
     */
    @GET("leaderboard/get-team-fielding-leaderboard/{team_id}")
    Call<JsonObject> getTeamFieldingLeaderboard(@Header("udid") String udid,
                                                @Header("Authorization") String token,
                                                @Path("team_id") int teamId,
                                                @QueryMap Map<String, String> params,
                                                @Query("filter") String filter,
                                                @Query("pageno") Long pageNo,
                                                @Query("datetime") Long dateTime);

    /**
     * type is a String path value, so null throws when the request is built rather than reaching
     * the server.
     */
    @GET("media/get-team-default-media/{type}")
    Call<JsonObject> getTeamGallery(@Header("udid") String udid,
                                    @Header("Authorization") String token,
                                    @Path("type") String type);

    @GET("insights/team/compare/get-team-head-to-head-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHeadToHeadStats(@Header("udid") String udid,
                                            @Header("Authorization") String token,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-partnership/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamHighestPartnershipComparison(@Header("udid") String udid,
                                                         @Header("Authorization") String token,
                                                         @Path("teamAId") int teamAId,
                                                         @Path("teamBId") int teamBId);

    /**
     * teamId is a String here, not an int, and Retrofit percent-encodes it as one path segment.
     * pagesize is always sent, and the map entries are appended alongside the paging keys.
     */
    @GET("insights/get-team-current-form/{teamId}")
    Call<JsonObject> getTeamInsightsAllCurrentForm(@Header("udid") String udid,
                                                   @Header("Authorization") String token,
                                                   @Path("teamId") String teamId,
                                                   @QueryMap Map<String, String> params,
                                                   @Query("pageno") Long pageNo,
                                                   @Query("datetime") Long dateTime,
                                                   @Query("pagesize") int pageSize);

    @GET("team/get-team-match/{teamId}")
    Call<JsonObject> getTeamMatches(@Header("udid") String udid,
                                    @Header("Authorization") String token,
                                    @Path("teamId") int teamId,
                                    @QueryMap Map<String, String> params,
                                    @Query("pageno") Long pageNo,
                                    @Query("datetime") Long dateTime,
                                    @Query("screen_location") String screenLocation);

    /**
     * Every filter is a String and is left out of the URL when null, so the server sees only the
     * filters actually set. tournamentId is a String query key here, while most tournament
     * endpoints take it as an int path value.
     */
    @GET("team/get-team-match-photo/{teamId}")
    Call<JsonObject> getTeamMedia(@Header("udid") String udid,
                                  @Header("Authorization") String token,
                                  @Path("teamId") int teamId,
                                  @Query("tournamentId") String tournamentId,
                                  @Query("ballType") String ballType,
                                  @Query("matchInning") String matchInning,
                                  @Query("matchOver") String matchOver,
                                  @Query("year") String year,
                                  @Query("tournamentCategory") String tournamentCategory,
                                  @Query("pageno") Long pageNo,
                                  @Query("datetime") Long dateTime);

    /**
     * teamId is an Integer, so null is rejected when the call is built. pagesize is a primitive
     * and is always sent. pageno and datetime are left out when null.
     */
    @GET("team/get-team-member-pagination/{teamId}")
    Call<JsonObject> getTeamMember(@Header("udid") String udid,
                                   @Header("Authorization") String token,
                                   @Path("teamId") Integer teamId,
                                   @QueryMap Map<String, String> params,
                                   @Query("pageno") Long pageNo,
                                   @Query("datetime") Long dateTime,
                                   @Query("pagesize") int pageSize);

    @GET("insights/team/compare/get-team-compare-overall-insights/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamOverAllComparison(@Header("udid") String udid,
                                              @Header("Authorization") String token,
                                              @Path("teamAId") int teamAId,
                                              @Path("teamBId") int teamBId);

    @GET("insights/team/v2/get-team-overall-insights/{teamId}")
    Call<JsonObject> getTeamOverAllInsights(@Header("udid") String udid,
                                            @Header("Authorization") String token,
                                            @Path("teamId") int teamId,
                                            @QueryMap Map<String, String> params);

    @GET("insights/team/v2/get-team-overall-stats/{teamId}")
    Call<JsonObject> getTeamOverallStats(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("teamId") int teamId,
                                         @QueryMap Map<String, String> params);

    @GET("insights/get-team-past-match-ids-by-teamId/{teamId}")
    Call<JsonObject> getTeamPastMatchIds(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("teamId") int teamId,
                                         @QueryMap Map<String, String> params);

    /**
     * teamId is passed as a String and encoded as one path segment. isShowRecentlyAddedTop and
     * pagesize are ints and are always sent.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid,
                                   @Header("Authorization") String token,
                                   @Path("team_id") String teamId,
                                   @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pageSize);

    /**
     * Overload of the method above on the same path, chosen by Java through argument count.
     * tournamentId and matchId are primitive ints, so this form always sends both keys, while the
     * five-argument form never sends them.
     */
    @GET("team/get-team-players/{team_id}")
    Call<JsonObject> getTeamPlayer(@Header("udid") String udid,
                                   @Header("Authorization") String token,
                                   @Path("team_id") String teamId,
                                   @Query("tournamentId") int tournamentId,
                                   @Query("matchId") int matchId,
                                   @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                   @Query("pagesize") int pageSize);

    /**
     * Both path segments are required: the int associationId is always filled, and a null teamId
     * throws when the request is built.
     */
    @GET("team/get-team-players-with-registration/{associationId}/{team_id}")
    Call<JsonObject> getTeamPlayerOfNationalId(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("associationId") int associationId,
                                               @Path("team_id") String teamId,
                                               @Query("pagesize") int pageSize);

    /**
     * Same inputs as the five-argument getTeamPlayer, sent to a separate path; both int query keys
     * are always present.
     */
    @GET("team/get-team-players-app/{team_id}")
    Call<JsonObject> getTeamPlayerV2(@Header("udid") String udid,
                                     @Header("Authorization") String token,
                                     @Path("team_id") String teamId,
                                     @Query("isShowRecentlyAddedTop") int isShowRecentlyAddedTop,
                                     @Query("pagesize") int pageSize);

    /**
     * filterType is dropped when null; teamId is a required String path segment.
     */
    @GET("filters/get-team-profile-filters/{teamId}")
    Call<JsonObject> getTeamProfileFilterV1(@Header("udid") String udid,
                                            @Header("Authorization") String token,
                                            @Path("teamId") String teamId,
                                            @Query("filterType") String filterType);

    @GET("team/get-team-profile-info/{teamId}")
    Call<JsonObject> getTeamProfileInfo(@Header("udid") String udid,
                                        @Header("Authorization") String token,
                                        @Path("teamId") String teamId);

    @GET("insights/get-team-profile-insights/{teamId}")
    Call<JsonObject> getTeamProfileInsight(@Header("udid") String udid,
                                           @Header("Authorization") String token,
                                           @Path("teamId") String teamId);

    @GET("insights/team/compare/get-team-compare-stats/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamStatsComparison(@Header("udid") String udid,
                                            @Header("Authorization") String token,
                                            @Path("teamAId") int teamAId,
                                            @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-top-batsman/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBatsmanComparison(@Header("udid") String udid,
                                                 @Header("Authorization") String token,
                                                 @Path("teamAId") int teamAId,
                                                 @Path("teamBId") int teamBId);

    @GET("insights/team/v2/get-team-top-batters/{teamId}")
    Call<JsonObject> getTeamTopBatters(@Header("udid") String udid,
                                       @Header("Authorization") String token,
                                       @Path("teamId") int teamId,
                                       @QueryMap Map<String, String> params);

    @GET("insights/team/compare/get-team-compare-top-bowler/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTopBowlerComparison(@Header("udid") String udid,
                                                @Header("Authorization") String token,
                                                @Path("teamAId") int teamAId,
                                                @Path("teamBId") int teamBId);

    @GET("insights/team/v2/get-team-top-bowlers/{teamId}")
    Call<JsonObject> getTeamTopBowlers(@Header("udid") String udid,
                                       @Header("Authorization") String token,
                                       @Path("teamId") int teamId,
                                       @QueryMap Map<String, String> params);

    @GET("insights/team/compare/get-team-compare-toss/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTossComparison(@Header("udid") String udid,
                                           @Header("Authorization") String token,
                                           @Path("teamAId") int teamAId,
                                           @Path("teamBId") int teamBId);

    @GET("insights/team/v2/get-team-toss-insights/{teamId}")
    Call<JsonObject> getTeamTossInsights(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("teamId") int teamId,
                                         @QueryMap Map<String, String> params);

    @GET("insights/team/compare/get-team-compare-types-of-run-given/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsGivenComparison(@Header("udid") String udid,
                                                       @Header("Authorization") String token,
                                                       @Path("teamAId") int teamAId,
                                                       @Path("teamBId") int teamBId);

    @GET("insights/team/compare/get-team-compare-types-of-run-scored/{teamAId}/{teamBId}")
    Call<JsonObject> getTeamTypesOfRunsScoredComparison(@Header("udid") String udid,
                                                        @Header("Authorization") String token,
                                                        @Path("teamAId") int teamAId,
                                                        @Path("teamBId") int teamBId);

    /**
     * Declared as POST even though every input travels in the path or query. With no body
     * parameter, Retrofit sends the request with an empty body, so switching the annotation to GET
     * changes what the server receives.
     */
    @POST("team/get-team-with-players/{team_id}")
    Call<JsonObject> getTeamWithPlayer(@Header("udid") String udid,
                                       @Header("Authorization") String token,
                                       @Path("team_id") String teamId,
                                       @Query("pagesize") int pageSize);

    @GET("special/get-tournament-team-boundary-tracker/{tournamentId}")
    Call<JsonObject> getTeamsBoundaryData(@Header("udid") String udid,
                                          @Header("Authorization") String token,
                                          @Path("tournamentId") int tournamentId);

    /**
     * language is omitted from the URL when null; matchId is always in the path.
     */
    @GET("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/{matchId}")
    Call<JsonObject> getTickerStreamingLandingData(@Header("udid") String udid,
                                                   @Header("Authorization") String token,
                                                   @Path("matchId") int matchId,
                                                   @Query("language") String language);

    @GET("youtube/obsticker/get-ticker-streaming-theme-data/{matchId}")
    Call<JsonObject> getTicketStreamingThemeData(@Header("udid") String udid,
                                                 @Header("Authorization") String token,
                                                 @Path("matchId") int matchId);

    @GET("player/get-daily-performer-player-profile/{playerId}/{matchId}")
    Call<JsonObject> getTopPerformerMini(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("playerId") int playerId,
                                         @Path("matchId") int matchId);

    @GET("leaderboard/get-monthly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerMonthlyMini(@Header("udid") String udid,
                                                @Header("Authorization") String token,
                                                @Path("countryId") int countryId,
                                                @Path("stateId") int stateId,
                                                @Path("cityId") int cityId,
                                                @Path("year") int year,
                                                @Path("month") int month,
                                                @Path("ballType") String ballType,
                                                @Path("overSlot") String overSlot,
                                                @Path("playerId") int playerId);

    /**
     * Same shape as the monthly variant, with the week segment in place of month; the same rules
     * for names and null Strings apply.
     */
    @GET("leaderboard/get-weekly-top-performers-player-detail/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}/{playerId}")
    Call<JsonObject> getTopPerformerWeeklyMini(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("countryId") int countryId,
                                               @Path("stateId") int stateId,
                                               @Path("cityId") int cityId,
                                               @Path("year") int year,
                                               @Path("week") int week,
                                               @Path("ballType") String ballType,
                                               @Path("overSlot") String overSlot,
                                               @Path("playerId") int playerId);

    @GET("leaderboard/get-top-performers-filter/{year}")
    Call<JsonObject> getTopPerformersFilter(@Header("udid") String udid,
                                            @Header("Authorization") String token,
                                            @Path("year") String year);

    /**
     * All ten query values are Strings and are dropped when null. Team names travel as query
     * values and are URL-encoded by Retrofit, so spaces or symbols in a name reach the server
     * intact. matchId is an int and is always present in the path.
     */
    @GET("insights/match/upcoming/v2/get-toss-insights/{matchId}")
    Call<JsonObject> getTossInsights(@Header("udid") String udid,
                                     @Header("Authorization") String token,
                                     @Path("matchId") int matchId,
                                     @Query("teamAId") String teamAId,
                                     @Query("teamBId") String teamBId,
                                     @Query("teamAName") String teamAName,
                                     @Query("teamBName") String teamBName,
                                     @Query("noOfOvers") String noOfOvers,
                                     @Query("cityId") String cityId,
                                     @Query("groundId") String groundId,
                                     @Query("ballType") String ballType);

    /**
     * The paging key here is "lastdatetime", not the "datetime" used by the other paged calls in
     * this interface, and it is omitted when null.
     */
    @GET("tournament/get-tournament-ad-sponsor-detail/{tournamentid}")
    Call<JsonObject> getTournamentAddSponsorsList(@Header("udid") String udid,
                                                  @Header("Authorization") String token,
                                                  @Path("tournamentid") int tournamentId,
                                                  @Query("lastdatetime") Long lastDateTime);

    /**
     * All five path segments are ints and are always filled, so a zero value still appears in the
     * path. filterType is omitted when null.
     */
    @GET("insights/tournament/get-tournament-ground-player-batting-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBatsmanWagonWheelData(@Header("udid") String udid,
                                                        @Header("Authorization") String token,
                                                        @Path("tournamentId") int tournamentId,
                                                        @Path("groundId") int groundId,
                                                        @Path("playerId") int playerId,
                                                        @Path("matchId") int matchId,
                                                        @Path("inning") int inning,
                                                        @Query("filterType") String filterType);

    /**
     * Same path shape and null rules as the batting wagon wheel request; only the endpoint
     * differs.
     */
    @GET("insights/tournament/get-tournament-ground-player-types-of-wicket/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerTypesOfWicketsData(@Header("udid") String udid,
                                                           @Header("Authorization") String token,
                                                           @Path("tournamentId") int tournamentId,
                                                           @Path("groundId") int groundId,
                                                           @Path("playerId") int playerId,
                                                           @Path("matchId") int matchId,
                                                           @Path("inning") int inning,
                                                           @Query("filterType") String filterType);

    /**
     * Same path shape and null rules as the batting wagon wheel request; only the endpoint
     * differs.
     */
    @GET("insights/tournament/get-tournament-ground-player-bowling-wagon-wheel/{tournamentId}/{groundId}/{playerId}/{matchId}/{inning}")
    Call<JsonObject> getTournamentBowlerWagonWheelData(@Header("udid") String udid,
                                                       @Header("Authorization") String token,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("groundId") int groundId,
                                                       @Path("playerId") int playerId,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Query("filterType") String filterType);

    /**
     * Only the two headers are sent; a null value for either leaves that header out.
     */
    @GET("tournament/get-tournaments-by-scorer")
    Call<JsonObject> getTournamentByScorer(@Header("udid") String udid,
                                           @Header("Authorization") String token);

    /**
     * type is an int and is always sent. filterType and associationid are omitted when null. Query
     * keys are case-sensitive, and this endpoint uses lower-case "associationid".
     */
    @GET("tournament/get-tournaments-filter")
    Call<JsonObject> getTournamentFilterData(@Header("udid") String udid,
                                             @Header("Authorization") String token,
                                             @Query("type") int type,
                                             @Query("filterType") String filterType,
                                             @Query("associationid") String associationId);

    /**
     * Same rules as the team gallery request: type is a required String path segment.
     */
    @GET("media/get-tournament-default-media/{type}")
    Call<JsonObject> getTournamentGallery(@Header("udid") String udid,
                                          @Header("Authorization") String token,
                                          @Path("type") String type);

    @GET("tournament/get-tournament-ground-data/{tournamentId}/{cityId}")
    Call<JsonObject> getTournamentGroundData(@Header("udid") String udid,
                                             @Header("Authorization") String token,
                                             @Path("tournamentId") int tournamentId,
                                             @Path("cityId") int cityId);

    @GET("tournament/get-group-standing-by-tournament-and-team/{tournamentId}/{teamId}")
    Call<JsonObject> getTournamentGroupStandingsForNrr(@Header("udid") String udid,
                                                       @Header("Authorization") String token,
                                                       @Path("tournamentId") int tournamentId,
                                                       @Path("teamId") int teamId);

    @GET("tournament/get-tournament-round-group-teams/{tournament_id}")
    Call<JsonObject> getTournamentGroups(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("tournament_id") int tournamentId);

    /**
     * pageno and datetime are boxed and left out when null; tournament_id is always in the path.
     */
    @GET("tournament/get-tournament-heroes-new/{tournament_id}")
    Call<JsonObject> getTournamentHeroes(@Header("udid") String udid,
                                         @Header("Authorization") String token,
                                         @Path("tournament_id") int tournamentId,
                                         @Query("pageno") Long pageNo,
                                         @Query("datetime") Long dateTime);

    /**
     * overs is a String path value and is percent-encoded into a single segment, so reserved
     * characters in it do not split the path. filterType is omitted when null.
     */
    @GET("insights/tournament/get-highlights-player-types-of-wicket/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getTournamentHighlightsTypesOfWicketsData(@Header("udid") String udid,
                                                               @Header("Authorization") String token,
                                                               @Path("matchId") int matchId,
                                                               @Path("playerId") int playerId,
                                                               @Path("overs") String overs,
                                                               @Path("inning") int inning,
                                                               @Query("filterType") String filterType);

    /**
     * groundId is an int path value and is always present. filterType and teamId are String
     * queries and are dropped when null.
     */
    @GET("insights/tournament/get-tournament-ground-insights-data/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentInsightsData(@Header("udid") String udid,
                                               @Header("Authorization") String token,
                                               @Path("tournamentId") int tournamentId,
                                               @Path("groundId") int groundId,
                                               @Query("filterType") String filterType,
                                               @Query("teamId") String teamId);

    @GET("insights/tournament/get-tournament-filters/{tournamentId}")
    Call<JsonObject> getTournamentInsightsFilterData(@Header("udid") String udid,
                                                     @Header("Authorization") String token,
                                                     @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-leaderboard-heroes/{tournamentId}")
    Call<JsonObject> getTournamentLeaderboardHeroes(@Header("udid") String udid,
                                                    @Header("Authorization") String token,
                                                    @Path("tournamentId") int tournamentId);

    /**
     * The brace token is "id" while the Java parameter is organizerId. Only the annotation value
     * has to match the path, so renaming the parameter is harmless but renaming the annotation
     * breaks the request.
     */
    @GET("organizer/get-tournament-organizer-tournaments/{id}")
    Call<JsonObject> getTournamentListByOrganizer(@Header("udid") String udid,
                                                  @Header("Authorization") String token,
                                                  @Path("id") int organizerId,
                                                  @Query("pageno") Long pageNo,
                                                  @Query("datetime") Long dateTime,
                                                  @Query("pagesize") int pageSize);

    /**
     * Only the two headers are sent; there is no path or query input.
     */
    @GET("tournament/get-tournaments-list-for-add-sponsors")
    Call<JsonObject> getTournamentListForAddSponsor(@Header("udid") String udid,
                                                    @Header("Authorization") String token);
}
