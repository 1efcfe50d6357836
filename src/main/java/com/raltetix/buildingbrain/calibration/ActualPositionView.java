package com.raltetix.buildingbrain.calibration;

import com.raltetix.buildingbrain.base.MvpView;

interface ActualPositionView extends MvpView {
    void showLoadingIndicator(String message);
    void hideLoadingIndicator();
    void showError(String message);
    /**
     * floor is the level of the floor shown, not its index into the sorted floor list.
     */
    void showMap(String url, int floor);
    void showCalibrationUi();
}
