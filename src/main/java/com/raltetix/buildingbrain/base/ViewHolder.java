/*
 * Row holder that keeps the row's data binding and reports taps on the whole row to a listener as
 * the row's adapter position.
 */
package com.raltetix.buildingbrain.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public ViewHolder(ViewDataBinding binding, final ClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating, and
                // the listener then receives -1.
                clickListener.onViewClick(getAdapterPosition());
            }
        });
    }

    public interface ClickListener {
        void onViewClick(int position);
    }
}
