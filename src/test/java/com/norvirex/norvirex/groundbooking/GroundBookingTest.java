/*
 * Books a ground slot as a player. The screen opens on today's list of grounds, and the ground
 * served has one booked slot and one free one. The signed-in user 6 is not the ground's creator
 * 99, so the owner's controls stay hidden. One test takes the free slot through the team form, the
 * preview and a confirmation dialog, then checks the book-slot body. The other checks that tapping
 * the booked slot starts nothing.
 */
package com.norvirex.norvirex.groundbooking;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.BookSlotActivityMainKt;
import com.norvirex.norvirex.booking.ServicesTests;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a ground slot from the ground's day of slots (as the ground's page opens it): a free slot
 * goes through the booking form and the preview to the server; a booked one is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class GroundBookingTest {

    private static StandInServer server;
    private BookAGroundListActivityKt day;
    private RecyclerView slots;
    private String today;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheGroundsDay() throws Exception {
        LocalServers.online();
        LocalServers.signIn(6, false);
        // The answer is registered under today's date in the device clock's yyyy-MM-dd form, and
        // slot_date uses the same value, so the path the screen asks for matches.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The ground carries two ids, booking_app_ground_id 31 and ground_id 3; slot 0 is booked
        // and slot 1 is free.
        server.answer("booking/get-booking-app-ground-data/" + today, "{\"status\":true,\"data\":[{\"booking_app_ground_id\":31,"
                + "\"ground_id\":3,\"created_by\":99,\"slot_config_id\":41,\"slot_day_config_id\":51,\"slot_date\":\"" + today + "\","
                + "\"name\":\"Green Park\",\"is_avail_booking\":1,\"slot_data\":["
                + "{\"slot_day_price_config_id\":61,\"slot_start_time\":\"07:00\",\"slot_price\":\"1000\",\"is_slot_book\":1,\"is_cancel\":0},"
                + "{\"slot_day_price_config_id\":62,\"slot_start_time\":\"10:00\",\"slot_price\":\"1200\",\"is_slot_book\":0,\"is_cancel\":0}]}]}");
        // extra_ground_id 3 matches the served ground_id, not the booking id 31.
        day = Robolectric.buildActivity(BookAGroundListActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                BookAGroundListActivityKt.class).putExtra("city_id", 2).putExtra("extra_ground_id", 3)).setup().get();
        LocalServers.idleUntil(() -> day.binding.recyclerView.getChildCount() > 0); // the grounds as the screen lays them out
        // Slots are a list nested inside the first ground's row, not the screen's own list.
        slots = ServicesTests.laidOut(day.binding.recyclerView.getChildAt(0).findViewById(R.id.rvBookingAmount));
    }

    @Test
    public void aFreeSlotIsBookedWithItsSlotAndDay() throws Exception {
        assertTrue(slots.getChildAt(1).findViewById(R.id.lnrMain).getHeight() > 0); // the slot's time is what the player taps
        assertFalse(day.binding.recyclerView.getChildAt(0).findViewById(R.id.tvManageSlot).isShown()); // only the ground's owner manages it
        slots.getChildAt(1).findViewById(R.id.lnrMain).performClick();
        BookSlotActivityMainKt form = ServicesTests.next(day, BookSlotActivityMainKt.class);
        // The form's first fragment is the team-A page that holds the team name.
        Fragment teamA = form.getSupportFragmentManager().getFragments().get(0);
        ((EditText) teamA.requireView().findViewById(R.id.edtNameOfTeam)).setText("Night Owls");
        teamA.requireView().findViewById(R.id.btnDone).performClick();

        BookGroundPreviewActivity preview = ServicesTests.next(form, BookGroundPreviewActivity.class);
        String slotShown = ((TextView) preview.findViewById(R.id.tvSlotName)).getText().toString();
        // The preview must name the tapped slot's start time, 10:00, and today's date.
        assertTrue(slotShown, slotShown.contains("10:00") && slotShown.contains(today));
        preview.findViewById(R.id.btnDone).performClick();
        // The booking is sent only after the preview's confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("booking/book-slot")));

        // The class's other test sends no booking, so the first book-slot request is this test's.
        String sent = server.requests().stream().filter(r -> r.path.equals("booking/book-slot")).findFirst().get().body;
        // ground_id is sent as 31, the booking id, and the price config is 62, the free slot's.
        assertTrue(sent, sent.contains("\"ground_id\":31") && sent.contains("\"slot_day_config_id\":51")
                && sent.contains("\"slot_day_price_config_id\":62") && sent.contains("\"slot_price\":\"600\"")
                && sent.contains("\"team_name\":\"Night Owls\"") && sent.contains("\"mobile\":\"9876543210\""));
    }

    @Test
    public void aBookedSlotIsNotOffered() {
        slots.getChildAt(0).findViewById(R.id.lnrMain).performClick();

        // A null here means the tap on the booked slot started no screen.
        assertNull(shadowOf(day).getNextStartedActivity());
    }
}
