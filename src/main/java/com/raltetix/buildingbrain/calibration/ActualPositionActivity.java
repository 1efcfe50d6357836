/*
 * Screen where the user marks a position on a floor plan and saves it. start() packs a position
 * and a plan id into the intent, onCreate hands them to the presenter, and the presenter drives
 * floor loading, map display and saving through the view callbacks. Glide loads each plan into one
 * shared target, which tells the presenter whether a map is available. Taps count only when a map
 * is available and the tap lands inside the image. A progress dialog covers long work, and
 * dismissing it in any way unsubscribes the presenter.
 */
package com.raltetix.buildingbrain.calibration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.databinding.ActivityActualPositionBinding;

import javax.inject.Inject;

public class ActualPositionActivity extends BaseActivity implements ActualPositionView {

    @Inject
    ActualPositionPresenter presenter;

    /**
     * The extra keys here must match the ones read in onCreate exactly, because a mismatched key
     * silently yields 0 or null there.
     */
    public static void start(Context context, float iaX, float iaY, String iaPlanId) {
        Intent starter = new Intent(context, ActualPositionActivity.class);
        starter.putExtra("com.dimensiondata.accelerate.settings.iaXExtra", iaX);
        starter.putExtra("com.dimensiondata.accelerate.settings.iaYExtra", iaY);
        starter.putExtra("com.dimensiondata.accelerate.settings.iaPlanIdExtra", iaPlanId);
        context.startActivity(starter);
    }

    private ActivityActualPositionBinding binding;
    private GestureDetector gestureDetector;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_actual_position);
        // Injection must come before attachView, or presenter would still be null.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // Missing extras fall back to 0 for the coordinates and null for the plan id.
        float iaX = getIntent().getFloatExtra("com.dimensiondata.accelerate.settings.iaXExtra", 0f);
        float iaY = getIntent().getFloatExtra("com.dimensiondata.accelerate.settings.iaYExtra", 0f);
        String iaRegionId = getIntent().getStringExtra("com.dimensiondata.accelerate.settings.iaPlanIdExtra");
        presenter.setIaX(iaX);
        presenter.setIaY(iaY);
        presenter.setIaRegionId(iaRegionId);

        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dialog = new ProgressDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal covers hideLoadingIndicator and a back-press cancel, so every way the
                // dialog closes unsubscribes the presenter.
                presenter.unsubscribe();
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (binding.mapView.isReady()) {
                    // Converts the touch point from screen pixels into the plan image's own pixel
                    // coordinates, which is what the dot and the presenter use.
                    PointF coord = binding.mapView.viewToSourceCoord(e.getX(), e.getY());
                    // Bounds are inclusive: on a 1000 by 800 image, a tap that maps to (1000, 800)
                    // counts, while (-3, 40), left of the image's edge, is ignored.
                    if (presenter.isMapAvailable() && 0f <= coord.x && coord.x <= binding.mapView.getSWidth() &&
                            0f <= coord.y && coord.y <= binding.mapView.getSHeight()) {
                        binding.mapView.setDotCenter(coord);
                        binding.mapView.setShowDot(true);
                        binding.mapView.invalidate();
                        presenter.onMapClicked(coord);
                    }
                }
                // The tap is reported as consumed even when it is ignored.
                return true;
            }
        });
        binding.mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Runs last, after the presenter has the intent values and the listeners exist.
        presenter.loadFloors();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Closes a dialog left showing, which also fires the unsubscribe listener set in onCreate.
        hideLoadingIndicator();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, removing the icon that the menu resource gives the
        // save item.
        menu.findItem(R.id.action_save).setIcon(null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            presenter.onSaveClicked();
        }
        // Save does not consume the event, so super still runs for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingIndicator(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // Guarded so that calling it when nothing is showing, as from onDestroy, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMap(String mapUrl, int level) {
        // Each call replaces the previous request on the same target. The placeholder shows first,
        // and then onResourceReady or onLoadFailed sets availability.
        Glide.with(this).load(mapUrl).asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.drawable.no_map_200dp)
                .fallback(R.drawable.no_map_200dp)
                .into(target);
        // level is formatted into the floor string resource.
        binding.floorTextView.setText(getString(R.string.floor, level));
    }

    @Override
    public void showError(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCalibrationUi() {
        // Confirms the save with a toast and leaves the screen.
        Toast.makeText(this, "Location sent", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute needs, so if a
     * layout names these handlers, renaming them requires changing the layout as well.
     */
    public void onDownClick(View view) {
        presenter.onPrevFloorClick();
    }

    public void onUpClick(View view) {
        presenter.onNextFloorClick();
    }

    /**
     * One target reused for every floor, so each result lands in the same map view.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            binding.mapView.setImage(ImageSource.cachedBitmap(resource));
            // Only from here onward does onSingleTapConfirmed accept taps on the plan.
            presenter.mapAvailable(true);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            binding.mapView.setImage(ImageSource.resource(R.drawable.no_map_200dp));
            // The fallback image is shown but taps stay disabled, since there is no plan to place
            // a position on.
            presenter.mapAvailable(false);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            // Availability is not reset here, so it keeps the previous floor's value until this
            // load ends.
            // Set at once from the drawable's bitmap, so it can't land after the plan and replace it.
            binding.mapView.setImage(ImageSource.cachedBitmap(((BitmapDrawable) placeholder).getBitmap()));
        }
    };

}
