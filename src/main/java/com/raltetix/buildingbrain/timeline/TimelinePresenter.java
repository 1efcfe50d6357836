/*
 * Drives the timeline screen through BbRepo. When online, each obtainNotifications call fetches
 * the next page of OFFSET items and appends it. When offline, it loads the stored timeline through
 * obtainTimeline and replaces the list. page, lastPage and loading are shared by the
 * scroll-triggered calls, the Rx callbacks and reset(). Only the latest subscription is kept, and
 * detachView and reset unsubscribe it.
 */
package com.raltetix.buildingbrain.timeline;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Timeline screen logic block
 * Feed items from API are paginated. Logic for retrieve them on scroll implemented in this class.
 */

public class TimelinePresenter extends BasePresenter<TimelineView> {

    /**
     * This is both the page size requested and the cutoff for the end: any page shorter than 50
     * items marks the last page.
     */
    private static final int OFFSET = 50;

    /**
     * Number of pages requested so far. It is 0 before the first request and after reset.
     */
    private volatile int page = 0;
    /**
     * Once set, no further requests are made until reset() clears it.
     */
    private boolean lastPage = false;
    private volatile boolean loading = false;
    private final BbRepo repo;
    private Subscription subscription;
    private final Context context;

    @Inject
    public TimelinePresenter(BbRepo repo, @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void obtainNotifications() {
        // Calls made while a paged request is in flight, or after the last page, do nothing.
        if (!loading && !lastPage) {
            if (isViewAttached()) {
                getMvpView().showLoadingIndicator();
            }
            if (!Utils.isNetworkAvailable(context)) {
                getMvpView().showPopupMessage(context.getString(R.string.no_network_stored_data));
                // Offline, stored entries replace the list and an empty result shows the
                // no-connection state. page and lastPage are left unchanged.
                subscription = repo.obtainTimeline()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Timeline>>() {
                            @Override
                            public void call(List<Timeline> timelineList) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    if (timelineList.size() > 0) {
                                        getMvpView().showTimeline(timelineList);
                                    } else {
                                        getMvpView().showEmptyResult(true);
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    getMvpView().showPopupMessage(throwable.getMessage());
                                }
                            }
                        });
            } else {
                // loading is set before subscribing so scroll events during the request are
                // ignored. It is cleared in the success and error callbacks and by reset().
                loading = true;
                // page is incremented before the call, so the first request after reset asks for
                // page 1.
                subscription = repo.getTimeline(++page, OFFSET)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Timeline>>() {
                            @Override
                            public void call(List<Timeline> timelineList) {
                                // Cleared before the attachment check, so a detached view cannot
                                // leave further requests blocked.
                                loading = false;
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    if (timelineList.size() > 0) {
                                        getMvpView().showMoreTimeline(timelineList);
                                        // For example, a full page of 50 may have more after it,
                                        // while a page of 37 ends paging.
                                        if (timelineList.size() < OFFSET) {
                                            lastPage = true;
                                        }
                                    } else if (page == 1) {
                                        getMvpView().showEmptyResult(false);
                                        lastPage = true;
                                    } else {
                                        lastPage = true;
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                loading = false;
                                // Steps back so a retry asks for the same page. For example, if
                                // page 3 fails, page returns to 2 and the next call requests 3
                                // again.
                                page--;
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    getMvpView().showPopupMessage(throwable.getMessage());
                                }
                            }
                        });
            }
        }
    }

    public void reset() {
        // Dropping the in-flight request keeps a late response from landing in the freshly cleared
        // list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        page = 0;
        lastPage = false;
        loading = false;
        // clearTimeline is called directly, so reset expects a view to be attached.
        getMvpView().clearTimeline();
    }
}
