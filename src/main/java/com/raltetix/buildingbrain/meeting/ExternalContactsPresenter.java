/*
 * Holds the editable list of external participant addresses for the dialog. showContacts or
 * setContacts must run first, since they create the list. Adding, replacing and removing by index
 * then change it and send it to the view again. saveExternalParticipants drops empty entries,
 * checks the rest against Android's email pattern, and either closes the view with the joined
 * result or shows an error.
 */
package com.raltetix.buildingbrain.meeting;

import android.util.Patterns;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ExternalContactsPresenter extends BasePresenter<ExternalContactsView> {
    private Subscription subscription;

    private List<String> contacts;

    /**
     * Both injected arguments are ignored, and no field is set.
     */
    @Inject
    public ExternalContactsPresenter(BbRepo repo, BbPreferences preferences) {
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    public void showContacts(String[] stringContacts) {
        // Wrapped in a LinkedList so entries can be added and removed; the list from Arrays.asList
        // has a fixed size.
        this.contacts = new LinkedList<>(Arrays.asList(stringContacts));
        getMvpView().showContacts(contacts);
    }

    public void updateValues(String email) {
        contacts.add(email);
        getMvpView().showContacts(contacts);
    }

    public void updateValues(String email, int position) {
        contacts.set(position, email);
        getMvpView().showContacts(contacts);
    }

    public String getResultString() {
        StringBuilder sb = new StringBuilder();
        for (String s :
                contacts) {
            sb.append(s);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Stops at the first address that does not fully match; an empty list passes.
     */
    private boolean addressesValidated() {
        boolean result = true;
        for (String contact : contacts) {
            if (!Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public void removeContact(int position) {
        contacts.remove(position);
        getMvpView().showContacts(contacts);
    }

    public void saveExternalParticipants() {
        boolean updateUi = false;
        // Removes entries through the iterator, which avoids ConcurrentModificationException while
        // looping.
        for (Iterator<String> iterator = contacts.iterator(); iterator.hasNext(); ) {
            String contact = iterator.next();
            if (contact.isEmpty()) {
                iterator.remove();
                updateUi = true;
            }
        }
        // The view is refreshed only when empty rows were removed, so it shows the same list that
        // is validated.
        if (updateUi) {
            getMvpView().showContacts(contacts);
        }
        if (addressesValidated()) {
            getMvpView().close(contacts.size(), getResultString());
        } else {
            getMvpView().showError();
        }
    }
}
