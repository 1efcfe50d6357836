/*
 * Routes startup by session state. With a stored login it takes BbRepo from the application's user
 * component, starts background loads of contacts and rooms, and opens the main screen at once
 * without waiting for them. Without a login it waits one second on a plain thread and then asks
 * the view for the login screen. Subscriptions go into a CompositeSubscription that detachView
 * clears.
 */
package com.raltetix.buildingbrain.loading;

import android.app.Application;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Room;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SplashPresenter extends BasePresenter<SplashView> {

    private final SessionManager sessionManager;
    private final BuildingBrain bbApplication;
    private final BbPreferences preferences;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private BbRepo repo;

    @Inject
    public SplashPresenter(SessionManager sessionManager, Application application, BbPreferences preferences) {
        this.sessionManager = sessionManager;
        // The cast requires the injected Application to be a BuildingBrain; any other type throws
        // ClassCastException here.
        this.bbApplication = (BuildingBrain) application;
        this.preferences = preferences;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void checkLogin() {
        if (sessionManager.isLoggedIn()) {
            // repo is set only in this branch, so preloadData depends on checkLogin having set it
            // first.
            repo = bbApplication.getUserComponent().bbRepo();
            preloadData();
        } else {
            showLogo();
        }
    }

    public void showLogo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // After a one-second pause, showLoginUi is called on this background thread,
                    // not on the main thread.
                    Thread.sleep(1000);
                    SplashView view = getMvpView();
                    // The null check covers a view that was detached during the pause.
                    if (view != null) view.showLoginUi();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void preloadData() {
        compositeSubscription.add(repo.obtainContacts(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        // Only a non-empty list marks contacts as loaded; an empty list or an
                        // error leaves the flag as it was.
                        if (contacts.size() > 0) preferences.markContactsLoaded();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
        );
        // Neither the rooms list nor an error is used here.
        compositeSubscription.add(repo.obtainRooms(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Room>>() {
                    @Override
                    public void call(List<Room> contacts) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
        );
        // Runs as soon as both loads are subscribed, without waiting for their results; a
        // detachView before they finish clears them.
        getMvpView().showAppUi();
    }

}
