/*
 * A Response variant that also carries a Room, read through getRoom().
 */
package com.raltetix.buildingbrain.network.response;

import com.raltetix.buildingbrain.data.model.Room;

public class RoomDevicesResponse<T> extends Response<T> {

    Room room;

    public Room getRoom() {
        return room;
    }

}
