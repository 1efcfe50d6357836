/*
 * Loads the room list from BbRepo on an io thread, keeps it sorted in memory, and works out from
 * it what RoomListView shows. Three filters are combined in filter(): a name prefix from the
 * search view, a floor from the spinner, and a bookable flag saved in the default shared
 * preferences. filter() runs again whenever one of them changes and once after each load. After
 * each non-empty load the presenter also builds the distinct, sorted floor list for the spinner,
 * with the all-floors entry first. The view must be attached before obtainRooms and the filter
 * setters run, and load and filter results that arrive after detachView are dropped.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.SearchView;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Floor2;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RoomListPresenter extends BasePresenter<RoomListView> implements SearchView.OnQueryTextListener {

    private static final String KEY_BOOKABLE_FILTER_PREFERENCE = "pref_bookable";

    private final BbRepo repo;
    private final Context context;
    private final SharedPreferences pref;
    /**
     * An empty nameFilter and the allFloors floorFilter mean no filtering on those fields.
     */
    private String nameFilter = "";
    private Floor2 floorFilter = Floor2.allFloors();
    private boolean bookableFilter = false;

    /**
     * Last loaded list, sorted. It stays null until the first non-empty load, and filter() checks
     * for that.
     */
    private List<Room> rooms;
    private Subscription subscription;
    private Subscription filterSubscription;


    @Inject
    public RoomListPresenter(@NonNull BbRepo repo,
                             @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the bookable flag survives a restart. The name and floor filters always start
        // cleared.
        restoreFilterState();
    }

    private void restoreFilterState() {
        bookableFilter = pref.getBoolean(KEY_BOOKABLE_FILTER_PREFERENCE, false);
    }

    @Override
    public void attachView(RoomListView mvpView) {
        super.attachView(mvpView);
        // Pushes the restored flag to the view so the switch matches the saved preference.
        getMvpView().setViewParameters(bookableFilter);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the load subscription is cancelled here. A filter pass still pending checks
        // isViewAttached before it delivers.
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void obtainRooms(boolean update) {
        // When offline, no request is made and the message replaces the list.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage(context.getString(R.string.no_network));
        } else {
            if (isViewAttached()) {
                getMvpView().showLoadingIndicator();
            }
            queryAllRooms();
        }
    }

    private void queryAllRooms() {
        // Cancels any load still running, so only the newest request's result reaches the view.
        unsubscribe();
        subscription = repo.getRoomList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Room>>() {
                               @Override
                               public void call(List<Room> roomList) {
                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   getMvpView().hideLoadingIndicator();
                                   if (roomList.size() > 0) {
                                       // The list is sorted by Room's natural order and kept, so
                                       // every filter pass starts from it.
                                       Collections.sort(roomList);
                                       rooms = roomList;
                                       gatherFloors();
                                       filter();
                                   } else {
                                       // An empty result leaves rooms unchanged, so later filter
                                       // passes keep using the previous list, if there is one.
                                       getMvpView().showEmptyResult();
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (isViewAttached()) {
                                    getMvpView().showMessage(throwable.getMessage());
                                    getMvpView().hideLoadingIndicator();
                                }
                            }
                        });
    }

   private void gatherFloors(){
       // Runs at once on the calling thread, the main thread here, because no scheduler is set.
       // distinct depends on Floor2 equality and toSortedList on its natural order. For example,
       // rooms on floors 2, 1, 2 give [1, 2], and inserting all-floors first gives [all, 1, 2].
       Observable.from(rooms)
               .map(new Func1<Room, Floor2>() {
                   @Override
                   public Floor2 call(Room room) {
                       return new Floor2(room.getFloor());
                   }
               })
               .distinct().toSortedList()
               .subscribe(new Action1<List<Floor2>>() {
                   @Override
                   public void call(List<Floor2> floor2s) {
                       floor2s.add(0, Floor2.allFloors());
                       getMvpView().populateFloorSpinner(floor2s);
                   }
               });
    }

    public void onRoomClick(Room room) {
        getMvpView().showRelatedUi(room);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Called on every text change, so the list narrows as the user types.
        nameFilter = newText;
        filter();
        return true;
    }

    public void applyFloorFilter(Floor2 floor) {
        floorFilter = floor;
        filter();
    }

    public void applyBookableListener(boolean isChecked) {
        bookableFilter = isChecked;
        // apply() writes the preference in the background, so the UI thread is not blocked.
        pref.edit().putBoolean(KEY_BOOKABLE_FILTER_PREFERENCE, bookableFilter).apply();
        filter();
    }

    private void filter() {
        // Nothing to filter until the rooms have been loaded
        if (rooms == null) {
            return;
        }
        // The current values are copied so the predicates, which run on an io thread, use the
        // filters as they were at this call.
        final String name = nameFilter;
        final Floor2 floor = floorFilter;
        Observable<Room> filterObservable = Observable.from(rooms);

        if (!nameFilter.isEmpty()) {
            filterObservable = filterObservable.filter(
                    new Func1<Room, Boolean>() {
                        @Override
                        public Boolean call(Room room) {
                            // Case-insensitive prefix match: the query "con" keeps "Conference A"
                            // but not "Small conference".
                            return room.getName().toLowerCase().startsWith(name.toLowerCase());
                        }
                    }
            );
        }

        // Skipped when the all-floors entry is selected, so all floors pass.
        if (!floorFilter.equals(Floor2.allFloors())) {
            filterObservable = filterObservable.filter(
                    new Func1<Room, Boolean>() {
                        @Override
                        public Boolean call(Room room) {
                            return room.getFloor().equals(floor.getFloor());
                        }
                    }
            );
        }

        // When the switch is on, rooms that are not bookable are dropped.
        if (bookableFilter) {
            filterObservable = filterObservable.filter(
                    new Func1<Room, Boolean>() {
                        @Override
                        public Boolean call(Room room) {
                            return room.isBookable();
                        }
                    }
            );
        }

        // The result is sorted again and delivered on the main thread. Only the latest pass is
        // kept.
        if (filterSubscription != null && !filterSubscription.isUnsubscribed()) {
            filterSubscription.unsubscribe();
        }
        filterSubscription = filterObservable.toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Room>>() {
                    @Override
                    public void call(List<Room> rooms) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The filtered list goes to the view even when it is empty.
                        getMvpView().showRooms(rooms);
                    }
                });
    }

}
