/*
 * Robolectric tests for the screen where each row is a switch that shows or hides one room. Each
 * test starts the backend and logs in; openSettings opens the screen from the drawer and can wait
 * for all ten rows. saveAndGetSummary saves from the menu and waits for a new dialog and for the
 * progress bar to be hidden. It then checks that exactly one dialog appeared and returns that
 * dialog's message.
 */
package com.raltetix.buildingbrain.settings;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("anna@example.com", "secret");
    }

    @Test
    public void visibilityIsSavedPerRoomWithOneSummaryAndShownOnReload() {
        Activity settings = openSettings();
        Switch bluefin = row(settings, 0);
        assertEquals("Bluefin Office", bluefin.getText().toString());
        assertTrue(bluefin.isChecked());
        // Turns Bluefin off. Row 1 is clicked twice, so it ends checked as it began.
        bluefin.performClick();
        row(settings, 1).performClick();
        row(settings, 1).performClick();
        assertEquals(settings.getString(R.string.success_room_update), saveAndGetSummary(settings));
        // Reopening loads the saved state again: Bluefin off and row 1 still on.
        settings = openSettings();
        assertFalse(row(settings, 0).isChecked());
        assertTrue(row(settings, 1).isChecked());
        // a second save from the same screen sends what was switched after the first
        saveAndGetSummary(settings);
        row(settings, 1).performClick();
        saveAndGetSummary(settings);
        // The last save turned row 1 off, and a fresh load is expected to show that.
        assertFalse(row(openSettings(), 1).isChecked());
    }

    @Test
    public void failedAnswersStillGiveOneSummaryAndSaveBeforeALoadDoesNothing() {
        Activity settings = openSettings();
        // Starting the backend again while this screen is loaded makes the save give the error
        // summary, still as a single dialog.
        AppHost.startBackend();
        assertEquals(settings.getString(R.string.error_room_update), saveAndGetSummary(settings));
        Activity unloaded = openSettings(false);
        // Opens the screen without waiting for rows and waits until its empty view is shown.
        AppHost.waitFor(() -> unloaded.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        int before = ShadowDialog.getShownDialogs().size();
        shadowOf(unloaded).clickMenuItem(R.id.action_save);
        // Runs any work still queued on the main looper before the dialogs are counted, so a late
        // dialog would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    private Activity openSettings() {
        return openSettings(true);
    }

    private Activity openSettings(boolean loaded) {
        AppHost.open(main, R.id.nav_room_settings);
        Activity settings = AppHost.next();
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.items_recyclerView);
        // Waits for all ten rooms in the adapter and for more than one row to be laid out, so
        // row(settings, 1) exists.
        if (loaded) AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 1);
        return settings;
    }

    private static Switch row(Activity settings, int index) {
        // Each laid-out child of the list is itself a Switch, taken by its position on screen.
        return (Switch) ((RecyclerView) settings.findViewById(R.id.items_recyclerView)).getChildAt(index);
    }

    /**
     * Saves from the menu; waits for the popup and the reload that follows it, by when every room
     * has answered, and checks a single popup came.
     */
    private static String saveAndGetSummary(Activity settings) {
        // Dialogs shown so far, so the wait can detect a new one and the check can see that
        // exactly one more appeared.
        int before = ShadowDialog.getShownDialogs().size();
        shadowOf(settings).clickMenuItem(R.id.action_save);
        View progress = settings.findViewById(R.id.progressBar);
        AppHost.waitFor(() -> ShadowDialog.getShownDialogs().size() > before && progress.getVisibility() != View.VISIBLE);
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        return AppHost.text(ShadowDialog.getLatestDialog(), android.R.id.message);
    }
}
