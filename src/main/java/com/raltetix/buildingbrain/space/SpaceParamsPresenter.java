/*
 * Holds the chosen date, start time, end time, period and terms agreement for the space search
 * screen, and formats each change back to the view using the default locale. Before any lookup,
 * processSpaceParams and onSeeAvailabilityClick require terms agreement. The search combines date
 * and times into epoch seconds, asks BbRepo for free rooms on an io thread and hands the result to
 * the view on the main thread. Pending subscriptions live in one CompositeSubscription that
 * detachView clears.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SpaceParamsPresenter extends BasePresenter<SpaceParamsView> {

    private final BbRepo repo;

    /**
     * clear() in detachView unsubscribes pending lookups but leaves the container usable after a
     * later attach.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private LocalDate date;
    private LocalTime timeFrom;
    private LocalTime timeTo;
    /**
     * Starts as hourly; the fragment's radio group replaces it with "full", "half" or "hour".
     */
    private String period = "hour";
    private final Context context;
    private boolean tcAgreementChecked;

    @Inject
    public SpaceParamsPresenter(BbRepo repo, @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
        this.tcAgreementChecked = false;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void updateDateFrom(int year, int month, int day) {
        date = new LocalDate(year, month, day);
        // longDate gives a locale-dependent long form of the date, which fills the date field.
        getMvpView().updateDateFrom(DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(date));
    }

    public void updateTimeFrom(int hour, int min) {
        timeFrom = new LocalTime(hour, min);
        getMvpView().updateTimeFrom(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeFrom));
    }

    public void updateTimeTo(int hour, int min) {
        timeTo = new LocalTime(hour, min);
        getMvpView().updateTimeTo(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeTo));
    }

    /**
     * Takes epoch seconds, which become milliseconds in the default time zone. The date and time
     * are both stored, but the date text is pushed only when the date is today or later; the time
     * text is always pushed. A value of zero or less changes nothing.
     */
    public void updateDateFrom(long seconds) {
        if (seconds > 0) {
            date = new LocalDate(seconds * 1000);
            timeFrom = new LocalTime(seconds * 1000);
            // Updating date only if the date is not before todays date
            if (!date.isBefore(new LocalDate())) {
                getMvpView().updateDateFrom(DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(date));
            }
            getMvpView().updateTimeFrom(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeFrom));
        }
    }

    /**
     * Only the time part of the end value is kept; the date of the end is dropped, and the search
     * later uses date for both ends.
     */
    public void updateDateTo(long seconds) {
        if (seconds > 0) {
            timeTo = new LocalTime(seconds * 1000);
            getMvpView().updateTimeTo(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(timeTo));
        }
    }

    public void processSpaceParams() {
        // Terms agreement is checked before date validity, so without agreement only the terms
        // warning appears.
        if (!tcAgreementChecked) {
            getMvpView().showPopupMessage(context.getString(R.string.tc_warning));
        } else if (areDatesValid()) {
            findAvailableSpaces();
        } else {
            getMvpView().showPopupMessage("Dates are not valid");
        }
    }

    private void findAvailableSpaces() {
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
            getMvpView().hideMessage();
        }
        // Both ends use the same calendar day in the default time zone. For example, 08:00 to
        // 13:00 gives end minus start equal to 18000 seconds, and this value is sent together with
        // period.
        DateTime startDateTime = new DateTime(
                date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                timeFrom.getHourOfDay(), timeFrom.getMinuteOfHour());
        DateTime endDateTime = new DateTime(
                date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(),
                timeTo.getHourOfDay(), timeTo.getMinuteOfHour());
        final long start = startDateTime.getMillis() / 1000;
        final long end = endDateTime.getMillis() / 1000;
        // The repository call runs on the io scheduler and both callbacks run on the main thread,
        // so view calls inside them happen on the UI thread.
        compositeSubscription.add(repo.getAvailableSpaces(start, end, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Room>>() {
                    @Override
                    public void call(List<Room> roomList) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            // An empty result keeps the user on this screen with an inline message
                            // instead of handing off to the host.
                            if (roomList.size() > 0) {
                                getMvpView().showAvailableSpacesUi(roomList, start, end, period);
                            } else {
                                getMvpView().showMessage("There are no available spaces for this period.");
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
                }));
    }

    /**
     * Fails when any part is unset. A start earlier than the current time is rejected only when
     * the date is today, for example 09:00 with the current time at 10:15. In all other cases the
     * result is whether start is strictly before end, so 13:00 to 13:00 fails.
     */
    private boolean areDatesValid() {
        if (date == null || timeFrom == null || timeTo == null) {
            return false;
        }
        LocalTime nowTime = new LocalTime();
        LocalDate nowDate = new LocalDate();
        if (date.equals(nowDate) && timeFrom.isBefore(nowTime)) {
            return false;
        }
        return timeFrom.isBefore(timeTo);
    }

    public void onSeeAvailabilityClick() {
        if (!tcAgreementChecked) {
            getMvpView().showPopupMessage(context.getString(R.string.tc_warning));
        } else {
            // Lists bookable rooms without any date filter; the success path calls the view
            // without checking isViewAttached, but detachView's clear stops pending results.
            compositeSubscription.add(repo.obtainBookableRooms()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Room>>() {
                        @Override
                        public void call(List<Room> rooms) {
                            if (rooms.size() > 0) {
                                getMvpView().showAvailabilityTable(rooms);
                            } else {
                                getMvpView().showPopupMessage("You have no spaces, available for booking!");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                getMvpView().showPopupMessage(throwable.getMessage());
                            }
                        }
                    }));
        }
    }

    public void updatePeriod(String period) {
        this.period = period;
        // Equality with "hour" decides whether the time fields can be edited.
        getMvpView().updateDatesAvailability(period.equals("hour"));
    }

    public boolean isTcAgreementChecked() {
        return tcAgreementChecked;
    }

    /**
     * Set from the fragment's checkbox; both lookup paths read it before doing any work.
     */
    public void setTcAgreementChecked(boolean tcAgreementChecked) {
        this.tcAgreementChecked = tcAgreementChecked;
    }
}
