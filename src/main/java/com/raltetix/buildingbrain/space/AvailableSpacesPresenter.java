/*
 * Books a chosen room for a period held in fields and talks to the screen only through
 * AvailableSpacesView. The fragment calls setBookStart, setBookEnd and setBookPeriod after
 * attaching, then calls bookSpace on each room click. bookSpace runs service.bookSpace on the IO
 * scheduler and handles the result on the main thread, where it hides the loading indicator and
 * then either reports the booking or shows an error. The latest request's Subscription is kept so
 * that detachView can cancel it.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Booking;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.util.Utils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter to manage screen with available spaces for booking.
 */
public class AvailableSpacesPresenter extends BasePresenter<AvailableSpacesView> {

    private final BbService service;
    private final Context context;

    /**
     * Holds the latest booking request; it is replaced on each bookSpace call and cancelled in
     * detachView.
     */
    private Subscription subscription;
    /**
     * Values sent with each booking; they stay 0 and null until the setters run.
     */
    private long start;
    private long end;
    private String bookPeriod;


    @Inject
    public AvailableSpacesPresenter(BbService service, @ApplicationContext Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribe from Observes
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Try to book room for specified period time.
     *
     * @param id
     */
    public void bookSpace(final int id, final String name) {
        // Check for network connectivity
        if (!Utils.isNetworkAvailable(context)) {
            // With no network, no request is made and the loading indicator is never shown.
            getMvpView().showPopupMessage(context.getString(R.string.no_network));
            return;
        }

        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        // Book the space for the selected period
        subscription = service.bookSpace(id, start, end, bookPeriod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<Booking>>() {
                    @Override
                    public void call(Response<Booking> response) {
                        // The view may have detached while the request ran; in that case the
                        // result is ignored.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                final Booking booking = response.getResult();
                                // The success toast appears only when the booking info is
                                // complete, but showSuccessBooking runs for each successful
                                // response.
                                if (booking.getInfo().isComplete()) {
                                    getMvpView().showPopupMessage(context.getString(R.string.success_space_booking));
                                }
                                // The cost is the booking's price only when its info is frozen,
                                // otherwise the string "0"; for example, isFreeze false with any
                                // price yields "0".
                                getMvpView().showSuccessBooking(id, booking.getId(), name,
                                        booking.getInfo().isFreeze() ? booking.getInfo().getPrice() : "0");
                            } else {
                                // The server's message is formatted into the booking_space_error
                                // string.
                                getMvpView().showPopupMessage(context.getString(R.string.booking_space_error,
                                        response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures of the request itself land here instead of in the success
                        // callback, and the throwable's message fills the same error string.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.booking_space_error,
                                    throwable.getMessage()));
                        }
                    }
                });
    }

    public void setBookStart(long start) {
        this.start = start;
    }

    public void setBookEnd(long end) {
        this.end = end;
    }

    public void setBookPeriod(String bookPeriod) {
        this.bookPeriod = bookPeriod;
    }

}
