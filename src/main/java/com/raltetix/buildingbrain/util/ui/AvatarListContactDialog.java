/*
 * Builds an AlertDialog that lists contacts, each row a data-bound layout produced by an anonymous
 * ArrayAdapter. The adapter goes to the dialog builder, and the dialog's list asks it for a row
 * view whenever a position is shown.
 */
package com.raltetix.buildingbrain.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ItemAvatarListContactDialogBinding;

import java.util.List;

/**
 * Lists the contacts behind an avatar row's "+N" button, one avatar and name a row.
 */
public class AvatarListContactDialog {

    public static AlertDialog getDialog(Context context, List<Contact> contacts) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Resource id 0 is never inflated, because getView below builds every row itself.
        ArrayAdapter<Contact> adapter = new ArrayAdapter<Contact>(context, 0, contacts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row already has a binding attached, so it is fetched and reused
                // instead of inflating a new layout.
                ItemAvatarListContactDialogBinding binding = convertView == null
                        ? ItemAvatarListContactDialogBinding.inflate(inflater, parent, false)
                        : DataBindingUtil.<ItemAvatarListContactDialogBinding>getBinding(convertView);
                binding.setContact(getItem(position));
                // Applies the new contact at once, so a reused row does not show the previous
                // contact when it is drawn.
                binding.executePendingBindings();
                return binding.getRoot();
            }
        };
        // No click listener is passed for the rows.
        return new AlertDialog.Builder(context)
                .setAdapter(adapter, null)
                .create();
    }
}
