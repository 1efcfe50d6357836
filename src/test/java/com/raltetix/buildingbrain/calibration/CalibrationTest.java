/*
 * Exercises the calibration section and its marking screen for a logged-in user. openCalibration
 * opens the section from the navigation and waits for the 800-pixel-wide floor plan with the
 * server's guessed dot. openMark then opens ActualPositionActivity, which starts on Floor -1. The
 * tests press the floor buttons, mark a point by touch, save it, and read the map's private
 * dotCenter and showDot fields through AppHost.field.
 */
package com.raltetix.buildingbrain.calibration;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.util.ui.BlueDotView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("ben@example.com", "secret");
    }

    @Test
    public void serverGuessIsShownAndConfirmed() throws Exception {
        // dotCenter is in the plan's source pixels, so the server's guess compares directly as
        // (200, 450).
        assertEquals(new PointF(200, 450), AppHost.field(openCalibration(), "dotCenter"));
        View correct = main.findViewById(R.id.correct_button);
        assertFalse(correct.isEnabled());
        markButton().performClick();
        // getNextStartedActivity only reads the started intent; the marking screen is not run
        // here.
        assertEquals(ActualPositionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        correct.performClick();
        AppHost.waitForToast("Location sent");
    }

    @Test
    public void actualPositionMarkedOnAnotherFloorIsSaved() throws Exception {
        ActualPositionActivity mark = openMark();
        mark.findViewById(R.id.up_button).performClick();
        // Floor 1's plan is the one the calibration screen showed: Glide already holds it.
        mark.findViewById(R.id.up_button).performClick();
        // From the starting Floor -1, two presses of up go to 0 and then to 1.
        assertFloor(mark, "Floor 1");
        final BlueDotView map = (BlueDotView) mark.findViewById(R.id.mapView);
        waitForMap(mark);
        // Converts plan pixel (600, 150) to view coordinates, so the touch lands on that point at
        // the map's current scale.
        PointF at = map.sourceToViewCoord(600, 150);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Advances the looper clock by one second, so that tap handling posted with a delay
        // finishes before showDot is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue((Boolean) AppHost.field(map, "showDot"));
        shadowOf(mark).clickMenuItem(R.id.action_save);
        AppHost.waitForToast("Location sent");
        assertTrue(mark.isFinishing());
        PointF saved = (PointF) AppHost.field(openCalibration(), "dotCenter");
        // A one-pixel tolerance absorbs float loss when the touch point is converted back to plan
        // coordinates.
        assertEquals(600, saved.x, 1);
        assertEquals(150, saved.y, 1);
    }

    @Test
    public void savingNeedsAMarkAndFloorsStopAtBothEnds() {
        ActualPositionActivity mark = openMark();
        // Pressing down from the lowest floor keeps Floor -1.
        mark.findViewById(R.id.down_button).performClick();
        assertFloor(mark, "Floor -1");
        shadowOf(mark).clickMenuItem(R.id.action_save);
        assertEquals("Please mark your position", ShadowToast.getTextOfLatestToast());
        assertFalse(mark.isFinishing());
        // Four presses from -1 step to 0, 1 and 2, and the fourth stays at 2, so the top end holds
        // at Floor 2.
        for (int i = 0; i < 4; i++) mark.findViewById(R.id.up_button).performClick();
        assertFloor(mark, "Floor 2");
    }

    @Test
    public void floorButtonsDoNothingWhenTheFloorsFailedToLoad() {
        openCalibration();
        // The backend stops after the section has loaded, so only the marking screen's floor
        // request fails.
        AppHost.stopBackend();
        markButton().performClick();
        ActualPositionActivity mark = (ActualPositionActivity) AppHost.next();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a missing toast into "null", so the check keeps waiting
                // instead of throwing.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Unable to load floors list: ");
            }
        });
        mark.findViewById(R.id.up_button).performClick();
        // With no floors loaded, up does not close the screen.
        assertFalse(mark.isFinishing());
    }

    private BlueDotView openCalibration() {
        AppHost.open(main, R.id.nav_calibration);
        final BlueDotView map = (BlueDotView) main.findViewById(R.id.mapView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Waits for all three at once: a loaded image, the expected plan width, and the
                // dot shown.
                return map.isImageLoaded() && map.getSWidth() == 800 && (Boolean) AppHost.field(map, "showDot");
            }
        });
        return map;
    }

    private View markButton() {
        // The mark button is the first child of the parent that holds the correct button.
        return ((ViewGroup) main.findViewById(R.id.correct_button).getParent()).getChildAt(0);
    }

    /** Opens the marking screen from the calibration section; it starts on the lowest floor. */
    private ActualPositionActivity openMark() {
        openCalibration();
        markButton().performClick();
        ActualPositionActivity mark = (ActualPositionActivity) AppHost.next();
        waitForMap(mark);
        assertFloor(mark, "Floor -1");
        return mark;
    }

    private static void waitForMap(final ActualPositionActivity mark) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The presenter field is read directly, since this test shares the activity's
                // package.
                return mark.presenter.isMapAvailable() && ((BlueDotView) mark.findViewById(R.id.mapView)).getSWidth() == 800;
            }
        });
    }

    private static void assertFloor(ActualPositionActivity mark, String floor) {
        assertEquals(floor, AppHost.text(mark, R.id.floor_textView));
    }
}
