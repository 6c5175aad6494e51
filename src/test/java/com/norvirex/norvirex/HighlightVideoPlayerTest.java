package com.norvirex.norvirex;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.AiHighlightsPurchase;

import java.io.File;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A highlight that is already downloaded plays from its local copy, on the screen, when the player opens. */
@RunWith(RobolectricTestRunner.class)
public class HighlightVideoPlayerTest {

    @Test
    public void downloadedHighlightPlaysAtOnce() throws Exception {
        LocalServers.signIn(7, false);
        File copy = new File(Utils.getLocalFilePath("40/40_clip.mp4"));
        copy.getParentFile().mkdirs();
        copy.createNewFile();
        AiHighlightsPurchase purchase = new Gson().fromJson("{\"match_id\":40,\"player_id\":7,\"highlight_type\":\"BATTING\","
                + "\"ai_highlights\":[{\"match_id\":40,\"player_id\":7,\"file_name\":\"clip\",\"video_name\":\"clip.mp4\","
                + "\"video_url\":\"\"}]}", AiHighlightsPurchase.class);

        // The match screens open the player by this name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighlightVideoPlayerActivity.class)
                .putExtra("extra_player_highlight", purchase);
        HighlightVideoPlayerActivity screen = Robolectric.buildActivity(HighlightVideoPlayerActivity.class, intent).setup().get();

        assertEquals(View.GONE, screen.findViewById(R.id.viewThumb).getVisibility());
        VideoView player = VideoViewManager.instance().get("list");
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isAttachedToWindow());
        // Playback of the local copy has begun (the empty test file itself cannot be decoded).
        assertNotEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }
}
