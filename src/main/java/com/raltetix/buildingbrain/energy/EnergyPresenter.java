/*
 * Feeds the energy screen with fixed values. obtainSummary builds a summary from a set consumption
 * and the current time, shows it, and then chains to obtainPlot, which builds a 19-point line
 * chart labelled 00 to 18. Category clicks go straight back to the view's showDetails. Every
 * method calls getMvpView() without checking attachment, so a view must be attached first.
 */
package com.raltetix.buildingbrain.energy;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.EnergySummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class EnergyPresenter extends BasePresenter<EnergyView> {

  @Inject public EnergyPresenter() {
  }

  public void obtainSummary() {
    EnergySummary summary = new EnergySummary();
    summary.setTotalConsumption(2.9f);
    Calendar c = Calendar.getInstance();
    // Calendar gives milliseconds and integer division stores whole seconds, so 1,500,000,000,123
    // ms becomes 1,500,000,000.
    summary.setDate(c.getTimeInMillis() / 1000);
    getMvpView().showSummary(summary);
    // The plot follows the summary, so one obtainSummary call fills both parts of the screen.
    obtainPlot();
  }

  public void obtainPlot() {
    List<String> labels = new ArrayList<String>();
    labels.add("00");
    labels.add("01");
    labels.add("02");
    labels.add("03");
    labels.add("04");
    labels.add("05");
    labels.add("06");
    labels.add("07");
    labels.add("08");
    labels.add("09");
    labels.add("10");
    labels.add("11");
    labels.add("12");
    labels.add("13");
    labels.add("14");
    labels.add("15");
    labels.add("16");
    labels.add("17");
    labels.add("18");
    List<Entry> entries = new ArrayList<>();

    // Entry takes the value first and the x index second; index n lines up with labels.get(n), so
    // both lists must stay the same length.
    entries.add(new Entry(0.1f, 0));
    entries.add(new Entry(0.21f, 1));
    entries.add(new Entry(0.22f, 2));
    entries.add(new Entry(0.23f, 3));
    entries.add(new Entry(0.42f, 4));
    entries.add(new Entry(0.55f, 5));
    entries.add(new Entry(0.72f, 6));
    entries.add(new Entry(0.93f, 7));
    entries.add(new Entry(1.13f, 8));
    entries.add(new Entry(1.84f, 9));
    entries.add(new Entry(1.95f, 10));
    entries.add(new Entry(2.1f, 11));
    entries.add(new Entry(2.1f, 12));
    entries.add(new Entry(2.1f, 13));
    entries.add(new Entry(2.04f, 14));
    entries.add(new Entry(1.7f, 15));
    entries.add(new Entry(1.65f, 16));
    entries.add(new Entry(1.6f, 17));
    entries.add(new Entry(1.55f, 18));
    // The dataset label "kW" is what the chart legend shows.
    LineDataSet dataset = new LineDataSet(entries, "kW");
    int color = Color.parseColor("#173BAA");
    dataset.setColor(color);
    dataset.setCircleColor(color);
    // This constructor pairs the x labels with the single dataset.
    LineData data = new LineData(labels, dataset);

    getMvpView().showPlot(data);
  }

  public void onCategoryClick(@Energy.ConsumptionBy int category) {
    // The category is passed through unchanged and not validated.
    getMvpView().showDetails(category);
  }
}
