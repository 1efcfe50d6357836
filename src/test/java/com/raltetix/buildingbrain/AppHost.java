package com.raltetix.buildingbrain;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.raltetix.buildingbrain.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for tests and the start command: the backend stand-in on the port of the
 * app's server_url setting, the launcher activity from the manifest, and the activities the app
 * starts after it.
 */
public final class AppHost {

    private AppHost() {
    }

    /** A fresh backend, seeded anew, on the port the app's setting names. */
    public static void startBackend() {
        // kept JVM-wide: a test class in another sandbox may have left its server running
        Object left = System.getProperties().remove("bb.backend");
        if (left != null) ((Runnable) left).run();
        Application app = RuntimeEnvironment.getApplication();
        try {
            final BackendServer server = BackendServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
            System.getProperties().put("bb.backend", new Runnable() {
                @Override
                public void run() {
                    server.stop();
                }
            });
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return start(intent.setClassName(app, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher to the main screen: types the e-mail and password on the login screen and
     * signs in, as a user would.
     */
    public static MainActivity login(String email, String password) {
        launch();
        Activity login = next();
        ((EditText) login.findViewById(R.id.email_editText)).setText(email);
        ((EditText) login.findViewById(R.id.password_editText)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        next();
        return (MainActivity) next();
    }

    /** Opens a section from the main screen's navigation, as a tap on its entry does. */
    public static void open(MainActivity main, int navId) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity, and starts it as Android would. */
    public static Activity next() {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return start(started[0]);
    }

    /** Runs the main looper until the condition holds (background work included), or fails. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
