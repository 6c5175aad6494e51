/*
 * Robolectric tests of stories against one StandInServer, which is given the home-screen, feed and
 * story-detail answers before any test runs. The feed holds a stories strip with one story, whose
 * type_code 6 and type_id 5 make the detail path story/get-story-detail/6/5/-1. That path serves
 * two cards. openStoryFromTheFeed taps the strip's first story and builds the viewer from the
 * intent the feed started, and the strip and cards helpers find the views the tests need. Tests
 * move the main looper forward in time to drive the card timer. They also pick a gallery photo and
 * post it as a status, both when the upload succeeds and when it first fails and is then sent
 * again.
 */
package com.norvirex.norvirex.story;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stories: the strip on the home feed opens the viewer, which pages through a story's cards; a card
 * is shared as a picture; a photo status is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /**
     * One feed page with next_page 0. It holds a stories strip with one story and one news item.
     */
    private static final String FEED = "{\"status\":true,\"page\":{\"next_page\":0,\"datetime\":0,\"serverdatetime\":0},\"data\":["
            + "{\"_id\":\"feed-s\",\"type\":\"customize\",\"sub_type\":\"stories\",\"title\":\"Stories\",\"data\":["
            + "{\"_id\":\"s-1\",\"type\":\"news\",\"type_code\":6,\"type_id\":5,\"icon\":\"news.png\"}]},"
            + "{\"_id\":\"feed-1\",\"type\":\"news\",\"sub_type\":\"local\",\"data\":{\"header_title\":\"Cricket News\","
            + "\"news_id\":11,\"title\":\"Rain stops play at the final\",\"description\":\"The final goes to a reserve day.\"}}]}";
    /**
     * Two cards; the first card's share_text is "Nets", which the share test checks against the
     * shared text.
     */
    private static final String DETAIL = "{\"status\":true,\"data\":["
            + "{\"_id\":\"d-1\",\"title\":\"Nets open at six\",\"share_text\":\"Nets\",\"bottom_text\":\"More\"},"
            + "{\"_id\":\"d-2\",\"title\":\"Final on Sunday\",\"share_text\":\"Final\",\"bottom_text\":\"More\"}]}";

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // The home screen is answered with a single HOME tab.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"}]");
        server.answer("newsfeed/get-news-feeds/", FEED);
        // The path parts 6 and 5 are story s-1's type_code and type_id from FEED.
        server.answer("story/get-story-detail/6/5/-1", DETAIL);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void storiesOpenFromTheHomeFeedAndPageThrough() throws Exception {
        StoryDetailActivityKt story = openStoryFromTheFeed();
        View screen = story.getWindow().getDecorView();
        // One second for the viewer to start, then ten per card: after 11 seconds the pager is on
        // card index 1, and after 21 seconds it has passed the last card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each card shows for ten seconds, then the next; after the last one the viewer closes
        // and hands the stories back marked as viewed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, cards(screen).getCurrentItem());
        assertTrue(shows(screen, "Final on Sunday"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(story.isFinishing());
        ShadowActivity shadow = shadowOf(story);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<StoryHome> back = shadow.getResultIntent().getParcelableArrayListExtra("extra_story");
        // isViewed of the returned story is 1.
        assertEquals(1, back.get(0).isViewed());
    }

    @Test
    public void aCardIsSharedAsThePictureOfWhatItShows() throws Exception {
        LocalServers.forgetFileProviderRoots();
        StoryDetailActivityKt story = openStoryFromTheFeed();
        // The first fragment of the inner pager's CommonPagerAdapter is the first card.
        View card = ((CommonPagerAdapter) cards(story.getWindow().getDecorView()).getAdapter()).getFragment(0).requireView();
        View content = card.findViewById(R.id.layMain);
        assertTrue(shows(content, "Nets open at six"));

        card.findViewById(R.id.ivShare).performClick();
        // The started activity is a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(story).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("Nets ", send.getStringExtra(Intent.EXTRA_TEXT));
        // The picture is the card's content as drawn, the footer with its buttons shown again after.
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is found by the URI's last path segment in the app's external Pictures
        // directory, decoded, and its size compared with layMain's.
        Bitmap shared = BitmapFactory.decodeFile(new File(story.getExternalFilesDir(Environment.DIRECTORY_PICTURES), picture.getLastPathSegment()).getPath());
        assertEquals(content.getWidth(), shared.getWidth());
        assertEquals(content.getHeight(), shared.getHeight());
        // The footer is visible again after the picture is taken.
        assertEquals(View.VISIBLE, card.findViewById(R.id.viewFooter).getVisibility());
    }

    @Test
    public void aLeaderboardCardWithAColourItCannotReadStillOpens() throws Exception {
        LocalServers.signIn(7, false);
        // Answered at the path this StoryHome(9, 27) asks for, with a card whose color is "red1".
        server.answer("story/get-story-detail/27/9/-1", "{\"status\":true,\"data\":[{\"_id\":\"d-3\",\"title\":\"Top of the table\",\"color\":\"red1\"}]}");
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(9, 27));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories);
        StoryDetailActivityKt story = Robolectric.buildActivity(StoryDetailActivityKt.class, open).setup().get();
        View screen = story.getWindow().getDecorView();
        // The card's title still shows, so the colour it cannot read doesn't stop the viewer
        // opening.
        LocalServers.idleUntil(() -> shows(screen, "Top of the table"));
        assertTrue(shows(screen, "Top of the table"));
    }

    @Test
    public void aPhotoStatusIsPosted() throws Exception {
        LocalServers.signIn(7, false);
        // Ground 42 is the value later sent as booking_app_ground_id.
        SlotPerDayData ground = new SlotPerDayData();
        ground.setBookingAppGroundId(42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddPhotoStatusKt.class).putExtra("extra_all_slot_data", ground);
        ActivityController<ActivityAddPhotoStatusKt> screen = Robolectric.buildActivity(ActivityAddPhotoStatusKt.class, intent).setup();
        ActivityAddPhotoStatusKt status = screen.get();

        // The gallery gives a picture, the crop screen crops it, and the screen shows it.
        LocalServers.pickPhotoFromGallery(status);
        // Runs the pending main-looper tasks so the cropped picture reaches the pager before the
        // caption is typed.
        idle();

        View page = status.findViewById(R.id.viewPagerImages);
        ((EditText) page.findViewById(R.id.edtChat)).setText("Nets at six tonight");
        page.findViewById(R.id.ivSend).performClick();
        LocalServers.idleUntil(status::isFinishing);
        // The upload is multipart, so each field is checked by its name="..." part and its value.
        String sent = lastRequest("media/bmg-story-with-photo-caption").body;
        assertTrue(sent, sent.contains("name=\"photo_caption_text\"") && sent.contains("Nets at six tonight"));
        assertTrue(sent, sent.contains("name=\"booking_app_ground_id\"") && sent.contains("42"));
        assertEquals(Activity.RESULT_OK, shadowOf(status).getResultCode());
        // Takes the activity through pause, stop and destroy, ending its lifecycle before the next
        // test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aPhotoStatusWhoseUploadFailsStaysToBeSentAgain() throws Exception {
        LocalServers.signIn(7, false);
        // Status 500 with the message "Upload failed", which the screen shows as a toast.
        server.answer("media/bmg-story-with-photo-caption", 500, "{\"status\":false,\"message\":\"Upload failed\"}");
        ActivityAddPhotoStatusKt status = Robolectric.buildActivity(ActivityAddPhotoStatusKt.class).setup().get();
        LocalServers.pickPhotoFromGallery(status);
        idle();
        ViewPager pager = status.findViewById(R.id.viewPagerImages);
        pager.findViewById(R.id.ivSend).performClick();
        // Waits for either outcome, finishing or the toast, so the wait ends whichever happens.
        LocalServers.idleUntil(() -> status.isFinishing() || "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(status.isFinishing());
        // The photo is still the only page, ready to be sent again.
        assertEquals(1, pager.getAdapter().getCount());

        // Sent again once the server takes it: posted.
        server.answer("media/bmg-story-with-photo-caption", "{\"status\":true,\"data\":{}}");
        pager.findViewById(R.id.ivSend).performClick();
        LocalServers.idleUntil(status::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(status).getResultCode());
    }

    /** Opens the feed, taps the first story of its strip and opens the viewer it asks for, showing the first card. */
    private static StoryDetailActivityKt openStoryFromTheFeed() throws Exception {
        LocalServers.signIn(7, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        View feed = home.getWindow().getDecorView();
        // The strip may not exist until the feed has loaded, so the wait checks for null before
        // counting children.
        LocalServers.idleUntil(() -> strip(feed) != null && strip(feed).getChildCount() > 0);
        strip(feed).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryDetailActivityKt.class.getName(), open.getComponent().getClassName());

        StoryDetailActivityKt story = Robolectric.buildActivity(StoryDetailActivityKt.class, open).setup().get();
        View screen = story.getWindow().getDecorView();
        LocalServers.idleUntil(() -> shows(screen, "Nets open at six"));
        return story;
    }

    /** The story strip of the feed. */
    private static RecyclerView strip(View view) {
        // Depth-first search for a RecyclerView with the id dataViewer. It returns the first one
        // in child order, or null if there is none.
        if (view.getId() == R.id.dataViewer && view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = strip(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The inner pager of the story on screen: the one holding its cards. */
    private static ViewPager cards(View screen) {
        // The outer and inner pagers share the id viewPagerStories. Searching inside the outer
        // pager's first page finds the inner pager, the one holding the cards.
        ViewPager outer = screen.findViewById(R.id.viewPagerStories);
        View page = outer.getChildAt(0);
        return page.findViewById(R.id.viewPagerStories);
    }

    private static StandInServer.Request lastRequest(String path) {
        StandInServer.Request last = LocalServers.lastRequest(server, path);
        // Fails with the path as the message when no request to it was made.
        assertNotNull(path, last);
        return last;
    }

    private static void idle() {
        // Runs every task queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
