package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host here (the README's start command, not a test):
 * <pre>
 * mvn -q test -Dtest=StartApp [-Dstart.activity=com.norvirex.norvirex.X] [-Dstart.extras=key=value,key:int=5]
 *             [-Dstart.data=folder] [-Dstart.png=target/start.png]
 * </pre>
 * It starts the backend stand-in (answering each path from start.data/&lt;path&gt;.json, else an empty
 * success) and the MQTT broker on this machine and points the app at them, then
 * launches the manifest's launcher activity (or the one named, for a signed-in user) with NorviRex as the application, on a
 * device that reports OpenGL ES 2.0 (OpenGlEs2Device, as every phone the app runs on),
 * goes on into each activity that the one reached starts, as the device would, then prints the activity
 * reached, the texts its screen shows and the requests the app sent, and writes a PNG of the screen. Extras are strings unless
 * typed: key:int=, key:long=, key:bool=.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer backend;

    @BeforeClass
    public static void startServers() throws Exception {
        String data = System.getProperty("start.data", "");
        backend = LocalServers.start(data.isEmpty() ? null : new File(data));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new OpenGlEs2Device());
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            LocalServers.signIn(1, false); // the app opens its other screens after sign-in
            intent = new Intent().setClassName(app, name);
        }
        putExtras(intent, System.getProperty("start.extras", ""));

        Activity activity = launch(intent);
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            String nextName = next.getComponent().getClassName();
            try {
                Class.forName(nextName);
            } catch (ClassNotFoundException e) {
                System.out.println("started " + nextName + ", which is not in the build yet");
                break;
            }
            System.out.println(activity.getClass().getName() + " started " + nextName);
            activity = launch(next);
        }

        System.out.println("activity reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        System.out.println("texts on screen:");
        printTexts(root);
        writePng(root, new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("requests the app sent to the backend stand-in:");
        for (StandInServer.Request request : backend.requests()) {
            System.out.println("  " + request.method + " " + request.path);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file.getPath());
    }
}
