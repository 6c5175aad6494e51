/*
 * Tests PlayerMatchDetailActivity as reached from a hero on a finished match's summary. openHero
 * signs in, marks the app online, and registers match 82's answers using the given match type and
 * batting array. It then opens ScoreBoardActivity, waits for the heroes card, simulates the tap,
 * and builds the activity the tap started. Each test then reads one part of the screen: the player
 * name, the head-to-head bowlers, the wagon-wheel title, or the header with one or two innings.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A hero of a finished match opens that player's innings in the match: who they faced and how they fared. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMatchDetailTest {

    /**
     * Shared by all tests; each openHero call re-registers match 82's answers before the screen is
     * opened.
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
     * if it is missing from the subtree.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the innings of match 82's best batter from the summary's heroes card; batting is the hero's innings as served. */
    private static PlayerMatchDetailActivity openHero(String matchType, String batting) throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("scorecard/v5/get-match-info/82", "{\"status\":true,\"data\":{\"match_id\":82,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        server.answer("scorecard/v5/get-summary-scorecard/82", "{\"status\":true,\"data\":{\"match_id\":82,"
                + "\"match_type\":\"" + matchType + "\",\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"match_summary\":\"Lions won by 12 runs\","
                + "\"match_end_time\":\"2020-01-01T10:00:00\",\"cards\":[{\"type\":\"heroes_of_the_match\",\"title\":\"Heroes of the match\",\"data\":["
                + "{\"type\":\"best_batter\",\"title\":\"Best batter\",\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\","
                + "\"batting\":" + batting + ",\"bowling\":[]}]}]}}");
        // The same batting array is served here as in the summary, so the detail screen and the
        // hero card describe one innings.
        server.answer("scorecard/v5/get-match-player-info/82/5", "{\"status\":true,\"data\":{\"type\":\"best_batter\",\"player_id\":5,"
                + "\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\",\"batting\":" + batting + ",\"bowling\":[]}}");
        // The path carries the match id 82 and the player_id 5 served above. A single faced bowler
        // is returned, with runs, balls and dots.
        server.answer("scorecard/v5/get-batter-inning-head-to-head/82/1/5", "{\"status\":true,\"data\":{\"graph_data\":["
                + "{\"id\":8,\"name\":\"Dev Rao\",\"bowling_style\":\"Right-arm fast\",\"runs\":24,\"balls\":15,\"dots\":4,\"data\":[]}]}}");

        ScoreBoardActivity scoreboard = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 82, null)).setup().get();
        LocalServers.idleUntil(() -> scoreboard.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) scoreboard.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        PastMatchSummaryFragment summary = (PastMatchSummaryFragment) scoreboard.getCommonPagerAdapter().getFragment(0);
        RecyclerView cards = summary.getView().findViewById(R.id.recyclerView);
        // The test waits for the heroes card's inner list to bind as well, so the hero item exists
        // when the card list is read.
        LocalServers.idleUntil(() -> cards.getChildCount() > 0
                && ((RecyclerView) cards.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() > 0);

        // A tap on the hero's card.
        PastMatchSummaryCardItem hero = summary.getCardsList().get(0).getHeroesOfTheMatch().get(0);
        // Calls the fragment's click handler directly with positions 0 and 0 and the hero item,
        // instead of performing a view click.
        summary.onItemClick(0, 0, hero);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        LocalServers.idleUntil(() -> shadowOf(scoreboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(scoreboard).getNextStartedActivity();
        assertEquals(PlayerMatchDetailActivity.class.getName(), next.getComponent().getClassName());

        PlayerMatchDetailActivity screen = Robolectric.buildActivity(PlayerMatchDetailActivity.class, next).setup().get();
        // Advances the main looper's clock by two seconds, so any delayed posts made during setup
        // run before the screen is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void aHeroOpensTheirInningsWithTheBowlersTheyFaced() throws Exception {
        PlayerMatchDetailActivity screen = openHero("Limited Overs", "[{\"run_scored\":72,\"ball_faced\":45,\"inning\":1}]");
        assertEquals("Ravi Kumar", text(screen.getWindow().getDecorView(), R.id.tvPlayerName));
        RecyclerView faced = screen.findViewById(R.id.recycleHeadToHead);
        LocalServers.idleUntil(() -> faced.getChildCount() > 0);
        View bowler = faced.getChildAt(0);
        assertEquals("Dev Rao", text(bowler, R.id.tvName));
        assertEquals("Right-arm fast", text(bowler, R.id.tvStyleName));
        // Trace: runs 24, balls 15 and dots 4 from the head-to-head answer give "24 runs, 15
        // balls, 4 dots".
        assertEquals("24 runs, 15 balls, 4 dots", text(bowler, R.id.tvStats));
    }

    /** The wagon wheel of the hero's innings is titled with the hero's name. */
    @Test
    public void theWagonWheelIsTitledWithTheHerosName() throws Exception {
        // These answers are registered before openHero, so they are in place when the detail
        // screen requests them.
        server.answer("scorecard/v5/get-batter-inning-summary/82/1/5", "{\"status\":true,\"data\":{}}");
        server.answer("scorecard/v5/get-batter-inning-wagon-wheel/82/1/5", "{\"status\":true,\"data\":{\"graph_data\":{\"title\":\"Wagon wheel\"}}}");
        PlayerMatchDetailActivity screen = openHero("Limited Overs", "[{\"run_scored\":72,\"ball_faced\":45,\"inning\":1}]");
        TextView title = screen.findViewById(R.id.tvWagonWheelNote);
        LocalServers.idleUntil(() -> title.getText().length() > 0);
        // The served graph title is "Wagon wheel", but the note is built from the player's name
        // followed by ": All Bowlers".
        assertEquals("Ravi Kumar: All Bowlers", title.getText().toString());
    }

    /** In a test match the header shows both innings, runs and balls each. */
    @Test
    public void aTestMatchHeroShowsBothInnings() throws Exception {
        PlayerMatchDetailActivity screen = openHero("Unlimited Overs", "[{\"run_scored\":72,\"ball_faced\":45,\"inning\":1},"
                + "{\"run_scored\":30,\"ball_faced\":20,\"is_not_out\":1,\"inning\":2}]");
        // The first innings has no is_not_out flag and shows as "72(45)". The second has
        // is_not_out 1 and shows as "30*(20)", and the two are joined with two spaces.
        assertEquals("72(45)  30*(20)", text(screen.getWindow().getDecorView(), R.id.tvStat1));
    }
}
