/*
 * Tests the find-a-colleague section. setUp logs in, opens the section from the drawer and waits
 * until the list shows three rows. Both tests then filter that list through the toolbar's
 * SearchView. rows flattens the visible text views of each row into one string with '|' after each
 * row, so an assertion can compare the whole list. The first test follows a result to the map
 * activity and reads private fields of its BlueDotView through AppHost.field. The second checks
 * the toast for a colleague with no location and how queries narrow and restore the list.
 */
package com.raltetix.buildingbrain.location;

import android.graphics.PointF;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.util.ui.BlueDotView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindColleagueTest {

    private MainActivity main;
    /**
     * The section's RecyclerView, found again by setUp before each test.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("ben@example.com", "secret");
        AppHost.open(main, R.id.nav_colleague);
        list = (RecyclerView) main.findViewById(R.id.items_recyclerView);
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three rows is the unfiltered list for this account, and the tests rely on that
                // count.
                return list.getChildCount() == 3;
            }
        });
    }

    @Test
    public void colleagueFoundByNameAndShownOnTheFloorMap() throws Exception {
        // Before any search the first row must match exactly, while the second is compared only up
        // to 'since', so the text after it is not checked.
        assertTrue(rows().startsWith("Anna Berg|Chloe Dupont Bluefin Office since "));
        // The mixed-case query must still find the colleague, so the filter has to ignore case.
        search().setQuery("cHLoE", false);
        // The pattern allows exactly one row, because '[^|]*' can't cross into a second row's
        // separator.
        assertTrue(rows().matches("Chloe Dupont Bluefin Office since [^|]*\\|"));
        list.getChildAt(0).performClick();
        final ColleagueLocationActivity map = (ColleagueLocationActivity) AppHost.next();
        assertEquals("Chloe Dupont", map.getSupportActionBar().getTitle());
        final BlueDotView view = (BlueDotView) map.findViewById(R.id.mapView);
        // The floor image and the avatar load asynchronously, and both must be present before the
        // dot fields are read.
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return view.isImageLoaded() && AppHost.field(view, "avatar") != null;
            }
        });
        // dotCenter and showDot are private fields of the view, read by reflection through
        // AppHost.field.
        assertEquals(new PointF(550, 420), AppHost.field(view, "dotCenter"));
        assertTrue((Boolean) AppHost.field(view, "showDot"));
    }

    @Test
    public void unknownLocationIsToldAndAnEmptyQueryRestoresTheList() {
        SearchView search = search();
        search.setQuery("ANNA", false);
        assertEquals("Anna Berg|", rows());
        list.getChildAt(0).performClick();
        // Tapping a colleague whose location is unknown shows a toast and starts no activity.
        assertEquals("Unknown location of the colleague", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A query that matches no one empties the adapter, and an empty query brings back all
        // three items. Both checks use the adapter count, so no layout pass is needed.
        search.setQuery("anna (", false);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    private SearchView search() {
        return (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
    }

    /** The visible texts of the rows, each row ending in '|'. */
    private String rows() {
        // Idling the main looper first applies pending filter results and layout before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(texts(list.getChildAt(i))).append('|');
        // texts ends every TextView with a space, so the space before each '|' is dropped while
        // spaces between a row's texts remain. For example, "A B |" becomes "A B|".
        return sb.toString().replace(" |", "|");
    }

    private static String texts(View view) {
        // Views that are not VISIBLE add nothing, and neither do any of their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
