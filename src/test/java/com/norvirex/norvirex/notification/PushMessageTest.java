/*
 * Robolectric tests that pass push payloads straight to the messaging service's onMessageReceived.
 * They then read the posted notification from the shadow notification manager and check its text
 * and the intent its tap would start. The helper pushed builds a data payload from a type and id
 * plus fixed title, body and feed id. It asserts exactly one notification was posted and returns
 * the saved intent behind its content PendingIntent. Other tests send only a notification body
 * with no data, or hand the posted id to the action receiver to remove it.
 */
package com.norvirex.norvirex.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message shows a notification; its tap opens the screen the message names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The type picks the screen the tap opens; the count check assumes a manager with nothing
     * posted yet, which holds once per test because Robolectric resets the application for each
     * test.
     */
    private static Intent pushed(String type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("title", "Asha Rao");
        bundle.putString("body", "replied to your comment");
        bundle.putString("feedId", "feed-1");
        // The service is only created, not started or bound; the message is delivered by calling
        // the callback directly, as the messaging library would.
        Robolectric.buildService(CricHeroFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("replied to your comment", shadowOf(shown).getContentText().toString());
        // getSavedIntent unwraps the PendingIntent, giving the Intent a tap on the notification
        // would launch.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aFeedReplyOpensTheHomeScreenOnThePost() {
        // For a feed reply, the post is identified by the payload's feedId (feed-1), not by its id
        // c-9.
        Intent tap = pushed("REPLY_FEED_COMMENT", "c-9");
        assertEquals(NewsFeedActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("feed-1", tap.getStringExtra("extra_post_feed_id"));
        assertTrue(tap.getBooleanExtra("extra_is_from_notification", false));
    }

    @Test
    public void aGeneralMessageOpensTheNotifications() {
        Intent tap = pushed("GENERAL_MSG", "5");
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aPushWithoutDataShowsItsTextAndOpensHome() {
        Bundle bundle = new Bundle();
        // The gcm.notification.body key is what RemoteMessage reads as a notification payload's
        // body; with no type given, the tap is expected to fall back to the home screen.
        bundle.putString("gcm.notification.body", "Your team plays today");
        Robolectric.buildService(CricHeroFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your team plays today", shadowOf(shown).getContentText().toString());
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aHandledActionRemovesItsNotification() {
        pushed("GENERAL_MSG", "5");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is read from the active notifications rather than assumed, since the service
        // chooses it.
        int id = manager.getActiveNotifications()[0].getId();

        new NotificationActionReceiver().removeNotification(manager, id, RuntimeEnvironment.getApplication());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aTypeNoScreenAnswersOpensHome() {
        // An unrecognised type is expected to fall back to NewsFeedActivity, not to fail or post
        // nothing.
        Intent tap = pushed("SOMETHING_NEW", "5");
        assertEquals(NewsFeedActivity.class.getName(), tap.getComponent().getClassName());
    }
}
