/*
 * Presenter for the report list. It keeps the room and device given by the activity and loads the
 * device's reports from BbRepo off the main thread. It then tells the attached view to show them,
 * show an empty state or show an error text. The current load is kept in one subscription, which
 * detachView cancels.
 */
package com.raltetix.buildingbrain.room.report;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.Report;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReportIssueListPresenter extends BasePresenter<ReportIssueListView> {

    private final BbRepo repo;
    private final Context context;
    /**
     * Holds the most recent load only; detachView cancels it.
     */
    private Subscription subscription;
    private Device device;
    private Room room;

    @Inject
    public ReportIssueListPresenter(@NonNull BbRepo bbRepo, @ApplicationContext Context context) {
        this.repo = bbRepo;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) subscription.unsubscribe();
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setData(Room room, Device device) {
        this.room = room;
        this.device = device;
    }

    public void setData(Room room) {
        this.room = room;
    }

    public Room getRoom() {
        return room;
    }

    /**
     * Throws a NullPointerException if setData has not supplied a device.
     */
    public String getDeviceName(){
        return device.getName();
    }

    public void obtainReports() {
        // The no-network branch reaches the view without an isViewAttached check, so a view must
        // be attached before calling.
        if (!Utils.isNetworkAvailable(context)) {
            getMvpView().showMessage(context.getString(R.string.no_network));
        } else {
            if (isViewAttached()) getMvpView().showLoadingIndicator();
            // The repo call runs on the IO scheduler, and results are delivered on the Android
            // main thread, where touching views is allowed.
            subscription = repo.getDeviceReports(device.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Report>>() {
                        @Override
                        public void call(List<Report> reportList) {
                            // Results that arrive after detach are dropped by this check.
                            if (isViewAttached()) {
                                getMvpView().hideLoadingIndicator();
                                // A list of size 0 goes to showEmptyResult; any other size goes to
                                // showReports.
                                if (reportList.size() > 0) {
                                    getMvpView().showReports(reportList);
                                } else getMvpView().showEmptyResult();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (isViewAttached()) {
                                // Errors are shown with the exception's own message through the
                                // view's message area.
                                getMvpView().showMessage(throwable.getMessage());
                                getMvpView().hideLoadingIndicator();
                            }
                        }
                    });
        }
    }

}
