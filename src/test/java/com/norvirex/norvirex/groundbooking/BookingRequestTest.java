/*
 * Drives the ground booking screens against a local HTTP server whose shared answers are set once.
 * Booking 77 is served with the ground-owner role and pending status, and booking 78 with the user
 * role and approved status. The review tests open a booking by id, act on it, and wait for the
 * activity to finish before reading the last recorded request body. The list tests check the empty
 * view when there are no bookings and after a filter change. The last test shows the contact sheet
 * on a plain FragmentActivity and recreates that host to check that the slot line and contact name
 * come back.
 */
package com.norvirex.norvirex.groundbooking;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A booking opened from my bookings or from the ground's requests: the owner approves it, the player cancels it;
 * its contact details sheet, recreated, keeps the slot and the details given before.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRequestTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Reasons are served in this order; the cancel test taps the first row and expects that
        // reason's text in the request.
        server.answer("booking/get-booking-app-static-data", "{\"status\":true,\"data\":{\"cancel_reason_user_data\":[{\"id\":\"1\",\"text\":\"Plans changed\"},{\"id\":\"2\",\"text\":\"Other\"}]}}");
        // Owner role with PENDING status is the case where the approve actions are expected to
        // show.
        server.answer("booking/get-booking-app-detail-data-by-booking-id/77", booking(77, "GROUND_OWNER", "PENDING"));
        // User role with APPROVED status is the case where cancel shows and approve stays hidden.
        server.answer("booking/get-booking-app-detail-data-by-booking-id/78", booking(78, "USER", "APPROVED"));
        server.answer("booking/approve-reject-app-ground-request-data", "{\"status\":true,\"data\":{\"message\":\"Approved\"}}");
        server.answer("booking/cancel-booking-for-user", "{\"status\":true,\"data\":{}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theOwnerApprovesAPendingRequest() throws Exception {
        ReviewBookGroundDetailsActivity review = open(77);
        // isShown needs the view and all its parents to be visible, so this waits for the owner
        // actions to really appear.
        idleUntil(() -> review.getBookingDetailsTeamA() != null && review.binding.lnrGroundOwnerRequestActionTeamA.isShown());
        review.binding.btnApproveTeamA.performClick();
        // The screen finishing is taken as the sign that the approve call has been answered.
        idleUntil(review::isFinishing);

        // The body is the failure message; it must hold both the booking id 77 and the APPROVE
        // status word.
        assertTrue(lastBody("booking/approve-reject-app-ground-request-data"), lastBody("booking/approve-reject-app-ground-request-data")
                .contains("\"slot_book_user_id\":77") && lastBody("booking/approve-reject-app-ground-request-data").contains("\"status\":\"APPROVE\""));
    }

    @Test
    public void aPlayerCancelsHisBookingWithAReason() throws Exception {
        ReviewBookGroundDetailsActivity review = open(78);
        idleUntil(() -> review.getBookingDetailsTeamA() != null && review.binding.btnCancelSlotTeamA.isShown());
        assertFalse(review.binding.btnApproveTeamA.isShown()); // the owner's actions are not the player's
        review.binding.btnCancelSlotTeamA.performClick();
        // The reason sheet is a dialog fragment added under the tag fragment_alert.
        idleUntil(() -> review.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        DialogFragment sheet = (DialogFragment) review.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        RecyclerView reasons = ServicesTests.laidOut(sheet.requireDialog().findViewById(R.id.rvFilters));
        // Row 0 is the first served reason, "Plans changed".
        reasons.getChildAt(0).performClick();
        sheet.requireDialog().findViewById(R.id.btnDone).performClick();
        idleUntil(review::isFinishing);

        String sent = lastBody("booking/cancel-booking-for-user");
        // The reason is sent as its text, not as its id.
        assertTrue(sent, sent.contains("\"booking_user_id\":78") && sent.contains("\"cancel_reason\":\"Plans changed\""));
    }

    @Test
    public void myBookingsWithNoneShowTheEmptyView() throws Exception {
        server.answer("booking/get-my-booking-filter-data", "{\"status\":true,\"data\":{\"booking_type\":[{\"id\":\"ALL\",\"text\":\"All\"}]}}");
        // An empty data array is served with next_page 0, so there is nothing to list.
        server.answer("booking/get-my-booking-detail-data-by-user-id", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[]}");
        LocalServers.online();
        LocalServers.signIn(5, false);
        MyGroundBookingListActivityKt mine = Robolectric.buildActivity(MyGroundBookingListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroundBookingListActivityKt.class)).setup().get();
        // The test passes once the empty view is shown; there is no separate assertion.
        idleUntil(() -> mine.binding.viewEmpty.getRoot().isShown());
    }

    @Test
    public void theOwnersRequestsOfAStatusWithNoneShowNoneOfAnother() throws Exception {
        server.answer("booking/get-my-booking-for-ground-owner-filter-data", "{\"status\":true,\"data\":{\"booking_type\":["
                + "{\"id\":\"PENDING\",\"text\":\"Pending\"},{\"id\":\"REJECTED\",\"text\":\"Rejected\"}]}}");
        // Serves a single PENDING booking; the filter change below replaces this answer with an
        // empty list.
        server.answer("booking/get-my-booking-detail-for-ground-owner-data", "{\"status\":true,\"data\":[{\"slot_book_user_id\":77,"
                + "\"ground_name\":\"Oval\",\"contact_name\":\"Ravi\",\"booking_status\":\"PENDING\",\"slot_date\":\"2027-01-10T00:00:00\"}]}");
        LocalServers.online();
        LocalServers.signIn(5, false);
        GroundBookingListActivityKt requests = Robolectric.buildActivity(GroundBookingListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), GroundBookingListActivityKt.class)).setup().get();
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        // Waits for the first load, so the filter change below makes a second request rather than
        // the first.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // The answer is replaced before the selection, so the request the filter triggers gets the
        // empty list.
        server.answer("booking/get-my-booking-detail-for-ground-owner-data", "{\"status\":true,\"data\":[]}");
        ((Spinner) requests.findViewById(R.id.spinnerFilter)).setSelection(1);
        idleUntil(() -> requests.findViewById(R.id.viewEmpty).isShown());
        // A count of 0 shows the earlier row was dropped rather than kept behind the empty view.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedContactDetailsSheetKeepsTheSlotAndTheEarlierDetails() throws Exception {
        LocalServers.signIn(5, false);
        // Only ball_type_list is set on the ground; the slot supplies the start time and ball
        // type.
        SlotPerDayData ground = new Gson().fromJson("{\"ball_type_list\":[\"TENNIS\",\"LEATHER\"]}", SlotPerDayData.class);
        SlotData slot = new Gson().fromJson("{\"slot_start_time\":\"07:00 AM\",\"ball_type\":\"LEATHER\"}", SlotData.class);
        // This screen drops its saved fragments; a host that keeps them recreates the sheet.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The final JSON string holds the details given earlier, which the sheet must show again
        // after recreation.
        BookGroundSlotDetailsBottomSheetKt.Companion.newInstance(ground, slot, "2027-01-10", new ArrayList<>(),
                "{\"contact_name\":\"Ravi\",\"mobile\":\"9876543210\",\"ball_type\":\"LEATHER\"}").show(host.get().getSupportFragmentManager(), "contact");
        // Idling the main looper lets the show transaction commit before the host is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the host, so the fragment found by tag below is the sheet restored
        // from saved state.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = host.get().getSupportFragmentManager().findFragmentByTag("contact").requireView();
        // The slot line joins the weekday, the date reformatted as day-month-year and the slot's
        // start time, separated by " | ".
        assertEquals("Sunday | 10-01-2027 | 07:00 AM", ((TextView) sheet.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("Ravi", ((TextView) sheet.findViewById(R.id.edtContactName)).getText().toString());
    }

    /**
     * Builds a booking-detail answer for the given id, viewer role and status; every other field
     * is fixed.
     */
    private static String booking(int id, String role, String status) {
        return "{\"status\":true,\"data\":{\"user_booking_id\":" + id + ",\"user_booking_payment_id\":9,\"i_am_role\":\"" + role + "\","
                + "\"booking_status\":\"" + status + "\",\"slot_date\":\"2027-01-10T00:00:00\",\"slot_start_time\":\"07:00 AM\","
                + "\"ground_name\":\"Oval\",\"contact_name\":\"Ravi\",\"mobile\":\"9876543210\",\"is_booked_by_ground_owner\":0}}";
    }

    /**
     * Goes online and signs in as player 5 before starting the review screen for the given booking
     * id.
     */
    private static ReviewBookGroundDetailsActivity open(int bookingId) {
        LocalServers.online();
        LocalServers.signIn(5, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewBookGroundDetailsActivity.class).putExtra("extra_slot_booking_id", bookingId);
        return Robolectric.buildActivity(ReviewBookGroundDetailsActivity.class, intent).setup().get();
    }

    private static String lastBody(String path) {
        // reduce keeps the last matching request; if there is none it yields "", which fails the
        // contains checks.
        return server.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).map(r -> r.body).orElse("");
    }
}
