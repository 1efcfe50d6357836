/*
 * Activity that edits a list of external participant email addresses and returns them to the
 * activity that started it. start passes the current addresses as a string array. onCreate injects
 * the adapter and presenter, attaches this view, sets up the list and hands the array to the
 * presenter. Adding, editing and deleting rows go through the presenter, which sends the changed
 * list back through showContacts. The save action asks the presenter to validate; on success,
 * close puts the joined string and the count into the result.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.databinding.ActivityListviewAddBinding;
import com.raltetix.buildingbrain.util.ui.SingleStringDialog;

import java.util.List;

import javax.inject.Inject;

public class ExternalContactsDialog extends BaseActivity implements ExternalContactsView, ExternalContactsAdapter.AdapterCallback {
    /**
     * Key for the incoming string array and also for the outgoing joined string, so its type
     * differs between the two directions.
     */
    public static final String EXTERNAL_CONTACTS_EXTRA = "com.raltetix.buildingbrain.meeting.externalContacts";
    public static final String EXTERNAL_CONTACTS_LENGTH = "com.raltetix.buildingbrain.meeting.externalContactsLength";
    @Inject
    ExternalContactsAdapter adapter;
    @Inject
    ExternalContactsPresenter presenter;
    /**
     * Set to this activity in onCreate and used as the dialog host in onItemUpdate.
     */
    Context context;
    private ActivityListviewAddBinding binding;

    /**
     * Uses startActivityForResult, so the caller gets the result back with the given request code.
     */
    public static void start(Activity context, int requestCode, String[] externalContacts) {
        Intent starter = new Intent(context, ExternalContactsDialog.class);
        starter.putExtra(EXTERNAL_CONTACTS_EXTRA, externalContacts);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listview_add);
        // Injection must come before attachView and initUi, because both use the injected
        // presenter and adapter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        context = this;
        initUi();
        Intent intent = getIntent();
        String[] stringExtra = intent.getStringArrayExtra(EXTERNAL_CONTACTS_EXTRA);
        // The presenter copies the array into its own list that can be changed.
        presenter.showContacts(stringExtra);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view from the presenter when the activity is destroyed.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only the save action is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_save) {
            saveExternalParticipants();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void saveExternalParticipants() {
        presenter.saveExternalParticipants();
    }

    @Override
    public void close(int contactSize, String stringContacts) {
        Intent intent = new Intent();
        intent.putExtra(EXTERNAL_CONTACTS_EXTRA, stringContacts);
        intent.putExtra(EXTERNAL_CONTACTS_LENGTH, contactSize);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void showError() {
        String title = "Invalid email address";
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(title)
                .setIcon(R.drawable.ic_alert_circle_grey600_18dp)
                .setNeutralButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    /**
     * Opens an input dialog with an empty starting value; the entered text is added to the end of
     * the list.
     */
    public void onClickFabAddNewItem(View view) {
        SingleStringDialog.getDialog(this,
                getString(R.string.set_participant_email),
                "",
                new SingleStringDialog.ValueListener() {
                    @Override
                    public void onValue(String email) {
                        presenter.updateValues(email);
                    }
                }).show();
    }

    private void initUi() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The callback is set before the adapter is attached, so row delete and edit events reach
        // this activity.
        adapter.setCallback(this);
        binding.itemsListView.setAdapter(adapter);
    }

    @Override
    public void showContacts(List<String> contacts) {
        // The adapter gets the presenter's list and is told the whole data set changed.
        adapter.setContacts(contacts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both loading hooks do nothing.
     */
    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void onItemDelete(int position) {
        presenter.removeContact(position);
    }

    @Override
    public void onItemUpdate(final int position, String value) {
        SingleStringDialog.getDialog(context,
                getString(R.string.set_participant_email),
                value,
                new SingleStringDialog.ValueListener() {
                    @Override
                    public void onValue(String email) {
                        presenter.updateValues(email, position);
                    }
                }).show();
    }
}
