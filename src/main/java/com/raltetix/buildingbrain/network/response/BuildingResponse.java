/*
 * Response envelope whose result is a list of buildings, read back through getBuildings.
 */
package com.raltetix.buildingbrain.network.response;

import com.raltetix.buildingbrain.data.model.Building;

import java.util.List;

public class BuildingResponse extends Response<List<Building>> {

    public List<Building> getBuildings() {
        return getResult();
    }
}
