/*
 * Shows a grid of cells enabled from a boolean array and tracks which positions the user selects.
 * Holder clicks come back through the click listener, and the selection rules keep a selection to
 * one unbroken run inside a row of 24 cells.
 */
package com.raltetix.buildingbrain.space;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;

import java.util.HashSet;
import java.util.Set;

public class CellAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellViewHolder.ClickListener {

    /**
     * Indexed by adapter position, and its length sets the item count.
     */
    boolean[] availability;
    private Set<Integer> selected = new HashSet<>();

    public CellAdapter(boolean[] availability) {
        this.availability = availability;
    }

    /**
     * Replacing the array keeps the selected positions as they were.
     */
    public void setAvailability(boolean[] availability) {
        this.availability = availability;
        notifyDataSetChanged();
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell, parent, false);
        return new CellViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        holder.cell.setEnabled(availability[position]);
        holder.cell.setSelected(selected.contains(position));
    }

    @Override
    public int getItemCount() {
        return availability.length;
    }

    @Override
    public void onViewClick(View v, int position) {
        // The clicked view's own selected state decides between a select and an unselect attempt,
        // and the view is updated directly without a rebind.
        if (!v.isSelected()) {
            if (canSelect(v, position)) {
                v.setSelected(true);
                selected.add(position);
            }
        } else {
            if (canUnselect(v, position)) {
                v.setSelected(false);
                selected.remove(position);
            }
        }
    }

    /**
     * Allows a first pick, or a cell next to a selected one in the same row. With 5 selected, 6
     * passes and 8 fails, and 24 cannot join 23.
     */
    private boolean canSelect(View v, int position) {
        return selected.isEmpty() ||
                (position % 24 < 23 && selected.contains(position + 1)) ||
                (position % 24 > 0 && selected.contains(position - 1));
    }

    /**
     * Refuses only when both neighbours in the row are selected, so from {5,6,7} either 5 or 7 may
     * go, but not 6.
     */
    private boolean canUnselect(View v, int position) {
        return position % 24 <= 0 || position % 24 >= 23 ||
                !selected.contains(position + 1) ||
                !selected.contains(position - 1);
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Integer> getSelected() {
        return selected;
    }
}
