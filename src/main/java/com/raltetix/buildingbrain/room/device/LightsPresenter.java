/*
 * Keeps the device handed over by obtainDevice, which must come before any action, and relays the
 * view's buttons. Toggling flips that device's on flag in place, while rules, report and location
 * requests call back to the attached LightsView with the device.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Device;

import javax.inject.Inject;

public class LightsPresenter extends BasePresenter<LightsView> {

    private Device device;

    @Inject
    public LightsPresenter() {

    }

    public void onDeviceToggle() {
        boolean deviceState = device.isOn();
        device.setIsOn(!deviceState);
    }

    public void onRulesSelected() {
        getMvpView().showRulesUi(device);
    }

    public void onReportSelected() {
        getMvpView().showReportUi(device);
    }

    public void onLocationSelected() {
        getMvpView().showLocationUi(device);
    }

    public void obtainDevice(Device device) {
        this.device = device;
    }
}
