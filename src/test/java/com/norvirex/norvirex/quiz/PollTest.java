/*
 * Exercises a single poll screen and the polls list against a local server that is started once
 * with one poll's details and the answer to a vote. Before each test the app is set online and
 * signed in, the poll screen is opened for poll 5, and the test waits for its answers adapter. The
 * list tests serve their own list answer, then check sharing, the number of ongoing polls after a
 * vote, and loading after the screen is stopped and restarted. Because the server is shared, vote
 * checks use only the newest vote body or the requests made after a saved count.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A poll (as a poll story opens it): the chosen answer is voted; a vote with no answer is refused. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {

    private static StandInServer server;
    private PollActivity poll;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Poll 5 is served unvoted, with answers 21 and 22 under user_survey_id 50. The vote
        // answer returns it as voted with one more vote, 11 instead of 10.
        server.answer("survey/get-survey-detail-by-id/5", "{\"status\":true,\"data\":{\"type_id\":5,\"user_survey_id\":50,"
                + "\"title\":\"Poll\",\"is_applied\":0,\"total_votes\":10,\"questions\":[{\"question_id\":1,\"question\":\"Best format?\",\"answers\":["
                + "{\"answer_id\":21,\"answer\":\"Tests\"},{\"answer_id\":22,\"answer\":\"T20\"}]}]}}");
        server.answer("survey/complete-survey-factor-data", "{\"status\":true,\"data\":{\"type_id\":5,\"is_applied\":1,\"total_votes\":11,"
                + "\"questions\":[{\"question_id\":1,\"question\":\"Best format?\",\"answers\":["
                + "{\"answer_id\":21,\"answer\":\"Tests\"},{\"answer_id\":22,\"answer\":\"T20\"}]}]}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openThePoll() throws Exception {
        LocalServers.online();
        LocalServers.signIn(5, false);
        poll = Robolectric.buildActivity(PollActivity.class, new Intent(RuntimeEnvironment.getApplication(), PollActivity.class)
                .putExtra("extra_poll_id", 5)).setup().get();
        idleUntil(() -> poll.recycleAnswers.getAdapter() != null);
    }

    @Test
    public void theChosenAnswerIsVoted() throws Exception {
        // Child 1 is the second answer, T20 with answer_id 22, so the vote body must name 22.
        ServicesTests.laidOut(poll.recycleAnswers).getChildAt(1).performClick();
        poll.btnVote.performClick();
        idleUntil(() -> poll.recycleAnswersResult.getAdapter() != null);

        // sent() gives the newest vote body, so a vote from another test cannot satisfy this
        // check. If no vote was sent it returns null, which becomes the failure message.
        assertTrue(sent(), sent().contains("\"user_survey_id\":50") && sent().contains("\"answer_id\":22,\"isCorrect\":0,\"isAnswered\":1"));
        assertTrue(poll.recycleAnswersResult.isShown() && !poll.recycleAnswers.isShown()); // the results take the answers' place
    }

    @Test
    public void aVoteWithNoAnswerIsRefused() throws Exception {
        // Requests recorded before this point come from opening the poll or from earlier tests, so
        // only the later ones are searched.
        int before = server.requests().size();
        poll.btnVote.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.equals("survey/complete-survey-factor-data")));
    }

    @Test
    public void aVotedPollInThePollsListIsSharedAsItsCard() throws Exception {
        // An already voted poll (is_applied 1) with no answers, as the list serves it in this
        // test.
        server.answer("survey/get-poll-quiz-data/poll/nonattempted", "{\"status\":true,\"data\":[{\"type_id\":5,\"user_survey_id\":50,"
                + "\"title\":\"Poll\",\"is_applied\":1,\"total_votes\":11,\"questions\":[{\"question_id\":1,\"question\":\"Best format?\",\"answers\":[]}]}]}");
        AllQuizPollActivityKt polls = Robolectric.buildActivity(AllQuizPollActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false)).setup().get();
        LocalServers.runUntil(() -> LocalServers.shows(polls.getWindow().getDecorView(), "Best format?"));

        polls.findViewById(R.id.btnVoteShare).performClick();
        idleUntil(() -> polls.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareBottomSheetFragment));
    }

    @Test
    public void theOngoingPollsAreListedOnceWhenTheUserComesBackAfterAVote() throws Exception {
        // This time the poll is unvoted and has both answers, so a vote can be cast from the list.
        server.answer("survey/get-poll-quiz-data/poll/nonattempted", "{\"status\":true,\"data\":[{\"type_id\":5,\"user_survey_id\":50,"
                + "\"title\":\"Poll\",\"is_applied\":0,\"total_votes\":10,\"questions\":[{\"question_id\":1,\"question\":\"Best format?\",\"answers\":["
                + "{\"answer_id\":21,\"answer\":\"Tests\"},{\"answer_id\":22,\"answer\":\"T20\"}]}]}]}");
        AllQuizPollActivityKt polls = Robolectric.buildActivity(AllQuizPollActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false)).setup().get();
        LocalServers.runUntil(() -> LocalServers.shows(polls.getWindow().getDecorView(), "Best format?"));

        ((PollAnswersAdapter) ((RecyclerView) polls.findViewById(R.id.recycleAnswersResult)).getAdapter()).onQuestionSelect(1);
        polls.findViewById(R.id.btnVoteShare).performClick();
        LocalServers.runUntil(() -> polls.binding.pager.getCurrentItem() == 1); // the vote's answer shows the attempted tab
        // Only requests after the vote are searched for the reload of the ongoing tab.
        int before = server.requests().size();
        polls.binding.tabLayout.getTabAt(0).select();
        LocalServers.runUntil(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.equals("survey/get-poll-quiz-data/poll/nonattempted")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView ongoing = ((CommonPagerAdapter) polls.binding.pager.getAdapter()).getFragment(0).requireView().findViewById(R.id.rvMatches);
        // Exactly 1 row means the one served poll was not added a second time when the tab
        // reloaded.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ongoing.getAdapter()).getData().size());
    }

    @Test
    public void thePollsComeWhenTheUserStepsAwayWhileTheyLoadAndReturns() throws Exception {
        server.answer("survey/get-poll-quiz-data/poll/nonattempted", "{\"status\":true,\"data\":[{\"type_id\":5,\"user_survey_id\":50,"
                + "\"title\":\"Poll\",\"is_applied\":1,\"total_votes\":11,\"questions\":[{\"question_id\":1,\"question\":\"Best format?\",\"answers\":[]}]}]}");
        ActivityController<AllQuizPollActivityKt> opened = Robolectric.buildActivity(AllQuizPollActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", false)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list asks for its polls half a second after opening
        opened.pause().stop(); // away before the stand-in's polls arrive
        opened.restart().start().resume();
        LocalServers.runUntil(() -> LocalServers.shows(opened.get().getWindow().getDecorView(), "Best format?"));
    }

    private static String sent() {
        // The reduction keeps the last matching body, so the newest vote wins, and it yields null
        // when no vote was recorded.
        return server.requests().stream().filter(r -> r.path.equals("survey/complete-survey-factor-data"))
                .map(r -> r.body).reduce((a, b) -> b).orElse(null);
    }
}
