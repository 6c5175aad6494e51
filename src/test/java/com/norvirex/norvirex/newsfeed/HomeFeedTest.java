package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.findfriend.FindFriendActivityKt;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.AppCodeBottomSheetFragmentKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its tabs from the server's menu, what its side menu and More sheet open, the "For You" feed the server serves, a reply and a comment sent, each comment's earlier replies, an empty live list, a post the server cannot fully serve, who reacted to a post listed, a match card opening its match. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A first feed page with two news posts, feed-1 and feed-2. The first title is what several
     * tests wait for on screen, the count of two is checked against the adapter, and news_id 11
     * matches the story opened later.
     */
    private static final String FEED = "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0,\"serverdatetime\":0},\"data\":["
            + "{\"_id\":\"feed-1\",\"type\":\"news\",\"sub_type\":\"local\",\"data\":{\"header_title\":\"Cricket News\","
            + "\"news_id\":11,\"title\":\"Rain stops play at the final\",\"description\":\"The final goes to a reserve day.\"}},"
            + "{\"_id\":\"feed-2\",\"type\":\"news\",\"sub_type\":\"local\",\"data\":{\"header_title\":\"Cricket News\","
            + "\"news_id\":12,\"title\":\"City league opens on Sunday\",\"description\":\"Sixteen teams play.\"}}]}";

    /**
     * Shared by every test in the class; the answers queued in startServers are what each home
     * screen loads unless a test answers the same path itself.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Three bottom tabs, Home, Watch and More; tests wait for bottomMenuList to reach size 3
        // before selecting the second or third tab.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"Watch\",\"type\":\"WATCH\"},"
                + "{\"title\":\"More\",\"type\":\"MORE\"}]");
        server.answer("newsfeed/get-news-feeds/", FEED);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theFeedShowsThePostsTheServerServes() throws Exception {
        // Player 7 is signed in before the screen is built, since the feed request is made during
        // setup.
        LocalServers.signIn(7, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        // The decor view is searched so the wait sees text anywhere in the window.
        LocalServers.idleUntil(() -> shows(screen, "Rain stops play at the final"));
        // The rest of the posts are in the list below the first.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) find(screen, R.id.recyclerViewNewsFeed)).getAdapter()).getData().size());
        assertNotNull(lastRequest("newsfeed/get-news-feeds/"));
        // The first bottom tab takes its title from the server's menu, not from a built-in label.
        assertEquals("Home", home.bottomNavigationView.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void aReplyAndACommentAreSent() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("newsfeed/get-news-feed-comment/feed-1", "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0},\"data\":["
                + "{\"id\":\"c-7\",\"user_id\":9,\"name\":\"Ravi K\",\"comment\":\"Who is playing?\"}]}");
        server.answer("newsfeed/add-news-feed-comment", "{\"status\":true,\"data\":{\"id\":\"c-8\",\"comment\":\"Sixteen teams\","
                + "\"name\":\"Asha Rao\",\"user_id\":7}}");
        // The comment screen is opened directly with post id feed-1, so its comment list comes
        // from the newsfeed/get-news-feed-comment/feed-1 answer above.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class)
                .putExtra("extra_post_feed_id", "feed-1").putExtra("activity_title", "Cricket News")
                .putExtra("cardType", "news").putExtra("position", 0).putExtra("extra_hide_keyboard", true);
        NewsFeedCommentActivity comments = Robolectric.buildActivity(NewsFeedCommentActivity.class, open).setup().get();
        View screen = comments.getWindow().getDecorView();
        LocalServers.idleUntil(() -> shows(screen, "Who is playing?"));

        // A reply names the comment it answers.
        find(screen, R.id.tvReply).performClick();
        ((EditText) comments.findViewById(R.id.edtChat)).setText("Sixteen teams");
        comments.findViewById(R.id.ivSend).performClick();
        // The wait needs both the request and ivSend enabled again before the second message is
        // typed.
        LocalServers.idleUntil(() -> lastRequest("newsfeed/add-news-feed-comment") != null && comments.findViewById(R.id.ivSend).isEnabled());
        JSONObject sent = new JSONObject(lastRequest("newsfeed/add-news-feed-comment").body);
        // The body carries c-7, the id of the comment the reply was made on.
        assertEquals("c-7", sent.getString("comment_id"));
        assertEquals("Sixteen teams", sent.getString("comment"));

        // The next one is a comment on the post, naming a player picked from those the server finds.
        server.answer("feed/get-tag-user/Rav", "{\"status\":true,\"data\":[{\"player_id\":9,\"name\":\"Ravi K\"}]}");
        EditText chat = comments.findViewById(R.id.edtChat);
        // The text is set up to the @ and the name part appended after it, so the tag lookup is
        // keyed on Rav, the text typed after the @.
        chat.setText("Great news @");
        chat.append("Rav");
        RecyclerView players = comments.findViewById(R.id.recyclePlayer);
        // One row means the tag lookup answered with Ravi K, player 9.
        LocalServers.idleUntil(() -> players.getChildCount() == 1);
        // Picking the player puts him in the comment; the sent text ends with @9, his id.
        players.getChildAt(0).performClick();
        comments.findViewById(R.id.ivSend).performClick();
        // The earlier reply also hit this path, so the wait looks for the new text in the last
        // body rather than for any request.
        LocalServers.idleUntil(() -> lastRequest("newsfeed/add-news-feed-comment").body.contains("Great news"));
        sent = new JSONObject(lastRequest("newsfeed/add-news-feed-comment").body);
        assertEquals("feed-1", sent.getString("newsfeed_id"));
        // No comment_id means reply mode ended with the first send, so this is a comment on the
        // post itself.
        assertFalse(sent.has("comment_id"));
        assertTrue(sent.getString("comment"), sent.getString("comment").endsWith(" @9"));
    }

    @Test
    public void eachCommentLoadsItsOwnEarlierReplies() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Each comment carries its own replies_page cursor: c-1 has next_page 2 at datetime 100,
        // c-2 has next_page 5 at datetime 200.
        server.answer("newsfeed/get-news-feed-comment/feed-7", "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0},\"data\":["
                + "{\"id\":\"c-1\",\"user_id\":9,\"name\":\"Ravi K\",\"comment\":\"Who opens?\",\"total_reply\":3,\"replies_page\":{\"next_page\":2,\"datetime\":100}},"
                + "{\"id\":\"c-2\",\"user_id\":8,\"name\":\"Asha Rao\",\"comment\":\"Who keeps?\",\"total_reply\":6,\"replies_page\":{\"next_page\":5,\"datetime\":200}}]}");
        // The first page of c-1's replies returns a new cursor, next_page 1 at datetime 50, which
        // the next tap on c-1 must use.
        server.answer("newsfeed/get-news-feed-comment-reply/c-1", "{\"status\":true,\"page\":{\"next_page\":1,\"datetime\":50},\"data\":["
                + "{\"id\":\"r-1\",\"user_id\":8,\"name\":\"Asha Rao\",\"comment\":\"The captain\"}]}");
        server.answer("newsfeed/get-news-feed-comment-reply/c-2", "{\"status\":true,\"page\":{\"next_page\":4,\"datetime\":150},\"data\":["
                + "{\"id\":\"r-2\",\"user_id\":9,\"name\":\"Ravi K\",\"comment\":\"The new one\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class)
                .putExtra("extra_post_feed_id", "feed-7").putExtra("activity_title", "Cricket News")
                .putExtra("cardType", "news").putExtra("position", 0).putExtra("extra_hide_keyboard", true);
        NewsFeedCommentActivity comments = Robolectric.buildActivity(NewsFeedCommentActivity.class, open).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycleNotification);
        // Both comments must be drawn before their links are tapped.
        LocalServers.idleUntil(() -> shows(list, "Who keeps?"));

        // Opens c-1's earlier replies, making the first request for c-1.
        tapPreviousReplies(list, 0);
        LocalServers.idleUntil(() -> shows(list, "The captain"));
        // The second comment starts from its own cursor, not from the first one's.
        tapPreviousReplies(list, 1);
        LocalServers.idleUntil(() -> shows(list, "The new one"));
        // c-2's request uses its own cursor, pageno=5&datetime=200, not c-1's values.
        assertEquals("pageno=5&datetime=200", lastRequest("newsfeed/get-news-feed-comment-reply/c-2").query);
        // and the first one goes on from where its own replies stopped.
        tapPreviousReplies(list, 0);
        // Two recorded requests for c-1 show the third tap was sent.
        LocalServers.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("newsfeed/get-news-feed-comment-reply/c-1")).count() == 2);
        // The follow-up for c-1 uses the cursor from its reply page, 1 and 50, not the 2 and 100
        // it started with.
        assertEquals("pageno=1&datetime=50", lastRequest("newsfeed/get-news-feed-comment-reply/c-1").query);
    }

    @Test
    public void anEmptyLiveListShowsItsEmptyView() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // An empty page of live videos.
        server.answer("match/get-live-stream-videos", "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0},\"data\":[]}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits for the three server tabs so the second tab's id is in the menu before it is
        // selected.
        LocalServers.idleUntil(() -> home.bottomMenuList.size() == 3);
        // bottomNavTwo is the second tab, Watch in the class menu, which holds homeVideosFragment.
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        LocalServers.runUntil(() -> lastRequest("match/get-live-stream-videos") != null);
        // The live list is a child fragment of homeVideosFragment; findFirst().get() fails the
        // test if it is absent.
        View live = home.homeVideosFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveStreamVideoListingFragmentKt).findFirst().get().requireView();
        // The empty list is recognised by the menu_go_live text in its view.
        LocalServers.idleUntil(() -> shows(live, home.getString(R.string.menu_go_live)));
    }

    @Test
    public void anEmptyHighlightsListShowsItsEmptyView() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("highlights/get-feed-highlights", "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0},\"data\":[]}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        LocalServers.idleUntil(() -> home.bottomMenuList.size() == 3);
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        // Waits until the videos fragment has a view and its tab layout has two tabs, since tab 1
        // is selected next.
        LocalServers.runUntil(() -> home.homeVideosFragment != null && home.homeVideosFragment.getView() != null
                && ((TabLayout) home.homeVideosFragment.requireView().findViewById(R.id.tabLayout)).getTabCount() == 2);
        View videos = home.homeVideosFragment.requireView();
        ((TabLayout) videos.findViewById(R.id.tabLayout)).getTabAt(1).select();
        LocalServers.runUntil(() -> lastRequest("highlights/get-feed-highlights") != null);
        // The empty highlights list is recognised by the error_no_highlight_data text.
        LocalServers.idleUntil(() -> shows(videos, home.getString(R.string.error_no_highlight_data)));
    }

    @Test
    public void aTeamInvitationLinkJoinsATeamWithNoPlayersYet() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Team 55 is answered with a name and no players list.
        server.answer("team/get-team-with-players/55", "{\"status\":true,\"data\":{\"team_id\":55,\"team_name\":\"City Strikers\"}}");
        // A view intent for the invite-team link of team 55; the home screen reads it during
        // setup.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/invite-team/55/0"));
        Robolectric.buildActivity(NewsFeedActivity.class, link).setup();
        LocalServers.idleUntil(() -> lastRequest("player/join-player-to-team") != null);
        // The join request names team 55.
        assertEquals(55, new JSONObject(lastRequest("player/join-player-to-team").body).getInt("team_id"));
    }

    @Test
    public void aPostOpenedShowsItsDetailAndALikeIsSent() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("newsfeed/get-news-feed-info/feed-3", "{\"status\":true,\"data\":{\"_id\":\"feed-3\",\"type\":\"banneronly\","
                + "\"sub_type\":\"local\",\"media_type\":\"IMAGES\",\"data\":{\"header_title\":\"Nets open at the city ground\"}}}");
        server.answer("newsfeed/news-feed-like/feed-3/like", "{\"status\":true,\"data\":{\"message\":\"Liked\"}}");
        // The push message of an admin post names the post; its tap opens the post.
        Intent open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "ADMIN_NEWSFEED", "", "feed-3", 0, true, true, null);
        // The test builds whichever activity class the notification intent names, and the cast
        // fails unless it is NewsFeedDetailActivity.
        NewsFeedDetailActivity detail = (NewsFeedDetailActivity) Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(android.app.Activity.class), open).setup().get();
        View screen = detail.getWindow().getDecorView();
        LocalServers.idleUntil(() -> shows(screen, "Nets open at the city ground"));

        // find returns the first visible layLike in the window; the like path carries the post id
        // and the word like.
        find(screen, R.id.layLike).performClick();
        LocalServers.idleUntil(() -> lastRequest("newsfeed/news-feed-like/feed-3/like") != null);
    }

    @Test
    public void aPostTheServerCannotFullyServeStopsLoading() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // A post the server fails to find: its error shows and the spinner stops.
        server.answer("newsfeed/get-news-feed-info/feed-5", "{\"status\":false,\"error\":{\"code\":404,\"message\":\"Post removed\"}}");
        // The same notification type as above, now for a post the server answers with status
        // false.
        Intent open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "ADMIN_NEWSFEED", "", "feed-5", 0, true, true, null);
        NewsFeedDetailActivity removed = Robolectric.buildActivity(NewsFeedDetailActivity.class, open).setup().get();
        // Waits both for the info request and for the server's error message on screen.
        LocalServers.idleUntil(() -> lastRequest("newsfeed/get-news-feed-info/feed-5") != null && shows(removed.getWindow().getDecorView(), "Post removed"));
        // The spinner is hidden after the failed load.
        assertEquals(View.GONE, removed.findViewById(R.id.progressBar).getVisibility());

        // A post whose related posts come back as no list still shows.
        server.answer("newsfeed/get-news-feed-info/feed-6", "{\"status\":true,\"data\":{\"_id\":\"feed-6\",\"type\":\"banneronly\","
                + "\"sub_type\":\"local\",\"media_type\":\"IMAGES\",\"has_related_feed\":1,\"related_feed_type\":\"banneronly\","
                + "\"data\":{\"header_title\":\"Floodlights for the city ground\"}}}");
        // The related path is built from the post id, its related_feed_type and its sub_type:
        // feed-6, banneronly, local. Its answer is an empty object.
        server.answer("newsfeed/get-related-news-feed/feed-6/banneronly/local", "{\"status\":true,\"data\":{}}");
        open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "ADMIN_NEWSFEED", "", "feed-6", 0, true, true, null);
        NewsFeedDetailActivity detail = Robolectric.buildActivity(NewsFeedDetailActivity.class, open).setup().get();
        LocalServers.idleUntil(() -> shows(detail.getWindow().getDecorView(), "Floodlights for the city ground"));
        // The spinner is hidden once the post shows, even with the odd related answer.
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void whoReactedToAPostIsListed() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("newsfeed/get-news-feed-info/feed-4", "{\"status\":true,\"data\":{\"_id\":\"feed-4\",\"type\":\"banneronly\","
                + "\"sub_type\":\"local\",\"media_type\":\"IMAGES\",\"total_reaction\":1,\"total_like\":1,"
                + "\"data\":{\"header_title\":\"Trials for the under-19 squad\"}}}");
        // The reaction list path is the post id followed by all.
        server.answer("newsfeed/get-news-feed-reaction-player/feed-4/all", "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0},"
                + "\"data\":[{\"player_id\":21,\"name\":\"Smriti M\",\"reaction\":\"like\"}]}");
        Intent open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "ADMIN_NEWSFEED", "", "feed-4", 0, true, true, null);
        NewsFeedDetailActivity detail = Robolectric.buildActivity(NewsFeedDetailActivity.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        LocalServers.idleUntil(() -> shows(screen, "Trials for the under-19 squad"));

        // layLikes starts the list of who reacted, and that started intent is used to build the
        // list screen.
        find(screen, R.id.layLikes).performClick();
        Intent who = shadowOf(detail).getNextStartedActivity();
        ViewAllPlayerActivity players = Robolectric.buildActivity(ViewAllPlayerActivity.class, who).setup().get();
        // Advances the main looper clock by 500 ms so tasks the list screen posts with a delay run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        LocalServers.idleUntil(() -> shows(players.getWindow().getDecorView(), "Smriti M"));
    }

    @Test
    public void aMatchNotStartedYetOpensItsMatchInfo() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Match 77 is answered with type 2; with this answer a tap on the match starts the
        // upcoming-match info screen.
        server.answer("match/get-match-type/77", "{\"status\":true,\"data\":{\"type\":2}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // The news feed fragment must exist before its click handler is called.
        LocalServers.idleUntil(() -> home.homeFragmentKt != null && home.homeFragmentKt.getNewsFeedFragment() != null);
        MultipleMatchItem match = new MultipleMatchItem();
        match.setMatchId(77);
        // The click handler is called directly with a match that holds only id 77, at position 0.
        home.homeFragmentKt.getNewsFeedFragment().onMatchClick(match, 0);
        // peekNextStartedActivity leaves the intent in place so the next line can take it.
        LocalServers.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(UpcomingMatchInfoActivityKtV1.class.getName(), info.getComponent().getClassName());
        assertEquals(77, info.getIntExtra("matchId", 0));
    }

    @Test
    public void aNewsStoryOpensWithItsText() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("other/get-local-news-details/11", "{\"status\":true,\"data\":{\"news_id\":11,"
                + "\"news_title\":\"Rain stops play at the final\",\"description\":\"The final goes to a reserve day.\"}}");
        // A NEWS notification for id 11 opens the news detail screen, which loads the
        // other/get-local-news-details/11 answer.
        Intent open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "NEWS", "", "11", 0, true, true, null);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        LocalServers.idleUntil(() -> shows(news.getWindow().getDecorView(), "Rain stops play at the final"));
    }

    @Test
    public void aNewsStoryWithAPictureAndNoDateIsSharedAsACard() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // This story has one picture and no date field.
        server.answer("other/get-local-news-details/13", "{\"status\":true,\"data\":{\"news_id\":13,"
                + "\"news_title\":\"Nets open at six\",\"media\":[{\"media_id\":1,\"media\":\"http://127.0.0.1:9/nets.jpg\"}]}}");
        Intent open = Utils.startNotificationActivity(RuntimeEnvironment.getApplication(), "NEWS", "", "13", 0, true, true, null);
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        LocalServers.idleUntil(() -> shows(news.getWindow().getDecorView(), "Nets open at six"));
        news.findViewById(R.id.ivMore).performClick();
        // Runs pending main-looper tasks so the share sheet is attached before the fragments are
        // searched.
        idle();
        ShareBottomSheetFragment sheet = (ShareBottomSheetFragment) news.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareBottomSheetFragment).findFirst().orElse(null);
        assertNotNull("the share sheet opens", sheet);
        // The sheet holds a bitmap of the news card to share.
        assertNotNull("with the news card", sheet.bitmap);
    }

    @Test
    public void aLanguagePickedFromTheSideMenuIsSavedAndApplied() throws Exception {
        LocalServers.signIn(7, false);
        // A side menu with a single change_language entry.
        server.answer("other/get-app-side-menu-config-data", "{\"status\":true,\"data\":{\"pro_config\":{},\"menu_data\":["
                + "{\"name\":\"Change language\",\"redirection_type\":\"change_language\"}]}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        RecyclerView menu = home.recyclerViewSideMenu;
        LocalServers.idleUntil(() -> menu.getChildCount() == 1);
        menu.getChildAt(0).performClick();
        idle();
        // The language picker is a dialog fragment tagged ChooseLanguage.
        View popup = ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ChooseLanguage")).requireView();
        RecyclerView languages = popup.findViewById(R.id.rvFilters);
        // Six language rows; row 1 is picked and Done saves hi as the app language.
        LocalServers.idleUntil(() -> languages.getChildCount() == 6);
        languages.getChildAt(1).performClick();
        popup.findViewById(R.id.btnDone).performClick();
        assertEquals("hi", Utils.getAppGuideLanguage(home));

        // Home starts again in Hindi and asks for the feed in it.
        Intent again = shadowOf(home).getNextStartedActivity();
        // Applying a language finishes this home and starts a new one with the intent read above.
        assertTrue(home.isFinishing());
        NewsFeedActivity inHindi = Robolectric.buildActivity(NewsFeedActivity.class, again).setup().get();
        // The new home's resources use the saved language.
        assertEquals("hi", inHindi.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the feed asked for in Hindi (the first home's request may answer after this one is made)
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("newsfeed/get-news-feeds/") && r.query != null && r.query.contains("lang=hi")));
        LocalServers.idleUntil(() -> shows(inHindi.getWindow().getDecorView(), "Rain stops play at the final"));
    }

    @Test
    public void eachSideMenuEntryOpensWhatItsTypeNames() throws Exception {
        LocalServers.signIn(7, false);
        // Five top-level entries; the third is a group with one sub entry and no type of its own.
        server.answer("other/get-app-side-menu-config-data", "{\"status\":true,\"data\":{\"pro_config\":{},\"menu_data\":["
                + "{\"name\":\"App code\",\"redirection_type\":\"app_code\"},{\"name\":\"Quizzes\",\"redirection_type\":\"quizzes\"},"
                + "{\"name\":\"Leaders\",\"sub_menu\":[{\"name\":\"Table toppers\",\"redirection_type\":\"table_toppers\"}]},{\"name\":\"Challenge a team\",\"redirection_type\":\"challenge_teams\"},"
                + "{\"name\":\"What's new\",\"redirection_type\":\"whats_new\",\"web_link\":\"https://example.com/new\",\"open_in_app\":true}]}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        RecyclerView menu = home.recyclerViewSideMenu;
        LocalServers.idleUntil(() -> menu.getChildCount() == 5);
        // Drops activities started while home was set up, so each getNextStartedActivity below
        // returns the intent of the tap just made.
        shadowOf(home).clearNextStartedActivities();

        menu.getChildAt(0).performClick();
        idle();
        // app_code opens a bottom sheet fragment rather than an activity, hence the idle and the
        // fragment search.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppCodeBottomSheetFragmentKt));
        menu.getChildAt(1).performClick();
        Intent quizzes = shadowOf(home).getNextStartedActivity();
        assertEquals(AllQuizPollActivityKt.class.getName(), quizzes.getComponent().getClassName());
        // The quizzes entry starts the quiz list with extra_is_quiz set.
        assertTrue(quizzes.getBooleanExtra("extra_is_quiz", false));
        // A group opens its own list of entries.
        menu.getChildAt(2).performClick();
        // The group's sub entries are drawn in a nested list inside row 2.
        RecyclerView group = menu.getChildAt(2).findViewById(R.id.recyclerViewSideMenu);
        LocalServers.idleUntil(() -> group.getChildCount() == 1);
        group.getChildAt(0).performClick();
        assertEquals(TableToppersActivityKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(3).performClick();
        assertEquals(ArrangeMatchActivityKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // No screen of the app answers this type: its web link opens.
        menu.getChildAt(4).performClick();
        // The whats_new entry's web_link arrives as the extra_url extra of the started intent.
        assertEquals("https://example.com/new", shadowOf(home).getNextStartedActivity().getStringExtra("extra_url"));
    }

    @Test
    public void eachMoreSheetEntryOpensWhatItsTypeNames() throws Exception {
        LocalServers.signIn(7, false);
        // This test answers the home menu again with a more_app_menu of five entries, which the
        // More sheet lists.
        server.answer("other/get-home-screen-menu", "{\"status\":true,\"data\":{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Watch\",\"type\":\"WATCH\"},{\"title\":\"More\",\"type\":\"MORE\"}],\"more_app_menu\":["
                + "{\"title\":\"Find friends\",\"type\":\"FIND_FRIENDS\"},{\"title\":\"Scan a code\",\"type\":\"SCAN_CODE\"},"
                + "{\"title\":\"Looking for\",\"type\":\"LOOKING\"},{\"title\":\"Matches\",\"type\":\"MATCHES\"},"
                + "{\"title\":\"Offers\",\"type\":\"SPECIAL_WEBVIEW\",\"redirection_url\":\"https://example.com/offers\"}]}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        RecyclerView menu = home.recyclerViewMenu;
        LocalServers.idleUntil(() -> home.bottomMenuList.size() == 3 && home.moreOptionMenuList.size() == 5);
        // bottomNavThree is the third tab, More, which shows recyclerViewMenu.
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavThree);
        LocalServers.idleUntil(() -> menu.getChildCount() == 5);
        assertTrue(shows(menu, "Scan a code"));
        shadowOf(home).clearNextStartedActivities();

        menu.getChildAt(0).performClick();
        assertEquals(FindFriendActivityKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(1).performClick();
        assertEquals(BarcodeScannerActivityKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // With no Looking tab, the looking-for page opens on its own screen; so do the matches around.
        menu.getChildAt(2).performClick();
        Intent looking = shadowOf(home).getNextStartedActivity();
        assertEquals(ExploreHomeActivityKt.class.getName(), looking.getComponent().getClassName());
        // The Content Type extra holds the enum checked on the next lines; String.valueOf compares
        // it by its string form.
        assertEquals("LOOKING", String.valueOf(looking.getExtras().get("Content Type")));
        menu.getChildAt(3).performClick();
        assertEquals(ExploreHomeActivityKt.ContentType.MATCHES, shadowOf(home).getNextStartedActivity().getExtras().get("Content Type"));
        menu.getChildAt(4).performClick();
        // SPECIAL_WEBVIEW opens its redirection_url, passed as extra_url.
        assertEquals("https://example.com/offers", shadowOf(home).getNextStartedActivity().getStringExtra("extra_url"));
    }

    @Test
    public void aGuestIsAskedToSignInToCommentOrReact() throws Exception {
        // Logging out makes the user a guest; the feed still loads for a guest.
        NorviRex.getApp().logoutUser();
        assertTrue(NorviRex.getApp().isGuestUser());
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        LocalServers.idleUntil(() -> shows(screen, "Rain stops play at the final"));
        // Requests up to here are set aside; only those made by the taps below are checked.
        int before = server.requests().size();

        find(screen, R.id.layComment).performClick();
        idle();
        // No screen is started for a guest's comment tap; a showing dialog takes its place.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        find(screen, R.id.layLike).performClick();
        idle();
        // Every request made after the taps must be neither a like nor a comment.
        for (StandInServer.Request request : server.requests().subList(before, server.requests().size())) {
            assertTrue(request.path, !request.path.startsWith("newsfeed/news-feed-like") && !request.path.startsWith("newsfeed/add-news-feed-comment"));
        }
    }

    /**
     * Depth-first search for the first view with this id that is itself VISIBLE; a parent's
     * visibility is not checked, and null comes back when nothing matches.
     */
    private static View find(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls to the comment and drains the looper so its view holder is bound, then taps that
     * row's visible tvPreviousReply; the holder lookup gives null when the row is not laid out.
     */
    private static void tapPreviousReplies(RecyclerView comments, int position) {
        comments.scrollToPosition(position);
        idle();
        find(comments.findViewHolderForAdapterPosition(position).itemView, R.id.tvPreviousReply).performClick();
    }

    /**
     * Most recent recorded request for a path on the shared server.
     */
    private static StandInServer.Request lastRequest(String path) {
        return LocalServers.lastRequest(server, path);
    }

    /**
     * Runs the main-looper tasks that are due now, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
