/*
 * Drives the booked-spaces screen: it loads the list from the repository, cancels bookings and
 * submits card payments through the network service, and tells the attached view what to show.
 * Each request first checks connectivity, runs on the io scheduler and delivers on the main
 * thread. Every request is added to one composite subscription, and clearing it on detach stops
 * pending results. Each result callback also checks that a view is still attached. A successful
 * payment reloads the list.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.BookedRoom;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.util.Utils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MySpacesPresenter extends BasePresenter<MySpacesView> {

    private final BbRepo repo;
    private final BbService service;
    private final Context context;
    /**
     * Holds every in-flight request so that detachView can drop them together.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Inject
    public MySpacesPresenter(BbRepo repo, BbService service, @ApplicationContext Context context) {
        this.repo = repo;
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unlike unsubscribe, clear leaves the composite usable, so a later attach can add
        // requests again.
        compositeSubscription.clear();
    }

    public void obtainMySpaces() {
        // Without a network the request is skipped, and the message replaces the list.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage(context.getString(R.string.no_network));
            return;
        }

        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        compositeSubscription.add(repo.getMySpaces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BookedRoom>>() {
                    @Override
                    public void call(List<BookedRoom> spaces) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (spaces.size() > 0) {
                                // Sorts the received list in place, which needs BookedRoom to be
                                // Comparable. The same sorted list goes to the view.
                                Collections.sort(spaces);
                                getMvpView().showMySpaces(spaces);
                            } else {
                                // An empty but successful result shows the empty state rather than
                                // a message.
                                getMvpView().showEmptyResult();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // The throwable's raw message becomes the screen text and hides the
                            // list.
                            getMvpView().showMessage(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * The position travels through the dialog back to cancelBooking, and from there to
     * removeSpace.
     */
    public void onSpaceClick(BookedRoom space, int position) {
        getMvpView().showActionsDialog(space, position);
    }

    public void onAddSpaceClicked() {
        getMvpView().showBookSpaceUi();
    }

    /**
     * position is the row to remove if the server reports success.
     */
    public void cancelBooking(long bookingId, final int position) {
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showPopupMessage(context.getString(R.string.no_network));
            return;
        }

        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        compositeSubscription.add(service.cancelSpace(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                // Only a successful response removes the row. A failed one keeps
                                // the row and shows the server message in a toast.
                                getMvpView().removeSpace(position);
                            } else {
                                getMvpView().showPopupMessage(context.getString(R.string.error_occurred, response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.error_occurred, throwable.getMessage()));
                        }
                    }
                }));

    }


    /**
     * Reached from both the actions dialog and the booking screen result.
     */
    public void onShouldPayForBooking(int spaceId, String spaceName, long bookingId, int cost) {
        getMvpView().showPaymentUi(spaceId, spaceName, bookingId, cost);
    }

    public void onPaymentConfirmed(long bookingId, String cardNumber, String cardMonth, String cardYear, String cardSec) {
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showPopupMessage(context.getString(R.string.no_network));
            return;
        }

        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        // The card fields are passed exactly as the payment dialog supplied them.
        compositeSubscription.add(service.payBooking(0, bookingId, cardNumber, cardMonth, cardYear, cardSec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showPopupMessage(context.getString(R.string.payment_success));
                                // Fetches the list again, refreshing the booking that was just
                                // paid.
                                obtainMySpaces();
                            } else {
                                // A server refusal and a transport error use the same
                                // payment_error text, each with its own message.
                                getMvpView().showPopupMessage(context.getString(R.string.payment_error, response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.payment_error, throwable.getMessage()));
                        }
                    }
                }));
    }
}
