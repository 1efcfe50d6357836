/*
 * Callbacks ReportIssuePresenter drives while a report is prepared and sent: fill the device
 * picker, show and hide loading, and report an error message or success.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Device;

import java.util.List;

public interface ReportIssueView extends MvpView {
    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showError(String reason);

    void showSuccess();

    void populateDeviceList(List<Device> deviceList);
}
