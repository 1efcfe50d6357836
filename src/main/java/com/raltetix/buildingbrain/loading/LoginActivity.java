/*
 * Login screen. It inflates a data-bound layout, gets a LoginPresenter through a component built
 * on the application component, and attaches itself as that presenter's view. A sign-in tap passes
 * email and password to the presenter only when Utils.checkNetwork returns true. The presenter
 * calls back to show or hide the progress dialog, show an error toast or open SplashActivity, and
 * the register link opens RegisterActivity on top of this screen.
 */
package com.raltetix.buildingbrain.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.ActivityLoginBinding;
import com.raltetix.buildingbrain.injection.component.DaggerLoginActivityComponent;
import com.raltetix.buildingbrain.util.Utils;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements LoginView {
    private ActivityLoginBinding binding;
    private ProgressDialog progressDialog;
    @Inject
    LoginPresenter presenter;

    /**
     * NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the task's
     * existing activities so back cannot return to them.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Must run before attachView below, because presenter stays null until inject fills it.
        DaggerLoginActivityComponent.builder().applicationComponent(BuildingBrain.get(this).getComponent()).build().inject(this);
        presenter.attachView(this);

        initToolbar();
        fixPasswordHintTypeface();

        progressDialog = new ProgressDialog(this);

        binding.needAccountTextView.setText(Html.fromHtml(getString(R.string.please_sign_up)));
        binding.passwordEditText.setTypeface(Typeface.DEFAULT);
        Linkify.addLinks(binding.supportTextView, Linkify.EMAIL_ADDRESSES);
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void fixPasswordHintTypeface() {
        EditText passwordEditText = (EditText) findViewById(R.id.password_editText);
        passwordEditText.setTypeface(Typeface.DEFAULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching cancels a pending login so no result reaches this destroyed activity; the
        // dialog is dismissed so its window is not leaked.
        presenter.detachView();
        hideLoadingIndicator();
    }

    public void onSignInButtonClick(View view) {
        // Without a network the click is ignored here and nothing reaches the presenter.
        if (Utils.checkNetwork(this)) {
            String email = binding.emailEditText.getText().toString();
            String password = binding.passwordEditText.getText().toString();
            presenter.login(email, password);
        }
    }

    public void onRegisterClick(View view) {
        RegisterActivity.start(this);
    }

    @Override
    public void showLoadingIndicator() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoginError(String reason) {
        // The reason is inserted as the format argument of the login_error string.
        Toast.makeText(this, getString(R.string.login_error, reason), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showApplicationUi() {
        // Success leads to SplashActivity, whose start flags clear this task, rather than straight
        // to the main screen.
        SplashActivity.start(this);
    }
}
