/*
 * Loads all events from BbService off the main thread and groups them for the view by start date
 * into this week, this month and later. Results arrive on the main thread and are dropped if the
 * view has detached. The request is held in a CompositeSubscription that detachView clears. A
 * successful response rebuilds the view's sections in order: clear, add the non-empty groups, then
 * notify.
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

public class AllEventsPresenter extends BasePresenter<EventsView> {

  private final BbService service;
  /**
   * Holds in-flight requests so detachView can cancel them; clear() leaves it usable for later
   * loads.
   */
  private CompositeSubscription subscription = new CompositeSubscription();

  @Inject public AllEventsPresenter(BbService service) {this.service = service;}

  @Override public void detachView() {
    super.detachView();
    subscription.clear();
  }

  public void getAllEvents() {
    // These calls run before any attachment check, so the view must be attached when getAllEvents
    // is called.
    getMvpView().showLoadingIndicator();
    getMvpView().hideEmptyView();
    // The service call runs on the io scheduler, and both callbacks run on the Android main
    // thread, where view updates are allowed.
    subscription.add(service.getAllEvents()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Response>() {
          @Override
          public void call(Response response) {
            // The view may have detached while the request ran; in that case nothing is updated.
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              if (response.isSuccess()) {
                prepareEvents((List<Event>) response.getResult());
              } else {
                // A failed response with code 260 shows the server's own message, and any other
                // code gets a generic text.
                if (response.getCode() == 260) {
                  getMvpView().showPopupMessage(response.getMessage());
                } else {
                  getMvpView().showPopupMessage("Error while getting all events");
                }
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // Errors raised by the observable arrive here instead of as a Response; the indicator
            // is still hidden so it does not keep spinning.
            if (isViewAttached()) {
              getMvpView().hideLoadingIndicator();
              getMvpView().showPopupMessage("Error while getting events");
            }
          }
        }));
  }

  private List<Event> prepareEvents(List<Event> events) {
    List<Event> eventsThisWeek = new ArrayList<>();
    List<Event> eventsThisMonth = new ArrayList<>();
    List<Event> eventsLater = new ArrayList<>();

    int thisWeek = getCurrentWeek();
    int thisMonth = getCurrentMonth();

    // Clearing first makes a reload replace the old sections rather than append to them.
    getMvpView().onClearAdapter();

    if (!events.isEmpty()){
      for (Event event : events) {
        event.prepareDate();
        // The week test runs first, so an event two days away in the current month lands only in
        // "This week".
        if (isSame(thisWeek, event.getStartDate(), true)) {
          eventsThisWeek.add(event);
        } else if (isSame(thisMonth, event.getStartDate(), false)) {
          eventsThisMonth.add(event);
        } else {
          // Anything not in this week or this month lands here, including past dates and dates in
          // other years.
          eventsLater.add(event);
        }
      }
      createSections("This week", eventsThisWeek);
      createSections("This Month", eventsThisMonth);
      createSections("Later this year", eventsLater);
    } else {
      // With no events the empty view is shown and the adapter stays cleared.
      getMvpView().showEmptyResult();
    }

    // This runs on both branches, so the cleared adapter is redrawn even when no section was
    // added.
    getMvpView().onNotifyChanges();
    return events;
  }

  private void createSections(String header, List<Event> events) {
    // Empty groups get no header.
    if (!events.isEmpty()) {
      getMvpView().onAddSection(header, events);
    }
  }

  /**
   * WEEK_OF_YEAR follows the default locale, so where a week starts depends on the device
   * settings.
   */
  private int getCurrentWeek() { return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR); }
  /**
   * MONTH is zero-based (January is 0), matching the Calendar.MONTH value read in isSame.
   */
  private int getCurrentMonth() { return Calendar.getInstance().get(Calendar.MONTH); }
  /**
   * date is in seconds, for example 1,500,000,000 s becomes 1,500,000,000,000 ms. The week or the
   * month number is compared together with the year it belongs to.
   */
  private boolean isSame(int currentValue, long date, boolean isWeek) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(date * 1000);
    Calendar now = Calendar.getInstance();
    int value;
    boolean sameYear;
    if (isWeek) {
      value = c.get(Calendar.WEEK_OF_YEAR);
      // A week number comes back only a year later, so a date less than a week away lies in this
      // very week, also where the week spans New Year.
      sameYear = Math.abs(c.getTimeInMillis() - now.getTimeInMillis()) < DateUtils.WEEK_IN_MILLIS;
    } else {
      // The year check below keeps, for example, March of next year out of this March.
      value = c.get(Calendar.MONTH);
      sameYear = c.get(Calendar.YEAR) == now.get(Calendar.YEAR);
    }
    // Both conditions must hold, so the same week number from last year fails because the gap is
    // larger than a week.
    return currentValue == value && sameYear;
  }
}
