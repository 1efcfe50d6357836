/*
 * Shows the user's suggested position as a dot on the floor-plan image and lets them either
 * confirm it or go on to mark their real position. On creation it injects and attaches its
 * SuggestionPresenter and asks it for the user location. The presenter answers through the
 * SuggestionView methods, and showSuggestion loads the map through Glide into a target that sets
 * the image and reveals the dot. The correct button starts disabled, showActualPositionUi enables
 * it, and any error disables it again. Clicks reach the presenter through onMarkPositionClick and
 * onCorrectClick.
 */
package com.raltetix.buildingbrain.calibration;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.databinding.FragmentSuggestionBinding;

import javax.inject.Inject;

public class SuggestionFragment extends BaseFragment implements SuggestionView {

    @Inject
    SuggestionPresenter presenter;

    private FragmentSuggestionBinding binding;

    private ProgressDialog progressDialog;

    /**
     * Receives Glide's load events for the plan; the dot is turned on only when the real bitmap
     * arrives, so a failed load leaves the no-map image with no dot.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
            binding.mapView.setImage(ImageSource.cachedBitmap(resource));
            binding.mapView.setShowDot(true);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            binding.mapView.setImage(ImageSource.resource(R.drawable.no_map_200dp));
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            // Set at once from the drawable's bitmap, so it can't land after the plan and replace it.
            binding.mapView.setImage(ImageSource.cachedBitmap(((BitmapDrawable) placeholder).getBitmap()));
        }
    };

    public static SuggestionFragment newInstance() {
        SuggestionFragment fragment = new SuggestionFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSuggestionBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Injection must come before attachView, because presenter is null until then.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        getActivity().setTitle(R.string.action_calibration);
        // Created before obtainUserLocation, which calls showLoadingIndicator straight away.
        progressDialog = new ProgressDialog(getContext());
        presenter.obtainUserLocation();
        // Stays disabled until showActualPositionUi enables it.
        binding.correctButton.setEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreateView may never have run, so the dialog is touched only if it exists; detaching
        // lets the presenter cancel its pending requests.
        if (progressDialog != null) hideLoadingIndicator();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showSuggestion(Location location) {
        // The dot is hidden and moved before the load starts; target turns it back on only once
        // the new plan is set.
        binding.mapView.setShowDot(false);
        binding.mapView.setDotCenter(new PointF(location.getPicX(),
                location.getPicY()));
        // The launcher icon is the placeholder, and the no-map drawable covers both a failed load
        // and a null map file (Glide's fallback).
        Glide.with(this)
                .load(location.getMapFile())
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.drawable.no_map_200dp)
                .fallback(R.drawable.no_map_200dp)
                .into(target);
    }

    @Override
    public void showLoadingIndicator(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // Any error disables confirming until showActualPositionUi enables it again.
        binding.correctButton.setEnabled(false);
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setIcon(R.drawable.ic_alert_circle_grey600_18dp)
                .setNeutralButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void showActualPositionUi(Location location) {
        binding.correctButton.setEnabled(true);
        // Opens ActualPositionActivity with the suggested picture coordinates and region id, so
        // the user can mark where they really are.
        ActualPositionActivity.start(getContext(),
                location.getPicX(),
                location.getPicY(),
                location.getRegionId());
    }

    @Override
    public void showSuccess() {
        Toast.makeText(getActivity(), "Location sent", Toast.LENGTH_SHORT).show();
    }

    public void onMarkPositionClick(View v) {
        presenter.onMarkPositionClick();
    }

    public void onCorrectClick(View v) {
        presenter.onCorrectClicked();
    }
}
