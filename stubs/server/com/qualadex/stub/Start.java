/*
 * The start: the Android host's part and no more, run by the README's start command
 * (mvn test -Dtest=Start). It starts the stubs/ API server on this machine, points the app's
 * qualadex.api.url setting at it, launches the manifest's launcher activity under Robolectric as the
 * host would, and writes what the screen shows: target/start/screen.png and the visible texts in
 * target/start/screen.txt.
 */
package com.qualadex.stub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server is started and qualadex.api.url is set before the launcher activity is built, so the
 * app reads the server's port. Unlike a running device, the main looper only idles twenty times,
 * 100 ms apart, before a single frame is drawn. The shown TextViews are collected depth-first,
 * with empty ones written as their bracketed hint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer("stubs/data.json");
        System.setProperty("qualadex.api.url", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.qualadex");
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File folder = new File("target/start");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        Files.writeString(new File(folder, "screen.txt").toPath(), texts);
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + texts + "Written: " + folder.getAbsolutePath() + "/screen.png, screen.txt");
        server.stop();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "[" + textView.getHint() + "]";
            texts.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
