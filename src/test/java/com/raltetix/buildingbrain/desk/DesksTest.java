/*
 * Drives the hot-desk screens end to end under Robolectric. Each test starts the backend and logs
 * in as the same user. It then works through the desk list, the cancel dialog and the two-step
 * booking activity, waiting on views and toasts because results arrive asynchronously. openDesks
 * is the shared entry point: it opens the list and blocks until it shows the expected count with
 * loading finished.
 */
package com.raltetix.buildingbrain.desk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DesksTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("anna@example.com", "secret");
    }

    @Test
    public void myDesksListedAndCancelled() {
        RecyclerView list = openDesks(1);
        assertTrue(AppHost.texts(list).contains("Desk A1"));
        // Tapping the only row opens a dialog, and its positive button performs the cancel step.
        list.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(main.getString(R.string.no_desks), AppHost.text(main, R.id.emptyView));
        // Reopening the list and waiting for zero rows shows the cancellation also holds after a
        // fresh load.
        openDesks(0);
    }

    @Test
    public void aFailedLoadIsToldWithoutACrash() {
        // With the backend stopped, opening the list must end in an error toast rather than an
        // exception.
        AppHost.stopBackend();
        AppHost.open(main, R.id.nav_desks);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a missing toast into "null", so the check simply stays
                // false until a toast appears.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error while loading hot desks: ");
            }
        });
    }

    @Test
    public void deskFoundForAPeriodAndBooked() {
        openDesks(1);
        AppHost.tapMenu(main, R.id.action_add);
        Activity book = AppHost.next();
        pick(book, new LocalDate().plusDays(1), 9, 12);
        AppHost.tapMenu(book, R.id.action_proceed);
        final ExpandableListView desks = (ExpandableListView) waitForView(book, R.id.items_expandableListView);
        // Desk A1 is anna's tomorrow 08:00-17:00, so the hot desk area offers A3 and A4 (A2 is ben's).
        assertEquals(2, desks.getExpandableListAdapter().getGroupCount());
        assertEquals(2, desks.getExpandableListAdapter().getChildrenCount(0));
        desks.expandGroup(0);
        // Idling the main looper lets the expansion lay out the child rows before their positions
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // With group 0 expanded, its header sits at flat position 0, so child (0, 0) maps to flat
        // position 1.
        int pos = desks.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        desks.performItemClick(desks.getChildAt(pos), pos, desks.getItemIdAtPosition(pos));
        // Choosing a desk finishes the booking activity; the list then holds two bookings, one of
        // them A3.
        AppHost.waitFinished(book);
        assertEquals(main.getString(R.string.success_desk_booking), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(openDesks(2)).contains("Desk A3"));
    }

    @Test
    public void invalidPeriodsAreRefused() {
        openDesks(1);
        AppHost.tapMenu(main, R.id.action_add);
        Activity book = AppHost.next();
        AppHost.tapMenu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the next assertion read only the toast from the second attempt.
        ShadowToast.reset();
        // A period from 9 to 9 is empty and must be refused just like an unset one.
        pick(book, new LocalDate().plusDays(1), 9, 9);
        AppHost.tapMenu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // No step-two fragment was added, so neither attempt got past the period form.
        assertTrue(((BookDeskActivity) book).getSupportFragmentManager().findFragmentByTag(BookDeskActivity.STEP_2_TAG) == null);
    }

    private RecyclerView openDesks(final int count) {
        AppHost.open(main, R.id.nav_desks);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring the progress bar to be hidden, as well as the count to match, keeps
                // stale rows shown during a reload from passing the wait.
                return list.getAdapter().getItemCount() == count
                        && main.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
            }
        });
        return list;
    }

    /**
     * Sets only the start date plus both hours; no other date field is touched.
     */
    private static void pick(Activity book, LocalDate date, int from, int to) {
        AppHost.pickDate(book, R.id.date_from_editText, date);
        AppHost.pickTime(book, R.id.time_from_editText, from);
        AppHost.pickTime(book, R.id.time_to_editText, to);
    }

    private static View waitForView(final Activity activity, final int id) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id) != null;
            }
        });
        return activity.findViewById(id);
    }
}
