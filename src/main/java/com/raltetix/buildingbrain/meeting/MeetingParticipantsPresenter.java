/*
 * Keeps the meeting being edited and its list of participants, which mixes internal contacts and
 * external email addresses. Each edit changes items, writes the matching half back into the
 * meeting, and then re-renders through the view. External participants are written as one
 * comma-joined string, and internal ones as a contact list. setData must be called before any
 * other method. updateContacts loads contacts on an io thread and applies them on the main thread,
 * and detachView cancels that load.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;
import android.util.Patterns;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.MeetingParticipant;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MeetingParticipantsPresenter extends BasePresenter<MeetingParticipantsView> {
    private final BbRepo repo;
    private final BbPreferences preferences;
    private final Context context;

    private Meeting meeting;
    private List<MeetingParticipant> items;

    /**
     * Only the latest contacts load is kept, so detachView can cancel it.
     */
    private Subscription subscription;

    @Inject
    public MeetingParticipantsPresenter(BbRepo repo, BbPreferences preferences, @ApplicationContext Context context) {
        this.repo = repo;
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Must be called first; the other methods read meeting and items without null checks.
     */
    public void setData(Meeting meeting) {
        this.meeting = meeting;
        this.items = meeting.getMeetingParticipants();
    }

    @Override
    public void detachView() {
        super.detachView();

        // Unsubscribing keeps a late contacts result from reaching a view that has been detached.
        if ((subscription != null) && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public String getMeetingTitle() {
        return meeting.getName();
    }

    public Meeting getMeeting() {
        return meeting;
    }

    public void showParticipants() {
        // An empty list shows the empty state instead of an empty recycler view.
        if (items.size() != 0) {
            getMvpView().showParticipants(items);

        } else {
            getMvpView().showEmptyResult();
        }
    }

    public void onAddNewParticipant() {
        // Only internal participants' contacts are passed on, so the picker can preselect them.
        final Predicate<MeetingParticipant> internalContactFilter = new InternalContactFilter();
        List<MeetingParticipant> participants = Lists.newArrayList(Collections2.filter(items, internalContactFilter));

        List<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < participants.size(); i++) {
            contacts.add(participants.get(i).getContact());
        }

        getMvpView().showParticipantsDialog(contacts);
    }

    public void updateValues(String externalParticipant) {
        // An invalid address only shows a toast; items and the meeting stay unchanged.
        if (!isAddressValid(externalParticipant)) {
            getMvpView().showPopupMessage(context.getString(R.string.participant_email_invalid));

        } else {
            items.add(new MeetingParticipant(externalParticipant));
            updateExternalParticipants();

            showParticipants();
        }
    }

    public void updateValues(String externalParticipant, int position) {
        if (!isAddressValid(externalParticipant)) {
            getMvpView().showPopupMessage(context.getString(R.string.participant_email_invalid));

        } else {
            // The entry at position is replaced by a new external participant rather than edited
            // in place.
            items.set(position, new MeetingParticipant(externalParticipant));
            updateExternalParticipants();

            showParticipants();
        }
    }

    private void updateExternalParticipants() {
        final Predicate<MeetingParticipant> externalContactFilter = new ExternalContactFilter();
        List<MeetingParticipant> participants = Lists.newArrayList(Collections2.filter(items, externalContactFilter));

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            stringBuilder.append(participants.get(i).getName());
            stringBuilder.append(",");
        }

        meeting.setExternalParticipants(stringBuilder.toString());
    }

    public void updateInternalParticipants() {
        final Predicate<MeetingParticipant> contactFilter = new InternalContactFilter();
        List<MeetingParticipant> participants = Lists.newArrayList(Collections2.filter(items, contactFilter));

        List<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < participants.size(); i++) {
            contacts.add(participants.get(i).getContact());
        }
        // Replaces the meeting's contact list with the internal participants left in items.
        meeting.setParticipants(contacts);
    }

    public void updateExternalContacts(String externalParticipants) {
        meeting.setExternalParticipants(externalParticipants);
        // The meeting rebuilds its participant list from the new string, and items is then read
        // back from it.
        meeting.gatherMeetingParticipants();
        items = meeting.getMeetingParticipants();
        showParticipants();
    }

    public void deleteItem(int position) {
        // The kind is read before removal, because afterwards the position points at a different
        // entry.
        boolean isInternal = items.get(position).isInternalContact();
        items.remove(position);

        if (isInternal) {
            updateInternalParticipants();

        } else {
            updateExternalParticipants();
        }

        showParticipants();
    }

    private boolean isAddressValid(String externalParticipant) {
        // The whole string must match Android's email address pattern, not just a part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(externalParticipant).matches()) {
            return false;
        }
        return true;
    }

    public final class InternalContactFilter implements Predicate<MeetingParticipant> {
        public boolean apply(MeetingParticipant contact) {
            return contact.isInternalContact();
        }
    }

    public final class ExternalContactFilter implements Predicate<MeetingParticipant> {
        public boolean apply(MeetingParticipant contact) {
            return !contact.isInternalContact();
        }
    }

    /**
     * The ids come from the contact picker. On success the loaded contacts replace the meeting's
     * internal participants and items is read back from the meeting.
     */
    public void updateContacts(String[] id) {
        subscription = repo.obtainContactsById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        meeting.setParticipants(contacts);
                        items = meeting.getMeetingParticipants();
                        showParticipants();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and reported to the user. The list stays as it was.
                        throwable.printStackTrace();
                        getMvpView().showPopupMessage("The selected contacts could not be loaded. Please try again.");
                    }
                });
    }
}
