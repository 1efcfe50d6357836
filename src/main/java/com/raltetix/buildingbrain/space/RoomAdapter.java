/*
 * Lays out schedule labels, with one date label per day followed by room name labels. It also maps
 * grid cell indexes to a room and a one-hour slot, where each day holds 24 hourly cells for every
 * room in turn.
 */
package com.raltetix.buildingbrain.space;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RoomAdapter extends RecyclerView.Adapter<HeaderViewHolder> {

    public static final int DATE = 1;
    public static final int ROOM = 2;
    private static final DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM d, EEE");
    private static final DateTimeFormatter formatter2 = DateTimeFormat.forPattern("MMM d\nEEE");
    private List<Room> rooms;
    private int days;
    private LocalDate start;

    public RoomAdapter(List<Room> rooms, LocalDate start, int days) {
        this.rooms = rooms;
        this.start = start;
        this.days = days;
    }

    @Override
    public int getItemViewType(int position) {
        // The first days positions are date labels, and the rest are room labels.
        return position < days ? DATE : ROOM;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == DATE) {
            // More than two rooms use the wider date cell and the one-line format; otherwise the
            // small cell and the two-line format are used.
            if (rooms.size() > 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_date, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_date_small, parent, false);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_room, parent, false);
        }
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case DATE:
                LocalDate d = start.plusDays(position);
                DateTimeFormatter formatter = rooms.size() > 2 ? RoomAdapter.formatter : formatter2;
                holder.textView.setText(formatter.withLocale(Locale.getDefault()).print(d));
                break;
            case ROOM:
                // Cycles through the rooms: with 3 rooms and 7 days, positions 7, 8, 9 and 10 show
                // rooms 0, 1, 2 and 0.
                holder.textView.setText(rooms.get((position - days) % rooms.size()).getName());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Date labels plus rooms times days room labels, so 3 rooms and 7 days give 28.
        return rooms.size() * days + days;
    }

    public Room getRoom(int cell) {
        // With 3 rooms a day spans 72 cells. Cell 100 gives 100 % 72 = 28, and 28 / 24 gives room
        // 1.
        int day = cell % (rooms.size() * 24);
        int roomIndex = day / 24;
        return rooms.get(roomIndex);
    }

    public DateTime getStartTime(int cell) {
        int day = cell / (rooms.size() * 24);
        // With 3 rooms, cell 100 is on day 1, and 100 % 24 = 4 gives 04:00, because each day block
        // is a multiple of 24.
        return start.toDateTimeAtStartOfDay().plusDays(day).plusHours(cell % 24);
    }

    public DateTime getEndTime(int cell) {
        int day = cell / (rooms.size() * 24);
        // One hour after getStartTime, so cell 100 ends at 05:00.
        return start.toDateTimeAtStartOfDay().plusDays(day).plusHours(cell % 24 + 1);
    }

    public void update(LocalDate start) {
        // Only the first date changes; rooms and days stay the same, and every label is rebound.
        this.start = start;
        notifyDataSetChanged();
    }
}
