/*
 * Loads the contact list for SelectContactsDialog off the main thread and hands it back sorted,
 * with the set of ids that start out selected. obtainContacts turns the incoming array into a
 * HashSet, shows the loading indicator and subscribes to the repository; results arrive on the
 * main thread and reach the view only while it is attached. detachView cancels the load still
 * running.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the internal contacts a meeting can invite, with the already chosen user ids marked.
 */
public class SelectContactsPresenter extends BasePresenter<SelectContactsView> {
    private final BbRepo repo;
    private final BbPreferences preferences;

    /**
     * Kept so detachView can cancel the load; each obtainContacts call overwrites it.
     */
    private Subscription subscription;

    @Inject
    public SelectContactsPresenter(BbRepo repo, BbPreferences preferences) {
        this.repo = repo;
        this.preferences = preferences;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The array must be non-null; an empty one starts with nothing selected, and duplicate ids
     * collapse into one set entry.
     */
    public void obtainContacts(long[] selectedUserIds) {
        final Set<Long> selected = new HashSet<>();
        for (long id : selectedUserIds) {
            selected.add(id);
        }
        getMvpView().showLoadingIndicator();
        // The flag is the negation of isContactsAlreadyLoaded; markContactsLoaded runs only after
        // a non-empty list, so an empty answer leaves the flag true for the next call.
        subscription = repo.obtainNonSystemContacts(!preferences.isContactsAlreadyLoaded())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        // Runs before the attachment check, so the loaded mark is recorded even
                        // when the view has gone.
                        if (contacts.size() > 0) preferences.markContactsLoaded();
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // Sorts the received list in place by Contact's natural order.
                            Collections.sort(contacts);
                            getMvpView().showContacts(contacts, selected);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // A failure is shown as an empty list, so the dialog displays its
                            // no-contacts text, and the same selection is passed along.
                            getMvpView().showContacts(new ArrayList<Contact>(), selected);
                        }
                    }
                });
    }
}
