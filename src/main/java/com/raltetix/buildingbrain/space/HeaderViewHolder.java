package com.raltetix.buildingbrain.space;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

/**
 * Holds the text of a date, room or time header cell of the availability grid.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.cell_textView);
    }
}
