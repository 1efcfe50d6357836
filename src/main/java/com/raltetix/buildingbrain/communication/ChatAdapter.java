/*
 * Keeps the message list and a separate mark map. The activity feeds it history pages at the top
 * and live messages at the bottom, and sets marks by message id as send events arrive. Binding
 * combines the two, so a mark shows on whichever row holds that id.
 */
package com.raltetix.buildingbrain.communication;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Message bubbles in time order, outgoing ones on the right. Messages sent in this session carry a
 * sent, delivered or failed mark.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    private final List<ChatMessage> messages = new ArrayList<>();
    /**
     * String resource of the mark, by message id.
     */
    private final Map<String, Integer> marks = new HashMap<>();

    @Inject
    public ChatAdapter() {
    }

    /**
     * Older messages go above the ones shown.
     */
    public void addHistory(List<ChatMessage> olderMessages) {
        // Inserting at index 0 shifts every existing row down. Example: with 3 rows and a page of
        // 5, the old rows move to 5–7, and notifyItemRangeInserted(0, 5) tells the list exactly
        // that.
        messages.addAll(0, olderMessages);
        notifyItemRangeInserted(0, olderMessages.size());
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void setMark(String messageId, int mark) {
        // The mark is stored even when no row has this id yet, so a row added later binds with it.
        // A later mark for the same id replaces the earlier one.
        marks.put(messageId, mark);
        // Scans every row, redraws each row whose id matches, and redraws none when nothing
        // matches.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId().equals(messageId)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.messageTextView.setText(message.getText());
        // chatDate takes seconds, the message time is in milliseconds.
        String info = Utils.chatDate(message.getTime() / 1000);
        Integer mark = marks.get(message.getMessageId());
        // Example: a message_sent mark turns the info line into the date, a middle dot and the
        // sent text.
        if (mark != null) {
            info += " · " + holder.itemView.getContext().getString(mark);
        }
        holder.infoTextView.setText(info);
        // The cast requires the message layout's parent in item_message to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.messageLayout.getLayoutParams();
        // Gravity and background are set on every bind, for both directions, because recycled
        // holders keep the values of the row they showed before.
        params.gravity = message.isOut() ? Gravity.END : Gravity.START;
        holder.messageLayout.setLayoutParams(params);
        holder.messageLayout.setBackgroundResource(
                message.isOut() ? R.color.chat_bubble_out : R.color.chat_bubble_in);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        final View messageLayout;
        final TextView messageTextView;
        final TextView infoTextView;

        MessageViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.message_layout);
            messageTextView = (TextView) itemView.findViewById(R.id.message_textView);
            infoTextView = (TextView) itemView.findViewById(R.id.info_textView);
        }
    }
}
