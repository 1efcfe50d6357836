package com.raltetix.buildingbrain.desk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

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
        assertTrue(text(list).contains("Desk A1"));
        list.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(main.getString(R.string.no_desks), ((TextView) main.findViewById(R.id.emptyView)).getText().toString());
        openDesks(0);
    }

    @Test
    public void deskFoundForAPeriodAndBooked() {
        openDesks(1);
        tap(main, R.id.action_add);
        final Activity book = AppHost.next();
        pick(book, new LocalDate().plusDays(1), 9, 12);
        tap(book, R.id.action_proceed);
        final ExpandableListView desks = (ExpandableListView) waitForView(book, R.id.items_expandableListView);
        // Desk A1 is anna's tomorrow 08:00-17:00, so the hot desk area offers A3 and A4 (A2 is ben's).
        assertEquals(2, desks.getExpandableListAdapter().getGroupCount());
        assertEquals(2, desks.getExpandableListAdapter().getChildrenCount(0));
        desks.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        int pos = desks.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        desks.performItemClick(desks.getChildAt(pos), pos, desks.getItemIdAtPosition(pos));
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return book.isFinishing();
            }
        });
        assertEquals(main.getString(R.string.success_desk_booking), ShadowToast.getTextOfLatestToast());
        assertTrue(text(openDesks(2)).contains("Desk A3"));
    }

    @Test
    public void invalidPeriodsAreRefused() {
        openDesks(1);
        tap(main, R.id.action_add);
        Activity book = AppHost.next();
        tap(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pick(book, new LocalDate().plusDays(1), 12, 9);
        tap(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pick(book, new LocalDate().plusDays(1), 9, 9);
        tap(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((BookDeskActivity) book).getSupportFragmentManager().findFragmentByTag(BookDeskActivity.STEP_2_TAG) == null);
    }

    private RecyclerView openDesks(final int count) {
        AppHost.open(main, R.id.nav_desks);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count
                        && main.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
            }
        });
        return list;
    }

    /** Taps an entry of the activity's toolbar menu. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private static void pick(Activity book, LocalDate date, int from, int to) {
        book.findViewById(R.id.date_from_editText).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        book.findViewById(R.id.time_from_editText).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(from, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        book.findViewById(R.id.time_to_editText).performClick();
        timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(to, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(text(group.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }
}
