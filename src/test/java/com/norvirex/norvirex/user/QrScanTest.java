package com.norvirex.norvirex.user;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.GlobalSearchActivityV2;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.login.PlayerProfileActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a code from search: the scanner opens, and a player's code read there opens that player's profile. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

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
        Intent scan = shadowOf(search).getNextStartedActivity();
        assertEquals(BarcodeScannerActivityKt.class.getName(), scan.getComponent().getClassName());
        BarcodeScannerActivityKt scanner = Robolectric.buildActivity(BarcodeScannerActivityKt.class, scan).setup().get();

        // What the barcode reader hands on once it has read the code.
        scanner.onSuccess(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888),
                Collections.singletonList(new FirebaseVisionBarcode("https://norvirex.com/player-profile/9/ravi-kumar")));
        Intent profile = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PlayerProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(9, profile.getIntExtra("playerId", 0));
        assertTrue(scanner.isFinishing());
    }
}
