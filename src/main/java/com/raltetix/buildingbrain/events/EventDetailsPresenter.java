/*
 * Drives the event details screen. It holds the current event, loads fresh details and registers
 * or unregisters through BbService, and pushes each result to the attached EventDetailsView. Every
 * request subscribes on RxJava's io scheduler and delivers on the Android main thread. Each
 * callback checks isViewAttached first, so responses that arrive after detachView are dropped.
 * setEvent must run before updateEventRegistration, registerEvent or unregisterEvent, because
 * these read event without a null check.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EventDetailsPresenter extends BasePresenter<EventDetailsView> {
    private final BbService service;
    /**
     * Shared state: setEvent seeds it, a successful getEventInfo replaces it, and successful
     * register and unregister calls flip its registered flag.
     */
    private Event event;

    @Inject
    public EventDetailsPresenter(BbService service) {
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Pushes the event to the view immediately; the activity calls this after attachView.
     */
    public void setEvent(Event event) {
        this.event = event;
        getMvpView().showEventDetails(event);
    }

    /**
     * A registered event is unregistered and an unregistered one is registered, based on the flag
     * held here.
     */
    public void updateEventRegistration() {
        if (event.isRegistered()) {
            unregisterEvent();
        } else {
            registerEvent();
        }
    }

    /**
     * The loading indicator is shown synchronously. Both the success and error callbacks hide it
     * again.
     */
    public void getEventInfo(long eventId) {
        getMvpView().showLoadingIndicator();
        this.service.getEventInfo(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    if (response.isSuccess()) {
                                        // Replaces the held object with the server's copy, so
                                        // later toggles and sharing use the refreshed data.
                                        event = (Event) response.getResult();
                                        getMvpView().showEventDetails(event);
                                    } else {
                                        // Code 260 shows the server's own message; any other
                                        // failure code shows a fixed text.
                                        if (response.getCode() == 260) {
                                            getMvpView().showPopupMessage(response.getMessage());
                                        } else {
                                            getMvpView().showPopupMessage("Error while getting event data");
                                        }
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    getMvpView().showPopupMessage("Something went wrong.Please try again later!");
                                }
                            }
                        });
    }

    public void registerEvent() {
        getMvpView().showLoadingIndicator();
        this.service.registerEvent(event.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    if (response.isSuccess()) {
                                        // The local flag changes only after the server confirms.
                                        // Re-rendering then switches the button to its un-register
                                        // style.
                                        event.setRegistered(true);
                                        getMvpView().showEventDetails(event);
                                    } else {
                                        if (response.getCode() == 260) {
                                            getMvpView().showPopupMessage(response.getMessage());
                                        } else {
                                            getMvpView().showPopupMessage("Error registering to this event");
                                        }
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    getMvpView().showPopupMessage("Something went wrong.Please try again later!");
                                }
                            }
                        });
    }

    public void unregisterEvent() {
        getMvpView().showLoadingIndicator();
        this.service.unregisterEvent(event.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    if (response.isSuccess()) {
                                        // The flag is cleared only on success, so a failed call
                                        // leaves both the flag and the button unchanged.
                                        event.setRegistered(false);
                                        getMvpView().showEventDetails(event);
                                    } else {
                                        if (response.getCode() == 260) {
                                            getMvpView().showPopupMessage(response.getMessage());
                                        } else {
                                            getMvpView().showPopupMessage("Error registering to this event");
                                        }
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (isViewAttached()) {
                                    getMvpView().hideLoadingIndicator();
                                    getMvpView().showPopupMessage("Something went wrong.Please try again later!");
                                }
                            }
                        });
    }

    /**
     * Builds the name, a colon and a newline, then the details; for example, "Demo" and "Talk"
     * become "Demo: \nTalk". A null name or details turns into the text "null" through string
     * concatenation.
     */
    public void obtainShareData() {
        if (event != null) {
            String shareMessage = event.getEventName() + ": \n" +
                    event.getDetails();
            getMvpView().shareEvent(shareMessage);
        }
    }
}
