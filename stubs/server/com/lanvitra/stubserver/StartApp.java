// Host stand-in (stubs/, test side): the README's start command, launching the app under Robolectric.
package com.lanvitra.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: does the host's part. Starts the stub book server, points the app's
 * "setting" file at it, launches the manifest's launcher activity as Android would, lets the splash
 * run into the main screen (through the welcome guide on first open) and shows each of its tabs.
 * For every screen it prints the visible texts and writes target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        BookServer server = BookServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[start] book server at " + server.baseUrl() + ", app " + app.getClass().getName());
            app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                    .putString("server", server.baseUrl())
                    .putString("pay_server", server.baseUrl() + "pay/")
                    .putString("qq_server", server.baseUrl() + "qq/")
                    .commit();
            dir.mkdirs();

            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launcher);
            settle(800);
            shoot(splash, "splash");
            idle(2000);

            Activity next = open(shadowOf(splash).getNextStartedActivity());
            if (next.findViewById(R.id.btn_enter) != null) { // the welcome guide, on first open
                settle(300);
                shoot(next, "guide");
                next.findViewById(R.id.btn_enter).performClick();
                next = open(shadowOf(next).getNextStartedActivity());
            }
            RadioGroup tabs = next.findViewById(R.id.main_rgs);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle(1500);
                shoot(next, "main-tab" + (i + 1));
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity that the intent names, as the system would: create, start, resume. */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets answers from the server and image loads (io threads) come in for a while. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            idle(20);
            Thread.sleep(20);
        }
    }

    private void shoot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String file = String.format("%02d-%s.png", ++shots, name);
        System.out.println("[screen] " + file + " " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // starts the cross-fades of images that came in, which
        idle(400);                     // take their time from the clock of the first draw
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
