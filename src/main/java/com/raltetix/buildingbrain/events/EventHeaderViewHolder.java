/*
 * Holds the title TextView of a section header row, looked up once by id so EventSection can set
 * the title on every bind.
 */
package com.raltetix.buildingbrain.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

public class EventHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvTitle;

    public EventHeaderViewHolder(View view) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.itemTitle);
    }
}
