/*
 * Checks the alarm-driven upload of the user's position. setUp starts the backend, writes a fixed
 * position into the preferences named by IALocationManager and IAResourceManager, and logs in.
 * tick fires the next scheduled alarm, after asserting that it targets LocationScheduleReceiver.
 * One test runs the started PostLocationService by hand and reads the stored location back through
 * BbRepo. The other clears the session first and expects nothing started or scheduled.
 */
package com.raltetix.buildingbrain;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.indooratlas.android.sdk.IALocationManager;
import com.indooratlas.android.sdk.resources.IAResourceManager;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationPostingTest {

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        AppHost.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The shadow lets the test read and fire alarms directly, with no real clock involved.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The positioning stand-in's setting: on the second floor's plan, inside the Studio.
        app.getSharedPreferences(IALocationManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(IALocationManager.KEY_LATITUDE, "51.5081")
                .putString(IALocationManager.KEY_LONGITUDE, "-0.0761")
                .putString(IALocationManager.KEY_FLOOR_PLAN_ID, "hh-second")
                .putFloat(IALocationManager.KEY_PIC_X, 100f)
                .putFloat(IALocationManager.KEY_PIC_Y, 120f)
                .putStringSet(IAResourceManager.KEY_FLOOR_PLANS, Collections.singleton("hh-second"))
                .commit();
        AppHost.login("anna@example.com", "secret");
        // Drops services started during login, so getNextStartedService in a test returns what the
        // tick started.
        shadowOf(app).clearStartedServices();
    }

    @Test
    public void aTickPostsThePositionThatTheServerThenReturns() {
        BbRepo repo = BuildingBrain.get(app).getUserComponent().bbRepo();
        long user = BuildingBrain.get(app).getUserComponent().sessionManager().getUserId();
        // Before any tick, the server holds no location for this user, so the later read proves
        // that the tick posted one.
        assertFalse(repo.getUserLocation(user).toBlocking().first().isSuccess());
        tick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PostLocationService.class.getName(), started.getComponent().getClassName());
        final PostLocationService service = Robolectric.buildService(PostLocationService.class, started)
                .create().startCommand(0, 1).get();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The service stops itself once it is done, which is when the stored location can
                // be read back.
                return shadowOf(service).isStoppedBySelf();
            }
        });
        Location location = repo.getUserLocation(user).toBlocking().first().getResult();
        // The read returns the floor plan id and picture coordinates written in setUp, and the
        // room name the server gives for them.
        assertEquals("hh-second", location.getRegionId());
        assertEquals(100f, location.getPicX(), 0f);
        assertEquals(120f, location.getPicY(), 0f);
        assertEquals("Studio", location.getRoomName());
    }

    @Test
    public void noPostOnceLoggedOut() {
        // Clearing the "session" preferences logs the user out without going through the UI.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
        tick();
        assertNull(shadowOf(app).getNextStartedService());
        // Besides starting no service, the tick leaves no further alarm scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    /** Fires the schedule's alarm as Android would. */
    private void tick() {
        // peek reads the next alarm without removing it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(LocationScheduleReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        // Idling the main looper runs the broadcast that the alarm sent and anything its receiver
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
