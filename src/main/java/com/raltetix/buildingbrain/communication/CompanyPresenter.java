/*
 * Loads a company from BbRepo by id on the calling thread and hands the result straight to the
 * attached view.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Company;

import javax.inject.Inject;

public class CompanyPresenter extends BasePresenter<CompanyView> {

    private final BbRepo repo;

    @Inject
    public CompanyPresenter(BbRepo repo) {
        this.repo = repo;
    }

    public void obtainCompany(int companyId) {
        Company company = repo.getCompanyById(companyId);
        // A view must already be attached; CompanyActivity calls attachView before obtainCompany.
        // Whatever the repo returns for the id is passed on unchanged.
        getMvpView().showCompany(company);
    }
}
