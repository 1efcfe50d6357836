package com.raltetix.buildingbrain;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltetix.buildingbrain.main.MainActivity;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for tests and the start command: the backend stand-in on the port of the
 * app's server_url setting, the launcher activity from the manifest, and the activities the app
 * starts after it.
 */
public final class AppHost {

    /** A card expiry five years ahead, as the card form takes it (MM/YY). */
    public static final String CARD_EXPIRY = String.format(Locale.US, "12/%02d", (Year.now().getValue() + 5) % 100);

    /** What reached the main thread's uncaught-exception handler: on a device, the app's crash. */
    private static volatile Throwable crash;

    private AppHost() {
    }

    /** A fresh backend, seeded anew, on the port the app's setting names, and a fresh Glide. */
    public static void startBackend() {
        // kept JVM-wide: a test class in another sandbox may have left its server running
        Object left = System.getProperties().remove("bb.backend");
        if (left != null) ((Runnable) left).run();
        // Glide outlives a test in this JVM: a load whose reply was dropped at a test's end would
        // hold every later load of the same picture
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        crash = null;
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crash = e;
            }
        });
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

    /** Stops the backend, so that every request fails as with the server gone. */
    public static void stopBackend() {
        ((Runnable) System.getProperties().remove("bb.backend")).run();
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
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (crash != null) throw new AssertionError("the app crashed", crash);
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

    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void waitFinished(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits for the child screen to finish and hands its result to the screen that started it. */
    public static void finishInto(Activity caller, Activity child) {
        waitFinished(child);
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an action of the screen's toolbar, as shown there. */
    public static void tapMenu(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
    }

    public static void pickDate(Activity activity, int id, LocalDate date) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pickTime(Activity activity, int id, int hour) {
        activity.findViewById(id).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the payment dialog with its card form. */
    public static Dialog paymentDialog() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_form) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    public static void enterCard(Dialog pay, String number, String expiry, String code) {
        ViewGroup form = (ViewGroup) pay.findViewById(R.id.credit_card_form);
        String[] values = {number, expiry, code};
        for (int i = 0; i < values.length; i++) ((EditText) form.getChildAt(i)).setText(values[i]);
        pay.findViewById(R.id.yes_button).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The texts shown under the view, each ending in '|'. */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view of the type at or under the given one, or null. */
    public static <T extends View> T withClass(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = withClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A form POST to the backend stand-in, with the session token if given; the answer must be a success. */
    public static JsonObject post(String path, String token, String form) throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        JsonObject reply = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply;
    }

    /** Pulls the list down past the refresh distance, as a finger would. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 60, 1000, 1000};
        for (int i = 0; i < actions.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames, so the spinner's settle animation is ended as the view would.
        ((Animation.AnimationListener) field(swipe, "mRefreshListener")).onAnimationEnd(null);
    }

    /** The value of a private field of the object's class. */
    public static Object field(Object object, String name) throws Exception {
        Field f = object.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }
}
