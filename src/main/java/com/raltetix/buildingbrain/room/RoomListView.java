/*
 * Calls through which RoomListPresenter sends the switch state, filtered rooms, empty results,
 * floor choices and loading state to the screen.
 */
package com.raltetix.buildingbrain.room;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Floor2;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;

public interface RoomListView extends BaseMvpView {

    /**
     * Receives the saved bookable flag when the presenter is attached.
     */
    void setViewParameters(boolean bookableFilter);

    void showRooms(List<Room> rooms);

    void clearRooms();

    void showRelatedUi(Room room);

    void showError(String reason);

    @Override
    void showEmptyResult();

    void populateFloorSpinner(List<Floor2> floorSet);

    @Override
    void hideLoadingIndicator();

    @Override
    void showLoadingIndicator();
}
