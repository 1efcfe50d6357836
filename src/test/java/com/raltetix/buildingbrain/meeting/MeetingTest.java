/*
 * Exercises the meetings section end to end: listing meetings in day sections, creating one with a
 * paid room booking and an e-mail participant, renaming, cancelling, and editing participants from
 * contacts and as external e-mail addresses. Each test starts from meetings(), which logs in,
 * waits until contacts are loaded and opens the section. Screens are then walked through
 * AppHost.next, and a child activity's result is delivered with AppHost.finishInto. Dialog input
 * goes through answer, and list access goes through list, which waits until the RecyclerView has
 * rows. Row contents are compared as the '|'-separated strings from AppHost.texts.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void listShowsMeetingsInDaySections() {
        RecyclerView list = list(meetings());
        assertEquals(2, list.getChildCount());
        // The day heading appears inside a row's text, so row 0 starts with it before the meeting
        // name, times, room and participant count.
        assertEquals("Tomorrow|Sprint planning|10:00 AM - 12:00 PM|Boardroom, 3 participants|", AppHost.texts(list.getChildAt(0)));
        assertTrue(AppHost.texts(list.getChildAt(1)).endsWith("|Design review|9:00 AM - 1:00 PM|Studio, 0 participants|"));
    }

    @Test
    public void createMeetingWithPaidRoom() {
        MainActivity main = meetings();
        // Waits for the list to load before the menu is used.
        list(main);
        shadowOf(main).clickMenuItem(R.id.action_add);
        Activity editor = AppHost.next();
        // Booking a space before dates are set is refused with a toast and starts no activity.
        editor.findViewById(R.id.bookSpace_editText).performClick();
        assertEquals(editor.getString(R.string.needed_dates_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The name field opens a text dialog instead of taking typed input.
        editor.findViewById(R.id.meetingName_editText).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Retro");
        // Five days ahead, 10:00 to 11:00, which the list later shows as '10:00 AM - 11:00 AM'.
        AppHost.pickDate(editor, R.id.dateFrom_editText, new LocalDate().plusDays(5));
        AppHost.pickTime(editor, R.id.timeFrom_editText, 10);
        AppHost.pickTime(editor, R.id.timeTo_editText, 11);
        editor.findViewById(R.id.bookSpace_editText).performClick();
        Activity book = AppHost.next();
        ((ViewGroup) book.findViewById(R.id.tc_textView).getParent()).getChildAt(0).performClick();
        // The test clicks the first child of the terms text's parent, then proceeds to the room
        // list.
        shadowOf(book).clickMenuItem(R.id.action_proceed);
        RecyclerView rooms = list(book);
        rooms.getChildAt(0).performClick();
        // The booking activity returns its result into the editor, after which a payment dialog
        // asks for the room's price.
        AppHost.finishInto(editor, book);
        Dialog pay = AppHost.paymentDialog();
        assertEquals("Pay $30 for Boardroom?", AppHost.text(pay, R.id.message_textView));
        // The confirmation alert appears asynchronously, so the test waits until it is showing
        // before checking its title.
        AppHost.enterCard(pay, "4111111111111111", AppHost.CARD_EXPIRY, "123");
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        assertEquals("Booked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // An e-mail participant as the new meeting's first.
        Activity participants = openParticipants(editor);
        ((ViewGroup) participants.findViewById(R.id.emptyView)).getChildAt(2).performClick();
        // The third child of the empty view is the add-email action. The typed address becomes the
        // only participant.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "lee@partner.example.com");
        expectRows(participants, "lee@partner.example.com|");
        shadowOf(participants).clickMenuItem(R.id.action_save);
        AppHost.finishInto(editor, participants);
        // Saving must finish the editor with the 'Meeting saved' toast.
        save(editor, "Meeting saved");
        // After reopening, the new meeting is the third row. The row text is passed as the
        // assertion message so a failure shows it.
        String added = AppHost.texts(list(reopen(main)).getChildAt(2));
        assertTrue(added, added.endsWith("|Retro|10:00 AM - 11:00 AM|Boardroom, 1 participant|"));
    }

    @Test
    public void editedMeetingIsSavedUnderItsId() {
        MainActivity main = meetings();
        Activity editor = openFirst(main);
        // The editor opens filled from the first listed meeting.
        assertEquals("Sprint planning", AppHost.text(editor, R.id.meetingName_editText));
        assertEquals("Boardroom", AppHost.text(editor, R.id.bookSpace_editText));
        assertEquals("3 participants", AppHost.text(editor, R.id.meetingInviteParticipants_editText));
        editor.findViewById(R.id.meetingName_editText).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Sprint review");
        // The rename must update the same meeting, so the list still has two rows with the new
        // name in the first.
        save(editor, "Meeting saved");
        RecyclerView list = list(reopen(main));
        assertEquals(2, list.getChildCount());
        assertEquals("Tomorrow|Sprint review|10:00 AM - 12:00 PM|Boardroom, 3 participants|", AppHost.texts(list.getChildAt(0)));
    }

    @Test
    public void cancelMeeting() {
        MainActivity main = meetings();
        Activity editor = openFirst(main);
        // Cancelling from the menu finishes the editor, and only the other meeting remains.
        shadowOf(editor).clickMenuItem(R.id.action_cancel);
        AppHost.waitFinished(editor);
        assertEquals("Meeting cancelled", ShadowToast.getTextOfLatestToast());
        RecyclerView list = list(reopen(main));
        assertEquals(1, list.getChildCount());
        assertTrue(AppHost.texts(list.getChildAt(0)).contains("|Design review|"));
    }

    @Test
    public void pickContactsAndEditExternalEmails() {
        MainActivity main = meetings();
        Activity editor = openFirst(main);
        Activity participants = openParticipants(editor);
        // The meeting starts with two contacts and one external address.
        expectRows(participants, "Ben Carter|Chloe Dupont|sam@partner.example.com|");

        Activity pick = pickContacts(participants);
        // The picker lists only the two contacts, not the external address.
        assertEquals("Ben Carter||Chloe Dupont||", AppHost.texts(list(pick)));
        // Both contacts start checked, so toggling both removes them. Toggling row 1 again below
        // adds only the second contact back.
        toggle(pick, 0);
        toggle(pick, 1);
        pickDone(participants, pick);
        expectRows(participants, "sam@partner.example.com|");
        pick = pickContacts(participants);
        toggle(pick, 1);
        pickDone(participants, pick);
        expectRows(participants, "Chloe Dupont|sam@partner.example.com|");

        // Row 1 is the external address. An invalid replacement is refused with a toast and the
        // row stays, so it can be opened again for a valid address.
        list(participants).getChildAt(1).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "sam at partner");
        assertEquals(participants.getString(R.string.participant_email_invalid), ShadowToast.getTextOfLatestToast());
        list(participants).getChildAt(1).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "kim@partner.example.com");
        // A deletion shows in the list only after the main looper runs, hence the idle before
        // comparing.
        list(participants).getChildAt(0).findViewById(R.id.delete_button).performClick();
        idle();
        expectRows(participants, "kim@partner.example.com|");
        list(participants).getChildAt(0).findViewById(R.id.delete_button).performClick();
        idle();
        // With every row deleted the empty view shows, and its add-email action is used again.
        assertEquals(View.VISIBLE, participants.findViewById(R.id.emptyView).getVisibility());
        ((ViewGroup) participants.findViewById(R.id.emptyView)).getChildAt(2).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "lee@partner.example.com");
        pick = pickContacts(participants);
        toggle(pick, 0);
        pickDone(participants, pick);
        // In every expected list, contacts come before external addresses.
        expectRows(participants, "Ben Carter|lee@partner.example.com|");

        shadowOf(participants).clickMenuItem(R.id.action_save);
        AppHost.finishInto(editor, participants);
        // The editor's count covers both contacts and external addresses.
        assertEquals("2 participants", AppHost.text(editor, R.id.meetingInviteParticipants_editText));
        save(editor, "Meeting saved");
        assertEquals("Tomorrow|Sprint planning|10:00 AM - 12:00 PM|Boardroom, 2 participants|", AppHost.texts(list(reopen(main)).getChildAt(0)));
    }

    @Test
    public void externalContactsEditor() {
        MainActivity main = meetings();
        Activity editor = openFirst(main);
        Activity participants = openParticipants(editor);
        // The external-contacts editor is a separate activity built on a ListView.
        shadowOf(participants).clickMenuItem(R.id.action_edit_external_contacts);
        Activity emails = AppHost.next();
        ListView rows = (ListView) emails.findViewById(R.id.items_listView);
        ((ViewGroup) rows.getParent()).getChildAt(2).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "kim at partner");
        // An invalid address is accepted into the list and only checked on save, which shows an
        // error dialog and keeps the screen open.
        assertEquals("sam@partner.example.com|kim at partner|", AppHost.texts(rows));
        shadowOf(emails).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("Invalid email address", AppHost.text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertFalse(emails.isFinishing());
        rows.getChildAt(1).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "kim@partner.example.com");
        // Deleting the first row leaves only the corrected address.
        rows.getChildAt(0).findViewById(R.id.delete_button).performClick();
        idle();
        assertEquals("kim@partner.example.com|", AppHost.texts(rows));
        shadowOf(emails).clickMenuItem(R.id.action_save);
        // The edited addresses go back to the participants screen, listed after the contacts.
        AppHost.finishInto(participants, emails);
        expectRows(participants, "Ben Carter|Chloe Dupont|kim@partner.example.com|");

        shadowOf(participants).clickMenuItem(R.id.action_save);
        AppHost.finishInto(editor, participants);
        save(editor, "Meeting saved");
        // Reopening the saved meeting shows that the replaced address persisted.
        expectRows(openParticipants(openFirst(reopen(main))), "Ben Carter|Chloe Dupont|kim@partner.example.com|");
    }

    /** The participant list updates asynchronously after a pick; waits for it, then compares. */
    private static void expectRows(final Activity a, final String rows) {
        final View list = a.findViewById(R.id.items_recyclerView);
        // If the wait fails, the AssertionError is replaced by an assertEquals on the current
        // text, so the failure reports both the expected and the actual rows.
        try {
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows.equals(AppHost.texts(list));
                }
            });
        } catch (AssertionError e) {
            assertEquals(rows, AppHost.texts(list));
        }
    }

    /**
     * Logs in, waits until the preferences report contacts as loaded, then opens the meetings
     * section through reopen.
     */
    private static MainActivity meetings() {
        MainActivity main = AppHost.login("anna@example.com", "secret");
        final BbPreferences preferences = new BbPreferences(main);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return preferences.isContactsAlreadyLoaded();
            }
        });
        return reopen(main);
    }

    /**
     * Selects the meetings drawer entry again so later reads see the list after a change. Returns
     * the same activity for chaining.
     */
    private static MainActivity reopen(MainActivity main) {
        AppHost.open(main, R.id.nav_meetings);
        return main;
    }

    /**
     * Clicks the first row and returns the editor activity it starts.
     */
    private static Activity openFirst(MainActivity main) {
        list(main).getChildAt(0).performClick();
        return AppHost.next();
    }

    /**
     * The participants field starts the participants activity, which is returned.
     */
    private static Activity openParticipants(Activity editor) {
        editor.findViewById(R.id.meetingInviteParticipants_editText).performClick();
        return AppHost.next();
    }

    private static Activity pickContacts(Activity participants) {
        shadowOf(participants).clickMenuItem(R.id.action_add_contact);
        return AppHost.next();
    }

    /**
     * Clicks the row's checkbox and idles the main looper so the toggle is handled before the next
     * step.
     */
    private static void toggle(Activity pick, int row) {
        list(pick).getChildAt(row).findViewById(R.id.contact_checkBox).performClick();
        idle();
    }

    /**
     * Confirms the picker and hands its result back to the participants screen.
     */
    private static void pickDone(Activity participants, Activity pick) {
        shadowOf(pick).clickMenuItem(R.id.action_save);
        AppHost.finishInto(participants, pick);
    }

    /**
     * Saves from the menu, waits until the editor finishes and checks the latest toast.
     */
    private static void save(Activity editor, String toast) {
        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.waitFinished(editor);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The cast requires the dialog's view to be the EditText itself. The positive button is
     * pressed through click so the answer is handled before returning.
     */
    private static void answer(AlertDialog dialog, String value) {
        ((EditText) shadowOf(dialog).getView()).setText(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void click(View button) {
        button.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task pending on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the activity has an items_recyclerView with at least one child, then looks it up
     * again. It can't be used to read a list that stays empty.
     */
    private static RecyclerView list(final Activity a) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) a.findViewById(R.id.items_recyclerView);
                return list != null && list.getChildCount() > 0;
            }
        });
        return (RecyclerView) a.findViewById(R.id.items_recyclerView);
    }
}
