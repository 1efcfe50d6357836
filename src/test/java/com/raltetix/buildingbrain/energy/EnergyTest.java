/*
 * Checks the energy screen after login. It covers the title, the current-consumption value and
 * date, and the chart's contents and viewport. It also checks that each of the three category
 * buttons only answers with a placeholder toast.
 */
package com.raltetix.buildingbrain.energy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EnergyTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void energyShowsSummaryChartAndCategoryButtons() {
        MainActivity main = AppHost.login("anna@example.com", "secret");
        AppHost.open(main, R.id.nav_energy);
        assertEquals(main.getString(R.string.energy_consumption), main.getTitle().toString());
        ViewGroup current = (ViewGroup) main.findViewById(R.id.current_consumption_linearLayout);
        // The second child of the consumption row holds the value, so 2.9f must appear exactly as
        // the one_digit string formats it.
        assertEquals(main.getString(R.string.one_digit, 2.9f), ((TextView) current.getChildAt(1)).getText().toString());
        // The date label is built from the current time in seconds, so this expects today's date
        // as Utils.fullDate prints it.
        assertEquals(Utils.fullDate(System.currentTimeMillis() / 1000), AppHost.text(main, R.id.date_textView));

        LineChart chart = (LineChart) main.findViewById(R.id.chart);
        assertEquals(19, chart.getData().getXVals().size());
        assertEquals(19, chart.getData().getDataSet().getEntries().size());
        assertEquals("kW", chart.getData().getDataSet().getLabel());
        // At most 8 of the 19 points may be visible at once, so the rest of the chart is reached
        // by scrolling.
        assertEquals(8f, chart.getVisibleXRangeMaximum(), 0f);

        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.by_room_button).getParent();
        for (int i = 0; i < 3; i++) {
            // Resetting before each click ties every assertion to that button's own toast.
            ShadowToast.reset();
            buttons.getChildAt(i).performClick();
            assertEquals("Not implemented yet", ShadowToast.getTextOfLatestToast());
        }
    }
}
