/*
 * Robolectric tests that drive two banner-sharing flows screen by screen, from a tournament screen
 * through the banner dialog to the system chooser, plus one test that a schedule banner dialog
 * keeps its pages across recreation. One local server is started for the whole class, and each
 * test registers JSON answers for the paths its screens request. Activities are never launched for
 * real: each started intent is read back from Robolectric and built by the test. Because loading
 * is asynchronous, each step polls with idleUntil until the views it clicks or counts exist. The
 * helpers find nested fragments, wait for shown dialogs and complete the final share-sheet step.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.TournamentScheduleBannerAdapterModel;
import com.norvirex.norvirex.scorecard.MatchTeamPlayerActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesFragment;
import com.norvirex.norvirex.user.ShareBottomSheetV1Kt;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing banners: a squad banner from a tournament match's team squad tab (pick a design, pick
 * the players, share the drawn banner), and a schedule banner from the tournament matches tab
 * (pick the team-wise type, a design, then one team: its matches only). Each share reaches the
 * system share chooser with the picture and the filled-in share text.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerShareTest {

    /**
     * Shared by every test in the class; answers registered on it stay until a later answer for
     * the same path replaces them.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before any test; each test and the signIn setup only add answers to it.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stops the server once, after the last test of the class.
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before signing in and going online, so each test begins from the same state.
        LocalServers.forgetFileProviderRoots();
        // Signs in as player 7, who is listed in team_a_squad of match 300 in the first test, so
        // that player's team (Strikers) offers the squad banner.
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Only one share option, "more", is answered, so chooseMore can expect exactly one target
        // row and click it.
        server.answer("sharesheet/get-share-sheet-drawer-data", "{\"status\":true,\"data\":{\"title\":\"Share\","
                + "\"share_sheet_options\":[{\"type\":\"more\",\"title\":\"More\"}]}}");
        // Supplies the tournament name "Summer Cup" that both share texts fill into their
        // tournament placeholder.
        server.answer("tournament/v2/get-tournament-detail/41", "{\"status\":true,\"data\":{\"tournament_id\":41,\"name\":\"Summer Cup\",\"type\":1,"
                + "\"organizer_profile\":{\"total_tournaments\":3},\"from_date\":\"2026-04-01T00:00:00\",\"to_date\":\"2026-04-20T00:00:00\"}}");
    }

    @Test
    public void squadBannerFromTheTeamSquadTabIsShared() throws Exception {
        server.answer("scorecard/get-upcoming-scorecard/300", "{\"status\":true,\"data\":{\"team_a_name\":\"Strikers\",\"team_a_id\":5,"
                + "\"team_b_name\":\"Titans\",\"team_b_id\":6,\"team_a_squad\":[{\"player_id\":7,\"player_name\":\"Asha\"}],"
                + "\"team_b_squad\":[{\"player_id\":9,\"player_name\":\"Mohan\"}]}}");
        server.answer("staticcontent/get-tournament-team-squad-banner-templates", "{\"status\":true,\"data\":{\"templates\":["
                + "{\"template_name\":\"Classic\",\"template_config\":{\"is_player_img_circular\":1}}],"
                + "\"tournament_team_share_text\":\"{{teamName}} at {{tournamentName}}\"}}");
        server.answer("team/get-team-profile-info/5", "{\"status\":true,\"data\":{\"team_id\":5,\"team_name\":\"Strikers\"}}");
        // Three players for team 5: these are the three rows the player picker waits for and the
        // three the dialog draws.
        server.answer("team/get-team-players/5", "{\"status\":true,\"data\":[{\"player_id\":7,\"name\":\"Asha\"},"
                + "{\"player_id\":8,\"name\":\"Ravi Kumar\"},{\"player_id\":10,\"name\":\"Sunil Rao\"}]}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MatchTeamPlayerActivity.class)
                .putExtra("match_id", 300).putExtra("team_A", "Strikers").putExtra("team_B", "Titans").putExtra("tournament_id", 41);
        // visible() makes the window visible so RecyclerViews lay out child views, which the
        // getChildCount waits below depend on.
        MatchTeamPlayerActivity squads = Robolectric.buildActivity(MatchTeamPlayerActivity.class, open).setup().visible().get();
        // Squads that arrive before the tab pages exist leave the tabs empty; a refresh fills them.
        idleUntil(() -> squads.pagerAdapter.getFragment(0) != null);
        squads.onRefresh();
        // The signed-in player's team offers its squad banner.
        idleUntil(() -> squads.teamAPlayerFragment != null
                && squads.teamAPlayerFragment.requireView().findViewById(R.id.laySquadBanner).getVisibility() == View.VISIBLE);
        // The banner row is clicked only after the wait confirms it is VISIBLE for team A.
        squads.teamAPlayerFragment.requireView().findViewById(R.id.laySquadBanner).performClick();
        // Robolectric records the started intent instead of opening the screen, so the next
        // activity is built from this intent by hand.
        Intent banner = shadowOf(squads).getNextStartedActivity();
        assertEquals(SquadBannerActivity.class.getName(), banner.getComponent().getClassName());

        SquadBannerActivity screen = Robolectric.buildActivity(SquadBannerActivity.class, banner).setup().visible().get();
        RecyclerView designs = screen.findViewById(R.id.rvDesignSelection);
        SquadTemplatesListFragment templates = (SquadTemplatesListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Clicking the design before the fragment has its team and tournament data could leave the
        // next step without them, so all three conditions are awaited.
        idleUntil(() -> designs.getChildCount() == 1 && templates.getTeam() != null && templates.getTournamentDataModel() != null);
        designs.getChildAt(0).performClick();
        // The player list view appears only after a design is picked; 3 matches the three players
        // answered for team 5.
        idleUntil(() -> screen.findViewById(R.id.rvSelectedPlayerInPlayingSquad) != null
                && ((RecyclerView) screen.findViewById(R.id.rvSelectedPlayerInPlayingSquad)).getAdapter().getItemCount() == 3);
        RecyclerView players = screen.findViewById(R.id.rvSelectedPlayerInPlayingSquad);
        screen.findViewById(R.id.txtSelectAll).performClick();
        // Select-all followed by done hands all three players to the banner dialog, which is why
        // the drawn list below must reach 3 rows.
        screen.findViewById(R.id.btnDonePlayingSquad).performClick();

        DialogFragment dialog = shown(screen.getSupportFragmentManager(), SquadBannerDialogFragmentKt.class);
        RecyclerView drawn = dialog.requireView().findViewById(R.id.rvPlayers);
        idleUntil(() -> drawn.getChildCount() == 3);
        assertEquals("Strikers", ((android.widget.TextView) dialog.requireView().findViewById(R.id.tvTeamName)).getText().toString());
        dialog.requireView().findViewById(R.id.btnShare).performClick();

        Intent send = chooseMore(screen);
        // The template text "{{teamName}} at {{tournamentName}}" with team Strikers and tournament
        // Summer Cup gives "Strikers at Summer Cup".
        assertEquals("Strikers at Summer Cup", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scheduleBannerFromTheTournamentMatchesTabIsShared() throws Exception {
        server.answer("staticcontent/get-tournament-schedule-banner-types", "{\"status\":true,\"data\":["
                + "{\"type_id\":1,\"name\":\"Full schedule\"},{\"type_id\":4,\"name\":\"Team wise\"}]}");
        // The config is answered only for type 4, the team-wise type, so the test must pick that
        // type for the design step to load.
        server.answer("staticcontent/get-tournament-schedule-banner-config/4", "{\"status\":true,\"data\":{\"share_message\":"
                + "\"{{team_name}} in {{tournament_name}}\",\"banner_type\":4,\"banner_templates\":[{\"template_name\":\"Plain\"}]}}");
        // Three matches among three teams, each team playing two of them: Lions vs Tigers, Tigers
        // vs Hawks, Hawks vs Lions.
        server.answer("tournament/v2/get-tournament-match-schedule/41", "{\"status\":true,\"data\":{\"tournament_id\":41,"
                + "\"tournament_name\":\"Summer Cup\",\"schedule\":["
                + "{\"match_id\":1,\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"match_date_time\":\"2026-04-02T10:00:00\"},"
                + "{\"match_id\":2,\"team_a_id\":6,\"team_a_name\":\"Tigers\",\"team_b_id\":8,\"team_b_name\":\"Hawks\",\"match_date_time\":\"2026-04-03T10:00:00\"},"
                + "{\"match_id\":3,\"team_a_id\":8,\"team_a_name\":\"Hawks\",\"team_b_id\":5,\"team_b_name\":\"Lions\",\"match_date_time\":\"2026-04-04T10:00:00\"}],"
                + "\"filter\":{\"teams\":[{\"team_id\":5,\"team_name\":\"Lions\"},{\"team_id\":6,\"team_name\":\"Tigers\"},{\"team_id\":8,\"team_name\":\"Hawks\"}]}}}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 41);
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, open).setup().get();
        FragmentManager tabs = tournament.getSupportFragmentManager();
        // Waits for both the tournament detail and a matches tab with a view, since the action
        // strip lives in that tab's view.
        idleUntil(() -> tournament.tournamentDetailsJson != null && matchesTab(tabs) != null);
        matchesTab(tabs).requireView().findViewById(R.id.viewActionStrip).performClick();
        Intent banner = shadowOf(tournament).getNextStartedActivity();
        assertEquals(TournamentScheduleBannerActivity.class.getName(), banner.getComponent().getClassName());

        TournamentScheduleBannerActivity screen = Robolectric.buildActivity(TournamentScheduleBannerActivity.class, banner).setup().visible().get();
        // Before a type is picked, the container's first child is the list of banner types.
        RecyclerView types = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.layContainer)).getChildAt(0);
        // Two rows, one per answered type: "Full schedule" and "Team wise".
        idleUntil(() -> types.getChildCount() == 2);
        // Row 1 is "Team wise" (type_id 4), matching the only banner config answered.
        types.getChildAt(1).performClick();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.layContainer) != null);
        TournamentScheduleTemplateDesignFragment design =
                (TournamentScheduleTemplateDesignFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layContainer);
        // Waits for the one answered design ("Plain") and for the match schedule, so the click
        // below has matches to filter.
        idleUntil(() -> design.getView() != null && design.binding.rvDesignSelection.getChildCount() == 1 && design.getScheduleMatchListApi() != null);
        design.binding.rvDesignSelection.getChildAt(0).performClick();

        // Three teams: the sheet asks which; Tigers is picked.
        DialogFragment sheet = shown(design.getChildFragmentManager(), TournamentBannerSelectionBottomSheetFragment.class);
        ViewGroup options = sheet.requireView().findViewById(R.id.layOptions);
        // One checkbox per team in the answered filter list, in its order: Lions, Tigers, Hawks,
        // so index 1 is Tigers.
        assertEquals(3, options.getChildCount());
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        sheet.requireView().findViewById(R.id.btnDone).performClick();

        DialogFragment dialog = shown(design.getChildFragmentManager(), TournamentScheduleBannerDialogFragmentKt.class);
        RecyclerView pages = dialog.requireView().findViewById(R.id.rvScheduleBanner);
        // One team picked gives one banner page.
        idleUntil(() -> pages.getChildCount() == 1);
        // Tigers play two of the three matches.
        assertEquals(2, ((ViewGroup) pages.getChildAt(0).findViewById(R.id.layMatches)).getChildCount());
        dialog.requireView().findViewById(R.id.btnShare).performClick();

        Intent send = chooseMore(screen);
        // "{{team_name}} in {{tournament_name}}" with Tigers and Summer Cup yields "Tigers in
        // Summer Cup".
        assertEquals("Tigers in Summer Cup", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scheduleBannerPagesStayWhenTheDialogIsRecreated() throws Exception {
        // Two pages, Lions and Tigers, each with an empty match list; only the page count is
        // checked after recreation.
        ArrayList<TournamentScheduleBannerAdapterModel> pages = new ArrayList<>();
        pages.add(new TournamentScheduleBannerAdapterModel("Lions", 41, "Summer Cup", null, new ArrayList<>(), null));
        pages.add(new TournamentScheduleBannerAdapterModel("Tigers", 41, "Summer Cup", null, new ArrayList<>(), null));
        // A host that keeps its fragments, as a rotation recreates it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TournamentScheduleBannerDialogFragmentKt.Companion.newInstance("Tournament Schedule Banner Nudge", "{{team_name}} in {{tournament_name}}",
                pages, 4, "Team wise", null, 41).show(host.get().getSupportFragmentManager(), "banner");
        // Idling the main looper commits the show transaction, so the dialog exists before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity; the fragment manager restores the dialog, and the
        // check below needs both pages to come back with it.
        host.recreate();
        DialogFragment dialog = shown(host.get().getSupportFragmentManager(), TournamentScheduleBannerDialogFragmentKt.class);
        // A count of 2 shows the restored dialog still holds both pages passed to newInstance.
        assertEquals(2, ((RecyclerView) dialog.requireView().findViewById(R.id.rvScheduleBanner)).getAdapter().getItemCount());
    }

    /** A matches tab (live, upcoming or past: each offers the schedule banner), inside the tournament's Matches page. */
    private static TournamentMatchesFragment matchesTab(FragmentManager manager) {
        // Depth-first search: each fragment is tested first, then its child fragments, so a tab
        // nested inside the Matches page is found.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TournamentMatchesFragment && f.getView() != null) return (TournamentMatchesFragment) f;
            // Only added fragments are searched for children; others are skipped.
            TournamentMatchesFragment inner = f.isAdded() ? matchesTab(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        // Returning null lets the idleUntil caller keep polling until the tab's view exists.
        return null;
    }

    /**
     * Waits until a fragment of the given type has a view, then returns the first fragment of that
     * type in the manager's list.
     */
    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) throws InterruptedException {
        idleUntil(() -> manager.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(manager.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Picks "More" on the share sheet and returns the picture-and-text intent handed to the chooser. */
    private static Intent chooseMore(FragmentActivity screen) throws InterruptedException {
        // The share sheet is shown on the screen's own fragment manager after the banner dialog's
        // share button is clicked.
        ShareBottomSheetV1Kt sheet = shown(screen.getSupportFragmentManager(), ShareBottomSheetV1Kt.class);
        RecyclerView targets = sheet.requireView().findViewById(R.id.rvShareOptions);
        // Exactly one target, because signIn answers a single "more" option.
        idleUntil(() -> targets.getChildCount() == 1);
        targets.getChildAt(0).performClick();
        // The chooser intent is recorded on the screen that started it, not launched.
        Intent chooser = shadowOf((Activity) screen).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent; the checks below apply to this inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The picture travels as a Uri stream, so the caller only needs to check the text extra.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        return send;
    }
}
