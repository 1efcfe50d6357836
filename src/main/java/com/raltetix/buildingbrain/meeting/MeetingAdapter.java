/*
 * Shows meetings in list order and gives a section layout to every item that starts a new calendar
 * day compared with the item before it. getItemViewType picks the type, bind inflates the matching
 * binding, and onBindViewHolder fills either one with the meeting and a participant summary.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.databinding.ItemMeetingBinding;
import com.raltetix.buildingbrain.databinding.ItemMeetingSectionBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class MeetingAdapter extends GenericAdapter<Meeting> {

    /**
     * View types: WITH_HEADER uses the section layout and SIMPLE the plain item layout.
     */
    private static final int WITH_HEADER = 1;
    private static final int SIMPLE = 2;
    private Context context;

    @Inject
    public MeetingAdapter(@ApplicationContext Context context) {
        this.context = context;
    }

    // The first meeting of each day gets a section header
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = WITH_HEADER;
        } else {
            // Begin dates are in seconds, so they are scaled to milliseconds and reduced to a
            // LocalDate in the default zone. Meetings at 09:00 and 16:00 on the same day compare
            // equal, giving SIMPLE for the second. Only neighbours are compared, so the list's
            // order decides where headers fall.
            LocalDate prev = new LocalDate(items.get(position - 1).getBeginDate() * 1000);
            LocalDate current = new LocalDate(items.get(position).getBeginDate() * 1000);
            viewType = current.equals(prev) ? SIMPLE : WITH_HEADER;
        }
        return viewType;
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return viewType == SIMPLE
                ? ItemMeetingBinding.inflate(inflater, parent, false)
                : ItemMeetingSectionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Meeting meeting = items.get(position);
        // Listed participants and external participants are summed: 3 plus 2 shows the plural text
        // for 5.
        int participantsAmount = meeting.getParticipants().size() + meeting.getNumberExtParticipants();
        String pluralParticipantsAmount = context.getResources().
                getQuantityString(R.plurals.participants_amount, participantsAmount, participantsAmount);
        // When there is a room name, the count text is wrapped in a template together with the
        // room.
        if (meeting.getRoomName() != null) {
            pluralParticipantsAmount = String.format(context.getString(R.string.meeting_item_details),
                    meeting.getRoomName(), pluralParticipantsAmount);
        }

        // The binding's class, chosen by bind from the view type, decides which layout gets
        // filled.
        if (holder.binding instanceof ItemMeetingBinding) {
            ItemMeetingBinding binding = (ItemMeetingBinding) holder.binding;
            binding.setMeeting(meeting);
            binding.numberParticipantsTextView.setText(pluralParticipantsAmount);
        } else {
            ItemMeetingSectionBinding binding = (ItemMeetingSectionBinding) holder.binding;
            binding.setMeeting(items.get(position));
            binding.numberParticipantsTextView.setText(pluralParticipantsAmount);
        }
    }
}
