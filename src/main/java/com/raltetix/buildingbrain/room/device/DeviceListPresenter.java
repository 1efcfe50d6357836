/*
 * Supplies the device list for the room it holds. obtainDevices reads the list the Room already
 * carries, sorts it in place and passes it to the view, or reports an empty result; it makes no
 * repository call and does no background work. setRoom must come before any getter or
 * obtainDevices, since each of them dereferences room.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbDummyService;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DeviceListPresenter extends BasePresenter<DeviceListView> {

  private final BbRepo repo;
  private final Context context;
  private Room room;
  private Subscription subscription;

  @Inject
  public DeviceListPresenter(@NonNull BbDummyService service,
                             @NonNull BbRepo repo,
                             @ApplicationContext Context context) {
    this.repo = repo;
    this.context = context;
  }

  @Override
  public void detachView() {
    super.detachView();
    unsubscribe();
  }

  private void unsubscribe() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public void setRoom(Room room) {
    this.room = room;
  }

  public int getRoomId() {
    return room.getId();
  }

  public String getRoomName() {
    return room.getName();
  }

  public Room getRoom() {
    return room;
  }

  public void obtainDevices() {
    List<Device> deviceList = room.getDeviceList();
    // For example, an empty list goes to showEmptyResult, while a list of three devices is sorted
    // and then shown.
    if (deviceList.size() > 0) {
      // Sorts by Device's natural ordering and reorders the Room's own list, so the room keeps the
      // sorted order afterwards.
      Collections.sort(deviceList);
      getMvpView().showDevices(deviceList);
    } else {
      getMvpView().showEmptyResult();
    }
  }

  public void onDeviceClick(Device device) {
    getMvpView().showRelatedUi(device);
  }

}
