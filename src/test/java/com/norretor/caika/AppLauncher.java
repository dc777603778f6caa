/*
 * Launches the app as a user would, follows it to the screen where it settles, and records that
 * screen. The stub backend is started first. Every activity the app starts on its own is launched
 * in turn until five quiet seconds pass. The last activity reached is printed by class name and
 * visible texts, then drawn to a PNG. The backend is stopped in the finally block, so a failed
 * launch still frees it.
 */
package com.norretor.caika;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretor.caika.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in Robolectric, its host here (README): starts the stub backend, launches the
 * manifest's launcher activity, follows the screens the app opens by itself, then prints the top
 * screen's name and visible texts and saves a PNG of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            Activity top = AppHost.start();
            // The deadline is pushed back after each new activity, so the loop ends only after
            // 5000 ms with no further start.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                AppHost.waitFor("the looper", () -> true);
                // getNextStartedActivity consumes the intent, so each started activity is launched
                // once and becomes the new top.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    top = AppHost.launch(next);
                    end = System.currentTimeMillis() + 5000;
                }
                Thread.sleep(50);
            }
            View root = top.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Screen: " + top.getClass().getName());
            System.out.println("Texts: " + texts);
            // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
            // side is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening the stream fails if the
            // target directory does not exist.
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Collects texts depth-first in child order, so the list reads top-down as the tree is built.
     * A view that is not shown is skipped along with its whole subtree. Empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
