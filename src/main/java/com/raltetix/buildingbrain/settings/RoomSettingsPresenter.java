/*
 * Presenter for the room visibility settings screen. obtainRooms loads rooms from BbRepo and sorts
 * them; when asked, it keeps them in rooms and has the view show them, and the adapter's switches
 * then change those Room objects. onSaveClicked sends one visibility request per stored room and
 * counts the answers. After the last answer, handleSaveResults shows a popup and reloads the repo
 * without touching the screen. Loads and saves are tracked in separate subscriptions, and
 * detachView cancels both.
 */
package com.raltetix.buildingbrain.settings;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;
import com.raltetix.buildingbrain.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RoomSettingsPresenter extends BasePresenter<RoomSettingsView> {

    private final BbRepo repo;
    private final Context context;
    private final BbService service;
    /**
     * The latest obtainRooms load, cancelled in detachView.
     */
    private Subscription subscription;
    /**
     * Holds every save request. clear, not unsubscribe, is used on it, so the same composite still
     * accepts requests if a view attaches again.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Stays empty until the first non-empty load, and onSaveClicked walks this list.
     */
    private List<Room> rooms = new ArrayList<>();

    @Inject
    public RoomSettingsPresenter(BbRepo repo, BbService service, @ApplicationContext Context context) {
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
        // Skips the call when the subscription has already finished or been cancelled.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * update is passed through to the repo. With updateAdapter false, the stored list that the
     * adapter shows is kept and the view is not redrawn, as happens after a save.
     */
    public void obtainRooms(final boolean update, final boolean updateAdapter) {
        if (!Utils.isNetworkAvailable(context)) {
            // Reaches the view without an isViewAttached check, so a view must be attached.
            getMvpView().showMessage(context.getString(R.string.no_network));
        } else {
            if (isViewAttached()) getMvpView().showLoadingIndicator();
            subscription = repo.obtainRooms(update)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Room>>() {
                        @Override
                        public void call(List<Room> roomList) {
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                if (roomList.size() > 0) {
                                    // Sorts in place by Room's natural order before the list is
                                    // stored or shown.
                                    Collections.sort(roomList);
                                    if (updateAdapter) {
                                        rooms = roomList;
                                        getMvpView().showRooms(rooms);
                                    }
                                } else if (updateAdapter) {
                                    getMvpView().showEmptyResult();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                getMvpView().showMessage(throwable.getMessage());
                                getMvpView().hideLoadingIndicator();
                            }
                        }
                    });
        }
    }

    public void onSaveClicked() {
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage((context.getString(R.string.no_network)));
        } else {
            final ArrayList<Room> errorList = new ArrayList<>();
            // A one-element array, so the anonymous callbacks can increment a counter held by a
            // final local.
            final int[] countNumber = new int[1];
            // With no stored rooms the loop starts no request, so handleSaveResults does not run
            // and no popup appears.
            for (int i = 0; i < rooms.size(); i++) {
                final Room room = rooms.get(i);
                // Visibility is sent as 1 for visible and 0 otherwise.
                compositeSubscription.add(service.setRoomVisibility(room.getId(),
                        room.isVisibleUser() ? 1 : 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Response>() {
                            // These callbacks call the view without an isViewAttached check;
                            // detachView clears the composite, which unsubscribes requests still
                            // pending.
                            @Override
                            public void call(Response response) {
                                getMvpView().hideLoadingIndicator();
                                // A reply that arrives but reports failure counts as an error for
                                // this room. For example, with three rooms where the second reply
                                // fails, after the third answer countNumber is 3, errorList holds
                                // one room and the error popup is shown.
                                if (!response.isSuccess()) {
                                    errorList.add(room);
                                }
                                countNumber[0]++;
                                // report once every room has answered
                                if (countNumber[0] == rooms.size())
                                    handleSaveResults(errorList);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A request that throws also adds its room and advances the
                                // counter, so the final report still fires when some calls fail.
                                getMvpView().hideLoadingIndicator();
                                getMvpView().showError(throwable.getMessage());
                                errorList.add(room);
                                countNumber[0]++;
                                if (countNumber[0] == rooms.size())
                                    handleSaveResults(errorList);
                            }
                        }));
            }
        }
    }

    /**
     * Any failed room selects the error text; only a run with no failures shows the success text.
     */
    private void handleSaveResults(List<Room> errorList){
        if(errorList.size() > 0) {
            getMvpView().showPopupMessage(context.getString(R.string.error_room_update));
        }else
            getMvpView().showPopupMessage(context.getString(R.string.success_room_update));
        // Reloads with update set to true and updateAdapter set to false, so the repo is refreshed
        // while the stored rooms and the switches are left as they are.
        obtainRooms(true, false);
    }
}
