/*
 * Callbacks MyDesksPresenter uses to drive the desk list screen: loading state, messages, the list
 * itself, the cancel dialog and removing one row by position.
 */
package com.raltetix.buildingbrain.desk;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Desk;

import java.util.List;

public interface MyDesksView extends MvpView {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showMessage(String text);

    void showPopupMessage(String text);

    void showEmptyResult();

    void showMyDesks(List<Desk> desks);

    void showBookDeskUi();

    void showCancelDialog(long bookingId, int position);

    void removeDesk(int position);
}
