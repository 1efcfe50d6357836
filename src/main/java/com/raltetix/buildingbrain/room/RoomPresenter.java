/*
 * Drives a room screen: it holds the current Room, loads that room's devices from the repository,
 * and forwards the user's report, booking and payment choices to the attached RoomView. Network
 * calls run on the io scheduler and deliver on the Android main thread, and each callback checks
 * that the view is still attached before it touches the view. The device load is kept in a single
 * Subscription, while payment calls build up in a CompositeSubscription, and detachView releases
 * both. setRoom must run before getRoomName or obtainDevices, since both dereference the room.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.util.Utils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RoomPresenter extends BasePresenter<RoomView> {
  private final BbRepo repo;
  private final BbService service;
  private final Context context;
  private Room room;
  /**
   * Each obtainDevices call overwrites this, so detachView unsubscribes only the most recent
   * device load.
   */
  private Subscription subscription;
  /**
   * Collects payment subscriptions; clear() unsubscribes and removes them but leaves the composite
   * usable, so payments can still be added after a later attach.
   */
  private CompositeSubscription compositeSubscription = new CompositeSubscription();

  @Inject
  public RoomPresenter(BbRepo repo, BbService service, @ApplicationContext Context context) {
    this.repo = repo;
    this.service = service;
    this.context = context;
  }

  @Override
  public void detachView() {
    super.detachView();
    compositeSubscription.clear();
    unsubscribe();
  }

  private void unsubscribe() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public void setRoom(Room room) {
    this.room = room;
  }

  public String getRoomName() {
    return room.getName();
  }

  public Room getRoom() {
    return room;
  }

  public void obtainDevices() {
    // With no network the load is skipped and only a popup is shown, so the room keeps its
    // previous value.
    if (!Utils.isNetworkAvailable(context)) {
      getMvpView().showPopupMessage(context.getString(R.string.no_network));
    } else {
      subscription = repo.getRoomDevices(room.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<Room>() {
            @Override
            public void call(Room roomResponse) {
              if (isViewAttached()) {
                // The response replaces the whole room object, so getRoom and getRoomName return
                // the server's copy before the view redraws.
                room = roomResponse;
                getMvpView().updateAdapter();
              }
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              if (isViewAttached()) {
                // The throwable's message is placed into the loading-devices-error string, so the
                // popup shows the cause of the failure.
                getMvpView().showPopupMessage(context.getString(R.string.loading_devices_error, throwable.getMessage()));
              }
            }
          });
    }
  }

  public void onReportSelected() {
    getMvpView().showReportUi(room);
  }

  public void onBookSelected() {
    getMvpView().showBookUi();
  }

  public void onShouldPayForBooking(int operatorId, String name, final long bookingId, final Integer timePosition) {
    getMvpView().showPaymentUi(operatorId, name, bookingId, timePosition);
  }

  public void onPaymentConfirmed(long bookingId, String cardNum, String cardMonth, String cardYear, String cardSec) {
    // Payment goes straight to BbService rather than the repository; a response with isSuccess
    // false and a thrown error both end in a "Payment error" popup, and a detached view gets
    // nothing.
    compositeSubscription.add(service.payBooking(0, bookingId, cardNum, cardMonth, cardYear, cardSec)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<com.raltetix.buildingbrain.network.response.Response>() {
          @Override
          public void call(Response response) {
            if (isViewAttached()) {
              if (response.isSuccess()) {
                getMvpView().showPopupMessage("Payment successful");
              } else {
                getMvpView().showPopupMessage("Payment error: " + response.getMessage());
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            if (isViewAttached()) {
              getMvpView().showPopupMessage("Payment error: " + throwable.getMessage());
            }
          }
        }));
  }
}
