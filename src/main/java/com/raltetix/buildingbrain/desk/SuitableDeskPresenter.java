/*
 * Collects a date plus a start and end time for a desk search and echoes each choice back to the
 * view as locale-formatted text. On proceed it checks the values and queries BbRepo for free
 * desks. The LocalDate and two LocalTime fields are the shared state: each update method sets one,
 * and the search runs only once all three are set. The search runs on an IO thread, delivers on
 * the main thread and keeps its Subscription so detachView can stop it.
 */
package com.raltetix.buildingbrain.desk;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.RoomDesks;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SuitableDeskPresenter extends BasePresenter<SuitableDeskView> {

    private final BbRepo repo;
    private final Context context;
    private Subscription subscription;
    private LocalDate date;
    private LocalTime timeFrom;
    private LocalTime timeTo;

    @Inject public SuitableDeskPresenter(BbRepo repo, @ApplicationContext Context context) {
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

    /**
     * Event-handler
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        // Expects a month from 1 to 12, and Joda rejects values outside that range; this is why
        // the dialog adds one to the picker's month.
        date = new LocalDate(year, monthOfYear, dayOfMonth);
        // Uses the long date style in the device's default locale.
        String dateString = DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(date);
        getMvpView().updateDateFrom(dateString);
    }

    /**
     * Event-handler
     */
    public void updateTimeFrom(int hourOfDay, int minute) {
        timeFrom = new LocalTime(hourOfDay, minute);
        // Uses the short time style in the device's default locale.
        String timeString = DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeFrom);
        getMvpView().updateTimeFrom(timeString);
    }

    /**
     * Event-handler
     */
    public void updateTimeTo(int hourOfDay, int minute) {
        timeTo = new LocalTime(hourOfDay, minute);
        String timeString = DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeTo);
        getMvpView().updateTimeTo(timeString);
    }

    /**
     * Event-handler
     */
    public void processDeskParams() {
        // Invalid input never reaches the network; a toast is shown instead.
        if (areDatesValid()) {
            findAvailableDesks();
        } else {
            getMvpView().showPopupMessage("Dates are not valid");
        }

    }

    private void findAvailableDesks() {
        // With no network, the message field shows the no-network text and the loading indicator
        // is never started.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage(context.getString(R.string.no_network));
        } else {
            if (isViewAttached()) {
                getMvpView().showLoadingIndicator();
                getMvpView().hideMessage();
            }

            // Both ends use the same picked date, so a search window cannot cross midnight. The
            // instants are built in the default time zone.
            DateTime startDateTime = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), timeFrom.getHourOfDay(), timeFrom.getMinuteOfHour());
            DateTime endDateTime =  new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), timeTo.getHourOfDay(), timeTo.getMinuteOfHour());
            // Milliseconds are divided down to whole seconds and any remainder is dropped, so
            // 1,500,999 ms becomes 1500. These same values are passed to the view along with the
            // results.
            final long start = startDateTime.getMillis() / 1000;
            final long end = endDateTime.getMillis() / 1000;
            subscription = repo.getAvailableDesks(start, end)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<RoomDesks>>() {
                        @Override public void call(List<RoomDesks> roomDesksList) {
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                // An empty result keeps the user on this screen with a message
                                // instead of opening the results.
                                if (roomDesksList.size() > 0) {
                                    getMvpView().showAvailableDesksUi(roomDesksList, start, end);
                                } else {
                                    getMvpView().showMessage(context.getString(R.string.no_available_desks));
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                // Falls back to toString when the throwable has no message, so the
                                // toast at least names the error type.
                                getMvpView().showPopupMessage(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                            }
                        }
                    });
        }
    }

    private boolean areDatesValid() {
        if (date == null || timeFrom == null || timeTo == null) return false;
        // The end must be strictly after the start on the same day: 9:00 to 9:30 passes, while
        // 9:00 to 9:00 and 17:00 to 9:00 are both rejected.
        return timeFrom.isBefore(timeTo);
    }
}
