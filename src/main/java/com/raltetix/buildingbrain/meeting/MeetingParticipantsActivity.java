/*
 * Screen for viewing and editing the participants of one meeting. onCreate unwraps the meeting
 * from the launching intent and hands it to the presenter, then builds the UI and asks the
 * presenter to render. Taps, menu items and dialog callbacks are forwarded to the presenter, which
 * edits the meeting and calls back through the view methods here. Picker dialogs return through
 * onActivityResult, told apart by request code. Saving wraps the presenter's meeting into a
 * RESULT_OK intent under MEETING_EXTRA and closes the screen.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.MeetingParticipant;
import com.raltetix.buildingbrain.databinding.ActivityMeetingParticipantsBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;
import com.raltetix.buildingbrain.util.ui.SingleStringDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MeetingParticipantsActivity extends BaseActivity implements MeetingParticipantsView, MeetingParticipantsAdapter.AdapterCallback {
    /**
     * Used both for the incoming meeting and for the edited meeting returned in the result intent.
     */
    public static final String MEETING_EXTRA = "com.raltetix.buildingbrain.meetingExtra";

    private static final String MEETING_PARTICIPANTS_EXTRA = "com.raltetix.buildingbrain.meetingParticipantsExtra";
    /**
     * Request codes let onActivityResult tell the internal contact picker's result from the
     * external contacts editor's.
     */
    private static final int CONTACTS_REQUEST_CODE = 11;
    private static final int EXTERNAL_CONTACTS_REQUEST_CODE = 31;

    @Inject
    MeetingParticipantsAdapter adapter;
    @Inject
    MeetingParticipantsPresenter presenter;

    ActivityMeetingParticipantsBinding binding;

    /**
     * Starts this activity for a result with the given meeting.
     */
    static public void startForResult(Activity activity, Meeting meeting, int requestCode) {
        Intent starter = new Intent(activity, MeetingParticipantsActivity.class);
        starter.putExtra(MEETING_EXTRA, Parcels.wrap(meeting));
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initUi, which reads the toolbar and recycler view from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_participants);
        // Injection has to come first; presenter and adapter are still null until this call fills
        // them.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Meeting meeting = Parcels.unwrap(getIntent().getParcelableExtra(MEETING_EXTRA));
        // setData must run before initUi, because initUi asks the presenter for the meeting title.
        presenter.setData(meeting);

        initUi();

        presenter.showParticipants();
    }

    private void initUi() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(presenter.getMeetingTitle());

        adapter.setItemClickListener(contactClickListener);
        adapter.setCallback(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        binding.itemsRecyclerView.setAdapter(adapter);

        binding.emptyTextView.setText(R.string.meeting_no_contacts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    //region onClicks
    public void onAddNewClick(View v) {
        presenter.onAddNewParticipant();
    }

    public void onInviteExternalClick(View v) {
        inviteExternalParticipant();
    }
    //endregion

    //region Views
    @Override
    public void showParticipants(List<MeetingParticipant> participantList) {
        // A non-empty list hides the empty placeholder and shows the recycler view again.
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);

        adapter.setItems(participantList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeParticipant(int position) {
        // After the removal animation is queued, an emptied list switches to the empty
        // placeholder.
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        if (adapter.getItemCount() == 0) {
            showEmptyResult();
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the text inside the empty placeholder and hides the list, so the message replaces
        // the content.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyTextView.setText(message);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    //endregion

    //region menu
    @Override
    public boolean onSupportNavigateUp() {
        // No result is set here, so up navigation leaves with RESULT_CANCELED unless save has
        // already set one.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_add_contacts, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveParticipants();
            return true;

        } else if (item.getItemId() == R.id.action_add_contact) {
            presenter.onAddNewParticipant();
            return true;

        } else if (item.getItemId() == R.id.action_invite_contact) {
            inviteExternalParticipant();
            return true;

        } else if (item.getItemId() == R.id.action_edit_external_contacts) {
            // The current external participants are handed to the editor; its edited string comes
            // back under EXTERNAL_CONTACTS_REQUEST_CODE.
            ExternalContactsDialog.start(this, EXTERNAL_CONTACTS_REQUEST_CODE, presenter.getMeeting().getExtParticipantsArray());
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void inviteExternalParticipant() {
        // The dialog starts empty; the presenter checks that the entered value is an email address
        // before adding it.
        SingleStringDialog.getDialog(this, getString(R.string.set_participant_email), "", new SingleStringDialog.ValueListener() {
            @Override
            public void onValue(String value) {
                presenter.updateValues(value);
            }
        }).show();
    }

    private void saveParticipants() {
        Intent data = new Intent();
        data.putExtra(MEETING_EXTRA, Parcels.wrap(presenter.getMeeting()));
        // The result has to be set before onBackPressed finishes the activity, or the caller would
        // not receive it.
        setResult(RESULT_OK, data);

        onBackPressed();
    }
    //endregion

    //region Extended views
    @Override
    public void showEmptyResult() {
        // Clears the adapter and shows the placeholder with a contacts icon; the recycler view
        // itself stays visible.
        adapter.setItems(new ArrayList<MeetingParticipant>());
        adapter.notifyDataSetChanged();
        binding.emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contacts_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParticipantsDialog(List<Contact> currentParticipants) {
        // Collects the user ids of the current internal participants so the picker can preselect
        // them; three contacts give an array of three ids.
        long[] ids = new long[currentParticipants.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = currentParticipants.get(i).getUserId();
        }

        SelectContactsDialog.start(this, CONTACTS_REQUEST_CODE, ids);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == RESULT_OK) && (requestCode == CONTACTS_REQUEST_CODE)) {
            // The ids arrive as strings under this literal key, which must match the key the
            // picker writes; a missing array is ignored.
            String[] contactIds = data.getStringArrayExtra("com.raltetix.buildingbrain.meeting.selectedContactsIdsExtra");
            if (contactIds != null) {
                presenter.updateContacts(contactIds);
            }
        } else if ((resultCode == RESULT_OK) && (requestCode == EXTERNAL_CONTACTS_REQUEST_CODE)) {
            // The edited string is passed to the presenter as returned, and the list is rebuilt
            // from it.
            presenter.updateExternalContacts(data.getStringExtra(ExternalContactsDialog.EXTERNAL_CONTACTS_EXTRA));
        }
    }
    //endregion

    private final GenericAdapter.ItemClickListener<MeetingParticipant> contactClickListener = new GenericAdapter.ItemClickListener<MeetingParticipant>() {
        @Override
        public void onClick(MeetingParticipant item, final int position) {
            // Only external participants, which are plain email addresses, can be edited; taps on
            // internal contacts do nothing.
            if (!item.isInternalContact()) {
                // The dialog is prefilled with the current address, and the captured position
                // tells the presenter which row to replace.
                SingleStringDialog.getDialog(MeetingParticipantsActivity.this, getString(R.string.set_participant_email), item.getName(), new SingleStringDialog.ValueListener() {
                    @Override
                    public void onValue(String value) {
                        presenter.updateValues(value, position);
                    }
                }).show();
            }
        }
    };

    @Override
    public void onItemDelete(int position) {
        // Called by the adapter's delete button; the presenter removes the row and re-renders the
        // list.
        presenter.deleteItem(position);
    }

    //region Progress
    @Override
    public void showLoadingIndicator() {
        // show progress if needed
    }

    /**
     * Like showLoadingIndicator, this is a deliberate no-op on this screen.
     */
    @Override
    public void hideLoadingIndicator() {
        // hide progress if needed
    }
    //endregion
}
