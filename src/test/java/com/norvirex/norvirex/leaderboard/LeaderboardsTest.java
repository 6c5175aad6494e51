/*
 * Robolectric tests of the table toppers, daily top performers, badges and century leaderboards,
 * run against a local server started once for the class, with user 7 signed in before each test.
 * Each test answers a screen's filter path and list path, builds the screen, and reads the first
 * shown row's name through firstName. firstName advances the main looper two seconds, then polls
 * the window with firstNameView. The last two tests start from tableToppersWithoutFilters, a
 * screen whose first filter request got a 500 answer.
 */
package com.norvirex.norvirex.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.FilterModel;

import java.time.Duration;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The table toppers, top performers and badges leaderboards list the rows the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {

    /**
     * Shared by every test, since startServer and stopServer run once for the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Signs in user 7 through the app's loginUser before every test, with a name, a city id
        // and an access token.
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("city_id", 5);
        user.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(user);
    }

    /** The first list on screen with a row that carries the name view. */
    private static TextView firstNameView(View view, int nameId) {
        // Only lists that are shown are searched, so lists on hidden pages are skipped, and the
        // first child row holding the name view wins.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(nameId);
                if (name != null) {
                    return name;
                }
            }
        }
        // A RecyclerView is also a ViewGroup, so when none of its rows holds the name view, the
        // search goes on into its children and then its siblings.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstNameView(((ViewGroup) view).getChildAt(i), nameId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String firstName(android.app.Activity screen, int nameId) throws Exception {
        // Advances two seconds before polling, so that delayed work posted by the screen has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> firstNameView(screen.getWindow().getDecorView(), nameId) != null);
        // Searches again after idleUntil, which waited for the view to exist.
        return firstNameView(screen.getWindow().getDecorView(), nameId).getText().toString();
    }

    @Test
    public void tableToppersFromTheTeamProfile() throws Exception {
        server.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter",
                "{\"status\":true,\"data\":{"
                + "\"type\":[{\"text\":\"Wins\",\"value\":\"won\",\"is_default\":1}],"
                + "\"time\":[{\"text\":\"All time\",\"value\":\"All\",\"is_default\":1}],"
                + "\"over_slot\":[{\"text\":\"0-11\",\"value\":\"1\",\"is_default\":1}]}}");
        // The list path ends with "won", the default type value in the filter answer above.
        server.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard/-1/-1/LEATHER/1/-1/-1/-1/won",
                "{\"status\":true,\"data\":[{\"team_id\":3,\"team_name\":\"Harbour Kings\",\"rank\":1,\"won\":9}]}");

        // The team profile opens the screen by this name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableToppersActivityKt.class);
        TableToppersActivityKt screen = Robolectric.buildActivity(TableToppersActivityKt.class, intent).setup().get();
        assertEquals("Harbour Kings", firstName(screen, R.id.txt_name));
    }

    @Test
    public void dailyTopPerformersOfTheDay() throws Exception {
        // The current year is read when the test runs, so the filter answer matches in any year.
        server.answer("leaderboard/get-top-performers-filter/" + Calendar.getInstance().get(Calendar.YEAR),
                "{\"status\":true,\"data\":{\"over_slot\":[{\"text\":\"0-11 overs\",\"value\":\"0-11\",\"is_default\":1}]}}");
        // The date is formatted as yyyy-MM-dd at test time, and together with the year it makes
        // the path match on any day.
        server.answer("leaderboard/get-daily-top-performers/-1/-1/-1/" + Calendar.getInstance().get(Calendar.YEAR) + "/"
                + com.norvirex.android.util.Utils.getCurrentDateByFormat("yyyy-MM-dd") + "/TENNIS/0-11",
                "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Ravi Opener\",\"rank\":1,"
                + "\"total\":\"88\",\"batting\":\"64 (31)\",\"match_id\":40}]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyTopPerformersActivityKt.class)
                .putExtra("extra_time_filter", "Daily");
        DailyTopPerformersActivityKt screen = Robolectric.buildActivity(DailyTopPerformersActivityKt.class, intent).setup().get();
        assertEquals("Ravi Opener", firstName(screen, R.id.txt_name));
    }

    @Test
    public void badgesLeaderboardOfTheDefaultBadge() throws Exception {
        server.answer("leaderboard/badge/get-badge-leaderboard-filter",
                "{\"status\":true,\"data\":[{\"id\":4,\"badge_name\":\"Centurion\",\"badge_type\":\"Batting\","
                + "\"match_type\":\"T20\",\"is_default\":1}]}");
        // The path ends with 4, the id of the badge marked is_default in the filter answer.
        server.answer("leaderboard/badge/get-badge-leaderboard/-1/-1/-1/4",
                "{\"status\":true,\"message\":\"Updated today\",\"data\":[{\"player_id\":30,\"name\":\"Meena Rao\",\"rank\":1,\"total_value\":5}]}");

        BadgesLeaderBoardActivityKt screen = Robolectric.buildActivity(BadgesLeaderBoardActivityKt.class).setup().get();
        assertEquals("Meena Rao", firstName(screen, R.id.tvPlayerName));
    }

    @Test
    public void centuriesOfTheDayFromAStory() throws Exception {
        // The segment 25 matches the second StoryHome argument passed to the screen below.
        server.answer("leaderboard/get-daily-top-performers-award-help-text/-1/25",
                "{\"status\":true,\"data\":{\"title\":\"Centuries of the day\"}}");
        // The date segment is the same string the intent passes as extra_init_date.
        server.answer("leaderboard/get-daily-top-performers-award/25/TENNIS/2026-03-01/5",
                "{\"status\":true,\"data\":[{\"player_id\":44,\"name\":\"Kiran Dev\",\"rank\":1,\"batting\":\"104 (58)\"}]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CenturyFiftyFiferLeaderBoardActivityKt.class)
                .putExtra("extra_init_date", "2026-03-01")
                .putExtra("extra_story", new com.norvirex.norvirex.model.StoryHome(9, 25));
        CenturyFiftyFiferLeaderBoardActivityKt screen =
                Robolectric.buildActivity(CenturyFiftyFiferLeaderBoardActivityKt.class, intent).setup().get();
        assertEquals("Kiran Dev", firstName(screen, R.id.txt_name));
    }

    /** A badge id the filter list does not hold opens the default badge (asked for no badge and listed nothing). */
    @Test
    public void badgesLeaderboardOfAnUnknownBadgeShowsTheDefaultBadge() throws Exception {
        server.answer("leaderboard/badge/get-badge-leaderboard-filter",
                "{\"status\":true,\"data\":[{\"id\":4,\"badge_name\":\"Centurion\",\"badge_type\":\"Batting\","
                + "\"match_type\":\"T20\",\"is_default\":1}]}");
        server.answer("leaderboard/badge/get-badge-leaderboard/-1/-1/-1/4",
                "{\"status\":true,\"message\":\"Updated today\",\"data\":[{\"player_id\":30,\"name\":\"Meena Rao\",\"rank\":1,\"total_value\":5}]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgesLeaderBoardActivityKt.class)
                .putExtra("gamification_id", 99);
        BadgesLeaderBoardActivityKt screen = Robolectric.buildActivity(BadgesLeaderBoardActivityKt.class, intent).setup().get();
        assertEquals("Meena Rao", firstName(screen, R.id.tvPlayerName));
    }

    private static final String TABLE_TOPPER_FILTER = "leaderboard/tabletopper/get-team-table-topper-leaderboard-filter";

    /** The table toppers screen after its first filter load failed. */
    private static TableToppersActivityKt tableToppersWithoutFilters() throws Exception {
        // Answers the filter path with status 500, so the screen's first filter load fails.
        server.answer(TABLE_TOPPER_FILTER, 500, "{\"status\":false,\"message\":\"Try again\"}");
        TableToppersActivityKt screen = Robolectric.buildActivity(TableToppersActivityKt.class).setup().get();
        // Returns once the latest dialog has closed, after the failed load.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** A filter applied after the first filter load failed builds the tabs (crashed on the missing pager). */
    @Test
    public void tableToppersFilterAppliedAfterAFailedFirstLoad() throws Exception {
        TableToppersActivityKt screen = tableToppersWithoutFilters();
        // Answers the filter path again, now with success and with type and time options but no
        // over_slot.
        server.answer(TABLE_TOPPER_FILTER, "{\"status\":true,\"data\":{"
                + "\"type\":[{\"text\":\"Wins\",\"value\":\"won\",\"is_default\":1}],"
                + "\"time\":[{\"text\":\"All time\",\"value\":\"All\",\"is_default\":1}]}}");
        server.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard/-1/-1/LEATHER/1/-1/-1/-1/won",
                "{\"status\":true,\"data\":[{\"team_id\":3,\"team_name\":\"Harbour Kings\",\"rank\":1,\"won\":9}]}");

        screen.onFilterActivity();
        // Peeks rather than takes the started intent, so the same intent can be passed to
        // receiveResult below.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        shadowOf(screen).receiveResult(shadowOf(screen).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra_selected_type", new FilterModel("won", "Wins", true))
                .putExtra("extra_selected_time", new FilterModel("All", "All time", true))
                .putExtra("overSlotSelected", new FilterModel("1", "0-11", true)));
        assertEquals("Harbour Kings", firstName(screen, R.id.txt_name));
    }

    /** The filter button, when the server has no filter options, asks for them once (asked again and again). */
    @Test
    public void tableToppersFilterWithNoOptionsAsksOnce() throws Exception {
        TableToppersActivityKt screen = tableToppersWithoutFilters();
        // Now a success whose data holds no options.
        server.answer(TABLE_TOPPER_FILTER, "{\"status\":true,\"data\":{}}");
        // The count is taken before the tap, so the check below is relative to the requests
        // already made.
        long asked = server.requests().stream().filter(r -> r.path.equals(TABLE_TOPPER_FILTER)).count();

        screen.onFilterActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A hundred rounds of idling with 10 ms sleeps give responses from other threads time to
        // post back, so any repeated request would be recorded.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one more filter request may be made for the single tap.
        assertEquals(asked + 1, server.requests().stream().filter(r -> r.path.equals(TABLE_TOPPER_FILTER)).count());
    }
}
