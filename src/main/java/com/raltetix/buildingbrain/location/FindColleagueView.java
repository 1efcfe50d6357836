/*
 * View contract that the colleague search presenter drives: loading state, error and popup
 * messages, an empty-result state, a contact list, and one contact's location.
 */
package com.raltetix.buildingbrain.location;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Contact;

import java.util.List;

public interface FindColleagueView extends MvpView{

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showError(String message);

    void showPopupMessage(String message);

    void showEmptyResult();

    void showContacts(List<Contact> contacts);

    void showContactLocation(Contact contact, List<Contact> contacts);
}
