/*
 * Shows rooms and their desks in an expandable list and books the desk the user taps for a given
 * booking window. newInstance packs the room list and the window's start and end into the
 * arguments. onCreateView injects the presenter, attaches this view, passes it the window and
 * builds a DeskAdapter over the unwrapped list. A child click goes to presenter.bookDesk, which
 * calls back the loading, popup and showMyDesksUi methods here. showMyDesksUi forwards to the host
 * activity, which onAttach requires to implement Callback.
 */
package com.raltetix.buildingbrain.desk;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.data.model.RoomDesks;
import com.raltetix.buildingbrain.databinding.ContentExpandableListBinding;
import com.raltetix.buildingbrain.databinding.ItemPickDeskBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomDesksBinding;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AvailableDesksFragment extends BaseFragment implements AvailableDesksView {


    /**
     * newInstance writes these argument keys and onCreateView reads them with the same strings, so
     * changing the key on only one side loses the value.
     */
    private static final String BOOKING_START_EXTRA = "com.dimensiondata.accelerate.work.hotdesk.bookingStartExtra";
    private static final String BOOKING_END_EXTRA = "com.dimensiondata.accelerate.work.hotdesk.bookingEndExtra";
    private static final String ROOM_DESK_ARRAY_EXTRA = " com.dimensiondata.accelerate.work.hotdesk.roomDeskArrayExtra";

    private Callback callback;
    private ProgressDialog progressDialog;

    /**
     * start and end are stored as given and handed unchanged to the presenter as the booking
     * window.
     */
    public static AvailableDesksFragment newInstance(List<RoomDesks> roomDesksList, long start, long end) {
        Bundle args = new Bundle();
        // Parcels.wrap turns the list into a Parcelable so it can sit in the Bundle. The literal
        // key must stay identical to ROOM_DESK_ARRAY_EXTRA, leading space included, or the list
        // read in onCreateView is missing.
        args.putParcelable(" com.dimensiondata.accelerate.work.hotdesk.roomDeskArrayExtra", Parcels.wrap(roomDesksList));
        args.putLong(BOOKING_START_EXTRA, start);
        args.putLong(BOOKING_END_EXTRA, end);

        AvailableDesksFragment fragment = new AvailableDesksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    AvailableDesksPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement Callback; any other host fails here at attach time
            // instead of later, when a booking succeeds.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString()
                            + " must implement AvailableSpacesFragment.Callback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ContentExpandableListBinding binding = ContentExpandableListBinding.inflate(inflater, container, false);
        // Injection has to run before attachView and the setters below, all of which use the
        // presenter.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // A missing argument yields 0 for start or end.
        presenter.setBookStart(getArguments().getLong(BOOKING_START_EXTRA, 0));
        presenter.setBookEnd(getArguments().getLong(BOOKING_END_EXTRA, 0));

        // The list must be non-null, because DeskAdapter calls size() on it without a check.
        List<RoomDesks> rooms = Parcels.unwrap(getArguments().getParcelable(ROOM_DESK_ARRAY_EXTRA));

        DeskAdapter adapter = new DeskAdapter(rooms);
        // A tap on a desk row sends the click's id to the presenter, and returning true tells the
        // list the click was handled.
        binding.itemsExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                presenter.bookDesk(id);
                return true;
            }
        });
        binding.itemsExpandableListView.setAdapter(adapter);
        // The dialog is created once per view; showLoadingIndicator and hideLoadingIndicator
        // assume onCreateView has already run.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.booking_desk));

        ViewStub viewStub = (ViewStub) binding.getRoot().findViewById(R.id.stub);
        // A ViewStub can be inflated only once. That holds here because each onCreateView inflates
        // a new binding, and the stub is replaced by the step header layout.
        LinearLayout stepLayout = (LinearLayout) viewStub.inflate();
        TextView stepNameTextView = (TextView) stepLayout.findViewById(R.id.step_name_textView);
        TextView stepNumberTextView = (TextView) stepLayout.findViewById(R.id.step_number_textView);
        stepNameTextView.setText(R.string.pick_a_hot_desk);
        stepNumberTextView.setText(R.string.step_2_of_2);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog that is still visible before the view goes, so it does not stay on
        // screen after the fragment's view is destroyed.
        hideLoadingIndicator();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without onCreateView ever having injected the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoadingIndicator() {
        // The presenter calls this when a booking request starts, and hides the dialog again on
        // both the success and the error path.
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMyDesksUi() {
        // The presenter calls this after a successful booking, and the host decides what comes
        // next through onDeskBooked.
        callback.onDeskBooked();
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Groups are the rooms in list order and children are each room's desks, with group and child
     * ids taken from the room id and the desk id. Row views are recycled through holders kept in
     * each view's tag.
     */
    public static class DeskAdapter implements ExpandableListAdapter {
        List<RoomDesks> rooms;

        public DeskAdapter(List<RoomDesks> rooms) {
            this.rooms = rooms;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getGroupCount() {
            return rooms.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // An out-of-range groupPosition throws, just as List.get does.
            return rooms.get(groupPosition).getDesks().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return rooms.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return rooms.get(groupPosition).getDesks().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return rooms.get(groupPosition).getRoomId();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return rooms.get(groupPosition).getDesks().get(childPosition).getId();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered; otherwise the holder
            // stored in its tag gives back the existing binding.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                viewHolder = new GroupViewHolder(ItemRoomDesksBinding.inflate(inflater, parent, false));
                convertView = viewHolder.binding.getRoot();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) convertView.getTag();
            }
            // Setting the room on every call is what makes a recycled row show the room at its new
            // position.
            viewHolder.binding.setRoomDesks(rooms.get(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                viewHolder = new ChildViewHolder(ItemPickDeskBinding.inflate(inflater, parent, false));
                convertView = viewHolder.binding.getRoot();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Same recycling as getGroupView, with the desk at this child position set on the
            // row's binding.
            viewHolder.binding.setDesk(rooms.get(groupPosition).getDesks().get(childPosition));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            return rooms.size() == 0;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        /**
         * These holders keep a row's binding on its root view tag, so recycled rows skip
         * inflation.
         */
        static class GroupViewHolder {
            ItemRoomDesksBinding binding;

            public GroupViewHolder(ItemRoomDesksBinding binding) {
                this.binding = binding;
            }
        }

        static class ChildViewHolder {
            ItemPickDeskBinding binding;

            public ChildViewHolder(ItemPickDeskBinding binding) {
                this.binding = binding;
            }
        }
    }

    /**
     * The host activity implements this, and onDeskBooked runs after a successful booking.
     */
    public interface Callback {
        void onDeskBooked();
    }
}
