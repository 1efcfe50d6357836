/*
 * Callbacks RoomPresenter makes on its screen: open the report, booking or payment UI, show a
 * popup, and redraw the device list after the room reloads.
 */
package com.raltetix.buildingbrain.room;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Room;

public interface RoomView extends MvpView {
  void showReportUi(Room room);

  void showBookUi();

  void showPopupMessage(String text);

  void updateAdapter();

  void showPaymentUi(int operatorId, String name, long bookingId, Integer timePosition);
}
