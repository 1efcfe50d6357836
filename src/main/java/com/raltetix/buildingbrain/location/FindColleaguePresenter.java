/*
 * Loads the colleague contact list from the repository, keeps it in contacts, and filters it by
 * name as the search text changes. obtainContactList fetches on an IO thread and stores the result
 * on the main thread. onQueryTextChange saves the text in query and calls filterContacts, which
 * sends either the matching contacts or the whole list to the view. onClose shows the full list
 * again, and detachView cancels a load that is still running. Until a load succeeds, contacts is
 * empty, so searching shows nothing.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;
import android.support.v7.widget.SearchView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as a SearchView query and close listener, so a view must be attached whenever these
 * callbacks fire: filterContacts and onClose call getMvpView without checking for one.
 */
public class FindColleaguePresenter extends BasePresenter<FindColleagueView>
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private final BbRepo repo;
    private final Context context;
    /**
     * Starts as an immutable empty list, so filtering before the first load shows an empty list
     * rather than failing. Each successful load replaces it, and an empty result or an error sets
     * it back to empty.
     */
    private List<Contact> contacts = Collections.emptyList();
    /**
     * Holds the latest load so detachView can cancel it; each obtainContactList call overwrites
     * it.
     */
    private Subscription subscription;
    /**
     * The last search text, read by filterContacts. It starts empty, so the full list shows until
     * the user types.
     */
    private String query;

    @Inject
    public FindColleaguePresenter(BbRepo repo,
                                  @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
        this.query = "";
    }

    /**
     * Cancels an unfinished load after the view is released, so its callbacks no longer run.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, since filtering already
     * runs on every change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        this.query = s;
        filterContacts();
        return true;
    }


    /**
     * Shows the full list but keeps query, so a later filterContacts call still applies the old
     * text.
     */
    @Override
    public boolean onClose() {
        getMvpView().showContacts(contacts);
        return true;
    }

    /**
     * Example: with query "ann" and contacts Joanne and Bob, only Joanne is shown. A non-empty
     * query produces a new ArrayList; an empty query passes the stored list itself.
     */
    public void filterContacts() {
        if (!query.isEmpty()) {
            ContactFilter filter = new ContactFilter(query);
            List<Contact> contactList = Lists.newArrayList(
                    Collections2.filter(contacts, filter));
            getMvpView().showContacts(contactList);
        } else {
            getMvpView().showContacts(contacts);
        }
    }

    public void obtainContactList() {

        // With no network the view only gets an error; no request is made and contacts keeps its
        // value.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showError(context
                    .getString(R.string.no_network));
            return;
        }
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        // The fetch runs on an IO thread and results arrive on the main thread, so the callbacks
        // can update the view.
        subscription = repo.getContactLocationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contactList) {
                        // A result that arrives after detach is dropped, and contacts is not
                        // updated either.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            contacts = contactList;
                            // An empty result swaps in the shared empty list and shows the empty
                            // state instead of a blank list.
                            if (contactList.size() > 0) {
                                getMvpView().showContacts(contacts);
                            } else {
                                contacts = Collections.emptyList();
                                getMvpView().showEmptyResult();
                            }

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list is cleared, so a later filter shows nothing; the
                        // throwable's message is shown.
                        if (isViewAttached()) {
                            contacts = Collections.emptyList();
                            getMvpView().showError(throwable.getMessage());
                            getMvpView().hideLoadingIndicator();
                        }

                    }
                });
    }

    /**
     * A contact without a location only gets a popup. Otherwise the view shows that contact's
     * location, with an empty list as the second argument.
     */
    public void onContactClic(Contact contact) {
        Location location = contact.getLocation();
        if (location == null) {
            getMvpView().showPopupMessage("Unknown location of the colleague");
            return;
        }
        List<Contact> contactList = Collections.emptyList();
        getMvpView().showContactLocation(contact,contactList);
    }

    /**
     * Matches contacts whose room id, written in decimal, contains a match for the pattern.
     * Example: pattern "12" matches room 3120. A contact without a location never matches.
     */
    public final class RoomFilter implements Predicate<Contact> {
        private final Pattern pattern;

        /**
         * The room id text is compiled as a regex as given, so invalid syntax throws
         * PatternSyntaxException here.
         */
        public RoomFilter(String roomId) {
            this.pattern = Pattern.compile(roomId);
        }

        @Override
        public boolean apply(Contact input) {
            Location location = input.getLocation();
            if (location == null) {
                return false;
            }
            Matcher matcher = pattern.matcher(
                    Long.toString(location.getRoomId()));
            return matcher.find();
        }
    }

    /**
     * Matching uses find(), so "ann" matches "Joanne". The query is compiled as a regular
     * expression, or taken literally where it is none.
     */
    public final class ContactFilter implements Predicate<Contact> {
        private final Pattern pattern;

        public ContactFilter(String query) {
            // names are matched in lower case, so the query is too
            String lowerQuery = query.toLowerCase();
            Pattern compiled;
            try {
                // If the lowered query is not valid regex syntax, such as "(", it is quoted and
                // matched as literal text rather than throwing.
                compiled = Pattern.compile(lowerQuery);
            } catch (PatternSyntaxException e) {
                compiled = Pattern.compile(Pattern.quote(lowerQuery));
            }
            this.pattern = compiled;
        }

        @Override
        public boolean apply(Contact input) {
            // Both name and query are lowered with the default locale, so matching ignores case.
            Matcher matcher = pattern.matcher(input.getName().toLowerCase());
            return matcher.find();
        }
    }
}
