package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations; every method returns an unexecuted Call, so nothing goes over
 * the network until execute() or enqueue() is called. Each relative path has no leading slash, so
 * it is appended to the base URL's path, and Retrofit requires that base URL to end in '/'. The
 * bodies arrive as raw Gson JsonObject, so the Retrofit instance needs a Gson converter and
 * callers read fields by name.
 */
public interface NorviRexClient {
    /**
     * lat, long and isActive are primitives, so they are always sent. A position of 0.0 goes out
     * as long=0.0 rather than being omitted.
     */
    @GET("booking/get-cricket-shops-detail/{shopId}")
    Call<JsonObject> getCricketShopDetail(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("shopId") int shopId, @Query("lat") double latitude, @Query("long") double longitude,
                                          @Query("isActive") int InDirection);

    @GET("chat/player/get-dm-counts")
    Call<JsonObject> getDMUnreadRequestCount(@Header("udid") String deviceId, @Header("Authorization") String token);

    /**
     * Both date and ballType are free strings placed in the path. A null in either makes Retrofit
     * throw, and an empty string leaves an empty segment that the server routes differently.
     */
    @GET("leaderboard/get-daily-top-performers-award/{typeCode}/{ballType}/{date}/{cityId}")
    Call<JsonObject> getDailyBadgesPerformers(@Header("udid") String deviceId,
                                              @Header("Authorization") String token,
                                              @Path("typeCode") int typeCode,
                                              @Path("ballType") String ballType,
                                              @Path("date") String date,
                                              @Path("cityId") int cityId);

    /**
     * Path values are bound by name, not by position, so the argument order here differs from the
     * order of the segments. pageno and datetime are boxed Longs: when null, Retrofit leaves them
     * out of the query string, so the first page can be requested without them.
     */
    @GET("leaderboard/get-daily-top-performers/{countryId}/{stateId}/{cityId}/{year}/{date}/{ballType}/{overSlot}")
    Call<JsonObject> getDailyTopPerformers(@Header("udid") String deviceId,
                                           @Header("Authorization") String token,
                                           @Path("countryId") int countryId,
                                           @Path("stateId") int stateId,
                                           @Path("cityId") int cityId,
                                           @Path("year") int year,
                                           @Path("date") String date,
                                           @Path("ballType") String ballType,
                                           @Path("overSlot") String overSlot,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long date_time);

    @GET("leaderboard/get-daily-top-performers-award-help-text/{matchId}/{typeCode}")
    Call<JsonObject> getDailyTopPerformersAwardHelpText(@Header("udid") String deviceId,
                                                        @Header("Authorization") String token,
                                                        @Path("matchId") int matchId,
                                                        @Path("typeCode") int typeCode);

    /**
     * year is an int here but a String in the global batting, bowling and fielding leaderboards,
     * so callers keep two representations of the same filter.
     */
    @GET("leaderboard/global/get-global-leaderboard-banner/{year}/{ballType}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getDailyTopPerformersBannerData(@Header("udid") String deviceId,
                                                     @Header("Authorization") String token,
                                                     @Path("year") int year,
                                                     @Path("ballType") String ballType,
                                                     @Path("countryId") int countryId,
                                                     @Path("stateId") int stateId,
                                                     @Path("cityId") int cityId,
                                                     @Path("type") String type);

    @GET("staticcontent/get-delete-tournament-reasons")
    Call<JsonObject> getDeleteTournamentReasons(@Header("udid") String deviceId,
                                                @Header("Authorization") String token,
                                                @Query("lang") String lang);

    @GET("dressingroom/get-dressing-room-redirection-config")
    Call<JsonObject> getDressingRoomConfigData(@Header("udid") String deviceId,
                                               @Header("Authorization") String token);

    @GET("insights/match/past/get-dropped-catch/{matchId}")
    Call<JsonObject> getDroppedCatch(@Header("udid") String deviceId,
                                     @Header("Authorization") String token,
                                     @Path("matchId") int matchId);

    @GET("dugout/get-dugout-score/{match_id}")
    Call<JsonObject> getDugOutScore(@Header("udid") String deviceId,
                                    @Header("Authorization") String token,
                                    @Path("match_id") String match_id);

    @GET("dugout/get-dugout-chat-config")
    Call<JsonObject> getDugoutChatConfig(@Header("udid") String deviceId,
                                         @Header("Authorization") String token);

    /**
     * pagesize is always sent, while pageno and datetime are omitted when null.
     */
    @GET("dugout/get-dugout-chat/{matchId}")
    Call<JsonObject> getDugoutMatchChat(@Header("udid") String deviceId,
                                        @Header("Authorization") String token,
                                        @Path("matchId") int matchId,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long date_time,
                                        @Query("pagesize") int pagesize);

    @GET("booking/get-ecosystem-certification-details/{type}")
    Call<JsonObject> getEcoSystemCertificationDetails(@Header("udid") String deviceId,
                                                      @Header("Authorization") String token,
                                                      @Path("type") String type);
    @GET("booking/get-ecosystem-sort-list/{type}")
    Call<JsonObject> getEcosystemSortByList(@Header("udid") String deviceId,
                                            @Header("Authorization") String token,
                                            @Path("type") String type);

    /**
     * serverdatetime is a boxed Long, so passing null sends the request with no timestamp
     * parameter.
     */
    @GET("setting/get-edge-api-path")
    Call<JsonObject> getEdgeApiPath(@Header("udid") String deviceId,
                                    @Header("Authorization") String token,
                                    @Query("serverdatetime") Long server_datetime);

    @GET("postmatchedit/get-post-match-edit-change/{match_id}")
    Call<JsonObject> getEditMatchChangeLogData(@Header("udid") String deviceId,
                                               @Header("Authorization") String token,
                                               @Path("match_id") int match_id);

    @GET("cricpay/get-expense-detail-by-id/{expenseId}")
    Call<JsonObject> getExpenseDetailById(@Header("udid") String deviceId,
                                          @Header("Authorization") String token,
                                          @Path("expenseId") int expenseId);

    /**
     * TEAM is a fixed segment, so this call only lists expenses for a team; only the team id,
     * paging and page size vary.
     */
    @GET("cricpay/get-expense-list/TEAM/{teamId}")
    Call<JsonObject> getExpenseList(@Header("udid") String deviceId,
                                    @Header("Authorization") String token,
                                    @Path("teamId") int teamId,
                                    @Query("pageno") Long pageno,
                                    @Query("datetime") Long date_time,
                                    @Query("pagesize") int pagesize);
    @GET("cricpay/get-expense-split-users-details/{expenseId}")
    Call<JsonObject> getExpenseSplitUsersDetails(@Header("udid") String deviceId,
                                                 @Header("Authorization") String token,
                                                 @Path("expenseId") int expenseId);
    @GET("insights/match/past/get-extras-given-in-an-innings/{matchId}")
    Call<JsonObject> getExtraRunGivenBowlingInsight(@Header("udid") String deviceId, @Header("Authorization") String token,
                                                    @Path("matchId") int matchId);

    @GET("match/get-match-banner-templates/{match_id}")
    Call<JsonObject> getFaceOffBannerList(@Header("udid") String deviceId,
                                          @Header("Authorization") String token,
                                          @Path("match_id") int matchId);

    /**
     * This is the only call here that sends neither the udid nor the Authorization header. It
     * carries a fixed content-type header even though a GET sends no body.
     */
    @GET("cms/get-faq")
    @Headers("content-type: application/json")
    Call<JsonObject> getFaqs();

    /**
     * The filters mix types. The String filters are omitted when null, but typeofmatch, balltype,
     * locationid and teamId are primitives and always sent, so "no filter" has to be expressed as
     * a value the server accepts.
     */
    @GET("leaderboard/get-fielding-leaderboard")
    Call<JsonObject> getFieldingLeaderboard(@Header("udid") String deviceId, @Header("Authorization") String token, @Query("associationid") String associationId, @Query("tournamentid") String tournamentId, @Query("yearId") String yearId, @Query("typeofmatch") int typeOfMatch,
                                            @Query("balltype") int ballTypeId, @Query("locationid") int locationId, @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentCategory, @Query("filter") String filterName,
                                            @Query("pageno") Long pageNumber, @Query("datetime") Long date_time);

    @GET("insights/match/past/get-fielding-wagon-wheel-data/{matchId}/{inning}")
    Call<JsonObject> getFieldingWagonWheelData(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("matchId") int matchId, @Path("inning") String inning);

    @GET("leaderboard/officials/get-officials-leaderboard-filters/{type}")
    Call<JsonObject> getFilterForOfficalsLeaderBoard(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("type") String type);

    /**
     * Every path value is a primitive int, so a missing bowler or side has to be sent as some
     * number; a segment can never be left out.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-batsman-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBattingMatchData(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("matchId") int matchId, @Path("inning") int inning,
                                                       @Path("playerId") int playerId, @Path("bowlerId") int bowlerId, @Path("side") int side);

    /**
     * Same int-only path contract as the batting filter call, for the bowling view.
     */
    @GET("insights/scorecard/get-match-scorecard-insights-bowler-filter-data/{matchId}/{inning}/{playerId}/{bowlerId}/{side}")
    Call<JsonObject> getFilteredPlayerBowlingMatchData(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("matchId") int matchId, @Path("inning") int inning,
                                                       @Path("playerId") int playerId, @Path("bowlerId") int bowlerId, @Path("side") int side);

    @GET("findfriends/get-find-friends/{type}")
    Call<JsonObject> getFindFriend(@Header("udid") String deviceId,
                                   @Header("Authorization") String token,
                                   @Path("type") String type,
                                   @Query("pageno") Long pageno,
                                   @Query("datetime") Long date_time,
                                   @Query("pagesize") int pagesize);

    /**
     * The search text is a path segment, so Retrofit percent-encodes it. A space becomes %20 and a
     * '/' becomes %2F, which keeps the text a single segment instead of adding path levels. A null
     * searchKey makes Retrofit throw rather than build the URL.
     */
    @GET("findfriends/get-find-friends/{type}/{searchKey}")
    Call<JsonObject> getFindFriendSearch(@Header("udid") String deviceId,
                                         @Header("Authorization") String token,
                                         @Path("type") String type,
                                         @Path("searchKey") String search,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long date_time,
                                         @Query("pagesize") int pagesize);

    @GET("player/get-player-connections-count/{playerId}")
    Call<JsonObject> getFollowerCount(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("playerId") int recieverId);

    /**
     * adsConsentShownCount is a primitive and goes out even when 0; lang and placementName are
     * dropped when null.
     */
    @GET("staticcontent/get-full-screen-ad-warning-drawer-data")
    Call<JsonObject> getFullScreenAdWarningDrawerData(@Header("udid") String deviceId,
                                                      @Header("Authorization") String token,
                                                      @Query("lang") String lang,
                                                      @Query("placementName") String placementName,
                                                      @Query("adsConsentShownCount") int adsConsentShownCount);

    /**
     * Unlike the overload below, this path takes no player, so the response is not specific to one
     * player.
     */
    @GET("gamification/get-gamification-info/{gamificationId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("gamificationId") int gamificationId);
    /**
     * This overload shares its name with the one above, and Retrofit tells them apart by parameter
     * list. Passing a playerId selects the per-player badge endpoint; leaving it out selects the
     * general gamification info endpoint.
     */
    @GET("gamification/get-player-badge-info/{gamificationId}/{playerId}")
    Call<JsonObject> getGamificationInfo(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("gamificationId") int gamificationId, @Path("playerId") int playerId);

    /**
     * year, ballType, overSlot and type are Strings in the path, so none may be null. pagesize is
     * a primitive and is always sent, even as 0, while the boxed pageno and datetime are dropped
     * when null.
     */
    @GET("leaderboard/global/get-global-batting-leaderboard/{matchType}/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBattingLeaderboard(@Header("udid") String deviceId,
                                                 @Header("Authorization") String token,
                                                 @Path("matchType") int matchType,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long date_time,
                                                 @Query("pagesize") int pagesize);

    /**
     * Same path shape and paging rules as the global batting leaderboard; only the leaderboard
     * kind in the first segment differs.
     */
    @GET("leaderboard/global/get-global-bowling-leaderboard/{matchType}/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalBowlingLeaderboard(@Header("udid") String deviceId,
                                                 @Header("Authorization") String token,
                                                 @Path("matchType") int matchType,
                                                 @Path("year") String year,
                                                 @Path("ballType") String ballType,
                                                 @Path("overSlot") String overSlot,
                                                 @Path("countryId") int countryId,
                                                 @Path("stateId") int stateId,
                                                 @Path("cityId") int cityId,
                                                 @Path("type") String type,
                                                 @Query("pageno") Long pageno,
                                                 @Query("datetime") Long date_time,
                                                 @Query("pagesize") int pagesize);

    /**
     * Same path shape and paging rules as the global batting leaderboard, for fielding.
     */
    @GET("leaderboard/global/get-global-fielding-leaderboard/{matchType}/{year}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getGlobalFieldingLeaderboard(@Header("udid") String deviceId,
                                                  @Header("Authorization") String token,
                                                  @Path("matchType") int matchType,
                                                  @Path("year") String year,
                                                  @Path("ballType") String ballType,
                                                  @Path("overSlot") String overSlot,
                                                  @Path("countryId") int countryId,
                                                  @Path("stateId") int stateId,
                                                  @Path("cityId") int cityId,
                                                  @Path("type") String type,
                                                  @Query("pageno") Long pageno,
                                                  @Query("datetime") Long date_time,
                                                  @Query("pagesize") int pagesize);

    @GET("leaderboard/global/get-global-leaderboard-filter")
    Call<JsonObject> getGlobalLeaderboardFilter(@Header("udid") String deviceId,
                                                @Header("Authorization") String token);

    @GET("search/global-recent-search-all/{type}")
    Call<JsonObject> getGlobalRecentSearch(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("type") String type);

    /**
     * The header parameter names differ from the other methods, but the header names sent, udid
     * and Authorization, are the same.
     */
    @GET("search/v2/global-search-tab-android")
    Call<JsonObject> getGlobalSearchV2(@Header("udid") String device_id, @Header("Authorization") String authorization);

    /**
     * This call sends the udid header but no Authorization token. It is the only paged call here
     * that also takes lastdatetime alongside datetime.
     */
    @GET("metadata/get-all-grounds/{cityId}")
    Call<JsonObject> getGround(@Header("udid") String deviceId,
                               @Path("cityId") int cityId,
                               @Query("pageno") Long pageno,
                               @Query("datetime") Long date_time,
                               @Query("lastdatetime") Long last_datetime,
                               @Query("pagesize") int pagesize);

    @GET("booking/get-ground-add-form-config-data")
    Call<JsonObject> getGroundAddFormConfigData(@Header("udid") String deviceId, @Header("Authorization") String token);

    @GET("booking/get-booking-detail-by-ground-user-id/{bookingAppGroundId}")
    Call<JsonObject> getGroundBooking(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("bookingAppGroundId") int bookingAppGroundId);

    /**
     * The ground insight calls take matchIds as one String query value. When it is null the
     * parameter is dropped entirely, so the server gets no match restriction.
     */
    @GET("insights/ground/get-ground-boundaries/{groundId}")
    Call<JsonObject> getGroundBoundaries(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    @GET("booking/get-ground-cities")
    Call<JsonObject> getGroundCities(@Header("udid") String deviceId, @Header("Authorization") String token);

    /**
     * Same query contract as the cricket shop detail call. lat, long and isActive are primitives
     * and always present, and the ground id is bound from the parameter named ecoSystemGroundId.
     */
    @GET("booking/get-ground-detail-app/{groundId}")
    Call<JsonObject> getGroundDetail(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int ecoSystemGroundId, @Query("lat") double latitude, @Query("long") double longitude,
                                     @Query("isActive") int InDirection);

    /**
     * cityId is a String segment here, unlike the int city ids elsewhere, so a null throws. sortBy
     * is dropped when null, while lat and long are always sent.
     */
    @GET("booking/get-ground-detail-by-city/{cityId}")
    Call<JsonObject> getGroundDetailList(@Header("udid") String deviceId, @Header("Authorization") String token,
                                         @Path("cityId") String cityId,
                                         @Query("lat") double latitude,
                                         @Query("long") double longitude,
                                         @Query("sortBy") String type,
                                         @Query("pageno") Long pageno,
                                         @Query("datetime") Long date_time);

    @GET("insights/ground/get-ground-extras/{groundId}")
    Call<JsonObject> getGroundExtras(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    @GET("insights/ground/get-ground-highlight/{groundId}")
    Call<JsonObject> getGroundHighlight(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    /**
     * The upcoming-match v2 insight calls share this query set. Every filter is a nullable String,
     * and Retrofit omits any that is null, so unset team, over or ground filters never reach the
     * server as the literal text "null".
     */
    @GET("insights/match/upcoming/v2/get-ground-insights/{matchId}")
    Call<JsonObject> getGroundInsights(@Header("udid") String deviceId,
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

    @GET("insights/ground/get-ground-last-matches/{groundId}")
    Call<JsonObject> getGroundLastMatchData(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    /**
     * ballType and over are extra String filters on top of matchIds, and each is omitted when
     * null.
     */
    @GET("insights/ground/get-ground-over-all-stats/{groundId}")
    Call<JsonObject> getGroundOverAllStats(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds,
                                           @Query("ballType") String ballType, @Query("over") String over);

    @GET("insights/ground/get-metadata-for-ground-insights/{groundId}")
    Call<JsonObject> getGroundPastMatchIds(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId);

    @GET("booking/get-ground-media/{groundId}")
    Call<JsonObject> getGroundPhotos(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId);

    @GET("booking/get-booking-app-range-list/{bookingappgroundId}")
    Call<JsonObject> getGroundRangeList(@Header("udid") String deviceId,
                                        @Header("Authorization") String token,
                                        @Path("bookingappgroundId") int pagesize,
                                        @Query("pageno") Long pageno,
                                        @Query("datetime") Long date_time,
                                        @Query("pagesize") int bookingappgroundId);

    @GET("insights/ground/get-ground-scores/{groundId}")
    Call<JsonObject> getGroundScore(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int ecoSystemGroundId, @Query("matchIds") String matchIds);

    @GET("insights/ground/get-ground-spin-vs-pace/{groundId}")
    Call<JsonObject> getGroundSpinVsPace(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int ecoSystemGroundId, @Query("matchIds") String matchIds);

    /**
     * Same paging contract as the other list calls: pagesize is always sent, pageno and datetime
     * only when non-null.
     */
    @GET("booking/get-ground-tournaments/{groundId}")
    Call<JsonObject> getGroundTournaments(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long date_time, @Query("pagesize") int pagesize);

    @GET("insights/ground/get-ground-types-of-wickets/{groundId}")
    Call<JsonObject> getGroundTypesOfWickets(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    @GET("insights/ground/get-ground-winning-count/{groundId}")
    Call<JsonObject> getGroundWinningRatio(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("groundId") int groundId, @Query("matchIds") String matchIds);

    @GET("match/arrange/get-challenge-team-filter/{cityId}")
    Call<JsonObject> getGroundsByCity(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("cityId") int cityId);

    @GET("staticcontent/get-live-streaming-help-details")
    Call<JsonObject> getHelpSectionDetail(@Header("udid") String deviceId,
                                          @Header("Authorization") String token);

    /**
     * Same nullable query set as the ground insights call; a null filter is omitted, not sent
     * empty.
     */
    @GET("insights/match/upcoming/v2/get-highest-scores/{matchId}")
    Call<JsonObject> getHighestScores(@Header("udid") String deviceId,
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
     * overs is a String segment and must not be null; filterType is a query value and is dropped
     * when null.
     */
    @GET("insights/tournament/get-highlights-data-wagon-wheel/{matchId}/{playerId}/{overs}/{inning}")
    Call<JsonObject> getHighlightWagonWheelData(@Header("udid") String deviceId, @Header("Authorization") String token, @Path("matchId") int matchId, @Path("playerId") int playerId,
                                                @Path("overs") String overs, @Path("inning") int inning, @Query("filterType") String filterType);

    @GET("other/get-home-data/{cityId}")
    Call<JsonObject> getHomeData(@Header("udid") String device_id, @Header("Authorization") String authToken, @Path("cityId") int cityId);

    /**
     * cityId is a primitive and always sent, while countryId and language are omitted when null.
     */
    @GET("other/get-home-screen-menu")
    Call<JsonObject> getHomeScreenMenu(@Header("udid") String device_id,
                                       @Header("Authorization") String authToken,
                                       @Query("cityId") int cityId,
                                       @Query("countryId") String countryId,
                                       @Query("language") String language);

    /**
     * afterSelectionScreenFlag is a primitive int, so the flag is always in the query, as 0 or
     * another value.
     */
    @GET("youtube/obsticker/get-how-to-use-ticker-data/{matchId}/{themeType}")
    Call<JsonObject> getHowToUseTickerData(@Header("udid") String deviceId,
                                           @Header("Authorization") String token,
                                           @Path("matchId") int matchId,
                                           @Path("themeType") String themeType,
                                           @Query("afterSelectionScreenFlag") int afterSelectionScreenFlag);

    @POST("special/get-innings-of-data-new/{playerId}")
    Call<JsonObject> getInningsOfData(@Header("udid") String deviceId,
                                      @Header("Authorization") String token,
                                      @Path("playerId") int playerId,
                                      @Query("year") String year);

    /**
     * cityId is always sent; countryId is omitted when null.
     */
    @GET("other/homescreen/get-insights-paywall-config-data")
    Call<JsonObject> getInsightsPaywallConfig(@Header("udid") String deviceId,
                                              @Header("Authorization") String token,
                                              @Query("cityId") int cityId,
                                              @Query("countryId") String countryId);

    @GET("staticcontent/get-insights-education-videos")
    Call<JsonObject> getInsightsVideos(@Header("udid") String deviceId,
                                       @Header("Authorization") String token);

    @GET("match/interest/get-matches-of-your-interest")
    Call<JsonObject> getInterestedMatches(@Header("udid") String deviceId,
                                          @Header("Authorization") String token,
                                          @Query("pageno") Long pageno,
                                          @Query("datetime") Long date_time);

    /**
     * As with the friend search, the name is encoded into one path segment, and a null name throws
     * instead of dropping the segment.
     */
    @GET("match/interest/get-matches-of-your-interest/{type}/{name}")
    Call<JsonObject> getInterestedMatchesSearch(@Header("udid") String deviceId,
                                                @Header("Authorization") String token,
                                                @Path("type") String type,
                                                @Path("name") String search,
                                                @Query("pageno") Long pageno,
                                                @Query("datetime") Long date_time);

    @GET("cms/get-invitee-data")
    Call<JsonObject> getInviteeData(@Header("udid") String deviceId,
                                    @Header("Authorization") String token);

    /**
     * Same nullable query set as the ground insights call.
     */
    @GET("insights/match/upcoming/v2/get-last-five-matches-results/{matchId}")
    Call<JsonObject> getLastFiveMatchesResults(@Header("udid") String deviceId,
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
     * Both counts are primitives and always sent, so the server gets 0 rather than an absent
     * parameter.
     */
    @GET("notifications/get-recent-notifications")
    Call<JsonObject> getLastNotificationData(@Header("udid") String deviceId,
                                             @Header("Authorization") String token,
                                             @Query("notificationCount") int notificationCount,
                                             @Query("dmCount") int dmCount);

}
