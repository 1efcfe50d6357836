/*
 * Hosts the space-booking flow in a single content container and swaps fragments as each step
 * reports back through its callbacks. The params step comes first, seeded with the start and end
 * from the intent. onAvailableRooms swaps in the room list, and onAvailabilityTable swaps in an
 * availability table, which is the only step that shows the weeks spinner. Picking a week forwards
 * its offset to the table fragment. When a room is booked, its ids, name and cost become the
 * activity's result and the screen closes. The static start helpers are the ways in, with or
 * without expecting a result.
 */
package com.raltetix.buildingbrain.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Activity to organize multiple fragments on screen about
 * booking params and available spaces.
 *
 * @see SpaceParamsFragment
 * @see AvailableSpacesFragment
 */
public class BookSpaceActivity extends AppCompatActivity implements SpaceParamsFragment.Callback,
        AvailableSpacesFragment.Callback {

    /**
     * Fragment tags; TABLE_TAG is also how changeWeekRange finds the table fragment.
     */
    public static final String STEP_1_TAG = "step_1";
    public static final String STEP_2_TAG = "step_2";
    public static final String TABLE_TAG = "table";

    private static final String START_EXTRA = "com.raltetix.buildingbrain.space.startExtra";
    private static final String END_EXTRA = "com.raltetix.buildingbrain.space.endExtra";

    /**
     * Result keys filled in onSpaceBooked; they are public so the caller can read the returned
     * extras.
     */
    public static final String SPACE_ID_EXTRA = "com.raltetix.buildingbrain.space.spaceIdExtra";
    public static final String BOOKING_SPACE_ID_EXTRA = "com.raltetix.buildingbrain.space.bookingSpaceIdExtra";
    public static final String SPACE_NAME_EXTRA = "com.raltetix.buildingbrain.space.spaceNameExtra";
    public static final String BOOKING_COST_EXTRA = "com.raltetix.buildingbrain.space.bookingCostExtra";

    private Spinner weeksSpinner;

    /**
     * Start activity to book space.
     *
     * @param context
     */
    public static void start(Context context) {
        // No period extras are set here, so onCreate reads 0 for both start and end.
        Intent starter = new Intent(context, BookSpaceActivity.class);
        context.startActivity(starter);
    }

    /**
     * Start activity for result, to book space for predefined period.
     *
     * @param activity
     * @param requestCode
     * @param start
     * @param end
     */
    public static void startForResult(Activity activity, int requestCode, long start, long end) {
        Intent starter = new Intent(activity, BookSpaceActivity.class);
        starter.putExtra(START_EXTRA, start);
        starter.putExtra(END_EXTRA, end);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Start activity for result from fragment,
     * to book space for predefined period.
     *
     * @param fragment
     * @param requestCode
     * @param start
     * @param end
     */
    public static void startForResultFromFragment(Fragment fragment, int requestCode, long start, long end) {
        // Starting through the fragment routes the result to that fragment's onActivityResult.
        Intent starter = new Intent(fragment.getContext(), BookSpaceActivity.class);
        starter.putExtra(START_EXTRA, start);
        starter.putExtra(END_EXTRA, end);
        fragment.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_space);

        // Configure custom toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // 0 is the default when the intent carries no period extras, as with start(context).
        long start = getIntent().getLongExtra(START_EXTRA, 0);
        long end = getIntent().getLongExtra(END_EXTRA, 0);

        Fragment fragment = SpaceParamsFragment.newInstance(start, end);
        // This replace and the later ones are committed without addToBackStack, so back does not
        // step back through the fragments.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.content, fragment, STEP_1_TAG).commit();

        weeksSpinner = (Spinner) findViewById(R.id.weeks_spinner);
        // Hidden until the availability table is shown; onAvailableRooms hides it again.
        weeksSpinner.setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter(this,
                R.layout.spinner_item_week, populateWeeksList());
        // A new drawable is built from the background's constant state, tinted with colorText
        // using SRC_ATOP and set back as the background.
        Drawable spinnerDrawable = weeksSpinner.getBackground().getConstantState().newDrawable();
        spinnerDrawable.setColorFilter(getResources().getColor(R.color.colorText), PorterDuff.Mode.SRC_ATOP);
        // setBackground exists only from API 16, so older devices need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            weeksSpinner.setBackground(spinnerDrawable);
        } else {
            weeksSpinner.setBackgroundDrawable(spinnerDrawable);
        }
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weeksSpinner.setAdapter(adapter);
        // Android also calls onItemSelected for the initial selection at position 0; that call
        // does nothing unless the table fragment is already present.
        weeksSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // start week + position weeks
                changeWeekRange(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Replaces start/end date for the entire week.
     *
     * @param position offset of the weeks from current date
     */
    private void changeWeekRange(int position) {
        // Looks the table up by tag each time, so selections made while another step is showing
        // are ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TABLE_TAG);
        if (fragment != null) {
            // change booking week
            ((RoomAvailabilityFragment) fragment).changeWeekRange(position);
        }
    }

    /**
     * Generate list of weeks, based on current date,
     * with interval in one year.
     *
     * @return generated list of weeks
     */
    private List<String> populateWeeksList() {
        List<String> weeks = new ArrayList();

        LocalDate now = LocalDate.now();
        // fill future weeks
        for (int i = 0; i < 52; i++) {
            LocalDate begin = now.plusDays(i * 7);
            LocalDate end = now.plusDays(i * 7 + 6);
            weeks.add(toDateRange(begin, end));
        }

        return weeks;
    }

    /**
     * Convert specific dates to readable date range.
     *
     * @param from
     * @param to
     * @return converted date range
     */
    private String toDateRange(LocalDate from, LocalDate to) {
        // Medium date style in the device locale, so the text differs between locales; the two
        // ends are joined with a spaced hyphen.
        DateTimeFormatter mediumDateFormatter = DateTimeFormat.mediumDate()
                .withLocale(Locale.getDefault());
        return mediumDateFormatter.print(from) + " - " + mediumDateFormatter.print(to);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Handle the action bar's Up/Home button
        onBackPressed();
        return true;
    }

    @Override
    public void onAvailableRooms(List<Room> rooms, long start, long end, String period) {
        Fragment fragment = AvailableSpacesFragment.newInstance(rooms, start, end, period);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, STEP_2_TAG).commit();

        // The room list step never shows the week picker.
        weeksSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onAvailabilityTable(List<Room> rooms) {
        Fragment fragment = RoomAvailabilityFragment.newInstance(rooms);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, TABLE_TAG).commit();

        // The title and spinner changes are posted through runOnUiThread, which runs them at once
        // when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // hide screen title
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                // show available weeks
                weeksSpinner.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSpaceBooked(int spaceId, long bookingSpaceId, String roomName, String cost) {
        Intent data = new Intent();
        data.putExtra(SPACE_ID_EXTRA, spaceId);
        data.putExtra(BOOKING_SPACE_ID_EXTRA, bookingSpaceId);
        data.putExtra(SPACE_NAME_EXTRA, roomName);
        data.putExtra(BOOKING_COST_EXTRA, cost);
        // The result code and extras must be set before finishing; onBackPressed then closes the
        // activity and returns them to a caller that started it for a result.
        setResult(Activity.RESULT_OK, data);
        onBackPressed();
    }

}
