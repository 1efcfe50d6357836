/*
 * Navigation callbacks LightsPresenter invokes with its current device: open the rules list, the
 * issue report or the location screen.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Device;

public interface LightsView extends MvpView {
    void showRulesUi(Device device);

    void showReportUi(Device device);

    void showLocationUi(Device device);
}
