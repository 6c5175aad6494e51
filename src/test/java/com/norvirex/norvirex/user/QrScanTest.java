/*
 * Robolectric tests of the barcode scanner activity. Decoded codes are handed straight to
 * onSuccess, or to the camera fragment's onBarcodeScanned, so no camera is involved. The scan
 * helper builds the scanner from an opener intent whose extras decide how a code is handled. The
 * shown helper waits for a dialog fragment by tag and returns its decor view for lookups. Results
 * are read from started intents, result intents, dialogs and requests recorded by the shared
 * StandInServer.
 */
package com.norvirex.norvirex.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.GlobalSearchActivityV2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.Team;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan a code from search: the scanner opens, and a player's code read there opens that player's profile;
 * a team scanned to be added shows in the add dialog and goes back; a match's resume code shows the scorer-change sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /**
     * Shared by all tests and stopped after the last one.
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
    public void aScannedPlayerCodeOpensTheProfile() throws Exception {
        LocalServers.signIn(7, false);
        GlobalSearchActivityV2 search = Robolectric.buildActivity(GlobalSearchActivityV2.class).setup().get();

        search.findViewById(R.id.imgBarcode).performClick();
        // The started intent is reused to build the scanner, so the scanner gets whatever extras
        // search set.
        Intent scan = shadowOf(search).getNextStartedActivity();
        assertEquals(BarcodeScannerActivityKt.class.getName(), scan.getComponent().getClassName());
        BarcodeScannerActivityKt scanner = Robolectric.buildActivity(BarcodeScannerActivityKt.class, scan).setup().get();

        // What the barcode reader hands on once it has read the code.
        scanner.onSuccess(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888),
                Collections.singletonList(new FirebaseVisionBarcode("https://norvirex.com/player-profile/9/ravi-kumar")));
        // The player code's path carries id 9, which the scanner passes on as the playerId extra;
        // the scanner then finishes.
        Intent profile = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PlayerProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(9, profile.getIntExtra("playerId", 0));
        assertTrue(scanner.isFinishing());
    }

    /**
     * Passes the code as the only barcode read, with a blank 10x10 bitmap.
     */
    private static BarcodeScannerActivityKt scan(Intent opener, String code) throws Exception {
        BarcodeScannerActivityKt scanner = Robolectric.buildActivity(BarcodeScannerActivityKt.class, opener).setup().get();
        scanner.onSuccess(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888),
                Collections.singletonList(new FirebaseVisionBarcode(code)));
        return scanner;
    }

    /**
     * Waits until a fragment with this tag exists, then returns its dialog's decor view. The cast
     * fails if that fragment is not a DialogFragment.
     */
    private static View shown(BarcodeScannerActivityKt scanner, String tag) throws Exception {
        idleUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((androidx.fragment.app.DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTeamScannedToBeAddedIsConfirmedInTheAddDialog() throws Exception {
        LocalServers.signIn(7, false);
        // Team 12's profile answer supplies the name the add dialog is expected to show.
        server.answer("team/get-team-profile-info/12", "{\"status\":true,\"data\":{\"team_id\":12,\"team_name\":\"Lions\"}}");
        // as the start-match team pick opens it
        Intent opener = new Intent().putExtra("barcodeScanType", "addTeam").putExtra("teamId", 3);
        // The team code's path carries id 12, the same team answered above.
        BarcodeScannerActivityKt scanner = scan(opener, "https://norvirex.com/team-profile/12/lions");

        View dialog = shown(scanner, "add_scanned");
        idleUntil(() -> shows(dialog, "Lions"));
        dialog.findViewById(R.id.btnPositive).performClick();
        // The result extra holds an ArrayList of Team, and that unchecked cast is why the method
        // suppresses the warning. Its first entry must have the scanned id 12.
        ArrayList<Team> teams = (ArrayList<Team>) shadowOf(scanner).getResultIntent().getSerializableExtra("Selected Team");
        assertEquals(12, teams.get(0).getPk_teamID());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aMatchResumeCodeShowsTheScorerChangeSheet() throws Exception {
        LocalServers.signIn(7, false);
        // A mini scorecard for match 70, whose first team's name and summary the sheet must show.
        server.answer("scorecard/get-mini-scorecard/70", "{\"status\":true,\"data\":{\"team_a\":{\"name\":\"Lions\",\"summary\":\"88/2\"},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"\"}}}");
        // No extras this time. Both path segments after match-resume reappear in the sync request
        // checked below.
        BarcodeScannerActivityKt scanner = scan(new Intent(), "https://norvirex.com/match-resume/70/1700000000000");

        View sheet = shown(scanner, "resume_match");
        idleUntil(() -> shows(sheet, "Lions") && shows(sheet, "88/2"));
        sheet.findViewById(R.id.btnResumeScoring).performClick();
        // lastRequest is non-null once that exact sync path, with match 70 and the same second
        // segment, has been recorded.
        idleUntil(() -> LocalServers.lastRequest(server, "match/get-sync-scoring-using-qr-code/70/1700000000000") != null);
    }

    @Test
    public void aCameraCodeWithoutItsIdShowsNotFound() throws Exception {
        LocalServers.signIn(7, false);
        BarcodeScannerActivityKt scanner = Robolectric.buildActivity(BarcodeScannerActivityKt.class, new Intent()).setup().get();
        // The camera fragment is the one placed in fragment_container when the scanner is set up.
        BarcodeScannerFragment camera = (BarcodeScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A raw value that does not match the forms handled above, given to the camera's scan
        // callback.
        camera.onBarcodeScanned(new Barcode("CameraId:42"));
        idleUntil(() -> shows(scanner.getWindow().getDecorView(), scanner.getString(R.string.barcode_not_found)));
        // Unlike the player code, an unmatched code leaves the scanner open.
        assertFalse(scanner.isFinishing());
    }
}
