/*
 * Uses ProPrivilegesActivityKt only as a host: a raw_ad_holder banner is added to its content view
 * and filled by AdsManager from a config parsed with Gson. Clicking tvRemoveAds opens
 * RemoveAdsBottomSheetFragmentKt, whose cards come from the answer set for get-remove-ads-data.
 * The sheet is looked up again each time, because it exists only once the main looper has run.
 */
package com.norvirex.norvirex.ads;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.user.RemoveAdsBottomSheetFragmentKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Removing ads: the label under a banner opens the remove-ads sheet with the cards the server gives;
 * its Go Pro button leads to the Pro purchase, and the user stays not Pro (billing answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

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
    public void theLabelUnderABannerOpensTheRemoveAdsSheetAndGoProLeadsToThePurchase() throws Exception {
        LocalServers.signIn(7, false);
        // Two cards with empty media URLs. The wait below expects exactly two children, so
        // changing the card count here means changing it there too.
        server.answer("staticcontent/get-remove-ads-data", "{\"status\":true,\"data\":[{\"title\":\"No ads\",\"description\":\"Score without breaks\","
                + "\"media_url\":\"\"},{\"title\":\"All insights\",\"description\":\"Every card unlocked\",\"media_url\":\"\"}]}");
        ProPrivilegesActivityKt screen = Robolectric.buildActivity(ProPrivilegesActivityKt.class).setup().get();
        View banner = LayoutInflater.from(screen).inflate(R.layout.raw_ad_holder, null);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(banner);
        // Parsed from the JSON field names so the config has the shape the app reads. A null
        // listener is passed because this test ignores the fill outcome.
        AdPlacementConfig config = new com.google.gson.Gson().fromJson("{\"placement_name\":\"MATCH_INFO\",\"placement_ids\":[\"unit-1\"]}", AdPlacementConfig.class);
        new AdsManager(screen).showBannerAds(banner, config, null);

        banner.findViewById(R.id.tvRemoveAds).performClick();
        // The three checks run in this order so that none dereferences a sheet or view that is not
        // attached yet. The wait ends only when both cards are laid out.
        LocalServers.idleUntil(() -> sheet(screen) != null && sheet(screen).getView() != null
                && ((RecyclerView) sheet(screen).getView().findViewById(R.id.recyclerView)).getChildCount() == 2);

        RecyclerView cards = sheet(screen).getView().findViewById(R.id.recyclerView);
        // Child 1 is the second card in the answer, so this also checks that the answer's order is
        // kept.
        assertEquals("All insights", ((TextView) cards.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        sheet(screen).getView().findViewById(R.id.tvBecomePro).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        // The user was signed in with pro false, and tapping Go Pro only starts an activity, so
        // the Pro state must not change.
        assertFalse(CommonUtilsKt.isProUser());
    }

    /**
     * Returns the first remove-ads sheet among the attached fragments, or null when none is
     * attached yet; the idleUntil condition relies on that null.
     */
    private static RemoveAdsBottomSheetFragmentKt sheet(ProPrivilegesActivityKt screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoveAdsBottomSheetFragmentKt) return (RemoveAdsBottomSheetFragmentKt) f;
        }
        return null;
    }
}
