/*
 * Callbacks EnergyPresenter uses to drive the energy screen: loading state, a summary, chart data
 * and details for a category code.
 */
package com.raltetix.buildingbrain.energy;

import com.github.mikephil.charting.data.LineData;
import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.EnergySummary;

public interface EnergyView extends MvpView {

  void showLoadingIndicator();

  void hideLoadingIndicator();

  void showSummary(EnergySummary summary);

  /**
   * The category is expected to be one of the Energy constants.
   */
  void showDetails(int category);

  void showPlot(LineData data);
}
