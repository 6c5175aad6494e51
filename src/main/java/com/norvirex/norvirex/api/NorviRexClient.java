package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest;
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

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

/*
 * Retrofit endpoints of the NorviRex API.
 */
public interface NorviRexClient {
    /**
     * Paths have no leading slash, so they resolve under the base URL's path, and that base URL
     * must end in "/". Both headers are sent as given, and a null header value is left out. Each
     * method returns an unexecuted Call, which can run only once.
     */
    @POST("match/add-playing-squad")
    Call<JsonObject> addPlayingSquad(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddPlayingSquadRequest body);

    @POST("looking/add-looking-for")
    Call<JsonObject> addLookingForPost(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("payment/highlights/add-highlight-payment-data")
    Call<JsonObject> addHighlightsPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("team/add-team")
    Call<JsonObject> addTeam(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * Sends only the udid header with no Authorization.
     */
    @POST("user/v2/add-guest-user-push-token")
    Call<JsonObject> addGuestUserPushToken(@Header("udid") String udid, @Body JsonObject json);

    @POST("payment/add-google-in-app-purchase-details")
    Call<JsonObject> addInAppPurchaseDetail(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("tournament/add-tournament-ground")
    Call<JsonObject> addTournamentGroundAndCity(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("tournament/add-teams-in-tournament")
    Call<JsonObject> addTeamsToTournament(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddTeamsToTournamentRequestKt body);

    @POST("tournament/add-tournament-group-and-teams")
    Call<JsonObject> addTournamentGroup(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddGroupToTournamentRequestKt body);

    @POST("tournament/add-tournament-round")
    Call<JsonObject> addTournamentRound(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddRoundsToTournamentRequestKt body);

    @POST("tournament/add-tournament-scorer")
    Call<JsonObject> addTournamentScorer(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddScorerToTournamentRequestKt body);

    @POST(" booking/add-ground-from-app")
    Call<JsonObject> addUpdateGround(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject jsonObject);

    @PUT("chat/player/accept-player-chat-request/{toId}")
    Call<JsonObject> acceptChatRequest(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("toId") int recieverId);

    /**
     * The capture device id is text, and is_accept is an int written as decimal in the last
     * segment.
     */
    @POST("capture/accept-or-reject-capture-inapp-request/{capture_device_id}/{is_accept}")
    Call<JsonObject> acceptOrRejectAccessRequestDetails(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("capture_device_id") String capture_device_id, @Path("is_accept") int is_accept);

    /**
     * All five path values are ints written as decimal text. For example, match 10, team 20,
     * player 30, isSubstitute 1 and isImpactSubstitute 0 give
     * "match/add-player-in-match-playing-squad/10/20/30/1/0".
     */
    @POST("match/add-player-in-match-playing-squad/{matchId}/{teamId}/{playerId}/{isSubstitute}/{isImpactSubstitute}")
    Call<JsonObject> AddPlayerInPlayingSquad(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("matchId") int matchId, @Path("teamId") int teamId, @Path("playerId") int playerId, @Path("isSubstitute") int isSubstitute, @Path("isImpactSubstitute") int isImpactSubstitute);

    @POST("match/accept-or-reject-scoring-inapp-request")
    Call<JsonObject> acceptOrRejectScoringInAppRequest(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject jsonObject);

    @POST("booking/add-booking-app-ground-payment-data")
    Call<JsonObject> addBookingAppGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/add-booking-app-pending-fees-payment-data")
    Call<JsonObject> addBookingAppPendingGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("insights/tshirtoffer/add-claim-tshirt-data")
    Call<JsonObject> addClaimTShirtData(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("insights/tshirtoffer/add-tshirt-payment")
    Call<JsonObject> addTshirtPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("league/mapped-players-to-team")
    Call<JsonObject> addClubPlayerToTeam(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("player/add-players-to-team")
    Call<JsonObject> addPlayerToTeam(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddPlayerToTeamRequest body);

    @POST("player/add-players-to-team-bulk")
    Call<JsonObject> addPlayerToTeamBulk(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("player/add-players-to-team-with-security")
    Call<JsonObject> addPlayerToTeamWithSecurity(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddPlayerToTeamRequestWithSecurity body);

    @POST("player/add-player-profile-public-filter")
    Call<JsonObject> addPlayerProfileFilter(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("newsfeed/add-news-feed-comment")
    Call<JsonObject> addCommentOnNewsfeed(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject body);

    @POST("proclubfeed/add-pro-club-feed-comment")
    Call<JsonObject> addCommentOnProClubFeed(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject body);

    @POST("cricinsightspayment/add-cricinsights-payment")
    Call<JsonObject> addCricInsightsPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("dugout/add-dugout-chat")
    Call<JsonObject> addDugoutChat(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/add-live-stream-provider")
    Call<JsonObject> addLiveStreamProvider(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject body);

    @POST("booking/add-match-official")
    Call<JsonObject> addMatchOfficial(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CreateMatchOfficialRequest body);

    @POST("booking/add-slot")
    Call<JsonObject> addNewSlot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("user/send-add-mobile-number-otp")
    Call<JsonObject> addNumberSendOTP(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * Shares "booking/add-services" with addCoachToAcademy. Keep both in step if this route
     * changes.
     */
    @POST("booking/add-services")
    Call<JsonObject> addUmpire(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddUmpireRequest body);

    /**
     * Uses the same verb and path as addUmpire, and only the body class differs. The server can
     * tell the two requests apart only by the serialized fields, and changing the route of one
     * does not move the other.
     */
    @POST("booking/add-services")
    Call<JsonObject> addCoachToAcademy(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AddCoachToAcademyRequest body);

    @POST("booking/add-update-other-service-provider")
    Call<JsonObject> addUpdateOtherServiceProvider(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject body);

    @POST("insights/theme/add-update-pro-user-theme")
    Call<JsonObject> addUpdateProUserTheme(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("tournament/sponsor/add-update-tournament-sponsor")
    Call<JsonObject> addUpdateTournamentSponsor(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("tournament/sponsor/add-sponsor-payment")
    Call<JsonObject> addSuperSponsorPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("proclubfeed/add-pro-club-feed-content")
    Call<JsonObject> addProClubFeedContent(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("youtube/add-live-streaming-payment")
    Call<JsonObject> addLiveStreamPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("youtube/obsticker/add-ticker-streaming-payment")
    Call<JsonObject> addScoreTickerPayment(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/add-coaching-center")
    Call<JsonObject> academyRegistration(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body AcademyRegistrationRequest body);

    /**
     * id and type are Strings placed in the path. Retrofit percent-encodes characters such as
     * spaces, "?" and "#".
     */
    @POST("proclubfeed/add-pro-club-feed-reaction/{id}/{type}")
    Call<JsonObject> addProClubFeedReaction(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("id") String id, @Path("type") String type);

    /**
     * Same shape as addProClubFeedReaction, but the route targets comment reactions.
     */
    @POST("proclubfeed/add-pro-club-feed-comment-reaction/{id}/{type}")
    Call<JsonObject> addProClubFeedCommentReaction(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("id") String id, @Path("type") String type);

    @POST("special/apply-coupon-code")
    Call<JsonObject> applyPromoCode(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("special/apply-coupon-code-vas")
    Call<JsonObject> applyPromoCodeVAS(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/approve-reject-app-ground-request-data")
    Call<JsonObject> approveRejectAppGroundRequestData(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * isBlock goes into the path as an int, so 1 gives ".../{playerId}/1". The Java parameter name
     * differs from the path name, and only "playerId" in the annotation binds it.
     */
    @PUT("player/block-unblock-follower-player/{playerId}/{isBlock}")
    Call<JsonObject> blockUnblockFollowerPlayer(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("playerId") int recieverId, @Path("isBlock") int isBlock);

    /**
     * Same binding as acceptChatRequest: the int goes into the "toId" segment.
     */
    @PUT("chat/player/block-player-chat-message/{toId}")
    Call<JsonObject> blockUser(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("toId") int recieverId);

    @POST("story/bmg-story-with-text")
    Call<JsonObject> bmgStoryWithText(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/book-multi-slot")
    Call<JsonObject> bookMultiSlot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/book-slot")
    Call<JsonObject> bookSlot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/booking-share-message")
    Call<JsonObject> bookingShareMessage(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/booking-share-story")
    Call<JsonObject> bookingShareStory(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("match/availability/bulk-mark-match-availability")
    Call<JsonObject> bulkUpdatePlayerAttendance(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * DELETE with the booking id in the path and no body.
     */
    @DELETE("booking/cancel-booking/{userBookingId}")
    Call<JsonObject> cancelBooking(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("userBookingId") int userBookingId);

    @POST("booking/cancel-booking-by-owner")
    Call<JsonObject> cancelBookingByOwner(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    @POST("booking/cancel-booking-for-user")
    Call<JsonObject> cancelBookingForUser(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * Bodyless POST: the mapping id in the path is the only input besides the headers.
     */
    @POST("match/arrange/cancel-challenge/{mappingId}")
    Call<JsonObject> cancelChallenge(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("mappingId") int mappingId);

    @POST("payment/cancel-subscription")
    Call<JsonObject> cancelProSubscription(@Header("udid") String udid, @Header("Authorization") String oauthToken);

    /**
     * DELETE carrying three path values and no body. cancelType is text, so its exact spelling
     * goes into the URL.
     */
    @DELETE("booking/cancel-slot/{priceConfigId}/{dayConfigId}/{cancelType}")
    Call<JsonObject> cancelSlot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("priceConfigId") int priceConfigId, @Path("dayConfigId") int dayConfigId, @Path("cancelType") String cancelType);

    @GET("capture/get-capture-inapp-request-details/{capture_device_id}")
    Call<JsonObject> captureAccessRequestDetails(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("capture_device_id") String deviceId);

    /**
     * A null app leaves the "app" query parameter out instead of sending an empty value. device_os
     * and code go into the path as text.
     */
    @GET("setting/check-app-code/{device_os}/{code}")
    Call<JsonObject> checkAppVersion(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("device_os") String device_os, @Path("code") String code, @Query("app") String app);

    @GET("cricpay/check-for-create-expense-enable-or-not/{teamId}")
    Call<JsonObject> checkForCreateExpenseEnableOrNot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("teamId") int teamId);

    /**
     * groundId is a String path value, unlike the int ids elsewhere.
     */
    @GET("booking/check-ground-lat-long/{groundId}")
    Call<JsonObject> checkGroundLatLong(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("groundId") String groundId);

    /**
     * The method name differs from its route. The request goes to
     * get-tournament-auto-scheduler-group-by-round-id with both ids as ints.
     */
    @GET("tournament/get-tournament-auto-scheduler-group-by-round-id/{tournament_id}/{round_id}")
    Call<JsonObject> checkIsRoundHaveGroup(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("tournament_id") int tournament_id, @Path("round_id") int round_id);

    /**
     * countryCode and mobile are Strings, so leading zeros and a "+" stay as typed, where an int
     * would drop them.
     */
    @GET("booking/check-mobile-is-valid-or-not/{countryCode}/{mobile}")
    Call<JsonObject> checkMobileIsValidOrNot(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("countryCode") String countryCode, @Path("mobile") String mobile);

    @POST("player/check-player-is-exist")
    Call<JsonObject> checkPlayerExist(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CheckPlayerExistRequest body);

    @GET("highlights/v2/check-user-highlight-access/{matchId}/{type}/{playerId}/{inning}")
    Call<JsonObject> checkPlayerHighlightsAccess(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("matchId") int matchId, @Path("type") String type, @Path("playerId") int playerId, @Path("inning") int inning, @Query("highlightSubType") String highlightSubType);

    /**
     * teamId is a String here, while most other team ids are ints. Any text passed goes into the
     * path.
     */
    @GET("team/check-player-player-is-in-team/{teamId}")
    Call<JsonObject> checkPlayerInTeam(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("teamId") String teamId);

    @POST("youtube/check-match-live-streaming-plan")
    Call<JsonObject> checkTimeOut(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * Bodyless POST under findfriends. checkUserUploadContacts uses the same action under the user
     * prefix.
     */
    @POST("findfriends/check-user-already-upload-contact")
    Call<JsonObject> checkUserAlreadyUploadContacts(@Header("udid") String udid, @Header("Authorization") String oauthToken);

    /**
     * Bodyless POST: matchId and serviceId travel only in the path.
     */
    @POST("match/check-scorer-can-add-or-change-scorer/{matchId}/{serviceId}")
    Call<JsonObject> checkUserCanChangeOrSetScorer(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("matchId") int matchId, @Path("serviceId") int serviceId);

    /**
     * Shares CheckUserTokenRequest with checkUserCanStartMatch and
     * checkUserScoringTokenOrStreamer. Only the path distinguishes the three checks.
     */
    @POST("match/check-user-can-delete-match")
    Call<JsonObject> checkUserCanDeleteMatch(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CheckUserTokenRequest body);

    @GET("match/check-user-can-give-rating/{matchId}/{ecoSystemId}/{type}")
    Call<JsonObject> checkUserCanGiveRating(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("matchId") int matchId, @Path("ecoSystemId") int ecoSystemId, @Path("type") String type);

    @GET("highlights/v2/check-user-can-request-highlight-generation/{type}/{matchId}")
    Call<JsonObject> checkUserCanRequestHighlightGeneration(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("type") String type, @Path("matchId") int matchId);

    @POST("match/check-user-can-start-match")
    Call<JsonObject> checkUserCanStartMatch(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CheckUserTokenRequest body);

    @GET("tournament/check-scorer-can-map-match-to-tournament-group-or-round/{tournamentId}/{matchId}")
    Call<JsonObject> checkUserCanUpdateMatch(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("tournamentId") int tournamentId, @Path("matchId") int matchId);

    @POST("match/check-user-can-create-match")
    Call<JsonObject> checkUserCreateMatch(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CheckUserCreateMatchRequest checksUserCreateMatch);

    @GET("tournament/check-user-has-association-access")
    Call<JsonObject> checkUserHasAssociationAccess(@Header("udid") String udid, @Header("Authorization") String oauthToken);

    /**
     * Takes no Authorization header. The v2 variant below uses a different path and is a separate
     * route.
     */
    @POST("user/check-user-having-pin-set-or-not")
    Call<JsonObject> checkUserHavingPinSetOrNot(@Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * The v2 route, also without Authorization. It is not interchangeable with
     * checkUserHavingPinSetOrNot, which posts to another path.
     */
    @POST("user/v2/check-user-has-pin-set")
    Call<JsonObject> checkUserHavingPinSetOrNotV2(@Header("udid") String udid, @Body JsonObject json);

    @POST("match/check-user-has-scoring-token-or-streamer")
    Call<JsonObject> checkUserScoringTokenOrStreamer(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body CheckUserTokenRequest checkUserTokenRequest);

    /**
     * Same action as checkUserAlreadyUploadContacts but under the user prefix, and it has no body.
     */
    @POST("user/check-user-already-upload-contact")
    Call<JsonObject> checkUserUploadContacts(@Header("udid") String udid, @Header("Authorization") String oauthToken);

    /**
     * The Authorization value is passed through under that header name, like oauthToken elsewhere.
     * lang is a query parameter that is dropped when null.
     */
    @GET("tournament/choose-your-role-details")
    Call<JsonObject> chooseYourRole(@Header("udid") String udid, @Header("Authorization") String authorisation, @Query("lang") String lang);

    @POST("payment/highlights/claim-free-highlight")
    Call<JsonObject> claimFreeHighlights(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * DELETE with no path values or body. Which searches are cleared depends on the headers alone.
     */
    @DELETE("search/global-recent-search")
    Call<JsonObject> clearRecentSearch(@Header("udid") String udid, @Header("Authorization") String oauthToken);

    /**
     * Sends the id in the path and the JsonObject as the PUT body, so both must refer to the same
     * post.
     */
    @PUT("looking/close-looking-for/{id}")
    Call<JsonObject> closeLookingForPost(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("id") String id, @Body JsonObject jsonObject);

    @POST("youtube/complete-live-broadcast")
    Call<JsonObject> comppleteLiveStream(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

    /**
     * bookingAppGroundId is not a RequestBody, so the converter registered on the Retrofit
     * instance turns it into that named part's body. The media and caption parts carry their own
     * names.
     */
    @Multipart
    @POST("media/bmg-story-with-photo-caption")
    Call<JsonObject> bmgStoryWithPhotoCaption(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Part MultipartBody.Part media, @Part MultipartBody.Part caption, @Part("booking_app_ground_id") int bookingAppGroundId);

    @Multipart
    @POST("media/add-pro-club-feed-media-content")
    Call<JsonObject> addProClubFeedMediaContent(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Part MultipartBody.Part media1, @Part MultipartBody.Part media2, @Part MultipartBody.Part media3, @Part MultipartBody.Part data);
}
