/*
 * View contract for editing external participants: show the list, the loading state and an
 * invalid-address error, and close with the count and the joined result.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.base.MvpView;

import java.util.List;

public interface ExternalContactsView extends MvpView{
    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showError();

    void showContacts(List<String> contacts);

    void close(int size, String resultString);
}
