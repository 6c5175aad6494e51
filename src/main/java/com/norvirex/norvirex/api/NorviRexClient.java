package com.norvirex.norvirex.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.CreatePlayerRequest;
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt;
import com.norvirex.norvirex.api.request.CreateUserRequest;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.GenerateNrrRequest;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.ReadNotificationRequest;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.ServicesContactLogRequest;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.TournamentInterest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest;
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt;
import com.norvirex.norvirex.api.request.UploadContactRequest;
import com.norvirex.norvirex.model.AcademyRegistrationRequest;
import com.norvirex.norvirex.model.ShopRegistrationRequest;
import com.norvirex.norvirex.model.UpdatePaymentRequestKt;
import com.truecaller.android.sdk.TrueProfile;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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

    /** The answer (question_id, answer_id) to a question of the user data poll. */
    @POST("survey/answer-user-datamining-poll")
    Call<JsonObject> answerUserDataminingPoll(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Body JsonObject json);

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

    @POST("cricketstar/completed-registration/{cricketStarId}")
    Call<JsonObject> completedRegistration(@Header("udid") String udid, @Header("Authorization") String oauthToken, @Path("cricketStarId") int cricketStarId, @Query("lang") String lang);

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
    /**
     * Retrofit service declarations for the NorviRex API.
     */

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

    @POST("cricketstar/user-registration")
    Call<JsonObject> cricketStarUserRegistration(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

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
    Call<JsonObject> getAssociationHomeFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("associationId") int associationId, @Query("pageno") Long pageNo, @Query("datetime") Long dateTime);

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
    /*
     * Retrofit endpoint declarations, each returning a JsonObject call.
     */

    /**
     * These rules hold for every call below. Each returned Call can run once: execute or enqueue
     * it a single time, and clone it to retry. A null udid or token drops that header instead of
     * failing. Boxed Long pageno and datetime are left out of the URL when null, while int
     * pagesize is always sent, even as 0. Here badgeId fills the {id} segment.
     */
    @GET("leaderboard/badge/get-badge-leaderboard/{countryId}/{stateId}/{cityId}/{id}")
    Call<JsonObject> getBadgeLeaderbord(@Header("udid") String udid, @Header("Authorization") String token, @Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("id") int badgeId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("videoanalysis/get-batch-list/{associationId}")
    Call<JsonObject> getBatchList(@Header("udid") String deviceID, @Header("Authorization") String auth, @Path("associationId") int associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("videoanalysis/get-batch-player-list/{batchId}")
    Call<JsonObject> getBatchPlayerList(@Header("udid") String deviceID, @Header("Authorization") String auth, @Path("batchId") int batchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * teamA and teamB fill {teamAId} and {teamBId}. Binding is by name, so the URL order matches
     * the annotation and not the variable names.
     */
    @GET("insights/match/upcoming/get-analyse-batsman-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBatsmanAnalysisData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamA, @Path("teamBId") int teamB);

    @GET("insights/match/upcoming/get-analyse-batsman-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBatsmanAnalysisDataPLayer(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int team);

    /**
     * ballType is sent as its own query parameter on top of whatever options holds. Retrofit
     * appends query parameters and never replaces them, so a "ballType" key in options sends the
     * parameter twice. A null ballTpe is left out, but a null key or value inside options makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("insights/player/get-batsman-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBatsmanCareerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("ballType") String ballTpe, @QueryMap Map<String, String> options);

    @GET("insights/get-team-best-batsman-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBatsmanWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("teamId") int teamId);

    @GET("insights/player/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getBattingCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/match/past/get-batting-face-off-players/{matchId}")
    Call<JsonObject> getBattingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * This path lacks the "player/" segment used by getBattingCurrentForm and takes paging
     * arguments, so the two names point at different endpoints. The options entries and the paging
     * values are all appended to the same query.
     */
    @GET("insights/get-player-batting-current-form/{playerId}")
    Call<JsonObject> getBattingInsightsAllCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The association, tournament and year filters are Strings, so null removes them from the
     * query. The int filters typeofmatch, balltype, locationid and teamId are always sent, with 0
     * passed literally. This call takes no pagesize.
     */
    @GET("leaderboard/get-batting-leaderboard")
    Call<JsonObject> getBattingLeaderboard(@Header("udid") String udid, @Header("Authorization") String auth,
                                           @Query("associationid") String associationid,
                                           @Query("tournamentid") String tournamentid,
                                           @Query("yearId") String yearId,
                                           @Query("typeofmatch") int typeofmatch,
                                           @Query("balltype") int balltype,
                                           @Query("locationid") int locationid,
                                           @Query("teamId") int teamId,
                                           @Query("tournamentCategory") String tournamentCategory,
                                           @Query("filter") String filter,
                                           @Query("batting_hand") String battingHand,
                                           @Query("pageno") Long pageno,
                                           @Query("datetime") Long datetime);

    @GET("insights/player/get-batting-out-types/{playerId}")
    Call<JsonObject> getBattingOutTypes(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-batting-over-all-stats/{playerId}")
    Call<JsonObject> getBattingOverAllStats(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-player-batting-playing-style-data/{playerId}")
    Call<JsonObject> getBattingPlayingStyleData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-batting-position-insight/{playerId}")
    Call<JsonObject> getBattingPositionData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("scorecard/v5/get-batting-position-wise-wickets-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getBattingPositionWiseWicketChart(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    @GET("insights/player/get-player-batting-position-wise-wickets/{playerId}")
    Call<JsonObject> getBattingPositionWiseWicketsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-player-shots-insights/{playerId}")
    Call<JsonObject> getBattingShotsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-batting-types-of-runs/{playerId}")
    Call<JsonObject> getBattingTypesOfRunsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-player-batting-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBattingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("other/homescreen/get-become-pro-redirection-config")
    Call<JsonObject> getBecomeProRedirectionConfig(@Header("udid") String udid, @Header("Authorization") String auth);

    @GET("insights/match/past/get-best-bowling-performance-in-an-innings/{matchId}")
    Call<JsonObject> getBestBowlersInInning(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("insights/match/past/get-best-partnership-in-an-innings/{matchId}")
    Call<JsonObject> getBestPartnershipInInning(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("team/record/get-best-partnerships/{teamId}/{type}")
    Call<JsonObject> getBestPartnershipsByTeam(@Header("udid") String udid, @Header("Authorization") String auth, @Path("teamId") String teamId, @Path("type") String type, @QueryMap Map<String, String> options, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("staticcontent/get-blank-state-by-screen-type/{type}")
    Call<JsonObject> getBlankStateDataByScreenType(@Header("udid") String udid, @Header("Authorization") String auth, @Path("type") String type);

    @GET("booking/get-services-data/{cityId}/{type}")
    Call<JsonObject> getBookServiceData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("cityId") String cityId, @Path("type") String type, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-booking-app-detail-data-by-booking-id/{bookingId}")
    Call<JsonObject> getBookingAppDetailsDataByBookingId(@Header("udid") String udid, @Header("Authorization") String auth, @Path("bookingId") int bookingId);

    /**
     * Only the slot date is in the path, and every filter is a query parameter. lat and long are
     * boxed Double, so null leaves them out. The coaching center and cricket shop calls take
     * primitive double, so they always send coordinates.
     */
    @GET("booking/get-booking-app-ground-data/{slotDate}")
    Call<JsonObject> getBookingAppGroundData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("slotDate") String date, @Query("groundId") int groundId, @Query("cityIds") String cityIds, @Query("slots") String slotIds, @Query("prices") String priceRange, @Query("pitchType") String pitchType, @Query("bookingStatus") String bookingStatus, @Query("sortBy") String sortBy, @Query("lat") Double lat, @Query("long") Double longitude, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("booking/get-booking-app-ground-filter-data")
    Call<JsonObject> getBookingAppGroundFilterData(@Header("udid") String udid, @Header("Authorization") String auth);

    @GET("booking/get-booking-app-static-data")
    Call<JsonObject> getBookingAppStaticData(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * languageId is sent as the lang query parameter and is left out when null.
     */
    @GET("booking/get-my-eco-system-list")
    Call<JsonObject> getBookingServiceData(@Header("udid") String udid, @Header("Authorization") String auth, @Query("lang") String languageId);

    @GET("special/get-tournament-boundary-tracker-detail/{tournamentId}")
    Call<JsonObject> getBoundaryData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("tournamentId") int tournamentId, @Query("team_id") int teamId);

    @GET("insights/match/upcoming/get-analyse-bowler-data/{matchId}/{teamAId}/{teamBId}")
    Call<JsonObject> getBowlerAnalysisData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Path("teamAId") int teamAId, @Path("teamBId") int teamBId);

    @GET("insights/match/upcoming/get-analyse-bowler-player-stats/{playerId}/{matchId}/{teamId}")
    Call<JsonObject> getBowlerAnalysisDataPLayer(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Path("matchId") int matchId, @Path("teamId") int teamId);

    /**
     * This uses the same pairing as the batsman career wagon wheel, an explicit ballType plus the
     * options map, so the same duplicate and null rules apply.
     */
    @GET("insights/player/get-bowler-career-wagon-wheel/{playerId}")
    Call<JsonObject> getBowlerCareerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @Query("ballType") String ballTpe, @QueryMap Map<String, String> options);

    @GET("insights/player/get-bowler-types-of-runs/{playerId}")
    Call<JsonObject> getBowlerTypesOfRunsGivenData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    /**
     * teamPlayerId fills the {playerId} segment, so the URL carries it first and teamId second.
     */
    @GET("insights/get-team-best-bowler-types-of-wickets/{playerId}/{teamId}")
    Call<JsonObject> getBowlerTypesOfWicketsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int teamPlayerId, @Path("teamId") int teamId);

    /**
     * As with the types of wickets call, teamPlayerId is bound to {playerId} by name.
     */
    @GET("insights/get-team-best-bowler-wagon-wheel/{playerId}/{teamId}")
    Call<JsonObject> getBowlerWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int teamPlayerId, @Path("teamId") int teamId);

    @GET("insights/player/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-bowler-extras/{playerId}")
    Call<JsonObject> getBowlingExtrasData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/match/past/get-bowling-face-off-players/{matchId}")
    Call<JsonObject> getBowlingFaceOffPlayers(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId, @Query("matchInning") int matchInning);

    /**
     * This differs from getBowlingCurrentForm the same way the batting pair does: there is no
     * "player/" segment, and paging is added after the options map.
     */
    @GET("insights/get-player-bowling-current-form/{playerId}")
    Call<JsonObject> getBowlingInsightsAllCurrentForm(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * The query layout matches the batting leaderboard except that bowling_skill replaces
     * batting_hand. The same null-versus-int rules apply.
     */
    @GET("leaderboard/get-bowling-leaderboard")
    Call<JsonObject> getBowlingLeaderboard(@Header("udid") String udid, @Header("Authorization") String auth, @Query("associationid") String associationid, @Query("tournamentid") String tournamentid, @Query("yearId") String yearId, @Query("typeofmatch") int typeofmatch, @Query("balltype") int balltype, @Query("locationid") int locationid, @Query("teamId") int teamId, @Query("tournamentCategory") String tournamentcategory, @Query("filter") String filter, @Query("bowling_skill") String bowlingSkill, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("insights/player/get-bowling-over-all-stats/{playerId}")
    Call<JsonObject> getBowlingOverAllStats(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-player-bowling-position-wise-stats/{playerId}")
    Call<JsonObject> getBowlingPositionData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-bowler-shots-insights/{playerId}")
    Call<JsonObject> getBowlingShotsInsightsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-bowler-types-of-wickets/{playerId}")
    Call<JsonObject> getBowlingTypesOfWicketsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-player-bowling-wagon-wheel-data/{playerId}")
    Call<JsonObject> getBowlingWagonWheelData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("insights/player/get-bowler-wickets-in-inning/{playerId}")
    Call<JsonObject> getBowlingWicketsInningsData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("playerId") int playerId, @QueryMap Map<String, String> options);

    @GET("promotion/get-brand-promotion-data")
    Call<JsonObject> getBrandPromotionData(@Header("udid") String udid, @Header("Authorization") String auth, @Query("screenType") String screenType);

    @GET("insights/match/past/get-brilliant-catch/{matchId}")
    Call<JsonObject> getBrilliantCatch(@Header("udid") String udid, @Header("Authorization") String auth, @Path("matchId") int matchId);

    @GET("leaderboard/officials/get-official-leaderboard-calculation-info/{type}")
    Call<JsonObject> getCaluclationInfoForOfficalsLeaderBoard(@Header("udid") String udid, @Header("Authorization") String auth, @Path("type") String type);

    /**
     * deviceId fills the {capture_device_id} segment and must be non-null.
     */
    @GET("capture/get-capture-device-detail/{capture_device_id}")
    Call<JsonObject> getCaptureDeviceDetails(@Header("udid") String udid, @Header("Authorization") String auth, @Path("capture_device_id") String deviceId);

    /**
     * The parameter named authers is still sent as the Authorization header.
     */
    @GET("capture/get-user-capture-devices")
    Call<JsonObject> getCaptureDeviceInfo(@Header("udid") String udid, @Header("Authorization") String authers);

    @GET("capture/get-capture-device-operators/{capture_device_id}")
    Call<JsonObject> getCaptureDeviceOperators(@Header("udid") String udid, @Header("Authorization") String auth, @Path("capture_device_id") String deviceId);

    @GET("team/record/get-champion-and-runner-up/{teamId}")
    Call<JsonObject> getChampionAndRunnersUp(@Header("udid") String udid, @Header("Authorization") String auth, @Path("teamId") String teamId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("chat/player/get-unread-message-count")
    Call<JsonObject> getChatNotificationCount(@Header("udid") String udid, @Header("Authorization") String auth);

    @GET("association/get-child-association-by-id/{associationId}")
    Call<JsonObject> getChildAssociation(@Header("udid") String deviceId, @Header("Authorization") String auth, @Path("associationId") String associationId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The value passed as stateId fills the {countryId} segment. This is the only call here
     * without an Authorization header, so only udid is sent.
     */
    @GET("other/get-all-cities/{countryId}")
    Call<JsonObject> getCities(@Header("udid") String deviceID, @Path("countryId") int stateId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("metadata/get-cities/{countryId}/{stateId}")
    Call<JsonObject> getCitiesData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("countryId") int countryId, @Path("stateId") int stateId);

    @GET("insights/get-my-insights-static-content")
    Call<JsonObject> getMyInsightsStaticContent(@Header("udid") String udid, @Header("Authorization") String auth);

    @GET("insights/tshirtoffer/get-claim-tshirt-data")
    Call<JsonObject> getClaimTShirtsData(@Header("udid") String udid, @Header("Authorization") String auth);

    @GET("league/get-league-club-list/{leagueId}")
    Call<JsonObject> getClubList(@Header("udid") String udid, @Header("Authorization") String auth, @Path("leagueId") String leagueId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("league/get-league-club-member-list/{associationId}/{clubId}")
    Call<JsonObject> getClubMember(@Header("udid") String udid, @Header("Authorization") String auth, @Path("associationId") String associationId, @Path("clubId") String clubId, @Query("search") String search, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("league/get-league-club-detail/{associationId}/{clubId}")
    Call<JsonObject> getClubProfile(@Header("udid") String udid, @Header("Authorization") String auth, @Path("associationId") String associationId, @Path("clubId") String clubId);

    @GET("league/get-league-club-team-list/{associationId}/{clubId}")
    Call<JsonObject> getClubTeams(@Header("udid") String udid, @Header("Authorization") String auth, @Path("associationId") String associationId, @Path("clubId") String clubId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-coaching-center-cities")
    Call<JsonObject> getCoachingCenterCities(@Header("udid") String udid, @Header("Authorization") String auth);

    /**
     * latitude and longitude are primitive, so this call always sends them, even as 0.0. Only
     * cityId is in the path.
     */
    @GET("booking/get-coaching-center-data/{cityId}")
    Call<JsonObject> getCoachingCenterList(@Header("udid") String udid, @Header("Authorization") String auth, @Path("cityId") String cityId, @Query("lat") double latitude, @Query("long") double longitude, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * id fills the {centerId} segment. isActive is an int, so it is always present in the query.
     */
    @GET("booking/get-coaching-center-detail/{centerId}")
    Call<JsonObject> getCoachingDetail(@Header("udid") String udid, @Header("Authorization") String auth, @Path("centerId") int id, @Query("lat") double latitude, @Query("long") double longitude, @Query("isActive") int isActive);

    /**
     * teamId and inning are ints and always sent. The wickets and boundaries filters are Strings
     * and are left out when null.
     */
    @GET("scorecard/get-commentary/{match_id}")
    Call<JsonObject> getCommentary(@Header("udid") String udid, @Header("Authorization") String auth, @Path("match_id") int matchId, @Query("teamId") int teamId, @Query("inning") int inning, @Query("wickets") String wickets, @Query("boundaries") String boundaries);

    @GET("insights/team/compare/get-compare-team-list/{teamId}")
    Call<JsonObject> getCompareTeamList(@Header("udid") String udid, @Header("Authorization") String auth, @Path("teamId") int id, @Query("type") String type, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @POST("user/uploaded-contact-invite-player-quick-search/{name}")
    Call<JsonObject> getContactInviteSearch(@Header("udid") String udid, @Header("Authorization") String auth, @Path("name") String name, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * Both ids are ints and always fill the path. A null langId leaves lang out of the query.
     */
    @GET("match/get-create-match-form-data/{associationId}/{tournamentId}")
    Call<JsonObject> getCreateMatchFormData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("associationId") int associationId, @Path("tournamentId") int tournamentId, @Query("lang") String langId);

    @GET("tournament/get-create-tournament-form-data/{associationId}")
    Call<JsonObject> getCreateTournamentFormData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("associationId") int associationId, @Query("lang") String langId);

    @GET("staticcontent/become-verified-team")
    Call<JsonObject> getNorviRexVerifiedTeamDetails(@Header("udid") String udid, @Header("Authorization") String auth, @Query("lang") String langId);

    @GET("cricketstar/get-cric-star-screen-data")
    Call<JsonObject> getCricStarScreenData(@Header("udid") String udid, @Header("Authorization") String auth, @Query("lang") String lang);

    /**
     * Like the coaching center list, the coordinates are primitive and always sent. The String
     * cityId path value must not be null.
     */
    @GET("booking/get-cricket-shops-data/{cityId}")
    Call<JsonObject> getCricketShop(@Header("udid") String udid, @Header("Authorization") String auth, @Path("cityId") String cityId, @Query("lat") double latitude, @Query("long") double longitude, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);
    /**
     * Retrofit endpoint declarations; every method returns an unexecuted Call, so nothing goes over
     * the network until execute() or enqueue() is called. Each relative path has no leading slash, so
     * it is appended to the base URL's path, and Retrofit requires that base URL to end in '/'. The
     * bodies arrive as raw Gson JsonObject, so the Retrofit instance needs a Gson converter and
     * callers read fields by name.
     */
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

    /** The cards of the remove-ads sheet (what Pro brings instead of ads), in the app's language. */
    @GET("staticcontent/get-remove-ads-data")
    Call<JsonObject> getRemoveAdsData(@Header("udid") String deviceId, @Header("Authorization") String token,
                                      @Query("lang") String lang);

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
     * The profiles, matches or tournaments whose insights the user opened (type "player", "team",
     * "match" or "tournament"), newest first; pageno and datetime are the cursors of the last page.
     */
    @GET("insights/get-insights-history")
    Call<JsonObject> getInsightHistory(@Header("udid") String udid, @Header("Authorization") String auth,
                                       @Query("type") String type, @Query("pageno") Long pageno,
                                       @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /** The sample profiles, matches or tournaments of the insights trial, by the same type and cursors. */
    @GET("insights/get-insights-trial-data")
    Call<JsonObject> getInsightTrialData(@Header("udid") String udid, @Header("Authorization") String auth,
                                         @Query("type") String type, @Query("pageno") Long pageno,
                                         @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    /**
     * cityId is always sent; countryId is omitted when null.
     */
    @GET("other/homescreen/get-insights-paywall-config-data")
    Call<JsonObject> getInsightsPaywallConfig(@Header("udid") String deviceId,
                                              @Header("Authorization") String token,
                                              @Query("cityId") int cityId,
                                              @Query("countryId") String countryId);

    /** The cards of what insights bring (what_you_get_data), the testimonials and the share message. */
    @GET("staticcontent/get-insights-what-you-get-data")
    Call<JsonObject> getInsightsWhatYouGetData(@Header("udid") String deviceId,
                                               @Header("Authorization") String token);

    /** The learn-more cards of Pro, each with its type and the id of its sample. */
    @GET("staticcontent/v2/get-insights-learn-more-data")
    Call<JsonObject> getInsightLearnMoreDataVersionTwo(@Header("udid") String deviceId,
                                                       @Header("Authorization") String token,
                                                       @Query("lang") String lang);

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



    /**
     * The team, over, city, ground and ball filters are Strings, so a null one is dropped from the
     * query instead of being sent as "null". matchId is a primitive path value and is always
     * present.
     */
    @GET("insights/match/upcoming/v2/get-last-playing-squad/{matchId}")
    Call<JsonObject> getLastPlayingSquad(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("teamAId") String team_a_id,@Query("teamBId") String  team_b_id, @Query("teamAName") String team_a_name, @Query("teamBName") String team_b_name, @Query("noOfOvers") String over, @Query("cityId") String city_id, @Query("groundId") String ground_id, @Query("ballType") String ball_type);


    @GET("leaderboard/officials/get-officials-leaderboard/{type}")
    Call<JsonObject> getLeaderBoardScorrerData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("type") String type, @Query("year") String year, @Query("month")  String month, @Query("countryId") String countryId,  @Query("matchTypeId") String matchTypeId, @Query("stateId") String stateId, @Query("cityId") String city_id, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * categoryType and ballType are String path segments and throw when null. matchTypeId and
     * pagesize are primitives and are always sent, so pagesize 0 goes out as "pagesize=0" and is
     * not omitted.
     */
    @GET("challenges/get-player-join-challenge-cards/{category_type}/{ball_type}/{match_type_id}")
    Call<JsonObject> getLeaderboardChallengesData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("category_type") String categoryType, @Path("ball_type") String ballType,@Path("match_type_id") int matchTypeId, @Query("medium") String medium, @Query("pagesize") int pageSize);


    /**
     * associationId is a String path segment and throws when null. tournamentId is an int and
     * always fills its segment. A null yearId is omitted from the query.
     */
    @GET("leaderboard/get-leaderboard-filter/{association_id}/{tournament_id}")
    Call<JsonObject> getLeaderboardFilter(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("association_id") String associationId,  @Path("tournament_id") int tournamentId, @Query("yearId") String id);

    @GET("leaderboard/get-player-leaderboard-matches/{tournamentId}/{playerId}/{type}")
    Call<JsonObject> getLeaderboardMatchInfo(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("tournamentId") int tournamentId, @Path("playerId") int playerId, @Path("type") String type);

    @GET("association/get-leagues-listing")
    Call<JsonObject> getLeagues(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("match/get-leanback-match-config-data")
    Call<JsonObject> getLeanBackModeConfigData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("matchId") int matchId);

    @GET("insights/get-view-offer-data")
    Call<JsonObject> getLimitedOffersData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("insights/match/live/get-actual-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveActualBattingOrder(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);


    @GET("other/get-live-contest-data")
    Call<JsonObject> getLiveContentData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("insights/match/live/get-fighting-total-insights/{matchId}")
    Call<JsonObject> getLiveFightingTotal(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("overs") String totalOver);

    @GET("insights/match/live/get-match-score/{matchId}")
    Call<JsonObject> getLiveMatchDetail(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);


    @GET("booking/get-live-stream-provider-cities")
    Call<JsonObject> getLiveStreamProviderCities(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    /**
     * The longitude key is literally "long". lat, long and isActive are primitives, so all three
     * are always sent, even when 0.
     */
    @GET("booking/get-live-stream-provider-by-id/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderDetails(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("lat") double latitude,  @Query("long") double longitude, @Query("isActive") int statusValue);

    @GET("media/get-live-stream-provider-default-media/{type}")
    Call<JsonObject> getLiveStreamProviderGallery(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("type") String type);

    @GET("booking/get-live-stream-provider-data/{cityId}")
    Call<JsonObject> getLiveStreamProviderList(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("cityId") String cityId, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-live-streamer-provider-matches/{liveStreamProviderId}")
    Call<JsonObject> getLiveStreamProviderMatches(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("liveStreamProviderId") int liveStreamProviderId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("match/get-live-stream-videos")
    Call<JsonObject> getLiveStreamVideos(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    /**
     * The argument named en fills the "language" query key. Passing null drops the key instead of
     * sending an empty value.
     */
    @GET("youtube/landingscreen/get-live-streaming-landing-data/{matchId}")
    Call<JsonObject> getLiveStreamingLandingData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("language") String en);

    @GET("scorecard/get-live-streaming-match-summary/{matchId}")
    Call<JsonObject> getLiveStreamingMatchSummary(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @GET("youtube/get-live-streaming-options-data/{matchId}")
    Call<JsonObject> getLiveStreamingOptionsData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/live/get-suggested-batting-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBattingOrder(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/live/get-suggested-bowling-order-insights/{matchId}")
    Call<JsonObject> getLiveSuggestedBowlingOrder(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/live/get-set-target-score-insights/{matchId}")
    Call<JsonObject> getLiveTargetScore(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    /**
     * The int passed as flag fills the "internationalNews" key and is always sent. cityId is a
     * primitive path segment and is also always present.
     */
    @GET("other/get-all-local-news/{cityId}")
    Call<JsonObject> getLocalNews(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("cityId") int cityId, @Query("internationalNews") int flag, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * The int passed as userId fills the {newsId} segment. Retrofit binds by the annotation's
     * name, not by the Java parameter name.
     */
    @GET("other/get-local-news-details/{newsId}")
    Call<JsonObject> getLocalNewsDetail(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("newsId") int userId);

    @GET("filters/get-looking-filters")
    Call<JsonObject> getLookingFilterData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("looking/get-looking-for-filter-data")
    Call<JsonObject> getLookingForCitiesData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("looking/get-looking-for-config-data")
    Call<JsonObject> getLookingForConfigData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("looking/get-looking-for-data-by-id-dynamic/{lookingFeedId}")
    Call<JsonObject> getLookingForDataByIdDynamic(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("lookingFeedId") String lookingFeedId);

    /**
     * The queryInputs entries are appended before pageno, datetime and the later parameters, in
     * the map's iteration order. A key that repeats one of the named query parameters is sent
     * twice, not replaced. Retrofit throws IllegalArgumentException for a null map, key or value,
     * so an unused filter must be left out of the map, not set to null. latitude and longitude are
     * primitives and are always sent, as 0.0 when the caller has no location.
     */
    @GET("looking/get-looking-for-feed")
    Call<JsonObject> getLookingForFeed(@Header("udid") String android_id, @Header("Authorization") String Authorization, @QueryMap Map<String, String> queryInputs, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize, @Query("is_blank") boolean isBlank, @Query("sortBy") String sortBy, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("looking/get-edit-looking-for/{id}")
    Call<JsonObject> getLookingForTypeById(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("id") String id);

    @GET("looking/get-looking-for-type-list")
    Call<JsonObject> getLookingForTypeList(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("lang") String lang);

    @GET("mvp/get-match-player-mvp/{matchId}")
    Call<JsonObject> getMVPData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pagesize);

    @GET("mvp/get-tournament-player-mvp/{tournamentId}")
    Call<JsonObject> getMVPTournamentData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("tournamentId") String tournamentId, @Query("associationid") String associationId, @Query("teamId") int teamId);

    @GET("insights/match/past/get-maiden-overs-in-an-innings/{matchId}")
    Call<JsonObject> getMaidenOversInInning(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("scorecard/v5/get-manhattan-chart/{matchId}/{playerId}/{inning}")
    Call<JsonObject> getManHattanChart(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId, @Path("inning") int inning, @Path("playerId") int playerId);

    // The marketplace feed, its shops, filters, like, save, views and search.
    @GET("marketplace/get-market-place-feed")
    Call<JsonObject> getMarketPlaceFeed(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("cityids") String cityIds, @Query("subcategoryids") String subCategoryIds, @Query("brandid") Integer brandId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize, @Query("isfirstload") boolean isFirstLoad);

    @GET("marketplace/get-market-place-brands")
    Call<JsonObject> getMarketPlaceBrandData(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/get-market-place-filter-data")
    Call<JsonObject> getMarketPlaceFilterData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("type") int type);

    @POST("marketplace/market-place-feed-like/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedLike(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("marketplace/market-place-feed-bookmark/{id}/{type}")
    Call<JsonObject> setMarketPlaceFeedBookMark(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") String id, @Path("type") String type);

    @POST("marketplace/set-market-place-feed-view-and-click")
    Call<JsonObject> setMarketPlaceClickView(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    @GET("marketplace/get-market-place-form-data")
    Call<JsonObject> getMarketPlaceFormData(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("categoryid") int categoryId, @Query("subcategoryid") int subCategoryId);

    @GET("marketplace/get-recent-search")
    Call<JsonObject> getRecentSearch(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/market-search")
    Call<JsonObject> marketSearch(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("search") String search, @Query("subcategoryid") int subCategoryId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime);

    // Selling and one post's details (paths guessed after the calls: no caller names them).
    @POST("marketplace/add-market-place-post")
    Call<JsonObject> addMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    @GET("marketplace/get-market-place-post-details/{id}")
    Call<JsonObject> getMarketPlacePostDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int marketPlaceId);

    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceAllLikedUser(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("id") String matchId);

    // A shop's details, the seller's profile and post lists, copy and delete, the seller's payment
    // check and plans, and what the marketplace offers (paths named after the calls).
    @GET("marketplace/get-market-place-brand-details/{id}")
    Call<JsonObject> getMarketPlaceBrandDetails(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int brandId);

    @GET("marketplace/get-market-place-seller-profile")
    Call<JsonObject> getMarketPlaceSellerProfile(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("marketplace/get-my-all-post")
    Call<JsonObject> getMyAllPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("sellerid") int sellerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("marketplace/get-seller-active-post")
    Call<JsonObject> getSellerActivePost(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("sellerid") int sellerId, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("marketplace/get-my-save-post-all")
    Call<JsonObject> getMySavePostAll(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("pageno") Long pageNo, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @POST("marketplace/copy-market-post/{id}")
    Call<JsonObject> copyMarketPost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int marketPlaceId);

    @DELETE("marketplace/remove-market-place-post/{id}")
    Call<JsonObject> removeMarketPlacePost(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("id") int marketPlaceId);

    @GET("marketplace/check-seller-payment")
    Call<JsonObject> checkSellerPayment(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("sellerid") int sellerId, @Query("marketplaceid") Integer marketPlaceId);

    @GET("marketplace/get-market-place-plans")
    Call<JsonObject> getMarketPlacePlans(@Header("udid") String udid, @Header("Authorization") String authorization, @Query("marketplaceid") int marketPlaceId);

    @POST("marketplace/add-market-place-payment")
    Call<JsonObject> addMarketPlacePayment(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject request);

    @PUT("marketplace/update-market-place-payment")
    Call<JsonObject> updateMarketPlacePayment(@Header("udid") String udid, @Header("Authorization") String authorization, @Body UpdatePaymentRequestKt request);

    @GET("marketplace/get-whats-in-market-place")
    Call<JsonObject> getWhatsInMarketPlace(@Header("udid") String udid, @Header("Authorization") String authorization);

    @GET("match/availability/check-match-availability/{matchId}")
    Call<JsonObject> getMatchAttendanceInfoData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/past/get-batting-runs-comparison/{matchId}")
    Call<JsonObject> getMatchBattingRunComparisonInsight(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/past/get-match-captaincy-grid-data/{matchId}")
    Call<JsonObject> getMatchCaptaincyGridData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("scoring/get-clone-match-data/{match_id}")
    Call<JsonObject> getMatchCloneData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id") int matchId);

    @GET("scorecard/v5/get-match-community-rating-data/{matchId}")
    Call<JsonObject> getMatchCommunitymRatingData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("booking/get-match-eco-system-rating-data/{matchId}")
    Call<JsonObject> getMatchEcoSystemRatingData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/past/game-changing-overs/{matchId}/{type}")
    Call<JsonObject> getMatchGameChangingOversData(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId,@Path("type") String type, @Query("matchInning") int matchInning);

    @GET("highlights/v2/get-ai-match-highlights/{match_id}")
    Call<JsonObject> getMatchHighlight(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("match_id")  int matchId);

    @GET("scorecard/v5/get-match-info/{match_id}")
    Call<JsonObject> getMatchInfoApi(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id") int matchId);


    @GET("insights/match/get-match-insights-faq")
    Call<JsonObject> getMatchInsightsFaqs(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("language") String language);

    @GET("youtube/get-user-broadcasts/{matchId}")
    Call<JsonObject> getMatchLiveStreams(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    /**
     * captureDeviceId fills the {captureId} segment and is percent-encoded like any String path
     * value. smashMatchId is an optional query value and is omitted when null.
     */
    @GET("youtube/get-capture-broadcasts/{matchId}/{captureId}")
    Call<JsonObject> getMatchLiveStreamsForCapture(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId, @Path("captureId") String captureDeviceId, @Query("smashMatchId") String smashMatchId);

    @GET("match/get-match-media/{match_id}")
    Call<JsonObject> getMatchMedia(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id") int matchId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("match/get-match-official/{matchId}")
    Call<JsonObject> getMatchOfficial(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("match/get-match-official-version-two/{matchId}")
    Call<JsonObject> getMatchOfficialV2(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("graph/get-match-over-summary/{matchId}")
    Call<JsonObject> getMatchOverSummaryGraph(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    /**
     * matchId is a String here, so a null value throws when the request is built instead of
     * rendering a number.
     */
    @GET("match/get-match-playing-squad/{matchId}")
    Call<JsonObject> getMatchPlayers(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") String matchId);


    @GET("staticcontent/get-match-report-reasons")
    Call<JsonObject> getMatchReportReasons(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Query("matchId") int matchId);

    @GET("insights/match/past/get-match-score/{matchId}")
    Call<JsonObject> getMatchScoreInsight(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("match/get-match-scoring-inapp-request-details/{scoringRequestId}")
    Call<JsonObject> getMatchScoringInAppRequestDetails(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("scoringRequestId") int scoringRequestId);

    @GET("match/get-match-scoring-settings/{matchId}")
    Call<JsonObject> getMatchScoringSettings(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId") int matchId);

    @POST("match/get-match-settings/{tournamentId}/{matchId}")
    Call<JsonObject> getMatchSettings(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("tournamentId") int tournamentId,@Path("matchId") int matchId);


    /**
     * The first parameter is named device_id but fills the same "udid" header as the other
     * endpoints. isEarnedByRewardedAd is an int, so the flag is always present in the query.
     */
    @GET("graph/get-match-shots-analysis-data/{matchId}")
    Call<JsonObject> getMatchShotsAnalysisGraph(@Header("udid") String device_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId, @Query("isEarnedByRewardedAd") int isEarnedByRewardedAd);

    @GET("scorecard/v5/get-match-squad/{match_id}")
    Call<JsonObject> getMatchSquad(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id")  int matchId);

    @GET("youtube/obsticker/get-match-stream-ticker-theme/{matchId}/{stream_url}")
    Call<JsonObject> getMatchStreamTickerTheme(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("matchId")  int matchId, @Path("stream_url") String streamUrl, @Query("smashMatchId") String smashMatchId);

    @GET("match/availability/get-team-players-availability-status/{matchId}/{teamId}")
    Call<JsonObject> getMatchTeamPlayerAvailableStatus(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId, @Path("teamId") int teamId);
    @GET("match/get-match-bonus-point-popup-detail/{matchId}")
    Call<JsonObject> getMatchTeamsPointsDetail(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("insights/match/past/get-match-top-batters/{matchId}")
    Call<JsonObject> getMatchTopBatters(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId, @Query("matchInning") int matchInning);

    @GET("match/get-match-type/{match_id}")
    Call<JsonObject> getMatchType(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id") int matchId);

    /**
     * The boxed Double latitude and longitude are left out of the query string when null, as are
     * the boxed Long paging values and any null String filter. The int path values and the boolean
     * is_blank are always sent, and is_blank is sent as "true" or "false".
     */
    @GET("match/get-matches/{type}/{team_id}/{player_id}")
    Call<JsonObject> getMatches(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("type") int type, @Path("team_id") int teamId, @Path("player_id") int playerId, @Query("cityid") String cityId, @Query("tournamentid") String tournament_id, @Query("associationid") String association_id, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("lat") Double latitude, @Query("long") Double longitude, @Query("yearId") String yearId, @Query("status") String status, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("is_blank") boolean isLoading, @Query("screen_location") String discover_page);


    @GET("match/get-matches-by-association/{type}")
    Call<JsonObject> getMatchesByAssociation(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("type") int type, @Query("associationId") String association_id, @Query("inning_type") String inning_type, @Query("ball_type") String ball_type, @Query("pageno") Long pageno, @Query("datetime") Long datetime);


    @GET("booking/get-ground-matches/{groundId}")
    Call<JsonObject> getMatchesByGroundId(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("groundId") int groundId, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    /**
     * childAssociationRequired is an int and is always sent. A null association_id or filterType
     * only drops that key.
     */
    @GET("match/get-matches-filter/{type}")
    Call<JsonObject> getMatchesFilterData(@Header("udid") String android_id , @Header("Authorization") String Authorization, @Path("type") int type, @Query("filterType") String filterType,@Query("associationid") String association_id,@Query("isChildAssociationRequired") int childAssociationRequired);

    @GET("match/interest/get-matches-of-your-interest-followee-list/{matchId}")
    Call<JsonObject> getMatchesOfYourInterestFoloweeList(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    @GET("match/interest/get-matches-of-your-interest-player-followee-list/{matchId}")
    Call<JsonObject> getMatchesOfYourInterestPlayerFoloweeList(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    /**
     * matchId is a String path value, so it is percent-encoded, and a null value throws.
     */
    @GET("scorecard/get-mini-scorecard/{match_id}")
    Call<JsonObject> getMiniScorecard(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Path("match_id") String matchId);

    @GET("insights/match/past/get-missed-runs/{matchId}")
    Call<JsonObject> getMissedRuns(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("matchId") int matchId);

    /**
     * isSmashMatch is an int and is always sent. captureDeviceId is omitted when null.
     */
    @GET("youtube/obsticker/get-ticker-list")
    Call<JsonObject> getMobileTicketStreamingThemeData(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("isSmashMatch") int isSmashMatch, @Query("captureDeviceId") String captureDeviceId);

    /**
     * The seven path segments follow the template order, not the order of any map or object. The
     * ints are rendered with String.valueOf, so month 3 becomes "/3/", not "/03/". A null ballType
     * or overSlot throws when the request is built, while null pageno or datetime are simply
     * omitted.
     */
    @GET("leaderboard/get-monthly-top-performers/{countryId}/{stateId}/{cityId}/{year}/{month}/{ballType}/{overSlot}")
    Call<JsonObject> getMonthlyTopPerformers(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("countryId") int countryId, @Path("stateId") int stateId, @Path("cityId") int cityId, @Path("year") int year, @Path("month") int month, @Path("ballType") String ballType, @Path("overSlot") String overSlot, @Query("pageno") Long pageno, @Query("datetime") Long datetime);

    @GET("booking/get-my-academy")
    Call<JsonObject> getMyAcademies(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    /**
     * bookingStatus is dropped when null. pagesize is a primitive and is always sent.
     */
    @GET("booking/get-my-booking-detail-data-by-user-id")
    Call<JsonObject> getMyBookingDetailsByUserId(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);

    @GET("booking/get-my-booking-filter-data")
    Call<JsonObject> getMyBookingFilterData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("booking/get-my-booking-detail-for-ground-owner-data")
    Call<JsonObject> getMyBookingForGroundOwner(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("bookingStatus") String bookingStatus, @Query("pageno") Long pageno, @Query("datetime") Long datetime, @Query("pagesize") int pageSize);


    @GET("booking/get-my-booking-for-ground-owner-filter-data")
    Call<JsonObject> getMyBookingForOwnerFilterData(@Header("udid") String android_id, @Header("Authorization") String Authorization);

    @GET("highlights/v2/get-my-ai-highlights")
    Call<JsonObject> getMyCricketHighlight(@Header("udid") String android_id, @Header("Authorization") String Authorization, @Query("pageno") Long pageno, @Query("datetime") Long datetime);
    /**
     * Retrofit service for the app's read endpoints; every call is a GET that returns the raw JSON
     * body as a Gson JsonObject. Paths have no leading slash, so they resolve under the base URL's
     * path instead of replacing it. Every method takes the "udid" and "Authorization" headers;
     * Retrofit leaves a header out when its value is null. A returned Call runs only once, so clone it
     * before a retry.
     */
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
    /**
     * Retrofit request methods for player-related endpoints (batting, bowling, comparison,
     * chat, profile, filters and highlights).
     */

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
    /**
     * Every call puts the device value in the "udid" header and the token in the "Authorization"
     * header. The header annotation decides which is which, not the Java parameter name: several
     * methods name the udid argument accessToken, htoken or deviceToken. Responses are left as untyped
     * JsonObject, so field names and types are checked only where the caller reads them. Each returned
     * Call can be executed or enqueued once; use clone() to retry it.
     */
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

    /** A null playingRole is left out of the query. */
    @GET("cricketstar/get-preview-video-data/{cricketStarId}")
    Call<JsonObject> getPreviewVideoData(@Header("udid") String udid, @Header("Authorization") String auth, @Path("cricketStarId") int cricketStarId, @Query("playing_role") String playingRole);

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
    // Retrofit endpoint declarations for team, tournament and match requests, such as team comparisons,
    // leaderboards, squads, insights and tournament details.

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

    @GET("cricketstar/get-user-registration-details/{cricketStarId}")
    Call<JsonObject> getUserRegistrationDetails(@Header("udid") String deviceId,
                                                @Header("Authorization") String auth,
                                                @Path("cricketStarId") int cricketStarId);

    //Other
    @GET("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String deviceId,
                                       @Header("Authorization") String auth,
                                       @Query("file_name") String fileName,
                                       @Query("file_type") String fileType,
                                       @Query("tournament_id") int tournamentId);

    /** The upload URL of a file described in the body (name, type, category and the ids it belongs to). */
    @POST("other/get-video-upload-url")
    Call<JsonObject> getVideoUploadUrl(@Header("udid") String deviceId, @Header("Authorization") String auth, @Body JsonObject jsonObject);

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

    /** A player's year in cricket: the story's pages (title, story_year, award, badges, insights, ground, ...). */
    @GET("special/get-innings-of-data/{playerId}")
    Call<JsonObject> getPlayerYearlyInnings(@Header("udid") String deviceId,
                                            @Header("Authorization") String auth,
                                            @Path("playerId") int playerId,
                                            @Query("year") String year);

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
    /**
     * Each method only describes a request. Nothing goes over the network until the returned Call is
     * executed or enqueued, and each Call runs once, so a retry needs clone(). Every call sends the
     * udid header. Calls without an Authorization header are the ones used before a user session
     * exists. Responses come back as raw JsonObject and the caller reads the fields itself.
     */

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

    /** A null playingRole is left out of the query. */
    @DELETE("cricketstar/remove-user-video-data/{cricStarVideoId}")
    Call<JsonObject> removeUserVideoData(@Header("udid") String udid, @Header("Authorization") String authorization, @Path("cricStarVideoId") int cricStarVideoId, @Query("playing_role") String playingRole);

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


    /**
     * rating and comment travel as URL path segments rather than a query or body. Retrofit
     * percent-encodes them, so a slash or space in the comment is escaped instead of splitting the
     * path. A null value for either makes Retrofit throw IllegalArgumentException when the request
     * is built.
     */
    @GET("setting/set-app-rating/{rating}/{comment}")
    Call<JsonObject> setUserRattingForApp(@Header("udid") String udid, @Header("Authorization") String token, @Path("rating") String rating, @Path("comment") String comment);

    @PUT("user/set-user-whatsapp-permission")
    Call<JsonObject> setUserWhatsappPermission(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("cricpay/settle-expense")
    Call<JsonObject> settleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("booking/add-sport-shop")
    Call<JsonObject> shopRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegRequest);

    /**
     * typeId is a primitive int, so only type can be null, and a null type fails at request build
     * time.
     */
    @PUT("match/interest/set-matches-of-your-interest-not-suggested/{type}/{typeId}")
    Call<JsonObject> showDontShowMatches(@Header("udid") String udid, @Header("Authorization") String token, @Path("type") String type, @Path("typeId") int iD);

    /**
     * From here, the calls that create or sign in a user send only udid and no Authorization
     * header.
     */
    @POST("user/create-user-with-email")
    Call<JsonObject> signInUserWithEmail(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/create-user-with-email")
    Call<JsonObject> signInUserWithEmailV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/signout")
    Call<JsonObject> signOut(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("user/v2/logout-from-all-device")
    Call<JsonObject> signOutAllDevicesV2(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("user/v2/sign-out")
    Call<JsonObject> signOutV2(@Header("udid") String udid, @Header("Authorization") String token);

    @POST("user/user-signin")
    Call<JsonObject> signin(@Header("udid") String udid, @Body SigninRequest signinRequest);

    /**
     * The header name here is a fixed literal, used as it stands, and deviceKey is its value. The
     * same literal is used on signinNewV2, verifyOtp and verifyOtpV2. Change all four together, or
     * the server will receive a different header name from some of them.
     */
    @POST("user/signin-with-verified-device")
    Call<JsonObject> signinNew(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String deviceKey, @Body JsonObject jsonObject);

    @POST("user/v2/sign-in-with-verified-device")
    Call<JsonObject> signinNewV2(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String deviceKey, @Body JsonObject jsonObject);

    /**
     * The Truecaller SDK profile object is serialized directly as the request body.
     */
    @POST("user/signin-with-truecaller")
    Call<JsonObject> signinTruecaller(@Header("udid") String udid, @Body TrueProfile truecallerData);

    @POST("user/v2/sign-in-with-true-caller")
    Call<JsonObject> signinTruecallerV2(@Header("udid") String udid, @Body TrueProfile truecallerData);

    /**
     * Unlike signin, this takes a raw JsonObject. Its field names are not checked at compile time
     * and must match what the server reads.
     */
    @POST("user/v2/user-sign-in")
    Call<JsonObject> signinV2(@Header("udid") String udid, @Body JsonObject requestJson);

    @POST("user/signin-with-otpless")
    Call<JsonObject> signinWithOTPLess(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/sign-in-with-otp-less")
    Call<JsonObject> signinWithOTPLessV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/user-signin-pin")
    Call<JsonObject> signinWithPin(@Header("udid") String udid, @Body SigninPinRequest signinPinRequest);

    @POST("user/user-email-signin-with-pin")
    Call<JsonObject> signinWithPinEmail(@Header("udid") String udid, @Body SigninPinRequest signinRequest);

    @POST("user/v2/user-email-sign-in-with-pin")
    Call<JsonObject> signinWithPinEmailV2(@Header("udid") String udid, @Body JsonObject requestJson);

    @POST("user/v2/user-sign-in-pin")
    Call<JsonObject> signinWithPinV2(@Header("udid") String udid, @Body JsonObject requestJson);

    @POST("thirdparty/smash/start-smash-set")
    Call<JsonObject> startSmashSet(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestJson);

    @POST("youtube/obsticker/start-ticker-streaming")
    Call<JsonObject> startTickerStreaming(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("match/add-bonus-point-in-match")
    Call<JsonObject> submitBonusPoint(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject submitBonusPointRequest);

    @POST("match/set-match-power-play-new")
    Call<JsonObject> submitPowerPlayDataNew(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("payment/set-reason-for-cancel-payment")
    Call<JsonObject> submitProSuveyData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestJson);

    @POST("survey/complete-survey-factor-data")
    Call<JsonObject> submitQuizData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("youtube/submit-streaming-feedback")
    Call<JsonObject> submitStreamingFeedback(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("cricketstar/submit-for-trial")
    Call<JsonObject> submitForTrial(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * The declared content-type replaces the media type the body converter would attach. The body
     * is therefore labelled plain application/json, whatever charset parameter the converter would
     * have added.
     */
    @Headers("content-type: application/json")
    @POST("scoring/sync-scoring")
    Call<JsonObject> syncScoring(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * Uses the same content-type override as syncScoring, so edits and live scoring go out with
     * the same media type.
     */
    @Headers("content-type: application/json")
    @POST("postmatchedit/post-match-edit-sync")
    Call<JsonObject> syncScoringAfterEdit(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @POST("tournament/v2/manage-tournament")
    Call<JsonObject> tournamentRegistration(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @PUT("chat/player/unblock-player-chat-message/{toId}")
    Call<JsonObject> unBlockUser(@Header("udid") String udid, @Header("Authorization") String token, @Path("toId") int iD);

    @POST("player/unfollow-player")
    Call<JsonObject> unFollowPlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body PlayerIdRequest unFollowPlayerRequest);

    /**
     * The URL takes the mapping id first and the expense id second. Both are int, so swapping the
     * two arguments still compiles and hits the wrong record.
     */
    @PUT("cricpay/unsettle-expense/{expensePlayerMappingId}/{expenseId}")
    Call<JsonObject> unsettleExpense(@Header("udid") String udid, @Header("Authorization") String token, @Path("expensePlayerMappingId") int expensePlayerMappingId, @Path("expenseId") int expenseId);

    @PUT("booking/update-coaching-center")
    Call<JsonObject> updateAcademyDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AcademyRegistrationRequest academyRegistrationRequest);

    /**
     * deviceID and version are path segments, so they are percent-encoded and must not be null.
     */
    @PUT("setting/set-app-version/{deviceID}/{version}")
    Call<JsonObject> updateAppVersion(@Header("udid") String udid, @Header("Authorization") String token, @Path("deviceID") String deviceID, @Path("version") String version);

    @POST("association/set-check-uncheck-association-notification-pref")
    Call<JsonObject> updateAssociationNotificationPref(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("booking/update-booking-app-for-ground-owner-v2")
    Call<JsonObject> updateBookingAppForGroundOwner(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @PUT("booking/update-booking-app-ground-payment-data")
    Call<JsonObject> updateBookingAppGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @PUT("booking/update-booking-app-pending-fees-payment-data")
    Call<JsonObject> updateBookingAppPendingGroundPaymentData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * Same endpoint as updateUmpire, sent with a coach request body instead.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateCoachDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body AddCoachToAcademyRequest coachRegistrationRequest);

    /**
     * Here the numeric id comes before type in the path, the reverse of showDontShowMatches. Keep
     * the argument order in step with the path template.
     */
    @PUT("booking/set-eco-system-publish/{id}/{type}")
    Call<JsonObject> updateEcoSystemForPublish(@Header("udid") String udid, @Header("Authorization") String token, @Path("id") int iD, @Path("type") String type);

    @POST("payment/highlights/edit-highlight-payment-data")
    Call<JsonObject> updateHighlightsPaymentData(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @PUT("payment/edit-google-in-app-purchase-details")
    Call<JsonObject> updateInAppPurchaseDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @PUT("youtube/update-live-streaming-payment-status")
    Call<JsonObject> updateLiveStreamingPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt request);

    @PUT("looking/edit-looking-for")
    Call<JsonObject> updateLookingForPost(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestJason);

    @PUT("match/update-match")
    Call<JsonObject> updateMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body CreateMatchRequest createMatchRequest);

    @POST("match/update-match-heroes")
    Call<JsonObject> updateMatchHeroes(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateNorviRexRequest updateNorviRexRequest);

    @PUT("match/edit-live-match-details")
    Call<JsonObject> updateMatchInfoFromEditScorecard(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @PUT("match/update-match-over")
    Call<JsonObject> updateMatchOvers(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateMatchOversRequest updateMatchOversRequest);

    @PUT("notifications/update-notifications-settings-for-user")
    Call<JsonObject> updateNotificationForUser(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @PUT("organizer/update-tournament-organizer")
    Call<JsonObject> updateOrganiserDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject organiserRegistrationRequest);

    @PUT("cricinsightspayment/update-payment-status")
    Call<JsonObject> updatePaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt request);

    @PUT("player/update-player")
    Call<JsonObject> updatePlayer(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerRequest updatePlayerJson);

    @POST("match/availability/mark-match-availability")
    Call<JsonObject> updatePlayerAttendance(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject updateAttendanceRequest);

    @PUT("team/update-player-profile-in-team")
    Call<JsonObject> updatePlayerProfileInTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerProfileInTeamRequest playerProfileRequest);

    @PUT("user/edit-player-registration")
    Call<JsonObject> updatePlayerVianationalId(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePlayerViaNationalIdRequest playerViaNationalIdJson);

    @POST("user/v2/edit-push-token")
    Call<JsonObject> updatePushToken(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePushToken updatePushTokenRequest);

    /**
     * updateId and type select the record through the path, while the rating details themselves go
     * in the body.
     */
    @PUT("booking/rating/update-rating-information-detail/{updateId}/{type}")
    Call<JsonObject> updateRating(@Header("udid") String udid, @Header("Authorization") String token, @Path("updateId") int updateId, @Path("type") String type, @Body JsonObject request);

    @PUT("youtube/obsticker/update-ticker-streaming-payment")
    Call<JsonObject> updateScoreTickerPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt request);

    @PUT("booking/update-sport-shop")
    Call<JsonObject> updateShopDetail(@Header("udid") String udid, @Header("Authorization") String token, @Body ShopRegistrationRequest shopRegistrationRequest);

    @PUT("booking/update-slot")
    Call<JsonObject> updateSlot(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @PUT("youtube/edit-live-streaming-status")
    Call<JsonObject> updateStreamStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject requestJson);

    @POST("payment/activate-subscription")
    Call<JsonObject> updateSubscriptionPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject subscriptionPaymentRequest);

    @PUT("tournament/sponsor/update-sponsor-payment")
    Call<JsonObject> updateSuperSponsorPayment(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject request);

    @PUT("insights/tshirtoffer/update-tshirt-payment")
    Call<JsonObject> updateTShirtPaymentStatus(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdatePaymentRequestKt tShirtPaymentRequest);

    @PUT("team/update-team")
    Call<JsonObject> updateTeam(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @PUT("match/update-toss-details")
    Call<JsonObject> updateTossDetails(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTossDetailsRequest updateTossDetailsRequest);

    @POST("tournament/edit-tournament-award")
    Call<JsonObject> updateTournamentAward(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateTournamentAwardRequestKt updateTournamentAwardRequest);

    /**
     * Shares booking/update-services-detail with updateCoachDetail. Only the body type differs, so
     * the server can tell an umpire update from a coach update only by the body fields.
     */
    @PUT("booking/update-services-detail")
    Call<JsonObject> updateUmpire(@Header("udid") String udid, @Header("Authorization") String token, @Body AddUmpireRequest umpireRegistrationRequest);

    @PUT("user/update-user-mobile-number")
    Call<JsonObject> updateUserMobileNumber(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject json);

    @PUT("user/update-profile")
    Call<JsonObject> updateUserProfile(@Header("udid") String udid, @Header("Authorization") String token, @Body UpdateProfileRequest updateProfileRequest);

    @PUT("user/v2/edit-profile")
    Call<JsonObject> updateUserProfileV2(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject json);

    @POST("user/upload-contact")
    Call<JsonObject> uploadContacts(@Header("udid") String udid, @Header("Authorization") String token, @Body UploadContactRequest uploadContactRequest);

    @POST("match/set-match-facebook-steaming-url")
    Call<JsonObject> uploadFacebookIdRequest(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * match_id is sent through the configured converter as its own part, next to the file part. A
     * null matchId drops that part and uploads the file alone.
     */
    @Multipart
    @POST("media/set-match-sheet")
    Call<JsonObject> uploadMatchSheet(@Header("udid") String udid, @Header("Authorization") String token, @Part("match_id") Integer matchId, @Part MultipartBody.Part filePart);

    /**
     * The uploadMedia overloads post to other/upload and differ only in which parts they send.
     * Java picks one by argument count and types. Retrofit skips any Integer part passed as null,
     * so callers pass null for every id that does not apply. The MultipartBody.Part arguments
     * carry their own names and headers and are added unchanged.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("user_id") Integer userId, @Part("team_id") Integer teamId, @Part("match_id") Integer matchId, @Part("tournament_id") Integer tournamentId, @Part MultipartBody.Part filePart, @Part("service_id") Integer machineId, @Part("coach_center_id") Integer coachCenterId, @Part("ground_id") Integer groundId, @Part("shop_id") Integer shopId, @Part("market_place_id") Integer marketPlaceId, @Part("market_place_seller_id") Integer marketPlaceSellerId, @Part("tournament_organizer_id") Integer tournamentOrganiserId, @Part MultipartBody.Part profilePic);

    /**
     * This is the second overload for other/upload. Every Integer part is optional here in the
     * same way, since a null value drops the part. Note that tournament_id exists in both
     * overloads.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part MultipartBody.Part filePart, @Part MultipartBody.Part prPart, @Part("live_stream_provider_id") Integer liveStreamProviderId, @Part("service_provider_id") Integer serviceProviderId, @Part("job_user_profile_id") Integer jobUserProfileId, @Part("market_brand_ad_id") Integer marketBrandAdId, @Part("tournament_id") Integer tournamentID, @Part("tournament_sponsor_id") Integer tournamentSponsorId);

    /**
     * A Cricket Star file: type_id is the record it belongs to (the registration for the player's
     * photo, the video for a thumbnail), type says which.
     */
    @Multipart
    @POST("other/upload")
    Call<JsonObject> uploadMedia(@Header("udid") String udid, @Header("Authorization") String token, @Part("type_id") Integer typeId, @Part("cricket_star_id") Integer cricketStarId, @Part("type") RequestBody type, @Part MultipartBody.Part media);

    /**
     * Only the file part is sent. The server has to infer the chat context from the token.
     */
    @Multipart
    @POST("media/upload-media-for-player-chat")
    Call<JsonObject> uploadMediaForPlayerChat(@Header("udid") String udid, @Header("Authorization") String token, @Part MultipartBody.Part filePart);

    @POST("match/set-match-steaming-url")
    Call<JsonObject> uploadYoutubeIdRequest(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("match/check-valid-match-officials-or-not")
    Call<JsonObject> validateMatchOfficials(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * Runs with the user's token, since it confirms deletion of the account that is currently
     * signed in.
     */
    @POST("user/verify-otp-delete-user")
    Call<JsonObject> verifyDeleteUserOTP(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    /**
     * These OTP checks run before an account exists, so they carry udid only and no token.
     */
    @POST("user/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUser(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/verify-email-otp-without-user")
    Call<JsonObject> verifyEMailOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUser(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("user/v2/verify-mobile-otp-without-user")
    Call<JsonObject> verifyMobileOtpWithoutUserV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    /**
     * Uses the same fixed header literal as signinNew, and deviceKey is passed as its value.
     */
    @POST("user/verify-otp")
    Call<JsonObject> verifyOtp(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String deviceKey, @Body JsonObject jsonObject);

    /**
     * This check needs the signed-in user's token because it attaches a number to an existing
     * account.
     */
    @POST("user/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumber(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/v2/verify-add-mobile-number-otp")
    Call<JsonObject> verifyOtpForAddNumberV2(@Header("udid") String udid, @Header("Authorization") String authorization, @Body JsonObject jsonObject);

    @POST("user/v2/verify-otp")
    Call<JsonObject> verifyOtpV2(@Header("udid") String udid, @Header("6F7DA8DC0AF66B4F815369934D1AF9BF") String deviceKey, @Body JsonObject jsonObject);

    @POST("user/v2/verify-email-otp")
    Call<JsonObject> verifyOtpViaEmailV2(@Header("udid") String udid, @Body JsonObject jsonObject);

    @POST("match/verify-otp-for-create-match")
    Call<JsonObject> verifyPlayerViaOtpToStartMatch(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject verifyOtpRequest);

    @POST("tournament/verify-tournament-pin")
    Call<JsonObject> verifyTournamentPin(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("user/v2/verify-user-email-otp")
    Call<JsonObject> verifyUserEmailOtpV2(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);

    @POST("user/v2/verify-user-otp")
    Call<JsonObject> verifyUserOtpV2(@Header("udid") String udid, @Header("Authorization") String token, @Body JsonObject jsonObject);
}
