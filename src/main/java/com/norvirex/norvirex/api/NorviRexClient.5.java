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

public interface NorviRexClient {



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

    @GET("marketplace/get-market-place-feed-like-player/{id}")
    Call<JsonObject> getMarketPlaceAllLikedUser(@Header("udid") String android_id, @Header("Authorization") String Authorization,@Path("id") String matchId);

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
}
