/*
 * Lists booked rooms grouped by day. A row gets the section layout (view type WITH_HEADER) when
 * its start falls on a different local date than the previous row's, and the plain layout
 * otherwise. Since only neighbours are compared, the day sections come out right only if the items
 * are ordered by start.
 */
package com.raltetix.buildingbrain.space;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.databinding.ItemBookedRoomBinding;
import com.raltetix.buildingbrain.databinding.ItemBookedRoomSectionBinding;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class BookedRoomAdapter extends GenericAdapter<BookedRoom> {

    private static final int WITH_HEADER = 1;
    private static final int SIMPLE = 2;


    @Inject
    public BookedRoomAdapter() {
        super();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row always starts a section.
        if (position == 0) {
            return WITH_HEADER;
        } else {
            // getFrom is scaled by 1000 to milliseconds and read as a LocalDate in the default
            // time zone; two bookings at 09:00 and 14:00 on the same local day compare equal, so
            // the second row is SIMPLE.
            LocalDate prev = new LocalDate(items.get(position - 1).getFrom() * 1000L);
            LocalDate current = new LocalDate(items.get(position).getFrom() * 1000L);
            return current.equals(prev) ? SIMPLE : WITH_HEADER;
        }
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The view type picks the layout, and onBindViewHolder tells the two apart by the
        // binding's class.
        return viewType == SIMPLE
                ? ItemBookedRoomBinding.inflate(inflater, parent, false)
                : ItemBookedRoomSectionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.binding instanceof ItemBookedRoomBinding) {
            ((ItemBookedRoomBinding) holder.binding).setBookedRoom(items.get(position));
        } else {
            ((ItemBookedRoomSectionBinding) holder.binding).setBookedRoom(items.get(position));
        }
    }

}
