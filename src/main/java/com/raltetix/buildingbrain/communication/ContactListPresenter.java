/*
 * Drives the contact list screen. It loads contacts from the repository on an io thread, sorts
 * them and hands them to the view, and keeps the loaded list so search text can filter it by name
 * prefix. It also sends email invitations through the network service and reloads the list when an
 * invite goes through. Every request is added to one CompositeSubscription that detachView clears,
 * so results arriving after detach are dropped. Callbacks also check isViewAttached before
 * touching the view.
 */
package com.raltetix.buildingbrain.communication;

import android.support.v7.widget.SearchView;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContactListPresenter extends BasePresenter<ContactListView>
    implements SearchView.OnQueryTextListener {

  /**
   * clear() unsubscribes the running requests but leaves the container usable, so later
   * obtainContacts or onInvite calls can still add to it.
   */
  private CompositeSubscription compositeSubscription = new CompositeSubscription();

  private final BbRepo     repo;
  private final BbService  service;

  /**
   * The last full list received from the repository, or null before the first load succeeds;
   * filterContacts reads it.
   */
  private List<Contact> contacts;

  @Inject
  public ContactListPresenter(BbRepo repo, BbService service) {
    this.repo = repo;
    this.service = service;
  }

  @Override
  public void detachView() {
    super.detachView();

    compositeSubscription.clear();
  }

  public void obtainContacts(boolean update) {
    if (isViewAttached()) {
      getMvpView().showLoadingIndicator();
    }

    // The work runs on the io scheduler and the callbacks on the main thread, because they update
    // views.
    compositeSubscription.add(repo.obtainContacts(update)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<Contact>>() {
          @Override
          public void call(List<Contact> contacts) {
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              ContactListPresenter.this.contacts = contacts;
              if (contacts.size() > 0) {
                // Sorts in place using Contact's natural ordering. The stored field refers to the
                // same list, so later filtering also sees it sorted.
                Collections.sort(contacts);
                getMvpView().showContacts(contacts);
              } else {
                Collections.emptyList();
                getMvpView().showEmptyResult();
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              getMvpView().showPopupMessage("Error while loading contacts: "
                  + throwable.getMessage());
            }
          }
        })
    );
  }

  public void onContactClick(Contact contact) {
    getMvpView().showRelatedUi(contact.getUserId());
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit handling to SearchView's default behaviour; filtering happens
    // on each text change instead.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    filterContacts(newText);
    return true;
  }

  private void filterContacts(String query) {
    // Contacts are not loaded yet (or loading failed)
    if (contacts == null) {
      return;
    }
    List<Contact> filtered = new ArrayList<>();
    for (int i = 0; i < contacts.size(); i++) {
      // Matching is a case-insensitive prefix test: "an" matches "Anna" but not "Joanna". An empty
      // query matches every name, which restores the full list.
      if (contacts.get(i).getName().toLowerCase().startsWith(query.toLowerCase())) {
        filtered.add(contacts.get(i));
      }
    }
    getMvpView().showContacts(filtered);
  }

  public void onAddContactClicked() {
    getMvpView().showInviteDialog();
  }

  public void onInvite(final String email) {
    if (isViewAttached()) {
      getMvpView().showLoadingIndicator();
    }

    compositeSubscription.add(service.inviteUser(email)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Response>() {
          @Override
          public void call(Response response) {
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              if (response.isSuccess()) {
                getMvpView().showPopupMessage("Message sent to " + email);
                obtainContacts(true);
              } else if (response.getCode() == 260) {
                getMvpView().showPopupMessage(response.getMessage());
                obtainContacts(true);
              } else {
                getMvpView().showPopupMessage("Error while inviting: " + response.getMessage());
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              getMvpView().showPopupMessage("Error while inviting: " + throwable.getMessage());
            }
          }
        })
    );
  }
}
