/*
 * Callbacks that open the rules, issue-report or location screen for a given device, on top of the
 * shared MvpView contract.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Device;

public interface HvacView extends MvpView {
    void showRulesUi(Device device);

    void showReportUi(Device device);

    void showLocationUi(Device device);
}
