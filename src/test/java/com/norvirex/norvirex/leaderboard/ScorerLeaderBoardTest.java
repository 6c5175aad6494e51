/*
 * Drives the scorer leaderboard screen under Robolectric against a local server that is started
 * once for the class. Each test scripts that server's JSON replies before it builds the activity.
 * signIn serves filter options whose defaults are year 2024 and month 3, so the screen asks for
 * the leaderboard path ending in 2024/3/-1/-1/-1. Each test answers that path with two rows, an
 * empty list, or a first page followed by a failure. The tests then check the rendered rows, the
 * empty view, and the adapter's loading state.
 */
package com.norvirex.norvirex.leaderboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scorer leaderboard: it takes the default month and year from the served filter options and
 * lists the scorers the stand-in serves for them, in the served order with their ranks; a month
 * with no scorers shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorerLeaderBoardTest {

    /**
     * Shared by all tests in the class, so each test sets the answers it relies on before building
     * the screen.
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

    /**
     * Finds the view with the given id inside the row and casts it to TextView; a missing view or
     * one of another type makes the cast or the getText call throw.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void signIn() {
        LocalServers.signIn(7, false);
        // Only 2024 and March ("3") carry is_default 1, and the leaderboard path answered in each
        // test embeds exactly these values, so a change here must be mirrored in that path.
        server.answer("sqs/get-sqs2-filter", "{\"status\":true,\"data\":{"
                + "\"year\":[{\"text\":\"2023\",\"value\":\"2023\",\"is_default\":0},{\"text\":\"2024\",\"value\":\"2024\",\"is_default\":1}],"
                + "\"month\":[{\"text\":\"March\",\"value\":\"3\",\"is_default\":1}]}}");
    }

    @Test
    public void listsTheServedScorersOfTheDefaultMonth() throws Exception {
        signIn();
        // The two rows come in served order with ranks 1 and 2 and a city, which are the values
        // the assertions read back.
        server.answer("sqs/get-sqs2-leaderboard/2024/3/-1/-1/-1", "{\"status\":true,\"message\":\"Updated today\",\"data\":["
                + "{\"score_id\":11,\"name\":\"Meera Scorer\",\"city_name\":\"Pune\",\"rank\":1,\"sqs_percentage\":\"98%\",\"detail\":[]},"
                + "{\"score_id\":12,\"name\":\"Kiran Scorer\",\"city_name\":\"Nashik\",\"rank\":2,\"sqs_percentage\":\"91%\",\"detail\":[]}]}");

        ScorerLeaderBoardActivityKt screen = Robolectric.buildActivity(ScorerLeaderBoardActivityKt.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Waits for both rows to be laid out before children 0 and 1 are read.
        idleUntil(() -> list.getChildCount() >= 2);

        assertEquals("Meera Scorer", text(list.getChildAt(0), R.id.tvName));
        assertEquals("1", text(list.getChildAt(0), R.id.tvRank));
        // The city is shown wrapped in parentheses, so "Pune" renders as "(Pune)".
        assertEquals("(Pune)", text(list.getChildAt(0), R.id.tvCity));
        assertEquals("Kiran Scorer", text(list.getChildAt(1), R.id.tvName));
        assertEquals("2", text(list.getChildAt(1), R.id.tvRank));
    }

    @Test
    public void monthWithNoScorersShowsTheEmptyState() throws Exception {
        signIn();
        server.answer("sqs/get-sqs2-leaderboard/2024/3/-1/-1/-1", "{\"status\":true,\"message\":\"Updated today\",\"data\":[]}");

        ScorerLeaderBoardActivityKt screen = Robolectric.buildActivity(ScorerLeaderBoardActivityKt.class).setup().get();
        ViewGroup empty = screen.findViewById(R.id.viewEmpty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // Passes if the empty-state message is in either the detail or the title text view.
        assertTrue(text(empty, R.id.tvDetail).contains(screen.getString(R.string.scorer_leaderboard_empty_state_msg))
                || text(empty, R.id.tvTitle).contains(screen.getString(R.string.scorer_leaderboard_empty_state_msg)));
    }

    /** A next page that fails ends the footer's loading, so the page can be asked again (it kept loading). */
    @Test
    public void failedNextPageStopsLoading() throws Exception {
        signIn();
        StringBuilder rows = new StringBuilder();
        // Builds twelve rows numbered 1 to 12, adding a comma only before rows after the first so
        // the array stays valid JSON.
        for (int i = 1; i <= 12; i++) {
            rows.append(i > 1 ? "," : "").append("{\"score_id\":").append(i).append(",\"name\":\"Scorer ").append(i)
                    .append("\",\"rank\":").append(i).append(",\"detail\":[]}");
        }
        String path = "sqs/get-sqs2-leaderboard/2024/3/-1/-1/-1";
        // next_page 2 tells the list that another page exists, so reaching the end of the list
        // asks for it.
        server.answer(path, "{\"status\":true,\"message\":\"Updated today\",\"page\":{\"next_page\":2,\"datetime\":1},\"data\":[" + rows + "]}");
        ScorerLeaderBoardActivityKt screen = Robolectric.buildActivity(ScorerLeaderBoardActivityKt.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        idleUntil(() -> list.getChildCount() >= 2);
        // The 500 reply replaces the answer only after the first page has shown, so the first load
        // succeeds and only the page-2 request fails.
        server.answer(path, 500, "{\"status\":false,\"message\":\"Try again\"}");

        // Scrolling to the last item and laying the list out makes the adapter load more; the test
        // waits for a request carrying pageno=2 and then for isLoading to turn false.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ServicesTests.laidOut(list);
        idleUntil(() -> LocalServers.lastRequest(server, path).query.contains("pageno=2"));
        idleUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading());
    }
}
