/*
 * Callbacks the room settings presenter uses to show the sorted rooms, an empty state or an error
 * text.
 */
package com.raltetix.buildingbrain.settings;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;

public interface RoomSettingsView extends BaseMvpView {

    @Override
    void showEmptyResult();

    void showRooms(List<Room> rooms);

    void showError(String e);

}
