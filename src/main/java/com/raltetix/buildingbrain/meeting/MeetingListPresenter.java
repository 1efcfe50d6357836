/*
 * Loads the meeting list from the repository off the main thread and hands it, sorted, to the
 * view, or reports the empty and failure cases. A single subscription is kept. It is cancelled
 * before each new load and when the view detaches, so a stale result cannot reach a later view.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MeetingListPresenter extends BasePresenter<MeetingListView> {
    private final BbRepo repo;
    private Subscription subscription;
    private final Context context;

    @Inject
    public MeetingListPresenter(@NonNull BbRepo repo, @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    /**
     * Does nothing when no load was started or when it already finished or was cancelled.
     */
    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void obtainMeetings() {
        // When offline, no request is made and the reason appears in the view's message area.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage(context.getString(R.string.no_network));
        } else {
            if (isViewAttached()) {
                getMvpView().showLoadingIndicator();
            }
            unsubscribe();
            // Work runs on the io scheduler and results arrive on the main thread, where the view
            // may be touched.
            subscription=repo.getMeetingList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Meeting>>() {
                        @Override
                        public void call(List<Meeting> meetingList) {
                            // The view may have detached between request and reply, so every
                            // callback checks first.
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                if (meetingList.size()>0) {
                                    // Sorts the received list in place by Meeting's natural
                                    // ordering before display.
                                    Collections.sort(meetingList);

                                    getMvpView().showMeetings(meetingList);
                                } else {
                                    getMvpView().showEmptyResult();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                // The throwable's message becomes the visible text in place of the
                                // list.
                                getMvpView().showMessage(throwable.getMessage());
                                getMvpView().hideLoadingIndicator();
                            }
                        }
                    });
        }
    }

    public void onMeetingClick(Meeting item) {
        getMvpView().showRelatedUi(item);
    }
}
