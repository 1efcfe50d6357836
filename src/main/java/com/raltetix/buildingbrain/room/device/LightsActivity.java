/*
 * Shows one lighting device, passed in through the intent, with a rotary knob the user turns by
 * dragging. onCreate binds the layout, injects and attaches the LightsPresenter, then hands it the
 * unwrapped device. Button handlers forward to the presenter, which calls back into the LightsView
 * methods to navigate. The knob state lives in the activity: angle holds the rotation in degrees,
 * halfWidth is refreshed when window focus changes, and a touch listener attached in onResume
 * turns drag motion into rotation and a progress value.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ActivityLightsBinding;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LightsActivity extends BaseActivity implements LightsView {

    /**
     * start writes these keys and onCreate and showReportUi read them back, so all three must use
     * the same constants.
     */
    public static final String DEVICE_EXTRA = "com.raltetix.buildingbrain.deviceExtra";
    public static final String ROOM_NAME_EXTRA = "com.raltetix.buildingbrain.roomNameExtra";

    @Inject
    LightsPresenter presenter;
    private ActivityLightsBinding binding;
    /**
     * Knob rotation in degrees; it starts at the lower stop, -145, and the touch listener keeps it
     * within [-145, 145].
     */
    float angle = -145;

    /**
     * The device is wrapped with Parceler so onCreate can unwrap it. roomName travels as a plain
     * string and is used only for the title and the report's room.
     */
    public static void start(Context context, Device device, String roomName) {
        Intent starter = new Intent(context, LightsActivity.class);
        starter.putExtra(DEVICE_EXTRA, Parcels.wrap(device));
        starter.putExtra(ROOM_NAME_EXTRA, roomName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lights);
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String roomName = getIntent().getStringExtra(ROOM_NAME_EXTRA);
        Device device = Parcels.unwrap(getIntent().getParcelableExtra(DEVICE_EXTRA));
        // The presenter keeps this same reference, so toggles and rule or report requests all act
        // on the device that is bound to the layout.
        presenter.obtainDevice(device);
        binding.setDevice(device);
        // Puts the knob at the starting angle before any touch, so the view and the angle field
        // agree.
        binding.knob.setRotation(angle);

        getSupportActionBar().setTitle(String.format(getString(R.string.device_in_room), roomName,
                device.getShortName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is attached on each resume. It reads and writes the activity's angle,
        // block and previous-point fields, so those values survive pause and resume.
        binding.emptyView.setOnTouchListener(new KnobTouchListener());
    }

    /**
     * Half the knob width in pixels, used as both x and y of the rotation centre in the touch
     * view's coordinates; it stays 0 until the first window focus change.
     */
    int halfWidth;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        halfWidth = binding.knob.getWidth() / 2;
        binding.getRoot().invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void onShowRulesClick(View view) {
        presenter.onRulesSelected();
    }

    public void onReportIssueClick(View view) {
        presenter.onReportSelected();
    }

    public void onToggleClick(View view) {
        presenter.onDeviceToggle();
    }

    public void onLocationClick(View view) {
        presenter.onLocationSelected();
    }

    @Override
    public void showRulesUi(Device device) {
        // The rules list is opened with only the device id and name.
        RuleListActivity.start(this, device.getId(), device.getName());
    }

    @Override
    public void showReportUi(Device device) {
        // Only the name from the intent is set on this Room; no id or device list goes with it.
        Room room = new Room();
        room.setName(getIntent().getStringExtra(ROOM_NAME_EXTRA));
        ReportIssueListActivity.start(this, device, room);
    }

    @Override
    public void showLocationUi(Device device) {

    }

    /**
     * Turns drag gestures into knob rotation. Each move adds the change in angle around the centre
     * since the last event, and once a stop is reached, further moves are ignored until the finger
     * lifts.
     */
    private class KnobTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float x = event.getX();
            final float y = event.getY();
            // ACTION_DOWN only records the start point; it does not clear block.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPreviousX = x;
                mPreviousY = y;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                block = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !block) {
                // Angles are measured clockwise from straight up around (halfWidth, halfWidth):
                // atan2 of the rightward offset over the upward offset gives 0 above the centre,
                // 90 to its right, -90 to its left and ±180 below.
                double currentAngle = Math.toDegrees(Math.atan2(x - halfWidth, halfWidth -  y));
                double prevAngle = Math.toDegrees(Math.atan2(mPreviousX - halfWidth, halfWidth -  mPreviousY));
                double deltaAngle = currentAngle - prevAngle;
                // Crossing straight down flips atan2 between +180 and -180; for example, prev 170
                // and current -175 give a delta of -345. Such a move only resets the previous
                // point and leaves angle unchanged.
                if (deltaAngle < -200 || deltaAngle > 200) {
                    // Ignore abnormally large jumps in angle
                    mPreviousX = x;
                    mPreviousY = y;
                    return true;
                }

                angle += deltaAngle;
                // Reaching either stop pins the angle and sets block, so later ACTION_MOVE events
                // are skipped until ACTION_UP. For example, 140 plus a delta of 10 becomes 145 and
                // blocks.
                if (angle > 145) {
                    angle = 145;
                    block = true;
                }
                if (angle < -145) {
                    angle = -145;
                    block = true;
                }
                binding.knob.setRotation(angle);
                // Maps the 290-degree span linearly onto 0..800: -145 gives 0, 0 gives 400 and 145
                // gives 800.
                int progress = (int) ((angle + 145) * 800 / 290);
                binding.circleProgressBar.setProgress(progress);
                mPreviousX = x;
                mPreviousY = y;
            }
            return true;
        }
    }

    /**
     * Last touch point, set on down and after each applied or skipped-jump move, so each delta
     * covers one event rather than the whole gesture.
     */
    private float mPreviousX;
    private float mPreviousY;
    /**
     * Set when the knob reaches a stop and cleared on ACTION_UP.
     */
    private boolean block = false;
    private static final String DEBUG_TAG = "Gestures";

}
