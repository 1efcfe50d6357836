/*
 * Screen for writing an issue report about a room or one of its devices. onCreate injects and
 * attaches the ReportIssuePresenter, unwraps the room and optional device from the intent and
 * passes both to setData, which calls back populateDeviceList before initUi runs. When no device
 * came in, a spinner lets the user pick one. The save action copies that choice into the presenter
 * if it still has none, then asks it to send the typed text, and the presenter answers through the
 * loading, error and success callbacks.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ActivityReportIssueBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ReportIssueActivity extends BaseActivity implements ReportIssueView {

    /**
     * These keys must match what the two start overloads write; they are private to this screen.
     */
    private static final String DEVICE_EXTRA = "com.raltetix.buildingbrain.deviceExtra";
    private static final String ROOM_EXTRA = "com.raltetix.buildingbrain.roomExtra";

    @Inject
    ReportIssuePresenter presenter;

    private ActivityReportIssueBinding binding;

    public static void start(Context context, Room room) {
        Intent starter = new Intent(context, ReportIssueActivity.class);
        starter.putExtra(ROOM_EXTRA, Parcels.wrap(room));
        context.startActivity(starter);
    }

    /**
     * With a device passed here, initUi does not make the device picker visible and the report
     * goes to that device.
     */
    public static void start(Context context, Room room, Device device) {
        Intent starter = new Intent(context, ReportIssueActivity.class);
        starter.putExtra(ROOM_EXTRA, Parcels.wrap(room));
        starter.putExtra(DEVICE_EXTRA, Parcels.wrap(device));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_issue);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Room room;
        // Stays null when only the room was passed, which leads initUi to show the picker.
        Device device = null;

        Intent intent = getIntent();
        room = Parcels.unwrap(intent.getParcelableExtra(ROOM_EXTRA));
        if (intent.hasExtra(DEVICE_EXTRA)) {
            device = Parcels.unwrap(intent.getParcelableExtra(DEVICE_EXTRA));
        }

        // setData calls back into populateDeviceList, so attachView must already have run; the
        // spinner is filled even when a device was passed.
        presenter.setData(room, device);
        initUi();
    }

    private void initUi() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(presenter.getRoomName());

        if(!presenter.hasDevice()) {
            binding.selectDeviceTextView.setVisibility(View.VISIBLE);
            binding.deviceSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        if(item.getItemId() == R.id.action_save) {
            // The spinner is read only when no device is set yet, so a device from the intent is
            // never overridden. The selection may be the OTHER placeholder, which the presenter
            // sends as a room report.
            if(presenter.getDevice() == null) {
                presenter.setDevice((Device) binding.deviceSpinner.getSelectedItem());
            }
            presenter.sendReport(binding.editText.getText().toString());
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE hides the bar but keeps its layout space.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String reason) {
        Toast.makeText(this, getString(R.string.error_occurred, reason), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess() {
        Toast.makeText(this, getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
        // Leaves the screen once the report has been accepted.
        onBackPressed();
    }

    @Override
    public void populateDeviceList(List<Device> deviceList) {
        ArrayList<Device> devices = Lists.newArrayList(deviceList);
        // The placeholder sits at position 0, so it is the spinner's default selection, and its
        // type 0 is what ReportIssuePresenter treats as a room report. Adding to the Guava copy
        // leaves the room's own list unchanged.
        devices.add(0, new Device(0L, "OTHER", 0)); // Placeholder device
        ArrayAdapter<Device> adapter = new ArrayAdapter<Device>(this, R.layout.spinner_item, devices);
        adapter.setDropDownViewResource(R.layout.spinner_item_device);
        binding.deviceSpinner.setAdapter(adapter);
    }
}
