/*
 * Walks the Cricket Star registration through its activities against a local HTTP server. The
 * fixed answers (states, cities, registration, upload URL and completed page) are set once for the
 * class, and each test sets its own landing-screen data. The first test fills the player form,
 * hands a picked clip back through the picker result, waits for the upload to finish, and follows
 * each started Intent to the completed screen. The second test checks where the landing button
 * leads, by registration progress and date of birth. The third checks the video adapter's change
 * notices without any screen.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.imagehelper.LocalMedia;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.cricketstar.adapter.CricketStarVideoAdapter;
import com.norvirex.norvirex.model.CricketStarVideosModel;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cricket Star registration, from its landing screen (nothing in the app opens it, so it starts by
 * its Intent): the form sends the player's details, the video step uploads the angle the server
 * does not hold yet (upload URL, the file put there, its thumbnail) and submits, and the completed
 * screen shows the steps of the application.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketStarRegistrationTest {

    /**
     * Shared by all three tests. The landing answer is the only one a test replaces, and each test
     * sets it again before it is needed.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // The form later selects spinner position 2, and only the cities of state 6 are answered.
        // That position must therefore land on the second served state, one entry after some
        // leading item.
        server.answer("metadata/get-states/1", "{\"status\":true,\"data\":[{\"state_id\":5,\"country_id\":1,\"is_active\":1,\"state_name\":\"Gujarat\"},"
                + "{\"state_id\":6,\"country_id\":1,\"is_active\":1,\"state_name\":\"Kerala\"}]}");
        server.answer("metadata/get-cities/1/6", "{\"status\":true,\"data\":[{\"city_id\":61,\"state_id\":6,\"city_name\":\"Kochi\"}]}");
        // The returned cricket_star_id 77 keys the completed-registration path below. Videos list
        // only video_order 1, which leaves the order-0 angle as the one the video step has to
        // upload.
        server.answer("cricketstar/user-registration", "{\"status\":true,\"data\":{\"cricket_star_id\":77,\"playing_role\":\"BATTER\","
                + "\"videos\":[{\"video_order\":1}]}}");
        // The upload URL points back at this same server, so the file sent there is recorded like
        // any other request and can be checked below.
        server.answer("other/get-video-upload-url", "{\"status\":true,\"data\":{\"media_upload_url\":\"" + server.url() + "/files/clip_77.mp4\","
                + "\"file_name\":\"clip_77.mp4\",\"cric_star_video_id\":901}}");
        // Progress holds one completed step and one pending step; the first test looks for the
        // pending step's title on the done screen.
        server.answer("cricketstar/completed-registration/77", "{\"status\":true,\"data\":{\"web_page_screen_title\":\"Registered\",\"head_text\":\"You are in!\",\"success_text\":\"We will review your videos.\","
                + "\"button_text\":\"Back to feed\",\"progress\":[{\"title\":\"Details sent\",\"is_completed\":1},{\"title\":\"Videos under review\",\"is_completed\":0}]}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** Opens the landing screen by its Intent, once it shows the served button, and taps that. */
    private static CricketStarLandingActivityKt tapLandingButton(String button) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CricketStarLandingActivityKt.class);
        CricketStarLandingActivityKt landing = Robolectric.buildActivity(CricketStarLandingActivityKt.class, open).setup().get();
        // Waiting for the served button_text shows that the screen data has been applied before
        // the tap happens.
        idleUntil(() -> button.contentEquals(landing.binding.btnNext.getText()));
        landing.binding.btnNext.performClick();
        return landing;
    }

    @Test
    public void registersFromTheLandingScreen() throws Exception {
        LocalServers.online();
        // Signs in as player 7 in India; the age test below changes this signed-in user's date of
        // birth directly.
        LocalServers.signInInIndia(7);
        // The Front angle carries role_video_id 11 and size_value 50, while Side has neither; the
        // upload request below is checked for that 11.
        server.answer("cricketstar/get-cric-star-screen-data", "{\"status\":true,\"data\":{\"web_page_screen_title\":\"Cricket Star Hunt\","
                + "\"button_text\":\"Register now\",\"min_age\":14,\"registration_progress_flag\":0,\"upload_screen_title\":\"Upload your {{playing_skill}} videos\","
                + "\"playing_role\":[{\"role\":\"BATTER\",\"sample_data\":[{\"angle\":\"Front\",\"video_order\":0,\"role_video_id\":11,\"size_value\":50},{\"angle\":\"Side\",\"video_order\":1}]}]}}");
        CricketStarLandingActivityKt landing = tapLandingButton("Register now");

        CricketStarPlayerInfoActivityKt form = ServicesTests.next(landing, CricketStarPlayerInfoActivityKt.class);
        // The state spinner only gets an adapter once the states answer arrives, so selecting
        // before this point would have nothing to pick.
        idleUntil(() -> form.binding.spinnerState.getAdapter() != null);
        // The terms line links its "Terms and conditions" to the terms.
        Spanned terms = (Spanned) form.binding.tvTermOfService.getText();
        assertEquals(1, terms.getSpans(0, terms.length(), ClickableSpan.class).length);
        form.binding.edtName.setText("Asha Rao");
        form.binding.edtEmail.setText("asha@example.com");
        // The birth date is written straight into the text view instead of going through a date
        // picker.
        form.binding.tvDOB.setText("2005-04-01");
        form.binding.radioFemale.performClick();
        // Picking this state triggers the cities request for state 6, and the city spinner is
        // filled only after that answer arrives.
        form.binding.spinnerState.setSelection(2);
        idleUntil(() -> form.binding.spinnerCity.getAdapter() != null);
        // Position 1 is expected to be the single served city, which the body check below reads
        // back as 61.
        form.binding.spinnerCity.setSelection(1);
        form.binding.radioBatter.performClick();
        form.binding.cbTerms.performClick();
        form.binding.btnUpdate.performClick();
        // A started activity shows the registration answer was handled, so the request it sent is
        // on record and complete.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "cricketstar/user-registration").body);
        assertEquals("Asha Rao", sent.getString("name"));
        // Checks that picking the female option was sent as gender 1 in the registration body.
        assertEquals(1, sent.getInt("gender"));
        // getString also turns a number into text, so this check holds whether city_id is sent as
        // text or as a number.
        assertEquals("61", sent.getString("city_id"));
        assertEquals("BATTER", sent.getString("playing_role"));

        CricketStarChooseVideoActivityKt videos = ServicesTests.next(form, CricketStarChooseVideoActivityKt.class);
        // For the BATTER role, the {{playing_skill}} placeholder in upload_screen_title must read
        // Batting.
        assertEquals("Upload your Batting videos", videos.binding.tvDescription.getText().toString());
        // Taps select on row 0, the angle of video_order 0, and the picker Intent it starts is
        // read back below.
        ServicesTests.laidOut(videos.binding.recyclerView).getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSelectVideo).performClick();
        File clip = new File(videos.getCacheDir(), "front.mp4");
        // Writes 2048 zero bytes, a length the upload check below compares against.
        Files.write(clip.toPath(), new byte[2048]);
        // Registers a frame at one second (the time is in microseconds) for this path, so the
        // shadow retriever has a bitmap to use for the thumbnail.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getAbsolutePath()), 1000000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        LocalMedia picked = new LocalMedia();
        picked.setPath(clip.getAbsolutePath());
        Intent picker = shadowOf(videos).getNextStartedActivity();
        // Hands the picker's own Intent back with RESULT_OK and the picked file under
        // extra_result_media.
        shadowOf(videos).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(picked))));
        // Waits until the first video's status reaches 3; the three requests that led there are
        // checked next.
        idleUntil(() -> videos.getCricketStarVideos().get(0).getVideoStatus() == 3);
        // 11 is the role_video_id of the angle at video_order 0 in the served screen data.
        assertEquals(11, new JSONObject(LocalServers.lastRequest(server, "other/get-video-upload-url").body).getInt("role_video_id"));
        // The body sent to the served upload URL must be as long as the 2048 bytes written to the
        // clip.
        assertEquals(2048, LocalServers.lastRequest(server, "files/clip_77.mp4").body.length());
        // The thumbnail travels in its own upload request, which is marked
        // CRIC_STAR_VIDEO_THUMBNAIL.
        assertTrue(LocalServers.lastRequest(server, "other/upload").body.contains("CRIC_STAR_VIDEO_THUMBNAIL"));
        // Submits the videos; the completed screen is reached through the next Intent this starts.
        videos.binding.btnNext.performClick();
        idleUntil(() -> shadowOf(videos).peekNextStartedActivity() != null);

        CricketStarRegistrationCompletedActivityKt done = ServicesTests.next(videos, CricketStarRegistrationCompletedActivityKt.class);
        // android.R.id.content is the root of the activity's content, so the search covers the
        // whole completed screen.
        View screen = done.findViewById(android.R.id.content);
        assertTrue(LocalServers.shows(screen, "You are in!"));
        assertTrue(LocalServers.shows(screen, "Videos under review"));
    }

    /**
     * The landing button goes where the application stands: an applicant already registered sees
     * the application, one younger than the minimum age is refused and stays, and one of that age
     * goes on to the form.
     */
    @Test
    public void landingSendsOnByProgressAndAge() throws Exception {
        LocalServers.online();
        LocalServers.signInInIndia(7);
        // A registration_progress_flag of 2 together with a cricket_star_id is the case expected
        // to send the button to the application page instead of the form.
        server.answer("cricketstar/get-cric-star-screen-data", "{\"status\":true,\"data\":{\"web_page_screen_title\":\"Cricket Star\",\"button_text\":\"My application\",\"cricket_star_id\":77,"
                + "\"registration_progress_flag\":2,\"application_progress\":{\"web_page_screen_title\":\"Application\",\"head_text\":\"Videos under review\",\"success_text\":\"\"}}}");
        CricketStarLandingActivityKt registered = tapLandingButton("My application");
        CricketStarRegistrationCompletedActivityKt application = ServicesTests.next(registered, CricketStarRegistrationCompletedActivityKt.class);
        assertTrue(LocalServers.shows(application.findViewById(android.R.id.content), "Videos under review"));

        // A birth date exactly 13 years ago is under min_age 14, so the tap must start nothing.
        NorviRex.getApp().currentUser.setDob(LocalDate.now().minusYears(13).toString());
        server.answer("cricketstar/get-cric-star-screen-data", "{\"status\":true,\"data\":{\"web_page_screen_title\":\"Cricket Star\",\"button_text\":\"Register now\",\"min_age\":14,\"registration_progress_flag\":0}}");
        CricketStarLandingActivityKt young = tapLandingButton("Register now");
        // Nothing must be started right after the tap; the refusal text is then awaited on the
        // window's decor view.
        assertNull(shadowOf(young).getNextStartedActivity());
        idleUntil(() -> LocalServers.shows(young.getWindow().getDecorView(), "You must be at least 14 years old to register."));

        // Exactly 14 years ago meets min_age, so an applicant at the boundary age counts as old
        // enough and reaches the form.
        NorviRex.getApp().currentUser.setDob(LocalDate.now().minusYears(14).toString());
        ServicesTests.next(tapLandingButton("Register now"), CricketStarPlayerInfoActivityKt.class);
    }

    /** A second page of videos added to the list is announced as inserted after the first page. */
    @Test
    public void videoAdapterAnnouncesAnAddedPageAsInserted() {
        // Three items are present from the start, so the added page must begin at position 3.
        List<CricketStarVideosModel> videos = new ArrayList<>(Arrays.asList(new CricketStarVideosModel(), new CricketStarVideosModel(), new CricketStarVideosModel()));
        CricketStarVideoAdapter adapter = new CricketStarVideoAdapter(videos);
        List<String> events = new ArrayList<>();
        // Only insert and range-change notices are recorded; a full dataset change would leave
        // events empty and fail the check below.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.addData(Arrays.asList(new CricketStarVideosModel(), new CricketStarVideosModel()));
        // Inserted at 3 with a count of 2: the start is the old size, and the count is the page
        // length. Any range-changed notice would also appear here and break the equality.
        assertEquals(Arrays.asList("inserted 3+2"), events);
        assertEquals(5, adapter.getItemCount());
    }
}
