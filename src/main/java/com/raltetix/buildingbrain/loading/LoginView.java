/*
 * Screen callbacks LoginPresenter uses for progress, login errors and moving on after success.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.base.MvpView;

public interface LoginView extends MvpView {
    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showLoginError(String reason);

    void showApplicationUi();
}
