package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only describes a request. Nothing goes over the network until the returned Call is
 * executed or enqueued, and each Call runs once, so a retry needs clone(). Every call sends the
 * udid header. Calls without an Authorization header are the ones used before a user session
 * exists. Responses come back as raw JsonObject and the caller reads the fields itself.
 */
public interface NorviRexClient {

    /**
     * Primitive int path ids are always present, so callers must filter out unset ids themselves
     * before calling.
     */
    @DELETE("tournament/remove-tournament-officials/{tournamentOfficialId}")
    Call<JsonObject> removeOfficialFromTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentOfficialId") int tournamentOfficialId);

    @DELETE("booking/delete-other-service-provider-by-id/{serviceProviderId}")
    Call<JsonObject> removeOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("serviceProviderId") String serviceProviderId);

    @DELETE("booking/remove-coaching-center-media/{mediaId}")
    Call<JsonObject> removePhotoFromAcademy(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-ground-media/{mediaId}")
    Call<JsonObject> removePhotoFromGround(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop-media/{mediaId}")
    Call<JsonObject> removePhotoFromShop(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mediaId") String mediaId);

    /**
     * Removal from the playing squad is a POST whose body is empty. All three ids in the path are
     * required.
     */
    @POST("match/remove-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}")
    Call<JsonObject> removePlayerFromPlayingSquad(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId);

    /**
     * This removal is a PUT with a typed body, not a path id like the other removals.
     */
    @PUT("team/remove-player-from-team")
    Call<JsonObject> removePlayerFromTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Body RemovePlayerFromTeamRequest removePlayerFromTeamRequest);

    @DELETE("match/remove-playing-squad/{matchId}")
    Call<JsonObject> removePlayingSquad(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId);

    @DELETE("cricinsightspayment/remove-user-registered-device/{id}")
    Call<JsonObject> removeRegisteredDevice(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int id);

    @DELETE("booking/remove-service-provider-media/{mediaId}")
    Call<JsonObject> removeServiceProviderMedia(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("mediaId") String mediaId);

    @DELETE("booking/remove-shop/{shopId}")
    Call<JsonObject> removeShop(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("shopId") String shopId);

    @DELETE("story/remove-story-by-id/{storyId}")
    Call<JsonObject> removeStoryById(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("storyId") String storyId);

    /**
     * This removal goes out as a GET, so the ids travel only in the path and no body is sent.
     */
    @GET("tournament/remove-teams-in-tournament/{tournamentId}/{teamId}")
    Call<JsonObject> removeTeamFromTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("teamId") int teamId);

    @POST("tournament/remove-tournament-player-award")
    Call<JsonObject> removeTournamentAward(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * No body is declared, so Retrofit sends an empty body with this POST. The call relies only on
     * the headers to identify whose contacts are dropped.
     */
    @POST("user/upload-contact-remove")
    Call<JsonObject> removeUploadedContacts(@Header("udid") String udid, @Header("Authorization") String authorization);

    /**
     * Same contract as removeUploadedContacts with an empty POST body, but under the findfriends
     * path. Pick the one matching the feature that uploaded the contacts.
     */
    @POST("findfriends/upload-contact-remove")
    Call<JsonObject> removeUploadedUserContacts(@Header("udid") String udid, @Header("Authorization") String authorization);

    @PUT("user/remove-user-profile")
    Call<JsonObject> removeUserProfile(@Header("udid") String udid, @Header("Authorization") String authorization);

    @POST("chat/player/report-chat-user")
    Call<JsonObject> reportChatUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("newsfeed/report-news-feed-comment/{id}")
    Call<JsonObject> reportCommentNewsfeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @POST("match/report-match")
    Call<JsonObject> reportMatchFake(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("proclubfeed/report-pro-club-feed-post/{id}")
    Call<JsonObject> reportProClubFeedPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @POST("proclubfeed/report-pro-club-feed-comment/{id}")
    Call<JsonObject> reportProClubFeedPostComment(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id);

    @POST("player/set-reason-for-not-adding-player")
    Call<JsonObject> reportReasonNotAddingPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("team/set-reason-for-not-adding-team")
    Call<JsonObject> reportReasonNotAddingTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Deleting a user is OTP-gated. The send and resend calls both need an authorized session,
     * unlike the login OTP calls.
     */
    @POST("user/resend-otp-delete-user")
    Call<JsonObject> resendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * The v1 OTP calls take a typed ResendOtpRequest, while the v2 variants take a free-form
     * JsonObject. Moving a caller between them means building the body by hand with the field
     * names v2 expects.
     */
    @POST("user/resend-otp")
    Call<JsonObject> resendOtp(@Header("udid") String udid, @Body ResendOtpRequest resendOtpRequest);

    @POST("user/v2/resend-otp")
    Call<JsonObject> resendOtpV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/resend-email-otp")
    Call<JsonObject> resendOtpViaEmail(@Header("udid") String udid, @Body ResendOtpRequest resendOtpRequest);

    @POST("user/v2/resend-email-otp")
    Call<JsonObject> resendOtpViaEmailV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("tournament/save-choose-your-role-details")
    Call<JsonObject> saveChooseYourRole(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Multipart upload. Retrofit converts the boxed match_id and tournament_id with the configured
     * converter and drops any part whose value is null, so a null id is left out of the form
     * rather than sent as empty. The file part is declared without a name because a
     * MultipartBody.Part carries its own name and headers, and Retrofit rejects a name on that
     * type.
     */
    @Multipart
    @POST("other/save-video-upload-data")
    Call<JsonObject> saveVideoUploadData(@Header("udid") String udid, @Header("Authorization") String authorization, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId,
                                         @Part("file_name") RequestBody fileName,
                                         @Part("orientation") RequestBody orientation,
                                         @Part("file_type") RequestBody fileType,
                                         @Part MultipartBody.Part file);

    /**
     * The device id is a String path segment and is URL-encoded. The control settings travel in
     * the JSON body.
     */
    @POST("capture/set-capture-device-controls-by-id/{capture_device_id}")
    Call<JsonObject> savetUpCaptureCameraControl(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("capture_device_id") String captureDeviceId, @Body JsonObject jsonObject);

    /**
     * Path values are URL-encoded, so a keyword with a slash or space stays one segment instead of
     * changing the route. A null path value makes Retrofit throw when the request is built. A null
     * pageNo or datetime is left out of the query string, while the primitive pageSize is always
     * sent, 0 included.
     */
    @GET("match/search-association-match-official/{associationId}/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchAssociationMatchOfficials(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("association/get-association-grounds-by-name/{associationId}/{searchKeyword}")
    Call<JsonObject> searchGrounds(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Path("searchKeyword") String searchKeyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("match/search-match-official/{type}/{searchBy}/{keyword}")
    Call<JsonObject> searchMatchOfficials(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("type") int type, @Path("searchBy") String searchBy, @Path("keyword") String keyword, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("player/search-players-app/{name}")
    Call<JsonObject> searchPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Tag lookup goes out as POST with the name in the path and no body.
     */
    @POST("feed/get-tag-user/{name}")
    Call<JsonObject> searchPlayerForTag(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name);

    @GET("team/search-teams/{name}")
    Call<JsonObject> searchTeam(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("match/arrange/search-team-by-name/{name}")
    Call<JsonObject> searchTeamForArrangeMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("name") String name, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @GET("tournament/search-tournament-players/{tournamentId}/{playerName}")
    Call<JsonObject> searchTournamentPlayers(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Path("playerName") String playerName, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    @POST("capture/send-capture-inapp-request/{capture_device_id}")
    Call<JsonObject> sendCaptureAccessRequest(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("capture_device_id") String captureDeviceId);

    @POST("chat/player/send-dm-notification")
    Call<JsonObject> sendDMNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/send-otp-delete-user")
    Call<JsonObject> sendDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * These OTP calls carry no Authorization header, so they can run before an account exists.
     */
    @POST("user/send-email-otp-without-user")
    Call<JsonObject> sendEmailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/send-email-otp-without-user")
    Call<JsonObject> sendEmailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("cricpay/send-expense-notification")
    Call<JsonObject> sendExpenseNotification(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/send-mobile-otp-without-user")
    Call<JsonObject> sendMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/send-mobile-otp-without-user")
    Call<JsonObject> sendMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("chat/player/send-multiple-message")
    Call<JsonObject> sendMultipleMessages(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("tournament/v2/send-notification-regarding-upcoming-tournament")
    Call<JsonObject> sendNotificationRegardingUpcomingTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("notifications/send-user-notification")
    Call<JsonObject> sendNotificationToSquadBannerPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("player/send-otp-at-player-add-in-team")
    Call<JsonObject> sendOTPToPlayer(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SigninRequest signinRequest);

    @POST("match/send-otp-for-create-match")
    Call<JsonObject> sendOTPToPlayerToStartMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * userId is a primitive long, so every request carries an id. Passing 0 still produces a
     * request with 0 in the path.
     */
    @POST("chat/player/send-sms-to-unverified-user/{userId}")
    Call<JsonObject> sendSMSToUnverifiedUser(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("userId") long userId);

    @POST("match/send-scoring-inapp-request")
    Call<JsonObject> sendScoringInAppRequest(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/v2/send-user-email-otp")
    Call<JsonObject> sendUserEmailOTPV2(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("booking/services-contact-log")
    Call<JsonObject> servicesContactLog(@Header("udid") String udid, @Header("Authorization") String authorization, @Body ServicesContactLogRequest servicesContactLogRequest);

    /**
     * View and click tracking calls are fire-and-report PUTs or POSTs. The server tells view from
     * click only by fields inside the body.
     */
    @PUT("adsponsor/add-sponsor-viewer")
    Call<JsonObject> setAdSponsorImpression(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @PUT("promotion/set-brand-promotion-view-and-click")
    Call<JsonObject> setBrandPromotionViewAndClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @PUT("booking/set-ground-lat-long")
    Call<JsonObject> setGroundLatLong(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetGroundLatLongRequest setGroundLatLongRequest);

    @POST("highlights/v2/set-user-downloaded-highlight-count")
    Call<JsonObject> setHighlightsDownloadStatus(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @PUT("adsponsor/set-listing-sponsor-impression")
    Call<JsonObject> setListingSponsorImpression(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("booking/set-live-stream-provider-view-and-click")
    Call<JsonObject> setLiveStreamProviderViewClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("match/set-match-end")
    Call<JsonObject> setMatchEnd(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetMatchEndRequest setMatchEndRequest);

    /**
     * Ending an inning reuses the start-inning request type. Only the path tells the server which
     * transition is meant, so swapping the two paths flips the action.
     */
    @PUT("match/set-match-end-inning")
    Call<JsonObject> setMatchEndInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetMatchStartInningRequest setMatchStartInningRequest);

    @POST("match/set-match-official")
    Call<JsonObject> setMatchOfficial(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetMatchOfficialRequest setMatchOfficialRequest);

    /**
     * Match and tournament scoring settings share a pattern: the id is in the path and the
     * settings are in the body.
     */
    @POST("match/set-match-scoring-settings/{matchId}")
    Call<JsonObject> setMatchScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Body JsonObject jsonObject);

    @POST("match/set-match-social-media-streaming-url")
    Call<JsonObject> setMatchSocialMediaStreamingURL(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("match/set-match-start-inning")
    Call<JsonObject> setMatchStartInning(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetMatchStartInningRequest setMatchStartInningRequest);

    @PUT("officialbadge/set-newly-achieve-badge-is-view")
    Call<JsonObject> setNewlyArchivedOfficialBadgesView(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Bookmark, like and reaction calls put the action type in the path next to the id. Both are
     * Strings and are URL-encoded.
     */
    @POST("newsfeed/newsfeed-bookmark/{id}/{type}")
    Call<JsonObject> setNewsFeedBookmark(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("newsfeed/news-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> setNewsFeedCommentLike(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("newsfeed/news-feed-like/{id}/{type}")
    Call<JsonObject> setNewsFeedLike(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    /**
     * The body is a JsonArray, so several view and click events go in one request. An empty array
     * is still a valid body and still makes a round trip.
     */
    @PUT("newsfeed/set-news-feed-view-and-click")
    Call<JsonObject> setNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonArray jsonArray);

    @PUT("booking/set-other-service-provider-view-and-click")
    Call<JsonObject> setOtherServiceProviderViewClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("feed/set-popular-action")
    Call<JsonObject> setPopularAction(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("feed/set-pro-feed-card-view-and-click")
    Call<JsonObject> setProBannerClickView(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Batched like setNewsfeedClickView, but sent as POST rather than PUT. Keep the verb when
     * changing the path.
     */
    @POST("proclubfeed/set-pro-club-feed-view-and-click")
    Call<JsonObject> setProClubFeedViewAndClick(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonArray jsonArray);

    @POST("match/set-reason-for-not-scoring-match")
    Call<JsonObject> setReasonForNotCreatingMatch(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("tournament/set-reason-for-not-registering-tournament")
    Call<JsonObject> setReasonForNotRegisteringTournament(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * Save and unsave share this one PUT. The type path segment selects which of the two happens.
     */
    @PUT("story/save-story/{id}/{type}")
    Call<JsonObject> setSaveUnsave(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @PUT("newsfeed/set-sponsor-news-feed-view-and-click")
    Call<JsonObject> setSponsoredNewsfeedClickView(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject body);

    @POST("story/set-story-impression")
    Call<JsonObject> setStoryImpression(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    /**
     * The timestamp is a boxed Long in the path, so passing null throws while building the request
     * instead of sending a request.
     */
    @POST("match/set-sync-scoring-qr-code/{matchId}/{timeStamp}")
    Call<JsonObject> setSyncScoringQRCode(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("matchId") int matchId, @Path("timeStamp") Long timeStamp);

    @POST("tournament/set-tournaments-as-favourite")
    Call<JsonObject> setTournamentAsFavorite(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetTournametAsFavoriteRequest setTournametAsFavoriteRequest);

    @POST("tournament/set-tournament-as-interested")
    Call<JsonObject> setTournamentAsInterested(@Header("udid") String udid, @Header("Authorization") String authorization, @Body TournamentInterest tournamentInterest);

    /**
     * Awards are sent as a JsonArray of entries in a single request. Removing one award goes
     * through removeTournamentAward with a typed body instead.
     */
    @POST("tournament/set-tournament-award")
    Call<JsonObject> setTournamentAward(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonArray jsonArray);

    @POST("tournament/update-tournament-heroes")
    Call<JsonObject> setTournamentHeroes(@Header("udid") String udid, @Header("Authorization") String authorization, @Body SetTournamentHeroRequest setTournamentHeroRequest);

    @POST("tournament/set-tournament-officials")
    Call<JsonObject> setTournamentMatchOfficial(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("tournament/set-tournament-scoring-settings/{tournamentId}")
    Call<JsonObject> setTournamentScoringSettings(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("tournamentId") int tournamentId, @Body JsonObject jsonObject);

    /**
     * The forgot-PIN flow and the edit-PIN flow hit different v2 paths with the same JsonObject
     * shape in the signature. Choose the path by flow, not by body.
     */
    @PUT("user/v2/set-user-pin")
    Call<JsonObject> setUserPinInCaseOfForgotV2(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("user/v2/edit-user-pin")
    Call<JsonObject> setUserPinV2(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);
}
