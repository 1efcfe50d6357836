/*
 * Loads one contact and its company from the repository synchronously and pushes them to the view.
 * It turns chat, call, video call and company clicks into view navigation. Calls go through the
 * service interface from CommunicationPresenter, using the user id prefixed with "000", and a null
 * call leads to showUnableToCall. obtainContact sets the contact field, so it must run before any
 * click handler.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Company;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.sinch.android.rtc.calling.Call;

import javax.inject.Inject;

public class ContactPresenter extends CommunicationPresenter<ContactView> {

  private final Context context;
  private final BbRepo  repo;

  private Contact contact;

  @Inject
  public ContactPresenter(@ApplicationContext Context context, BbRepo repo) {
    this.context = context;
    this.repo = repo;
  }

  public void obtainContact(long userId) {
    // The lookup runs on the caller's thread. The view must already be attached, because
    // getMvpView is used without a check.
    contact = repo.getContactById(userId);
    getMvpView().showContact(contact);

    Company company = repo.getCompanyById(contact.getCompanyId());
    // The company id is passed through so the view can hide the company row when the id is 0 or
    // less.
    getMvpView().showCompany(company.getId(), company.getName());

    getMvpView().showContactDetails(contact.getContactDetails());
  }

  @Override
  public void attachView(ContactView mvpView) {
    super.attachView(mvpView);
  }

  public void onCreateOptionsMenu() {
    getMvpView().updateOptionsMenu(false);
  }

  public void onChatClick() {
    getMvpView().showChatUi(contact);
  }

  public void onCallClicked() {
    // The call layer addresses the user by the user id with "000" in front, for example 42 becomes
    // "00042".
    String userId = "000" + String.valueOf(contact.getUserId());
    // A MissingPermissionException from callUser is not caught here; ContactActivity catches it
    // around this call and requests the permission.
    Call call = getSinchServiceInterface().callUser(userId);
    if (call != null) {
      getMvpView().showCallUi(userId, call.getCallId());
    } else {
      getMvpView().showUnableToCall();
    }
  }

  @Override
  protected Context getContext() {
    return context;
  }

  public void onVideoCallClicked() {
    // Uses the same prefix as a voice call; for example, user id 7 becomes "0007".
    String userId = "000" + String.valueOf(contact.getUserId());
    Call call = getSinchServiceInterface().callUserVideo(userId);
    if (call != null) {
      getMvpView().showCallUi(userId, call.getCallId());
    } else {
      getMvpView().showUnableToCall();
    }
  }

  public void onCompanyNameClicked() {
    getMvpView().showCompanyUi(contact.getCompanyId());
  }
}
