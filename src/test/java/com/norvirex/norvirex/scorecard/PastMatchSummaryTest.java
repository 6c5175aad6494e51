package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.matches.MatchTeamActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished match's scorecard opens on its summary: the result and the heroes of the match, which the scorer may change. */
@RunWith(RobolectricTestRunner.class)
public class PastMatchSummaryTest {

    /**
     * A single server is started before the first test and stopped after the last, so each test
     * registers its answers before it opens the activity.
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

    /**
     * Throws a ClassCastException if the id is not a TextView, and throws a NullPointerException
     * if the id is missing from this view's subtree.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryTabShowsTheResultAndTheHeroes() throws Exception {
        // The match-info answer is needed before the summary answer is read.
        server.answer("scorecard/v5/get-match-info/81", "{\"status\":true,\"data\":{\"match_id\":81,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        server.answer("scorecard/v5/get-summary-scorecard/81", "{\"status\":true,\"data\":{\"match_id\":81,"
                + "\"match_type\":\"Limited Overs\",\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\","
                + "\"team_a_summary\":\"172/5\",\"team_a_over_summary\":\"20.0\",\"team_b_summary\":\"160/9\",\"team_b_over_summary\":\"20.0\","
                + "\"match_summary\":\"Lions won by 12 runs\",\"total_view\":\"40\",\"match_end_time\":\"2020-01-01T10:00:00\","
                + "\"cards\":[{\"type\":\"heroes_of_the_match\",\"title\":\"Heroes of the match\",\"data\":["
                + "{\"type\":\"best_batter\",\"title\":\"Best batter\",\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\","
                + "\"batting\":[{\"run_scored\":72,\"ball_faced\":45,\"4s\":6,\"6s\":3,\"is_not_out\":1,\"inning\":1}],\"bowling\":[]}]}]}}");

        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 81, null)).setup().get();
        // Both the adapter and the summary fragment's adapter appear only after asynchronous
        // loading. The && short-circuits, so getFragment(0) is never called while the pager
        // adapter is still null.
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        PastMatchSummaryFragment summary = (PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0);
        View root = summary.getView();
        RecyclerView cards = root.findViewById(R.id.recyclerView);
        // Rows are bound only after layout passes, so the test polls until the first card has been
        // created.
        LocalServers.idleUntil(() -> cards.getChildCount() > 0);

        assertEquals("Lions won by 12 runs", text(root, R.id.tvMatchResult));
        View card = cards.getChildAt(0);
        assertEquals("Heroes of the match", text(card, R.id.tvTitle));
        // This id is the same as the cards list's id, but the search starts at the card, so it
        // finds the card's inner list.
        RecyclerView heroes = card.findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> heroes.getChildCount() > 0);
        View hero = heroes.getChildAt(0);
        assertEquals("Best batter", text(hero, R.id.tvHeroType));
        assertEquals("Ravi Kumar", text(hero, R.id.tvPlayerName));
        // Trace: 72 runs off 45 balls with is_not_out 1 gives "72*(45)". The fours count of 6 is
        // followed directly by "4s", giving "64s", and the sixes count of 3 gives "36s", with two
        // spaces between parts.
        assertEquals("72*(45)  64s  36s", text(hero, R.id.tvStat1));
    }

    /** A star performer who batted and bowled has his batting and his bowling figures on lines of their own. */
    @Test
    public void aStarPerformersFiguresAreShownLineByLine() throws Exception {
        server.answer("scorecard/v5/get-match-info/84", "{\"status\":true,\"data\":{\"match_id\":84,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // Ravi Kumar both batted and bowled, with one entry for each in different innings.
        server.answer("scorecard/v5/get-summary-scorecard/84", "{\"status\":true,\"data\":{\"match_id\":84,"
                + "\"match_type\":\"Limited Overs\",\"match_summary\":\"Lions won by 12 runs\","
                + "\"cards\":[{\"type\":\"star_performances\",\"title\":\"Star performances\",\"data\":["
                + "{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\","
                + "\"batting\":[{\"run_scored\":45,\"ball_faced\":30,\"4s\":4,\"6s\":2,\"is_not_out\":1,\"inning\":1}],"
                + "\"bowling\":[{\"overs\":\"4\",\"maidens\":\"0\",\"runs\":28,\"wickets\":2,\"inning\":2}]}]}]}}");

        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 84, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        RecyclerView cards = activity.getCommonPagerAdapter().getFragment(0).getView().findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> cards.getChildCount() > 0);
        assertEquals("Star performances", text(cards.getChildAt(0), R.id.tvTitle));
        RecyclerView stars = cards.getChildAt(0).findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> stars.getChildCount() > 0);

        // Batting gives "45*(30)  4 4s  2 6s", with the counts spaced apart from their labels in
        // this card. Bowling gives overs-maidens-runs-wickets, "4-0-28-2", on the line after it.
        assertEquals("45*(30)  4 4s  2 6s\n4-0-28-2", text(stars.getChildAt(0), R.id.tvStat1));
    }

    /** A match that ended within the day offers its officials for rating, also when no report flow comes with them. */
    @Test
    public void theOfficialsOfAMatchJustEndedAreOfferedForRating() throws Exception {
        server.answer("scorecard/v5/get-match-info/83", "{\"status\":true,\"data\":{\"match_id\":83,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // Formats the current time in the default time zone, so the match counts as having ended
        // within the day.
        String ended = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        // The rating card is served with only a type and a title and has no data array.
        server.answer("scorecard/v5/get-summary-scorecard/83", "{\"status\":true,\"data\":{\"match_id\":83,\"match_summary\":\"Lions won\","
                + "\"match_end_time\":\"" + ended + "\",\"cards\":[{\"type\":\"rate_your_experience\",\"title\":\"Rate\"}]}}");
        server.answer("scorecard/v5/get-match-community-rating-data/83", "{\"status\":true,\"data\":{\"can_user_give_rating\":1,"
                + "\"ecosystem\":[{\"title\":\"Umpires\",\"value\":[{\"match_official_id\":4,\"name\":\"Anil Shah\"}]}]}}");
        // The community-rating answer is registered before launch, so it is ready whenever the
        // card requests it.
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 83, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        RecyclerView cards = activity.getCommonPagerAdapter().getFragment(0).getView().findViewById(R.id.recyclerView);
        // The test waits for the app's own rate_your_experience string, not the served "Rate",
        // since the card's title is expected to come from resources.
        LocalServers.idleUntil(() -> cards.getChildCount() > 0
                && text(cards.getChildAt(0), R.id.tvTitle).equals(activity.getString(R.string.rate_your_experience)));
        RecyclerView officials = cards.getChildAt(0).findViewById(R.id.recyclerView);
        // One official is served, yet the list reaches two children, and that official is at
        // position 1.
        LocalServers.idleUntil(() -> officials.getChildCount() == 2);

        assertEquals("Anil Shah", text(officials.getChildAt(1), R.id.tvName));
    }

    /**
     * The scorer changes the player of the match from the summary: the teams screen shows both
     * sides' players (one marked as having played the last match), the one picked is confirmed,
     * and the server gets him.
     */
    @Test
    public void theHeroIsChangedFromTheSummary() throws Exception {
        // The sign-in comes before the launch, so the scoreboard opens with a signed-in user.
        LocalServers.signIn(31, false);
        server.answer("scorecard/v5/get-match-info/82", "{\"status\":true,\"data\":{\"match_id\":82,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // is_change_match_heroes is 1, which turns on the flag under which the change control is
        // tapped below.
        server.answer("match/get-match-settings/0/82", "{\"status\":true,\"data\":{\"is_change_match_heroes\":1}}");
        server.answer("scorecard/v5/get-summary-scorecard/82", "{\"status\":true,\"data\":{\"match_id\":82,\"match_summary\":\"Lions won\","
                + "\"cards\":[{\"type\":\"heroes_of_the_match\",\"title\":\"Heroes of the match\",\"data\":["
                + "{\"type\":\"player_of_the_match\",\"title\":\"Player of the match\",\"player_id\":5,\"player_name\":\"Ravi Kumar\","
                + "\"batting\":[],\"bowling\":[]}]}]}}");
        // The squad holds Lions with two players, where Sunil Rao (player_id 6) is flagged
        // is_played_last_match, and Tigers with one player.
        server.answer("match/get-match-playing-squad/82", "{\"status\":true,\"data\":[{\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_a_players\":["
                + "{\"player_id\":5,\"name\":\"Ravi Kumar\"},{\"player_id\":6,\"name\":\"Sunil Rao\",\"is_played_last_match\":1}]},"
                + "{\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"team_b_players\":[{\"player_id\":9,\"name\":\"Arjun Das\"}]}]}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 82, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        RecyclerView cards = activity.getCommonPagerAdapter().getFragment(0).getView().findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> cards.getChildCount() > 0);
        RecyclerView heroes = cards.getChildAt(0).findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> heroes.getChildCount() > 0);
        // The tap is expected to start MatchTeamActivity for a result, which Robolectric records
        // rather than launches.
        heroes.getChildAt(0).findViewById(R.id.tvChangeHeroes).performClick();

        Intent teamsIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recorded intent is used to build and set up the teams screen by hand.
        MatchTeamActivity teams = Robolectric.buildActivity(MatchTeamActivity.class, teamsIntent).setup().get();
        View pager = teams.findViewById(R.id.pagerTeam);
        // Waits until the squad request has actually reached the server.
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, "match/get-match-playing-squad/82") != null);
        // the pages are made at the pager's first layout, which here may come after the squad's answer
        LocalServers.runUntil(() -> pager.findViewById(R.id.rvMatches) != null);
        // Runs only after rvMatches exists, so whatever it binds has a list to go into.
        teams.getMatchPlayers();
        RecyclerView players = pager.findViewById(R.id.rvMatches);
        // findViewById returns the first rvMatches in the pager, and its two rows match the Lions
        // squad: Ravi Kumar at index 0 and Sunil Rao at index 1.
        LocalServers.idleUntil(() -> players.getChildCount() == 2);
        assertTrue(players.getChildAt(1).findViewById(R.id.layPlayedLastMatch).isShown());
        players.getChildAt(1).performClick();
        teams.findViewById(R.id.btnDonePlayingSquad).performClick();
        // The two activities are not linked under Robolectric, so the teams screen's result intent
        // is passed back to the scoreboard by hand.
        shadowOf(activity).receiveResult(teamsIntent, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        // Idles the looper so the confirmation dialog triggered by the result is shown before its
        // button is looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        LocalServers.idleUntil(() -> LocalServers.lastRequest(server, "match/update-match-heroes") != null);

        String sent = LocalServers.lastRequest(server, "match/update-match-heroes").body;
        // Sunil Rao's id, 6, must be sent with match 82, both as quoted strings. The body is the
        // failure message, so a mismatch prints what was sent.
        assertTrue(sent, sent.contains("\"match_id\":\"82\"") && sent.contains("\"player_id\":\"6\""));
    }
}
