/*
 * Runs a login for a LoginView. The LoginService call is subscribed on the io scheduler and
 * observed on the Android main thread, so every view callback runs on the UI thread. A successful
 * response is stored through SessionManager before the application UI is shown; an unsuccessful
 * response or an error shows a message. detachView cancels the pending call.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.response.LoginResponse;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final LoginService loginService;
    private final SessionManager sessionManager;
    /**
     * Holds only the latest login call; a new login overwrites the reference, so detachView can
     * cancel only the newest one.
     */
    private Subscription subscription;

    @Inject
    public LoginPresenter(LoginService loginService, SessionManager sessionManager) {
        this.loginService = loginService;
        this.sessionManager = sessionManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void login(final String email, String password) {
        getMvpView().showLoadingIndicator();

        subscription = loginService.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoadingIndicator();
                        // e.getMessage() may be null, and that null is passed on to the view as
                        // the reason.
                        getMvpView().showLoginError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        getMvpView().hideLoadingIndicator();
                        if (loginResponse.isSuccess()) {
                            // email is final so that this callback can store it together with the
                            // response.
                            sessionManager.createLoginSession(email, loginResponse);
                            getMvpView().showApplicationUi();
                        } else {
                            getMvpView().showLoginError(loginResponse.getMessage());
                        }
                    }
                });
    }
}
