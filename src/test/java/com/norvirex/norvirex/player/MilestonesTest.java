/*
 * Drives the match summary and the player badge card under Robolectric against a local server
 * whose answers each test sets before it opens a screen. The first test serves a summary with one
 * career_milestone card, waits through the nested lists, clicks the milestone and checks the badge
 * dialog that opens. The second adds a badge card to a bare activity and reads back the chat
 * request its primary button sends. The third recreates the host activity and checks that the
 * card's badge, match id and source come back, and every test signs in as player 7 first.
 */
package com.norvirex.norvirex.player;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.scorecard.PastMatchSummaryFragment;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.norvirex.norvirex.api.LocalServers.shows;
import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A career milestone reached in a finished match shows on its summary, and a tap opens its badge card;
 * another player's badge card congratulates them by a message carrying the card.
 */
@RunWith(RobolectricTestRunner.class)
public class MilestonesTest {

    /**
     * Shared by every test in the class; startServer assigns it before any test runs and
     * stopServer stops it after the last one.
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

    @Test
    public void aMilestoneOfTheMatchOpensItsCard() throws Exception {
        LocalServers.signIn(7, false);
        // Match 82 here must be the same id that getStartIntent receives below, or the scoreboard
        // would request info the server has no answer for.
        server.answer("scorecard/v5/get-match-info/82", "{\"status\":true,\"data\":{\"match_id\":82,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // One card of type career_milestone holding a single badge; its primary_button_text keeps
        // the {name} placeholder, which the final assertion expects to be filled with player_name.
        server.answer("scorecard/v5/get-summary-scorecard/82", "{\"status\":true,\"data\":{\"match_id\":82,"
                + "\"match_type\":\"Limited Overs\",\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"match_summary\":\"Lions won by 12 runs\","
                + "\"match_end_time\":\"2020-01-01T10:00:00\",\"cards\":[{\"type\":\"career_milestone\",\"title\":\"Career milestones\",\"data\":["
                + "{\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"badge_name\":\"1000 runs\",\"badge_value\":\"1000\","
                + "\"primary_button_text\":\"Congratulate {name}\"}]}]}}");

        ScoreBoardActivity scoreboard = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 82, null)).setup().get();
        // Both the pager adapter and the summary fragment's own adapter must exist before position
        // 0 is cast and its view read; reading earlier would hit null.
        idleUntil(() -> scoreboard.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) scoreboard.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        PastMatchSummaryFragment summary = (PastMatchSummaryFragment) scoreboard.getCommonPagerAdapter().getFragment(0);
        RecyclerView cards = summary.getView().findViewById(R.id.recyclerView);
        // The outer list has one row per summary card, and each row holds an inner list with the
        // same id, so the wait covers both levels because the inner list fills only after its
        // outer row binds.
        idleUntil(() -> cards.getChildCount() > 0
                && ((RecyclerView) cards.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() > 0);
        // First row of the first card's inner list, which is the only milestone served.
        View milestone = ((RecyclerView) cards.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("1000 runs", ((TextView) milestone.findViewById(R.id.tvBadgeName)).getText().toString());

        milestone.performClick();
        // The badge dialog is added to the summary fragment's child fragment manager under the tag
        // "player_badges", so a lookup on the activity's manager would not find it.
        idleUntil(() -> summary.getChildFragmentManager().findFragmentByTag("player_badges") != null);
        Dialog card = ((DialogFragment) summary.getChildFragmentManager().findFragmentByTag("player_badges")).getDialog();
        // The dialog is fetched once and then waited on until it is showing and its window
        // contains the badge name.
        idleUntil(() -> card.isShowing() && shows(card.getWindow().getDecorView(), "1000 runs"));
        // The served "Congratulate {name}" with the player's name put in for the placeholder.
        assertTrue(shows(card.getWindow().getDecorView(), "Congratulate Ravi Kumar"));
    }

    @Test
    public void anotherPlayersBadgeCardCongratulatesThemByMessage() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // This upload answer supplies the media URL that the sent message is expected to carry in
        // its data.media field.
        server.answer("media/upload-media-for-player-chat", "{\"status\":true,\"data\":{\"media\":\"https://media.example/badge.png\"}}");
        PlayerBadgeData badge = new Gson().fromJson("{\"player_id\":9,\"player_name\":\"Ravi\",\"badge_name\":\"Century maker\","
                + "\"primary_button_text\":\"Congratulate {name}\",\"dm_message\":\"Well played!\"}", PlayerBadgeData.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 55 is the match id handed to the card; the sent message must carry it as redirection_id,
        // and the callback overrides nothing.
        PlayerBadgeFragment card = PlayerBadgeFragment.Companion.newInstance(badge, 55, null, new PlayerBadgeFragment.InnerFragmentCallback() { });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // The label is the served primary_button_text with {name} replaced by player_name.
        assertEquals("Congratulate Ravi", card.getBindingMain().tvPrimaryAction.getText().toString());

        card.getBindingMain().btnPrimaryAction.performClick();
        // The wait ends once a request to the send-multiple-message path is recorded; its body is
        // then parsed and only the first entry of "messages" is examined.
        LocalServers.runUntil(() -> LocalServers.lastRequest(server, "chat/player/send-multiple-message") != null);
        JSONObject message = new JSONObject(LocalServers.lastRequest(server, "chat/player/send-multiple-message").body).getJSONArray("messages").getJSONObject(0);
        // to_id is the badge's player_id 9, not the signed-in player 7.
        assertEquals(9, message.getInt("to_id"));
        assertEquals("Well played!", message.getJSONObject("data").getString("text"));
        assertEquals("https://media.example/badge.png", message.getJSONObject("data").getString("media"));
        // Compared as the string "55" although the match id was passed to newInstance as the int
        // 55.
        assertEquals("55", message.getJSONObject("data").getString("redirection_id"));
    }

    @Test
    public void aRecreatedBadgeCardKeepsItsBadgeAndMatch() throws Exception {
        LocalServers.signIn(7, false);
        PlayerBadgeData badge = new Gson().fromJson("{\"player_id\":9,\"player_name\":\"Ravi\",\"badge_name\":\"Century maker\","
                + "\"primary_button_text\":\"Congratulate {name}\"}", PlayerBadgeData.class);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Added under the tag "card" so the rebuilt activity's fragment manager can return the
        // restored instance by that tag.
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayerBadgeFragment.Companion.newInstance(badge, 55, MilestoneDialogSources.PAST_BADGES_UNLOCKED,
                        new PlayerBadgeFragment.InnerFragmentCallback() { }), "card").commitNow();

        // recreate tears down and rebuilds the activity, and the fragment manager restores the
        // card itself, so these assertions pass only if badge, match id and source survive that
        // restore.
        screen.recreate();
        PlayerBadgeFragment card = (PlayerBadgeFragment) screen.get().getSupportFragmentManager().findFragmentByTag("card");
        assertEquals("Century maker", card.getBindingMain().tvBadgeName.getText().toString());
        assertEquals("Congratulate Ravi", card.getBindingMain().tvPrimaryAction.getText().toString());
        // getMatchId returns an Integer, so the expected value is boxed for assertEquals to
        // compare equal objects.
        assertEquals(Integer.valueOf(55), card.getMatchId());
        assertEquals(MilestoneDialogSources.PAST_BADGES_UNLOCKED, card.getMilestoneDialogSource());
    }
}
