/*
 * Loads the current user's events from BbService and sorts them into this-week, this-month and
 * later groups for an EventsView. The request runs on the IO scheduler and delivers on the main
 * thread. Each subscription goes into a CompositeSubscription, which detachView clears so that
 * late results are dropped. getMyEvents must be called only while a view is attached, because it
 * calls the view before subscribing.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyEventsPresenter extends BasePresenter<EventsView> {

    private CompositeSubscription subscription = new CompositeSubscription();

    private final BbService service;

    @Inject
    public MyEventsPresenter(BbService bbService) {
        this.service = bbService;
    }

    @Override
    public void detachView() {
        super.detachView();
        subscription.clear();
    }

    public void getMyEvents() {
        // The empty view is hidden at the start of each load and shown again only if the new
        // result is empty.
        getMvpView().showLoadingIndicator();
        getMvpView().hideEmptyView();
        subscription.add(service.getMyEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        // The response may arrive after detachView, so every view call is guarded.
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                prepareEvents((List<Event>) response.getResult());
                            } else {
                                // Only code 260 shows the server's own message; any other failure
                                // code shows the generic error text.
                                if (response.getCode() == 260) {
                                    getMvpView().showPopupMessage(response.getMessage());
                                } else {
                                    getMvpView().showPopupMessage("Error while getting my events");
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage("Error while getting my events");
                        }
                    }
                }));
    }

    /**
     * Clears the adapter, then places each event in the first group whose test it passes: same
     * week, else same month, else later. Sections are added in that order, empty groups are
     * skipped, and the adapter is notified once at the end. An empty result adds no section and
     * shows the empty view.
     */
    private List<Event> prepareEvents(List<Event> result) {
        List<Event> eventsThisWeek = new ArrayList<>();
        List<Event> eventsThisMonth = new ArrayList<>();
        List<Event> eventsLater = new ArrayList<>();

        int thisWeek = getCurrentWeek();
        int thisMonth = getCurrentMonth();
        boolean isWeek = false;

        getMvpView().onClearAdapter();

        if (!result.isEmpty()) {
            for (Event event : result) {
                // prepareDate is called before getStartDate is read for each event.
                event.prepareDate();

                isWeek = true;

                if (isSame(thisWeek, event.getStartDate(), isWeek)) {
                    eventsThisWeek.add(event);
                } else if (isSame(thisMonth, event.getStartDate(), !isWeek)) {
                    eventsThisMonth.add(event);
                } else {
                    eventsLater.add(event);
                }
            }

            createSections("This week", eventsThisWeek);
            createSections("This Month", eventsThisMonth);
            createSections("Later this year", eventsLater);
        } else {
            getMvpView().showEmptyResult();
        }

        getMvpView().onNotifyChanges();
        return result;
    }

    private void createSections(String sectionName, List<Event> events) {
        if (!events.isEmpty()) {
            getMvpView().onAddSection(sectionName, events);
        }
    }

    private int getCurrentWeek() {
        int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        return week;
    }

    private int getCurrentMonth() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return month;
    }

    /**
     * Compares the week or month of a start date given in seconds with the current one; for
     * example 1,700,000,000 s becomes 1,700,000,000,000 ms. The month test also requires the same
     * calendar year, so a date in the same month of last year falls through to later.
     */
    private boolean isSame(int current, long date, boolean isWeek) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date * 1000);
        Calendar now = Calendar.getInstance();
        int value;
        boolean sameYear;
        if (isWeek) {
            value = c.get(Calendar.WEEK_OF_YEAR);
            // A week number comes back only a year later, so a date less than a week away lies in
            // this very week, also where the week spans New Year.
            sameYear = Math.abs(c.getTimeInMillis() - now.getTimeInMillis()) < DateUtils.WEEK_IN_MILLIS;
        } else {
            value = c.get(Calendar.MONTH);
            sameYear = c.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        }

        if (current == value && sameYear) {
            return true;
        } else return false;
    }

}
