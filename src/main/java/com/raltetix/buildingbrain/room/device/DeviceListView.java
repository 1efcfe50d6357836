/*
 * Screen contract that DeviceListPresenter drives: a loading indicator, the sorted device list or
 * an empty state, an error text, and navigation for a tapped device.
 */
package com.raltetix.buildingbrain.room.device;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Device;

import java.util.List;

public interface DeviceListView extends BaseMvpView {

  void showLoadingIndicator();

  void hideLoadingIndicator();

  void showDevices(List<Device> devices);

  void showRelatedUi(Device item);

  void showError(String reason);

  void showEmptyResult();
}
