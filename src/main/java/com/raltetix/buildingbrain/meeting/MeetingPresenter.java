/*
 * Holds one Meeting being created or edited and mirrors each edit to a MeetingView. setMeeting is
 * called first; after that the update methods change the meeting in place and push formatted text
 * back, and the click handlers choose which dialog or message to show. Save, cancel and payment
 * send the meeting through BbService on an io thread and deliver results on the main thread. Every
 * network subscription goes into one CompositeSubscription that detachView clears. Dates are kept
 * on the meeting as epoch seconds and converted to milliseconds for Joda-Time.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MeetingPresenter extends BasePresenter<MeetingView> {

    /**
     * Every update method mutates this object in place, and getMeeting returns the same object. It
     * is null until setMeeting runs, so any method that reads it needs that call first.
     */
    private Meeting meeting;
    private final BbRepo repo;
    private final BbService service;
    private final Context context;
    /**
     * Collects each in-flight request so detachView can drop them together.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Inject
    public MeetingPresenter(BbRepo repo, BbService service, @ApplicationContext Context context) {
        this.repo = repo;
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void setMeeting(Meeting meeting) {
        this.meeting = meeting;
        getMvpView().showMeeting(meeting);
    }

    public void updateMeetingName(String title) {
        meeting.setName(title);
        getMvpView().updateMeetingTitle(title);
    }

    public Meeting getMeeting() {
        return meeting;
    }

    /**
     * Moves both begin and end to the given calendar day, in the default time zone, while each
     * keeps its own time of day. Stored seconds are multiplied by 1000 for Joda and divided back;
     * since they began as whole seconds, nothing is lost. monthOfYear goes straight to Joda, which
     * accepts 1 to 12. Only the begin date is pushed to the view.
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        long beginDateMillis = new DateTime(meeting.getBeginDate() * 1000).withYear(year).withMonthOfYear(monthOfYear).withDayOfMonth(dayOfMonth).getMillis();
        meeting.setBeginDate(beginDateMillis / 1000);

        long endDateMillis = new DateTime(meeting.getEndDate() * 1000).withYear(year).withMonthOfYear(monthOfYear).withDayOfMonth(dayOfMonth).getMillis();
        meeting.setEndDate(endDateMillis / 1000);

        getMvpView().updateDateFrom(DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(beginDateMillis));
    }

    /**
     * Replaces only the hour and minute, keeping the day, seconds and milliseconds of the stored
     * begin time. For example, a begin of 10:15:30 with (14, 0) becomes 14:00:30.
     */
    public void updateBeginTime(int hourOfDay, int minute) {
        long dateTimeMillis = new DateTime(meeting.getBeginDate() * 1000).withHourOfDay(hourOfDay).withMinuteOfHour(minute).getMillis();
        meeting.setBeginDate(dateTimeMillis / 1000);

        getMvpView().updateTimeFrom(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(dateTimeMillis));
    }

    /**
     * Works like updateBeginTime, but on the end date, and the result goes to updateTimeTo.
     */
    public void updateEndTime(int hourOfDay, int minute) {
        long dateTimeMillis = new DateTime(meeting.getEndDate() * 1000).withHourOfDay(hourOfDay).withMinuteOfHour(minute).getMillis();
        meeting.setEndDate(dateTimeMillis / 1000);

        getMvpView().updateTimeTo(DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(dateTimeMillis));
    }

    /**
     * Stores the booking id beside the room so that save and cancel can send it to the service.
     */
    public void updateSpace(int spaceId, long bookingId, String spaceTitle) {
        meeting.setRoomId(spaceId);
        meeting.setRoomBookingId(bookingId);
        meeting.setRoomName(spaceTitle);

        getMvpView().updateSpace(spaceTitle);
    }

    /**
     * Maps the participant contacts to user ids in iteration order; an empty list gives an empty
     * array. Both save requests use the result as their participant argument.
     */
    public long[] obtainParticipants() {
        long[] participants = new long[meeting.getParticipants().size()];

        int index = 0;
        for (Contact contact : meeting.getParticipants()) {
            participants[index] = contact.getUserId();
            index++;
        }

        return participants;
    }

    public void onTitleClick() {
        getMvpView().showTitleDialog(meeting.getName());
    }

    public void onInviteParticipantsClick() {
        getMvpView().showMeetingParticipantsDialog();
    }

    public String getMeetingName() {
        return meeting.getName();
    }


    /**
     * Space selection needs a real time range. A date counts as empty if its stored seconds are 0
     * or its time of day in the default zone is exactly midnight. So a meeting starting at 00:00
     * local time gets the message instead of the dialog, even when a date is set.
     */
    public void onSpaceClick() {
        long beginMillis = new DateTime(meeting.getBeginDate() * 1000).getMillisOfDay();
        boolean isBeginDateEmpty = meeting.getBeginDate() == 0 || beginMillis == 0;

        long endMillis = new DateTime(meeting.getEndDate() * 1000).getMillisOfDay();
        boolean isEndDateEmpty = meeting.getEndDate() == 0 || endMillis == 0;

        if (isBeginDateEmpty || isEndDateEmpty) {
            getMvpView().showPopupMessage(context.getString(R.string.needed_dates_message));
        } else {
            getMvpView().showSpaceDialog(meeting.getBeginDate(), meeting.getEndDate());
        }
    }

    /**
     * An id above zero means the meeting already exists and is edited; otherwise it is added. Both
     * branches send the same fields and show the loading indicator first. They hide it again on a
     * success response, a failure response or an error.
     */
    public void onSaveClicked() {
        if (meeting.getId() > 0) {

            getMvpView().showLoadingIndicator();

            compositeSubscription.add(service.editMeeting(meeting.getId(), meeting.getName(), meeting.getBeginDate(), meeting.getEndDate(), meeting.getRoomId(), meeting.getExternalParticipants(), obtainParticipants(), meeting.getRoomBookingId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            getMvpView().hideLoadingIndicator();

                            if (response.isSuccess()) {
                                getMvpView().showSuccess("Meeting saved");
                            } else {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showError(throwable.getMessage());
                        }
                    }));
        } else {
            getMvpView().showLoadingIndicator();

            compositeSubscription.add(service.addMeeting(meeting.getName(), meeting.getBeginDate(), meeting.getEndDate(), meeting.getRoomId(), meeting.getExternalParticipants(), obtainParticipants(), meeting.getRoomBookingId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            getMvpView().hideLoadingIndicator();

                            if (response.isSuccess()) {
                                getMvpView().showSuccess("Meeting saved");
                            } else {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showError(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * An id of 0 means the meeting was never saved, so nothing is cancelled remotely and the
     * screen just closes.
     */
    public void onCancelClicked() {
        if (meeting.getId() == 0) {
            getMvpView().close();
            return;
        }

        getMvpView().showLoadingIndicator();
        compositeSubscription.add(service.cancelMeeting(meeting.getId(), meeting.getRoomBookingId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        getMvpView().hideLoadingIndicator();

                        if (response.isSuccess()) {
                            getMvpView().showSuccess("Meeting cancelled");
                        } else {
                            getMvpView().showError(response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().hideLoadingIndicator();
                        getMvpView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Passes the room, booking and cost to the view, which opens the payment form.
     */
    public void onShouldPayForBooking(int roomId, String roomName, long roomBookingId, Integer cost) {
        getMvpView().showPaymentUi(roomId, roomName, roomBookingId, cost);
    }

    /**
     * Unlike the other requests, this one checks isViewAttached before each view call, so the
     * request is still sent when no view is attached. The success message uses the room name
     * stored on the meeting, not a name passed in here.
     */
    public void onPaymentConfirmed(long bookingId, String cardNumber, String cardMonth, String cardYear, String cardSec) {
        if (isViewAttached()) {
            getMvpView().showLoadingIndicator();
        }

        compositeSubscription.add(service.payBooking(0, bookingId, cardNumber, cardMonth, cardYear, cardSec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (isViewAttached()) {

                            getMvpView().hideLoadingIndicator();

                            if (response.isSuccess()) {
                                getMvpView().showSuccessBooking(meeting.getRoomName());
                            } else {
                                getMvpView().showPopupMessage("Payment error: " + response.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().hideLoadingIndicator();
                            getMvpView().showPopupMessage("Payment error: " + throwable.getMessage());
                        }
                    }
                }));
    }
}
