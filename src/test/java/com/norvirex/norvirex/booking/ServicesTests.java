package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvirex.norvirex.api.LocalServers;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the services tests share: a signed-in user, the next screen. */
public final class ServicesTests {

    private ServicesTests() {
    }

    /** Lays the list (or a whole screen) out on a phone-sized area (a list inside a pager or sheet is not laid out by itself here). */
    public static <T extends View> T laidOut(T list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the frame that applies the list's updates
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Starts, as the device would, the screen that the activity started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
