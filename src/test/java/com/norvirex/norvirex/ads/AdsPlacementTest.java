package com.norvirex.norvirex.ads;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banner ads go where the ad placement config (in the local database) names a placement: the slot
 * opens and the ad units are tried in turn; when none fills (the ad stand-in never does) the slot
 * closes and the screen hears of it. A placement with no config gets no slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPlacementTest {

    @Test
    public void aConfiguredPlacementOpensItsSlotAndClosesItWhenNoAdFills() {
        ContentValues placement = new ContentValues();
        placement.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_NAME, "home_bottom_sticky");
        placement.put(NorviRexContract.AdPlacementConfig.C_PLACEMENT_IDS, "[\"unit-a\",\"unit-b\"]");
        NorviRex.getApp().getDatabase().insert(NorviRexContract.AdPlacementConfig.TABLE, placement);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager ads = new AdsManager(screen);
        View slot = LayoutInflater.from(screen).inflate(R.layout.raw_sticky_ad_view, null);
        View otherSlot = LayoutInflater.from(screen).inflate(R.layout.raw_sticky_ad_view, null);
        AtomicInteger failures = new AtomicInteger();
        OnAdListener listener = new OnAdListener() {
            @Override public void onAdLoaded() { }
            @Override public void onAdFail() { failures.incrementAndGet(); }
        };

        ads.showBannerAds(slot, NorviRex.getApp().getDatabase().getAdPlacementConfig("home_bottom_sticky"), listener);
        ads.showBannerAds(otherSlot, NorviRex.getApp().getDatabase().getAdPlacementConfig("match_list_banner"), listener);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.GONE, otherSlot.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, slot.findViewById(R.id.lnrAdHolder).getVisibility());
        assertEquals(1, failures.get());
    }
}
