/*
 * Shows one company's details. start() puts the company id into the intent. onCreate binds the
 * layout, injects and attaches the presenter, then asks it for that company, and the presenter
 * answers through showCompany. showCompany puts the data on the binding and turns the website and
 * address fields into links. onDestroy detaches the presenter again.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.util.Linkify;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Company;
import com.raltetix.buildingbrain.databinding.ActivityCompanyBinding;

import javax.inject.Inject;

public class CompanyActivity extends BaseActivity implements CompanyView {

    /**
     * The key is prefixed with the full class name so it cannot clash with extras from other
     * screens.
     */
    public static final String COMPANY_ID_EXTRA = "com.raltetix.buildingbrain.communication.CompanyActivity.companyIdExtra";
    @Inject
    CompanyPresenter presenter;
    private ActivityCompanyBinding binding;

    public static void start(Context context, int companyId) {
        Intent starter = new Intent(context, CompanyActivity.class);
        starter.putExtra(COMPANY_ID_EXTRA, companyId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        // Injection must come before attachView, because presenter stays null until inject fills
        // it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If the extra is missing this yields 0, and that 0 is still passed to the presenter as a
        // company id.
        int companyId = getIntent().getIntExtra(COMPANY_ID_EXTRA, 0);
        presenter.obtainCompany(companyId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips detaching if injection never set presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, returning to whatever screen started this one rather than to a
        // fixed parent.
        onBackPressed();
        return true;
    }

    @Override
    public void showCompany(Company company) {
        binding.setCompany(company);
        // Links are added in onBound, after the binding has written the text; links added before
        // that would be lost when the text is replaced. Each call to showCompany registers one
        // more callback.
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public void onBound(ViewDataBinding binding) {
                super.onBound(binding);
                Linkify.addLinks(((ActivityCompanyBinding) binding).websiteTextView, Linkify.WEB_URLS);
                Linkify.addLinks(((ActivityCompanyBinding) binding).addressTextView, Linkify.MAP_ADDRESSES);
            }
        });
    }
}
