package com.norvirex.norvirex.user;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.insights.MyInsightsLandingActivityKt;
import com.norvirex.norvirex.insights.MyInsightsLandingFragmentKt;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Claiming the Pro T-shirt from the hub's T-shirt card: the form sends the size, the print and the
 * address picked, and the success message the server gives replaces the form. With the payment flow
 * on, submitting opens the payment screen and sends no claim.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimTShirtTest {

    /**
     * Path the claim is posted to; the tests find their requests in the server's record by this
     * path.
     */
    private static final String CLAIM = "insights/tshirtoffer/add-claim-tshirt-data";
    /**
     * Started once for the class and stopped after the last test, so its recorded requests and
     * scripted answers carry over between tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * paymentFlow is written directly into is_enable_payment_flow of the claim data: 0 gives the
     * plain claim and 1 the payment route. The returned screen has a size picked and every text
     * field filled, but is not yet submitted.
     */
    private static ClaimTShirtActivityKt openFromHub(int paymentFlow) throws Exception {
        ContentValues state = new ContentValues();
        // State 5 and city 9, whose foreign key is 5, are linked so the user's city_id 9 appears
        // as Kochi in Kerala, which the first test reads back.
        state.put(NorviRexContract.StateMaster.C_PK_STATEID, 5);
        state.put(NorviRexContract.StateMaster.C_STATENAME, "Kerala");
        NorviRex.getApp().getDatabase().insert(NorviRexContract.StateMaster.TABLE, state);
        ContentValues city = new ContentValues();
        city.put(NorviRexContract.CityMaster.C_PK_CITYID, 9);
        city.put(NorviRexContract.CityMaster.C_CITYNAME, "Kochi");
        city.put(NorviRexContract.CityMaster.C_FK_STATEID, 5);
        NorviRex.getApp().getDatabase().insert(NorviRexContract.CityMaster.TABLE, city);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        // The first test expects first_name "Asha" and last_name "Menon", so the claim splits this
        // full name at the space.
        user.addProperty("name", "Asha Menon");
        user.addProperty("access_token", "token-7");
        user.addProperty("city_id", 9);
        user.addProperty("is_pro", 1);
        NorviRex.getApp().loginUser(user);
        // Both answers are scripted before the activities are built, because the screens fetch
        // this content during setup and the waits below depend on it.
        server.answer("insights/get-my-insights-static-content", "{\"status\":true,\"data\":{"
                + "\"my_insights_data\":{\"header_text_one\":\"Hi\"},\"claim_t_shirt_data\":{\"is_display\":1}}}");
        // Index 0 of t_shirt_sizes is size_id 3 ("M"), so setSelection(0) below is why the first
        // test expects size_id 3.
        server.answer("insights/tshirtoffer/get-claim-tshirt-data", "{\"status\":true,\"data\":{"
                + "\"is_enable_payment_flow\":" + paymentFlow + ",\"pro_tshirt_price\":\"499\",\"is_claim_full_sleeve_tshirt\":0,"
                + "\"t_shirt_sizes\":[{\"size_id\":3,\"size\":\"M\",\"chest_size_text\":\"38 in\"},{\"size_id\":4,\"size\":\"L\"}],"
                + "\"setting\":{\"tshirtnamelimit\":12,\"tshirtnumberlimit\":4}}}");

        MyInsightsLandingActivityKt hub = Robolectric.buildActivity(MyInsightsLandingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInsightsLandingActivityKt.class)).setup().get();
        // Page 1 is read only after the adapter exists; reading it earlier would meet a null
        // adapter.
        LocalServers.idleUntil(() -> hub.binding.viewPager.getAdapter() != null);
        MyInsightsLandingFragmentKt card = (MyInsightsLandingFragmentKt) ((CommonPagerAdapter) hub.binding.viewPager.getAdapter()).getFragment(1);
        card.getBinding().cardLanding.performClick();
        // Robolectric records started activities without launching them, so the claim screen is
        // built by hand from the recorded intent, keeping any extras it carries.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ClaimTShirtActivityKt.class.getName(), next.getComponent().getClassName());

        ClaimTShirtActivityKt screen = Robolectric.buildActivity(ClaimTShirtActivityKt.class, next).setup().get();
        LocalServers.idleUntil(() -> screen.getTShirtSizeAdapterKt() != null);
        screen.getTShirtSizeAdapterKt().setSelection(0);
        screen.binding.edtName.setText("ASHA");
        // Kept as a string, so the leading zero reaches the request as "07", which the first test
        // checks.
        screen.binding.edtNumber.setText("07");
        screen.binding.edtFlatApartment.setText("12 Palm Court");
        screen.binding.edtAreaOrColony.setText("Fort");
        screen.binding.edtLandmark.setText("Near the ground");
        screen.binding.edtPinCode.setText("682001");
        return screen;
    }

    @Test
    public void claimSendsTheFormAndShowsTheSuccess() throws Exception {
        server.answer(CLAIM, "{\"status\":true,\"data\":{\"success_screen_title\":\"Your T-shirt is on its way\"}}");
        ClaimTShirtActivityKt screen = openFromHub(0);
        assertEquals("Kerala", screen.binding.atState.getText().toString());
        assertEquals("Kochi", screen.binding.atCity.getText().toString());
        screen.binding.btnSubmit.performClick();
        LocalServers.idleUntil(() -> screen.isClaimed());

        // reduce keeps the last matching request, which is the one this test sent, since earlier
        // claims may still be recorded.
        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.equals(CLAIM)).reduce((a, b) -> b).get();
        JsonObject form = com.google.gson.JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(3, form.get("size_id").getAsInt());
        assertEquals("ASHA", form.get("tshirt_name").getAsString());
        assertEquals("07", form.get("tshirt_number").getAsString());
        assertEquals("Asha", form.get("first_name").getAsString());
        assertEquals("Menon", form.get("last_name").getAsString());
        assertEquals(5, form.get("state_id").getAsInt());
        assertEquals(9, form.get("city_id").getAsInt());
        assertEquals("682001", form.get("pincode").getAsString());
        assertEquals("Your T-shirt is on its way", screen.binding.layoutSuccess.tvTitle.getText().toString());
        // The form's scroll view is hidden once the success layout replaces it.
        assertEquals(View.GONE, screen.binding.scrollView.getVisibility());
    }

    @Test
    public void withThePaymentFlowSubmittingOpensThePaymentAndSendsNoClaim() throws Exception {
        // Counted before opening because earlier tests may have posted claims already; an
        // unchanged count after submitting shows this submit sent none.
        long before = server.requests().stream().filter(r -> r.path.equals(CLAIM)).count();
        ClaimTShirtActivityKt screen = openFromHub(1);
        screen.binding.btnSubmit.performClick();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakePaymentAlternatePaymentActivityKt.class.getName(), payment.getComponent().getClassName());
        assertFalse(screen.isClaimed());
        assertEquals(before, server.requests().stream().filter(r -> r.path.equals(CLAIM)).count());
    }

    @Test
    public void aClaimAnsweredWithoutDataStillShowsTheSuccess() throws Exception {
        // The answer has status true but no data object; the test checks that the success layout
        // is still shown.
        server.answer(CLAIM, "{\"status\":true}");
        ClaimTShirtActivityKt screen = openFromHub(0);
        screen.binding.btnSubmit.performClick();
        // Waits on the form being hidden rather than on isClaimed, so the test checks only what is
        // visible on screen.
        LocalServers.idleUntil(() -> screen.binding.scrollView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.binding.layoutSuccess.getRoot().getVisibility());
    }
}
