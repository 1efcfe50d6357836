/*
 * Loads the user's booked desks from BbRepo and cancels bookings through BbService, driving a
 * MyDesksView with the results. Both requests run on an IO thread and deliver on the Android main
 * thread. Each keeps its Subscription so detachView can stop it. Every callback checks that a view
 * is still attached before touching it, and hides the loading indicator on both success and
 * failure.
 */
package com.raltetix.buildingbrain.desk;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Desk;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyDesksPresenter extends BasePresenter<MyDesksView> {

    private final BbRepo repo;
    private final BbService service;
    /**
     * These hold the latest load request and the latest cancel request; detachView unsubscribes
     * whichever one is still active.
     */
    private Subscription subscription;
    private Subscription cancelSubscription;

    @Inject public MyDesksPresenter(BbRepo repo, BbService service) {
        this.repo = repo;
        this.service = service;
    }

    @Override
    public void detachView() {
        // The view is detached first, so a result that arrives before unsubscribe takes effect is
        // dropped by the isViewAttached checks.
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (cancelSubscription != null && !cancelSubscription.isUnsubscribed()) {
            cancelSubscription.unsubscribe();
        }
    }

    public void obtainMyDesks() {
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        subscription = repo.getMyDesks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Desk>>() {
                    @Override public void call(List<Desk> desks) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // An empty list shows the empty-state view instead of an empty list.
                            if (desks.size() > 0) {
                                getMvpView().showMyDesks(desks);
                            } else {
                                getMvpView().showEmptyResult();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // A load error appears only as a toast, leaving whatever list or
                            // message is already on screen.
                            getMvpView().showPopupMessage("Error while loading hot desks: "
                                    + throwable.getMessage());
                        }
                    }
                });
    }

    public void onDeskClick(Desk desk, int position) {
        // Needs an attached view. cancelBooking later receives the desk's booking id, not the desk
        // itself.
        getMvpView().showCancelDialog(desk.getBookingId(), position);
    }

    public void onAddDeskClicked() {
        getMvpView().showBookDeskUi();
    }

    /**
     * The position is not checked here; it is handed back to removeDesk unchanged, so it must
     * still match the row that was tapped.
     */
    public void cancelBooking(final long bookingId, final int position) {
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        cancelSubscription = service.cancelDesk(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override public void call(Response response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // A reply that reports failure leaves the row in place and shows the
                            // server's message; only a successful reply removes the row.
                            if (response.isSuccess()) {
                                getMvpView().removeDesk(position);
                            } else {
                                getMvpView().showPopupMessage(String.format("Error occurred: %s", response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(String.format("Error occurred: %s", throwable.getMessage()));
                        }
                    }
                });
    }
}
