/*
 * Shows terms and conditions text that an injected presenter loads. onCreate binds the layout and
 * toolbar, injects, attaches itself and calls obtainTc. The presenter replies through showTc, the
 * loading callbacks or the message methods, and each of these writes into the binding.
 */
package com.raltetix.buildingbrain.space.tc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.databinding.ActivityTcBinding;

import javax.inject.Inject;

/**
 * Shows the terms and conditions. Opened from the link in the booking form through the
 * lauch.TcActivity scheme.
 */
public class TcActivity extends BaseActivity implements TcView {
    @Inject
    TcPresenter presenter;
    private ActivityTcBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on the binding is set, and every callback below depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tc);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Terms and Conditions");
        // The presenter field stays null until this call, so injection must come before attachView
        // and obtainTc.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.obtainTc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showTc(String html) {
        // Renders the HTML markup as styled text instead of showing raw tags.
        binding.tcTextView.setText(Html.fromHtml(html));
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // GONE frees the bar's space, unlike the INVISIBLE used on the room settings screen.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyResult() {
    }

    @Override
    public void showMessage(String message) {
        // A plain message replaces whatever text the terms view held.
        binding.tcTextView.setText(message);
    }

    @Override
    public void showPopupMessage(String message) {
        // Popup messages appear here as a long toast, not as a dialog.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
