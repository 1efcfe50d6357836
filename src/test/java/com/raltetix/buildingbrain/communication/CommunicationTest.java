/*
 * Drives messaging, contacts and calls end to end for the user who logs in as anna. That user is
 * addressed as "0001" by Peer objects, which are extra Sinch clients built in the test under other
 * user ids. login starts SinchService by hand and registers its binder so the app's binds reach
 * it. Waiting goes through until, row and untilText, which advance the main looper's clock.
 * AppHost.waitFor only idles. Database state is checked with raw SQL through BbDbHelper, and
 * tearDown stops each peer and the service.
 */
package com.raltetix.buildingbrain.communication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.BbDbHelper;
import com.raltetix.buildingbrain.main.MainActivity;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.Sinch;
import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallClient;
import com.sinch.android.rtc.calling.CallClientListener;
import com.sinch.android.rtc.calling.CallListener;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;
import com.sinch.android.rtc.messaging.WritableMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test methods fall into two groups: user flows, and rules about ordering and read state.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every peer made by peer() is kept here, so tearDown can terminate its client.
     */
    private final List<Peer> peers = new ArrayList<>();
    /**
     * This stays null unless login() ran, which is why tearDown checks it before destroying.
     */
    private ServiceController<SinchService> sinch;

    @Before
    public void setUp() {
        AppHost.startBackend();
        // Granted up front so runtime checks for audio and camera pass in the call screens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Registers a 60-second duration for the default ringtone. ShadowMediaPlayer rejects a
        // data source that has no media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        // Terminates each peer client so its connection does not carry into the next test.
        for (Peer peer : peers) peer.client.terminate();
        if (sinch != null) sinch.destroy();
    }

    // region what a user does

    @Test
    public void messageFromPeerNotifiesAndLandsInRecentChatsAndChat() throws Exception {
        // Logs in first, so SinchService is running to receive the peer's messages.
        login();
        Peer ben = peer("0002");
        ben.send("0001", "Hi Anna");
        ben.send("0001", "Lunch?");
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        until(new Callable<Boolean>() {
            public Boolean call() {
                // The notification posted under id 11 is the one these steps follow. Its number
                // field counts the messages since the last reset.
                Notification n = shadowOf(nm).getNotification(11);
                return n != null && n.number == 2;
            }
        });
        Notification n = shadowOf(nm).getNotification(11);
        assertEquals("2 new messages", shadowOf(n).getContentText().toString());
        // Sending the delete intent acts as a user swiping the notification away. That restarts
        // the count, so the third message gives 1 and the singular text rather than 3.
        n.deleteIntent.send();
        ben.send("0001", "Still there?");
        until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(nm).getNotification(11).number == 1;
            }
        });
        n = shadowOf(nm).getNotification(11);
        assertEquals("1 new message", shadowOf(n).getContentText().toString());

        n.contentIntent.send();
        // Skips any other activity the content intent leads through and runs MessagingActivity.
        Activity messaging = nextOf(MessagingActivity.class);
        // Opening from the notification removes it.
        assertNull(shadowOf(nm).getNotification(11));
        View chatRow = row(list(messaging, RecentFragment.class), "Still there?");
        assertTrue(AppHost.texts(chatRow).contains("Ben Carter"));
        chatRow.performClick();
        Activity chat = AppHost.next();
        RecyclerView messages = (RecyclerView) chat.findViewById(R.id.items_recyclerView);
        row(messages, "Still there?");
        // (?s) lets . match across lines. The pattern requires the three messages in the order
        // sent.
        assertTrue(AppHost.texts(messages).matches("(?s).*Hi Anna.*Lunch\\?.*Still there\\?.*"));
    }

    @Test
    public void sendingFromChatReachesPeerAndIsMarkedDelivered() {
        Activity contact = openContact("Ben Carter");
        contact.findViewById(R.id.chat_textView).performClick();
        Activity chat = AppHost.next();
        ((EditText) chat.findViewById(R.id.message_editText)).setText("Anyone there?");
        chat.findViewById(R.id.send_button).performClick();
        // No client runs as "0002" yet, so this first send ends marked failed.
        untilText(row((RecyclerView) chat.findViewById(R.id.items_recyclerView), "Anyone there?"), "failed");
        final Peer ben = peer("0002");
        ((EditText) chat.findViewById(R.id.message_editText)).setText("Meeting at 3");
        chat.findViewById(R.id.send_button).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ben.received.contains("Meeting at 3");
            }
        });
        // With Ben's client started, the next message reaches him and its row shows delivered.
        untilText(row((RecyclerView) chat.findViewById(R.id.items_recyclerView), "Meeting at 3"), "delivered");
        // The failed message is not resent later.
        assertFalse(ben.received.contains("Anyone there?"));
        // A successful send clears the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.message_editText)).getText().toString());
        until(new Callable<Boolean>() {
            public Boolean call() {
                // The sent message is stored once as outgoing (is_out = 1) for contact id 2.
                return count("select * from chat where second_party_id = 2 and is_out = 1 and body = 'Meeting at 3'") == 1;
            }
        });
    }

    @Test
    public void contactScreenShowsDetailsAndOpensMailPhoneMapAndCompany() {
        Activity contact = openContact("Ben Carter");
        assertEquals("Ben Carter", contact.getTitle().toString());
        RecyclerView details = (RecyclerView) contact.findViewById(R.id.items_recyclerView);
        row(details, "ben@example.com").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No mail application is installed in the Robolectric package manager, so tapping the
        // address shows a dialog saying so.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.no_email_application)));
        dialog.dismiss();
        row(details, "+44 7700 900002").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:+44 7700 900002", intent.getDataString());
        // row only matches attached rows, so the address row is scrolled into view first.
        details.scrollToPosition(2);
        row(details, "4 Mill Lane").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals("geo:0,0?q=4 Mill Lane", intent.getDataString());
        // The map intent is a geo: query aimed at the Google Maps package.
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        contact.findViewById(R.id.company_textView).performClick();
        Activity company = AppHost.next();
        assertTrue(AppHost.texts(company.getWindow().getDecorView()).contains("Northwind Labs"));
        assertTrue(AppHost.texts(company.getWindow().getDecorView()).contains("Software"));
    }

    @Test
    public void contactsRefreshFromServerAndSearchFiltersByNamePrefix() throws Exception {
        Activity messaging = openContacts();
        RecyclerView list = list(messaging, ContactListFragment.class);
        row(list, "Chloe Dupont");
        // A colleague registered after the first load shows once the list is pulled down.
        AppHost.post("account/create_guest", null, "email=dana@example.com&password=secret&name=Dana+Evans&building_id=1");
        // The contact list's parent is its SwipeRefreshLayout, and pulling it reloads contacts
        // from the server.
        AppHost.pull((SwipeRefreshLayout) list.getParent());
        row(list, "Dana Evans");
        int all = list.getAdapter().getItemCount();
        Toolbar toolbar = (Toolbar) messaging.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The upper-case query "BEN" still matches Ben Carter, so the filter ignores case.
        search.setQuery("BEN", false);
        // Advances the clock 100 ms so the query's filtering runs before the count is read.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).contains("Ben Carter"));
        search.setQuery("", false);
        settle();
        // Clearing the query restores the full count taken before the search.
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void invitingAnAddressAddsAPendingContact() {
        Activity messaging = openContacts();
        shadowOf(messaging).clickMenuItem(R.id.action_add);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = (EditText) dialog.findViewById(R.id.email_editText);
        email.setText("not an address");
        dialog.findViewById(R.id.yes_button).performClick();
        // An address that fails the e-mail check sets the layout's error and leaves the dialog
        // open.
        assertEquals(app.getString(R.string.invalid_email),
                ((TextInputLayout) dialog.findViewById(R.id.email_layout)).getError().toString());
        assertTrue(dialog.isShowing());
        email.setText("dan@example.org");
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        // The invited address appears in the contact list at once, as a pending contact with no
        // name.
        row(list(messaging, ContactListFragment.class), "dan@example.org");
        assertEquals("Message sent to dan@example.org", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsFromContactAndChatReachPeerAndEndOnHangUp() {
        final Peer ben = peer("0002");
        Activity contact = openContact("Ben Carter");
        // Finds the call control by its content description rather than by id.
        click(contact, R.string.call_label);
        final Activity call = AppHost.next();
        assertEquals("Ben Carter", AppHost.text(call, R.id.name_textView));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ben.call != null;
            }
        });
        // The peer answers from its side, after its listener has caught the incoming call.
        ben.call.answer();
        // The info text shows a running timer, such as "00:03", once the call connects.
        untilText(call.findViewById(R.id.info_textView), "00:0");
        click(call, R.string.hang_up);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ben.ended && call.isFinishing();
            }
        });

        // Resets the peer so the waits below see only the video call.
        ben.call = null;
        ben.ended = false;
        contact.findViewById(R.id.chat_textView).performClick();
        Activity chat = AppHost.next();
        Toolbar toolbar = (Toolbar) chat.findViewById(R.id.toolbar);
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        // The second item of the chat toolbar menu starts the video call. performItemAction runs
        // it even if the item sits in overflow.
        menu.performItemAction(menu.getItem(1), 0);
        final Activity video = AppHost.next();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ben.call != null;
            }
        });
        ben.call.answer();
        until(new Callable<Boolean>() {
            public Boolean call() {
                // One child in the remote video container means the peer's video view was
                // attached.
                return ((ViewGroup) video.findViewById(R.id.remoteVideo)).getChildCount() == 1;
            }
        });
        // This time the peer hangs up, and the screen must report the end.
        ben.call.hangup();
        untilText(video.findViewById(R.id.info_textView), "Call ended");
    }

    @Test
    public void incomingCallIsAnsweredAndDeclined() {
        login();
        final Peer ben = peer("0002");
        // The peer calls the app's user, and the app opens IncomingCallActivity for it.
        ben.call("0001");
        final Activity call = nextOf(IncomingCallActivity.class);
        assertEquals("Ben Carter", AppHost.text(call, R.id.name_textView));
        call.findViewById(R.id.answer_button).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Answering hides the answer button once the peer reports the call established.
                return ben.established && call.findViewById(R.id.answer_button).getVisibility() == View.GONE;
            }
        });
        untilText(call.findViewById(R.id.info_textView), "00:0");
        ben.call.hangup();
        // After the peer hangs up, the end text keeps the duration, for example "Call ended
        // (00:05)".
        untilText(call.findViewById(R.id.info_textView), "Call ended (00:0");
        until(new Callable<Boolean>() {
            public Boolean call() {
                return call.isFinishing();
            }
        });

        // Reset so the final assertion shows that the declined call never connected.
        ben.established = false;
        ben.call("0001");
        final Activity second = nextOf(IncomingCallActivity.class);
        second.findViewById(R.id.decline_button).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ben.ended && second.isFinishing();
            }
        });
        assertFalse(ben.established);
    }

    // endregion

    // region rules

    /** Native graphics: the screen sizes rows as a device does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatPagesStartWithTheNewestMessages() {
        login();
        Peer ben = peer("0002");
        // Twelve messages, m1 to m12, one more than a page of ten holds.
        for (int i = 1; i <= 12; i++) ben.send("0001", "m" + i);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return count("select * from chat where second_party_id = 2") == 12;
            }
        });
        Activity contact = openContact("Ben Carter");
        contact.findViewById(R.id.chat_textView).performClick();
        Activity chat = AppHost.next();
        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.items_recyclerView);
        row(messages, "m12");
        // The chat opens on the newest page only: m3 to m12.
        assertEquals(10, messages.getAdapter().getItemCount());
        // Scrolling far upward reaches the top and triggers loading the older page.
        messages.scrollBy(0, -10000);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return messages.getAdapter().getItemCount() == 12;
            }
        });
        messages.scrollToPosition(0);
        settle();
        assertTrue(AppHost.texts(messages).startsWith("m1|"));
        // m1, m2 and m3 must be adjacent rows, with no other message text between them.
        assertTrue(AppHost.texts(messages).matches("m1\\|[^m]*m2\\|[^m]*m3\\|.*"));

        // On a screen that the first page doesn't fill, older pages load with no scroll.
        RuntimeEnvironment.setQualifiers("w360dp-h760dp");
        // Opens the chat again from the same contact screen, now with the taller screen
        // qualifiers.
        contact.findViewById(R.id.chat_textView).performClick();
        final RecyclerView tall = (RecyclerView) AppHost.next().findViewById(R.id.items_recyclerView);
        row(tall, "m12");
        until(new Callable<Boolean>() {
            public Boolean call() {
                return tall.getAdapter().getItemCount() == 12;
            }
        });
    }

    @Test
    public void openingAndLeavingAChatMarksAllItsMessagesRead() throws Exception {
        login();
        Peer ben = peer("0002");
        ben.send("0001", "one");
        ben.send("0001", "two");
        ben.send("0001", "three");
        until(new Callable<Boolean>() {
            public Boolean call() {
                // All three incoming messages are stored unread before the chat opens.
                return count("select * from chat where is_unread = 1") == 3;
            }
        });
        Activity contact = openContact("Ben Carter");
        contact.findViewById(R.id.chat_textView).performClick();
        // Built by hand rather than with AppHost.next, so the test keeps the controller and can
        // pause the chat later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Activity chat = controller.get();
        row((RecyclerView) chat.findViewById(R.id.items_recyclerView), "three");
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Opening the chat marks its stored messages read.
                return count("select * from chat where is_unread = 1") == 0;
            }
        });
        ben.send("0001", "four");
        ben.send("0001", "five");
        row((RecyclerView) chat.findViewById(R.id.items_recyclerView), "five");
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Messages arriving while the chat is open stay unread at first: two here.
                return count("select * from chat where is_unread = 1") == 2;
            }
        });
        // Pausing, as leaving the screen does, marks the rest read, so all five end up read.
        controller.pause();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return count("select * from chat where is_unread = 0") == 5;
            }
        });
    }

    @Test
    public void recentChatsShowNewestMessagePerContactNewestFirst() {
        login();
        Peer ben = peer("0002");
        Peer chloe = peer("0003");
        ben.send("0001", "from Ben");
        chloe.send("0001", "from Chloe");
        ben.send("0001", "Ben again");
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for all three messages to be stored before opening the list.
                return count("select * from chat") == 3;
            }
        });
        Activity messaging = open();
        RecyclerView list = list(messaging, RecentFragment.class);
        row(list, "Ben again");
        // One row per contact, though Ben sent twice.
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppHost.texts(list);
        // Ben's row comes first, because his newest message is newer than Chloe's.
        assertTrue(shown, shown.matches("(?s).*Ben Carter.*Ben again.*Chloe Dupont.*from Chloe.*"));
        // Only each contact's newest message shows, so Ben's first message is absent.
        assertFalse(shown.contains("from Ben"));
    }

    // endregion

    // region helpers

    /** Logs in and runs the SinchService the main screen starts, as Android would. */
    private MainActivity login() {
        // Sets the field that open() checks.
        main = AppHost.login("anna@example.com", "secret");
        // The main screen starts SinchService, and login must be the first thing to start a
        // service after that.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SinchService.class.getName(), started.getComponent().getClassName());
        sinch = Robolectric.buildService(SinchService.class, started).create().startCommand(0, 1);
        // Makes the app's bindService calls for SinchService return this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SinchService.class),
                sinch.get().onBind(started));
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Ready once the Sinch client has started and the contacts are in the local
                // database.
                return ((SinchService.SinchServiceInterface) sinch.get().onBind(null)).isStarted()
                        && count("select * from contact") > 0;
            }
        });
        return main;
    }

    /**
     * Null until login() runs; open() logs in lazily.
     */
    private MainActivity main;

    private Activity open() {
        if (main == null) main = login();
        // The messages entry of the navigation starts the messaging activity, which next() runs.
        AppHost.open(main, R.id.nav_messages);
        return AppHost.next();
    }

    private Activity openContacts() {
        Activity messaging = open();
        ((TabLayout) messaging.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        return messaging;
    }

    private Activity openContact(String name) {
        // Opens the contact's screen by tapping that contact's row.
        row(list(openContacts(), ContactListFragment.class), name).performClick();
        return AppHost.next();
    }

    /** Waits for the app to start an activity of the type (passing over others) and starts it. */
    private Activity nextOf(final Class<? extends Activity> type) {
        final Intent[] started = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity consumes each intent, so activities of other types are
                // dropped, not run.
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null && started[0].getComponent().getClassName().equals(type.getName());
            }
        });
        return AppHost.start(started[0]);
    }

    private RecyclerView list(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the list of the first fragment of that type. The fragment's view must
            // already exist.
            if (type.isInstance(fragment)) return (RecyclerView) fragment.getView().findViewById(R.id.items_recyclerView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until a shown row of the list has the text. */
    private View row(final RecyclerView list, final String text) {
        final View[] found = new View[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Keeps scanning after a match, so the last attached row with the text wins.
                    // Rows scrolled out of view are not checked.
                    if (AppHost.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private void untilText(final View view, final String text) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.texts(view).contains(text);
            }
        });
    }

    private static void click(Activity activity, int description) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Clicks the first view whose content description equals the string. It throws if none is
        // found.
        views.get(0).performClick();
    }

    private int count(String sql) {
        // A new helper opens the app's database for each count, and both it and the cursor are
        // closed before returning.
        BbDbHelper helper = new BbDbHelper(app);
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        helper.close();
        return count;
    }

    private static void settle() {
        // Moves the looper clock forward 100 ms, running posts due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            // Checks the condition before the first idle, so a condition that already holds
            // returns at once. Unlike AppHost.waitFor, this loop does not look for a crash.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                // Each round moves the looper clock 50 ms forward, so delayed work such as call
                // timers fires.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Peer peer(String userId) {
        // Builds a client for the given user id with fixed builder arguments, in the app's
        // context.
        final Peer peer = new Peer(Sinch.getSinchClientBuilder().context(app).userId(userId)
                .applicationKey("key").applicationSecret("secret").environmentHost("host").build());
        peers.add(peer);
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Returns only after the client has started, so the peer can send and receive
                // immediately.
                return peer.client.isStarted();
            }
        });
        return peer;
    }

    /** The other party: a second client made through the stand-in's public calls. */
    private static class Peer implements MessageClientListener, CallClientListener, CallListener {
        /** The stand-in stamps messages to the millisecond and the chat orders by it: one send per millisecond. */
        static long lastSent;
        /**
         * Started in the constructor, after both listeners are registered, so no early event is
         * missed.
         */
        final SinchClient client;
        /**
         * Text bodies of messages delivered to this peer, in arrival order.
         */
        final List<String> received = new ArrayList<>();
        /**
         * The current call, set by call() or onIncomingCall. The tests clear it between calls.
         */
        Call call;
        /**
         * Set on connection and never cleared by Peer itself, so the tests reset it.
         */
        boolean established;
        /**
         * Cleared when a new call starts out or arrives, and set when any call ends.
         */
        boolean ended;

        Peer(SinchClient client) {
            this.client = client;
            client.getMessageClient().addMessageClientListener(this);
            client.getCallClient().addCallClientListener(this);
            client.start();
        }

        void send(String to, String text) {
            while (System.currentTimeMillis() <= lastSent) Thread.yield();
            client.getMessageClient().send(new WritableMessage(to, text));
            lastSent = System.currentTimeMillis();
            // Advances the looper so the app's side can handle the message before the next step.
            settle();
        }

        void call(String to) {
            ended = false;
            // The returned call gets this peer as its listener, so ended and established follow
            // it.
            call = client.getCallClient().callUser(to);
            call.addCallListener(this);
        }

        @Override public void onIncomingMessage(MessageClient c, Message message) { received.add(message.getTextBody()); }
        @Override public void onMessageSent(MessageClient c, Message message, String recipientId) { }
        @Override public void onMessageFailed(MessageClient c, Message message, MessageFailureInfo info) { }
        @Override public void onMessageDelivered(MessageClient c, MessageDeliveryInfo info) { }
        @Override public void onShouldSendPushData(MessageClient c, Message message, List<PushPair> pairs) { }

        @Override
        public void onIncomingCall(CallClient callClient, Call incoming) {
            ended = false;
            call = incoming;
            // Listens on the incoming call too, so the peer sees it connect and end.
            incoming.addCallListener(this);
        }

        @Override public void onCallProgressing(Call c) { }
        @Override public void onCallEstablished(Call c) { established = true; }
        @Override public void onCallEnded(Call c) { ended = true; }
        @Override public void onShouldSendPushNotification(Call c, List<PushPair> pairs) { }
    }

    // endregion
}
