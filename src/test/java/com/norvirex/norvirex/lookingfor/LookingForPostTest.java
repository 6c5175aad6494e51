/*
 * Fills the post form of LookingForPostActivity against a local server. openForm runs before each
 * test. It signs in as user 5, inserts city 10 into the local city table, answers the type list
 * with a single type, builds the activity, then picks that type and the second who-chip. The tests
 * then send a complete post and read its request body, press Done without a place and expect an
 * error, or stop and restart a fresh activity while its type list loads.
 */
package com.norvirex.norvirex.lookingfor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A "looking for" post: the type the stand-in lists, its questions answered, sent to the board. */
@RunWith(RobolectricTestRunner.class)
public class LookingForPostTest {

    private static StandInServer server;
    /**
     * A new activity for every test, assigned in openForm.
     */
    private LookingForPostActivity screen;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openForm() throws Exception {
        LocalServers.online();
        LocalServers.signIn(5, false);
        ContentValues city = new ContentValues();
        // City id 10 is the value the place field sends: choosing position 0 below yields
        // where_selected_value [10].
        city.put(NorviRexContract.CityMaster.C_PK_CITYID, 10);
        city.put(NorviRexContract.CityMaster.C_CITYNAME, "Rajkot");
        NorviRex.getApp().getDatabase().insert(NorviRexContract.CityMaster.TABLE, city);
        server.answer("looking/get-looking-for-type-list", "{\"status\":true,\"data\":[{\"type_id\":2,\"type\":\"Team\","
                + "\"who_label_text\":\"Looking for\",\"who_value_type_list\":[\"Team for a match\",\"Team for a tournament\"]}]}");
        screen = Robolectric.buildActivity(LookingForPostActivity.class).setup().get();
        // The option rows only exist once the type-list answer has been applied, so the clicks
        // below have to wait for them.
        LocalServers.idleUntil(() -> screen.binding.recycleLookingOptions.getChildCount() > 0); // the options as the screen lays them out
        // The first option is the only type served, type_id 2, and its who_value_type_list fills
        // chipCloudWho.
        screen.binding.recycleLookingOptions.getChildAt(0).performClick();
        // Child 1 is the second who value, "Team for a tournament", which the sent body must
        // carry.
        screen.binding.chipCloudWho.getChildAt(1).performClick();
    }

    @Test
    public void aPostWithItsAnswersIsSent() throws Exception {
        // Calls the place field's item listener directly with position 0 and null views, as if the
        // first suggestion had been tapped.
        screen.binding.atWhere.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.binding.edtPostDescription.setText("Saturday morning");
        screen.binding.btnDone.performClick();
        // The activity finishing is the signal that the post was accepted.
        LocalServers.idleUntil(screen::isFinishing);

        // orElseThrow(AssertionError::new) turns a missing add request into a test failure.
        String body = server.requests().stream().filter(r -> r.path.equals("looking/add-looking-for"))
                .findFirst().orElseThrow(AssertionError::new).body;
        // Each fragment traces back to a step: type_id 2 from the first option, the who value from
        // chip 1, [10] from the inserted city and the comment from the description field.
        assertTrue(body, body.contains("\"type_id\":2") && body.contains("\"who_selected_value\":\"Team for a tournament\"")
                && body.contains("\"where_selected_value\":[10]") && body.contains("\"comment_selected_value\":\"Saturday morning\""));
        // RESULT_OK is the result the calling screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aPostWithoutItsPlaceIsRefused() throws Exception {
        // openForm chose only the type and the who value, so the place is still empty here.
        screen.binding.btnDone.performClick();

        assertFalse(screen.isFinishing());
        // String.valueOf turns a null error into "null", so an absent error fails the comparison
        // instead of throwing.
        assertEquals(screen.getString(com.norvirex.norvirex.R.string.error_Please_enter_city_town), String.valueOf(screen.binding.ilWhere.getError()));
    }

    @Test
    public void theTypesComeWhenTheUserStepsAwayWhileTheyLoadAndReturns() throws Exception {
        // Built without setup(), so it goes through create, start and resume explicitly; it is a
        // second activity besides the one openForm built.
        ActivityController<LookingForPostActivity> opened = Robolectric.buildActivity(LookingForPostActivity.class).create().start().resume();
        // Stopped before the looper idles, so the type-list answer can only be handled after the
        // stop.
        opened.pause().stop(); // away before the stand-in's list arrives
        // visible() attaches the window again, which the dialog check at the end depends on.
        opened.restart().start().resume().visible();
        LocalServers.idleUntil(() -> opened.get().binding.recycleLookingOptions.getChildCount() > 0);

        // Passes only if no dialog recorded by ShadowDialog is still showing once the list has
        // arrived.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
