package com.norvirex.norvirex.groundbooking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.model.SlotPerDayData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A ground owner's day of slots (as the manage-slots list opens it): a free slot is cancelled, a
 * booked one has its booking cancelled with a reason; a free slot is booked in full for two teams.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelSlotTest {

    /**
     * Row 0 is booked (is_slot_book 1, user_booking_id 77, price config 61) and row 1 is free
     * (price config 62). The same JSON is both the server's answer and, parsed by Gson, the intent
     * extra, so the screen and the server agree on ids 41, 51, 61 and 62.
     */
    private static final String DAY = "{\"booking_app_ground_id\":31,\"slot_config_id\":41,\"slot_day_config_id\":51,"
            + "\"slot_date\":\"2026-12-20\",\"is_avail_booking\":1,\"ball_type_list\":[\"TENNIS\",\"LEATHER\"],\"slot_data\":["
            + "{\"slot_day_config_id\":51,\"slot_day_price_config_id\":61,\"user_booking_id\":77,\"slot_text\":\"Morning\","
            + "\"slot_start_time\":\"07:00 AM\",\"slot_end_time\":\"10:00 AM\",\"slot_price\":\"1000\",\"is_slot_book\":1,\"is_cancel\":0,"
            + "\"booking_contact_name\":\"Ravi\",\"current_date\":\"2026-12-20 06:00 AM\"},"
            + "{\"slot_day_config_id\":51,\"slot_day_price_config_id\":62,\"slot_text\":\"Noon\",\"slot_start_time\":\"11:00 AM\","
            + "\"slot_end_time\":\"02:00 PM\",\"slot_price\":\"1200\",\"is_slot_book\":0,\"is_cancel\":0,\"current_date\":\"2026-12-20 06:00 AM\"}]}";

    /**
     * Started once and shared by all tests, so its request log keeps growing across tests and any
     * count has to be read relative to a value taken before the action.
     */
    private static StandInServer server;
    private EditSlotDetailsActivityKt day;
    private RecyclerView slots;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheDay() throws Exception {
        LocalServers.online();
        LocalServers.signIn(99, false);
        // Registered again before every test, so the slot-less day that
        // aDayWithNoSlotsShowsTheEmptyView answers does not carry over into the next test.
        server.answer("booking/get-slot-detail-by-id/41/2026-12-20", "{\"status\":true,\"data\":" + DAY + "}");
        // Two owner cancel reasons: index 0 is the one sent in
        // aBookingIsCancelledWithTheChosenReason, and index 1, the last, is the one
        // theLastReasonNeedsAComment picks.
        server.answer("booking/get-booking-app-static-data", "{\"status\":true,\"data\":{\"owner_cancel_reasons\":["
                + "{\"player_id\":\"1\",\"team_name\":\"Ground under repair\"},{\"player_id\":\"2\",\"team_name\":\"Other\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditSlotDetailsActivityKt.class)
                .putExtra("extra_all_slot_data", new Gson().fromJson(DAY, SlotPerDayData.class));
        day = Robolectric.buildActivity(EditSlotDetailsActivityKt.class, open).setup().get();
        // The wait also covers the reasons because the cancel-booking tests open the reason sheet
        // straight away and index its rows.
        LocalServers.idleUntil(() -> day.binding.rvList.getChildCount() > 0 && !day.getOwnerCancelReasons().isEmpty()); // a slot as the screen lays it out
        // Tests index this list by position, so 0 is always the booked slot and 1 the free one.
        slots = ServicesTests.laidOut(day.binding.rvList);
    }

    /** The screen's calls all answered (each closes its progress dialog), so none lands in the next test. */
    @After
    public void settle() throws Exception {
        // Only progress dialogs block this wait; a confirmation dialog left open does not.
        LocalServers.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aFreeSlotIsCancelledAndTheDayReloaded() throws Exception {
        // openTheDay has already loaded the day, so the count is taken first and the wait below
        // only ends on a reload caused by the cancel.
        int loads = count("booking/get-slot-detail-by-id/41/2026-12-20");
        slots.getChildAt(1).findViewById(R.id.tvCancelSlot).performClick();
        // The cancel is confirmed in the dialog the tap opened, the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        LocalServers.idleUntil(() -> count("booking/get-slot-detail-by-id/41/2026-12-20") > loads);

        // The cancel path carries the free slot's price config 62 and day config 51.
        assertEquals(1, count("booking/cancel-slot/62/51/single"));
        assertTrue(day.isUpdate());
    }

    @Test
    public void aBookingIsCancelledWithTheChosenReason() throws Exception {
        slots.getChildAt(0).findViewById(R.id.tvCancelBooking).performClick();
        // Runs the posted main-looper tasks so the sheet fragment is added before it is looked up
        // by its tag.
        shadowIdle();
        DialogFragment sheet = (DialogFragment) day.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        RecyclerView reasons = ServicesTests.laidOut(sheet.requireDialog().findViewById(R.id.rvFilters));
        reasons.getChildAt(0).performClick();
        sheet.requireDialog().findViewById(R.id.btnDone).performClick();
        LocalServers.idleUntil(() -> count("booking/cancel-booking-by-owner") > 0);

        // reduce((a, b) -> b) keeps the last matching request, since another test in this class
        // may have sent the same path earlier; get() cannot fail here because the wait above saw
        // at least one.
        String sent = server.requests().stream().filter(r -> r.path.equals("booking/cancel-booking-by-owner")).reduce((a, b) -> b).get().body;
        // The booked row's user_booking_id 77 must come back under the key booking_user_id,
        // together with the text of reason 0.
        assertTrue(sent, sent.contains("\"booking_user_id\":77") && sent.contains("\"cancel_reason\":\"Ground under repair\""));
    }

    @Test
    public void theLastReasonNeedsAComment() throws Exception {
        // Baseline, because another test in this class may already have sent a cancel.
        int sent = count("booking/cancel-booking-by-owner");
        slots.getChildAt(0).findViewById(R.id.tvCancelBooking).performClick();
        shadowIdle();
        DialogFragment sheet = (DialogFragment) day.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        RecyclerView reasons = ServicesTests.laidOut(sheet.requireDialog().findViewById(R.id.rvFilters));
        // Index 1 is the last reason; the test expects this short comment to be refused, with the
        // sheet left open and nothing sent.
        reasons.getChildAt(1).performClick();
        ((EditText) sheet.requireDialog().findViewById(R.id.etComments)).setText("too short");
        sheet.requireDialog().findViewById(R.id.btnDone).performClick();
        shadowIdle();

        assertTrue(sheet.isAdded());
        // The count still equals the baseline, so Done sent no cancel.
        assertEquals(sent, count("booking/cancel-booking-by-owner"));
    }

    @Test
    public void aFreeSlotIsBookedInFullForTwoTeams() throws Exception {
        server.answer("booking/update-booking-app-for-ground-owner-v2", "{\"status\":true,\"data\":{}}");
        // The free row's edit action opens the update screen, which ServicesTests.next hands back.
        slots.getChildAt(1).findViewById(R.id.tvEditBooking).performClick();
        UpdateSlotDetailsActivityKt update = ServicesTests.next(day, UpdateSlotDetailsActivityKt.class);
        update.findViewById(R.id.cbBookFullSlot).performClick();
        update.findViewById(R.id.rbLeather).performClick();
        ((EditText) update.findViewById(R.id.etContactNameTeamA)).setText("Ravi");
        // Layout is forced after ticking the full-slot box, so a height above zero shows the Team
        // B tab is displayed.
        ServicesTests.laidOut(update.getWindow().getDecorView());
        assertTrue(update.findViewById(R.id.cardTeamBTab).getHeight() > 0);

        update.findViewById(R.id.cardTeamBTab).performClick();
        // Switching to the Team B tab hides the Team A details.
        assertEquals(View.GONE, update.findViewById(R.id.lnrTeamADetails).getVisibility());
        ((EditText) update.findViewById(R.id.etContactNameTeamB)).setText("Sunil");
        update.findViewById(R.id.btnDone).performClick();
        LocalServers.idleUntil(() -> count("booking/update-booking-app-for-ground-owner-v2") > 0);

        String sent = server.requests().stream().filter(r -> r.path.equals("booking/update-booking-app-for-ground-owner-v2")).reduce((a, b) -> b).get().body;
        // One body must carry both teams' contact names, the full-slot flag and the chosen ball
        // type.
        assertTrue(sent, sent.contains("\"is_full_slot_book\":1") && sent.contains("\"ball_type\":\"LEATHER\"")
                && sent.contains("\"contact_name\":\"Ravi\"") && sent.contains("\"contact_name\":\"Sunil\""));
    }

    @Test
    public void aDayWithNoSlotsShowsTheEmptyView() throws Exception {
        // slot_data is null, which is the case that must end in the empty view.
        server.answer("booking/get-slot-detail-by-id/41/2026-12-20", "{\"status\":true,\"data\":{\"slot_config_id\":41,\"slot_day_config_id\":51,\"slot_data\":null}}");
        day.getRangeDetailsById();
        // The wait itself is the check here.
        LocalServers.idleUntil(() -> day.binding.viewEmpty.getRoot().getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUpdatedPriceIsReportedBackOnLeaving() throws Exception {
        server.answer("booking/update-slot", "{\"status\":true,\"data\":{}}");
        EditText price = slots.getChildAt(1).findViewById(R.id.edtPrice);
        // The field is focused first, as a user's typing would do, before the price goes from 1200
        // to 1300.
        price.requestFocus();
        price.setText("1300");
        day.binding.btnDone.performClick();
        // The save must have been sent and its progress dialog closed before leaving, so the
        // result is set by a finished update.
        LocalServers.idleUntil(() -> count("booking/update-slot") > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        day.onBackPressed();

        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(day).getResultCode());
    }

    /**
     * Runs everything already queued on the main looper without moving the clock on.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Matches the path exactly; query strings are held apart in the request's query field and do
     * not affect the match.
     */
    private static int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }
}
