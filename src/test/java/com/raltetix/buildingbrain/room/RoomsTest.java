/*
 * Robolectric tests that drive the rooms part of the app through its UI. They cover the room list
 * with its search, floor and bookable filters, a single room's details, avatars and devices tab,
 * device report and rule screens, and booking a room and then paying for it. Each test starts the
 * backend in setUp, logs in through openRooms, and moves between screens by clicking rows found by
 * their visible text. Because lists fill only after loading, each test waits on a condition
 * through AppHost.waitFor before it asserts. The main and guests fields hold state that helper
 * calls share within one test.
 */
package com.raltetix.buildingbrain.room;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.room.device.HvacActivity;
import com.raltetix.buildingbrain.room.device.LightsActivity;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity;
import com.raltetix.buildingbrain.room.device.RuleDialogActivity;
import com.raltetix.buildingbrain.room.device.RuleListActivity;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;
import com.raltetix.buildingbrain.space.BookSpaceActivity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1600dp qualifier gives a tall screen; rowWith and withText search only the rows that a
 * RecyclerView has laid out as children, so the rows need room to be laid out before they can be
 * found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RoomsTest {

    /**
     * The four rooms the bookable switch is expected to leave; assertRooms also checks that the
     * list holds exactly this many rows.
     */
    private static final String[] BOOKABLE = {"Boardroom", "Focus Room", "Meeting Pod", "Studio"};

    /**
     * Set by openRooms from the login, and later used to navigate the drawer after room screens
     * close.
     */
    private MainActivity main;
    /**
     * Number of guest accounts already created in this test. JUnit builds a new instance for each
     * test, so it starts at zero; moveGuests creates account i only when i equals this count.
     */
    private int guests;

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void roomListShowsRoomsAndWhoIsIn() throws Exception {
        // Puts five guests where the Lobby is expected to be. With Reception already there that
        // makes six people: the list shows four avatars plus a "+2" item, which is 5 adapter
        // items.
        moveGuests(5, "hh-ground", 120);
        RecyclerView list = openRooms();
        RecyclerView avatars = (RecyclerView) rowWith(list, "Lobby").findViewById(R.id.avatars_recycleView);
        assertEquals(5, avatars.getAdapter().getItemCount());
        withText(avatars, "+2").performClick();
        // The "+2" item opens a dialog that lists the two people left out; the test expects Guest
        // 4 at index 1.
        ListView hidden = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, hidden.getAdapter().getCount());
        assertEquals("Guest 4", ((ShortUser) hidden.getAdapter().getItem(1)).getName());
        avatars.getChildAt(0).performClick();
        // Clicking an avatar shows its user's name in a toast; Reception is the one occupant
        // present before any guests arrive.
        assertEquals("Reception", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        // A room with nobody in it is expected to have no avatar list view in its row at all.
        assertNull(rowWith(list, "Hot Desk Area").findViewById(R.id.avatars_recycleView));
    }

    @Test
    public void searchPrefixAndFloorFilterTogether() {
        RecyclerView list = openRooms();
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // With submit set to false the list filters as the text is typed; "b" keeps only the rooms
        // whose names start with B.
        search.setQuery("b", false);
        assertRooms(list, "Bluefin Office", "Boardroom");
        // "Office" appears inside "Bluefin Office" but is not at its start, so the list is
        // expected to be empty; matching is by prefix only.
        search.setQuery("Office", false);
        assertRooms(list);
        // Upper-case "B" gives the same result as "b", so the match ignores case.
        search.setQuery("B", false);
        Spinner floors = (Spinner) main.findViewById(R.id.floor_spinner);
        // Picks the floor entry whose label contains "Second floor"; if more than one label
        // matches, the last one wins.
        for (int i = 0; i < floors.getCount(); i++) {
            if (floors.getItemAtPosition(i).toString().contains("Second floor")) floors.setSelection(i);
        }
        // The search and the floor filter apply together, so Boardroom drops out as it is not on
        // that floor.
        assertRooms(list, "Bluefin Office");
        // Clearing the query keeps the floor filter, which leaves the four second-floor rooms.
        search.setQuery("", false);
        assertRooms(list, "Bluefin Office", "Meeting Pod", "Quiet Desks", "Studio");
    }

    @Test
    public void bookableSwitchIsRememberedAndPricesShow() {
        RecyclerView list = openRooms();
        // The price line stays hidden until the bookable filter is on.
        assertEquals(View.GONE, rowWith(list, "Lobby").findViewById(R.id.price_textView).getVisibility());
        main.findViewById(R.id.bookable_switch).performClick();
        assertRooms(list, BOOKABLE);
        TextView price = (TextView) rowWith(list, "Boardroom").findViewById(R.id.price_textView);
        assertEquals("$30/Hour  $100/Half Day  $180/Full Day", price.getText().toString());
        Spanned spanned = (Spanned) price.getText();
        StringBuilder bold = new StringBuilder();
        // Collects the text under each bold span with a space after it, so the three amounts are
        // expected bold and the rate labels are not.
        for (StyleSpan span : spanned.getSpans(0, spanned.length(), StyleSpan.class)) {
            bold.append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))).append(' ');
        }
        assertEquals("$30 $100 $180 ", bold.toString());
        assertEquals("$FREE", ((TextView) rowWith(list, "Meeting Pod").findViewById(R.id.price_textView)).getText().toString());

        // Leaving and reopening the rooms screen builds new views, so the list is looked up again;
        // the switch state and the filtered rows are expected to survive the trip.
        AppHost.open(main, R.id.nav_timeline);
        AppHost.open(main, R.id.nav_rooms);
        list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
        assertTrue(((CompoundButton) main.findViewById(R.id.bookable_switch)).isChecked());
        assertRooms(list, BOOKABLE);
    }

    @Test
    public void roomScreenShowsDetailsAndDevices() {
        RoomActivity room = openRoom("Lobby");
        assertEquals("Lobby", room.getTitle().toString());
        assertEquals("Lobby", AppHost.text(room, R.id.room_name_textView));
        assertEquals("40", AppHost.text(room, R.id.max_capacity_textView));
        // The Lobby is expected to have three gallery pages.
        assertEquals(3, ((android.support.v4.view.ViewPager) room.findViewById(R.id.gallery_pager)).getAdapter().getCount());
        assertEquals(View.GONE, room.findViewById(R.id.description_textView).getVisibility());
        // The description stays hidden until the show control is clicked.
        room.findViewById(R.id.show).performClick();
        assertEquals("Entrance hall with reception.", AppHost.text(room, R.id.description_textView));
        assertEquals(View.VISIBLE, room.findViewById(R.id.description_textView).getVisibility());
        assertEquals(room.getString(R.string.item_room_avatars_title), AppHost.text(room, R.id.titleAvatars));
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.items_avatars_recyclerView)).getAdapter().getItemCount());
        ViewGroup facilities = (ViewGroup) room.findViewById(R.id.settings_container);
        // Facility rows 1 and 2 are shown or hidden by room; for the Lobby only row 1 is expected
        // to be visible.
        assertEquals(View.VISIBLE, facilities.getChildAt(1).getVisibility());
        assertEquals(View.GONE, facilities.getChildAt(2).getVisibility());

        RecyclerView devices = devicesTab(room);
        assertRooms(devices, "Entrance camera", "Lobby lights", "Main door");
        // No toast is expected while the room and its devices load.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomAvatarsFollowTheLoadedRoom() throws Exception {
        moveGuests(5, "hh-ground", 120);
        RoomActivity room = openRoom("Lobby");
        // Same five-item state as in the rooms list: four avatars and a "+2" item.
        RecyclerView avatars = shown((RecyclerView) room.findViewById(R.id.items_avatars_recyclerView), 5);
        assertNotNull(withText(avatars, "+2"));
        // The guests' accounts already exist, so this call only logs them in again and moves them
        // to another floor.
        moveGuests(5, "hh-second", 350);
        // Reloads by calling the presenter directly; afterwards only Reception is expected to be
        // left in the Lobby.
        room.presenter.obtainDevices();
        shown(avatars, 1);
        avatars.getChildAt(0).performClick();
        assertEquals("Reception", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void deviceReportsListAndSentReportShows() {
        LightsActivity lights = (LightsActivity) openDevice("Boardroom", "Boardroom lights");
        withText(lights.findViewById(android.R.id.content), lights.getString(R.string.report_issue_button)).performClick();
        final ReportIssueListActivity reports = (ReportIssueListActivity) AppHost.next();
        assertEquals("Boardroom lights", reports.getSupportActionBar().getTitle().toString());
        // The device is expected to start with one report, by Carter.
        RecyclerView rows = shown((RecyclerView) reports.findViewById(R.id.items_recyclerView), 1);
        assertNotNull(rowWith(rows, "Two bulbs flicker near the window."));
        assertNotNull(rowWith(rows, "Carter"));

        shadowOf(reports).clickMenuItem(R.id.action_add);
        ReportIssueActivity form = (ReportIssueActivity) AppHost.next();
        // The device picker is hidden when the form is opened from a device's own screen.
        assertEquals(View.GONE, form.findViewById(R.id.device_spinner).getVisibility());
        ((EditText) form.findViewById(R.id.editText)).setText("Lights stay on at night.");
        shadowOf(form).clickMenuItem(R.id.action_save);
        AppHost.waitForToast(form.getString(R.string.report_sent));
        assertTrue(form.isFinishing());
        // Closes the old list so the next click opens a new one that loads the report just sent.
        reports.finish();

        withText(lights.findViewById(android.R.id.content), lights.getString(R.string.report_issue_button)).performClick();
        // The list now holds two rows, and the new report is expected under the name Berg.
        rows = shown((RecyclerView) AppHost.next().findViewById(R.id.items_recyclerView), 2);
        assertNotNull(rowWith(rows, "Lights stay on at night."));
        assertNotNull(rowWith(rows, "Berg"));
    }

    @Test
    public void roomIssueGoesByRoomOrPickedDevice() {
        RoomActivity room = openRoom("Boardroom");
        withText(room.findViewById(android.R.id.content), room.getString(R.string.report_issue)).performClick();
        ReportIssueActivity form = (ReportIssueActivity) AppHost.next();
        Spinner devices = (Spinner) form.findViewById(R.id.device_spinner);
        assertEquals(View.VISIBLE, devices.getVisibility());
        // From a room screen the picker is shown with four entries, and OTHER is selected by
        // default.
        assertEquals(4, devices.getCount());
        assertEquals("OTHER", devices.getSelectedItem().toString());
        // Saving with no text shows the error toast and the form stays open.
        shadowOf(form).clickMenuItem(R.id.action_save);
        AppHost.waitForToast(form.getString(R.string.error_occurred, "Please describe the issue"));
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.editText)).setText("Room is cold.");
        shadowOf(form).clickMenuItem(R.id.action_save);
        AppHost.waitForToast(form.getString(R.string.report_sent));
        assertTrue(form.isFinishing());

        withText(room.findViewById(android.R.id.content), room.getString(R.string.report_issue)).performClick();
        form = (ReportIssueActivity) AppHost.next();
        devices = (Spinner) form.findViewById(R.id.device_spinner);
        // Selects the blinds by a partial match on the label rather than by position.
        for (int i = 0; i < devices.getCount(); i++) {
            if (devices.getItemAtPosition(i).toString().contains("Boardroom blinds")) devices.setSelection(i);
        }
        ((EditText) form.findViewById(R.id.editText)).setText("Blinds stuck half way.");
        shadowOf(form).clickMenuItem(R.id.action_save);
        AppHost.waitForToast(form.getString(R.string.report_sent));

        // The blinds are expected to have exactly one report. The first report, sent with OTHER,
        // went to the room and not to a device.
        rowWith(devicesTab(room), "Boardroom blinds").performClick();
        RecyclerView rows = shown((RecyclerView) AppHost.next().findViewById(R.id.items_recyclerView), 1);
        assertNotNull(rowWith(rows, "Blinds stuck half way."));
    }

    @Test
    public void lightsAndHvacControlsAndRuleEditing() {
        RecyclerView devices = devicesTab(openRoom("Focus Room"));
        rowWith(devices, "Focus HVAC").performClick();
        HvacActivity hvac = (HvacActivity) AppHost.next();
        assertEquals("HVAC in Focus Room", hvac.getSupportActionBar().getTitle().toString());
        // After the drag from turnKnob, the HVAC is expected to read 21°C.
        turnKnob(hvac);
        assertEquals("21\u00b0C", AppHost.text(hvac, R.id.temperature_textView));
        hvac.finish();

        rowWith(devices, "Focus lights").performClick();
        LightsActivity lights = (LightsActivity) AppHost.next();
        assertEquals("Lights in Focus Room", lights.getSupportActionBar().getTitle().toString());
        CompoundButton toggle = AppHost.withClass(lights.findViewById(android.R.id.content), CompoundButton.class);
        // The lights start off, and one click turns them on.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        turnKnob(lights);
        // The same drag on the lights is expected to leave the progress bar at 248.
        assertEquals(248, ((ProgressBar) lights.findViewById(R.id.circle_progress_bar)).getProgress());

        withText(lights.findViewById(android.R.id.content), lights.getString(R.string.device_rules_button)).performClick();
        RuleListActivity rules = (RuleListActivity) AppHost.next();
        assertEquals("Rules: Focus lights", rules.getSupportActionBar().getTitle().toString());
        RecyclerView list = shown(rules, R.id.items_recyclerView);
        list.getChildAt(0).performClick();
        RuleDialogActivity rule = (RuleDialogActivity) AppHost.next();
        ((Spinner) rule.findViewById(R.id.action_spinner)).setSelection(1);
        rename(rule, "Morning lights");
        // Rule field 4 opens the time picker, and 7:30 is accepted with its positive button.
        ruleField(rule, 4).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(rule).clickMenuItem(R.id.action_save);
        assertTrue(rule.isFinishing());

        // Waits until the rule list has rows again after the dialog closes. The same list view is
        // reused, and it now shows the renamed rule.
        shown(rules, R.id.items_recyclerView);
        rowWith(list, "Morning lights").performClick();
        rule = (RuleDialogActivity) AppHost.next();
        assertEquals(1, ((Spinner) rule.findViewById(R.id.action_spinner)).getSelectedItemPosition());
        assertTrue(((TextView) ruleField(rule, 4)).getText().toString().contains("7"));
    }

    @Test
    public void addingRuleJoinsTheList() {
        rowWith(devicesTab(openRoom("Lobby")), "Lobby lights").performClick();
        Activity lights = AppHost.next();
        withText(lights.findViewById(android.R.id.content), lights.getString(R.string.device_rules_button)).performClick();
        RuleListActivity rules = (RuleListActivity) AppHost.next();
        final RecyclerView list = shown(rules, R.id.items_recyclerView);
        // Row count before adding, so the new rule can be seen as exactly one more row.
        int before = list.getAdapter().getItemCount();
        shadowOf(rules).clickMenuItem(R.id.action_add);
        RuleDialogActivity rule = (RuleDialogActivity) AppHost.next();
        // A new rule starts on action index 0.
        assertEquals(0, ((Spinner) rule.findViewById(R.id.action_spinner)).getSelectedItemPosition());
        rename(rule, "Night mode");
        shadowOf(rule).clickMenuItem(R.id.action_save);
        shown(list, before + 1);
        rowWith(list, "Night mode").performClick();
        rule = (RuleDialogActivity) AppHost.next();
        // Field 2 holds the rule's name; rename writes to the same field.
        assertEquals("Night mode", ((TextView) ruleField(rule, 2)).getText().toString());
    }

    @Test
    public void bookNowFromRoomThenPay() {
        RoomActivity room = openRoom("Studio");
        withText(room.findViewById(android.R.id.content), room.getString(R.string.book_now)).performClick();
        BookSpaceActivity book = (BookSpaceActivity) AppHost.next();
        // Books five days ahead for a full day. The check box has to be ticked before proceed.
        AppHost.pickDate(book, R.id.date_from_editText, LocalDate.now().plusDays(5));
        book.findViewById(R.id.full_day_radioButton).performClick();
        AppHost.withClass(book.findViewById(R.id.content), CheckBox.class).performClick();
        shadowOf(book).clickMenuItem(R.id.action_proceed);
        RecyclerView spaces = shown(book, R.id.items_recyclerView);
        rowWith(spaces, "Studio").performClick();
        // Hands the booking result back to the room screen, which then opens the payment dialog.
        AppHost.finishInto(room, book);
        Dialog pay = AppHost.paymentDialog();
        // The full-day price of Studio is expected to be 90 in the confirmation text.
        assertEquals(room.getString(R.string.confirm_payment, "Studio", "90"), AppHost.text(pay, R.id.message_textView));
        AppHost.enterCard(pay, "4111 1111 1111 1111", AppHost.CARD_EXPIRY, "123");
        AppHost.waitForToast("Payment successful");

        room.finish();
        AppHost.open(main, R.id.nav_spaces);
        // My bookings is expected to hold three rows; the paid $90 one hides its due label, while
        // another booking still shows $10 due.
        RecyclerView mine = shown((RecyclerView) main.findViewById(R.id.items_recyclerView), 3);
        assertEquals(View.VISIBLE, withText(mine, "To pay: $10").getVisibility());
        assertEquals(View.GONE, withText(mine, "To pay: $90").getVisibility());
    }

    // --- helpers ---

    private RecyclerView openRooms() {
        // Logs in again on every call, so each openRoom also logs in. It then waits until all 10
        // rooms are in the list.
        main = AppHost.login("anna@example.com", "secret");
        AppHost.open(main, R.id.nav_rooms);
        return shown((RecyclerView) main.findViewById(R.id.items_recyclerView), 10);
    }

    private RoomActivity openRoom(String name) {
        rowWith(openRooms(), name).performClick();
        return (RoomActivity) AppHost.next();
    }

    private Activity openDevice(String room, String device) {
        rowWith(devicesTab(openRoom(room)), device).performClick();
        return AppHost.next();
    }

    /**
     * Selects the second tab (index 1). Its list uses the same id as the rooms list but lives
     * inside the room screen, and the helper waits until at least one device row is laid out.
     */
    private static RecyclerView devicesTab(RoomActivity room) {
        ((TabLayout) room.findViewById(R.id.tabs)).getTabAt(1).select();
        final RecyclerView devices = (RecyclerView) room.findViewById(R.id.items_recyclerView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return devices.getChildCount() > 0;
            }
        });
        return devices;
    }

    private static View ruleField(Activity rule, int index) {
        // Reaches a rule field by its position among the children of the content's first child;
        // index 2 is the name and index 4 opens the time picker.
        return ((ViewGroup) ((ViewGroup) rule.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private static void rename(Activity rule, String name) {
        // Clicking the name field opens an alert dialog with a text box, and its positive button
        // applies the text.
        ruleField(rule, 2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AppHost.withClass(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void turnKnob(Activity device) {
        // Sends one drag to empty_view with all events on the same timestamp. For a knob 200 wide,
        // half is 100, so the press is at (0, 100) and the move and release are at (100, 0).
        device.onWindowFocusChanged(true);
        View pad = device.findViewById(R.id.empty_view);
        float half = device.findViewById(R.id.knob).getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, half, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, half, 0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, half, 0, 0));
    }

    /** Users walking in: guests who sign up on their first move and whose location lands on the given floor point. */
    private void moveGuests(int count, String floor, int x) throws Exception {
        // Accounts are handled in index order from 0. A first call with count 5 creates guests 0
        // to 4 and sets guests to 5; later calls create none and only log them in and move them.
        for (int i = 0; i < count; i++) {
            String email = "guest" + i + "@example.com";
            if (i == guests) {
                AppHost.post("account/create_guest", null, "email=" + email + "&password=secret&name=Guest+" + i + "&building_id=1");
                guests++;
            }
            String token = AppHost.post("account/login", null, "email=" + email + "&password=secret").get("token").getAsString();
            // Every guest in one call gets the same point: the given x and a y of 100.
            AppHost.post("location/set_location", token, "region_id=" + floor + "&pic_x=" + x + "&pic_y=100");
        }
    }

    private static RecyclerView shown(final RecyclerView list, final int count) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Needs the exact item count and, unless the count is 0, at least one laid-out
                // row, so callers can search the children straight away. The list is returned for
                // chaining.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                        && (count == 0 || list.getChildCount() > 0);
            }
        });
        return list;
    }

    private static RecyclerView shown(final Activity activity, final int id) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view is looked up on each check because it may not exist yet when waiting
                // starts. Only a laid-out row is required, not a count.
                View view = activity.findViewById(id);
                return view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0;
            }
        });
        return (RecyclerView) activity.findViewById(id);
    }

    private static void assertRooms(final RecyclerView list, final String... names) {
        // Checks the exact count first, so extra rows fail; with no names it waits for an empty
        // list. Each name is also the failure message.
        shown(list, names.length);
        for (String name : names) assertNotNull(name, rowWith(list, name));
    }

    private static View rowWith(RecyclerView list, String text) {
        // Returns the whole direct child row that holds the text, not the text view itself, or
        // null when no laid-out row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Depth-first search for an exact, case-sensitive match on the full text. It returns the
        // first match in child order.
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
