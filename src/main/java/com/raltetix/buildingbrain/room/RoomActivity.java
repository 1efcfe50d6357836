/*
 * Shows one room, passed in as a parceled extra, in two swipeable tabs (details and devices)
 * driven by RoomPresenter, and opens the report-issue and booking screens from there. onCreate
 * must inject and attach the presenter, give it the room and build the tab titles before
 * setupViewPager, because the pager's fragments are created from presenter.getRoom() and labeled
 * from titleList. When the presenter calls updateAdapter, its current room is pushed into both
 * fragments. A booking result with a positive cost goes to the presenter, and the payment dialog
 * it leads to sends the card details back to the presenter.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.common.primitives.Ints;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.room.device.DeviceListFragment;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity;
import com.raltetix.buildingbrain.space.BookSpaceActivity;
import com.raltetix.buildingbrain.space.PaymentDialog;
import com.raltetix.buildingbrain.util.ui.ViewPagerAdvanceStateAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

public class RoomActivity extends BaseActivity implements RoomView {

    public static final String ROOM_EXTRA = "com.raltetix.buildingbrain.roomExtra";
    private static final int BOOK_SPACE_REQUEST_CODE = 21;

    @Inject
    RoomPresenter presenter;

    RoomDetailsFragment fragmentDetails;
    DeviceListFragment fragmentDeviceList;
    ViewPagerAdvanceStateAdapter adapter;
    List<Fragment> fragmentList;
    List<String> titleList;

    /**
     * Wraps the room with Parceler so that onCreate can unwrap it from ROOM_EXTRA.
     */
    public static void start(Context context, Room room) {
        Intent starter = new Intent(context, RoomActivity.class);
        starter.putExtra(ROOM_EXTRA, Parcels.wrap(room));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter stays null until this call fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Room room = Parcels.unwrap(getIntent().getParcelableExtra(ROOM_EXTRA));
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.details));
        titleList.add(getString(R.string.devices));
        // Must come before setupViewPager, which builds both fragments from presenter.getRoom().
        presenter.setRoom(room);

        setContentView(R.layout.activity_room);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        setupViewPager(viewPager);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Tab labels are read from the adapter's titles, so the pager must already have its
        // adapter when this runs.
        tabs.setupWithViewPager(viewPager);

        presenter.obtainDevices();
        setTitle(presenter.getRoomName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showPopupMessage(String message) {
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(this, message, duration).show();
    }

    /**
     * The fragment order here matches titleList: index 0 is details and index 1 is devices.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdvanceStateAdapter(getSupportFragmentManager());
        fragmentDetails = RoomDetailsFragment.newInstance(presenter.getRoom());
        fragmentDeviceList = DeviceListFragment.newInstance(presenter.getRoom());

        fragmentList = new ArrayList<>();
        fragmentList.add(fragmentDetails);
        fragmentList.add(fragmentDeviceList);

        adapter.setData(fragmentList, titleList);
        viewPager.setAdapter(adapter);
    }

    /**
     * The presenter calls this when the room changes. Both fragments get the new room, and
     * RoomDetailsFragment either redraws through its own presenter or, if its view is not built
     * yet, stores the room in its arguments.
     */
    @Override
    public void updateAdapter() {
        Room room = presenter.getRoom();
        fragmentDetails.setRoom(room);
        fragmentDeviceList.setRoom(room);
        adapter.notifyDataSetChanged();
    }

    /**
     * The toolbar up arrow takes the same path as back, so it gets the same slide-out animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Only forwards the click. The presenter decides what to do and can answer through
     * showReportUi.
     */
    public void onReportIssueClick(View view) {
        presenter.onReportSelected();
    }

    @Override
    public void showReportUi(Room room) {
        ReportIssueActivity.start(this, room);
    }

    public void onBookNowClick(View view) {
        presenter.onBookSelected();
    }

    @Override
    public void showBookUi() {
        // The current time in whole seconds since the epoch is sent as both the start and the end.
        // For example, 12,345,678 ms gives 12,345.
        long date = new DateTime().getMillis() / 1000;
        BookSpaceActivity.startForResult(this, BOOK_SPACE_REQUEST_CODE, date, date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a booking that finished with RESULT_OK gets past this check. If an id extra is
        // missing, spaceId and bookingId default to 0.
        if (resultCode != RESULT_OK || requestCode != BOOK_SPACE_REQUEST_CODE)
            return;

        int spaceId = data.getIntExtra("com.raltetix.buildingbrain.space.spaceIdExtra", 0);
        long bookingId = data.getLongExtra("com.raltetix.buildingbrain.space.bookingSpaceIdExtra", 0L);
        String spaceName = data.getStringExtra("com.raltetix.buildingbrain.space.spaceNameExtra");
        String stringCost = data.getStringExtra("com.raltetix.buildingbrain.space.bookingCostExtra");
        Integer cost = Ints.tryParse(stringCost);

        // Ints.tryParse returns null for text that is not an int in range, so "abc", "0" or "-5"
        // stop here and no payment is asked for. "25" goes on with a cost of 25.
        if (cost == null || cost <= 0)
            return;

        presenter.onShouldPayForBooking(spaceId, spaceName, bookingId, cost);
    }

    @Override
    public void showPaymentUi(int spaceId, String spaceName, final long bookingId, Integer cost) {
        // The space name and cost are formatted into R.string.confirm_payment. The callback
        // captures the final bookingId and, when the user confirms, passes it to the presenter
        // together with the card fields.
        PaymentDialog paymentDialog = PaymentDialog.newInstance(getString(R.string.confirm_payment, spaceName, String.valueOf(cost)));
        paymentDialog.setCallback(new PaymentDialog.Callback() {
            @Override
            public void onPaymentConfirmed(String cardNumber, String cardMonth, String cardYear, String cardSec) {
                presenter.onPaymentConfirmed(bookingId, cardNumber, cardMonth, cardYear, cardSec);
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(paymentDialog, null);
        // A plain commit throws IllegalStateException once onSaveInstanceState has run.
        // commitAllowingStateLoss still adds the dialog in that state.
        ft.commitAllowingStateLoss();
    }
}
