/*
 * Shows a confirmation message with a credit card form. The yes button passes valid card details
 * to a callback and closes the dialog, and the no button only closes it.
 */
package com.raltetix.buildingbrain.space;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.devmarvel.creditcardentry.library.CreditCard;
import com.raltetix.buildingbrain.databinding.DialogPaymentBinding;

public class PaymentDialog extends DialogFragment {

    /**
     * The message travels in the fragment arguments, which the framework keeps when the fragment
     * is recreated.
     */
    public static final String MESSAGE_PARAM = "com.raltetix.buildingbrain.space.messageParam";
    DialogPaymentBinding binding;
    private Callback callback;

    public static PaymentDialog newInstance(String message) {

        Bundle args = new Bundle();
        args.putString(MESSAGE_PARAM, message);
        PaymentDialog fragment = new PaymentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set before the user presses yes, since the yes handler calls it directly.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the AlertDialog hosts the view.
        binding = DialogPaymentBinding.inflate(LayoutInflater.from(getContext()), null, false);
        dialogBuilder.setView(binding.getRoot());
        binding.messageTextView.setText(getArguments().getString(MESSAGE_PARAM));
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid card leaves the dialog open and reports nothing.
                if (fieldsAreValid()) {
                    CreditCard creditCard = binding.creditCardForm.getCreditCard();
                    // Month and year are turned into strings; the number and security code are
                    // passed as the form returns them.
                    callback.onPaymentConfirmed(creditCard.getCardNumber(), String.valueOf(creditCard.getExpMonth()),
                            String.valueOf(creditCard.getExpYear()), creditCard.getSecurityCode());
                    // Dismissed only after the callback has received the card data.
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
        return dialogBuilder.create();
    }

    private boolean fieldsAreValid() {
        return binding.creditCardForm.isCreditCardValid();
    }

    public interface Callback {
        void onPaymentConfirmed(String cardNumber, String cardMonth, String cardYear, String cardSec);
    }
}
