/*
 * Books a desk for a stored window. The fragment sets start and end first. bookDesk then checks
 * the network, shows the loader and runs service.bookDesk on an io thread, with results delivered
 * on the main thread. A success response shows a confirmation and moves to the booked desks
 * screen; a failure response or an error shows the booking error text with its message. detachView
 * cancels a request still in flight so its results don't reach a view that is gone.
 */
package com.raltetix.buildingbrain.desk;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.util.Utils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AvailableDesksPresenter extends BasePresenter<AvailableDesksView> {
    private final BbService service;
    private final Context context;
    private Subscription subscription;
    /**
     * The booking window is 0 until the setters run, and it is passed as given to
     * service.bookDesk.
     */
    private long start;
    private long end;

    @Inject
    public AvailableDesksPresenter(BbService service, @ApplicationContext Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void bookDesk(long id) {
        // Without a network no request is made and only a message is shown.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showPopupMessage(context.getString(R.string.no_network));
            return;
        }
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }
        // The subscription is kept so that detachView can cancel it.
        subscription = service.bookDesk(id, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        // The view may detach between request and reply, so each callback checks
                        // this before touching it.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showPopupMessage(context.getString(R.string.success_desk_booking));
                                getMvpView().showMyDesksUi();
                            } else {
                                getMvpView().showPopupMessage(
                                        context.getString(R.string.booking_desk_error,
                                                response.getMessage()));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage(context.getString(R.string.booking_desk_error,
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
}
