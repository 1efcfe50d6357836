/*
 * Drives the app's start-up and login screens end to end under Robolectric, against a backend that
 * setUp starts before each test, using the AppHost helpers. Each test launches or logs in, then
 * walks the activities that AppHost.next returns in start order. Along the way it checks titles,
 * toasts, the started service, the scheduled alarm and the local database. Results that settle
 * asynchronously are polled through AppHost.waitFor instead of being asserted at once. The two
 * private helpers search a view tree for a visible progress bar and put text into an EditText.
 */
package com.raltetix.buildingbrain.loading;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.LocationScheduleReceiver;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.calibration.SuggestionFragment;
import com.raltetix.buildingbrain.communication.MessagingActivity;
import com.raltetix.buildingbrain.communication.SinchService;
import com.raltetix.buildingbrain.desk.MyDesksFragment;
import com.raltetix.buildingbrain.energy.EnergyFragment;
import com.raltetix.buildingbrain.events.EventsFragment;
import com.raltetix.buildingbrain.location.FindColleagueFragment;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.meeting.MeetingListFragment;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.room.RoomListFragment;
import com.raltetix.buildingbrain.settings.RoomSettingsActivity;
import com.raltetix.buildingbrain.space.MySpacesFragment;
import com.raltetix.buildingbrain.timeline.TimelineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric's application, used for the database path, system services and the shadow that
     * records started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, because every test below logs in, registers or loads data from
        // the backend.
        AppHost.startBackend();
    }

    @Test
    public void loggedOutStartShowsSplashThenLogin() {
        // With no saved session the launch shows the splash screen first, and the next started
        // activity must be the login screen, not main.
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void loginKeepsSessionSoTheNextStartOpensMainAndPreloads() {
        // AppHost.login returns the main activity directly, and its title shows that the timeline
        // section opens by default.
        MainActivity main = AppHost.login("anna@example.com", "secret");
        assertEquals(main.getString(R.string.timeline), main.getTitle().toString());
        // A second launch after login still passes through the splash screen but now continues to
        // main, so the session has to persist across launches.
        assertTrue(AppHost.launch() instanceof SplashActivity);
        assertTrue(AppHost.next() instanceof MainActivity);
        File file = app.getDatabasePath("buildingbrain.db");
        AppHost.waitFor(() -> {
            // The preload fills the database asynchronously, so a missing file or any open or
            // query failure counts as not ready and waitFor checks again.
            if (!file.exists()) return false;
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                // The room count must be exactly 10, but the contact count only needs to reach 3.
                return DatabaseUtils.queryNumEntries(db, "room") == 10 && DatabaseUtils.queryNumEntries(db, "contact") >= 3;
            } catch (SQLiteException e) {
                return false;
            }
        });
    }

    @Test
    public void wrongPasswordOrNoNetworkStaysOnLogin() {
        AppHost.launch();
        Activity login = AppHost.next();
        type(login, R.id.email_editText, "anna@example.com");
        type(login, R.id.password_editText, "wrong");
        login.findViewById(R.id.sign_in_button).performClick();
        // The wrong-password reply arrives asynchronously, so the test waits for any toast before
        // comparing it with the formatted login_error string.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_error, "Wrong e-mail or password"), ShadowToast.getTextOfLatestToast());
        // The reset makes the next assertion see only the toast from the offline attempt.
        ShadowToast.reset();
        // With no active network the sign-in click must fail at once. The no_network toast is
        // checked without waiting, no activity may start and the login screen stays open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, R.id.password_editText, "secret");
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals(login.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerGuestThenLogInAsGuest() {
        AppHost.launch();
        Activity login = AppHost.next();
        // The link on the login screen starts the registration activity.
        login.findViewById(R.id.needAccount_textView).performClick();
        Activity register = AppHost.next();
        Spinner buildings = (Spinner) register.findViewById(R.id.buildings_spinner);
        // The buildings load asynchronously. The test waits for exactly two entries and selects
        // the one at position 1.
        AppHost.waitFor(() -> buildings.getCount() == 2);
        assertEquals("Dockside Studios", buildings.getItemAtPosition(1).toString());
        buildings.setSelection(1);
        type(register, R.id.name_editText, "Dan Evans");
        type(register, R.id.email_editText, "ben@example.com");
        type(register, R.id.password_editText, "pass1");
        // The register button is reached as the sibling right after the spinner in their parent
        // layout, not by id.
        ViewGroup form = (ViewGroup) buildings.getParent();
        form.getChildAt(form.indexOfChild(buildings) + 1).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The backend rejects this e-mail as already registered, and the register screen must stay
        // open so the address can be changed and sent again.
        assertEquals("Registering error: This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        type(register, R.id.email_editText, "dan@example.com");
        form.getChildAt(form.indexOfChild(buildings) + 1).performClick();
        // On success the register screen finishes with the register_success toast and returns to
        // the same login activity, whose fields are filled again below.
        AppHost.waitFinished(register);
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        type(login, R.id.email_editText, "dan@example.com");
        type(login, R.id.password_editText, "pass1");
        login.findViewById(R.id.sign_in_button).performClick();
        // Logging in with the new account goes through the splash screen to main.
        assertTrue(AppHost.next() instanceof SplashActivity);
        assertTrue(AppHost.next() instanceof MainActivity);
    }

    @Test
    public void mainHostsEverySectionAndStartsBackgroundWork() {
        MainActivity main = AppHost.login("anna@example.com", "secret");
        // Logging in must start the service class asserted here as the next recorded started
        // service.
        assertEquals(SinchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is unwrapped through its shadow to get the intent it fires,
        // which must target LocationScheduleReceiver.
        Intent tick = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(LocationScheduleReceiver.class.getName(), tick.getComponent().getClassName());
        // entries and screens are parallel arrays: the drawer item at index i must show
        // screens[i], so both must keep the same order and length.
        int[] entries = {R.id.nav_timeline, R.id.nav_rooms, R.id.nav_meetings, R.id.nav_spaces, R.id.nav_desks,
                R.id.nav_events, R.id.nav_colleague, R.id.nav_energy, R.id.nav_calibration, R.id.nav_profile,
                R.id.nav_messages, R.id.nav_room_settings};
        Class<?>[] screens = {TimelineFragment.class, RoomListFragment.class, MeetingListFragment.class,
                MySpacesFragment.class, MyDesksFragment.class, EventsFragment.class, FindColleagueFragment.class,
                EnergyFragment.class, SuggestionFragment.class, ProfileFragment.class, MessagingActivity.class,
                RoomSettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppHost.open(main, entries[i]);
            // Fragment sections replace the content of content_frame in main. The last two entries
            // open activities instead, which are taken from AppHost.next.
            Object shown = Fragment.class.isAssignableFrom(screens[i])
                    ? main.getSupportFragmentManager().findFragmentById(R.id.content_frame) : AppHost.next();
            assertEquals(screens[i], shown.getClass());
            // The progress-bar search runs on the decor view of whichever window shows the
            // section, and each section must finish loading before the loop opens the next.
            View screen = (shown instanceof Activity ? (Activity) shown : main).getWindow().getDecorView();
            AppHost.waitFor(() -> !loading(screen));
        }
    }

    /** Whether a progress bar of the screen shows. */
    private static boolean loading(View view) {
        // isShown is true only when every ancestor is visible too, so a bar inside a hidden
        // container doesn't count. The search is depth-first and stops at the first match.
        if (view.getId() == R.id.progressBar && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
