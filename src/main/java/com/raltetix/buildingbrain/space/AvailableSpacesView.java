package com.raltetix.buildingbrain.space;

import com.raltetix.buildingbrain.base.MvpView;

/**
 * MVP View interface for screen with available spaces for booking.
 */
public interface AvailableSpacesView extends MvpView {

    /**
     * Show progress.
     */
    void showLoadingIndicator();

    /**
     * Hide progress.
     */
    void hideLoadingIndicator();

    /**
     * Notify about successful room booking.
     *
     * @param spaceId
     * @param bookingSpaceId
     * @param roomName
     * @param cost
     */
    void showSuccessBooking(int spaceId, long bookingSpaceId, String roomName, String cost);

    /**
     * Show error popup message.
     *
     * @param text message text
     */
    void showPopupMessage(String text);

}
