/*
 * Screen that lists rooms and lets the user filter them with a name search, a floor spinner and a
 * bookable switch. It acts as the passive view for RoomListPresenter: user actions go to the
 * presenter, which calls the RoomListView methods here to show rooms, messages, loading state and
 * floor choices. The injected RoomListAdapter draws the list and reports avatar and button clicks
 * through RoomListAdapter.AdapterCallback, which this fragment turns into a toast or a dialog.
 * Injection and presenter attachment happen in onCreateView, before anything else uses the
 * presenter or the adapter.
 */
package com.raltetix.buildingbrain.room;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.model.Floor2;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.databinding.ContentRoomListBinding;
import com.raltetix.buildingbrain.util.ui.AvatarListDialog;
import com.raltetix.buildingbrain.util.ui.AvatarToast;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class RoomListFragment extends BaseFragment implements RoomListView, RoomListAdapter.AdapterCallback {

    @Inject
    RoomListPresenter presenter;
    @Inject
    RoomListAdapter adapter;

    private ContentRoomListBinding binding;
    private LinearLayoutManager layoutManager;

    /**
     * Room row taps go to the presenter, which responds through showRelatedUi.
     */
    private final GenericAdapter.ItemClickListener<Room> roomClickListener = new GenericAdapter.ItemClickListener<Room>() {
        @Override
        public void onClick(Room item, int position) {
            presenter.onRoomClick(item);
        }
    };

    @SuppressWarnings("SameReturnValue")
    public static RoomListFragment newInstance() {
        return new RoomListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the search action is added.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ContentRoomListBinding.inflate(inflater,container,false);

        getActivity().setTitle(R.string.pick_a_room);
        // The binding is inflated first because attachView at once calls setViewParameters, which
        // sets the switch. Injection must come before attachView and the adapter setup, since both
        // fields are null until then.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        adapter.setItemClickListener(roomClickListener);
        adapter.setCallback(this);

        layoutManager = new LinearLayoutManager(getContext());

        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);

        binding.emptyView.setText(R.string.no_rooms);

        // Registered after attachView, so the restored state applied through setViewParameters
        // does not trigger a filter pass or a preference write.
        binding.bookableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.applyBookableListener(isChecked);
            }
        });

        // Rooms are loaded each time the view is created. When offline, the presenter shows a
        // no-network message instead.
        presenter.obtainRooms(false);
        return binding.getRoot();
    }

    @Override
    public void setViewParameters(boolean bookableFilter) {
        binding.bookableSwitch.setChecked(bookableFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching also cancels the presenter's room load subscription.
        presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The presenter receives every query change and filters the rooms again by name prefix.
        searchView.setOnQueryTextListener(presenter);

        MenuItemCompat.setOnActionExpandListener(menuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // Returning true allows the search view to expand.
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        //restore rooms and filtering the current list view
                        presenter.obtainRooms(false);
                        return true;
                    }
                });
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRooms(List<Room> rooms) {
        // showMessage may have hidden the list and replaced the empty view's text, so the list is
        // made visible again here.
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);
        // Replaces the adapter's whole item list with the filtered result.
        adapter.setItems(rooms);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearRooms() {
        adapter.clear();
    }

    @Override
    public void showRelatedUi(Room room) {
        RoomActivity.start(getContext(), room);
    }

    @Override
    public void showError(String reason) {
        // showError and showPopupMessage both format their text through the loading_rooms_error
        // string.
        Toast.makeText(getContext(), getString(R.string.loading_rooms_error, reason), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyResult() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void populateFloorSpinner(List<Floor2> floorList) {
        // The presenter puts the all-floors entry first in this list.
        final ArrayAdapter<Floor2> floorAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, floorList);
        floorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.floorSpinner.setAdapter(floorAdapter);
        binding.floorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the chosen Floor2 to the presenter, which filters the loaded rooms again.
                Floor2 floor = floorAdapter.getItem(position);
                presenter.applyFloorFilter(floor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showMessage(String text) {
        // Hides the list and reuses the empty view for the text, replacing the no_rooms text set
        // in onCreateView.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), getString(R.string.loading_rooms_error, text), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemButtonClick(List<ShortUser> userList) {
        // Opens a dialog that lists every user of the room whose button was tapped.
        AvatarListDialog.getDialog(getActivity(),userList).show();
    }

    @Override
    public void onItemAvatarClick(View avatarView, String name) {
        // Shows a toast with the user's name, placed relative to the tapped avatar view.
        AvatarToast.getToast(getActivity(),name, avatarView).show();
    }
}
