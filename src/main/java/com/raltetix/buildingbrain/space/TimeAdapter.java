/*
 * Supplies a fixed list of 24 hour labels to a RecyclerView, one per hour of the day starting at
 * midnight, each formatted in the default locale's short time style inside a HeaderViewHolder
 * built from the cell_time layout.
 */
package com.raltetix.buildingbrain.space;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;

import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class TimeAdapter extends RecyclerView.Adapter<HeaderViewHolder> {

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_time, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // The position is used as the hour, so position 13 shows 13:00, or 1:00 PM where the
        // locale uses a 12-hour clock. This works only because the count below keeps positions
        // within 0 to 23.
        LocalTime time = new LocalTime(position, 0);
        holder.textView.setText(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(time));
    }

    @Override
    public int getItemCount() {
        // Fixed at one row per hour; a larger count would pass an hour above 23 to LocalTime,
        // which rejects it.
        return 24;
    }
}
