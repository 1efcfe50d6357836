/*
 * Drives the screen where the user marks their real position on a floor plan and sends it as a
 * calibration point. loadFloors fetches the floor list on an IO thread, sorts it and shows the
 * plan at currentFloor. The next and previous handlers step through the sorted list, and
 * onMapClicked records a mark only after mapAvailable(true) has opened the current map for input.
 * onSaveClicked posts the mark with the current floor's plan id, so loadFloors must have filled
 * the list first. Both requests are held as subscriptions and cancelled together by unsubscribe,
 * which detachView calls.
 */
package com.raltetix.buildingbrain.calibration;

import android.graphics.PointF;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Floor;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ActualPositionPresenter extends BasePresenter<ActualPositionView> {

    private final BbRepo repo;
    private final BbService service;
    /**
     * Request for the floor list, set by loadFloors.
     */
    private Subscription subscription;
    /**
     * Request that posts the calibration, set by onSaveClicked.
     */
    private Subscription notifySubscription;
    private List<Floor> floors;
    /**
     * Index into the sorted floors list, not a floor level; it starts at 0, so the first sorted
     * floor is the one shown after loading.
     */
    private int currentFloor = 0;
    private float iaX;
    private float iaY;
    /**
     * -1 in both coordinates means no position is marked; each floor change puts it back, and
     * onSaveClicked refuses to send it.
     */
    private float actualX = -1;
    private float actualY = -1;
    private String iaRegionId;
    /**
     * Gate for onMapClicked; it is cleared on every floor change until the view reports the new
     * map through mapAvailable.
     */
    private boolean currentMapAvailable;

    @Inject
    public ActualPositionPresenter(BbRepo repo, BbService service) {
        this.repo = repo;
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Both pending requests are cancelled so their callbacks do not fire after the view is
        // gone.
        unsubscribe();
    }

    public void loadFloors() {
        getMvpView().showLoadingIndicator("Loading floors list.");
        subscription = repo.obtainFloors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<List<Floor>>>() {
            @Override
            public void call(Response<List<Floor>> listResponse) {
                getMvpView().hideLoadingIndicator();
                // Only a successful, non-empty result is shown; the list is sorted by Floor's
                // natural ordering, so index 0 and the next and previous steps follow that order.
                if (listResponse.isSuccess() && listResponse.getResult().size() > 0) {
                    floors = listResponse.getResult();
                    Collections.sort(floors);
                    getMvpView().showMap(floors.get(currentFloor).getMapUrl(),
                            floors.get(currentFloor).getLevel());
                } else if (listResponse.getResult().size() == 0) {
                    getMvpView().showError("Floor list is empty!");
                } else {
                    getMvpView().showError("Unable to load floors list: "
                            + listResponse.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getMvpView().hideLoadingIndicator();
                getMvpView().showError("Unable to load floors list: " + throwable.getMessage());
            }
        });
    }

    public void onNextFloorClick() {
        // Steps forward only while another floor exists: with three floors, currentFloor 2 fails 2
        // < 2 and nothing changes.
        if (floors != null && currentFloor < floors.size() - 1) {
            // Input is locked and the mark dropped before switching, so a point placed on one plan
            // is never sent with another floor's plan id.
            currentMapAvailable = false;
            actualX = -1;
            actualY = -1;
            currentFloor++;
            getMvpView().showMap(floors.get(currentFloor).getMapUrl(),
                    floors.get(currentFloor).getLevel());
        }
    }

    public void onPrevFloorClick() {
        // Stops at the first floor, index 0.
        if (currentFloor > 0) {
            currentMapAvailable = false;
            actualX = -1;
            actualY = -1;
            currentFloor--;
            getMvpView().showMap(floors.get(currentFloor).getMapUrl(),
                    floors.get(currentFloor).getLevel());
        }
    }

    public void onSaveClicked() {
        // (-1, -1) is the unmarked state, set at start and on each floor change.
        if (actualX == -1 && actualY == -1) {
            getMvpView().showError("Please mark your position");
        } else {
            getMvpView().showLoadingIndicator("Sending actual position");
            // Sends the marked coordinates with the plan id of the floor currently shown; on
            // success the view moves on to the calibration screen.
            notifySubscription = service.addCalibration(actualX,
                    actualY, floors.get(currentFloor).getPlanId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showCalibrationUi();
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

    public float getIaX() {
        return iaX;
    }

    public void setIaX(float iaX) {
        this.iaX = iaX;
    }

    public float getIaY() {
        return iaY;
    }

    public void setIaY(float iaY) {
        this.iaY = iaY;
    }

    public float getActualX() {
        return actualX;
    }

    public void setActualX(float actualX) {
        this.actualX = actualX;
    }

    public float getActualY() {
        return actualY;
    }

    public void setActualY(float actualY) {
        this.actualY = actualY;
    }

    public void setIaRegionId(String iaRegionId) {
        this.iaRegionId = iaRegionId;
    }

    public String getIaRegionId() {
        return iaRegionId;
    }

    /**
     * Cancels whichever of the two requests is still running; null or finished ones are skipped,
     * so repeated calls do nothing extra.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (notifySubscription != null && !notifySubscription.isUnsubscribed()) {
            notifySubscription.unsubscribe();
        }
    }

    public void mapAvailable(boolean b) {
        currentMapAvailable = b;
    }

    public void onMapClicked(PointF coord) {
        // Clicks are ignored until the current map is available; the point is truncated to whole
        // pixels, e.g. (12.7, 3.2) is stored as (12.0, 3.0).
        if (currentMapAvailable) {
            actualX = (int)coord.x;
            actualY = (int)coord.y;
        }
    }

    public boolean isMapAvailable() {
        return currentMapAvailable;
    }
}
