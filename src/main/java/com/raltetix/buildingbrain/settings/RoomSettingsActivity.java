/*
 * Lists rooms in a RecyclerView with a save action in the toolbar, and acts as the view the
 * injected presenter drives. onCreate binds the layout, injects the presenter and adapter,
 * attaches itself and requests the rooms. The presenter then answers through the show and hide
 * callbacks, which switch the progress bar and the empty-state text, fill the adapter, or raise
 * toasts and dialogs. The view is detached again in onDestroy.
 */
package com.raltetix.buildingbrain.settings;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ActivityListviewBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Room visibility settings: one switch per room, saved from the menu.
 */
public class RoomSettingsActivity extends BaseActivity implements RoomSettingsView {

    /**
     * Assigned in onCreate; every view callback writes through it, so none of them may run before
     * onCreate.
     */
    ActivityListviewBinding binding;
    @Inject
    RoomSettingsPresenter presenter;
    @Inject
    RoomSettingsAdapter adapter;

    /**
     * Starts the screen with an explicit intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because the toolbar and list below are reached through this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listview);
        // Injection must come before attachView and setAdapter, which read the presenter and
        // adapter fields that are null until now.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.nav_room_settings);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        binding.itemsRecyclerView.setAdapter(adapter);
        // The meaning of both flags is defined by the presenter.
        presenter.obtainRooms(true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the save item as handled; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_save) {
            presenter.onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void showRooms(List<Room> rooms) {
        // Clears any earlier empty or message text before the rooms appear.
        binding.emptyView.setVisibility(View.GONE);
        adapter.setItems(rooms);
        // A full refresh, since the whole item list has just been replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String e) {
        // Errors appear as a long toast and leave the list and the empty text as they are.
        Toast.makeText(this, e, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when loading ends.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyResult() {
        // The same emptyView also carries free-text messages in showMessage.
        binding.emptyView.setText(R.string.no_rooms);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        binding.emptyView.setText(message);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String message) {
        binding.emptyView.setVisibility(View.GONE);
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
