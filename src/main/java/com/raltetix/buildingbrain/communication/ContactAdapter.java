/*
 * Renders a list of contacts. Each row inflates an ItemContactBinding and receives the Contact at
 * its position. GenericAdapter supplies the items list and the view holders.
 */
package com.raltetix.buildingbrain.communication;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ItemContactBinding;

import javax.inject.Inject;

public class ContactAdapter extends GenericAdapter<Contact> {

  @Inject
  public ContactAdapter() {
  }

  @Override
  protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
    // attachToParent is false because the RecyclerView adds the row view itself.
    return ItemContactBinding.inflate(inflater, parent, false);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    ItemContactBinding binding = (ItemContactBinding) holder.binding;
    binding.setContact(items.get(position));
  }
}
