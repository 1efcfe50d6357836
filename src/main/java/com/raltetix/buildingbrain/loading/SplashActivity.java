/*
 * Entry screen that has its SplashPresenter choose between the main screen and the login screen as
 * soon as it is created. Injection through the BaseActivity component and attachView must both
 * come before checkLogin, which calls back into this view.
 */
package com.raltetix.buildingbrain.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.main.MainActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;

    /**
     * Clears the task, so no earlier screen such as login remains on the back stack once this one
     * opens.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SplashActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.checkLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
    @Override
    public void showAppUi() {
        MainActivity.start(this);
    }

    @Override
    public void showLoginUi() {
        LoginActivity.start(this);
    }

}
