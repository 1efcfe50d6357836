/*
 * Declares the screen actions the desk booking presenter drives: a loader, popup text, and moving
 * to the booked desks screen.
 */
package com.raltetix.buildingbrain.desk;

import com.raltetix.buildingbrain.base.MvpView;

public interface AvailableDesksView extends MvpView {
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void showMyDesksUi();
    void showPopupMessage(String text);
}
