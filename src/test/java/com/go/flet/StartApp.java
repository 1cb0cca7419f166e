package com.go.flet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The start command (mvn -Pstart test): starts the backend stand-in (optionally with the state file
 * named by -Dbackend.state), opens the app through the manifest's launcher intent, lets the splash
 * delay pass while following the screens the app opens, and saves a picture and the visible texts
 * of the screen reached as screen.png and screen.txt under -Dstart.out (target/start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no -Dbackend.state the name is null, and the backend starts with no state file.
        Backend backend = Backend.start(0, System.getProperty("backend.state"));
        System.setProperty("flet.api.base", backend.baseUrl());
        // The property is cleared and the server stopped even when the run fails.
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A device has an ANDROID_ID, which the app sends with every call; the host has none.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity", launch);
            Activity screen = open(launch);
            // Run the app for the splash delay and a little more, opening each screen it starts.
            long end = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < end) {
                // Each pass moves looper time by 100 ms and sleeps 20 ms of real time so network
                // answers can arrive. Over 4 s that is at most 200 passes, up to about 20 s of app
                // time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // Drains every start queued in this pass, including starts made while one of these
                // screens is being built.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Starts with no component, or aimed at another package, cannot be built here
                    // and are skipped.
                    if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))
                        continue;
                    Activity opened = open(next);
                    // A screen that is already finishing once set up is built but not kept as the
                    // one saved.
                    if (!opened.isFinishing()) screen = opened;
                }
            }
            save(screen);
        } finally {
            System.clearProperty("flet.api.base");
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity screen) throws Exception {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // Sized from the decor view as laid out under the @Config qualifiers. createBitmap throws
        // on a zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Painted white first; otherwise the background would be saved as transparent pixels in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "; saved "
                + new File(dir, "screen.png") + " and " + new File(dir, "screen.txt"));
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks the ancestors, so hidden views and everything under them are
        // skipped.
        if (!view.isShown()) return;
        // Only text at least partly inside the window counts.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
