package com.norvirex.norvirex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;

import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.backend.StandInServer;
import com.yalantis.ucrop.UCropActivity;

import io.moquette.broker.Server;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * The servers that tests and runs (the start command) point the app at, both on 127.0.0.1: the
 * backend stand-in and an MQTT broker (Moquette, embedded, in memory, one per JVM). Call start
 * before the application is created (e.g. in @BeforeClass), so NorviRex builds its clients on them.
 */
public final class LocalServers {

    private static Server broker;
    private static int brokerRelayPort;

    private LocalServers() {
    }

    /** Starts the broker if it is not running and returns its URL, e.g. tcp://127.0.0.1:40123. */
    public static synchronized String brokerUrl() throws IOException {
        if (broker == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            config.setProperty("allow_anonymous", "true");
            Server server = new Server();
            server.startServer(config);
            // The port is known once the listening socket is bound, which may be a moment later.
            for (int i = 0; i < 500 && server.getPort() == 0; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (server.getPort() == 0) {
                throw new IOException("the MQTT broker bound no port in 5 s");
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::stopServer));
            broker = server;
            brokerRelayPort = relay(server.getPort());
        }

        return "tcp://127.0.0.1:" + brokerRelayPort;
    }

    /**
     * Moquette 0.17 takes a connection as open only once the write of its CONNACK has completed,
     * and drops a connection whose next packet arrives before that; a client that subscribes or
     * publishes as soon as it is connected (the app's and the tests' do) was dropped now and then.
     * Clients therefore reach the broker through this relay on 127.0.0.1, which hands each
     * connection's first bytes from the broker (its CONNACK) on 100 ms late. Returns its port.
     */
    private static int relay(int brokerPort) throws IOException {
        ServerSocket relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = relay.accept();
                    Socket upstream = new Socket(InetAddress.getLoopbackAddress(), brokerPort);
                    copy(client, upstream, 0);
                    copy(upstream, client, 100);
                } catch (IOException e) {
                    return;
                }
            }
        }, "broker relay");
        accept.setDaemon(true);
        accept.start();
        return relay.getLocalPort();
    }

    /**
     * Copies what one socket reads to the other, the first bytes after the given delay, until
     * either side closes; closing the streams closes both sockets, which ends the other direction.
     */
    private static void copy(Socket from, Socket to, long firstDelayMillis) {
        Thread copy = new Thread(() -> {
            byte[] buffer = new byte[8192];
            long delay = firstDelayMillis;
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                for (int n; (n = in.read(buffer)) != -1; delay = 0) {
                    Thread.sleep(delay);
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException | InterruptedException e) {
                // the other direction has closed the pair
            }
        }, "broker relay copy");
        copy.setDaemon(true);
        copy.start();
    }

    /**
     * Starts a backend stand-in answering from the folder (null: only what the caller sets) and
     * the broker, and points the server and MQTT URL settings at them.
     */
    public static StandInServer start(File answers) throws IOException {
        StandInServer backend = new StandInServer(answers).start(0);
        String mqtt = brokerUrl();
        System.setProperty("norvirex.server.url", backend.url());
        System.setProperty("norvirex.mqtt.url", mqtt);
        GlobalConstant.BASE_URL = backend.url();
        GlobalConstant.API_BASE_URL = backend.url() + "/";
        GlobalConstant.MQTT_URL = mqtt;
        GlobalConstant.MQTT_URL_CHAT = mqtt;
        forgetEarlierClasses();
        return backend;
    }

    /**
     * Forgets what earlier test classes left in statics the app reads: ButterKnife's click flag (a
     * click turns it off until a task it posts on the main looper runs; Robolectric drops that
     * task with the queue at a test's end, and every later ButterKnife click was ignored), and the
     * sign-in and verification screens a received SMS is handed to (an earlier test's screen sent
     * the code again, and its answer landed in a later test).
     */
    private static void forgetEarlierClasses() {
        if (Looper.getMainLooper() == null) {
            return; // no test has run in this sandbox yet (and ButterKnife's class needs the looper to load)
        }
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            VerificationActivity.inst = null;
            java.lang.reflect.Field login = LoginActivity.class.getDeclaredField("inst");
            login.setAccessible(true);
            login.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends what the previous test left running before the next test's application is created (a
     * Robolectric plugin, named in META-INF/services): cancels the calls the previous test's API
     * client still has in flight or queued and waits until their callbacks are posted, so that the
     * looper reset Robolectric runs next drops them. A test that ended once its request reached
     * the stand-in had the answer run inside the next test otherwise (a progress dialog of the
     * earlier test dismissed there: the looper-barrier error). It also forgets the previous
     * test's LocalBroadcastManager (a static singleton Robolectric keeps): its screens' receivers
     * stayed registered, and a broadcast left pending there went out with a later test's first
     * one (a push's notification refresh reached an old home screen inside a scoring test).
     */
    public static final class EndEarlierCalls implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (Looper.getMainLooper() == null || NorviRex.apiClient == null) {
                return; // no test has run in this sandbox yet
            }
            try {
                InvocationHandler service = Proxy.getInvocationHandler(NorviRex.apiClient);
                java.lang.reflect.Field retrofit = java.util.Arrays.stream(service.getClass().getDeclaredFields())
                        .filter(f -> f.getType() == Retrofit.class).findFirst().get();
                retrofit.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(service)).callFactory()).dispatcher();
                calls.cancelAll();
                long end = System.currentTimeMillis() + 10_000;
                while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                    if (System.currentTimeMillis() > end) {
                        throw new IllegalStateException("the previous test's calls did not end in 10 s after their cancel");
                    }
                    Thread.sleep(10);
                }
                java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
                broadcasts.setAccessible(true);
                broadcasts.set(null, null);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper, where the stand-in's answers arrive, until the condition holds; fails
     * the test if it does not hold within ten seconds. It idles once before the first check, as a
     * device's looper would have run what was posted by then (a ButterKnife click holds the next
     * click back until a task it posts has run).
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        until("idleUntil", 10, () -> shadowOf(Looper.getMainLooper()).idle(), condition);
    }

    /**
     * Runs the main looper with its clock moving on in 100 ms steps, so that posted delays run too,
     * until the condition holds; fails the test if it does not hold within fifteen seconds.
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        until("runUntil", 15, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), condition);
    }

    /**
     * Takes the step until the condition holds; fails the test, naming the test line that waited,
     * if it does not hold within the seconds given.
     */
    private static void until(String wait, int seconds, Runnable step, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step.run();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            StackTraceElement at = java.util.Arrays.stream(new Throwable().getStackTrace())
                    .filter(e -> !e.getClassName().equals(LocalServers.class.getName())).findFirst().orElse(null);
            throw new AssertionError(wait + " timed out: the condition waited for at " + at + " did not come true in " + seconds + " s");
        }
    }

    /**
     * Signs a user in on this device the way the sign-in screens store one (a Pro user when pro is
     * set: a test's own call, read by the app's unchanged Pro checks).
     */
    public static void signIn(int userId, boolean pro) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-" + userId);
        user.addProperty("mobile", "9876543210");
        user.addProperty("country_code", "+91");
        user.addProperty("country_id", 1);
        user.addProperty("is_pro", pro ? 1 : 0);
        user.addProperty("is_valid_device", 1);
        NorviRex.getApp().loginUser(user);
    }

    /**
     * Forgets the file roots FileProvider keeps in a static map: they hold the previous test's data
     * folder, so a share in a later test would find no root for its file.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Gives the device the internet capability that the app's online check looks for (Robolectric's network lacks it). */
    public static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** What the home screen asks the server for as it opens, with the bottom tabs given (a JSON array). */
    public static void answerHomeScreen(StandInServer server, String bottomMenu) {
        server.answer("other/get-home-screen-menu", "{\"status\":true,\"data\":{\"bottom_menu\":" + bottomMenu + ",\"more_app_menu\":[]}}");
        for (String city : new String[] {"-1", "0"}) {
            server.answer("other/get-app-config-data/" + city, "{\"status\":true,\"data\":{\"more_app_menu\":[]}}");
        }
        server.answer("notifications/get-recent-notifications", "{\"status\":true,\"data\":{\"notification\":{}}}");
    }

    /**
     * Opens the home screen for the user signed in, whom its side-menu data names Pro or not as
     * signed in, and waits until the home has stored the insights paywall settings served (the
     * data object of get-insights-paywall-config-data).
     */
    public static void openHomeWithInsightsPaywall(StandInServer server, String insightsPaywall) throws InterruptedException {
        answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"}]");
        server.answer("other/get-home-data/0", "{\"status\":true,\"data\":{\"is_pro\":" + NorviRex.getApp().getCurrentUser().getIsPro()
                + ",\"is_valid_device\":1}}");
        server.answer("other/homescreen/get-insights-paywall-config-data", "{\"status\":true,\"data\":" + insightsPaywall + "}");
        Robolectric.buildActivity(NewsFeedActivity.class).setup();
        runUntil(() -> PaywallConfigManager.INSTANCE.getInsightsPaywallConfig().getLastSyncTime() > 0);
    }

    /** signIn, with India (+91, ten-digit numbers) the country the number screens check against. */
    public static void signInInIndia(int userId) throws JSONException {
        signIn(userId, false);
        NorviRex.getApp().getDatabase().insert(NorviRexContract.CountryMaster.TABLE, new Country(new JSONObject("{\"pk_country_id\":1,"
                + "\"country_name\":\"India\",\"country_code\":\"+91\",\"mobile_min_length\":10,\"mobile_max_length\":10,\"is_email_login_enabled\":0}")).getContentValue());
    }

    /** The last request the stand-in got on the path, or null. */
    public static StandInServer.Request lastRequest(StandInServer server, String path) {
        StandInServer.Request last = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Answers the gallery the screen opened last with a small picture, and runs the crop screen
     * that the screen then opens, handing it the cropped picture.
     */
    public static void pickPhotoFromGallery(Activity screen) throws IOException {
        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Pays on the payment screen by card (a test card for Asha); the gateway stand-in leaves it unpaid. */
    public static void payByCard(Activity screen) {
        ((TextView) screen.findViewById(R.id.edtCardHolderName)).setText("Asha");
        com.tenbis.library.views.CompactCreditCardInput card = screen.findViewById(R.id.compactCardInput);
        card.getCardNumberInput().setText("4111111111111111");
        card.getCardExpirationDateInput().setText("12/40");
        card.getCardCvvNumberInput().setText("123");
        screen.findViewById(R.id.btnMakeCreditDebitCardPayment).performClick();
    }

    /** Whether a text view on screen under the view shows the text (as part of its text). */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
