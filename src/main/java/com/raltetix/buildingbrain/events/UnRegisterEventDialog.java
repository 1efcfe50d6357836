/*
 * A confirmation dialog for leaving an event: either button closes it, and only the confirm button
 * calls UnRegisterEventListener.onUnRegister. The layout reuses the ids cancelButton and
 * saveButton for cancel and confirm.
 */
package com.raltetix.buildingbrain.events;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.raltetix.buildingbrain.R;

public class UnRegisterEventDialog extends Dialog implements android.view.View.OnClickListener {

    private UnRegisterEventListener listener;

    private Button btnCancel;
    private Button btnConfirm;

    public UnRegisterEventDialog(Context context, UnRegisterEventListener listener) {
        super(context);
        this.listener = listener;
        init();

    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested before setContentView, as Dialog requires.
        setContentView(R.layout.dialog_unregister_event);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);

        // Views can be looked up only after setContentView has inflated the layout.
        getUIRefs();

        setListeners();
    }

    private void getUIRefs() {
        btnCancel = (Button) findViewById(R.id.cancelButton);
        btnConfirm = (Button) findViewById(R.id.saveButton);
    }

    private void setListeners() {
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id is read first and dismiss runs before the listener, so the dialog is already
        // closing when onUnRegister runs; a cancel click falls through the switch with no call.
        int id = v.getId();
        dismiss();
        switch (id) {
            case R.id.saveButton:
                if (listener != null) {
                    listener.onUnRegister();
                }
                break;
        }
    }

    public interface UnRegisterEventListener {

        void onUnRegister();
    }
}
