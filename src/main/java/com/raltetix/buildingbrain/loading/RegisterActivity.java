/*
 * Registration screen. After injection it attaches to a RegisterPresenter and asks it at once for
 * the building list, which comes back through populateBuildingList into the spinner. A sign-up tap
 * with a network reads email, password, name and the selected Building, and sends the building's
 * id to the presenter. Success shows a toast and returns to the previous screen. One
 * non-cancellable progress dialog serves both the building load and registration; only its message
 * changes.
 */
package com.raltetix.buildingbrain.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.data.model.Building;
import com.raltetix.buildingbrain.databinding.ActivityRegisterBinding;
import com.raltetix.buildingbrain.injection.component.DaggerLoginActivityComponent;
import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class RegisterActivity extends AppCompatActivity implements RegisterView {
    private ActivityRegisterBinding binding;
    private ProgressDialog progressDialog;
    @Inject
    RegisterPresenter presenter;

    /**
     * Unlike LoginActivity.start, this adds no task flags, so the previous screen stays below and
     * back returns to it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        DaggerLoginActivityComponent.builder().applicationComponent(BuildingBrain.get(this).getComponent()).build().inject(this);
        // The presenter must be attached before obtainBuildingList below, which calls the view at
        // once to show progress.
        presenter.attachView(this);
        initToolbar();
        fixPasswordHintTypeface();
        // Must exist before obtainBuildingList, because that call shows this dialog straight away.
        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog during a request; only hideLoadingIndicator closes
        // it.
        progressDialog.setCancelable(false);
        binding.signInTextView.setText(Html.fromHtml(getString(R.string.sign_in_underline)));
        binding.passwordEditText.setTypeface(Typeface.DEFAULT);

        presenter.obtainBuildingList();
        //tint the spinner background with the text color
        final Drawable spinnerDrawable = binding.buildingsSpinner.getBackground().getConstantState().newDrawable();
        spinnerDrawable.setColorFilter(getResources().getColor(R.color.colorText), PorterDuff.Mode.SRC_ATOP);
        // setBackground is available only from API 16 (JELLY_BEAN); older versions need
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.buildingsSpinner.setBackground(spinnerDrawable);
        } else {
            binding.buildingsSpinner.setBackgroundDrawable(spinnerDrawable);
        }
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
        presenter.detachView();
        hideLoadingIndicator();
    }

    public void onSignUpButtonClick(View view) {
        if (Utils.checkNetwork(this)) {
            String email = binding.emailEditText.getText().toString();
            String password = binding.passwordEditText.getText().toString();
            String fio = binding.nameEditText.getText().toString();
            // Null when the spinner has no items, for example before the building list has loaded
            // or after loading it failed; the click is then ignored.
            Building building = (Building) binding.buildingsSpinner.getSelectedItem();
            if (building == null) {
                return;
            }
            int buildingId = building.getId();
            presenter.register(email, password, fio, buildingId);
        }
    }

    public void onSignInClick(View view) {
        onBackPressed();
    }

    /**
     * Reuses the single dialog: if a request starts while another is still showing progress, only
     * the text changes.
     */
    @Override
    public void showLoadingIndicator(String text) {
        progressDialog.setMessage(text);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSignInUi() {
        // onBackPressed finishes this screen and returns to the one that started it.
        Toast.makeText(this, R.string.register_success, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void populateBuildingList(List<Building> buildings) {
        // Each row's text comes from Building.toString(), which ArrayAdapter uses by default.
        ArrayAdapter<Building> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_building, buildings);
        adapter.setDropDownViewResource(R.layout.spinner_item_building);
        binding.buildingsSpinner.setAdapter(adapter);
    }
}
