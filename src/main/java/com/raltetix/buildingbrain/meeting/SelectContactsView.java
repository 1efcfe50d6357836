/*
 * Screen contract for picking contacts: a loading indicator, plus a contact list shown with the
 * user ids already selected.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Contact;

import java.util.List;
import java.util.Set;

public interface SelectContactsView extends MvpView {
    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showContacts(List<Contact> sectionedContactList, Set<Long> selectedUserIds);
}
