/*
 * Shows the energy consumption screen through data binding. On view creation it injects its
 * presenter, attaches itself and asks for a summary, and the presenter answers by calling
 * showSummary and then showPlot. selectCategory maps a clicked view to an Energy code and hands it
 * to the presenter, which routes it back to showDetails.
 */
package com.raltetix.buildingbrain.energy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.data.LineData;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.EnergySummary;
import com.raltetix.buildingbrain.databinding.FragmentEnergyBinding;

import javax.inject.Inject;

public class EnergyFragment extends BaseFragment implements EnergyView {

  @Inject EnergyPresenter presenter;

  private FragmentEnergyBinding binding;

  public static EnergyFragment newInstance() {
    return new EnergyFragment();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentEnergyBinding.inflate(inflater, container, false);
    // Gives the binding a reference to the fragment so layout expressions can reach it.
    binding.setFragment(this);

    getActivity().setTitle(R.string.energy_consumption);

    // Injection must come before attachView, because presenter stays null until the component
    // fills it.
    getFragmentComponent().inject(this);
    presenter.attachView(this);
    // The summary is requested after the binding exists, because showSummary and showPlot write
    // straight into it.
    presenter.obtainSummary();
    return binding.getRoot();
  }

  public void selectCategory(View view) {
    @Energy.ConsumptionBy int category;
    switch (view.getId()) {
      case R.id.by_room_button:
        category = Energy.BY_ROOM;
        break;
      case R.id.by_device_button:
        category = Energy.BY_DEVICE;
        break;
      // Any view id other than the two known buttons falls back to BY_USER.
      default:
        category = Energy.BY_USER;
        break;
    }
    presenter.onCategoryClick(category);
    Toast.makeText(getContext(), "Not implemented yet", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showLoadingIndicator() {

  }

  @Override
  public void hideLoadingIndicator() {

  }

  @Override
  public void showSummary(EnergySummary summary) {
    binding.setSummary(summary);
  }

  @Override
  public void showDetails(int category) {
    // TODO: implement
    switch (category) {
      case Energy.BY_ROOM:
        break;
      case Energy.BY_DEVICE:
        break;
      case Energy.BY_USER:
      default:

    }
  }

  @Override
  public void showPlot(LineData data) {
    binding.chart.setData(data);
    // At most 8 x values are shown at once, so with the presenter's 19 points the rest are reached
    // by scrolling.
    binding.chart.setVisibleXRangeMaximum(8);
    binding.chart.setDescription("Scroll to show more");
    // Redraws the chart so the new data and settings appear.
    binding.chart.invalidate();
  }
}
