/*
 * Checks that the share sheet's More card sends an ACTION_SEND wrapped in a system chooser,
 * carrying the share text, the MIME type and a stream Uri for the card's picture. The sheet is
 * shown on a bare FragmentActivity with the app theme, its options are passed as arguments, and
 * the chooser is read from the activity's recorded starts.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a card: "More" hands the card's picture and the share text to the system's share chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareBottomSheetFragmentTest {

    @Test
    public void moreSharesThePictureAndText() throws Exception {
        com.norvirex.norvirex.api.LocalServers.forgetFileProviderRoots();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The sheet is shown on this plain activity, which is given the app theme before the sheet
        // is shown.
        activity.setTheme(R.style.AppTheme);
        // A 40 by 40 bitmap filled blue is the card picture passed to newInstance; the share must
        // carry a Uri for it.
        Bitmap card = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.BLUE);
        ShareBottomSheetFragment sheet = ShareBottomSheetFragment.newInstance(card);
        Bundle bundle = new Bundle();
        bundle.putString("extra_share_type", "image/*");
        bundle.putString("dialog_title", "Share via");
        bundle.putString("extra_share_text", "My innings");
        // Among the arguments: extra_share_type becomes the ACTION_SEND type and extra_share_text
        // its EXTRA_TEXT.
        bundle.putBoolean("extra_is_share", true);
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), "share");
        // Runs the pending show transaction so getDialog() and its views exist before the tap.
        ShadowLooper.idleMainLooper();

        sheet.getDialog().findViewById(R.id.cardMore).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The ACTION_SEND Intent sits inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("My innings", send.getStringExtra(Intent.EXTRA_TEXT));
        // EXTRA_STREAM holds the Uri the picture was shared under; null means no picture was
        // attached.
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        assertEquals("image/*", send.getType());
    }
}
