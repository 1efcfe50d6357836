/*
 * Lists the user's booked spaces and forwards user actions to the presenter, which calls back
 * through the view methods here. Injection and view attachment happen in onCreateView, and each
 * resume reloads the list. Tapping an item opens a dialog to pay for or cancel that booking. The
 * add menu launches the booking screen for a result, and a returned positive cost opens the card
 * payment dialog, whose confirmation goes back to the presenter. The recycler view and the empty
 * text share the screen, and the show methods switch which one is visible.
 */
package com.raltetix.buildingbrain.space;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.common.primitives.Ints;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * A fragment representing my booked spaces list.
 */
public class MySpacesFragment extends BaseFragment implements MySpacesView {

    /**
     * Ties the booking screen's result to onActivityResult; other request codes go to the
     * superclass.
     */
    private static final int BOOK_SPACE_REQUEST_CODE = 21;
    @Inject
    BookedRoomAdapter adapter;
    @Inject
    MySpacesPresenter presenter;
    private ContentListBinding binding;
    /**
     * Passes on the tapped booking and its list position, which later identifies the row to remove
     * after a cancel.
     */
    private GenericAdapter.ItemClickListener<BookedRoom> spaceClickListener = new GenericAdapter.ItemClickListener<BookedRoom>() {
        @Override
        public void onClick(BookedRoom item, int position) {
            presenter.onSpaceClick(item, position);
        }
    };

    /**
     * Returns a new instance of this fragment.
     */
    public static Fragment newInstance() {
        return new MySpacesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the add action.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.booked_spaces);
        // Injection must come before the presenter and adapter are used below. Because it happens
        // here rather than in onCreate, onDestroy checks for a null presenter.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        adapter.setItemClickListener(spaceClickListener);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_spaces);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the booking screen refreshes the list.
        presenter.obtainMySpaces();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending subscriptions, so their results no longer reach
        // this fragment.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            presenter.onAddSpaceClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMySpaces(List<BookedRoom> spaces) {
        // Undoes the visibility that showMessage sets.
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(spaces);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBookSpaceUi() {
        BookSpaceActivity.startForResultFromFragment(this, BOOK_SPACE_REQUEST_CODE, 0L, 0L);
    }

    @Override
    public void showActionsDialog(final BookedRoom bookedRoom, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Guava returns null for text that is not a plain integer, such as "12.50", so such a cost
        // never offers payment.
        final Integer payment = Ints.tryParse(bookedRoom.getCost());
        // The pay button appears only with a positive booking freeze and a positive cost. Freeze 1
        // with cost "300" shows it, while cost "0" leaves only cancel and close.
        if (bookedRoom.getBookingFreeze() > 0 && payment != null && payment > 0) {
            builder.setPositiveButton(R.string.payment, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.onShouldPayForBooking(bookedRoom.getRoomId(),
                            bookedRoom.getName(), bookedRoom.getBookingId(), payment);
                }
            });
            builder.setMessage(R.string.booking_actions);
        } else {
            builder.setMessage(R.string.cancel_space);
        }
        // Cancel is always offered and reports the row position, so that row can be removed on
        // success.
        builder.setNegativeButton(R.string.cancel_booking, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.cancelBooking(bookedRoom.getBookingId(), position);
            }
        }).setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
            // Close adds no action; the dialog dismisses itself on any button.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    @Override
    public void removeSpace(int position) {
        // Removing the item and then notifying the range after it rebinds the later rows with
        // their new positions. With 5 items, removing position 1 leaves a count of 4 and rebinds
        // positions 1 to 3.
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        // Removing the last row swaps the list for the empty state.
        if (adapter.getItemCount() == 0) {
            showEmptyResult();
        }
    }

    @Override
    public void showPaymentUi(int spaceId, String spaceName, final long bookingId, int cost) {
        // Builds the confirmation text from the space name and the cost.
        PaymentDialog paymentDialog = PaymentDialog.newInstance(getString(R.string.confirm_payment, spaceName, String.valueOf(cost)));
        paymentDialog.setCallback(new PaymentDialog.Callback() {
            @Override
            public void onPaymentConfirmed(String cardNumber, String cardMonth, String cardYear, String cardSec) {
                // The booking id is captured from this call, so each dialog pays for the booking
                // it was opened for.
                presenter.onPaymentConfirmed(bookingId, cardNumber, cardMonth, cardYear, cardSec);
            }
        });
        paymentDialog.show(getFragmentManager(), null);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String text) {
        // Hides the list so the text stands alone in the empty view.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyResult() {
        // Padding in pixels between the top drawable and the text.
        binding.emptyView.setCompoundDrawablePadding(32);
        binding.emptyView.setText(R.string.no_spaces);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.spaces_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BOOK_SPACE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing int and long extras read as 0, and a missing string reads as null.
                int spaceId = data.getIntExtra("com.raltetix.buildingbrain.space.spaceIdExtra", 0);
                long bookingId = data.getLongExtra("com.raltetix.buildingbrain.space.bookingSpaceIdExtra", 0L);
                String spaceName = data.getStringExtra("com.raltetix.buildingbrain.space.spaceNameExtra");
                String cost = data.getStringExtra("com.raltetix.buildingbrain.space.bookingCostExtra");
                Integer payment = Ints.tryParse(cost);
                // Only a positive integer cost opens payment. A cancelled result or a zero cost
                // leaves the list to be reloaded by the next onResume.
                if (payment != null && payment > 0) {
                    presenter.onShouldPayForBooking(spaceId, spaceName, bookingId, payment);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
