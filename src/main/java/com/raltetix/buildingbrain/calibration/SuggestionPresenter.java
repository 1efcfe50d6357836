/*
 * Fetches the server's suggested position for the user and either confirms it or hands it to the
 * screen for marking the real position. obtainUserLocation requests the location for the session's
 * user on an IO thread and stores it. onMarkPositionClick passes the stored location on, and
 * onCorrectClicked posts its coordinates and region id as a calibration. Each request replaces its
 * own earlier one, and detachView cancels both.
 */
package com.raltetix.buildingbrain.calibration;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SuggestionPresenter extends BasePresenter<SuggestionView> {

    private final BbRepo bbRepo;
    private final SessionManager manager;
    private final BbService service;
    private Subscription locationSubscription;
    private Subscription notifySubscription;
    /**
     * Starts as an empty Location, so onMarkPositionClick before any load passes an object rather
     * than null; each successful result replaces it.
     */
    private Location location = new Location();

    @Inject
    public SuggestionPresenter(BbRepo bbRepo,
                               SessionManager manager,
                               BbService service) {
        this.bbRepo = bbRepo;
        this.manager = manager;
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pending requests are cancelled so no response arrives after the view has detached.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        if (notifySubscription != null && !notifySubscription.isUnsubscribed()) {
            notifySubscription.unsubscribe();
        }
    }

    public void obtainUserLocation() {
        // A new request cancels the previous one, so only the latest response reaches the view and
        // replaces location.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        getMvpView().showLoadingIndicator("Retrieving user location");
        locationSubscription = bbRepo.getUserLocation(manager.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<Location>>() {
                    @Override
                    public void call(Response<Location> locationResponse) {
                        getMvpView().hideLoadingIndicator();
                        if (locationResponse.isSuccess()) {
                            location = locationResponse.getResult();
                            getMvpView().showSuggestion(locationResponse.getResult());
                        } else {
                            // The server's message is shown as is, without a prefix.
                            getMvpView().showError(locationResponse.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().hideLoadingIndicator();
                        getMvpView().showError(throwable.getMessage());
                    }
                });
    }

    public void onMarkPositionClick() {
        // Passes whatever location was last stored, which is the empty default if no load has
        // succeeded.
        getMvpView().showActualPositionUi(location);
    }

    public void onCorrectClicked() {
        // Same rule as obtainUserLocation: a new send cancels one still pending.
        if (notifySubscription != null && !notifySubscription.isUnsubscribed()) {
            notifySubscription.unsubscribe();
        }
        getMvpView().showLoadingIndicator("Sending position");
        // Confirms the suggestion by sending its own picture coordinates and region id back as the
        // calibration point.
        notifySubscription = service.addCalibration(location.getPicX(),
                location.getPicY(), location.getRegionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        getMvpView().hideLoadingIndicator();
                        if (response.isSuccess()) {
                            getMvpView().showSuccess();
                        } else {
                            getMvpView().showError("Error occurred: "
                                    + response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().hideLoadingIndicator();
                        getMvpView().showError("Error occurred: " + throwable.getMessage());
                    }
                });
    }
}
