/*
 * Builds an AlertDialog listing ShortUser entries, one data-bound row each, through an anonymous
 * ArrayAdapter. The dialog's list pulls rows from the adapter as they come into view, recycling
 * old row views where it can.
 */
package com.raltetix.buildingbrain.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.databinding.ItemAvatarListDialogBinding;

import java.util.List;

/**
 * Lists the users behind an avatar row's "+N" button, one avatar and name a row.
 */
public class AvatarListDialog {

    public static AlertDialog getDialog(Context context, List<ShortUser> users) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The 0 layout id goes unused, since getView is overridden and inflates the row layout
        // directly.
        ArrayAdapter<ShortUser> adapter = new ArrayAdapter<ShortUser>(context, 0, users) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A null convertView means a fresh row; otherwise its existing binding is looked
                // up and reused.
                ItemAvatarListDialogBinding binding = convertView == null
                        ? ItemAvatarListDialogBinding.inflate(inflater, parent, false)
                        : DataBindingUtil.<ItemAvatarListDialogBinding>getBinding(convertView);
                binding.setUser(getItem(position));
                // Forces the binding to apply now rather than on the next frame, so recycled rows
                // never flash stale user data.
                binding.executePendingBindings();
                return binding.getRoot();
            }
        };
        // The adapter gets no click listener.
        return new AlertDialog.Builder(context)
                .setAdapter(adapter, null)
                .create();
    }
}
