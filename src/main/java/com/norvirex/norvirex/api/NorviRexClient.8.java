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
 * Every call puts the device value in the "udid" header and the token in the "Authorization"
 * header. The header annotation decides which is which, not the Java parameter name: several
 * methods name the udid argument accessToken, htoken or deviceToken. Responses are left as untyped
 * JsonObject, so field names and types are checked only where the caller reads them. Each returned
 * Call can be executed or enqueued once; use clone() to retry it.
 */
public interface NorviRexClient {
    @GET("insights/player/get-player-state-year-by-year-batting/{playerId}")
    Call<JsonObject> getPlayerStatsYearByYearBatting(@Header("udid") String authKey, @Header("Authorization") String accessToken, @Path("playerId") int playerId, @QueryMap Map<String, String> values);

    @GET("insights/player/get-player-state-year-by-year-bowling/{playerId}")
    Call<JsonObject> getPlayerStatsYearByYearBowling(@Header("udid") String authKey, @Header("Authorization") String accessToken, @Path("playerId") int playerId, @QueryMap Map<String, String> values);

    @GET("team/get-teams/{player_id}")
    Call<JsonObject> getPlayerTeam(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                   @Path("player_id") String playerId, @Query("pageno") Long pageno, @Query("datetime") Long timestamp);

    @GET("player/get-player-team/{playerId}")
    Call<JsonObject> getPlayerTeams(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                    @Path("playerId") int playerId, @QueryMap Map<String, String> values, @Query("associationId") String associationId,
                                    @Query("pageno") Long pageno, @Query("datetime") Long timestamp);

    @GET("insights/player/get-player-top-five-partnership/{playerId}")
    Call<JsonObject> getPlayerTopFivePartnership(@Header("udid") String authKey, @Header("Authorization") String accessToken, @Path("playerId") int playerId, @QueryMap Map<String, String> values);

    @GET("match/get-player-upcoming-milestone/{matchId}/{matchTypeId}/{teamAId}/{teamBId}")
    Call<JsonObject> getPlayerUpcomingMilestone(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                                @Path("matchId") int matchId, @Path("matchTypeId") int matchTypeId,
                                                @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("scorecard/get-match-player-wagon-wheel/{matchId}/{playerId}")
    Call<JsonObject> getPlayerWagonWheel(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                         @Path("matchId") int matchId, @Path("playerId") int playerId, @Query("type") String type);

    @GET("scorecard/v5/get-match-player-info/{matchId}/{playerId}")
    Call<JsonObject> getPlayerinfo(@Header("udid") String deviceToken, @Header("Authorization") String accessKey, @Path("matchId") int matchId, @Path("playerId") int playerId);

    /**
     * The path placeholders are bound by name, not by argument position, so this URL gets playerId
     * before inning even though the signature takes inning first. Callers must pass the arguments
     * in signature order: matchId, inning, playerId.
     */
    @GET("scorecard/v5/get-playing-style-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getPlayingStyleChartData(@Header("udid") String deviceToken,
                                              @Header("Authorization") String accessKey,
                                              @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    /**
     * pageSize is a primitive int, so it is always sent, 0 included. The boxed pageno and datetime
     * are omitted when null.
     */
    @GET("tournament/get-tournament-points-table-matches/{tournamentId}/{teamId}/{groupId}/{roundId}")
    Call<JsonObject> getPointsTableMatchInfo(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                             @Path("tournamentId") int tournamentId, @Path("teamId") int teamId, @Path("groupId") int groupId,
                                             @Path("roundId") int roundId, @Query("pageno") Long pageno, @Query("datetime") Long timestamp,
                                             @Query("pagesize") int pageSize);

    @GET("feed/get-popular-action")
    Call<JsonObject> getPopularAction(@Header("udid") String authKey, @Header("Authorization") String accessToken);

    @GET("newsfeed/get-popular-cricketers")
    Call<JsonObject> getPopularCricketers(@Header("udid") String accessToken, @Header("Authorization") String accessKey);

    @GET("postmatchedit/get-over-commentary/{matchId}/{teamId}/{inning}")
    Call<JsonObject> getPostMatchScorecardDetail(@Header("udid") String accessToken, @Header("Authorization") String accessKey,
                                                 @Path("matchId") String matchId, @Path("teamId") String teamId, @Path("inning") String inning);

    @GET("match/get-match-power-play-new/{match_id}/{inning}")
    Call<JsonObject> getPowerPlayDataNew(@Header("udid") String htoken,
                                         @Header("Authorization") String atoken,
                                         @Path("match_id") int matchId,
                                         @Path("inning") int inning);

    @GET("staticcontent/get-power-promote-page-data-new")
    Call<JsonObject> getPowerPromote(@Header("udid") String deviceToken,
                                     @Header("Authorization") String accessKey, @Query("language") String language);

    @GET("staticcontent/get-premium-feature-landing-screen-data")
    Call<JsonObject> getPremiumFeatureScreenData(@Header("udid") String authKey, @Header("Authorization") String accessToken);

    /**
     * The booking preview is fetched with POST so that the request parameters can travel in the
     * JSON body rather than the URL.
     */
    @POST("booking/get-preview-story")
    Call<JsonObject> getPreviewStory(@Header("udid") String authKey, @Header("Authorization") String accessToken, @Body JsonObject jsonObject);

    @GET("payment/get-pro-active-offers")
    Call<JsonObject> getProActiveOffers(@Header("udid") String deviceToken,
                                        @Header("Authorization") String accessKey);

    /**
     * A null pageno or datetime is omitted from the query string. pagesize is always present
     * because it is a primitive.
     */
    @GET("proclubfeed/get-pro-club-feed")
    Call<JsonObject> getProClubFeed(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                    @Query("pageno") Long pageno, @Query("datetime") Long timestamp,
                                    @Query("pagesize") int pageSize);

    /**
     * commentId and replyId are optional: when null they are omitted from the URL. The id path
     * segment must not be null.
     */
    @GET("proclubfeed/get-pro-club-feed-comment/{id}")
    Call<JsonObject> getProClubFeedComment(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                           @Path("id") String id, @Query("commentId") String commentId,
                                           @Query("replyId") String replyId, @Query("pageno") Long pageno,
                                           @Query("datetime") Long timestamp);

    @GET("proclubfeed/get-pro-club-feed-comment-reactions/{id}/{type}")
    Call<JsonObject> getProClubFeedCommentReactionUser(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                                       @Path("id") String id, @Path("type") String type,
                                                       @Query("pageno") Long pageno, @Query("datetime") Long timestamp);

    @GET("proclubfeed/get-pro-club-feed-comment-reply/{id}")
    Call<JsonObject> getProClubFeedCommentReply(@Header("udid") String deviceToken,
                                                @Header("Authorization") String accessKey, @Path("id") String id,
                                                @Query("replyId") String replyId, @Query("pageno") Long pageno,
                                                @Query("datetime") Long timestamp);

    @GET("proclubfeed/get-pro-club-feed-config")
    Call<JsonObject> getProClubFeedConfig(@Header("udid") String deviceToken,
                                          @Header("Authorization") String accessKey);

    @GET("proclubfeed/get-pro-club-feed-by-id/{id}")
    Call<JsonObject> getProClubFeedPostDetailsById(@Header("udid") String deviceToken,
                                                   @Header("Authorization") String accessKey, @Path("id") String id);

    @GET("proclubfeed/get-pro-club-feed-reactions/{id}/{type}")
    Call<JsonObject> getProClubFeedReactionUser(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                                @Path("id") String id, @Path("type") String type,
                                                @Query("pageno") Long pageno, @Query("datetime") Long timestamp);

    @GET("proclubfeed/get-my-pro-club-feed-post")
    Call<JsonObject> getProClubMyFeed(@Header("udid") String deviceToken,
                                      @Header("Authorization") String accessKey,
                                      @Query("pageno") Long pageno, @Query("datetime") Long timestamp,
                                      @Query("pagesize") int pageSize);

    @POST("proclubfeed/get-tag-user/{name}")
    Call<JsonObject> getProClubTagUser(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                       @Path("name") String name);

    /**
     * Both flags are primitive ints and are always sent, so "neither renew nor upgrade" has to be
     * passed explicitly as 0 and 0.
     */
    @GET("insights/get-pro-drawer-plan-data")
    Call<JsonObject> getProDrawerPlanData(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                          @Query("is_renew") int isRenew, @Query("is_upgrade") int isUpgrade);

    /**
     * Whatever is passed here is sent as the proFeedCardType query key, not as a language value.
     * The server only sees the key in the annotation, so the Java parameter name has no effect on
     * the request.
     */
    @GET("profeedbanner/get-pro-feed-banner")
    Call<JsonObject> getProFeedBanner(@Header("udid") String deviceToken,
                                      @Header("Authorization") String accessKey,
                                      @Query("proFeedCardType") String language);

    @GET("insights/proprivileges/get-pro-privileges-screen-data")
    Call<JsonObject> getProPrivilegesScreenData(@Header("udid") String authKey, @Header("Authorization") String accessToken);

    @GET("payment/get-user-purchase-history")
    Call<JsonObject> getPurchaseHistory(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                        @Query("pageno") Long pageno, @Query("datetime") Long timestamp, @Query("pagesize") int pageSize);

    @GET("survey/get-survey-detail-by-id/{quizId}")
    Call<JsonObject> getQuizData(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                 @Path("quizId") int quizId);

    @GET("booking/get-booking-app-range-detail-by-id/{slotConfigId}")
    Call<JsonObject> getRangeDetailsById(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                         @Path("slotConfigId") int slotConfigId, @Query("date") String date);

    @GET("booking/rating/rating-information-detail-by-type/{id}/{type}")
    Call<JsonObject> getRatingDetailsInformation(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                 @Path("id") int id, @Path("type") String type, @Query("pageno") Long pageno,
                                                 @Query("datetime") Long timestamp, @Query("pagesize") int pageSize);

    @GET("booking/rating/rating-information-by-type/{id}/{type}")
    Call<JsonObject> getRatingInformation(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                          @Path("id") int id, @Path("type") String type);

    @GET("player/get-reason-for-not-adding-player/{teamId}")
    Call<JsonObject> getReasonForNotAddingPlayerInTeam(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                       @Path("teamId") int teamId);

    @GET("team/get-reason-for-not-adding-team/{tournamentId}")
    Call<JsonObject> getReasonForNotAddingTeamInTournament(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                           @Path("tournamentId") int tournamentId);

    /**
     * A null language leaves the lang key out of the query entirely.
     */
    @GET("tournament/get-reason-for-not-registering-tournament")
    Call<JsonObject> getReasonForNotRegisteringTournament(@Header("udid") String authKey, @Header("Authorization") String accessToken,@Query("lang") String language);

    /**
     * cityId and pageSize are primitive and always sent. The three String path segments must be
     * non-null and are percent-encoded.
     */
    @GET("newsfeed/get-related-news-feed/{id}/{type}/{feedSubType}")
    Call<JsonObject> getRelatedNewsFeed(@Header("udid") String accessToken, @Header("Authorization") String accessKey,
                                        @Path("id") String id, @Path("type") String type, @Path("feedSubType") String feedSubType,
                                        @Query("cityId") int cityId, @Query("pageno") Long pageno, @Query("datetime") Long timestamp,
                                        @Query("pagesize") int pageSize);
    /**
     * latitude and longitude are primitives, so they are always sent, 0.0 included. A value of 0.0
     * reaches the server as a real coordinate, not as "absent". A null postId, type, cityid or
     * groundid is left out of the URL.
     */
    @GET("looking/get-relevant-looking-for-feed")
    Call<JsonObject> getRelevantLookingForFeed(@Header("udid") String deviceToken,
                                               @Header("Authorization") String accessKey ,
                                               @Query("postId") String postId,
                                               @Query("pageno") Long pageno,
                                               @Query("datetime") Long timestamp,
                                               @Query("pagesize") int pageSize,
                                               @Query("type") String type ,
                                               @Query("cityid") String cityId ,
                                               @Query("groundid") String groundId,
                                               @Query("latitude") double latitude,
                                               @Query("longitude") double longitude
                                               );

    @GET("staticcontent/get-report-user-reasons")
    Call<JsonObject> getReportUserReasons(@Header("udid") String deviceToken,
                                          @Header("Authorization") String accessKey);

    @GET("association/get-association-officials/{associationId}")
    Call<JsonObject> getRepresentatives(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                        @Path("associationId") String associationId);
    
    /**
     * The JsonObject body is serialized as-is, so the caller chooses every field name in it.
     * Nothing here checks which fields are present.
     */
    @POST("dls/get-dls-target")
    Call<JsonObject> getRevisedTarget(@Header("udid") String accessToken, @Header("Authorization") String accessKey, @Body JsonObject body);

    @GET("tournament/tournament-groups/{roundId}/{matchId}/{tournamentId}")
    Call<JsonObject> getRoundWiseTournamentGroups(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                  @Path("roundId") int roundId, @Path("matchId") int matchId,
                                                  @Path("tournamentId") int tournamentId);

    @GET("sqs/get-sqs-text")
    Call<JsonObject> getSQSStaticContent(@Header("udid") String deviceToken,
                                         @Header("Authorization") String accessKey);

    @GET("story/get-save-story-detail/{id}")
    Call<JsonObject> getSaveStoryDetail(@Header("udid") String deviceToken,
                                        @Header("Authorization") String accessKey, @Path("id") String id);

    @GET("insights/match/past/get-saved-runs/{matchId}")
    Call<JsonObject> getSavedRuns(@Header("udid") String deviceToken,
                                  @Header("Authorization") String accessKey, @Path("matchId") int matchId);

    @GET("tournament/v2/get-tournament-match-schedule/{tournament_id}")
    Call<JsonObject> getScheduleMatchesData(@Header("udid") String htoken,
                                            @Header("Authorization") String atoken,
                                            @Path("tournament_id") int tournamentId);

    @GET("scorecard/get-scorecard/{match_id}")
    Call<JsonObject> getScorecard(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                  @Path("match_id") int matchId);

    @GET("booking/get-scorer-match-filters/{scorerId}")
    Call<JsonObject> getScorerFilterData(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                         @Path("scorerId") int scorerId);

    /**
     * The URL has year before month, but the signature takes month first, and binding is by name.
     * Passing (year, month) positionally would send them swapped into the URL.
     */
    @GET("sqs/get-sqs2-leaderboard/{year}/{month}/{countryId}/{stateId}/{cityId}")
    Call<JsonObject> getScorerLeaderBoardV2(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                            @Path("month") int month, @Path("year") int year, @Path("countryId") int countryId,
                                            @Path("stateId") int stateId, @Path("cityId") int cityId, @Query("pageno") Long pageno,
                                            @Query("datetime") Long timestamp, @Query("pagesize") int pageSize);

    @GET("staticcontent/get-scoring-help-videos")
    Call<JsonObject> getScoringHelpVideos(@Header("udid") String authKey, @Header("Authorization") String accessToken);

    @GET("scoring/get-scoring-settings-and-options/{matchId}")
    Call<JsonObject> getScoringSideMenuData(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                            @Path("matchId") int matchId);

    /**
     * All four filter strings are optional query values, and each one is left out when null. Both
     * id and type are numeric path segments.
     */
    @GET("booking/get-services-matches/{id}/{type}")
    Call<JsonObject> getServiceMatches(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                       @Path("id") int id, @Path("type") int type, @Query("city_ids") String cityIds,
                                       @Query("tournament_ids") String tournamentIds, @Query("ball_types") String ballTypes,
                                       @Query("match_type_ids") String matchTypeId, @Query("pageno") Long pageno,
                                       @Query("datetime") Long timestamp);

    @GET("booking/get-services-cities/{type}")
    Call<JsonObject> getServicesCities(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                       @Path("type") String type);

    /**
     * The value passed as isForOwnBooking goes out under the query key userId. Only the annotation
     * key reaches the server.
     */
    @GET("booking/get-services-detail/{id}")
    Call<JsonObject> getServicesDetails(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                        @Path("id") int id, @Query("userId") int isForOwnBooking, @Query("forEdit") int forEdit,
                                        @Query("matchTypeId") String matchTypeIds);

    @GET("other/homescreen/get-device-session-token")
    Call<JsonObject> getSessionToken(@Header("udid") String deviceToken, @Header("Authorization") String accessKey);

    @GET("cricpay/get-settle-payment-methods")
    Call<JsonObject> getSettlePaymentMethods(@Header("udid") String deviceToken, @Header("Authorization") String accessKey);

    @GET("cricpay/get-settled-expense-list")
    Call<JsonObject> getSettledExpenseList(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                           @Query("pageno") Long pageno, @Query("datetime") Long timestamp);

    @GET("player/get-add-player-screen-share-data/{teamId}")
    Call<JsonObject> getShareDataForAddPlayer(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                              @Path("teamId") int teamId);

    @GET("sharesheet/get-share-sheet-drawer-data")
    Call<JsonObject> getShareSheetDrawerData(@Header("udid") String deviceToken, @Header("Authorization") String accessKey, @Query("shareType") String shareType);

    /**
     * This is a POST with no body; the keyword is carried as an encoded path segment. Characters
     * such as "/" or "?" in the keyword are escaped rather than changing the route.
     */
    @POST("sharesheet/get-share-sheet-search-user-network/{keyword}")
    Call<JsonObject> getShareSheetSearchUserNetwork(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                    @Path("keyword") String keyword, @Query("pageno") Long pageno,
                                                    @Query("datetime") Long timestamp, @Query("pagesize") int pageSize);

    @GET("booking/get-shop-cities")
    Call<JsonObject> getShopCities(@Header("udid") String deviceToken, @Header("Authorization") String accessKey);

    @GET("booking/get-shop-media/{groundId}")
    Call<JsonObject> getShopPhoto(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                  @Path("groundId") int groundId);

    /**
     * The team name is a free-text path segment. Spaces and "/" are percent-encoded, so a name
     * with a slash still maps to one segment.
     */
    @GET("team/get-similar-teams-exists/{teamName}/{cityId}")
    Call<JsonObject> getSimilarTeamsExists(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                           @Path("teamName") String teamName, @Path("cityId") int cityId,
                                           @Query("pageno") Long pageno, @Query("datetime") Long timestamp, @Query("pagesize") int pageSize);

    /**
     * slotDate is placed into the path as given. Its format must match what the server expects,
     * because no conversion happens here.
     */
    @GET("booking/get-slot-detail-by-id/{configId}/{slotDate}")
    Call<JsonObject> getSlotDetailsById(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                        @Path("configId") int configId, @Path("slotDate") String slotDate);

    /**
     * Both dates are raw path strings and must be non-null. A null slotType is left out of the
     * query, while pageSize is always sent.
     */
    @GET("booking/get-slots-data-by-ground-and-date/{appGroundId}/{fromDate}/{toDate}")
    Call<JsonObject> getSlotsDataByGroundAndDate(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                                 @Path("appGroundId") int appGroundId, @Path("fromDate") String fromDateY,
                                                 @Path("toDate") String toDate, @Query("slotType") String slotType,
                                                 @Query("pageno") Long pageno, @Query("datetime") Long timestamp,
                                                 @Query("pagesize") int pageSize);

    @GET("booking/get-slots-data-by-ground-filter-data")
    Call<JsonObject> getSlotsDataByGroundFilter(@Header("udid") String authKey, @Header("Authorization") String accessToken);

    @GET("thirdparty/smash/get-smash-match-details/{matchId}")
    Call<JsonObject> getSmashMatchDetail(@Header("udid") String accessToken, @Header("Authorization") String accessKey,
                                         @Path("matchId") String matchId);

    @GET("thirdparty/smash/get-smash-match-list")
    Call<JsonObject> getSmashMatchListing(@Header("udid") String accessToken,
                                          @Header("Authorization") String accessKey);

    @GET("tournament/sponsor/get-tab-wise-tournament-sponsor-data/{tournament_id}/{tab_name}")
    Call<JsonObject> getSponsorTabWise(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                       @Path("tournament_id") int tournamentId, @Path("tab_name") String tabName);

    @GET("sqs/get-sqs2-filter")
    Call<JsonObject> getSqsFilterV2(@Header("udid") String deviceToken, @Header("Authorization") String accessKey);

    /**
     * The three ids are primitive ints and are always sent, 0 included. timezone is dropped when
     * null.
     */
    @GET("staticcontent/get-tournament-team-squad-banner-templates")
    Call<JsonObject> getSquadTemplatesList(@Header("udid") String deviceToken, @Header("Authorization") String accessKey,
                                           @Query("teamId") int teamId, @Query("matchId") int matchId, @Query("tournamentId") int tournamentId, @Query("timezone") String timezone);

    @GET("metadata/get-states/{countryId}")
    Call<JsonObject> getStatesData(@Header("udid") String authKey, @Header("Authorization") String accessToken,
                                   @Path("countryId") int countryId);

    /**
     * storyDetailId is a String in the path and is percent-encoded; a null callFrom is dropped
     * from the query.
     */
    @GET("story/get-story-detail/{typeCode}/{typeId}/{storyDetailId}")
    Call<JsonObject> getStoryDetail(@Header("udid") String deviceToken,
                                    @Header("Authorization") String accessKey, @Path("typeCode") int typeCode,
                                    @Path("typeId") int typeId, @Path("storyDetailId") String storyDetailId, @Query("call_from") String callFrom);

    /**
     * Despite the get prefix this is a POST, so each call sends the body to the server again.
     * Calling it twice issues two separate requests.
     */
    @POST("payment/creating-subscription")
    Call<JsonObject> getSubscriptionId(@Header("udid") String deviceToken, @Header("Authorization") String accessKey, @Body JsonObject body);

    @GET("scorecard/v5/get-summary-scorecard/{match_id}")
    Call<JsonObject> getSummaryScorecardApi(@Header("udid") String htoken,
                                            @Header("Authorization") String atoken,
                                            @Path("match_id") int matchId);

    @GET("staticcontent/get-super-sponsor-page-data-new")
    Call<JsonObject> getSuperSponsor(@Header("udid") String deviceToken,
                                     @Header("Authorization") String accessKey, @Query("language") String language);
    @GET("scoring/get-sync-scoring-data/{match_id}/{type}")
    Call<JsonObject> getSyncScoring(@Header("udid") String htoken,
                                    @Header("Authorization") String atoken,
                                    @Path("match_id") int matchId,
                                    @Path("type") int type
                                    );

    @GET("postmatchedit/get-post-match-edit-data/{match_id}")
    Call<JsonObject> getSyncScoringDataForEdit(@Header("udid") String htoken,
                                               @Header("Authorization") String atoken,
                                               @Path("match_id") int matchId);

    @POST("match/get-sync-scoring-using-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> getSyncScoringQRCode(@Header("udid") String deviceToken,
                                          @Header("Authorization") String accessKey,
                                          @Path("matchId") int matchId,
                                          @Path("timeStamp") Long timeStamp);
    /**
     * All eight placeholders must be supplied, and the String segments must be non-null. They are
     * filled by name in the order year, month, ballType, overSlot, countryId, stateId, cityId,
     * type.
     */
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard/{year}/{month}/{ballType}/{overSlot}/{countryId}/{stateId}/{cityId}/{type}")
    Call<JsonObject> getTableTopper(@Header("udid") String deviceToken,
                                    @Header("Authorization") String accessKey,
                                    @Path("year") int year,
                                    @Path("month") int month,
                                    @Path("ballType") String ballType,
                                    @Path("overSlot") String overSlot,
                                    @Path("countryId") int countryId,
                                    @Path("stateId") int stateId,
                                    @Path("cityId") int cityId,
                                    @Path("type") String type,
                                    @Query("pageno") Long pageno, @Query("datetime") Long timestamp);
    @GET("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter")
    Call<JsonObject> getTableTopperFilter(@Header("udid") String deviceToken,
                                    @Header("Authorization") String accessKey);
}
