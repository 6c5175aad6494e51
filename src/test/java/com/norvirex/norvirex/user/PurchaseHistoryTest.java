package com.norvirex.norvirex.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The purchase history lists what the stand-in says the user bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {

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
    public void thePurchasesServedAreListed() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(user);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        server.answer("payment/get-user-purchase-history", "{\"status\":true,\"data\":[{\"feature_name\":\"Score ticker\",\"price_summery\":\"Rs 300\","
                + "\"purchase_datetime\":\"2026-01-05T10:00:00\"},{\"feature_name\":\"Live stream\",\"price_summery\":\"Rs 99\",\"purchase_datetime\":\"2026-02-01T09:30:00\"}]}");
        PurchaseHistoryActivityKt screen = Robolectric.buildActivity(PurchaseHistoryActivityKt.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleNotification);
        FollowPlayersTest.idleUntil(() -> list.getChildCount() >= 2);

        assertEquals("Score ticker", ((TextView) list.getChildAt(0).findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("Rs 99", ((TextView) list.getChildAt(1).findViewById(R.id.tvAmount)).getText().toString());
    }
}
