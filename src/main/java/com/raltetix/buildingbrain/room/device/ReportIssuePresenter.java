/*
 * Keeps the room and chosen device for one issue report and sends it through BbService. The view
 * supplies data with setData and setDevice. sendReport then picks the room endpoint or the device
 * endpoint, runs the call on the io scheduler, and answers on the main thread by hiding the
 * loading indicator and then showing success or an error. Only one request is tracked, in
 * subscription, which is cancelled before each new send and when the view detaches.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Also used for reporting room issues, when a device of type 0 is selected.
 */
public class ReportIssuePresenter extends BasePresenter<ReportIssueView> {

    private final BbService service;
    private final Context context;
    /**
     * The in-flight request, if any; it is replaced on each send that gets past the device check.
     */
    private Subscription subscription;
    private Room room;
    private Device device;

    @Inject
    public ReportIssuePresenter(BbService service, @ApplicationContext Context context) {
        this.service = service;
        this.context = context;
    }

    /**
     * Sets only the room; device and the view's list are left as they were.
     */
    public void setData(Room room) {
        this.room = room;
    }

    /**
     * Needs an attached view and a non-null room. The room's full device list goes to the view
     * whether or not a device was given.
     */
    public void setData(Room room, Device device) {
        this.room = room;
        this.device = device;
        getMvpView().populateDeviceList(room.getDeviceList());
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public int getRoomId() {
        return room.getId();
    }

    public String getRoomName() {
        return room.getName();
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public boolean hasDevice() {
        return device != null;
    }

    public void sendReport(String text) {
        // Without a device nothing is sent and no loading indicator appears; the message text
        // comes from the application context's resources.
        if (device == null) {
            getMvpView().showError(context.getString(R.string.report_no_device));
            return;
        }

        // Cancelling first means a repeated save drops the earlier request's callbacks, so only
        // the newest result reaches the view.
        unsubscribe();
        getMvpView().showLoadingIndicator();

        // The choice rests on type alone: for a type-0 device its id is not used, and the report
        // is filed under room.getId().
        if (device.getType() == 0) {
            subscription = service.sendRoomIssueReport(room.getId(), text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            // Hiding comes first in both outcomes, so the indicator clears whether
                            // the server accepts or rejects the report.
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showSuccess();
                            } else {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            getMvpView().hideLoadingIndicator();
                            // Transport failures show the throwable's message, while rejections
                            // from the server show the response's message.
                            getMvpView().showError(throwable.getMessage());
                        }
                    });
        } else {
            // Same pipeline as the room branch, addressed by the device id instead.
            subscription = service.sendIssueReport(device.getId(), text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            getMvpView().hideLoadingIndicator();
                            if (response.isSuccess()) {
                                getMvpView().showSuccess();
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
                    });
        }
    }
}
