/*
 * Declares the callbacks that a desk-search screen implements so a presenter can drive it: the
 * loading indicator, desk lists for a chosen time range, inline and popup messages, and the four
 * date and time fields as ready-made strings.
 */
package com.raltetix.buildingbrain.desk;

import android.support.annotation.NonNull;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.RoomDesks;

import java.util.List;

public interface SuitableDeskView extends MvpView {

  void showLoadingIndicator();

  void hideLoadingIndicator();

  /**
   * The two longs pass the chosen range back along with the list; their unit is set by the caller.
   */
  void showAvailableDesksUi(List<RoomDesks> list, long selectedTimeFrom, long selectedTimeTo);

  void showMessage(@NonNull String message);

  void hideMessage();

  void showPopupMessage(@NonNull String message);

  void updateDateFrom(@NonNull String dateFrom);

  void updateDateTo(@NonNull String dateTo);

  void updateTimeFrom(@NonNull String timeFrom);

  void updateTimeTo(@NonNull String timeTo);
}
