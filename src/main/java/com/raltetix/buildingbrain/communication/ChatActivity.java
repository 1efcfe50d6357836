/*
 * Screen for one conversation. start packs a Contact into the intent, and onCreate unpacks it,
 * injects the presenter and adapter, and wires the list, send button and call menu to the
 * presenter. The presenter answers through the ChatView methods, which mostly forward to the
 * adapter or toggle views.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ActivityChatBinding;
import com.sinch.android.rtc.MissingPermissionException;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;

import org.parceler.Parcels;

import java.util.List;

import javax.inject.Inject;

/**
 * Chat with one contact: history pages load while the list's top row shows, and the read
 * state of the shown messages is saved when the screen is left.
 */
public class ChatActivity extends BaseActivity implements ChatView {

    private static final String CONTACT_EXTRA =
            "com.raltetix.buildingbrain.communication.ChatActivity.contactExtra";

    @Inject
    ChatPresenter presenter;

    @Inject
    ChatAdapter adapter;

    @Inject
    SessionManager sessionManager;

    private ActivityChatBinding binding;
    private LinearLayoutManager layoutManager;

    public static void start(Context context, Contact contact) {
        Intent starter = new Intent(context, ChatActivity.class);
        // Parcels.wrap turns the Contact into a Parcelable, and onCreate reverses it with
        // Parcels.unwrap.
        starter.putExtra(CONTACT_EXTRA, Parcels.wrap(contact));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as content and returns the binding that gives typed access
        // to the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the activity is opened through start, which puts in the Contact extra that
        // this line reads.
        Contact contact = Parcels.unwrap(getIntent().getParcelableExtra(CONTACT_EXTRA));
        setTitle(contact.getName());

        // The contact id must be set before attachView, since incoming messages are matched on it.
        getActivityComponent().inject(this);
        presenter.setContactId(contact.getUserId());
        presenter.attachView(this);

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom when the list is shorter
        // than the screen.
        layoutManager.setStackFromEnd(true);
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.itemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is 0 after a layout that changes the visible rows, so pages keep loading
                // while the first row shows.
                if (dy <= 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    // Each qualifying scroll event calls the presenter, so this can run repeatedly
                    // while the top row stays in view.
                    presenter.obtainMessages();
                }
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, a message of only spaces is ignored, and the text sent has
                // no leading or trailing whitespace.
                String text = binding.messageEditText.getText().toString().trim();
                if (!text.isEmpty()) {
                    // The input is left as is here; only clearInputField empties it.
                    presenter.onSendMessageClick(text);
                }
            }
        });

        // Starts the history load as soon as the screen is built, without waiting for a scroll.
        presenter.obtainMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so read state is saved also when another activity covers this one,
        // not only when the chat closes.
        presenter.saveStateOfMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items are added without ids and handled by their own listeners, so
        // onOptionsItemSelected is not involved.
        menu.add(R.string.action_call).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    // If the call needs a permission that is missing, the exception carries that
                    // permission and it is requested instead.
                    presenter.onCallClicked();
                } catch (MissingPermissionException e) {
                    requestPermission(e);
                }
                return true;
            }
        });
        menu.add(R.string.action_video_call).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    presenter.onVideCallClicked();
                } catch (MissingPermissionException e) {
                    requestPermission(e);
                }
                return true;
            }
        });
        return true;
    }

    /**
     * The user taps the call again once the permission is granted.
     */
    private void requestPermission(MissingPermissionException e) {
        ActivityCompat.requestPermissions(this, new String[]{e.getRequiredPermission()}, 0);
    }

    // region ChatView
    @Override
    public void showEmptyChat() {
        binding.emptyView.setText(R.string.no_messages);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void markMessageSent(Message message) {
        // Marks are kept by message id, so this works whether or not the message's row exists yet.
        adapter.setMark(message.getMessageId(), R.string.message_sent);
    }

    @Override
    public void clearInputField() {
        binding.messageEditText.setText("");
    }

    @Override
    public void addNewMessage(ChatMessage chatMessage) {
        binding.emptyView.setVisibility(View.GONE);
        adapter.addMessage(chatMessage);
        // Scrolls to the new last row so the newest message is in view. getItemCount is at least 1
        // here.
        binding.itemsRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void markMessageDelivered(MessageDeliveryInfo messageDeliveryInfo) {
        // Delivered and failed marks replace any earlier mark for the same id, since the adapter
        // keeps one mark per message.
        adapter.setMark(messageDeliveryInfo.getMessageId(), R.string.message_delivered);
    }

    @Override
    public void markMessageFailed(MessageFailureInfo messageFailureInfo) {
        adapter.setMark(messageFailureInfo.getMessageId(), R.string.message_failed);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it toggles.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The first page scrolls to the newest message, or shows the empty chat; older pages keep the
     * position.
     */
    @Override
    public void showMoreHistoryMessages(List<ChatMessage> messages, int page) {
        // History is prepended before the page check, so an empty page adds nothing. For page 0,
        // an empty page leads to showEmptyChat.
        adapter.addHistory(messages);
        if (page == 0 && messages.isEmpty()) {
            showEmptyChat();
        } else if (page == 0) {
            // Example: a first page of 20 messages into an empty adapter scrolls to position 19,
            // the newest.
            binding.itemsRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showCallUi(String contactId, String callId) {
        OutgoingCallActivity.start(this, contactId, callId);
    }

    @Override
    public void showUnableToCall() {
        Toast.makeText(this, R.string.calls_service_error, Toast.LENGTH_LONG).show();
    }

    /**
     * The open chat shows its messages itself, so no notification is needed.
     */
    @Override
    public void showMessageNotification(ChatMessage chatMessage) {
    }
    // endregion
}
