/*
 * Supplies one titled group of events to a sectioned RecyclerView adapter: a header row shows the
 * title and each list element gets one item row. Rows show the event's prepared date and time, so
 * prepareDate must have run on each event, or those views show empty text. Tapping a row forwards
 * its event to the EventsView listener. The list is kept by reference, so its size and contents at
 * bind time decide what is shown.
 */
package com.raltetix.buildingbrain.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltetix.buildingbrain.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class EventSection extends StatelessSection {


    private String title;
    private List<Event> list;
    Context context;
    private EventsView eventListener;

    public EventSection(Context context, String title, List<Event> list,EventsView eventListener) {
        super(R.layout.item_event_section, R.layout.item_event);
        this.context = context;
        this.title = title;
        this.list = list;
        this.eventListener = eventListener;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new EventItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EventItemViewHolder itemHolder = (EventItemViewHolder) holder;

        final Event event = list.get(position);
        itemHolder.startDate.setText(event.getPreparedStartDate());
        itemHolder.eventName.setText(event.getEventName());
        String location = event.getLocation();
        // A null or empty location is shown as "Unknown location".
        if (location == null || location.isEmpty()) {
            location = "Unknown location";
        }
        // The prepared time and the location fill the event_item_details string resource.
        itemHolder.eventDetails.setText(context.getString(R.string.event_item_details,event.getPreparedTime(),location));
        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (eventListener!=null){
                    eventListener.onEventClick(event);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new EventHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final EventHeaderViewHolder headerHolder = (EventHeaderViewHolder) holder;

        headerHolder.tvTitle.setText(title);
    }
}
