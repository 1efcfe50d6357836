/*
 * Runs desk booking as two steps in the R.id.content container: SuitableDeskDialog first, then
 * AvailableDesksFragment once the first step reports its results through onAvailableDesks. The
 * activity finishes as soon as onDeskBooked is called.
 */
package com.raltetix.buildingbrain.desk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.RoomDesks;

import java.util.List;

/**
 * Hosts the desk booking steps: the period search, then the list of available desks.
 *
 * @see SuitableDeskDialog
 * @see AvailableDesksFragment
 */
public class BookDeskActivity extends AppCompatActivity implements SuitableDeskDialog.Callback,
        AvailableDesksFragment.Callback {

    /**
     * Tags under which each step is placed in the fragment manager.
     */
    public static final String STEP_1_TAG = "step_1";
    public static final String STEP_2_TAG = "step_2";

    public static void start(Context context) {
        Intent starter = new Intent(context, BookDeskActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_space);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The weeks spinner of the shared layout belongs to space booking only.
        findViewById(R.id.weeks_spinner).setVisibility(View.GONE);

        // Step 1 is placed only on first creation. After recreation the fragment manager brings
        // back whichever step was showing, and placing step 1 again would replace that step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.content, SuitableDeskDialog.newInstance(), STEP_1_TAG).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does exactly what the back key does.
        onBackPressed();
        return true;
    }

    @Override
    public void onAvailableDesks(List<RoomDesks> roomDesksList, long start, long end) {
        Fragment fragment = AvailableDesksFragment.newInstance(roomDesksList, start, end);
        // Step 2 replaces step 1, and this transaction does not add it to the back stack. The desk
        // list, start and end are handed over through newInstance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, STEP_2_TAG).commit();
    }

    @Override
    public void onDeskBooked() {
        // MyDesksFragment reloads its list in onResume.
        finish();
    }
}
