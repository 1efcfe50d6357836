/*
 * Base RecyclerView adapter that keeps its rows in a list and lets a subclass inflate a data
 * binding for each view type. Row clicks from each ViewHolder come back here and go on to an
 * optional item listener.
 */
package com.raltetix.buildingbrain.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericAdapter<I> extends RecyclerView.Adapter<ViewHolder>
    implements ViewHolder.ClickListener {

  protected List<I> items = new ArrayList<>();

  private ItemClickListener<I> itemClickListener;

  /**
   * position indexes straight into items, so it must be in range for the current list or List.get
   * throws.
   */
  @Override public void onViewClick(int position) {
    if (itemClickListener != null) {
      itemClickListener.onClick(items.get(position), position);
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ViewDataBinding binding = bind(inflater, parent, viewType);
    return new ViewHolder(binding, this);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * None of the list-changing methods notify the RecyclerView, so the caller must call a notify
   * method afterwards.
   */
  public void addItems(List<I> newItems) {
    items.addAll(newItems);
  }

  public void clear() {
    items.clear();
  }

  /**
   * Stores the caller's list itself, so later addItems, clear or removeItem calls change that same
   * list.
   */
  public void setItems(List<I> items) {
    this.items = items;
  }

  /**
   * Removes by index, because the int overload of List.remove is chosen.
   */
  public void removeItem(int position) {
    items.remove(position);
  }

  public void setItemClickListener(ItemClickListener<I> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  protected abstract ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType);

  public interface ItemClickListener<I> {

    void onClick(I item, int position);
  }
}
