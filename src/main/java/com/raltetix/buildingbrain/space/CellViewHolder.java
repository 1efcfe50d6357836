/*
 * Holds one grid cell's views and forwards clicks on the cell frame to a listener, together with
 * the holder's current adapter position.
 */
package com.raltetix.buildingbrain.space;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView textView;
    @Nullable
    FrameLayout cell;
    private ClickListener clickListener;

    public CellViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        textView = (TextView) itemView.findViewById(R.id.cell_textView);
        cell = (FrameLayout) itemView.findViewById(R.id.cell);
        cell.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getAdapterPosition reflects pending adapter changes and can be NO_POSITION (-1). The
            // value is passed on as it is.
            clickListener.onViewClick(v, getAdapterPosition());
        }
    }

    /**
     * Implemented by the cell adapter, which applies the selection rules.
     */
    public interface ClickListener {
        void onViewClick(View v, int position);
    }
}
