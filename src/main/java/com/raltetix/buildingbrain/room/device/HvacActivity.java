/*
 * Shows one HVAC device with a rotary knob that sets the temperature on display. start passes the
 * device and room name as intent extras; onCreate injects and attaches HvacPresenter, hands it the
 * device and binds the device to the layout. Click handlers forward to the presenter, which calls
 * back showRulesUi or showReportUi to navigate. KnobTouchListener reads drags on emptyView and
 * turns them into an angle that drives the knob's rotation, the progress ring and the temperature
 * text. Angles come out right only once onWindowFocusChanged has set halfWidth.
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
import com.raltetix.buildingbrain.databinding.ActivityHvacBinding;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class HvacActivity extends BaseActivity implements HvacView {
  public static final String DEVICE_EXTRA = "com.raltetix.buildingbrain.deviceExtra";
  public static final String ROOM_NAME_EXTRA = "com.raltetix.buildingbrain.roomNameExtra";

  @Inject
  HvacPresenter presenter;

  private ActivityHvacBinding binding;

  private float mPreviousX;
  private float mPreviousY;

  /**
   * Knob angle in degrees, starting at the lower limit of -145; progress and temperature are both
   * computed from it, so all three stay in step.
   */
  float angle = (float) -145.0;
  /**
   * Half the knob's width in pixels, used as both the x and the y of the rotation centre in the
   * touch view's coordinates.
   */
  int halfWidth;

  /**
   * Set when the angle reaches a limit; later MOVE events are then ignored until the finger lifts,
   * so one drag cannot push past a stop and come back.
   */
  private boolean block = false;

  public static void start(Context context, Device device, String roomName) {
    Intent starter = new Intent(context, HvacActivity.class);
    starter.putExtra(HvacActivity.DEVICE_EXTRA, Parcels.wrap(device));
    starter.putExtra(HvacActivity.ROOM_NAME_EXTRA, roomName);
    context.startActivity(starter);
  }

  private static final String DEBUG_TAG = "Gestures";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_hvac);
    getActivityComponent().inject(this);
    presenter.attachView(this);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    String roomName = getIntent().getStringExtra(ROOM_NAME_EXTRA);
    Device device = Parcels.unwrap(getIntent().getParcelableExtra(DEVICE_EXTRA));
    presenter.obtainDevice(device);

    binding.setDevice(device);

    // Applies the starting angle of -145 so the knob matches angle before any touch.
    binding.knob.setRotation(angle);

    getSupportActionBar().setTitle(String.format(getString(R.string.device_in_room), roomName, device.getShortName()));
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Each resume installs a new listener over the old one; every instance shares the activity's
    // angle and previous-point fields.
    binding.emptyView.setOnTouchListener(new KnobTouchListener());
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The width is read here because views are laid out by the time focus changes; during onCreate
    // getWidth returns 0.
    halfWidth = binding.knob.getWidth() / 2;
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
    RuleListActivity.start(this, device.getId(), device.getName());
  }

  @Override
  public void showReportUi(Device device) {
    // Only the room name came in the intent, so a Room is built with just that name; its other
    // fields keep their defaults.
    Room room = new Room();
    room.setName(getIntent().getStringExtra(ROOM_NAME_EXTRA));
    ReportIssueListActivity.start(this, device, room);
  }

  @Override
  public void showLocationUi(Device device) {

  }

  // Rotates the knob by the angle swept around its centre, clamped to [-145, 145] degrees
  private class KnobTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      float x = event.getX();
      float y = event.getY();

      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        mPreviousX = x;
        mPreviousY = y;
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        block = false;
      } else if (event.getAction() == MotionEvent.ACTION_MOVE && !block) {
        double curX = (x - halfWidth);
        double curY = -(y - halfWidth);

        // Passing x first and the flipped y second makes atan2 measure clockwise from straight up:
        // a touch directly right of the centre gives 90, and directly left gives -90.
        double a = Math.toDegrees(Math.atan2(curX, curY));

        double px = (mPreviousX - halfWidth);
        double py = -(mPreviousY - halfWidth);

        double b = Math.toDegrees(Math.atan2(px, py));

        // diff is the angle swept from the previous point to the current one.
        double diff = a - b;

        // Passing through straight down makes atan2 jump between 180 and -180, so the diff comes
        // out near ±360. For example, b = 170 and a = -170 give -340; such a step is dropped and
        // only the reference point moves.
        if (diff < -200 || diff > 200) {
          mPreviousX = x;
          mPreviousY = y;
        } else {
          angle += diff;

          if (angle > 145) {
            angle = 145;
            block = true;
          }
          if (angle < -145) {
            angle = -145;
            block = true;
          }

          binding.knob.setRotation(angle);

          // Maps -145..145 onto 0..800; for example, angle 0 gives 145 * 800 / 290 = 400.
          int progress = (int) ((angle + 145) * 800 / 290);
          binding.circleProgressBar.setProgress(progress);

          // Integer division gives one degree for every 18 degrees of knob: -145 gives 16, 0 gives
          // 16 + 145 / 18 = 24, and 145 gives 16 + 290 / 18 = 32.
          Integer celsius = (16 + ((int) (angle + 145) / 18));

          binding.temperatureTextView.setText(getString(R.string.hvac_temperature, celsius));

          // The current point becomes the reference, so each MOVE adds only the sweep since the
          // last event.
          mPreviousX = x;
          mPreviousY = y;
        }
      }

      // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture's
      // MOVE and UP events coming to this listener.
      return true;
    }
  }
}
