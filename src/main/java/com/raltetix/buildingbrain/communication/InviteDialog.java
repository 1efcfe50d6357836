/*
 * Dialog that asks for an email address to invite someone. Yes checks the text against Android's
 * email pattern; if it matches, the address goes to the callback and the dialog closes. No just
 * closes it. An error shown after a failed check is cleared as soon as the user edits the field.
 * setCallback must be called before a valid address is submitted.
 */
package com.raltetix.buildingbrain.communication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.DialogInviteBinding;

public class InviteDialog extends DialogFragment {

    DialogInviteBinding binding;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        // Inflated with no parent because AlertDialog attaches the view through setView.
        binding = DialogInviteBinding.inflate(LayoutInflater.from(getContext()), null, false);

        dialogBuilder.setView(binding.getRoot());


        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the error on the first edit after a failed check; the enabled test avoids
                // resetting it on every keystroke.
                if (binding.emailLayout.isErrorEnabled()) {
                    binding.emailLayout.setError(null);
                    binding.emailLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The buttons come from the layout rather than AlertDialog's own buttons, so the dialog
        // stays open when the address is invalid.
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fieldsAreValid()) {
                    callback.onInvite(binding.emailEditText.getText().toString());
                    dismiss();
                }
            }
        });

        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialogBuilder.setTitle(R.string.invite_friend);

        return dialogBuilder.create();
    }

    private boolean fieldsAreValid() {
        boolean isValid = true;
        // Empty text fails the pattern too, so tapping Yes with nothing typed shows the
        // invalid-email error.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText()).matches()) {
            binding.emailLayout.setErrorEnabled(true);
            binding.emailLayout.setError(getString(R.string.invalid_email));
            isValid = false;
        }
        return isValid;
    }

    interface Callback {
        void onInvite(String email);
    }

}
