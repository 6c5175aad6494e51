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

/*
 * Retrofit endpoint declarations, each returning a JsonObject call.
 */
public interface NorviRexClient {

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

    /**
     * Like the coaching center list, the coordinates are primitive and always sent. The String
     * cityId path value must not be null.
     */
    @GET("booking/get-cricket-shops-data/{cityId}")
    Call<JsonObject> getCricketShop(@Header("udid") String udid, @Header("Authorization") String auth, @Path("cityId") String cityId, @Query("lat") double latitude, @Query("long") double longitude, @Query("sortBy") String sortBy, @Query("pageno") Long pageno, @Query("datetime") Long datetime);
}
