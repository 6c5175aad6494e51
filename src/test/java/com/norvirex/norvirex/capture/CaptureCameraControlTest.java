/*
 * Drives the capture-camera screens under Robolectric against a local HTTP server and MQTT broker
 * started once for the class. Each test signs in and registers canned JSON answers for the
 * endpoints a screen calls. It then builds activities in the order the app opens them and waits on
 * the main looper with idleUntil or runUntil until the asynchronous result appears. Checks cover
 * the UI and what reached the outside: commands that a separate MqttClient hears on a camera
 * topic, and request bodies the server recorded.
 */
package com.norvirex.norvirex.capture;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import com.norvirex.android.util.AppConstants;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvirex.norvirex.api.LocalServers;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The capture camera of a match, chosen among the ways to go live: the camera picked from the
 * user's devices gets its commands on its own topic of the broker.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureCameraControlTest {

    /**
     * One server serves every test in the class; tests pick the request they check by filtering
     * requests() on its path and taking the first match.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before any test, so the broker URL and the answer table exist before any
        // screen is built.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Runs once after all tests, when no screen needs the server any longer.
        server.stop();
    }


    /**
     * Reaches the streaming controller for matchId along the app's own path: the live-streaming
     * option screen must return the capture choice, then the capture main screen's controller
     * button must start the controller. Each hop is asserted before the next screen is built from
     * the intent the previous one started, so a broken link fails here and not later in the
     * calling test.
     */
    private static ChCamStreamingControllerActivityV1 openController(int matchId) throws Exception {
        LocalServers.signIn(5, false);
        // Set before any screen is built, so the controller connects to the same broker the test's
        // camera client subscribes to.
        AppConstants.MQTT_URL_CAPTURE = LocalServers.brokerUrl();
        // A single device, CAM-77, is offered; its id forms the command topic
        // topicChAppCommand-CAM-77 that the caller listens on.
        server.answer("capture/get-user-capture-devices",
                "{\"status\":true,\"data\":[{\"device_id\":\"CAM-77\",\"device_name\":\"North end\"}]}");

        // "Go live" on a match offers the ways to stream it; the capture camera is one.
        server.answer("youtube/get-live-streaming-options-data/" + matchId,
                "{\"status\":true,\"data\":{\"options\":[{\"type\":\"CAPTURE\",\"title\":\"Capture camera\"}]}}");
        // The option screen gets the match id and a source extra, and loads its options from the
        // answer registered just above.
        Intent options = new Intent(RuntimeEnvironment.getApplication(), LiveStreamingOptionSelectionActivityKt.class)
                .putExtra("match_id", matchId)
                .putExtra("isFromSource", "RESUME_SCORING_POPUP");
        LiveStreamingOptionSelectionActivityKt optionScreen =
                Robolectric.buildActivity(LiveStreamingOptionSelectionActivityKt.class, options).setup().get();
        RecyclerView optionList = optionScreen.findViewById(R.id.rvPostPlans);
        // The option rows appear only after the asynchronous answer is bound, so the wait must
        // come before the click.
        idleUntil(() -> optionList.getChildCount() > 0);
        optionList.getChildAt(0).performClick();
        // Picking the capture option finishes the option screen with RESULT_OK and sets
        // extra_is_ch_cam_streaming; the test checks that result instead of following it.
        assertEquals(Activity.RESULT_OK, shadowOf(optionScreen).getResultCode());
        assertTrue(shadowOf(optionScreen).getResultIntent().getBooleanExtra("extra_is_ch_cam_streaming", false));

        // As the match list then opens it (ResumeLiveScoreManager.openChCamStreamingController).
        JSONObject data = new JSONObject().put("matchId", matchId).put("matchName", "Blue Star vs Red Fort");
        // The matchName inside extra_live_streaming_data is later expected as the title of the
        // broadcast that the controller creates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureCameraMainActivity.class)
                .putExtra("matchId", matchId)
                .putExtra("extra_live_streaming_data", data.toString());
        CaptureCameraMainActivity main = Robolectric.buildActivity(CaptureCameraMainActivity.class, intent).setup().get();
        main.findViewById(R.id.btnStreamController).performClick();
        // getNextStartedActivity hands back the intent that the controller button started; its
        // class is asserted before the intent is used to build the next screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChCamStreamingControllerActivityV1.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the controller begins loading the user's
        // devices before this method returns.
        return Robolectric.buildActivity(ChCamStreamingControllerActivityV1.class, next).setup().get();
    }

    @Test
    public void startedStreamReachesThePickedCameraOnItsTopic() throws Exception {
        // The rtmp_url ends in key-123; the start command's "youtube" field is expected to carry
        // that last segment.
        server.answer("youtube/add-live-broadcast",
                "{\"status\":true,\"data\":{\"rtmp_url\":\"rtmp://127.0.0.1/live2/key-123\",\"video_id\":\"v1\",\"stream_id\":\"s1\"}}");
        // A separate client plays the camera; the nanoTime suffix keeps its client id unique on
        // the broker, which would otherwise drop an older connection with the same id.
        MqttClient camera = new MqttClient(LocalServers.brokerUrl(), "cam-" + System.nanoTime(), new MemoryPersistence());
        camera.connect();
        // The Paho callback thread appends while the test thread polls, so the list must be safe
        // for concurrent reads and writes.
        List<String> heard = new CopyOnWriteArrayList<>();
        // Subscribed before the controller opens, so no command can be published before the camera
        // listens.
        camera.subscribe("topicChAppCommand-CAM-77", 1, (topic, message) -> heard.add(new String(message.getPayload())));

        ChCamStreamingControllerActivityV1 screen = openController(42);
        // The device list's progress dialog shows first; the choice of device follows the answer.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Commands go out over the controller's own MQTT connection, so start is clicked only once
        // that connection exists and is up.
        idleUntil(() -> screen.getMqttManager() != null && screen.getMqttManager().isMqttConnected());

        // Each click is followed by a wait for the list to grow, which fixes the order: index 0 is
        // start, index 1 is stop, index 2 is zoom.
        screen.binding.btnStartStream.performClick();
        idleUntil(() -> !heard.isEmpty());
        screen.binding.btnStopStream.performClick();
        idleUntil(() -> heard.size() > 1);
        screen.binding.btnPreview.performClick();
        Slider zoom = screen.binding.seekBarZoom;
        // The touch coordinates are taken from the slider's size, so it must be laid out with a
        // non-zero width first.
        idleUntil(() -> zoom.getWidth() > 0);
        // A down at 0 ms and an up at 50 ms at the slider's centre set a value there; the zoom
        // command is expected to carry (int) zoom.getValue().
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, zoom.getWidth() / 2f, zoom.getHeight() / 2f, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, zoom.getWidth() / 2f, zoom.getHeight() / 2f, 0));
        idleUntil(() -> heard.size() > 2);
        camera.disconnect();
        assertEquals("{\"stop\":\"true\"}", heard.get(1));
        assertEquals("{\"camera\":\"" + (int) zoom.getValue() + "\"}", heard.get(2));

        // The start command holds the stream key under "youtube" and a url that contains the match
        // id followed by "?zoom=".
        JSONObject command = new JSONObject(heard.get(0));
        assertEquals("key-123", command.getString("youtube"));
        assertTrue(command.getString("url"), command.getString("url").contains("42?zoom="));
        // The broadcast request body must carry the match id and the match name passed in by
        // openController.
        JSONObject created = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("youtube/add-live-broadcast")).findFirst().get().body);
        assertEquals(42, created.getInt("match_id"));
        assertEquals("Blue Star vs Red Fort", created.getString("title"));
        assertFalse(screen.binding.btnStartStream.isEnabled());
    }

    @Test
    public void qrOfTheChosenCameraCarriesItsHotspotWithTheDefaultPassword() throws Exception {
        LocalServers.signIn(5, false);
        // capture_device_id "9" is expected as the CameraId part of the QR text, and device_id
        // CAM-77 as the network name.
        server.answer("capture/get-user-capture-devices",
                "{\"status\":true,\"data\":[{\"device_id\":\"CAM-77\",\"device_name\":\"North end\",\"capture_device_id\":\"9\"}]}");
        CaptureCameraMainActivity main = Robolectric.buildActivity(CaptureCameraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureCameraMainActivity.class)).setup().get();
        // The share button is enabled only once the device list has loaded, so the click waits for
        // it.
        idleUntil(() -> main.findViewById(R.id.btnShareQr).isEnabled());
        main.findViewById(R.id.btnShareQr).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The QR screen gets the chosen device through the selected_device_id extra, here the only
        // device offered.
        assertEquals("CAM-77", next.getStringExtra("selected_device_id"));

        CaptureCameraShareQrActivity qr = Robolectric.buildActivity(CaptureCameraShareQrActivity.class, next).setup().get();
        // The cast chain assumes the image view holds a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        // The ARGB pixels feed ZXing's RGBLuminanceSource; HybridBinarizer turns them into black
        // and white, and QRCodeReader reads the code back to text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The expected text carries the device id as network name, WPA security, the password
        // 12345678 and the camera id from the device answer.
        assertEquals("WIFI:S:CAM-77;T:WPA;P:12345678;; CameraId:9", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void playerFoundByMobileBecomesAnOperatorOfTheChosenCamera() throws Exception {
        // The profile answer below is registered under +91 and the typed number, so the lookup
        // must use that code.
        LocalServers.signInInIndia(5);
        server.answer("capture/get-user-capture-devices",
                "{\"status\":true,\"data\":[{\"device_id\":\"CAM-77\",\"device_name\":\"North end\"}]}");
        server.answer("player/get-player-profile-details/+91/9876543210",
                "{\"status\":true,\"data\":{\"user_id\":31,\"name\":\"Ravi\"}}");
        // The add request is expected on a path that ends with the chosen device id, CAM-77.
        server.answer("capture/manage-capture-device-operators-by-id/CAM-77", "{\"status\":true,\"data\":{\"message\":\"Operator added\"}}");

        CaptureCameraMainActivity main = Robolectric.buildActivity(CaptureCameraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureCameraMainActivity.class)).setup().get();
        idleUntil(() -> main.findViewById(R.id.btnOperators).isEnabled());
        main.findViewById(R.id.btnOperators).performClick();
        AddCaptureCameraOperatorsActivity operators = Robolectric.buildActivity(AddCaptureCameraOperatorsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText mobile = operators.findViewById(R.id.etPhoneNumber);
        mobile.setText("9876543210");
        // The Done action starts the lookup; the add button is clicked only after the found
        // player's name shows.
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil(() -> operators.binding.tvPlayerName.getText().toString().equals("Ravi"));
        operators.binding.btnAction.performClick();
        // The screen is waited on until it finishes, which follows the add request.
        runUntil(operators::isFinishing);

        // The add body must carry the user_id taken from the profile answer and type "add".
        JSONObject added = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("capture/manage-capture-device-operators-by-id/CAM-77")).findFirst().get().body);
        assertEquals(31, added.getInt("user_id"));
        assertEquals("add", added.getString("type"));
    }

    @Test
    public void theAccessRequestSheetKeepsItsRequestWhenTheScreenIsRecreated() throws Exception {
        LocalServers.signIn(5, false);
        // Only the accept path (/1) gets an answer; the refusal path (/0) is checked only by
        // whether the request reached the server.
        server.answer("capture/accept-or-reject-capture-inapp-request/CAM-77/1", "{\"status\":true,\"data\":{},\"message\":\"Access given\"}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The title holds HTML bold tags; the restored sheet is later expected to show the text
        // without them.
        GetCaptureCameraAccessBottomSheetFragment first = GetCaptureCameraAccessBottomSheetFragment.Companion.newInstance("<b>Ravi</b> asks to use your camera", "CAM-77");
        first.show(host.get().getSupportFragmentManager(), "access");
        // Idling lets the show transaction commit and the sheet create its views before its
        // binding is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // Turned while the refusal is on its way: its answer comes to the sheet that is gone.
        first.getBinding().btnCancel.performClick();

        // Recreation destroys the host and the first sheet; the fragment manager restores a new
        // sheet under the tag "access" while the refusal is still under way.
        host.recreate();
        // Both conditions matter: the refusal request must have been sent, and no progress dialog
        // may still be showing once its answer arrives at the sheet that is gone.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("capture/accept-or-reject-capture-inapp-request/CAM-77/0"))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // The restored sheet must rebuild its title and device from its saved state, not from the
        // first instance.
        GetCaptureCameraAccessBottomSheetFragment sheet = (GetCaptureCameraAccessBottomSheetFragment) host.get().getSupportFragmentManager().findFragmentByTag("access");
        assertEquals("Ravi asks to use your camera", sheet.getBinding().tvTitle.getText().toString());
        // Accepting on the restored sheet sends the /1 request and dismisses the sheet.
        sheet.getBinding().btnAction.performClick();
        idleUntil(() -> host.get().getSupportFragmentManager().findFragmentByTag("access") == null);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("capture/accept-or-reject-capture-inapp-request/CAM-77/1")));
    }
}
