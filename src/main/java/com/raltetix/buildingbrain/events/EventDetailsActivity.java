/*
 * Shows one event's details and lets the user share it or toggle their registration. The screen
 * renders whatever EventDetailsPresenter pushes through EventDetailsView. onCreate must bind the
 * layout, inject and attach the view, and create the progress dialog before passing the intent's
 * event on. That order matters because setEvent immediately calls showEventDetails and
 * getEventInfo immediately shows the dialog. Registration clicks pass through a dialog whose
 * callback asks the presenter to toggle, and the presenter picks register or unregister from its
 * own event.
 */
package com.raltetix.buildingbrain.events;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.databinding.ActivityEventDetailsBinding;

import javax.inject.Inject;

public class EventDetailsActivity extends BaseActivity implements EventDetailsView,
        RegisterEventDialog.RegisterEventListener, UnRegisterEventDialog.UnRegisterEventListener {
    @Inject
    EventDetailsPresenter presenter;
    ActivityEventDetailsBinding binding;
    private ProgressDialog progress;

    /**
     * The extra key "event" must match the one read by getSerializableExtra in onCreate. Event is
     * passed as a Serializable.
     */
    public static void start(Context context, Event event) {
        Intent starter = new Intent(context, EventDetailsActivity.class);
        starter.putExtra("event",event);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before presenter.setEvent, which calls showEventDetails and
        // writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("View Event");
        // Injection has to come before the presenter is used, because the presenter field is empty
        // until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Created before getEventInfo, which calls showLoadingIndicator synchronously.
        progress = new ProgressDialog(this);
        Event event = (Event) getIntent().getSerializableExtra("event");
        presenter.setEvent(event);
        presenter.getEventInfo(event.getId());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks see isViewAttached as false and skip this
        // view. Dismissing the dialog keeps it from outliving the window.
        presenter.detachView();
        progress.dismiss();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showLoadingIndicator() {
        progress.setMessage("Please wait!");
        progress.show();
    }

    @Override
    public void hideLoadingIndicator() {
        progress.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPopupMessage(String message) {
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyResult() {

    }

    @Override
    public void shareEvent(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.send_to)));
    }

    /**
     * Asks through the form, or the confirmation when registered, before toggling registration.
     */
    public void onRegisterClick(View view) {
        // Reads the event last pushed into the binding, so the dialog matches the label that
        // showEventDetails put on the button.
        if (binding.getEvent().isRegistered()) {
            new UnRegisterEventDialog(this, this).show();
        } else {
            new RegisterEventDialog(this, this).show();
        }
    }

    /**
     * Both dialog callbacks lead to the same toggle. The presenter re-checks its event's
     * registered flag to decide whether to register or unregister.
     */
    @Override
    public void onRegister(RegisterEventModel registerEventModel) {
        presenter.updateEventRegistration();
    }

    @Override
    public void onUnRegister() {
        presenter.updateEventRegistration();
    }

    @Override
    public void showEventDetails(Event event) {

        binding.setEvent(event);
        // The button's colour and label follow the flag. This method runs again after each
        // successful toggle, so the button flips with it.
        if (event.isRegistered())
        {
            binding.btnRegister.setBackgroundResource(R.drawable.shape_rounded_maroon);
            binding.btnRegister.setText("Un-Register");
        }
        else{
            binding.btnRegister.setBackgroundResource(R.drawable.shape_rounded_blue);
            binding.btnRegister.setText("Register");
        }

    }

    /**
     * Does nothing visible when the presenter holds no event.
     */
    public void onClickShare(View view) {
        presenter.obtainShareData();
    }

    /**
     * Toggles straight away, with no confirmation dialog.
     */
    public void onClickUpdateRegistration(View view) {
        presenter.updateEventRegistration();
    }
}
