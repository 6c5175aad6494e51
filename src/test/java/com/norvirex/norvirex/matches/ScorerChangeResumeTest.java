/*
 * Checks that the scorer-change sheet, opened from a scanned match-resume code, closes on Cancel
 * while its resume check is still running. The test calls the scanner's success callback directly
 * with one code for match 71. It waits for the sheet to show that match's mini scorecard, then
 * taps Resume and then Cancel. The main looper is stepped one task at a time so the sheet's
 * removal can be seen. Only after that does the test wait for the check's progress dialog to go
 * away.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/** The scorer-change sheet a scanned match-resume code shows. */
@RunWith(RobolectricTestRunner.class)
public class ScorerChangeResumeTest {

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
    public void cancellingWhileTheResumeCheckIsOutClosesTheSheet() throws Exception {
        LocalServers.signIn(7, false);
        // Team b has an empty summary, so only the first side shows a score. "Lions" is the text
        // the test waits for on the sheet.
        server.answer("scorecard/get-mini-scorecard/71", "{\"status\":true,\"data\":{\"team_a\":{\"name\":\"Lions\",\"summary\":\"88/2\"},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"\"}}}");
        BarcodeScannerActivityKt scanner = Robolectric.buildActivity(BarcodeScannerActivityKt.class, new Intent()).setup().get();
        // Calling onSuccess directly skips the camera. The barcode's value names match 71, which
        // the answered scorecard path uses.
        scanner.onSuccess(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888),
                Collections.singletonList(new FirebaseVisionBarcode("https://norvirex.com/match-resume/71/1700000000000")));
        idleUntil(() -> scanner.getSupportFragmentManager().findFragmentByTag("resume_match") != null);
        // The dialog's decor view is used as the root for finding the sheet's buttons and text.
        View sheet = ((DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("resume_match")).getDialog().getWindow().getDecorView();
        // Waiting for the team name makes sure the scorecard answer has reached the sheet before
        // Resume is tapped.
        idleUntil(() -> LocalServers.shows(sheet, "Lions"));

        sheet.findViewById(R.id.btnResumeScoring).performClick();
        Dialog check = ShadowDialog.getLatestDialog(); // shows while the server checks the code
        // Cancel is tapped right after Resume, before any queued work runs, so the check is still
        // pending.
        sheet.findViewById(R.id.btnCancel).performClick();
        // The sheet goes before the check's answer comes back (the stand-in answers at once).
        FragmentManager fragments = scanner.getSupportFragmentManager();
        // Running one task and then the pending transactions, rather than idling the whole looper,
        // lets the loop stop as soon as the sheet's fragment is removed.
        while (fragments.findFragmentByTag("resume_match") != null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            fragments.executePendingTransactions();
        }
        // The progress dialog still closes afterwards, once the check's answer is handled with the
        // sheet already gone.
        idleUntil(() -> !check.isShowing());
    }
}
