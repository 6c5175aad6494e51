/*
 * Exercises the live-streaming screens under Robolectric against a local server whose endpoints
 * each test scripts before driving the UI. streamFromMyMatches walks from the home screen through
 * my matches and the streaming options to the screen then started, and remote-config flags choose
 * whether a theme screen comes first. openLanding builds the streaming landing and fires its
 * surface callbacks, and sheet finds the bottom sheet shown on it. Other tests cover broadcast
 * creation and camera streaming, own-channel sign-in, the score ticker, the help section,
 * permissions, local videos and stopping a stream. Remote-config defaults are cleared after every
 * test.
 */
package com.norvirex.norvirex.livestream;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.MatchesMyMatchesFragment;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.ResumeScoringBottomSheetFragmentKt;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.LiveStreamingThemeSelectionActivityKt;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.livestream.activity.CreateStreamWithFBActivity;
import com.norvirex.norvirex.livestream.activity.LocalVideoActivity;
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivity;
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1;
import com.norvirex.norvirex.livestream.activity.StreamingWebTickerActivity;
import com.norvirex.norvirex.livestream.dialog.FormatSelectionDialogFragment;
import com.norvirex.norvirex.livestream.fragment.CreateStreamChChannelBottomSheetFragmentKt;
import com.norvirex.norvirex.livestream.fragment.CreateStreamOwnChannelBottomSheetFragmentKt;
import com.norvirex.norvirex.livestream.fragment.LiveStreamingOptionSelectionBottomSheetFragmentKt;
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData;
import com.norvirex.norvirex.premium.HowToUseScoreTickerActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Streaming a match from the phone on NorviRex's channel: a theme is chosen on the go-live
 * sheet, the server makes the broadcast, and the phone streams to its RTMP url until it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStreamingTest {

    /**
     * Started once and shared by all tests, so each test answers the endpoints it needs before
     * opening screens.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @After
    public void clearRemoteConfig() {
        // Resets the remote-config defaults so the flags set by streamFromMyMatches do not carry
        // into later tests.
        Utils.getRemoteConfigDate().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void liveMatchOfMyMatchesStreamsFromThePhoneWhenTheInAppFlowIsOn() throws Exception {
        // With the easy flow on, the chosen option leads straight to the V1 landing, whose request
        // data must carry match 42, the option's paid transaction id 12, and a title built from
        // the teams and the tournament.
        Intent streaming = streamFromMyMatches(true);
        assertEquals(StreamingLandingActivityV1.class.getName(), streaming.getComponent().getClassName());
        LiveStreamStartRequestData data = streaming.getParcelableExtra("extra_streaming_request_data");
        assertEquals(42, (int) data.getMatchId());
        assertEquals(12, (int) data.getPaymentTransactionId());
        // startsWith is used because more parts follow; the full title with ground and city
        // appears in the older-landing test.
        assertTrue(data.getMatchTitle(), data.getMatchTitle().startsWith("Blue Star vs Red Fort | City Cup"));
    }

    /**
     * Home, My Cricket, my matches: the live match's streamer starts streaming from the phone (with
     * the easy flow off, a theme is picked first); returns the streaming screen then opened.
     */
    private static Intent streamFromMyMatches(boolean easyFlow) throws Exception {
        // Both flags go in as defaults; is_enable_streaming_flow_easy decides below whether the
        // theme screen has to be passed.
        Map<String, Object> config = new HashMap<>();
        config.put("is_enable_marge_live_stream_3", true);
        config.put("is_enable_streaming_flow_easy", easyFlow);
        Utils.getRemoteConfigDate().setDefaultsAsync(config);
        server.answer("other/get-app-config-data/0", "{\"status\":true,\"data\":{\"more_app_menu\":[]}}");
        server.answer("newsfeed/get-news-feeds/", "{\"status\":true,\"data\":[]}");
        server.answer("notifications/get-recent-notifications", "{\"status\":true,\"data\":{\"notification\":{}}}");
        // next_page 0 makes this the only page, and its single match 42 is the id that later paths
        // such as the streaming options path are keyed on.
        server.answer("match/get-my-matches", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"match_id\":42,\"type\":1,"
                + "\"match_type\":\"Limited Overs\",\"team_a\":\"Blue Star\",\"team_b\":\"Red Fort\",\"tournament_name\":\"City Cup\","
                + "\"ground_name\":\"Oval\",\"city_name\":\"Pune\",\"match_start_time\":\"2026-12-15T10:00:00\"}]}");
        // is_streamer 1 is what lets the tapped match offer the Start Streaming button on the
        // resume-scoring sheet.
        server.answer("match/check-user-has-scoring-token-or-streamer", "{\"status\":true,\"data\":{\"is_streamer\":1}}");
        // One option, which the test picks as row 0; its streaming_paid_transaction_id 12 later
        // shows up in the request data.
        server.answer("youtube/get-live-streaming-options-data/42", "{\"status\":true,\"data\":{\"options\":["
                + "{\"type\":\"LIVE_STREAM\",\"title\":\"From this phone\",\"after_selection_screen_flag\":3,\"streaming_paid_transaction_id\":12}]}}");
        // Camera, audio and internet permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.INTERNET");

        // Home screen, My Cricket, my matches: the live match tapped offers streaming to its streamer.
        LocalServers.signIn(5, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until the home screen resolves "MY_CRICKET" to zero or more before it switches to
        // the my-matches tab.
        idleUntil(() -> NewsFeedActivity.access$700(home, "MY_CRICKET") >= 0);
        home.setMyMatchesTab();
        // Runs three seconds of the main looper's virtual time so that delayed posts from the tab
        // switch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MatchesMyMatchesFragment myMatches = ((MyCricketFragmentHome) home.myCricketFragmentHome).matchesHomeFragmentKt.getMyMatchesFragment();
        // The fragment's view and its match rows arrive asynchronously, so both are awaited before
        // row 0 is clicked.
        idleUntil(() -> myMatches.getView() != null && ((RecyclerView) myMatches.requireView().findViewById(R.id.rvMatches)).getChildCount() > 0);
        ((RecyclerView) myMatches.requireView().findViewById(R.id.rvMatches)).getChildAt(0).performClick();
        idleUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ResumeScoringBottomSheetFragmentKt && f.getView() != null));
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ResumeScoringBottomSheetFragmentKt).findFirst().get()
                .requireView().findViewById(R.id.btnStartStreaming).performClick();

        // Robolectric only records started activities, so the option screen is built here from the
        // intent the home screen started.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveStreamingOptionSelectionActivityKt.class.getName(), open.getComponent().getClassName());
        LiveStreamingOptionSelectionActivityKt options = Robolectric.buildActivity(LiveStreamingOptionSelectionActivityKt.class, open).setup().get();
        RecyclerView optionList = options.findViewById(R.id.rvPostPlans);
        idleUntil(() -> optionList.getChildCount() > 0);
        optionList.getChildAt(0).performClick();
        // With the easy flow off, the option starts the theme screen for a result; the test builds
        // it, presses Next, and hands its result code and intent back to the option screen.
        if (!easyFlow) {
            ShadowActivity.IntentForResult pick = shadowOf(options).getNextStartedActivityForResult();
            LiveStreamingThemeSelectionActivityKt themes = Robolectric.buildActivity(LiveStreamingThemeSelectionActivityKt.class, pick.intent).setup().get();
            idleUntil(() -> ((RecyclerView) themes.findViewById(R.id.recycleThemes)).getChildCount() > 0);
            themes.findViewById(R.id.btnNext).performClick();
            shadowOf(options).receiveResult(pick.intent, shadowOf(themes).getResultCode(), shadowOf(themes).getResultIntent());
        }
        // The option screen must end with RESULT_OK; that result goes back to home, and the
        // activity home then starts is returned.
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        shadowOf(home).receiveResult(open, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void withTheEasyFlowOffTheOlderLandingOpensTheChannelSheetsAndTheFacebookScreen() throws Exception {
        // A single theme, "Classic", which ends up in the request data when the channel sheets
        // open.
        server.answer("youtube/obsticker/get-ticker-list", "{\"status\":true,\"data\":[{\"name\":\"Classic\",\"url\":\"http://127.0.0.1:9/ticker/\",\"ticker_id\":3}]}");
        server.answer("staticcontent/get-live-streaming-help-details", "{\"status\":true,\"data\":{\"main_title\":\"How to stream\","
                + "\"description\":\"Pick a channel\",\"download_pdf\":{\"button_text\":\"Guide\"},\"watch_video\":{\"button_text\":\"Video\"}}}");
        Intent opened = streamFromMyMatches(false);
        // With the easy flow off, the returned intent opens the older landing, which is built here
        // to reach its channel tiles.
        StreamingLandingActivity landing = Robolectric.buildActivity(StreamingLandingActivity.class, opened).setup().get();

        // NorviRex's channel: the sheets' host gets the match and the theme picked from the landing's extras.
        landing.findViewById(R.id.layChYt).performClick();
        // The channel tile starts the V1 landing, and openLanding builds that intent and fires its
        // surface callbacks.
        StreamingLandingActivityV1 channel = openLanding(shadowOf(landing).getNextStartedActivity());
        idleUntil(() -> sheet(channel, CreateStreamChChannelBottomSheetFragmentKt.class) != null);
        assertEquals(42, (int) channel.getLiveStreamStartRequestData().getMatchId());
        // The theme name must come through the landing's extras into the V1 request data.
        assertEquals("Classic", channel.getLiveStreamStartRequestData().getMobileStreamTheme().getName());

        // Facebook, then a change of channel to the user's own: the own-channel sheet.
        landing.findViewById(R.id.layFb).performClick();
        CreateStreamWithFBActivity facebook = Robolectric.buildActivity(CreateStreamWithFBActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        // The change-channel menu item shows a dialog tagged fragment_alert; the idle lets it
        // attach before its view is read.
        facebook.onOptionsItemSelected(new RoboMenuItem(R.id.menu_change_channel));
        shadowOf(Looper.getMainLooper()).idle();
        View choices = facebook.getSupportFragmentManager().findFragmentByTag("fragment_alert").requireView();
        ((RecyclerView) choices.findViewById(R.id.rvFilters)).getChildAt(1).performClick();
        choices.findViewById(R.id.btnDone).performClick();
        assertTrue(facebook.isFinishing());
        StreamingLandingActivityV1 own = openLanding(shadowOf(facebook).getNextStartedActivity());
        idleUntil(() -> sheet(own, CreateStreamOwnChannelBottomSheetFragmentKt.class) != null);
        // The full title joins teams, tournament, and ground with city using " | ".
        assertEquals("Blue Star vs Red Fort | City Cup | Oval Pune", own.getLiveStreamStartRequestData().getMatchTitle());
    }


    /**
     * Returns the first fragment of the given type that is added and not being removed, or null;
     * the waits poll it until the sheet appears, and the removing check passes over a sheet that
     * is leaving.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(StreamingLandingActivityV1 screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Builds request data for match 42 with a title and a description and opens the V1 landing
     * with it.
     */
    private static StreamingLandingActivityV1 openLanding() {
        // As the match list opens it (ResumeLiveScoreManager.openStreaming).
        LiveStreamStartRequestData data = new LiveStreamStartRequestData();
        data.setMatchId(42);
        data.setMatchTitle("Blue Star vs Red Fort");
        data.setMatchDesc("Final");
        return openLanding(new Intent(RuntimeEnvironment.getApplication(), StreamingLandingActivityV1.class)
                .putExtra("extra_streaming_request_data", data));
    }

    /**
     * Builds the activity, then calls surfaceCreated by hand on every callback registered with the
     * fake surface holder, so code tied to surface creation runs.
     */
    private static StreamingLandingActivityV1 openLanding(Intent intent) {
        StreamingLandingActivityV1 screen = Robolectric.buildActivity(StreamingLandingActivityV1.class, intent).setup().get();
        SurfaceView surface = screen.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return screen;
    }

    @Test
    public void themedStreamGoesToTheBroadcastTheServerMade() throws Exception {
        LocalServers.signIn(5, false);
        server.answer("youtube/obsticker/get-ticker-list",
                "{\"status\":true,\"data\":[{\"name\":\"Classic\",\"url\":\"http://127.0.0.1:9/ticker/\",\"ticker_theme_id\":3}]}");
        // The reply gives the RTMP url and the video id v9; the camera screen's stream url and its
        // result extra are checked against these.
        server.answer("youtube/add-live-broadcast",
                "{\"status\":true,\"data\":{\"rtmp_url\":\"rtmp://127.0.0.1/live2/key-9\",\"video_id\":\"v9\",\"stream_id\":\"s9\"}}");

        StreamingLandingActivityV1 screen = openLanding();
        idleUntil(() -> sheet(screen, CreateStreamChChannelBottomSheetFragmentKt.class) != null);

        // No theme yet: going live leads to the go-live sheet, whose first page lists the themes.
        sheet(screen, CreateStreamChChannelBottomSheetFragmentKt.class).requireView().findViewById(R.id.btnGoLive).performClick();
        idleUntil(() -> sheet(screen, LiveStreamingOptionSelectionBottomSheetFragmentKt.class) != null
                && screen.getLiveStreamStartRequestData().getMobileStreamTheme() != null);
        assertEquals("Classic", screen.getLiveStreamStartRequestData().getMobileStreamTheme().getName());
        LiveStreamingOptionSelectionBottomSheetFragmentKt options = sheet(screen, LiveStreamingOptionSelectionBottomSheetFragmentKt.class);
        // Three presses of the next arrow page through the sheet, idling after each, after which
        // the landing starts the next activity.
        for (int page = 0; page < 3; page++) {
            options.requireView().findViewById(R.id.ivNextArrow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent streaming = shadowOf(screen).getNextStartedActivity();
        assertNotNull(streaming);
        assertEquals(StreamingWebTickerActivity.class.getName(), streaming.getComponent().getClassName());
        // Parses the first recorded request on the broadcast path; it must carry match 42, the
        // title from openLanding, and format 720p, which the test never picks.
        JSONObject created = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("youtube/add-live-broadcast")).findFirst().get().body);
        assertEquals(42, created.getInt("match_id"));
        assertEquals("Blue Star vs Red Fort", created.getString("title"));
        assertEquals("720p", created.getString("format"));

        // Built from the started intent, so the RTMP url from the broadcast reply reaches the
        // camera.
        StreamingWebTickerActivity camera = Robolectric.buildActivity(StreamingWebTickerActivity.class, streaming).setup().get();
        assertEquals("rtmp://127.0.0.1/live2/key-9", camera.getRtmpCamera1().getStreamUrl());
        // Ending the stream must stop the camera, set RESULT_OK with video id v9, and finish the
        // screen.
        camera.binding.btnEndStream.performClick();
        assertFalse(camera.getRtmpCamera1().isStreaming());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("v9", shadowOf(camera).getResultIntent().getStringExtra("extra_video_id"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void ownChannelChosenLastAsksForGoogleSignInAndGetsNoTokenFromTheStandIn() throws Exception {
        LocalServers.signIn(5, false);
        // Stored channel number 1 makes the landing start Google sign-in on its own once it opens.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putInteger("pref_key_channel_number", 1);
        StreamingLandingActivityV1 screen = openLanding();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());

        // The test's own sign-in: the account comes back; the YouTube calls then get no token.
        Bundle account = new Bundle();
        account.putString("email", "ravi@example.com");
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignInAccount.EXTRA_ACCOUNT, account));
        CreateStreamOwnChannelBottomSheetFragmentKt sheet = sheet(screen, CreateStreamOwnChannelBottomSheetFragmentKt.class);
        assertEquals("ravi@example.com", sheet.getAccountName());
        idleUntil(() -> sheet.requireView().findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scoreTickerStartsForTheMatchWithTheChosenTheme() throws Exception {
        LocalServers.signIn(5, false);
        // Two themes are served, so adapter position 1 is NEON.
        server.answer("youtube/obsticker/get-ticker-streaming-theme-data/42",
                "{\"status\":true,\"data\":{\"note\":\"Pick a look\",\"theme_data\":[{\"type\":\"CLASSIC\",\"title\":\"Classic\"},{\"type\":\"NEON\",\"title\":\"Neon\"}]}}");
        server.answer("youtube/obsticker/start-ticker-streaming", "{\"status\":true,\"data\":{\"message\":\"Started\"}}");

        // As the live matches list opens it once the ticker is paid (MatchesLiveFragment).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreTickerThemeSelectionActivityKt.class)
                .putExtra("match_id", 42).putExtra("afterPaymentScreen", 1);
        ScoreTickerThemeSelectionActivityKt themes = Robolectric.buildActivity(ScoreTickerThemeSelectionActivityKt.class, intent).setup().get();
        RecyclerView list = themes.findViewById(R.id.rvPostPlans);
        idleUntil(() -> list.getChildCount() > 0);
        // Row 1 may be off screen, so the list scrolls to it and waits for its holder before
        // clicking.
        list.scrollToPosition(1);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Next starts the how-to screen with the chosen type in the tickerTheme extra.
        themes.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals("NEON", next.getStringExtra("tickerTheme"));

        HowToUseScoreTickerActivityKt howTo = Robolectric.buildActivity(HowToUseScoreTickerActivityKt.class, next).setup().get();
        howTo.findViewById(R.id.btnStartStreaming).performClick();
        // The latest dialog's action button confirms the start; the request goes out
        // asynchronously, so the test waits for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("youtube/obsticker/start-ticker-streaming")));

        JSONObject body = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("youtube/obsticker/start-ticker-streaming")).findFirst().get().body);
        assertEquals(42, body.getInt("matchId"));
        assertEquals("NEON", body.getString("theme_type"));
        // is_after_purchase_plan 1 matches the afterPaymentScreen extra of 1 given to the theme
        // screen.
        assertEquals(1, body.getInt("is_after_purchase_plan"));
    }

    @Test
    public void helpSectionShowsWhenItsDetailsArrive() throws Exception {
        LocalServers.signIn(5, false);
        server.answer("staticcontent/get-live-streaming-help-details", "{\"status\":true,\"data\":{\"main_title\":\"How to stream\","
                + "\"description\":\"Pick a channel\",\"download_pdf\":{\"button_text\":\"Guide\"},\"watch_video\":{\"button_text\":\"Video\"}}}");
        StreamingLandingActivity landing = Robolectric.buildActivity(StreamingLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamingLandingActivity.class).putExtra("matchId", 42)).setup().get();
        // Waits until the help reply fills the title; contentEquals compares the CharSequence
        // directly.
        idleUntil(() -> "How to stream".contentEquals(landing.binding.tvHelpTitle.getText()));
        assertEquals(View.VISIBLE, landing.binding.layHelpSection.getVisibility());
    }

    @Test
    public void facebookLiveVideoGoesOnToTheFormatChoiceOnceCameraAndMicrophoneAreAllowed() throws Exception {
        LocalServers.signIn(5, false);
        CreateStreamWithFBActivity facebook = Robolectric.buildActivity(CreateStreamWithFBActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateStreamWithFBActivity.class).putExtra("matchId", 42).putExtra("userName", "Ravi")).setup().get();
        // The live video was made; the camera and microphone are not allowed yet, so they are asked for.
        facebook.checkStreamingPermissions();
        // Confirming the dialog makes the screen request permissions, and the test then grants
        // those exact permissions.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        String[] asked = shadowOf(facebook).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[n] fills every result with 0, which is Android's PERMISSION_GRANTED, so every
        // requested permission reads as allowed.
        facebook.onRequestPermissionsResult(CreateStreamWithFBActivity.REQUEST_CODE_ASK_PERMISSIONS, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // The format choice must appear as a FormatSelectionDialogFragment under the
        // fragment_alert tag.
        assertTrue(facebook.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof FormatSelectionDialogFragment);
    }

    @Test
    public void localVideosListOnlyThoseOfTheMatch() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NorviRexVideo");
        folder.mkdirs();
        // Only 4_a.mp4 belongs to match 4; 14_b.mp4 and 7_41.mp4 also contain a 4, and the
        // assertion shows that neither is listed.
        for (String name : new String[]{"4_a.mp4", "14_b.mp4", "7_41.mp4"}) {
            new File(folder, name).createNewFile();
        }
        CreateStreamWithFBActivity facebook = Robolectric.buildActivity(CreateStreamWithFBActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateStreamWithFBActivity.class).putExtra("matchId", 4)).setup().get();
        // The local-video menu item starts the local video screen, which is built from that
        // intent.
        facebook.onOptionsItemSelected(new RoboMenuItem(R.id.menu_local_video));
        LocalVideoActivity videos = Robolectric.buildActivity(LocalVideoActivity.class, shadowOf(facebook).getNextStartedActivity()).setup().get();
        assertEquals(Collections.singletonList(new File(folder, "4_a.mp4").getAbsolutePath()), videos.getVideoList());
    }

    @Test
    public void streamingScreenClosedWithoutEndingStopsTheStream() {
        LiveStreamStartRequestData data = new LiveStreamStartRequestData();
        data.setRtmpUrl("rtmp://127.0.0.1/live2/key-9");
        // The request carries only an RTMP url; setup alone starts streaming, as the first
        // assertion checks.
        ActivityController<StreamingWebTickerActivity> screen = Robolectric.buildActivity(StreamingWebTickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamingWebTickerActivity.class).putExtra("extra_streaming_request_data", data)).setup();
        assertTrue(screen.get().getRtmpCamera1().isStreaming());
        // Pausing, stopping and destroying the screen without pressing End must still stop the
        // stream.
        screen.pause().stop().destroy();
        assertFalse(screen.get().getRtmpCamera1().isStreaming());
    }
}
