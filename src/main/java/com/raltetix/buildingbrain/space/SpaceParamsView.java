/*
 * Lists what SpaceParamsPresenter may ask of its screen: formatted date and time text, loading and
 * message feedback, the two room result hand-offs, and enabling or disabling manual time entry.
 */
package com.raltetix.buildingbrain.space;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;

public interface SpaceParamsView extends MvpView {
    void updateDateFrom(String date);
    void updateTimeFrom(String time);
    void updateDateTo(String date);
    void updateTimeTo(String time);
    /**
     * start and end are epoch seconds, and period is the value set through updatePeriod.
     */
    void showAvailableSpacesUi(List<Room> roomList, long start, long end, String period);
    void hideLoadingIndicator();
    void showPopupMessage(String text);
    void showLoadingIndicator();
    void showMessage(String text);
    void hideMessage();

    void showAvailabilityTable(List<Room> rooms);

    /**
     * Passed true only when the period is "hour".
     */
    void updateDatesAvailability(boolean enabled);
}
