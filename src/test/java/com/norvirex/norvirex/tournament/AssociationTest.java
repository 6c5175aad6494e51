package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.YourAppConfig;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The association home (the app set up for one association): its tournaments page shows what the
 * server serves, its side menu opens the clubs list and the representatives.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        server.answer("association/get-white-label-setting/12", "{\"status\":true,\"data\":{\"settings\":{\"CLUB_STRUCTURE\":1,\"REPRESENTATIVES\":1}}}");
        server.answer("association/get-tournaments-by-association/12", "{\"status\":true,\"filter\":{},\"page\":{\"next_page\":0},\"data\":["
                + "{\"tournament_id\":41,\"name\":\"Summer Cup\",\"city_name\":\"Pune\",\"type\":1},"
                + "{\"tournament_id\":42,\"name\":\"Monsoon League\",\"city_name\":\"Goa\",\"type\":1}]}");
        server.answer("association/get-association-officials/12", "{\"status\":true,\"data\":["
                + "{\"service_id\":3,\"name\":\"Meera Shah\",\"designation\":\"Secretary\",\"city_name\":\"Pune\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void setUpAssociationApp() {
        GlobalConstant.ASSOCIATION_ID = 12;
        LocalServers.signIn(7, false);
        StringBuilder config = new StringBuilder("{\"association_id\":12,\"color_primary\":\"#1565C0\",\"color_primary_dark\":\"#0D47A1\","
                + "\"leagues_option_text\":\"Leagues\",\"social_media\":[],\"contact_us_data\":[],"
                + "\"bottom_navigation\":[{\"title\":\"Tournaments\",\"type\":\"TOURNAMENTS\"}]");
        for (String flag : new String[]{"is_having_insights", "is_having_notification", "is_having_league_option", "is_having_scoring",
                "is_having_ground_option", "is_having_player_registration", "is_having_search", "is_having_team_and_player",
                "is_having_tours_option", "is_having_umpire_registration", "is_having_verify_player_feature_enabled",
                "is_show_norvirex_data", "is_child_association_filter_apply"}) {
            config.append(",\"").append(flag).append("\":0");
        }
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson(config.append("}").toString(), YourAppConfig.class));
    }

    @Test
    public void theAssociationHomeShowsItsTournaments() throws Exception {
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        // The pages are set up once the association's settings arrive, the first one half a second later.
        LocalServers.idleUntil(() -> home.findViewById(R.id.recycle_tournament) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServers.idleUntil(() -> home.findViewById(R.id.recycle_tournament) != null
                && ((RecyclerView) home.findViewById(R.id.recycle_tournament)).getChildCount() == 2);
        RecyclerView tournaments = home.findViewById(R.id.recycle_tournament);
        assertEquals("Summer Cup", ((TextView) tournaments.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Monsoon League", ((TextView) tournaments.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void theSideMenuOpensTheRepresentatives() throws Exception {
        AssociationMainActivity home = Robolectric.buildActivity(AssociationMainActivity.class).setup().get();
        LocalServers.idleUntil(() -> home.navigationView.getMenu().findItem(R.id.navRepresentatives).isVisible());
        home.navigationView.getMenu().performIdentifierAction(R.id.navRepresentatives, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RepresentativesActivity.class.getName(), opened.getComponent().getClassName());

        RepresentativesActivity representatives = Robolectric.buildActivity(RepresentativesActivity.class, opened).setup().get();
        LocalServers.idleUntil(() -> representatives.binding.rvRepresentatives.getChildCount() == 1);
        View row = representatives.binding.rvRepresentatives.getChildAt(0);
        assertEquals("Meera Shah", ((TextView) row.findViewById(R.id.tvTeamName)).getText().toString());
        assertEquals("Secretary, Pune", ((TextView) row.findViewById(R.id.tvCity)).getText().toString());
    }
}
