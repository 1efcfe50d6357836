/*
 * Feeds a list of e-mail strings to an AdapterView, binding each row through data binding and
 * forwarding row taps and delete taps, with the row's position, to the AdapterCallback set through
 * setCallback.
 */
package com.raltetix.buildingbrain.meeting;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltetix.buildingbrain.databinding.ItemExternalContactBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One row per external e-mail: a tap edits it, the delete button removes it.
 */
public class ExternalContactsAdapter extends BaseAdapter {
    private List<String> contacts = new ArrayList<>();
    private AdapterCallback callback;

    @Inject
    public ExternalContactsAdapter() {
    }

    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the given list itself and does not call notifyDataSetChanged, so the rows redraw only
     * when that is called.
     */
    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public String getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a removal and are not stable.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding, which getBinding recovers from the root view
        // instead of inflating again.
        ItemExternalContactBinding binding = convertView == null
                ? ItemExternalContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : (ItemExternalContactBinding) DataBindingUtil.getBinding(convertView);
        binding.setName(contacts.get(position));
        // Applies the name now rather than on the next frame, so a reused row never shows the
        // previous row's text.
        binding.executePendingBindings();
        // Listeners are set again on every bind because a recycled view still holds the ones
        // capturing its old position; the update callback gets the value read at tap time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemUpdate(position, contacts.get(position));
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemDelete(position);
            }
        });
        return binding.getRoot();
    }

    public interface AdapterCallback {
        void onItemDelete(int position);

        void onItemUpdate(int position, String value);
    }
}
