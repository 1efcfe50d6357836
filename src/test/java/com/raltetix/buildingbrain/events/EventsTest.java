/*
 * Exercises the events feature in two ways. Through the running app, it switches between all and
 * own events and registers for one; directly through the two presenters, it checks how events are
 * grouped by date. UI steps wait on text, labels or fragment state because loads complete
 * asynchronously. The grouping test swaps in dynamic proxies for both the network service and the
 * view, recording the presenter's output as section headers mapped to event ids.
 */
package com.raltetix.buildingbrain.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EventsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
        main = AppHost.login("anna@example.com", "secret");
    }

    @Test
    public void allAndMyEventsSwitchedByTabs() {
        AppHost.open(main, R.id.nav_events);
        waitForText(main, "Breakfast meetup");
        String all = AppHost.texts(main.findViewById(R.id.items_recyclerView));
        for (String name : new String[]{"Lunch and learn: indoor positioning", "Friday drinks", "Design sprint workshop"}) {
            assertTrue(all.contains(name));
        }
        // Own events hold the lunch talk but, as myEvents asserts, not the breakfast meetup.
        assertTrue(myEvents().contains("Lunch and learn"));
        main.findViewById(R.id.allEvents).performClick();
        // Only the all-events list shows the breakfast meetup, so seeing it again proves the tab
        // switched back.
        waitForText(main, "Breakfast meetup");
    }

    @Test
    public void registerThenUnregisterTogglesButtonAndMyEvents() {
        Activity details = openDetails("Friday drinks");
        final Button button = (Button) details.findViewById(R.id.btnRegister);
        assertEquals("Register", button.getText().toString());
        waitForText(details, "End the week with the whole building.");

        button.performClick();
        // Registering needs the email typed twice in the dialog before saving.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) form.findViewById(R.id.emailConfirm)).setText("anna@example.com");
        form.findViewById(R.id.saveButton).performClick();
        waitForLabel(button, "Un-Register");
        assertTrue(myEvents().contains("Friday drinks"));

        details = openDetails("Friday drinks");
        Button again = (Button) details.findViewById(R.id.btnRegister);
        // The reopened screen must show the registered state before the button is pressed again.
        waitForLabel(again, "Un-Register");
        again.performClick();
        // Unregistering saves the dialog without filling in any fields.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        waitForLabel(again, "Register");
        assertFalse(myEvents().contains("Friday drinks"));

        details.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, and the actual share intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the name, a colon, a newline and the description.
        assertEquals("Friday drinks: \nEnd the week with the whole building.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eventsFallInSectionsByDate() {
        Calendar now = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        // Moves 8 days, forward in the first half of the month and backward otherwise, so the date
        // stays in this month but never falls in this week; for example, day 10 gives 18 and day
        // 20 gives 12.
        month.add(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) <= 14 ? 8 : -8);
        Calendar later = Calendar.getInstance();
        // 62 days ahead always lies past the current month, since no month has more than 31 days.
        later.add(Calendar.DAY_OF_MONTH, 62);
        // The events are given out of date order, so the grouping cannot rely on input order.
        List<Event> events = Arrays.asList(event(1, later), event(2, now), event(3, month));
        Map<String, List<Long>> expected = new LinkedHashMap<>();
        expected.put("This week", Arrays.asList(2L));
        expected.put("This Month", Arrays.asList(3L));
        expected.put("Later this year", Arrays.asList(1L));
        BbService service = serviceReturning(events);
        // Both presenters get the same fake service and must produce the same sections.
        assertEquals(expected, sections(new AllEventsPresenter(service), "getAllEvents"));
        assertEquals(expected, sections(new MyEventsPresenter(service), "getMyEvents"));
    }

    private Activity openDetails(final String name) {
        AppHost.open(main, R.id.nav_events);
        waitForText(main, name);
        find(main.findViewById(R.id.items_recyclerView), name).performClick();
        final Activity details = AppHost.next();
        // the list's copy shows at once; the server's copy replaces it when its reply comes
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The details screen counts as ready once its progress dialog is no longer
                // showing.
                return !((Dialog) AppHost.field(details, "progress")).isShowing();
            }
        });
        return details;
    }

    private String myEvents() {
        AppHost.open(main, R.id.nav_events);
        // Waits for the all-events list first, so the tab click happens on a loaded screen.
        waitForText(main, "Breakfast meetup");
        main.findViewById(R.id.myEvents).performClick();
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The switch is done once the events container holds a MyEventsFragment and the
                // progress bar is gone.
                return main.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                        .getChildFragmentManager().findFragmentById(R.id.events_container) instanceof MyEventsFragment
                        && main.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
            }
        });
        String my = AppHost.texts(main.findViewById(R.id.items_recyclerView));
        // The breakfast meetup must be absent, which shows the rows read belong to the own-events
        // list.
        assertFalse(my.contains("Breakfast meetup"));
        return my;
    }

    private static Event event(long id, Calendar start) {
        // The start time is kept in seconds, hence the division of milliseconds by 1000.
        return new Event(id, start.getTimeInMillis() / 1000, "e" + id, "here", "", false);
    }

    private static BbService serviceReturning(final List<Event> events) {
        // Every service method, whatever its name or arguments, answers with one Response holding
        // a fresh copy of the events, so changes one load makes to its list don't reach the next.
        return (BbService) Proxy.newProxyInstance(BbService.class.getClassLoader(), new Class[]{BbService.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Response<List<Event>> response = new Response<>();
                        response.setResult(new ArrayList<>(events));
                        return Observable.just(response);
                    }
                });
    }

    /** Loads through the presenter and returns the section headers with their event ids. */
    private static Map<String, List<Long>> sections(BasePresenter<EventsView> presenter, String load) {
        final Map<String, List<Long>> sections = new LinkedHashMap<>();
        // A one-element array lets the anonymous handler set the finished flag.
        final boolean[] done = new boolean[1];
        presenter.attachView((EventsView) Proxy.newProxyInstance(EventsView.class.getClassLoader(),
                new Class[]{EventsView.class}, new InvocationHandler() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("onAddSection")) {
                            List<Long> ids = new ArrayList<>();
                            for (Event e : (List<Event>) args[1]) ids.add(e.getId());
                            // Each section maps its header to the ids of its events in their given
                            // order; a repeated header replaces the earlier entry.
                            sections.put((String) args[0], ids);
                        }
                        // onNotifyChanges marks the end of a load, and the wait below blocks until
                        // it arrives.
                        if (method.getName().equals("onNotifyChanges")) done[0] = true;
                        return null;
                    }
                }));
        try {
            // The load method is called by name so one helper serves both presenters; reflection
            // failures surface as IllegalStateException.
            presenter.getClass().getMethod(load).invoke(presenter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        return sections;
    }

    private static void waitForLabel(final Button button, final String label) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getText().toString().equals(label);
            }
        });
    }

    private static void waitForText(final Activity activity, final String text) {
        AppHost.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches the whole window rather than a single list, so text anywhere on screen
                // counts.
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** The row (or view) whose text holds the given text. */
    private static View find(View view, String text) {
        // A TextView, buttons included, matches when its text contains the query.
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text) ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text) != null) {
                    // When this group is a direct child of a RecyclerView, that is a row, the row
                    // itself is returned so a click hits the whole item. Otherwise the search
                    // repeats in the matching child to return its deeper match, such as a bare
                    // TextView outside any list.
                    return view.getParent() instanceof android.support.v7.widget.RecyclerView ? view : find(group.getChildAt(i), text);
                }
            }
        }
        return null;
    }
}
