package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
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
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NorviRexClient {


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
     * Both uploadMedia overloads post to other/upload and differ only in which parts they send.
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
