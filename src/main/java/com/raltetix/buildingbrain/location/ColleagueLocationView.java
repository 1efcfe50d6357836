/*
 * Lists what the colleague location screen must show: loading, empty and error states, the avatar
 * list or a message in its place, and a contact's position given by a name and a Location.
 */
package com.raltetix.buildingbrain.location;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Location;

import java.util.List;

public interface ColleagueLocationView extends BaseMvpView {

    @Override
    void showLoadingIndicator();

    @Override
    void hideLoadingIndicator();

    @Override
    void showEmptyResult();

    void showError(String errorMessage);

    void showAvatars(List<Contact> rooms);

    void showMessageAvatars(String message);

    void showUserLocation(String name, Location location);

}
