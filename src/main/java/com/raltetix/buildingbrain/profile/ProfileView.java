/*
 * Contract the profile presenter uses to drive its screen: loading state, profile display, toasts,
 * avatar preview, extra email and phone rows addressed by index, add-button enabling, and starting
 * photo capture, gallery pick or permission requests.
 */
package com.raltetix.buildingbrain.profile;

import android.net.Uri;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Profile;

public interface ProfileView extends MvpView{
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void showProfile(Profile profile);
    void showSuccess(String success);
    void showError(String error);
    void close();
    void showLocalAvatar(Uri uri);
    void showNewEmailPlaceholder(String value);
    void showNewPhonePlaceholder(String value);
    void showInvalidEmail(int index);
    void showInvalidPhone(int index);
    void enableAddEmail(boolean isEnabled);
    void enableAddPhone(boolean isEnabled);
    void takePhoto();
    void getPhotoFromGallery();
    void requestCameraPermissions();
    void requestGalleryPermissions();
}
