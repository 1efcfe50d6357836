/*
 * Screen callbacks RegisterPresenter uses: a progress indicator with text, error messages, the
 * building choices for the spinner, and the return to sign-in after success.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Building;

import java.util.List;

public interface RegisterView extends MvpView {
    void showLoadingIndicator(String text);

    void hideLoadingIndicator();

    void showError(String reason);

    void showSignInUi();

    void populateBuildingList(List<Building> buildings);
}
