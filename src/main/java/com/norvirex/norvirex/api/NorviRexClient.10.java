package com.norvirex.norvirex.api;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NorviRexClient {
    //Tournament module

    @GET("tournament/get-tournament-matches-media/{tournament_id}")
    Call<JsonObject> getTournamentMedia(@Header("udid") String deviceId,
                                        @Header("Authorization") String auth,
                                        @Path("tournament_id") int tournamentId,
                                        @Query("pageno") Long pageNum,
                                        @Query("datetime") Long dateTime,
                                        @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-info-for-led/{tournamentId}")
    Call<JsonObject> getTournamentNameFromId(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Path("tournamentId") int tournamentId);

    /**
     * cityId is a String path segment and must be non-null. tournamentId is an int query and is
     * always sent, even when 0.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getTournamentNews(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Path("cityId") String cityId,
                                       @Query("tournamentId") int tournamentId,
                                       @Query("pageno") Long pageNum,
                                       @Query("datetime") Long dateTime);

    /**
     * Both ids are path segments, in the order tournamentId then serviceType. lang is left out of
     * the query when null.
     */
    @GET("tournament/get-tournament-officials/{tournamentId}/{serviceType}")
    Call<JsonObject> getTournamentOfficials(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("tournamentId") int tournamentId,
                                            @Path("serviceType") int serviceType,
                                            @Query("lang") String language);

    @GET("organizer/get-tournament-organizer-city-filter")
    Call<JsonObject> getTournamentOrganizerCities(@Header("udid") String deviceId,
                                                  @Header("Authorization") String auth);

    @GET("organizer/get-tournament-organizer-detail/{id}")
    Call<JsonObject> getTournamentOrganizerDetails(@Header("udid") String deviceId,
                                                   @Header("Authorization") String auth,
                                                   @Path("id") int id);

    @GET("organizer/get-tournament-organizer-list/{cityId}")
    Call<JsonObject> getTournamentOrganizerList(@Header("udid") String deviceId,
                                                @Header("Authorization") String auth,
                                                @Path("cityId") String cityId,
                                                @Query("sortBy") String sortBy,
                                                @Query("pageno") Long pageNum,
                                                @Query("datetime") Long dateTime);

    /**
     * groundId and teamId are nullable query strings, so either filter can be dropped by passing
     * null. This differs from getTournamentScores, where groundId is a path segment and must be
     * present.
     */
    @GET("insights/tournament/get-tournament-overall-stat/{tournamentId}")
    Call<JsonObject> getTournamentOverallStat(@Header("udid") String deviceId,
                                              @Header("Authorization") String auth,
                                              @Path("tournamentId") int tournamentId,
                                              @Query("groundId") String groundId,
                                              @Query("teamId") String teamId);

    @GET("tournament/get-tournament-register-officials-data")
    Call<JsonObject> getTournamentRegistrationOfficialsData(@Header("udid") String deviceId,
                                                            @Header("Authorization") String auth);

    @GET("tournament/tournament-rounds/{tournament_id}")
    Call<JsonObject> getTournamentRound(@Header("udid") String deviceId,
                                        @Header("Authorization") String auth,
                                        @Path("tournament_id") int tournamentId);

    @GET("staticcontent/get-tournament-schedule-banner-config/{type_id}")
    Call<JsonObject> getTournamentScheduleTemplatesConfig(@Header("udid") String deviceId,
                                                          @Header("Authorization") String auth,
                                                          @Path("type_id") int typeId);

    @GET("staticcontent/get-tournament-schedule-banner-types")
    Call<JsonObject> getTournamentScheduleTemplatesList(@Header("udid") String deviceId,
                                                        @Header("Authorization") String auth);

    /**
     * groundId is part of the path here, so it cannot be null and is percent-encoded as a single
     * segment. Only teamId is optional.
     */
    @GET("insights/tournament/get-tournament-scores/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentScores(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Path("tournamentId") int tournamentId,
                                         @Path("groundId") String groundId,
                                         @Query("teamId") String teamId);

    @GET("tournament/get-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> getTournamentScoringSettings(@Header("udid") String deviceId,
                                                  @Header("Authorization") String auth,
                                                  @Path("tournamentId") int tournamentId);

    @GET("tournament/share-tournament-pin/{tournamentId}")
    Call<JsonObject> getTournamentSharePin(@Header("udid") String deviceId,
                                           @Header("Authorization") String auth,
                                           @Path("tournamentId") int tournamentId,
                                           @Query("lang") String language);

    @GET("tournament/sponsor/get-tournament-sponsor-form-data")
    Call<JsonObject> getTournamentSponsorFormData(@Header("udid") String deviceId,
                                                  @Header("Authorization") String auth);

    @GET("tournament/sponsor/get-tournament-sponsor-pricing-data/{sponsorCount}")
    Call<JsonObject> getTournamentSponsorPricingData(@Header("udid") String deviceId,
                                                     @Header("Authorization") String auth,
                                                     @Path("sponsorCount") int sponsorCount);

    /**
     * All three values travel as query parameters on a GET. The two int ids are always sent, and
     * type is omitted when null.
     */
    @GET("tournament/update-sponsor-viewer")
    Call<JsonObject> getTournamentSponsorViewerCount(@Header("udid") String deviceId,
                                                     @Header("Authorization") String auth,
                                                     @Query("tournament_id") int tournamentId,
                                                     @Query("type") String type,
                                                     @Query("sponsor_id") int sponsorId);

    @GET("youtube/get-tournament-sponsor-and-ground-logo/{tournamentId}/{groundId}")
    Call<JsonObject> getTournamentSponsorsAndGroundLogo(@Header("udid") String deviceId,
                                                        @Header("Authorization") String auth,
                                                        @Path("tournamentId") int tournamentId,
                                                        @Path("groundId") int groudId);

    @GET("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id-v2/{tournamentId}")
    Call<JsonObject> getTournamentSponsorsDataByTournamentIdV2(@Header("udid") String deviceId,
                                                               @Header("Authorization") String auth,
                                                               @Path("tournamentId") int tournamentId);

    @GET("tournament/get-tournament-standing/{tournamentid}")
    Call<JsonObject> getTournamentStandings(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("tournamentid") int tournamentId);

    @GET("tournament/get-tournament-teams/{tournamentId}")
    Call<JsonObject> getTournamentTeam(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Path("tournamentId") int tournamentId);

    /**
     * pageno and datetime are Long, so a caller can pass null to leave either out of the URL.
     * pagesize is an int and is always sent. getTournamentMedia above takes the same three values.
     */
    @GET("insights/tournament/get-tournament-teams-detail/{tournamentId}")
    Call<JsonObject> getTournamentTeams(@Header("udid") String deviceId,
                                        @Header("Authorization") String auth,
                                        @Path("tournamentId") int tournamentId,
                                        @Query("pageno") Long pageNum,
                                        @Query("datetime") Long dateTime,
                                        @Query("pagesize") int pageSize);

    @GET("tournament/get-tournament-teams-with-group/{tournamentId}")
    Call<JsonObject> getTournamentTeamsGroupWise(@Header("udid") String deviceId,
                                                 @Header("Authorization") String auth,
                                                 @Path("tournamentId") int tournamentId);

    @GET("insights/tournament/get-tournament-types-of-wicket-spin-pace/{tournamentId}")
    Call<JsonObject> getTournamentTypesOfWicketSpinPace(@Header("udid") String deviceId,
                                                        @Header("Authorization") String auth,
                                                        @Path("tournamentId") int tournamentId,
                                                        @Query("groundId") String groundId,
                                                        @Query("teamId") String teamId);

    //insights pro privileges api
    @GET("insights/proprivileges/get-tshirt-claimed-data")
    Call<JsonObject> getTshirtClaimedData(@Header("udid") String deviceId,
                                          @Header("Authorization") String auth);

    @GET("graph/get-match-type-of-run-data/{matchId}")
    Call<JsonObject> getTypeOfRunsGraph(@Header("udid") String deviceId,
                                        @Header("Authorization") String auth,
                                        @Path("matchId") int matchId);

    @GET("scorecard/v5/get-types-of-runs-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getTypesOfRunsChart(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Path("matchId") int matchId,
                                         @Path("inning") int inning,
                                         @Path("playerId") int playerId);

    @GET("insights/get-purchase-pro-popup-data")
    Call<JsonObject> getUnlockProContent(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Query("mediaDrawerType") String mediaDrawerType);

    /**
     * matchInning is an int and is always sent, while ballType is omitted when null. The two
     * bowler methods below take the same arguments in the same order.
     */
    @GET("insights/get-player-batting-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBatsmanWagonWheelData(@Header("udid") String deviceId,
                                                                @Header("Authorization") String auth,
                                                                @Path("playerId") int playerId,
                                                                @Query("ballType") String ballType,
                                                                @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerTypesOfWicketsData(@Header("udid") String deviceId,
                                                                @Header("Authorization") String auth,
                                                                @Path("playerId") int playerId,
                                                                @Query("ballType") String ballType,
                                                                @Query("matchInning") int matchInning);

    @GET("insights/get-player-bowling-wagon-wheel/{playerId}")
    Call<JsonObject> getUpcomingInsightsBowlerWagonWheelData(@Header("udid") String deviceId,
                                                                @Header("Authorization") String auth,
                                                                @Path("playerId") int playerId,
                                                                @Query("ballType") String ballType,
                                                                @Query("matchInning") int matchInning);

    @GET("insights/match/upcoming/get-match-details/{matchId}")
    Call<JsonObject> getUpcomingMatchDetail(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("matchId") int matchId);

    @GET("scorecard/get-upcoming-scorecard-info/{match_id}")
    Call<JsonObject> getUpcomingMatchInfo(@Header("udid") String deviceId,
                                          @Header("Authorization") String auth,
                                          @Path("match_id") int matchId);

    @GET("insights/match/upcoming/get-quick-insights/{matchId}")
    Call<JsonObject> getUpcomingMatchQuickInsights(@Header("udid") String deviceId,
                                                   @Header("Authorization") String auth,
                                                   @Path("matchId") int matchId);

    /**
     * This takes the match id as a String, while getUpcomingMatchInfo takes an int. A null here
     * throws rather than building the request.
     */
    @GET("scorecard/get-upcoming-scorecard/{match_id}")
    Call<JsonObject> getUpcomingMatchScorecard(@Header("udid") String deviceId,
                                               @Header("Authorization") String auth,
                                               @Path("match_id") String matchId);

    @GET("sharesheet/get-user-dm-list")
    Call<JsonObject> getUserDMList(@Header("udid") String deviceId,
                                   @Header("Authorization") String auth,
                                   @Query("pageno") Long pageNum,
                                   @Query("datetime") Long dateTime,
                                   @Query("pagesize") int pageSize);

    //User
    @GET("cricinsightspayment/get-user-payment-details/{userId}")
    Call<JsonObject> getUserPaymentDetails(@Header("udid") String deviceId,
                                           @Header("Authorization") String auth,
                                           @Path("userId") int userId);

    @GET("player/get-user-profile/{userId}")
    Call<JsonObject> getUserProfile(@Header("udid") String deviceId,
                                    @Header("Authorization") String auth,
                                    @Path("userId") int userId);

    //Other
    @GET("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Query("file_name") String fileName,
                                       @Query("file_type") String fileType,
                                       @Query("tournament_id") int tournamentId);

    //WagonWheel
    @GET("graph/get-match-wagon-wheel-data/{matchId}")
    Call<JsonObject> getWagonGraphData(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Path("matchId") int matchId,
                                       @Query("isEarnedByRewardedAd") int isEarnedByRewardedAd);

    @GET("staticcontent/get-wagon-wheel-screen-data")
    Call<JsonObject> getWagonWheelScreenData(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth);

    @GET("highlights/get-feed-highlights")
    Call<JsonObject> getWatchHighlight(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Query("pageno") Long pageNum,
                                       @Query("datetime") Long dateTime,
                                       @Query("pagesize") int pageSize);

    //Leaderboard
    @GET("leaderboard/get-weekly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{week}/{ballType}/{overSlot}")
    Call<JsonObject> getWeeklyTopPerformers(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("countryId") int countryId,
                                            @Path("stateId") int stateId,
                                            @Path("cityId") int cityId,
                                            @Path("year") int year,
                                            @Path("week") int week,
                                            @Path("ballType") String ballType,
                                            @Path("overSlot") String overSlot,
                                            @Query("pageno") Long pageNum,
                                            @Query("datetime") Long dateTime);

    /**
     * is_child_association_id_required is an int query, so it is always present, with 0 sent
     * rather than omitted.
     */
    @GET("association/get-white-label-setting/{associationId}")
    Call<JsonObject> getWhitelabelAppSetting(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Path("associationId") int associationId,
                                             @Query("is_child_association_id_required") int isChildAssociationIdRequired);

    @GET("graph/get-match-how-to-out-data/{matchId}")
    Call<JsonObject> getWicketsGraph(@Header("udid") String deviceId,
                                     @Header("Authorization") String auth,
                                     @Path("matchId") int matchId);

    @POST("special/get-innings-of-static-data/{userId}")
    Call<JsonObject> getYearInningStaticData(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Path("userId") int userId);

    //Your APP module
    @GET("staticcontent/get-your-app-page-data-new")
    Call<JsonObject> getYourApp(@Header("udid") String deviceId,
                                @Header("Authorization") String auth,
                                @Query("language") String language);

    //YourWeb module
    @GET("match/get-matches-media-album/{tournamentId}")
    Call<JsonObject> getYourWebMatchesMediaAlbum(@Header("udid") String deviceId,
                                                 @Header("Authorization") String auth,
                                                 @Path("tournamentId") int tournamentId,
                                                 @Query("pageno") Long pageNum,
                                                 @Query("datetime") Long dateTime);

    @GET("association/get-your-web-static-content/{associationId}/{type}")
    Call<JsonObject> getYourWebStaticContent(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Path("associationId") int associationId,
                                             @Path("type") String type,
                                             @Query("pageno") Long pageNum,
                                             @Query("datetime") Long dateTime);

    /**
     * The body is a JsonArray, so this request carries a top-level array. The booking
     * give-rate-bulk call below takes a JsonObject instead.
     */
    @POST("scorecard/v5/give-rate-bulk")
    Call<JsonObject> giveMatchOfficialsRatting(@Header("udid") String deviceId,
                                               @Header("Authorization") String auth,
                                               @Body JsonArray giveRatingBulk);

    @POST("booking/rating/give-rate")
    Call<JsonObject> giveRate(@Header("udid") String deviceId,
                              @Header("Authorization") String auth,
                              @Body GiveRating giveRating);

    @POST("booking/rating/give-rate-bulk")
    Call<JsonObject> giveRateBulk(@Header("udid") String deviceId,
                                  @Header("Authorization") String auth,
                                  @Body JsonObject jsonObject);

    /**
     * name is a path segment, so it must be non-null. Spaces or "/" in a search term are
     * percent-encoded within that one segment instead of adding path levels.
     */
    @GET("search/global-search/{name}")
    Call<JsonObject> globalSearch(@Header("udid") String deviceId,
                                  @Header("Authorization") String auth,
                                  @Path("name") String name,
                                  @Query("type") String type,
                                  @Query("pageno") Long pageNum,
                                  @Query("datetime") Long dateTime);

    @GET("search/global-search-all/{type}/{name}")
    Call<JsonObject> globalSearchAll(@Header("udid") String deviceId,
                                     @Header("Authorization") String auth,
                                     @Path("name") String name,
                                     @Path("type") String type,
                                     @Query("pageno") Long pageNum,
                                     @Query("datetime") Long dateTime);

    /**
     * There is no path value here. type and both paging values are nullable query parameters, so
     * each is dropped when null.
     */
    @GET("search/global-search-without-keyword")
    Call<JsonObject> globalSearchWithoutKeyWord(@Header("udid") String deviceId,
                                                @Header("Authorization") String auth,
                                                @Query("type") String type,
                                                @Query("pageno") Long pageNum,
                                                @Query("datetime") Long dateTime);

    @POST("youtube/go-live-broadcast-now")
    Call<JsonObject> goLiveMatchLiveStream(@Header("udid") String deviceId,
                                           @Header("Authorization") String auth,
                                           @Body JsonObject body);

    /**
     * Both values are in the path and there is no body. mobile is percent-encoded as one segment,
     * so characters such as "+" do not split or alter the path.
     */
    @POST("user/uploaded-contact-invite-to-player/{mobile}/{type}")
    Call<JsonObject> inviteContact(@Header("udid") String deviceId,
                                   @Header("Authorization") String auth,
                                   @Path("mobile") String mobile,
                                   @Path("type") String type);

    @POST("player/join-player-to-team")
    Call<JsonObject> joinToTeam(@Header("udid") String deviceId,
                                @Header("Authorization") String auth,
                                @Body JsonObject joinToTeamRequest);

    @PUT("team/left-from-team/{teamId}")
    Call<JsonObject> leftTeam(@Header("udid") String deviceId,
                              @Header("Authorization") String auth,
                              @Path("teamId") int teamId);

    @POST("notifications/live-support-notification-to-admin")
    Call<JsonObject> liveSupportMatchScorer(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Body JsonObject body);

    @POST("cricinsightspayment/make-refer-and-earn-pro")
    Call<JsonObject> makeReferAndEarnPro(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Body JsonObject jsonObject);

    /**
     * captureDeviceId is a String path segment and must be non-null. The JsonObject body is sent
     * along with it.
     */
    @POST("capture/manage-capture-device-operators-by-id/{capture_device_id}")
    Call<JsonObject> manageCaptureOperator(@Header("udid") String deviceId,
                                           @Header("Authorization") String auth,
                                           @Path("capture_device_id") String captureDeviceId,
                                           @Body JsonObject body);

    //Match
    @POST("match/map-match-to-tournament-group")
    Call<JsonObject> mapRoundsGroupsToMatch(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Body JsonObject mapRoundsGroupRequest);

    @POST("match/map-unmap-user-for-leanback-mode")
    Call<JsonObject> mapUnMapUserForLeanBack(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Body JsonObject jsonObject);

    /**
     * Pausing sends a MatchPauseRequest body. Resuming, below, posts to the match-start path with
     * a CheckUserTokenRequest body instead.
     */
    @POST("match/match-pause")
    Call<JsonObject> matchPause(@Header("udid") String deviceId,
                                @Header("Authorization") String auth,
                                @Body MatchPauseRequest matchPauseRequest);

    @POST("match/match-start")
    Call<JsonObject> matchResume(@Header("udid") String deviceId,
                                 @Header("Authorization") String auth,
                                 @Body CheckUserTokenRequest checkUserTokenRequest);

    /**
     * This sends only the udid header and no Authorization, so it can be built before any token
     * exists. metadataNew below is the same, and it carries lastdatetime as a separate nullable
     * Long next to datetime. In metadataNew, pagesize and countryId are ints and always sent,
     * while countrycode is dropped when null.
     */
    @GET("other/get-all-countries")
    Call<JsonObject> metadataCountry(@Header("udid") String deviceId);

    //metadata module
    @GET("metadata/get-metadata")
    Call<JsonObject> metadataNew(@Header("udid") String deviceId,
                                 @Query("pageno") Long pageNum,
                                 @Query("datetime") Long dateTime,
                                 @Query("lastdatetime") Long lastDateTime,
                                 @Query("pagesize") int pageSize,
                                 @Query("countrycode") String countryCode,
                                 @Query("countryId") int countryId);

    @POST("proclubfeed/pin-unpin-pro-club-feed-post")
    Call<JsonObject> pinUnpinProClubFeedPost(@Header("udid") String deviceId,
                                             @Header("Authorization") String auth,
                                             @Body JsonObject body);

    /**
     * None of the four OTP resend calls sends an Authorization header. Each has a plain path and a
     * v2 path, and both take the same JsonObject body.
     */
    @POST("user/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUser(@Header("udid") String deviceId,
                                               @Body JsonObject OtpToEmailRequest);

    @POST("user/v2/resend-email-otp-without-user")
    Call<JsonObject> reSendEmailOtpWithoutUserV2(@Header("udid") String deviceId,
                                               @Body JsonObject OtpToEmailRequest);

    @POST("user/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUser(@Header("udid") String deviceId,
                                          @Body JsonObject sendOtpMobileRequest);

    @POST("user/v2/resend-mobile-otp-without-user")
    Call<JsonObject> reSendMobileOtpWithoutUserV2(@Header("udid") String deviceId,
                                                  @Body JsonObject sendOtpMobileRequest);

    /**
     * Association and regular notifications use different paths but the same
     * ReadNotificationRequest body.
     */
    @PUT("association/notification/mark-notification-read")
    Call<JsonObject> readAssociationNotification(@Header("udid") String deviceId,
                                                 @Header("Authorization") String auth,
                                                 @Body ReadNotificationRequest readNotificationRequest);

    @PUT("notifications/mark-notification-read")
    Call<JsonObject> readNotification(@Header("udid") String deviceId,
                                      @Header("Authorization") String auth,
                                      @Body ReadNotificationRequest readNotificationRequest);

    @GET("referandearn/refer-and-earn-page/{userId}")
    Call<JsonObject> referAndEarnDetails(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Path("userId") int userId);

    /**
     * This POST carries only the path id, and its body is empty.
     */
    @POST("match/arrange/reject-challenge/{mappingId}")
    Call<JsonObject> rejectChallenge(@Header("udid") String deviceId,
                                     @Header("Authorization") String auth,
                                     @Path("mappingId") int mappingId);

    /**
     * The DELETE methods carry no body. The String id in the path is the only input, so it must be
     * non-null.
     */
    @DELETE("booking/remove-coaching-center/{centerId}")
    Call<JsonObject> removeAcademy(@Header("udid") String deviceId,
                                   @Header("Authorization") String auth,
                                   @Path("centerId") String centerId);

    @DELETE("association/notification/remove-all-app-notifications")
    Call<JsonObject> removeAllAppNotification(@Header("udid") String deviceId,
                                              @Header("Authorization") String auth);

    @POST("league/unmapped-player-from-team")
    Call<JsonObject> removeClubPlayerFromTeam(@Header("udid") String deviceId,
                                              @Header("Authorization") String auth,
                                              @Body JsonObject jsonObject);

    @DELETE("booking/remove-booking-service/{serviceId}")
    Call<JsonObject> removeCoachFromAcademy(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("serviceId") String serviceId);

    @POST("newsfeed/remove-news-feed-comment/{id}")
    Call<JsonObject> removeCommentFromNewsfeed(@Header("udid") String deviceId,
                                               @Header("Authorization") String auth,
                                               @Path("id") String id);

    @DELETE("booking/remove-ground/{groundId}")
    Call<JsonObject> removeGround(@Header("udid") String deviceId,
                                  @Header("Authorization") String auth,
                                  @Path("groundId") String ground);

    @DELETE("tournament/delete-group-from-round/{groupID}")
    Call<JsonObject> removeGroupFromTournament(@Header("udid") String deviceId,
                                               @Header("Authorization") String auth,
                                               @Path("groupID") String groupId);

    @DELETE("booking/delete-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> removeLiveStreamProvider(@Header("udid") String deviceId,
                                              @Header("Authorization") String auth,
                                              @Path("liveStreamProviderId") String liveStreamProviderId);

    /**
     * This removal is a PUT that needs both the path id and a JSON body, unlike the DELETE
     * removals around it.
     */
    @PUT("looking/remove-looking-for/{id}")
    Call<JsonObject> removeLookingForPost(@Header("udid") String deviceId,
                                          @Header("Authorization") String auth,
                                          @Path("id") String id,
                                          @Body JsonObject jsonObject);

    /**
     * Both ids are int path segments, in the order matchId then matchOfficialId.
     */
    @DELETE("match/remove-match-official/{matchId}/{matchOfficialId}")
    Call<JsonObject> removeMatchOfficial(@Header("udid") String deviceId,
                                         @Header("Authorization") String auth,
                                         @Path("matchId") int matchId,
                                         @Path("matchOfficialId") int matchOfficialId);

}
