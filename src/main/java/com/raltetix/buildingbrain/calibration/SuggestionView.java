/*
 * Callbacks SuggestionPresenter uses to drive the suggestion screen: loading and errors, the
 * suggested location, opening the marking screen and confirming a sent position.
 */
package com.raltetix.buildingbrain.calibration;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Location;

public interface SuggestionView extends MvpView {
    void showSuggestion(Location location);
    void showLoadingIndicator(String message);
    void hideLoadingIndicator();
    void showError(String message);
    void showActualPositionUi(Location location);
    void showSuccess();
}
