/*
 * Checks the screen for choosing which player leaves when an impact player comes in. The screen is
 * started with a two-player squad in the "player_list" extra and a one-id list in "player_ids".
 * The test taps the second row and then Done. It then expects the screen to finish with RESULT_OK
 * and to hand the tapped player back under "extra_player".
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An impact player coming in: the player going out is picked from the squad the sheet hands over. */
@RunWith(RobolectricTestRunner.class)
public class ImpactPlayerOutTest {

    @BeforeClass
    public static void startServers() throws Exception {
        LocalServers.start(null);
    }

    @Test
    public void thePlayerGoingOutIsPickedFromTheSquad() throws Exception {
        // Sign-in happens before the activity is built, so the screen starts with a user already
        // in place.
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectImpactPlayerOutActivityKt.class)
                .putParcelableArrayListExtra("player_list", new ArrayList<>(List.of(new Player(11, "Ravi Kumar"), new Player(12, "Sunil Rao"))))
                .putIntegerArrayListExtra("player_ids", new ArrayList<>(List.of(11)));
        SelectImpactPlayerOutActivityKt screen = Robolectric.buildActivity(SelectImpactPlayerOutActivityKt.class, open).setup().get();
        RecyclerView squad = screen.findViewById(R.id.rvPlayers);
        LocalServers.idleUntil(() -> squad.getChildCount() == 2); // the squad as the screen lays it out

        // Child 1 is the second row, built from player 12. Both rows are on screen even though
        // "player_ids" holds only 11, so the click can only run after the wait above, or
        // getChildAt(1) would be null.
        squad.getChildAt(1).performClick();
        screen.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The returned id is 12, the tapped row, and not 11 from "player_ids". So the choice
        // follows the click.
        assertEquals(12, ((Player) shadowOf(screen).getResultIntent().getParcelableExtra("extra_player")).getPkPlayerId());
    }
}
