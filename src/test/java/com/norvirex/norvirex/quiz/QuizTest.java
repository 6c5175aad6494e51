/*
 * Takes a quiz through a local server that is shared by both tests, which run in name order. The
 * first test opens the quizzes list, taps the first quiz, answers its one question and reads the
 * vote the server got. It then checks the result screen and that View answers reopens the quiz
 * with both answers listed. The second test opens a quiz directly whose result comes back with an
 * empty tier list and checks that the result screen still offers View answers.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A quiz from the quizzes list: answered, its answers are sent, its result shows and View answers walks the questions answered. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // aQuizAnsweredShowsItsResult reads the first answers the server got
public class QuizTest {

    /**
     * Name order runs aQuizAnswered before aQuizWhose, because A sorts before W after aQuiz. The
     * first vote recorded is therefore the first test's, and findFirst relies on that.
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

    @Test
    public void aQuizAnsweredShowsItsResult() throws Exception {
        LocalServers.online();
        LocalServers.signIn(4, false);
        // The list serves one quiz, type_id 7, whose details give Six (correct, id 11) and Eight
        // (id 12). The vote answer carries two result tiers.
        server.answer("survey/get-poll-quiz-data/quiz/nonattempted",
                "{\"status\":true,\"data\":[{\"type_id\":7,\"title\":\"Rules quiz\",\"total_questions\":1}]}");
        server.answer("survey/get-survey-detail-by-id/7", "{\"status\":true,\"data\":{\"type_id\":7,\"user_survey_id\":70,"
                + "\"title\":\"Rules quiz\",\"questions\":[{\"question_id\":1,\"question\":\"Balls in an over?\",\"answers\":["
                + "{\"answer_id\":11,\"answer\":\"Six\",\"is_correct\":1},{\"answer_id\":12,\"answer\":\"Eight\",\"is_correct\":0}]}]}}");
        server.answer("survey/complete-survey-factor-data", "{\"status\":true,\"data\":{\"type_id\":7,\"total_questions\":1,"
                + "\"total_correct_questions\":1,\"result_data\":[{\"title\":\"Keep trying\"},{\"title\":\"Umpire material\"}]}}");

        AllQuizPollActivityKt list = Robolectric.buildActivity(AllQuizPollActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AllQuizPollActivityKt.class).putExtra("extra_is_quiz", true)).setup().get();
        RecyclerView quizzes = list.findViewById(R.id.rvMatches);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's page loads after a delay
        LocalServers.idleUntil(() -> quizzes.getAdapter() != null && quizzes.getAdapter().getItemCount() > 0);
        // Child 0 is the only served quiz, type 7.
        ServicesTests.laidOut(quizzes).getChildAt(0).performClick();

        QuizActivity quiz = ServicesTests.next(list, QuizActivity.class);
        LocalServers.idleUntil(() -> quiz.binding.recycleAnswers.getAdapter() != null);
        assertEquals("Balls in an over?", quiz.binding.tvQuestion.getText().toString());
        // Child 0 is Six, answer_id 11, marked correct, so the body must show isCorrect 1.
        ServicesTests.laidOut(quiz.binding.recycleAnswers).getChildAt(0).performClick();
        quiz.binding.btnNext.performClick();
        // The quiz screen is expected to finish once the vote is answered, and only then is the
        // result screen looked for.
        LocalServers.idleUntil(quiz::isFinishing);

        String sent = server.requests().stream().filter(r -> r.path.equals("survey/complete-survey-factor-data"))
                .findFirst().orElseThrow(AssertionError::new).body;
        assertTrue(sent, sent.contains("\"user_survey_id\":70") && sent.contains("\"answer_id\":11,\"isCorrect\":1,\"isAnswered\":1"));
        QuizResultActivity result = ServicesTests.next(quiz, QuizResultActivity.class);
        // With 1 of 1 answered correctly, the test expects the second of the two served tiers.
        assertEquals("Umpire material", ((TextView) result.findViewById(R.id.tvResultTitle)).getText().toString());
        TextView viewAnswers = result.findViewById(R.id.tvViewAnswers);
        assertEquals("View answers", viewAnswers.getText().toString());
        viewAnswers.performClick();
        QuizActivity answers = ServicesTests.next(result, QuizActivity.class);
        assertEquals("Balls in an over?", answers.binding.tvQuestion.getText().toString());
        // Both served answers must be listed when the quiz is walked again.
        assertEquals(2, ServicesTests.laidOut(answers.binding.recycleAnswers).getChildCount());
    }

    @Test
    public void aQuizWhoseResultHasNoTiersStillShowsItsResult() throws Exception {
        LocalServers.online();
        LocalServers.signIn(4, false);
        server.answer("survey/get-survey-detail-by-id/8", "{\"status\":true,\"data\":{\"type_id\":8,\"user_survey_id\":80,"
                + "\"title\":\"Grounds quiz\",\"questions\":[{\"question_id\":2,\"question\":\"Stumps at each end?\",\"answers\":["
                + "{\"answer_id\":21,\"answer\":\"Three\",\"is_correct\":1},{\"answer_id\":22,\"answer\":\"Two\",\"is_correct\":0}]}]}}");
        // An empty result_data is the case under test; the result screen must still build and
        // offer View answers.
        server.answer("survey/complete-survey-factor-data", "{\"status\":true,\"data\":{\"type_id\":8,\"total_questions\":1,"
                + "\"total_correct_questions\":1,\"result_data\":[]}}");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("extra_quiz_id", 8)).setup().get();
        LocalServers.idleUntil(() -> quiz.binding.recycleAnswers.getAdapter() != null);
        ServicesTests.laidOut(quiz.binding.recycleAnswers).getChildAt(0).performClick();
        quiz.binding.btnNext.performClick();
        LocalServers.idleUntil(quiz::isFinishing);

        QuizResultActivity result = ServicesTests.next(quiz, QuizResultActivity.class);
        assertEquals("View answers", ((TextView) result.findViewById(R.id.tvViewAnswers)).getText().toString());
    }
}
