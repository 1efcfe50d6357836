package com.raltetix.buildingbrain.space;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("anna@example.com", "secret");
        AppHost.open(main, R.id.nav_spaces);
        rowsShown();
    }

    @Test
    public void bookSearchedSpaceAndPay() {
        BookSpaceActivity book = openBooking();
        pickDate(book, LocalDate.now().plusDays(5));
        click(book, R.id.full_day_radioButton);
        tickTerms(book);
        menu(book, R.id.action_proceed);
        final RecyclerView rooms = (RecyclerView) waitForView(book, R.id.items_recyclerView);
        rowWith(rooms, "Focus Room").performClick();
        AppHost.waitFor(isFinishing(book));
        returnResult(book);
        Dialog pay = paymentDialog();
        assertTrue(((TextView) pay.findViewById(R.id.message_textView)).getText().toString().contains("$60"));
        enterCard(pay, "4111 1111 1111 1111", "12/40", "123");
        waitForToast(main.getString(R.string.payment_success));
        RecyclerView list = rowsShown();
        assertNotNull(rowWith(list, "Focus Room"));
        assertNull(rowWith(list, "To pay: $60"));
    }

    @Test
    public void formPeriodsSetTimesAndBadInputIsRefused() {
        BookSpaceActivity book = openBooking();
        click(book, R.id.full_day_radioButton);
        assertTimes(book, 8, 18);
        assertFalse(book.findViewById(R.id.time_from_editText).isEnabled());
        click(book, R.id.first_half_radioButton);
        assertTimes(book, 8, 13);
        click(book, R.id.second_half_radioButton);
        assertTimes(book, 13, 18);
        click(book, R.id.hours_radioButton);
        assertTrue(book.findViewById(R.id.time_from_editText).isEnabled());

        menu(book, R.id.action_proceed);
        assertEquals(book.getString(R.string.tc_warning), ShadowToast.getTextOfLatestToast());
        tickTerms(book);
        menu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        pickDate(book, LocalDate.now().plusDays(5));
        pickTime(book, R.id.time_to_editText, 10);
        pickTime(book, R.id.time_from_editText, 15);
        menu(book, R.id.action_proceed);
        assertEquals("Dates are not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(book.isFinishing());
    }

    @Test
    public void gridBooksContiguousHoursOfOneRoom() {
        BookSpaceActivity book = openBooking();
        tickTerms(book);
        withText(book.findViewById(R.id.content), book.getString(R.string.see_availability)).performClick();
        AppHost.waitFor(visible(book, R.id.weeks_spinner));
        ((Spinner) book.findViewById(R.id.weeks_spinner)).setSelection(1);
        final ViewGroup cells = (ViewGroup) ((ViewGroup) waitForView(book, R.id.cellsScrollViewId)).getChildAt(0);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cell(cells, 10) != null && cell(cells, 10).isEnabled();
            }
        });
        int[] clicks = {10, 12, 11, 12, 24 + 13, 11};
        boolean[] selected = {true, false, true, true, false, true};
        for (int i = 0; i < clicks.length; i++) {
            cell(cells, clicks[i]).performClick();
            assertEquals("cell " + clicks[i], selected[i], cell(cells, clicks[i]).isSelected());
        }
        menu(book, R.id.action_save);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
            }
        });
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("$90"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(isFinishing(book));
        assertEquals(3, shadowOf(book).getResultIntent().getIntExtra(BookSpaceActivity.SPACE_ID_EXTRA, 0));
        assertEquals("90", shadowOf(book).getResultIntent().getStringExtra(BookSpaceActivity.BOOKING_COST_EXTRA));
        returnResult(book);
        paymentDialog().findViewById(R.id.no_button).performClick();
        AppHost.open(main, R.id.nav_timeline);
        AppHost.open(main, R.id.nav_spaces);
        assertNotNull(rowWith(rowsShown(), "To pay: $90"));
    }

    @Test
    public void termsLinkOpensTermsScreen() {
        BookSpaceActivity book = openBooking();
        TextView tc = (TextView) book.findViewById(R.id.tc_textView);
        URLSpan[] links = ((android.text.Spanned) tc.getText()).getSpans(0, tc.length(), URLSpan.class);
        links[0].onClick(tc);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.content.pm.ResolveInfo info = book.getPackageManager().resolveActivity(intent, 0);
        assertEquals(TcActivity.class.getName(), info.activityInfo.name);
        final Activity terms = AppHost.start(intent.setClassName(book, info.activityInfo.name));
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) terms.findViewById(R.id.tc_textView)).getText().toString()
                        .startsWith("Spaces are booked by the hour");
            }
        });
    }

    @Test
    public void mySpacesPayOnlyFrozenAndCancel() {
        RecyclerView list = rowsShown();
        assertEquals(2, list.getAdapter().getItemCount());
        rowWith(list, "Boardroom").performClick();
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(paid.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        paid.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        rowWith(list, "Focus Room").performClick();
        AlertDialog frozen = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.booking_actions), shadowOf(frozen).getMessage().toString());
        frozen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog pay = paymentDialog();
        enterCard(pay, "4111 1111 1111 1112", "12/40", "123");
        enterCard(pay, "4111 1111 1111 1111", "01/20", "123");
        enterCard(pay, "4111 1111 1111 1111", "12/40", "12");
        assertTrue(pay.isShowing());
        enterCard(pay, "4111 1111 1111 1111", "12/40", "123");
        waitForToast(main.getString(R.string.payment_success));
        assertNull(rowWith(rowsShown(), "To pay: $10"));

        rowWith(list, "Boardroom").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) main.findViewById(R.id.items_recyclerView)).getAdapter().getItemCount() == 1;
            }
        });
        AppHost.open(main, R.id.nav_timeline);
        AppHost.open(main, R.id.nav_spaces);
        list = rowsShown();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(rowWith(list, "Boardroom"));
    }

    private BookSpaceActivity openBooking() {
        menu(main, R.id.action_add);
        return (BookSpaceActivity) AppHost.next();
    }

    private void returnResult(Activity book) {
        shadowOf(main).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    private static Dialog paymentDialog() {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_form) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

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

    /** Taps an action of the screen's toolbar, as shown there. */
    private static void menu(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void tickTerms(Activity book) {
        withClass(book.findViewById(R.id.content), CheckBox.class).performClick();
    }

    private static void pickDate(Activity book, LocalDate date) {
        click(book, R.id.date_from_editText);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(Activity book, int id, int hour) {
        click(book, id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTimes(Activity book, int from, int to) {
        DateTimeFormatter format = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
        assertEquals(format.print(new LocalTime(from, 0)), ((EditText) book.findViewById(R.id.time_from_editText)).getText().toString());
        assertEquals(format.print(new LocalTime(to, 0)), ((EditText) book.findViewById(R.id.time_to_editText)).getText().toString());
    }

    private static void enterCard(Dialog pay, String number, String expiry, String code) {
        ViewGroup form = (ViewGroup) pay.findViewById(R.id.credit_card_form);
        String[] values = {number, expiry, code};
        for (int i = 0; i < values.length; i++) ((EditText) form.getChildAt(i)).setText(values[i]);
        pay.findViewById(R.id.yes_button).performClick();
    }

    private static void waitForToast(final String text) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static View cell(ViewGroup cells, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) cells).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static Callable<Boolean> isFinishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static Callable<Boolean> visible(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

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

    private static View withClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
