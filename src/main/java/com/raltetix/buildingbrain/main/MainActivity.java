/*
 * Hosts the app's top-level sections behind a navigation drawer. onCreate builds the toolbar and
 * drawer toggle, starts SinchService and the LocationScheduler schedule when a session is logged
 * in, and on first creation selects the timeline entry. Each drawer selection goes through
 * onNavigationItemSelected, which either swaps a new section fragment into the content frame
 * through show or launches a separate activity. Permission results go back to the profile fragment
 * when it is the one in the content frame.
 */
package com.raltetix.buildingbrain.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.calibration.SuggestionFragment;
import com.raltetix.buildingbrain.communication.MessagingActivity;
import com.raltetix.buildingbrain.communication.SinchService;
import com.raltetix.buildingbrain.desk.MyDesksFragment;
import com.raltetix.buildingbrain.energy.EnergyFragment;
import com.raltetix.buildingbrain.events.EventsFragment;
import com.raltetix.buildingbrain.location.FindColleagueFragment;
import com.raltetix.buildingbrain.meeting.MeetingListFragment;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.room.RoomListFragment;
import com.raltetix.buildingbrain.settings.RoomSettingsActivity;
import com.raltetix.buildingbrain.space.MySpacesFragment;
import com.raltetix.buildingbrain.timeline.TimelineFragment;

import javax.inject.Inject;

/**
 * The main screen: a drawer with one entry per top-level section, shown in the content frame.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both injected fields stay null until getActivityComponent().inject(this) runs in onCreate,
     * so nothing may read them earlier.
     */
    @Inject
    SessionManager sessionManager;
    @Inject
    LocationScheduler locationScheduler;

    private DrawerLayout drawer;

    /**
     * NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task and finishes
     * every activity already in it, so Back from here leaves the app instead of returning to the
     * screen that called start.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to come before the isLoggedIn check below, which reads sessionManager.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A launch without a logged-in session shows the drawer but starts neither the service nor
        // the location schedule.
        if (sessionManager.isLoggedIn()) {
            startService(new Intent(this, SinchService.class));
            locationScheduler.schedule();
        }
        // After a recreation the fragment manager restores the fragment last shown in
        // content_frame, so the timeline is forced only on first creation; doing it every time
        // would replace the restored section.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_timeline);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_timeline));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes whatever the item, including ids that match no case.
        drawer.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_timeline: return show(TimelineFragment.newInstance());
            case R.id.nav_rooms: return show(RoomListFragment.newInstance());
            case R.id.nav_meetings: return show(MeetingListFragment.newInstance());
            case R.id.nav_spaces: return show(MySpacesFragment.newInstance());
            case R.id.nav_desks: return show(MyDesksFragment.newInstance());
            case R.id.nav_events: return show(EventsFragment.newInstance());
            case R.id.nav_colleague: return show(FindColleagueFragment.newInstance());
            case R.id.nav_energy: return show(EnergyFragment.newInstance());
            case R.id.nav_calibration: return show(SuggestionFragment.newInstance());
            case R.id.nav_profile: return show(ProfileFragment.newInstance());
            // The two activity entries return false so the drawer does not mark them checked,
            // leaving the current section highlighted.
            case R.id.nav_messages:
                startActivity(new Intent(this, MessagingActivity.class));
                return false;
            case R.id.nav_room_settings:
                RoomSettingsActivity.start(this);
                return false;
        }
        return false;
    }

    /**
     * Each call replaces whatever is in content_frame with the new instance; returning true lets
     * the drawer show the chosen item as checked.
     */
    private boolean show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        return true;
    }

    /**
     * ProfileFragment asks its permissions through this activity, so their results go back to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the fragment now in content_frame is checked: results go to it when it is a
        // ProfileFragment, otherwise to the default handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ProfileFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
