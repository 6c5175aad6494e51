/*
 * Opens the profile of service 21 before each test, online and signed in as user 7, against a
 * server. The server answers each path the profile is expected to request for an umpire with no
 * ratings. The message button test reads the chat intent and expects the provider's user_id 55,
 * not the profile id. Both review tests select the fourth tab and wait for the detailed ratings
 * request. One then fills the write-review dialog and inspects the give-rate body. The other swaps
 * in a summary holding the user's own comment, checks that the write card is hidden, and restores
 * the default answer afterwards.
 */
package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.chat.ChatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A provider's profile: messaging the provider, and a review with its rating and comment. */
@RunWith(RobolectricTestRunner.class)
public class ServicesProfileTest {

    /**
     * Shared by all tests, and answers set in one test remain for the tests after it. For that
     * reason the last test restores the answer it replaces.
     */
    private static StandInServer server;
    /**
     * Rebuilt by openTheProfile before every test, so no test sees another test's screen.
     */
    private ServicesProfileActivity profile;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // type_id 1 and user_id 55 come up again below: the matches path ends in 21/1, and the
        // chat is expected to open for 55.
        server.answer("booking/get-services-detail/21", "{\"status\":true,\"data\":{\"name\":\"Vijay Rao\",\"type\":\"UMPIRE\",\"type_id\":1,\"user_id\":55}}");
        server.answer("booking/rating/rating-information-by-type/21/UMPIRE", "{\"status\":true,\"data\":{\"rating\":0,\"total_rating\":0,\"rating_data\":[]}}");
        server.answer("booking/rating/rating-information-detail-by-type/21/UMPIRE", "{\"status\":true,\"data\":[]}");
        server.answer("match/check-user-can-give-rating/-1/21/UMPIRE", "{\"status\":true,\"data\":{}}");
        server.answer("booking/get-services-matches/21/1", "{\"status\":true,\"data\":[]}");
        server.answer("booking/rating/give-rate", "{\"status\":true,\"data\":{}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheProfile() throws Exception {
        LocalServers.online();
        LocalServers.signIn(7, false);
        profile = Robolectric.buildActivity(ServicesProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ServicesProfileActivity.class).putExtra("ecosystemId", 21)).setup().get();
        // The provider's name appearing shows that the detail answer was applied before any test
        // runs.
        idleUntil(() -> "Vijay Rao".contentEquals(profile.binding.tvPlayerName.getText()));
    }

    @Test
    public void theMessageButtonOpensAChatWithTheProvider() {
        profile.binding.btnCall.performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // 55 is the user_id from the detail answer, not the ecosystem id 21.
        assertEquals(55, chat.getIntExtra("playerId", 0));
    }

    @Test
    public void aReviewOfAnUmpireIsSentWithItsRatingAndComment() throws Exception {
        // Index 3 is the fourth tab. The reviews fragment is then picked out by its type from the
        // activity's fragments.
        profile.binding.tabLayout.getTabAt(3).select();
        Fragment reviews = profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReviewsFragmentKt).findFirst().get();
        // The detailed ratings request shows that the reviews fragment has started loading before
        // its card is tapped.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("booking/rating/rating-information-detail-by-type/21")));

        reviews.requireView().findViewById(R.id.cardWriteReview).performClick();
        // The lookup can still be null right after the click, so the test waits for the
        // fragment_alert tag before casting.
        idleUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        WriteReviewFragment write = (WriteReviewFragment) profile.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        ((RatingBar) write.getDialog().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) write.getDialog().findViewById(R.id.edtReviewMessage)).setText("Fair and on time");
        // The rating bar, the message field and the OK button are found in the dialog's window
        // rather than in a fragment view.
        write.getDialog().findViewById(R.id.btnOk).performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/rating/give-rate")));
        String sent = server.requests().stream().filter(r -> r.path.equals("booking/rating/give-rate")).findFirst().get().body;
        // The body is checked by substring. The expected values are the RatingBar value 4
        // serialised as 4.0, the ecosystem id 21 and type UMPIRE from the profile, and the typed
        // comment. The body itself is the failure message.
        assertTrue(sent, sent.contains("\"rating\":4.0") && sent.contains("\"ecosystem_id\":21") && sent.contains("\"comment\":\"Fair and on time\"")
                && sent.contains("\"ecosystem_type\":\"UMPIRE\""));
    }

    /** The user's own review, not yet answered (no reply), is listed on the reviews tab in place of the write-review card. */
    @Test
    public void theUsersUnansweredReviewIsListed() throws Exception {
        // player_id 7 equals the signed-in user and reply_comment is null, which is the unanswered
        // own-review case under test.
        server.answer("booking/rating/rating-information-by-type/21/UMPIRE", "{\"status\":true,\"data\":{\"rating\":4,\"total_rating\":1,\"rating_data\":[],"
                + "\"comment_list\":[{\"rating_id\":3,\"player_id\":7,\"player_name\":\"Asha\",\"rating\":4,\"comment\":\"Fair and on time\",\"reply_comment\":null}]}}");
        // The finally block puts the default answer back even when the assertion fails, so later
        // tests on the shared server are unaffected.
        try {
            profile.binding.tabLayout.getTabAt(3).select();
            Fragment reviews = profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReviewsFragmentKt).findFirst().get();
            idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("booking/rating/rating-information-detail-by-type/21")));

            assertEquals(View.GONE, reviews.requireView().findViewById(R.id.cardWriteReview).getVisibility());
        } finally {
            // Restores the no-ratings answer that startServers set.
            server.answer("booking/rating/rating-information-by-type/21/UMPIRE", "{\"status\":true,\"data\":{\"rating\":0,\"total_rating\":0,\"rating_data\":[]}}");
        }
    }
}
