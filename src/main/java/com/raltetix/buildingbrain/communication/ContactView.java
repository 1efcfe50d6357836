package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.ContactDetail;

import java.util.List;

public interface ContactView extends MvpView {
  void showContact(Contact contact);

  void showChatUi(Contact contact);

  /**
   * userId is the id given to the call layer ("000" and the user id). callId comes from the call
   * that was created.
   */
  void showCallUi(String userId, String callId);

  void showUnableToCall();

  /**
   * ContactActivity hides the company row when id is 0 or less.
   */
  void showCompany(int id, String companyName);

  void showCompanyUi(int companyId);

  void showContactDetails(List<ContactDetail> contactDetails);

  void updateOptionsMenu(boolean editable);
}
