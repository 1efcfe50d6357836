/*
 * Contract the participants screen implements, so the presenter can render the participants, open
 * the internal-contact picker with current selections, or drop one row by position.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.MeetingParticipant;

import java.util.List;

public interface MeetingParticipantsView extends BaseMvpView {
    void showParticipants(List<MeetingParticipant> participants);
    void showParticipantsDialog(List<Contact> currentContacts);
    void removeParticipant(int position);

    @Override
    void showLoadingIndicator();
    @Override
    void hideLoadingIndicator();

}
