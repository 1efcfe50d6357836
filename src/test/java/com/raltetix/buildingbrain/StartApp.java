/*
 * Runs the app as a device would until it settles. After the launcher activity, it accepts each
 * activity the app starts. Once three seconds pass with no new start, it draws the current window
 * into a bitmap, writes it to a PNG file and prints the activity's name and title.
 */
package com.raltetix.buildingbrain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the backend stand-in, then the app from its launcher under
 * Robolectric; follows the screens the app opens, prints the one showing and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        Activity activity = AppHost.launch();
        // The three-second window restarts whenever a new screen opens, so a chain of screens
        // opening one another is followed to its end.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // A condition that is already true makes waitFor do one idle pass of the main looper
            // and fail if the app crashed.
            AppHost.waitFor(() -> true);
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                activity = AppHost.next();
                end = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The "screen" system property can choose another output path.
        String file = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\", saved " + file);
    }
}
