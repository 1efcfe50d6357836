/*
 * Callbacks that RoomDetailsPresenter uses to draw a room: showDetails gets the room with its
 * image list, then showAvatars or showMessageAvatars follows, depending on whether the room has
 * users.
 */
package com.raltetix.buildingbrain.room;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomImage;
import com.raltetix.buildingbrain.data.model.ShortUser;

import java.util.List;

public interface RoomDetailsView extends BaseMvpView {
    void showDetails(Room room, List<RoomImage> roomImages);

    void showAvatars(List<ShortUser> userList);
    void showMessageAvatars(String message);

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
