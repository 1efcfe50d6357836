/*
 * Robolectric tests of the timeline screen: day captions, maps and avatars on entries, paging that
 * stops after a short page until a refresh, and the offline view of cached pages. Each test first
 * arranges backend data by logging in and posting location moves through AppHost.post, then calls
 * open, which logs in through the app and stores main and list. waitForRows, row, scrollToEnd and
 * pull all use those fields, so open must come before them. Rows are read by scrolling and idling
 * the main looper until their view holders are bound.
 */
package com.raltetix.buildingbrain.timeline;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.databinding.ItemTimelineSectionBinding;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    /**
     * Both fields are set by open and stay null until it runs.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        // There is no login here, because each test posts its data before opening the screen.
        AppHost.startBackend();
    }

    @Test
    public void timelineShowsEntriesWithDayCaptionsMapsAndAvatars() throws Exception {
        // Two guest accounts in building 1, so that more people take part in the moves below.
        for (String guest : new String[]{"gia", "hal"}) {
            AppHost.post("account/create_guest", null, "email=" + guest + "@example.com&password=secret&name=" + guest + "&building_id=1");
        }
        // Every account moves once with type 1 at the same plan point, and the viewed account
        // moves last.
        for (String who : new String[]{"ben", "chloe", "gia", "hal", "anna"}) {
            move(login(who), 1);
        }
        open("anna");
        waitForRows(6);
        // Newest first: the Lobby stay of now, then the seed's three entries of yesterday, one of
        // the day before and one of three days ago.
        boolean[] caption = {true, true, false, false, true, true};
        // Six rows, but only the first row of each day shows a caption; rows 2 and 3 share row 1's
        // day, so their caption is GONE rather than INVISIBLE.
        for (int i = 0; i < caption.length; i++) {
            assertEquals("row " + i, caption[i] ? View.VISIBLE : View.GONE, row(i).captionTextView.getVisibility());
        }
        ItemTimelineSectionBinding row = row(0);
        // The caption text is Utils.meetingDate of the entry's start time.
        assertEquals(Utils.meetingDate(row.getTimeline().getStartTime()), row.captionTextView.getText().toString());
        assertEquals("Lobby", row.getTimeline().getRoomName());
        assertEquals(View.GONE, row.mapView.getVisibility());

        RecyclerView avatars = (RecyclerView) row.dataLinearLayout.findViewById(R.id.avatars_recycleView);
        // Five avatars; a tap on the first shows a toast whose custom view holds that user's name.
        assertEquals(5, avatars.getAdapter().getItemCount());
        avatars.getChildAt(0).performClick();
        TextView name = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(row.getTimeline().getUsers().get(0).getName(), name.getText().toString());
        // A tap on the fifth opens a dialog that lists one user, the fifth.
        avatars.getChildAt(4).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        assertEquals(row.getTimeline().getUsers().get(4).getName(),
                ((ShortUser) dialog.getListView().getAdapter().getItem(0)).getName());

        // Row 2 is a type 0 entry, the only kind the test expects to show a map.
        ItemTimelineSectionBinding map = row(2);
        assertEquals(0, map.getTimeline().getType());
        assertEquals(View.VISIBLE, map.mapView.getVisibility());
        // A one-element array, because the anonymous callback can only capture final locals.
        final GoogleMap[] shown = new GoogleMap[1];
        map.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                shown[0] = googleMap;
            }
        });
        // The map callback runs only when the main looper is idled; without this, shown[0] is
        // still null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51.5142, shown[0].getCameraTarget().latitude, 1e-4);
        assertEquals(-0.0823, shown[0].getCameraTarget().longitude, 1e-4);
        assertEquals(13f, shown[0].getCameraZoom(), 0f);
        assertEquals(51.5142, shown[0].getMarkers().get(0).getPosition().latitude, 1e-4);
    }

    @Test
    public void shortPageEndsPagingAndRefreshStartsAgain() throws Exception {
        // Fifty entries plus the account's earlier ones: the first page shows 50 and scrolling to
        // the end loads 5 more.
        addEntries(50);
        open("anna");
        waitForRows(50);
        scrollToEnd();
        waitForRows(55);
        // A page of 5 was the last: more entries on the server do not show until a refresh.
        addEntries(50);
        // The new entries are not fetched: no progress bar, and the count stays at 55.
        scrollToEnd();
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(55, list.getAdapter().getItemCount());
        // A refresh starts again at the first page of 50, then paging continues to 100 and to the
        // full 105.
        pull();
        waitForRows(50);
        scrollToEnd();
        waitForRows(100);
        scrollToEnd();
        waitForRows(105);
    }

    @Test
    public void offlineShowsEveryCachedPage() throws Exception {
        addEntries(50);
        open("anna");
        waitForRows(50);
        scrollToEnd();
        waitForRows(55);
        // Waits, through RxJava's blocking first(), until the repository stores both pages, 55
        // entries, before the network is taken away.
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BuildingBrain.get(main).getUserComponent().bbRepo().obtainTimeline().toBlocking().first().size() == 55;
            }
        });
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        pull();
        // The refresh shows the stored-data toast and keeps all 55 cached rows, not only the first
        // page.
        assertEquals(main.getString(R.string.no_network_stored_data), ShadowToast.getTextOfLatestToast());
        waitForRows(55);
    }

    /**
     * Logs in through AppHost and opens the timeline section.
     */
    private void open(String who) {
        main = AppHost.login(who + "@example.com", "secret");
        AppHost.open(main, R.id.nav_timeline);
        list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
    }

    /**
     * The wait ends only at exactly this count, not at a larger one.
     */
    private void waitForRows(final int count) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * Scrolling and idling binds the holder; a position that is still unbound gives a
     * NullPointerException on the cast.
     */
    private ItemTimelineSectionBinding row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ItemTimelineSectionBinding) ((ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Going to the top first makes the jump to the last row a real move every time, even when the
     * list already sits at its end.
     */
    private void scrollToEnd() {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list goes back to its top first, where a swipe-to-refresh gesture begins.
     */
    private void pull() throws Exception {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.pull((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout));
    }

    /** New timeline entries for anna: each move alternates between the Lobby and outdoors. */
    private static void addEntries(int count) throws Exception {
        String token = login("anna");
        for (int i = 0; i < count; i++) {
            // i % 2 gives 0 first, so the run starts outdoors; 50 moves give 25 of each type.
            move(token, i % 2);
        }
    }

    private static void move(String token, int type) throws Exception {
        // Coordinates and plan point are fixed; only the type changes.
        AppHost.post("location/set_location", token, "long=-0.08&lat=51.51&pic_x=120&pic_y=100&region_id=hh-ground&type=" + type);
    }

    private static String login(String who) throws Exception {
        // Logs in through the API, not the UI, and returns the token field of the reply.
        return AppHost.post("account/login", null, "email=" + who + "@example.com&password=secret").get("token").getAsString();
    }
}
