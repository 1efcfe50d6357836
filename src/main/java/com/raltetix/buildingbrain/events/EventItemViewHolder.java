/*
 * Caches the views of one event row so EventSection can fill them on every bind without looking
 * them up again. rootView is kept so the whole row can take the click listener.
 */
package com.raltetix.buildingbrain.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

public class EventItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView startDate;
    public final TextView eventName;
    public final TextView eventDetails;

    public EventItemViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.startDate = (TextView)view.findViewById(R.id.startDate);
        this.eventName = (TextView)view.findViewById(R.id.eventName);
        this.eventDetails = (TextView)view.findViewById(R.id.eventDetails_textView);
    }
}
