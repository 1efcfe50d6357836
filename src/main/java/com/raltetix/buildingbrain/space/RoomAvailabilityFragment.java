/*
 * Shows a week-by-week grid of room availability and books the hours the user selects. The room
 * list arrives in the arguments bundle and goes both to the presenter and to a
 * RoomAvailabilityLayout that draws the table. The presenter fills that table through
 * showAvailability after each changeWeekRange call. Saving runs in three steps: the selected span
 * goes to the presenter for a price, the presenter answers with showConfirmDialog, and confirming
 * sends the booking, whose result reaches the host activity through showParentUi.
 */
package com.raltetix.buildingbrain.space;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcels;

/**
 * Fragment to book spaces
 */
public class RoomAvailabilityFragment extends BaseFragment implements RoomAvailabilityView {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped room list and onCreateView
     * reads it back.
     */
    private static final String ROOMS_PARAM = "com.raltetix.buildingbrain.space.RoomAvailabilityFragment.roomsParam";
    private ProgressDialog progressDialog;
    private RoomAvailabilityLayout table;
    /**
     * Host activity, set in onAttach; it receives the finished booking in showParentUi.
     */
    private AvailableSpacesFragment.Callback callback;
    @Inject
    RoomAvailabilityPresenter presenter;

    /**
     * Wraps the rooms with Parceler so the list can be kept in the fragment's arguments bundle.
     */
    public static RoomAvailabilityFragment newInstance(final List<Room> rooms) {
        RoomAvailabilityFragment roomAvailabilityFragment = new RoomAvailabilityFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ROOMS_PARAM, Parcels.wrap(rooms));
        roomAvailabilityFragment.setArguments(args);
        return roomAvailabilityFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the save action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (AvailableSpacesFragment.Callback) context;
        } catch (ClassCastException e) {
            // Rethrows with the context's description, so a host without the callback fails at
            // attach time, before any booking is made.
            throw new ClassCastException(context.toString() + " must implement RoomAvailabilityFragment.Callback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because attachView and setRooms both use the injected
        // presenter.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        final List<Room> rooms = Parcels.unwrap(getArguments().getParcelable(ROOMS_PARAM));
        presenter.setRooms(rooms);
        final LocalDate now = new LocalDate();
        // The table starts at today and holds an all-false availability array until
        // showAvailability supplies data.
        table = new RoomAvailabilityLayout(getContext(), rooms, now);
        progressDialog = new ProgressDialog(getContext());
        return table;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching also clears the presenter's pending requests, so their results are not
        // delivered to this destroyed view.
        presenter.detachView();
        hideLoadingIndicator();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The && keeps hasSelected from running for other items. It also refreshes the sorted
        // selection that the four getters below read, so it must run before them.
        if (item.getItemId() == R.id.action_save && table.hasSelected()) {
            final int roomId = table.getSelectedRoomId();
            final String roomName = table.getSelectedRoomName();
            final DateTime start = table.getSelectedStart();
            final DateTime end = table.getSelectedEnd();
            // This only asks for a price; the booking is sent later, after the user confirms the
            // dialog shown by showConfirmDialog.
            presenter.calcPrice(roomId, start, end, roomName);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads availability data for the given week
     *
     * @param position amount of weeks after current one
     */
    public void changeWeekRange(final int position) {
        // Position 0 loads seven days starting today, and position 2 loads seven days starting 14
        // days from today.
        presenter.obtainAvailabilityData(new LocalDate().plusWeeks(position), 7);
    }

    @Override
    public void showLoadingIndicator(final String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // The check lets onDestroy call this even when no dialog is showing.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showAvailability(boolean[] availability, LocalDate start) {
        table.showAvailabilityData(availability, start);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showParentUi(int spaceId, long bookingSpaceId, String roomName, String cost) {
        callback.onSpaceBooked(spaceId, bookingSpaceId, roomName, cost);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showConfirmDialog(final int roomId, final DateTime start, final DateTime end, final String roomName, int price) {
        // The message gets the room name, the full date of the start, and the start and end times
        // in the device locale. A price of 25 reads "$25", while 0 or less reads "free".
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.booking_confirmation, roomName,
                        DateTimeFormat.fullDate().withLocale(Locale.getDefault()).print(start),
                        DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(start),
                        DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(end),
                        (price > 0 ? '$' + String.valueOf(price) : "free")))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Times are sent as whole seconds since the epoch; integer division drops
                        // the milliseconds.
                        presenter.onSaveClicked(roomId, roomName, start.getMillis() / 1000, end.getMillis() / 1000);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // do nothing
                    }
                })
                .show();
    }


    /**
     * Callback for parent activity to handle event
     */
    public interface Callback {
        /**
         * Receives the room id, booking id and room name of a completed booking.
         */
        void onSpaceBooked(int roomId, long bookingId, String roomName);
    }

}
