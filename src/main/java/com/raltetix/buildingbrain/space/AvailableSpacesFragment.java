/*
 * Shows the second booking step: a list of rooms supplied by the caller, where a click on any room
 * tries to book it for the period also supplied. newInstance packs the rooms (wrapped with
 * Parceler), the start, the end and the period into the fragment arguments. onCreateView injects
 * the presenter and the adapter, hands the period values to the presenter, fills the adapter and
 * wires up the list. A room click calls the presenter's bookSpace, which drives the loading dialog
 * and popup methods here; on success it calls showSuccessBooking, which forwards to the hosting
 * activity's Callback. The host must implement Callback, or onAttach throws.
 */
package com.raltetix.buildingbrain.space;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomForBookBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AvailableSpacesFragment extends BaseFragment implements AvailableSpacesView {

    /**
     * Argument keys shared by newInstance and onCreateView; both sides must use the same constant
     * for each value.
     */
    private static final String ROOM_ARRAY_PARAM = "com.dimensiondata.accelerate.work.space.roomArrayExtra";
    private static final String BOOKING_START_PARAM = "com.dimensiondata.accelerate.work.space.bookingStartExtra";
    private static final String BOOKING_END_PARAM = "com.dimensiondata.accelerate.work.space.bookingEndExtra";
    private static final String BOOKING_PERIOD_PARAM = "com.dimensiondata.accelerate.work.space.bookingPeriodExtra";

    @Inject
    AvailableSpacesPresenter presenter;
    @Inject
    RoomForBookAdapter adapter;

    private Callback callback;
    private ProgressDialog progressDialog;


    public AvailableSpacesFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AvailableSpacesFragment.
     */
    public static AvailableSpacesFragment newInstance(List<Room> roomList, long start, long end, String period) {
        // The list goes in as a Parcelable through Parcels.wrap, so Room must be handled by
        // Parceler; onCreateView reverses this with Parcels.unwrap.
        Bundle args = new Bundle();
        args.putParcelable(ROOM_ARRAY_PARAM, Parcels.wrap(roomList));
        args.putLong(BOOKING_START_PARAM, start);
        args.putLong(BOOKING_END_PARAM, end);
        args.putString(BOOKING_PERIOD_PARAM, period);

        AvailableSpacesFragment fragment = new AvailableSpacesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Keeps the host as the receiver of onSpaceBooked. A wrong host fails here rather than
            // at booking time, and the rethrown exception names the host and the interface it
            // lacks.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AvailableSpacesFragment.Callback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ContentListBinding binding = ContentListBinding.inflate(inflater, container, false);
        // Injection must run before presenter and adapter are used below, since both fields stay
        // null until the fragment component fills them.
        getFragmentComponent().inject(this);
        // Attaching first lets the presenter's isViewAttached checks pass when bookSpace is later
        // called.
        presenter.attachView(this);

        // The period comes only from the arguments set in newInstance, so a fragment made with the
        // bare constructor has no arguments to read. These setters must run before any click,
        // because bookSpace reads the stored values.
        presenter.setBookStart(getArguments().getLong(BOOKING_START_PARAM));
        presenter.setBookEnd(getArguments().getLong(BOOKING_END_PARAM));
        presenter.setBookPeriod(getArguments().getString(BOOKING_PERIOD_PARAM));
        List<Room> rooms = Parcels.unwrap(getArguments().getParcelable(ROOM_ARRAY_PARAM));
        // The unwrapped list becomes the adapter's items, and the click listener routes a tapped
        // room to the presenter.
        adapter.setItems(rooms);
        adapter.setItemClickListener(roomClickListener);

        // setup recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_rooms);

        // The dialog is built once per view and reused by showLoadingIndicator and
        // hideLoadingIndicator, which the presenter calls around each booking request.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.booking_space));

        // Setup step layout
        ViewStub viewStub = (ViewStub) binding.getRoot().findViewById(R.id.stub);
        // A ViewStub can be inflated only once; each call to onCreateView inflates a fresh
        // binding, so each new view gets its own stub to turn into the step header.
        LinearLayout stepLayout = (LinearLayout) viewStub.inflate();
        TextView stepNameTextView = (TextView) stepLayout.findViewById(R.id.step_name_textView);
        TextView stepNumberTextView = (TextView) stepLayout.findViewById(R.id.step_number_textView);

        stepNameTextView.setText(R.string.pick_a_space);
        stepNumberTextView.setText(R.string.step_2_of_2);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if no view was ever created, because injection happens in
        // onCreateView. Detaching keeps any pending booking callback from reaching this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismissing here keeps the dialog from outliving the fragment.
        if (progressDialog != null) hideLoadingIndicator();
    }

    @Override
    public void showLoadingIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // The isShowing check makes repeated calls harmless, for example a result callback
        // followed by onDestroy.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSuccessBooking(int spaceId, long bookingSpaceId, String roomName, String cost) {
        // Forwards the booking to the host activity; BookSpaceActivity turns it into the activity
        // result and closes the screen.
        callback.onSpaceBooked(spaceId, bookingSpaceId, roomName, cost);
    }

    @Override
    public void showPopupMessage(String text) {
        // Used for the no-network message, booking errors and the success note.
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }


    /**
     * Room list item view click listener.
     */
    private final GenericAdapter.ItemClickListener<Room> roomClickListener =
            new GenericAdapter.ItemClickListener<Room>() {
                @Override
                public void onClick(Room item, int position) {
                    // presenter is read at click time, not when this field initializer runs, so it
                    // has been injected by then. The room's id and name go along so the presenter
                    // can pass them back in showSuccessBooking.
                    presenter.bookSpace(item.getId(), item.getName());
                }
            };


    /**
     * Defines callback method to interact with booked room.
     */
    public interface Callback {

        /**
         * Called when room is booked
         *
         * @param spaceId
         * @param bookingSpaceId
         * @param roomName
         * @param cost
         */
        void onSpaceBooked(int spaceId, long bookingSpaceId, String roomName, String cost);

    }

    /**
     * Simple adapter to show rooms available for booking.
     */
    public static class RoomForBookAdapter extends GenericAdapter<Room> {

        /**
         * Injectable no-argument constructor, which lets Dagger supply the fragment's adapter
         * field.
         */
        @Inject
        public RoomForBookAdapter() {
            super();
        }

        /**
         * Every row inflates ItemRoomForBookBinding whatever the view type; onBindViewHolder
         * relies on this when it casts the holder's binding.
         */
        @Override
        protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemRoomForBookBinding.inflate(inflater, parent, false);
        }

        /**
         * Gives the row's data-binding layout the Room at this position from the inherited items
         * list.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((ItemRoomForBookBinding) holder.binding).setRoom(items.get(position));
        }

    }

}
