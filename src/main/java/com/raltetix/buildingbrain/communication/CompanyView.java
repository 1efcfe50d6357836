/*
 * The single callback through which CompanyPresenter delivers a loaded company to its screen.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Company;

public interface CompanyView extends MvpView {

    void showCompany(Company company);
}
