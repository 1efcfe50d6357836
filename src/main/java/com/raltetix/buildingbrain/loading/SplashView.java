/*
 * Two callbacks for leaving the splash screen for either the login UI or the main app UI.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.base.MvpView;

/**
 * Splash MVP view
 */
public interface SplashView extends MvpView {

    void showLoginUi();

    void showAppUi();
}
