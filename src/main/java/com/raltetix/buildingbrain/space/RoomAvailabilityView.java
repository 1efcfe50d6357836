/*
 * Defines what a room availability screen must offer its presenter: loading and error feedback, a
 * per-slot availability array for a chosen date, parent screen details, and a booking confirmation
 * dialog built from start, end, room and participant count.
 */
package com.raltetix.buildingbrain.space;

import com.raltetix.buildingbrain.base.MvpView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface RoomAvailabilityView extends MvpView {

    void showLoadingIndicator(String text);
    void showParentUi(int roomId, long dateMillisecond, String timeString, String roomName);
    void showAvailability(boolean[] availableArray, LocalDate selectedDate);
    void hideLoadingIndicator();
    void showConfirmDialog(int roomId, DateTime startDateTime, DateTime endDateTime, String roomName, int participants);
    void showError(String text);
    void showPopupMessage(String text);
}
