/*
 * Drives the profile screen: fetches the profile, validates and saves edits, counts the extra
 * e-mail and phone rows shown to enable or disable the add buttons, and uploads a new avatar.
 * Network calls run on the io scheduler, report on the main thread, and are all added to one
 * CompositeSubscription that detachView clears. The avatar flow runs in order: getPhotoCooserItems
 * gives the choices, handlePhotoChooser checks permissions and asks the view for camera or
 * gallery, getImageUri makes the camera's file, and updateAvatar reads the image and uploads it.
 */
package com.raltetix.buildingbrain.profile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Patterns;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.data.model.Thumb;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the profile, keeps count of the extra e-mail and phone rows, and uploads the
 * avatar taken by the camera or picked from the gallery.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * With 2 extra e-mails loaded the add button stays enabled (2 < 3); one more add makes 3 and
     * disables it.
     */
    private static final int MAX_ADDITIONAL_ROWS = 3;

    private final BbService service;
    private final Context context;
    /**
     * clear() unsubscribes every call in flight but, unlike unsubscribe(), leaves the composite
     * usable for calls made after the view attaches again.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Counts of extra rows now on screen, set from the loaded profile and moved by the add and
     * remove handlers.
     */
    private int emailCount;
    private int phoneCount;
    /**
     * Set by getImageUri and read by updateAvatar(null), so the camera's file must be created
     * before its result is handled.
     */
    private Uri imageUri;

    @Inject
    public ProfilePresenter(BbService service, @ApplicationContext Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeSubscription.clear();
    }

    public void obtainProfile() {
        getMvpView().showLoadingIndicator();
        compositeSubscription.add(service.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Profile>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoadingIndicator();
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Profile> response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoadingIndicator();
                        if (response.isSuccess()) {
                            Profile profile = response.getResult();
                            // Counts are reset from the server's lists, replacing any left by
                            // earlier adds, before the add buttons are enabled or disabled.
                            emailCount = profile.getAdditionalEmails().size();
                            phoneCount = profile.getPhones().size();
                            getMvpView().showProfile(profile);
                            getMvpView().enableAddEmail(emailCount < MAX_ADDITIONAL_ROWS);
                            getMvpView().enableAddPhone(phoneCount < MAX_ADDITIONAL_ROWS);
                        } else {
                            // A non-zero code shows the server's error text, or its success text
                            // when error is absent.
                            getMvpView().showError(response.getMessage());
                        }
                    }
                }));
    }

    public void onAddEmailClicked() {
        // The row is counted at once and its placeholder starts with no text; the button turns off
        // when the count reaches the limit.
        emailCount++;
        getMvpView().showNewEmailPlaceholder(null);
        getMvpView().enableAddEmail(emailCount < MAX_ADDITIONAL_ROWS);
    }

    public void onAddPhoneClicked() {
        phoneCount++;
        getMvpView().showNewPhonePlaceholder(null);
        getMvpView().enableAddPhone(phoneCount < MAX_ADDITIONAL_ROWS);
    }

    public void omRemoveEmailClicked() {
        // A removal always frees a slot, so the add button is re-enabled without checking the
        // count.
        emailCount--;
        getMvpView().enableAddEmail(true);
    }

    public void omRemovePhoneClicked() {
        phoneCount--;
        getMvpView().enableAddPhone(true);
    }

    /**
     * Marks every invalid row and sends nothing while one is; empty rows are left out.
     */
    public void updateProfile(String firstName, String lastName, String position, String address,
                              String[] emails, String[] phones) {
        boolean valid = true;
        for (int i = 0; i < emails.length; i++) {
            if (emails[i] != null && !emails[i].isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emails[i]).matches()) {
                getMvpView().showInvalidEmail(i);
                valid = false;
            }
        }
        for (int i = 0; i < phones.length; i++) {
            if (phones[i] != null && !phones[i].isEmpty() && !Patterns.PHONE.matcher(phones[i]).matches()) {
                getMvpView().showInvalidPhone(i);
                valid = false;
            }
        }
        if (!valid) return;
        getMvpView().showLoadingIndicator();
        // The service takes address before position, in a different order from this method's
        // parameters.
        compositeSubscription.add(service.updateProfile(firstName, lastName, nonEmpty(emails),
                nonEmpty(phones), address, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoadingIndicator();
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoadingIndicator();
                        if (response.isSuccess()) {
                            getMvpView().showSuccess(context.getString(R.string.profile_updated));
                        } else {
                            getMvpView().showError(response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Keeps the order and drops null and empty entries: {"a", "", null, "b"} becomes {"a", "b"},
     * and all-empty input yields a zero-length array.
     */
    private static String[] nonEmpty(String[] values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.isEmpty()) result.add(value);
        }
        return result.toArray(new String[result.size()]);
    }

    public List<String> getPhotoCooserItems() {
        // The labels double as keys, since handlePhotoChooser compares the picked string with the
        // camera label.
        return Arrays.asList(context.getString(R.string.photo_camera), context.getString(R.string.photo_gallery));
    }

    public void handlePhotoChooser(String item) {
        // Any string but the camera label, the gallery label included, takes the gallery branch.
        // The camera needs both camera and storage-write permission, the gallery only
        // storage-read; when one is missing the view is asked to request it instead.
        if (item.equals(context.getString(R.string.photo_camera))) {
            if (granted(Manifest.permission.CAMERA) && granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getMvpView().takePhoto();
            } else {
                getMvpView().requestCameraPermissions();
            }
        } else if (granted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            getMvpView().getPhotoFromGallery();
        } else {
            getMvpView().requestGalleryPermissions();
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A new file for the camera to write to, handed out through the app's file provider.
     */
    public Uri getImageUri() throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        // Photos go in an images folder under the cache directory; when it is absent and mkdirs
        // fails, the IOException reaches the caller.
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        // createTempFile gives each photo a unique name starting with avatar and ending in .jpg;
        // getUriForFile needs the authority to match a declared FileProvider and throws
        // IllegalArgumentException for a path outside its configured roots.
        imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                File.createTempFile("avatar", ".jpg", dir));
        return imageUri;
    }

    /**
     * uri is the gallery's pick, or null for the camera's picture in the file of getImageUri.
     */
    public void updateAvatar(Uri uri) {
        Uri avatarUri = uri != null ? uri : imageUri;
        try {
            // The whole image is copied into memory in 8 KB chunks before upload, and the finally
            // block closes the stream even when a read fails.
            InputStream in = context.getContentResolver().openInputStream(avatarUri);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            } finally {
                in.close();
            }
            // The local image is shown before the upload starts, so the view changes even if the
            // upload later fails.
            getMvpView().showLocalAvatar(avatarUri);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.jpg",
                    RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
            compositeSubscription.add(service.uploadAvatar(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Thumb>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The avatar upload uses no loading indicator, so its outcome only
                            // appears as a message.
                            if (isViewAttached()) getMvpView().showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Response<Thumb> response) {
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                getMvpView().showSuccess(context.getString(R.string.avatar_updated));
                            } else {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }));
        } catch (IOException e) {
            // Any IOException from opening, reading or closing the image is reported with the
            // camera-file error text.
            getMvpView().showError(context.getString(R.string.camera_file_creation_error));
        }
    }
}
