package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.CreateUserRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service declarations for the NorviRex API.
 */
public interface NorviRexClient {

    @POST("user/uploaded-contact-follow-player")
    Call<JsonObject> contactFollowPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * This has the same shape as contactFollowPlayers: a POST with an empty body, nullable paging
     * values, and a pagesize that is always present.
     */
    @POST("user/uploaded-contact-invite-player")
    Call<JsonObject> contactToInvitePlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    /**
     * Only the udid header is declared for this endpoint; no Authorization header is sent.
     */
    @POST("cms/save-contact-us-detail")
    Call<JsonObject> contactUs(@Header("udid") String udid, @Body ContactUsRequest contactUsRequest);

    @POST("cricpay/create-expense")
    Call<JsonObject> createExpense(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("youtube/add-live-broadcast")
    Call<JsonObject> createLiveStream(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("match/create-match")
    Call<JsonObject> createMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CreateMatchRequest createMatchRequest);

    @POST("player/create-player")
    Call<JsonObject> createPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CreatePlayerRequest createPlayerRequest);

    @POST("user/add-player-registration")
    Call<JsonObject> createPlayerViaNationalId(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CreatePlayerViaNationalIdRequestKt createPlayerViaNationalIdRequestKt);

    @POST("thirdparty/smash/add-smash-match")
    Call<JsonObject> createSmashMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/create-user")
    Call<JsonObject> createUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CreateUserRequest createUserRequest);

    @DELETE("association/notification/remove-in-app-notifications/{notificationId}")
    Call<JsonObject> deleteAssociationNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("notificationId") int notificationId);

    @DELETE("cricpay/delete-expense/{expenseId}")
    Call<JsonObject> deleteExpense(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("expenseId") int expenseId);

    @POST("match/delete-match")
    Call<JsonObject> deleteMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body CheckUserTokenRequest checkUserTokenRequest);

    @DELETE("scoring/remove-inning-data/{matchId}/{inning}")
    Call<JsonObject> deleteMatchInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("inning") int inning);

    @DELETE("match/remove-match-media/{uploadedById}/{mediaId}")
    Call<JsonObject> deleteMatchMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("uploadedById") int uploadedById, @Path("mediaId") int mediaId, @Query("type") String type);

    @DELETE("notifications/remove-notification/{notificationId}")
    Call<JsonObject> deleteNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("notificationId") int notificationId);

    @PUT("chat/player/remove-player-chat-message/{Id}/{conversationId}")
    Call<JsonObject> deletePlayerChat(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("Id") String id, @Path("conversationId") long conversationId);

    @PUT("chat/player/remove-player-chat-request/{conversationId}")
    Call<JsonObject> deletePlayerChatRequest(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("conversationId") long conversationId);

    @PUT("chat/player/remove-player-chat-conversation/{conversationId}")
    Call<JsonObject> deletePlayerConversation(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("conversationId") long conversationId);

    @DELETE("proclubfeed/delete-pro-club-feed-comment/{id}")
    Call<JsonObject> deleteProClubFeedComment(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @DELETE("proclubfeed/delete-pro-club-feed-post/{id}")
    Call<JsonObject> deleteProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @DELETE("booking/rating/remove-rating-detail/{ratingId}/{type}")
    Call<JsonObject> deleteRating(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("ratingId") int ratingId, @Path("type") String type);

    @DELETE("team/delete-team/{teamId}")
    Call<JsonObject> deleteTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId);

    @POST("tournament/delete-tournament")
    Call<JsonObject> deleteTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @DELETE("tournament/delete-tournament-round/{tournamentRoundMappingId}")
    Call<JsonObject> deleteTournamentRound(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentRoundMappingId") int tournamentRoundMappingId);

    @DELETE("tournament/remove-tournament-scheduled-matches/{tournamentId}")
    Call<JsonObject> deleteTournamentSchedule(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId);

    @DELETE("tournament/remove-sponsor/{sponsorId}")
    Call<JsonObject> deleteTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("sponsorId") int sponsorId);

    @HTTP(hasBody = true, method = "DELETE", path = "youtube/remove-live-broadcast")
    Call<JsonObject> deleteYoutubeLiveStream(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @DELETE("match/delete-streaming-url/{videoId}")
    Call<JsonObject> deleteYoutubeVideo(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("videoId") String videoId);

    @POST("capture/edit-capture-device-by-id/{capture_device_id}")
    Call<JsonObject> editCaptureDeviceDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("capture_device_id") String captureDeviceId, @Body JsonObject jsonObject);

    @PUT("looking/edit-looking-for-notify-flag")
    Call<JsonObject> editLookingForNotifyFlag(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("proclubfeed/edit-pro-club-feed-content")
    Call<JsonObject> editProClubFeedContent(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("tournament/v2/edit-tournament-total-teams-count")
    Call<JsonObject> editTournamentTotalTeamsCount(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("youtube/send-report-in-mail")
    Call<JsonObject> emailSendToSupport(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Both ints are written into the path as decimal text. This PUT carries no body.
     */
    @PUT("tournament/enable-disable-tournament-bonus-point/{tournamentId}/{isEnable}")
    Call<JsonObject> enableDisableBonusPoint(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("isEnable") int isEnable);

    @POST("tournament/enable-tournament-share-pin")
    Call<JsonObject> enableTournamentSharePin(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("youtube/enable-match-ticker-youtube-own-channel")
    Call<JsonObject> enableWebTicker(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("thirdparty/smash/end-smash-match")
    Call<JsonObject> endSmashMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("thirdparty/smash/end-smash-set")
    Call<JsonObject> endSmashSet(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("player/endorse-player")
    Call<JsonObject> endorsePlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body EndorsePlayerRequest endorsePlayerRequest);

    @POST("findfriends/upload-contact")
    Call<JsonObject> findFriendUploadContacts(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UploadContactRequest uploadContactRequest);

    @POST("player/follow-player")
    Call<JsonObject> followPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body PlayerIdRequest playerIdRequest);

    /**
     * flag is part of the path, so it is always sent. This PUT carries no body.
     */
    @PUT("team/follow-unfollow-team/{teamId}/{flag}")
    Call<JsonObject> followUnfollowTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("teamId") int teamId, @Path("flag") int flag);

    @POST("tournament/generate-nrr")
    Call<JsonObject> generateNrr(@Header("udid") String udid, @Header("Authorization") String authorization, @Body GenerateNrrRequest generateNrrRequest);

    @POST("scoring/generate-scoring-token")
    Call<JsonObject> generateScoringToken(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("tournament/generate-tournament-auto-schedule")
    Call<JsonObject> generateTournamentAutoSchedule(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Each returned Call can be executed or enqueued only once; clone it to retry. The response is
     * parsed into a JsonObject, so a body that is not a JSON object fails conversion.
     */
    @GET("other/get-api-sync-data")
    Call<JsonObject> getAPISyncData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("booking/get-coach-details/{centerId}")
    Call<JsonObject> getAcademyCoaches(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("centerId") int centerId);

    @GET("booking/get-coaching-center-media/{centerId}")
    Call<JsonObject> getAcademyPhotos(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("centerId") int centerId);

    @GET("adsponsor/get-ad-sponsor-details-new/{cityId}/{tournamentId}")
    Call<JsonObject> getAdSponsorDetailsWithRedirection(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("cityId") int cityId);

    @GET("tournament/get-award-list")
    Call<JsonObject> getAddMoreAwardList(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("booking/get-add-story-config-data/{groundId}")
    Call<JsonObject> getAddStoryConfigData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("groundId") int groundId);

    /**
     * The resource id and type are path segments and must not be null. pageno and datetime are
     * boxed, so a null drops them from the query.
     */
    @GET("newsfeed/get-news-feed-comment-reaction-player/{id}/{type}")
    Call<JsonObject> getAllLikedCommentedUserByType(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("newsfeed/get-news-feed-like-player/{id}")
    Call<JsonObject> getAllLikedUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @GET("newsfeed/get-news-feed-reaction-player/{id}/{type}")
    Call<JsonObject> getAllLikedUserByType(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("insights/theme/get-all-pro-themes")
    Call<JsonObject> getAllProThemes(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * associationId and pagesize are primitives and always appear in the query, even when zero.
     * Only pageno and datetime can be left out, by passing null.
     */
    @GET("survey/get-poll-quiz-data/{type}/{filterType}")
    Call<JsonObject> getAllQuizPollData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type, @Path("filterType") String filterType, @Query("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("pagesize") int pageSize);

    @GET("tournament/all-rounds")
    Call<JsonObject> getAllRounds(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("tournamentId") int tournamentId);

    /**
     * The three ints in the path are always present. Every filter after playerId is a String query
     * parameter, and any that is null is left out of the URL rather than sent empty.
     */
    @GET("insights/match/upcoming/v2/get-analyze-batters/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> getAnalyseBatsmanData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    /**
     * The bowler variant takes the same path and query parameters as getAnalyseBatsmanData, with
     * the same null handling.
     */
    @GET("insights/match/upcoming/v2/get-analyze-bowler/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> getAnalyseBowlerData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    @GET("insights/match/upcoming/v2/get-analyze-batters-list/{matchId}")
    Call<JsonObject> getAnalyzeBattersList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    @GET("insights/match/upcoming/v2/get-analyze-bowlers-list/{matchId}")
    Call<JsonObject> getAnalyzeBowlersList(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Query("teamAId") String teamAId, @Query("teamBId") String teamBId, @Query("teamAName") String teamAName, @Query("teamBName") String teamBName, @Query("noOfOvers") String noOfOvers, @Query("cityId") String cityId, @Query("groundId") String groundId, @Query("ballType") String ballType);

    @GET("setting/get-app-ad-config")
    Call<JsonObject> getAppAdsConfig(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("other/get-app-config-data/{cityId}")
    Call<JsonObject> getAppDefaultConfigData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cityId") int cityId);

    @GET("user/get-app-code")
    Call<JsonObject> getAppLoginCode(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("other/get-app-side-menu-config-data")
    Call<JsonObject> getAppSideMenuConfigData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("match/arrange/history-arrange-match/{type}")
    Call<JsonObject> getArrangeMatchHistory(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("match/arrange/get-my-team-list")
    Call<JsonObject> getArrangeMatchTeams(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * category is a primitive and is always sent. Pass null for pageno or datetime to leave them
     * out.
     */
    @GET("association/get-associations")
    Call<JsonObject> getAssociation(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    /**
     * The id is a String path segment, so Retrofit URL-encodes it. A null value makes the request
     * fail when it is built.
     */
    @GET("association/get-association-detail/{association_id}")
    Call<JsonObject> getAssociationDetail(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId);

    @GET("association/get-association-filter/{associationId}")
    Call<JsonObject> getAssociationFilter(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") String associationId, @Query("isChildAssociationRequired") int isChildAssociationRequired);

    @GET("association/get-association-grounds/{associationId}")
    Call<JsonObject> getAssociationGrounds(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("association/get-association-home-feed/{associationId}")
    Call<JsonObject> getAssociationHomeFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId);

    @GET("association-news/news/get-news-data/{associationId}")
    Call<JsonObject> getAssociationNews(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("association-news/news/get-news-detail/{id}")
    Call<JsonObject> getAssociationNewsDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int id);

    @GET("association/notification/get-in-app-notification-count")
    Call<JsonObject> getAssociationNotificationCount(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("association/notification/get-in-app-notification-by-tab-type/{tabType}")
    Call<JsonObject> getAssociationNotifications(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tabType") String tabType, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("association/get-association-notification-pref-setting/{type}/{matchId}/{tournamentId}")
    Call<JsonObject> getAssociationNotificationsSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") String type, @Path("matchId") int matchId, @Path("tournamentId") int tournamentId);

    @GET("association/get-all-players-by-association/{association_id}")
    Call<JsonObject> getAssociationPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("yearId") String yearId);

    /**
     * searchKey sits in the path rather than the query, so Retrofit URL-encodes it. Characters
     * such as a slash or a space are escaped and stay within one segment. A null key fails when
     * the request is built.
     */
    @GET("association/get-associations-quick-search/{searchKey}/{category}")
    Call<JsonObject> getAssociationQuickSearch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("searchKey") String searchKey, @Path("category") int category, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("association/get-teams-by-association/{association_id}")
    Call<JsonObject> getAssociationTeams(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String associationId, @Query("yearId") String yearId);

    /**
     * The association id appears twice, once as the association_id path segment and once as the
     * associationId query parameter. They are separate arguments and neither is filled from the
     * other. isResetFilter is a primitive and is always sent. The String filters and the paging
     * values are left out of the query when null.
     */
    @GET("association/get-tournaments-by-association/{association_id}")
    Call<JsonObject> getAssociationTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String pathAssociationId, @Query("associationId") String associationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime, @Query("screen_location") String screenLocation);

    /**
     * This takes the same two association id arguments as getAssociationTournament, but has no
     * screen_location parameter.
     */
    @GET("association/get-association-tours/{association_id}")
    Call<JsonObject> getAssociationTours(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("association_id") String pathAssociationId, @Query("associationId") String associationId, @Query("isResetFilter") int isResetFilter, @Query("yearId") String yearId, @Query("tournamentCategory") String tournamentCategory, @Query("status") String status, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

    @GET("tournament/get-available-teams-for-group/{tournamentId}/{roundId}")
    Call<JsonObject> getAvailableTeamForGroup(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("roundId") int roundId);

    @GET("leaderboard/badge/get-badge-leaderboard-filter")
    Call<JsonObject> getBadgeLeaderboardFilter(@Header("udid") String udid, @Header("Authorization") String authorization);
}
