/*
 * Callbacks the report-list presenter uses to drive its screen: the loading indicator, the report
 * list, the empty state and the error text.
 */
package com.raltetix.buildingbrain.room.report;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Report;

import java.util.List;

public interface ReportIssueListView extends BaseMvpView {

    @Override
    void showLoadingIndicator();

    @Override
    void hideLoadingIndicator();

    void showReports(List<Report> reportList);

    void showError(String e);

    @Override
    void showEmptyResult();
}
