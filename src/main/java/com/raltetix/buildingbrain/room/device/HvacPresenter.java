/*
 * Holds the device that HvacActivity shows and turns button actions into view callbacks or an
 * on/off flip. obtainDevice must be called first, because every other method uses the device
 * field, which is null until then.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Device;

import javax.inject.Inject;

public class HvacPresenter extends BasePresenter<HvacView> {
  private Device device;

  @Inject
  public HvacPresenter() {
  }

  public void onDeviceToggle() {
    // This flips the flag on the Device object this presenter holds; nothing is sent elsewhere
    // from here.
    device.setIsOn(!device.isOn());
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
