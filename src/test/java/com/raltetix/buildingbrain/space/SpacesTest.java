/*
 * Robolectric tests of the spaces screen: booking from the form, booking from the availability
 * grid, following the terms link, and paying for or cancelling the user's own bookings from the
 * list. Each test begins from setUp, which starts the backend, logs in, opens the spaces section
 * and waits for the list, leaving the MainActivity in main for the helpers. openBooking and
 * rowsShown read that field, so setUp must run first. The other helpers look views up by id, by
 * class or by exact visible text, and pass conditions to AppHost.waitFor wherever the app loads
 * data in the background.
 */
package com.raltetix.buildingbrain.space;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.space.tc.TcActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpacesTest {

    /**
     * Set in setUp from AppHost.login; openBooking and rowsShown rely on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("anna@example.com", "secret");
        AppHost.open(main, R.id.nav_spaces);
        // Each test then starts with at least one booking row laid out and the progress bar
        // hidden, so counts and row lookups can run at once.
        rowsShown();
    }

    @Test
    public void bookSearchedSpaceAndPay() {
        BookSpaceActivity book = openBooking();
        // A date five days ahead; form fields are set before proceeding, since the test expects
        // the rooms list in the same activity right after.
        AppHost.pickDate(book, R.id.date_from_editText, LocalDate.now().plusDays(5));
        click(book, R.id.full_day_radioButton);
        tickTerms(book);
        AppHost.tapMenu(book, R.id.action_proceed);
        final RecyclerView rooms = (RecyclerView) waitForView(book, R.id.items_recyclerView);
        // rowWith gives null when no row shows the text, so a missing room ends the test here with
        // a NullPointerException, not an assertion failure.
        rowWith(rooms, "Focus Room").performClick();
        AppHost.finishInto(main, book);
        Dialog pay = AppHost.paymentDialog();
        // The test expects the full-day price, $60, in the payment dialog's message.
        assertTrue(AppHost.text(pay, R.id.message_textView).contains("$60"));
        // This card number is accepted; mySpacesPayOnlyFrozenAndCancel shows that one ending in
        // 1112 is refused.
        AppHost.enterCard(pay, "4111 1111 1111 1111", AppHost.CARD_EXPIRY, "123");
        AppHost.waitForToast(main.getString(R.string.payment_success));
        // rowsShown waits again because the list reloads after payment.
        RecyclerView list = rowsShown();
        assertNotNull(rowWith(list, "Focus Room"));
        // Once paid, the booking shows no "To pay" amount.
        assertNull(rowWith(list, "To pay: $60"));
    }

    @Test
    public void formPeriodsSetTimesAndBadInputIsRefused() {
        BookSpaceActivity book = openBooking();
        click(book, R.id.full_day_radioButton);
        // Full day gives 08:00 to 18:00 and locks the start time; only the hours option unlocks
        // it.
        assertTimes(book, 8, 18);
        assertFalse(book.findViewById(R.id.time_from_editText).isEnabled());
        click(book, R.id.first_half_radioButton);
        assertTimes(book, 8, 13);
        click(book, R.id.second_half_radioButton);
        assertTimes(book, 13, 18);
        click(book, R.id.hours_radioButton);
        assertTrue(book.findViewById(R.id.time_from_editText).isEnabled());

        // The terms check comes first: with the box unticked and no date, the warning is about the
        // terms, not the dates.
        AppHost.tapMenu(book, R.id.action_proceed);
        assertEquals(book.getString(R.string.tc_warning), ShadowToast.getTextOfLatestToast());
        tickTerms(book);
        AppHost.tapMenu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        AppHost.pickDate(book, R.id.date_from_editText, LocalDate.now().plusDays(5));
        // The end, 10:00, is set before the start, 15:00, so the span runs backwards and is
        // refused like a missing date.
        AppHost.pickTime(book, R.id.time_to_editText, 10);
        AppHost.pickTime(book, R.id.time_from_editText, 15);
        AppHost.tapMenu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        // A refused proceed leaves the form open.
        assertFalse(book.isFinishing());
    }

    @Test
    public void gridBooksContiguousHoursOfOneRoom() {
        BookSpaceActivity book = openBooking();
        tickTerms(book);
        // withText matches only visible views with exactly this text, so the button must already
        // show its label.
        withText(book.findViewById(R.id.content), book.getString(R.string.see_availability)).performClick();
        AppHost.waitFor(visible(book, R.id.weeks_spinner));
        ((Spinner) book.findViewById(R.id.weeks_spinner)).setSelection(1);
        // The scroll view's first child is the grid; cell casts it to RecyclerView.
        final ViewGroup cells = (ViewGroup) ((ViewGroup) waitForView(book, R.id.cellsScrollViewId)).getChildAt(0);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findViewHolderForAdapterPosition gives null for a position that is not bound
                // yet, so the null check must come before isEnabled.
                return cell(cells, 10) != null && cell(cells, 10).isEnabled();
            }
        });
        // Trace: 10 is selected; 12 is not next to 10 and is refused; 11 joins the run; 12 now
        // joins it; 37 (24 + 13) lies away from the run and is refused; a second click on 11,
        // inside 10 to 12, leaves it selected. The selection stays one unbroken block of three
        // hours.
        int[] clicks = {10, 12, 11, 12, 24 + 13, 11};
        boolean[] selected = {true, false, true, true, false, true};
        for (int i = 0; i < clicks.length; i++) {
            cell(cells, clicks[i]).performClick();
            assertEquals("cell " + clicks[i], selected[i], cell(cells, clicks[i]).isSelected());
        }
        AppHost.tapMenu(book, R.id.action_save);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
            }
        });
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The three selected hours cost $90; android.R.id.message is the standard message view of
        // an AlertDialog.
        assertTrue(AppHost.text(confirm, android.R.id.message).contains("$90"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.finishInto(main, book);
        // The result intent carries room id 3 and the cost as the string "90", not an int.
        assertEquals(3, shadowOf(book).getResultIntent().getIntExtra(BookSpaceActivity.SPACE_ID_EXTRA, 0));
        assertEquals("90", shadowOf(book).getResultIntent().getStringExtra(BookSpaceActivity.BOOKING_COST_EXTRA));
        // Declining the payment leaves the booking unpaid.
        AppHost.paymentDialog().findViewById(R.id.no_button).performClick();
        // Moving to the timeline and back makes the list load again from the backend.
        AppHost.open(main, R.id.nav_timeline);
        AppHost.open(main, R.id.nav_spaces);
        assertNotNull(rowWith(rowsShown(), "To pay: $90"));
    }

    @Test
    public void aBookingUntilMidnightTakesItsLastHour() throws Exception {
        LocalDate day = LocalDate.now().plusDays(1);
        // A second account logs in through AppHost.post rather than the UI; times in the next call
        // are epoch seconds (millis divided by 1000).
        String token = AppHost.post("account/login", null, "email=ben@example.com&password=secret").get("token").getAsString();
        // Books room 3 for that account from 23:00 tomorrow to the midnight that ends tomorrow.
        AppHost.post("rooms/book", token, "room_id=3&booking_start=" + day.toDateTime(new LocalTime(23, 0)).getMillis() / 1000
                + "&booking_end=" + day.plusDays(1).toDateTimeAtStartOfDay().getMillis() / 1000);
        BookSpaceActivity book = openBooking();
        tickTerms(book);
        withText(book.findViewById(R.id.content), book.getString(R.string.see_availability)).performClick();
        final ViewGroup cells = (ViewGroup) ((ViewGroup) waitForView(book, R.id.cellsScrollViewId)).getChildAt(0);
        // the position of 00:00 in the column of the first room (id 3) on the second day
        final int column = ((RecyclerView) cells).getAdapter().getItemCount() / 7;
        ((RecyclerView) cells).scrollToPosition(column + 23);
        // A bound and enabled 22:00 cell shows the column is loaded, so the check on 23:00 below
        // is not read from an empty cell.
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cell(cells, column + 22) != null && cell(cells, column + 22).isEnabled();
            }
        });
        // The booking that ends exactly at midnight still blocks its last hour, 23:00.
        assertFalse(cell(cells, column + 23).isEnabled());
    }

    @Test
    public void termsLinkOpensTermsScreen() {
        BookSpaceActivity book = openBooking();
        TextView tc = (TextView) book.findViewById(R.id.tc_textView);
        // The terms text carries a URLSpan; clicking the first starts an activity, which
        // Robolectric records instead of launching.
        URLSpan[] links = ((android.text.Spanned) tc.getText()).getSpans(0, tc.length(), URLSpan.class);
        links[0].onClick(tc);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the intent through the package manager checks the target even when the intent
        // does not name a class.
        android.content.pm.ResolveInfo info = book.getPackageManager().resolveActivity(intent, 0);
        assertEquals(TcActivity.class.getName(), info.activityInfo.name);
        // The class is set explicitly before AppHost.start; the terms text loads afterwards, so
        // the check on it has to wait.
        final Activity terms = AppHost.start(intent.setClassName(book, info.activityInfo.name));
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.text(terms, R.id.tc_textView)
                        .startsWith("Spaces are booked by the hour");
            }
        });
    }

    @Test
    public void mySpacesPayOnlyFrozenAndCancel() {
        RecyclerView list = rowsShown();
        // The logged-in account starts with exactly two bookings.
        assertEquals(2, list.getAdapter().getItemCount());
        rowWith(list, "Boardroom").performClick();
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        // The Boardroom booking is already paid, so its dialog hides the pay button; the neutral
        // button closes the dialog.
        assertFalse(paid.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        paid.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        rowWith(list, "Focus Room").performClick();
        AlertDialog frozen = ShadowAlertDialog.getLatestAlertDialog();
        // An unpaid booking offers actions; its positive button opens payment.
        assertEquals(main.getString(R.string.booking_actions), shadowOf(frozen).getMessage().toString());
        frozen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog pay = AppHost.paymentDialog();
        AppHost.enterCard(pay, "4111 1111 1111 1112", AppHost.CARD_EXPIRY, "123");
        // A refused card keeps the payment dialog open for another try.
        assertTrue(pay.isShowing());
        AppHost.enterCard(pay, "4111 1111 1111 1111", AppHost.CARD_EXPIRY, "123");
        AppHost.waitForToast(main.getString(R.string.payment_success));
        // rowsShown is called again to wait for the reloaded list.
        assertNull(rowWith(rowsShown(), "To pay: $10"));

        rowWith(list, "Boardroom").performClick();
        // The negative button cancels; the list drops to one row without leaving the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) main.findViewById(R.id.items_recyclerView)).getAdapter().getItemCount() == 1;
            }
        });
        // Leaving and reopening the section shows the cancellation came back from the backend, not
        // only from local list state.
        AppHost.open(main, R.id.nav_timeline);
        AppHost.open(main, R.id.nav_spaces);
        list = rowsShown();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(rowWith(list, "Boardroom"));
    }

    /**
     * The next started activity must be a BookSpaceActivity, otherwise the cast throws.
     */
    private BookSpaceActivity openBooking() {
        AppHost.tapMenu(main, R.id.action_add);
        return (BookSpaceActivity) AppHost.next();
    }

    /**
     * Besides items in the adapter it waits for laid-out children, because rowWith only scans
     * attached children.
     */
    private RecyclerView rowsShown() {
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0
                        && list.getChildCount() > 0 && main.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
            }
        });
        return list;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Ticks whatever CheckBox AppHost.withClass returns under the content view; the tests treat it
     * as the terms box.
     */
    private static void tickTerms(Activity book) {
        AppHost.withClass(book.findViewById(R.id.content), CheckBox.class).performClick();
    }

    /**
     * Expected times use the default locale's short time format, so the check holds in any locale.
     */
    private static void assertTimes(Activity book, int from, int to) {
        DateTimeFormatter format = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
        assertEquals(format.print(new LocalTime(from, 0)), AppHost.text(book, R.id.time_from_editText));
        assertEquals(format.print(new LocalTime(to, 0)), AppHost.text(book, R.id.time_to_editText));
    }

    /**
     * Null when the position is not bound, for example off screen or before layout.
     */
    private static View cell(ViewGroup cells, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) cells).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static Callable<Boolean> visible(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * For a RecyclerView it also waits for a first child; the view is then looked up again.
     */
    private static View waitForView(final Activity activity, final int id) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = activity.findViewById(id);
                return view != null && (!(view instanceof RecyclerView) || ((RecyclerView) view).getChildCount() > 0);
            }
        });
        return activity.findViewById(id);
    }

    /** The row (a direct child of the list) that shows the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // A row scrolled out of view is detached and so is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for an exact text match; a GONE or INVISIBLE view hides its whole
     * subtree, even visible children.
     */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
