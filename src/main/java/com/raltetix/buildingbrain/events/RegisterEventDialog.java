/*
 * A dialog that collects a ticket type, name and email for an event registration and hands them to
 * a RegisterEventListener as a RegisterEventModel. Save first checks the email, then builds the
 * model, notifies the listener and closes. Cancel just dismisses.
 */
package com.raltetix.buildingbrain.events;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.DialogRegisterEventBinding;

public class RegisterEventDialog extends Dialog implements View.OnClickListener {

    private RegisterEventListener listener;
    DialogRegisterEventBinding binding;

    /**
     * Always sent as 1 from this dialog, because nothing in the shown flow calls setNumOfTickets.
     */
    private int numberOfTickets = 1;

    public RegisterEventDialog(Context context, RegisterEventListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void setListeners() {
        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
    }

    private void init() {
        // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Opens the soft keyboard when the dialog appears, since the form is text entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_register_event, null, false);
        setContentView(binding.getRoot());

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);

        setListeners();
    }

    private void setNumOfTickets() {
        numberOfTickets++;
    }

    private void register() {
        // With no listener nothing is built, yet onClick still dismisses the dialog.
        if (listener != null) {
            RegisterEventModel eventModel = new RegisterEventModel();
            eventModel.setType(binding.typeValue.getText().toString());
            eventModel.setFirstName(binding.firstName.getText().toString());
            eventModel.setLastName(binding.lastName.getText().toString());
            eventModel.setEmail(binding.email.getText().toString());
            eventModel.setNumOfTickets(numberOfTickets);

            listener.onRegister(eventModel);
        }
    }

    /**
     * Passes only if the email contains "@" and exactly equals the confirmation field, with no
     * trimming or case folding; "a@b" against "a@b " fails with the mismatch toast. On failure the
     * dialog stays open.
     */
    private boolean isEmailCorrect() {
        boolean emailsMatching = false;
        if (binding.email.getText().toString().contains("@")) {
            if (binding.email.getText().toString().equals(binding.emailConfirm.getText().toString())) {
                emailsMatching = true;
            } else {
                Toast.makeText(getContext(), "You have entered two different emails", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Please enter a correct email!", Toast.LENGTH_SHORT).show();
        }

        return emailsMatching;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.saveButton:
                if (isEmailCorrect()) {
                    register();
                    dismiss();
                }
                break;
        }
    }

    public interface RegisterEventListener {
        void onRegister(RegisterEventModel registerEventModel);
    }
}
