/*
 * Builds an AlertDialog around a single-line EditText but does not show it, so the caller must
 * call show(). The OK button reads the field at the moment it is tapped and hands that text to the
 * listener. Cancel only closes the dialog.
 */
package com.raltetix.buildingbrain.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A dialog with one text field, starting with the given value; OK hands the text to the listener.
 */
public class SingleStringDialog {

    public interface ValueListener {
        void onValue(String value);
    }

    public static AlertDialog getDialog(Context context, String title, String value, final ValueListener listener) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setText(value);
        // Puts the cursor after the preset text so typing appends to it.
        editText.setSelection(editText.getText().length());
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the text as typed, which may be empty. The listener is called
                        // without a null check, so it must be given.
                        listener.onValue(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
