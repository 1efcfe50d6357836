/*
 * Loads the terms and conditions text for a TcView through BbService. obtainTc first checks
 * connectivity and shows a no-network popup when offline. Otherwise it subscribes to
 * getTermsConditions on the io scheduler and handles the result on the Android main thread. Each
 * request is held in a CompositeSubscription, and detachView clears it, so responses that arrive
 * after the view leaves are dropped.
 */
package com.raltetix.buildingbrain.space.tc;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.util.Utils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TcPresenter extends BasePresenter<TcView> {

    private final BbService service;
    private final Context context;
    /**
     * Holds every request started by obtainTc. clear() unsubscribes them but leaves the container
     * usable for later requests, unlike unsubscribe().
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Inject
    public TcPresenter(BbService service, @ApplicationContext Context context) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void obtainTc() {
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showPopupMessage(context.getString(R.string.no_network));
        } else {
            String text = "";

            compositeSubscription.add(service.getTermsConditions(text).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String response) {
                            // The response can arrive after detachView, so the view is only
                            // touched while it is still attached.
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    // An empty body counts as a failed load and produces a popup;
                                    // any non-empty string is handed to showTc.
                                    if (!response.isEmpty())
                                        getMvpView().showTc(response);
                                    else getMvpView().showPopupMessage("Unable to load terms and conditions.");
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the indicator is hidden and the throwable's message is
                            // shown as a popup, but only while a view is attached.
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                getMvpView().showPopupMessage("Error while inviting: " + throwable.getMessage());
                            }
                        }
                    }));
        }
    }
}
