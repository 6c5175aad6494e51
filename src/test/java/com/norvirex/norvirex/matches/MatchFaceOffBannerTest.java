/*
 * Checks the face-off banners of an upcoming match. The local server is given the match's info and
 * one banner template, both under match 91. The info screen is opened for that match and waits for
 * one banner row. The test reads the team name and the overs line from that row. The server is
 * shared by the class: it starts once and stops after the last test.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The face-off banners of a match not yet started, drawn from the templates the server serves. */
@RunWith(RobolectricTestRunner.class)
public class MatchFaceOffBannerTest {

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
    public void aTemplateWithoutOverTypeFontShowsTheOvers() throws Exception {
        LocalServers.signIn(7, true);
        // Match 91 is a limited-overs match with overs 20. The banner's overs line is built from
        // this value.
        server.answer("scorecard/get-upcoming-scorecard-info/91", "{\"status\":true,\"data\":{\"match_id\":91,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_a_home_team\":0,\"is_b_home_team\":0,"
                + "\"match_inning\":1,\"match_type\":\"Limited Overs\",\"overs\":20}}");
        // There is exactly one template and it sets is_captain_face_off to 0. So the list should
        // hold one banner of the non-captain kind.
        server.answer("match/get-match-banner-templates/91", "{\"status\":true,\"data\":{\"banner_templates\":["
                + "{\"template_id\":\"1\",\"template_config\":{\"is_captain_face_off\":0}}]}}");
        // The "matchId" extra must be 91, the same id used in both answered paths, or the screen
        // would ask for data that has no answer.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class).putExtra("matchId", 91);
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().get();
        RecyclerView banners = activity.findViewById(R.id.rvMatchFaceOff);
        // One child is expected because the server serves one template.
        LocalServers.idleUntil(() -> banners.getChildCount() == 1);

        assertEquals("Lions", ((TextView) banners.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        // With overs 20 the row reads "20 Overs". This checks that a template without a face-off
        // of captains still shows the match length.
        assertEquals("20 Overs", ((TextView) banners.getChildAt(0).findViewById(R.id.tvMatchOverType)).getText().toString());
    }
}
