/*
 * Callbacks ContactListPresenter uses to show contacts, open a user's related screen, and show the
 * invite dialog.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Contact;

import java.util.List;

public interface ContactListView extends BaseMvpView {
  void showContacts(List<Contact> contacts);

  void showRelatedUi(long userId);

  void showInviteDialog();
}
