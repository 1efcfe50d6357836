/*
 * Shows the user's booked hot desks in a list and forwards user actions to MyDesksPresenter, which
 * calls back through the MyDesksView methods here. onCreateView injects the adapter and presenter,
 * attaches this view and wires up the list. Each onResume reloads the bookings when a network is
 * available. Tapping a row opens a yes/no dialog, and answering yes cancels that booking and then
 * removes the row; the add menu item opens the booking screen.
 */
package com.raltetix.buildingbrain.desk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.util.Utils;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class MyDesksFragment extends BaseFragment implements MyDesksView {

    @Inject DeskAdapter adapter;
    @Inject MyDesksPresenter presenter;

    private ContentListBinding binding;
    /**
     * Passes row taps to the presenter with the tapped desk and its adapter position. That
     * position is later used to remove the same row once the cancel succeeds.
     */
    private GenericAdapter.ItemClickListener<Desk> deskClickListener = new GenericAdapter.ItemClickListener<Desk>() {
        @Override
        public void onClick(Desk item, int position) {
            presenter.onDeskClick(item, position);
        }
    };

    public static Fragment newInstance() {
        return new MyDesksFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the add item does not appear.
        setHasOptionsMenu(true);
    }

    @Nullable @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.hot_desks);

        // Injection must come before attachView and setItemClickListener, because adapter and
        // presenter stay null until it runs.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        adapter.setItemClickListener(deskClickListener);

        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from the booking screen. With
        // no network, the list is replaced by a message and nothing is requested.
        if (!Utils.isNetworkAvailable(getContext())) {
            showMessage(getContext().getString(R.string.no_network));
        } else {
            presenter.obtainMyDesks();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the fragment is destroyed before its view was ever created,
        // since injection happens in onCreateView.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            presenter.onAddDeskClicked();
        }
        // The add item is not reported as consumed; the superclass result is returned in every
        // case.
        return super.onOptionsItemSelected(item);
    }

    @Override public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override public void showMessage(String text) {
        // Hides the list and puts the text in the empty view, so this also serves as the
        // full-screen no-network message.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override public void showEmptyResult() {
        // The empty view shows an icon above its text, with 32 pixels between them.
        binding.emptyView.setCompoundDrawablePadding(32);
        binding.emptyView.setText(R.string.no_desks);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hot_desks_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override public void showMyDesks(List<Desk> desks) {
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);
        // Hands the new list to the adapter, then asks it to redraw every row.
        adapter.setItems(desks);
        adapter.notifyDataSetChanged();
    }

    @Override public void showBookDeskUi() {
        BookDeskActivity.start(getContext());
    }

    @Override public void showCancelDialog(final long bookingId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.cancel_desk)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes on the booking id and row position captured when the dialog
                        // opened. The no button only closes the dialog.
                        presenter.cancelBooking(bookingId, position);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override public void removeDesk(int position) {
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up one place, so they are rebound to pick up their new
        // positions. For example, with five rows and position 1 removed, the three remaining rows
        // from position 1 onward are refreshed.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        // Removing the last booking switches the screen to the empty state.
        if (adapter.getItemCount() == 0) {
            showEmptyResult();
        }
    }
}
