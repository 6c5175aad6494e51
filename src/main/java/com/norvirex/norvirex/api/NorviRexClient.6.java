package com.norvirex.norvirex.api;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the app's read endpoints; every call is a GET that returns the raw JSON
 * body as a Gson JsonObject. Paths have no leading slash, so they resolve under the base URL's
 * path instead of replacing it. Every method takes the "udid" and "Authorization" headers;
 * Retrofit leaves a header out when its value is null. A returned Call runs only once, so clone it
 * before a retry.
 */
public interface NorviRexClient {
    //Get My Follow Team
    @GET("team/get-my-follow-team")
    Call<JsonObject> getMyFollowingTeam(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The search text is URL-encoded into one path segment, so a space or a slash in it does not
     * split the path. An empty text leaves the URL ending in a slash.
     */
    @GET("team/team-quick-search/{name}")
    Call<JsonObject> getMyTeamSearch(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("name") String text, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("team/get-my-teams")
    Call<JsonObject> getMyTeam(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * The search text becomes an encoded path segment. pageno and datetime are boxed and dropped
     * from the query when null, while pagesize is always sent.
     */
    @GET("team/get-my-opponent-teams-search/{name}")
    Call<JsonObject> getMyOpponentTeamSearch(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("name") String text, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Any of the String filters (type, associationId) that is null is left out of the query, not
     * sent empty.
     */
    @GET("team/get-my-opponent-teams")
    Call<JsonObject> getMyOpponentTeam(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("type") String type, @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * userId is a primitive int placed in the path, so it is always present, and 0 is sent
     * literally.
     */
    @GET("notifications/get-notifications-count/{userId}")
        //Get new notification count
    Call<JsonObject> getNotificationCount(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("userId") int userId);

    @GET("notifications/get-notifications/{userId}")
        //Get new notification list
    Call<JsonObject> getNotifications(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("userId") int userId, @Query("status") String status, @Query("tabType") String tabType, @Query("limit") int limit, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("player/get-my-players-app")
    Call<JsonObject> getMyPlayer(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Null filters are left out of the query. Among the tournament lists, only this one and the
     * participate list send screen_location.
     */
    @GET("tournament/get-my-tournaments")
    Call<JsonObject> getMyTournament(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status,
                                     @Query("associationId") String associationId, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inningType, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    /**
     * Same filters as getMyTournament, but with no screen_location parameter.
     */
    @GET("tournament/get-my-favourite-tournaments")
    Call<JsonObject> getMyFavoriteTournament(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status,
                                             @Query("associationId") String associationId, @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inningType, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * This list takes no associationId, unlike its two siblings. is_blank is a primitive boolean
     * and always goes out as "true" or "false".
     */
    @GET("tournament/v2/get-participate-tournaments")
    Call<JsonObject> getParticipateTournament(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("ballType") String ballType, @Query("city") String city, @Query("status") String status,
                                              @Query("tournament_category") String tournamentCategory, @Query("inning_type") String inningType, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime,
                                              @Query("is_blank") boolean isBlank, @Query("screen_location") String screenLocation);

    /**
     * Nine optional String filters; each one that is null is left out of the query.
     */
    @GET("match/get-my-matches")
    Call<JsonObject> getMyMatches(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("cityid") String cityid, @Query("teamid") String teamid, @Query("tournamentid") String tournamentid, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("other_filter_type") String other_filter_type,
                                  @Query("associationId") String associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    /**
     * Same encoding rule as the team quick search: the typed text fills one encoded path segment.
     */
    @GET("player/player-quick-search/{name}")
    Call<JsonObject> getMyPlayerSearch(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("name") String text, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-ground-detail")
    Call<JsonObject> getMyGrounds(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    @GET("booking/get-my-cricket-shop-detail")
    Call<JsonObject> getMyShops(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    @GET("booking/get-other-service-provider-detail-by-id/{serviceProviderId}")
    Call<JsonObject> getOtherServiceProviderDetails(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("serviceProviderId") int serviceProviderId);

    /**
     * cityId and type fill path segments and must not be null. sortBy, pageno and datetime are
     * left out when null.
     */
    @GET("booking/get-other-service-provider-data/{cityId}/{type}")
    Call<JsonObject> getOtherServiceProviderList(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                 @Path("cityId") String cityId, @Path("type") String type,
                                                 @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-other-service-provider-cities/{type}")
    Call<JsonObject> getOtherServiceProviderCities(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("type") String type);

    @GET("booking/get-my-other-service-provider-detail/{type}")
    Call<JsonObject> getMyOtherServiceProvider(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("type") String type);

    @GET("booking/get-ground-list-by-city-location/{cityId}/{latitude}/{longitude}")
    Call<JsonObject> getNearByGround(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("cityId") int data, @Path("latitude") Double latitude, @Path("longitude") Double longitude,
                                     @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("lastdatetime") Long lastDateTime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-live-stream-provider-detail")
    Call<JsonObject> getMyLiveStreamProvider(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    @GET("looking/get-my-looking-feed-limited-with-count")
    Call<JsonObject> getMyLookingFeedLimitedWithCount(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    @GET("looking/get-my-looking-active-for-feed")
    Call<JsonObject> getMyLookingForActiveFeed(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);


    @GET("looking/get-my-looking-inactive-for-feed")
    Call<JsonObject> getMyLookingForInActiveFeed(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    //Get relevant looking for types
    @GET("looking/get-relevant-looking-for-type")
    Call<JsonObject> getMyRelevantPostData(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    //Get my network insights data
    @GET("insights/get-my-network-ground-data")
    Call<JsonObject> getMyNetworkGroundData(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * Paged like the other network insight lists: pageno and datetime are left out when null.
     */
    @GET("insights/get-my-network-match-data")
    Call<JsonObject> getMyNetworkMatchData(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-player-data")
    Call<JsonObject> getMyNetworkPlayerData(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-team-data")
    Call<JsonObject> getMyNetworkTeamData(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/get-my-network-tournament-data")
    Call<JsonObject> getMyNetworkTournamentData(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("officialbadge/get-newly-achieve-badge")
    Call<JsonObject> getNewlyAchievedOfficialBadge(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    // Get News feeds detail
    @GET("newsfeed/get-news-feed-info/{id}")
    Call<JsonObject> getNewsFeedsDetail(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("id") String id);

    // Get News feeds comments
    @GET("newsfeed/get-news-feed-comment/{id}")
    Call<JsonObject> getNewsFeedsComments(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("id") String id, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    // Get News feeds reply
    @GET("newsfeed/get-news-feed-comment-reply/{id}")
    Call<JsonObject> getNewsFeedsCommentReplay(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("id") String id, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    // Get News feeds comments and reply information
    @GET("newsfeed/get-news-feed-comment-replies/{feedId}")
    Call<JsonObject> getNewsFeedsCommentInfo(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("feedId") String feedId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The path ends in a slash, and it is kept as written. lat and long are boxed query values, so
     * passing null leaves them off and the feed can be asked for without a location. cityId,
     * pagesize and is_blank are primitives and are always sent; is_blank goes as "true" or
     * "false".
     */
    @GET("newsfeed/get-news-feeds/")
    Call<JsonObject> getNewsFeedsMain(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Query("lat") Double lat, @Query("long") Double lng, @Query("cityId") int cityId, @Query("lang") String lang, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                      @Query("pagesize") int pageSize, @Query("is_blank") boolean isBlank, @Query("serverdatetime") Long serverDateTime);


    //Get NewsFeed Ad sponsor
    @GET("feed/get-news-feeds-sponsor")
    Call<JsonObject> getNewsfeedAdSponsor(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    // get nearBy live matches
    @GET("search/v2/near-by-me-matches/{latitude}/{longitude}")
    Call<JsonObject> getNearByMeMatches(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("latitude") double latitude, @Path("longitude") double longitude, @Query("pageno") Long pageno, @Query("datetime") Long datetime,
                                        @Query("pagesize") int pageSize);

    // get official badge
    @GET("officialbadge/get-official-badges/{serviceId}/{officialType}")
    Call<JsonObject> getOfficialBadges(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("serviceId") int serviceId, @Path("officialType") String officialType);

    // get official badge details data by badge id
    @GET("officialbadge/get-official-badges-detail-by-id/{badgeId}/{officialType}/{badgeMappingId}")
    Call<JsonObject> getOfficialBadgeDetailsById(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("badgeId") int badgeId, @Path("officialType") String officialType, @Path("badgeMappingId") int badgeMappingId);

    //fetch official ranking and comparisions data
    @GET("leaderboard/officials/get-official-details-ranking-card-info/{type}/{serviceId}")
    Call<JsonObject> getOfficialsRankingCardInfo(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                 @Path("type") String type,
                                                 @Path("serviceId") String serviceId,
                                                 @Query("year") String year,
                                                 @Query("month") String month,
                                                 @Query("matchTypeId") String matchTypeId,
                                                 @Query("cityId") String cityId,
                                                 @Query("countryId") String countryId,
                                                 @Query("stateId") String stateId,
                                                 @Query("cityName") String cityName);

    //fetch payment details
    @GET("staticcontent/get-payment-details")
    Call<JsonObject> getPaymentDetails(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    /**
     * Same coordinate handling as the nearby matches request: primitive doubles, always in the
     * path.
     */
    @GET("search/v2/near-by-me-tournaments/{latitude}/{longitude}")
    Call<JsonObject> getNearByMeTournaments(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("latitude") double latitude, @Path("longitude") double longitude, @Query("pageno") Long pageno,
                                            @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    // get notification settings
    @GET("notifications/get-notifications-settings")
    Call<JsonObject> getNotificationsSettings(@Header("udid") String uuId, @Header("Authorization") String accessToken);

    /**
     * subCategoryId is an int path segment and is always present.
     */
    @GET("notifications/get-notifications-settings-by-category/{subCategoryId}")
    Call<JsonObject> getNotificationsSettingsByCategory(@Header("udid") String uuId, @Header("Authorization") String accessToken, @Path("subCategoryId") int subCategoryId);

    /**
     * type and serviceId are Strings placed in the path, so a null throws when the call is built.
     */
    @GET("leaderboard/officials/get-officials-leaderboard-past-ranking/{type}/{serviceId}")
    Call<JsonObject> getPastRankingForOfficials(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                @Path("type") String type,
                                                @Path("serviceId") String serviceId);

    /**
     * The type string fills a path segment; an empty value leaves the URL ending in a slash.
     */
    @GET("insights/landingscreen/get-paywall-screen-data/{type}")
    Call<JsonObject> getPayWallScreenData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                          @Path("type") String type);

    /**
     * featureType is left out of the query when null.
     */
    @GET("payment/get-payment-screen-setting")
    Call<JsonObject> getPaymentScreenSetting(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                             @Query("featureType") String featureType);

    /**
     * selectedPlanId is a primitive int and always sent, including 0. source and language are left
     * out when null.
     */
    @GET("payment/get-payment-screen-data-version-three")
    Call<JsonObject> getPaymentScreenData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                          @Query("selectedPlanId") int selectedPlanId,
                                          @Query("source") String source,
                                          @Query("language") String language);

    /**
     * is_renew is an int query value, so it is always present, including 0.
     */
    @GET("payment/get-payment-screen-plan-data-version-two/{planId}")
    Call<JsonObject> getPaymentScreenPlanData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                              @Path("planId") int planId,
                                              @Query("is_renew") int isRenew,
                                              @Query("language") String language);

    /**
     * This method uses the path feed/get-feeds and takes only the two headers, no paging values.
     */
    @GET("feed/get-feeds")
    Call<JsonObject> getPersonalisedCards(@Header("udid") String uudid, @Header("Authorization") String accessToken);

    //get Partnership graph data
    @GET("graph/get-match-partnership-data/{matchId}")
    Call<JsonObject> getPartnershipGraph(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                         @Path("matchId") int matchId, @Query("isEarnedByRewardedAd") int flag);

    //get player wagon wheel in match
    @GET("insights/match/past/get-player-wagon-wheel-in-match/{matchId}/{playerId}")
    Call<JsonObject> getPastMatchTopBattersPlayerWagonWheel(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                            @Path("matchId") int matchId,
                                                            @Path("playerId") int playerId);

    //get top bowlers data
    @GET("insights/match/past/get-player-against-batters/{matchId}/{bowlerPlayerId}")
    Call<JsonObject> getPlayerAgainstBatters(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                             @Path("matchId") int matchId,
                                             @Path("bowlerPlayerId") int playerId);

    //get batter data against bowlers
    @GET("insights/match/past/get-player-against-bowlers/{matchId}/{batterPlayerId}")
    Call<JsonObject> getPlayerAgainstBowler(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                            @Path("matchId") int matchId,
                                            @Path("batterPlayerId") int playerId);

    /**
     * Only matchId is sent; no inning or team parameter is part of this request.
     */
    @GET("insights/match/live/get-over-wise-runs-comparison-insights/{matchId}")
    Call<JsonObject> getOverWiseRunComparision(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                               @Path("matchId") int matchId);

    //get phases of match data
    @GET("insights/match/past/phases-of-matches/{matchId}/{type}")
    Call<JsonObject> getPhasesOfMatchesData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                            @Path("matchId") int matchId,
                                            @Path("type") String type,
                                            @Query("matchInning") int matchInning);


    //get partnership data by inning
    @GET("scorecard/get-live-streaming-partnership-data/{matchId}/{inning}")
    Call<JsonObject> getPartnershipData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                        @Path("matchId") int matchId,
                                        @Path("inning") int inning);

    //Get Pending expenses list
    @GET("cricpay/get-pending-expense-list")
    Call<JsonObject> getPendingExpenseList(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    /**
     * All three ids are int path segments, so none can be left out.
     */
    @GET("scorecard/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getOversCommentary(@Header("udid") String uuId,
                                        @Header("Authorization") String accessToken,
                                        @Path("matchId") int matchId,
                                        @Path("teamId") int teamId,
                                        @Path("inning") int inning);

    /**
     * A null filter map, or a null key or value in it, throws when the call is built. Pass an
     * empty map to send no filters. Keys and values are URL-encoded.
     */
    @GET("insights/player/get-performance-against-bowling-types/{playerId}")
    Call<JsonObject> getPerformanceAgainstBowlingType(@Header("udid") String uudid, @Header("Authorization") String accessToken,
                                                      @Path("playerId") int playerId,
                                                      @QueryMap Map<String, String> filterStr);

    /**
     * Same filter-map rules as the bowling-type request: never null, and no null entries.
     */
    @GET("insights/player/get-performance-against-spin-pace/{playerId}")
    Call<JsonObject> getPerformanceAgainstSpinVsPace(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                     @Path("playerId") int playerId,
                                                     @QueryMap Map<String, String> filterStr);

    //get bowler performance against batsman chart in an inning
    @GET("scorecard/v5/get-performance-against-batsman-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBatsmanChart(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                       @Path("matchId") int matchId,
                                                       @Path("inning") int inning,
                                                       @Path("playerId") int playerId);

    /**
     * Retrofit fills path placeholders by name, not by argument position. So the URL order
     * matchId/playerId/inning holds even though inning comes before playerId in the argument list.
     */
    @GET("scorecard/v5/get-performance-against-bowling-types-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstBowlingTypeChart(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                           @Path("matchId") int matchId,
                                                           @Path("inning") int inning,
                                                           @Path("playerId") int playerId);

    /**
     * Same name-based binding as the other v5 chart requests.
     */
    @GET("scorecard/v5/get-performance-against-spin-pace-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPerformanceAgainstSpinPaceChart(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                        @Path("matchId") int matchId,
                                                        @Path("inning") int inning,
                                                        @Path("playerId") int playerId);


    //Get player batting/bowling highlight nudge
    @GET("highlights/get-highlights-nudge/{match_id}/{player_id}/{type}")
    Call<JsonObject> getPLayerBattingBowlingHighlight(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                      @Path("match_id") int match_id,
                                                      @Path("player_id") int player_id,
                                                      @Path("type") String type);

    /**
     * cityId is an int and always sent, while countryId is a String and is left out when null.
     */
    @GET("other/homescreen/get-paywall-config-data")
    Call<JsonObject> getPaywallConfigData(@Header("udid") String uudid, @Header("Authorization") String accessToken,@Query("cityId")int cityId, @Query("countryId") String countryId);

    @GET("highlights/v2/get-nudge-at-app-open")
    Call<JsonObject> getPlayerAiHighlightNudgeData(@Header("udid") String uudid, @Header("Authorization") String accessToken);

    @GET("highlights/v2/get-my-purchased-ai-highlights")
    Call<JsonObject> getMyPurchasedHighlight(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                             @Query("pageno") Long pageno,
                                             @Query("datetime") Long datetime);

    /**
     * Both ids are int path segments. pagesize is always sent, and pageno and datetime only when
     * not null.
     */
    @GET("player/get-player-badge-matches/{gamificationId}/{playerId}")
    Call<JsonObject> getPlayerBadgeMatches(@Header("udid") String uudid, @Header("Authorization") String accessToken,
                                           @Path("gamificationId") int gamificationId,
                                           @Path("playerId") int playerId,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime,
                                           @Query("pagesize") int pageSize);

    @GET("player/get-player-award-new/{playerId}/{filterType}")
    Call<JsonObject> getPlayerAwards(
            @Header("udid") String uudid,
            @Header("Authorization") String accessToken,
            @Path("playerId") int playerId,
            @Path("filterType") String filterType,
            @QueryMap Map<String, String> filterStr,
            @Query("associationId") String associationId,
            @Query("pageno") Long pageno,
            @Query("datetime") Long datetime
    );


    /**
     * player_id is an int path segment. The paging values follow the usual rule: left out of the
     * query when null.
     */
    @GET("highlights/get-player-batting-highlights/{player_id}")
    Call<JsonObject> getPlayeBattingrHighlight(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                               @Path("player_id") int playerId,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    //get player Bowling highlight
    @GET("highlights/get-player-bowling-highlights/{player_id}")
    Call<JsonObject> getPlayeBowlingrHighlight(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                               @Path("player_id") int playerId,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long datetime);

    //Get player badge data
    @GET("player/get-player-badges/{playerId}/{type}")
    Call<JsonObject> getPlayerBadges(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                     @Path("playerId") int userId,
                                     @Path("type") String badgeType);

    //Get batting badge
    @GET("scorecard/v5/get-player-batting-badges/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBatterBadges(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                           @Path("matchId") int matchId,
                                           @Path("inning") int inningNo,
                                           @Path("playerId") int playerId);

    //get player head to head data batter v/s bowler
    @GET("scorecard/v5/get-batter-inning-head-to-head/{matchId}/{inning}/{playerId}")
    Call<JsonObject> getPlayerBatterHeadToHeadData(@Header("udid") String uuId, @Header("Authorization") String accessToken,
                                                   @Path("matchId") int matchId,
                                                   @Path("inning") int inning,
                                                   @Path("playerId") int playerId);
}
