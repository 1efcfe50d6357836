/*
 * Profile editing screen that plays the view side of a presenter pairing. It inflates the profile
 * layout and forwards user actions (save, adding or removing email and phone rows, avatar taps) to
 * the injected ProfilePresenter. It implements ProfileView so the presenter can push data, errors
 * and requests back. Extra emails and phones are removable rows inside contactInfoLayout, inserted
 * just above their add buttons. They are read back or flagged by counting the children between a
 * header view and that button. Avatar changes go through a chooser dialog, runtime permission
 * requests, and camera or gallery activities whose results reach the presenter.
 */
package com.raltetix.buildingbrain.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.databinding.FragmentProfileBinding;
import com.raltetix.buildingbrain.databinding.ItemRemovableBinding;
import com.raltetix.buildingbrain.util.PermissionUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * Set in onCreateView, and every view method reads through it, so none of them may run before
     * the view is created.
     */
    private FragmentProfileBinding binding;

    /**
     * Filled by getFragmentComponent().inject in onCreateView and null until then, so no listener
     * or view callback may reach it earlier.
     */
    @Inject
    ProfilePresenter presenter;

    /**
     * Request codes for the two runtime permission flows, which onRequestPermissionsResult matches
     * to decide whether to take a photo or open the gallery.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 0;
    private static final int REQUEST_GALLERY_PERMISSIONS = 10;
    /**
     * Permissions asked for before taking a photo; the gallery set below is the same without
     * CAMERA.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_GALLERY = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Activity request codes that onActivityResult matches to tell a gallery pick from a camera
     * capture.
     */
    private static final int IMAGE_SELECT_CODE = 100;
    private static final int CAMERA_REQUEST_CODE = 200;
    private static final int CROP_IMAGE_REQUEST_CODE = 300;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ProfileFragment.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.fabPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoChooser();
            }
        });

        // Depencency injection
        getFragmentComponent().inject(this);
        // Attaching must follow injection, which sets presenter, and come before obtainProfile, so
        // the presenter's callbacks have a view to reach.
        presenter.attachView(this);
        getActivity().setTitle(R.string.profile);

        presenter.obtainProfile();

        // The listener fields are initialised when the fragment is constructed, so they are
        // non-null by the time the view is created.
        binding.profileImageView.setOnClickListener(avatarClickListener);
        binding.addEmailButton.setOnClickListener(addEmailClickListener);
        binding.addPhoneButton.setOnClickListener(addPhoneClickListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item triggers an update, but the result of super is still returned for
        // every item.
        if (item.getItemId() == R.id.action_save) {
            processProfileUpdate();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog to choose the photo source and passes the choice to the presenter
     */
    private void showPhotoChooser() {
        // The chosen label itself, not its position, is what reaches the presenter through
        // handlePhotoChooser.
        final List<String> items = presenter.getPhotoCooserItems();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.select_dialog_item, items);

        builder.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.handlePhotoChooser(items.get(which));
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_SELECT_CODE:
                //get the image
                if (resultCode == Activity.RESULT_OK) {
                    // Gallery result: the picked image's URI arrives in the result intent.
                    Uri uri = data.getData();
                    presenter.updateAvatar(uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                //get the image
                if (resultCode == Activity.RESULT_OK) {
                    // Camera result: no URI is passed, since the capture was written to the
                    // EXTRA_OUTPUT location that takePhoto got from presenter.getImageUri.
                    presenter.updateAvatar(null);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //region Handle UI actions

    private void processProfileUpdate() {
        // Reads every field at save time as plain text; no checking of the values happens in this
        // method.
        String fashName = binding.firstNameEditText.getText().toString();
        String lastName = binding.lastNameEditText.getText().toString();
        String position = binding.positionEditText.getText().toString();
        String address = binding.addressTextView.getText().toString();
        String[] emails = parseEmails();
        String[] phones = parsePhones();

        presenter.updateProfile(fashName, lastName, position, address, emails, phones);
    }

    /**
     * Collects the extra email rows, which sit in contactInfoLayout after emailEditText and before
     * addEmailButton. With emailEditText at child 2 and addEmailButton at 5, start is 3 and end is
     * 5, so children 3 and 4 fill a two-slot array in on-screen order. A row without a
     * removable_editText leaves its slot null, and an empty section gives an empty array.
     */
    private String[] parseEmails() {
        int start = binding.contactInfoLayout.indexOfChild(binding.emailEditText) + 1;
        int end = binding.contactInfoLayout.indexOfChild(binding.addEmailButton);
        String[] data = new String[end - start];
        for (int i = 0; i < data.length; i++) {
            EditText editText = (EditText) binding.contactInfoLayout
                    .getChildAt(start + i).findViewById(R.id.removable_editText);
            if (editText != null) {
                data[i] = editText.getText().toString();
            }

        }
        return data;
    }

    /**
     * Same scheme as parseEmails, bounded by phoneTextView and addPhoneButton, so each phone's
     * array index matches the position later passed to showInvalidPhone.
     */
    private String[] parsePhones() {
        int start = binding.contactInfoLayout.indexOfChild(binding.phoneTextView) + 1;
        int end = binding.contactInfoLayout.indexOfChild(binding.addPhoneButton);
        String[] data = new String[end - start];
        for (int i = 0; i < data.length; i++) {
            EditText editText = (EditText) binding.contactInfoLayout
                    .getChildAt(start + i).findViewById(R.id.removable_editText);
            if (editText != null) {
                data[i] = editText.getText().toString();
            }

        }
        return data;
    }

    //endregion

    //region View methods

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProfile(Profile profile) {
        // Binds the main fields through data binding, then appends one row per loaded email and
        // phone; rows are added, not replaced, so each call adds after those already shown.
        binding.setProfile(profile);
        //add all loaded emails to layout
        for (int i = 0; i < profile.getAdditionalEmails().size(); i++) {
            showNewEmailPlaceholder(profile.getAdditionalEmails().get(i));
        }
        //add all loaded phones to layout
        for (int i = 0; i < profile.getPhones().size(); i++) {
            showNewPhonePlaceholder(profile.getPhones().get(i));
        }
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        getActivity().onBackPressed();
    }

    @Override
    public void showLocalAvatar(Uri uri) {
        // ImageView skips reloading when handed the URI it already shows, so clearing it first
        // forces the new image to be read even if the URI is unchanged.
        binding.profileImageView.setImageURI(null);
        binding.profileImageView.setImageURI(uri);
    }

    @Override
    public void showNewEmailPlaceholder(final String value) {
        // Inflated without a parent; the row is attached further down by addView.
        final ItemRemovableBinding itemBinding = ItemRemovableBinding.inflate(LayoutInflater.from(getContext()),
                null, false);
        if (value != null) {
            itemBinding.removableEditText.setText(value);
        }
        itemBinding.removableEditText.setHint(R.string.add_email);
        // Clears a shown error as soon as the user starts editing, so an error set by
        // showInvalidEmail lasts only until the next edit.
        itemBinding.removableEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //disable error when user tries to edit
                if (itemBinding.removableTextInputLayout.isErrorEnabled()) {
                    itemBinding.removableTextInputLayout.setError(null);
                    itemBinding.removableTextInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        itemBinding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is told before the row leaves the layout.
                presenter.omRemoveEmailClicked();
                binding.contactInfoLayout.removeView(itemBinding.getRoot());
            }
        });

        // Inserting at the add button's own index puts the row directly above the button, which
        // keeps every email row between emailEditText and addEmailButton, where parseEmails and
        // showInvalidEmail look for them.
        int placeholderIndex = binding.contactInfoLayout.indexOfChild(binding.addEmailButton);
        binding.contactInfoLayout.addView(itemBinding.getRoot(), placeholderIndex);
    }

    @Override
    public void showNewPhonePlaceholder(final String value) {
        // Mirrors showNewEmailPlaceholder with the phone hint and remove callback, inserting above
        // addPhoneButton so parsePhones finds the row.
        final ItemRemovableBinding itemBinding = ItemRemovableBinding.inflate(LayoutInflater.from(getContext()),
                null, false);
        if (value != null) {
            itemBinding.removableEditText.setText(value);
        }
        itemBinding.removableEditText.setHint(R.string.add_phone);
        itemBinding.removableEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //disable error when user tries to edit
                if (itemBinding.removableTextInputLayout.isErrorEnabled()) {
                    itemBinding.removableTextInputLayout.setError(null);
                    itemBinding.removableTextInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        itemBinding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.omRemovePhoneClicked();
                binding.contactInfoLayout.removeView(itemBinding.getRoot());
            }
        });

        int placeholderIndex = binding.contactInfoLayout.indexOfChild(binding.addPhoneButton);
        binding.contactInfoLayout.addView(itemBinding.getRoot(), placeholderIndex);
    }

    @Override
    public void showInvalidEmail(int position) {
        // Uses the same start as parseEmails, so position indexes the array parseEmails returned;
        // with start 3, position 1 flags child 4.
        int start = binding.contactInfoLayout.indexOfChild(binding.emailEditText) + 1;
        TextInputLayout editText = (TextInputLayout) binding.contactInfoLayout
                .getChildAt(start + position).findViewById(R.id.removable_textInputLayout);
        if (editText != null) {
            editText.setErrorEnabled(true);
            editText.setError(getString(R.string.invalid_email));
        }
    }

    @Override
    public void showInvalidPhone(int position) {
        // Same lookup as showInvalidEmail, using the phone section's start.
        int start = binding.contactInfoLayout.indexOfChild(binding.phoneTextView) + 1;
        TextInputLayout editText = (TextInputLayout) binding.contactInfoLayout
                .getChildAt(start + position).findViewById(R.id.removable_textInputLayout);
        if (editText != null) {
            editText.setErrorEnabled(true);
            editText.setError("Not a valid phone number");
        }
    }

    @Override
    public void enableAddEmail(boolean isEnabled) {
        binding.addEmailButton.setEnabled(isEnabled);
    }

    @Override
    public void enableAddPhone(boolean isEnabled) {
        binding.addPhoneButton.setEnabled(isEnabled);
    }

    @Override
    public void takePhoto() {
        // Asks a camera app to capture an image and write it to the URI the presenter supplies
        // through EXTRA_OUTPUT.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // getImageUri may throw IOException, in which case no activity starts and an error
            // toast is shown instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, presenter.getImageUri());
            startActivityForResult(intent, CAMERA_REQUEST_CODE);

        } catch (IOException e) {
            e.printStackTrace();
            showError(getContext().getString(R.string.camera_file_creation_error));
        }
    }

    @Override
    public void getPhotoFromGallery() {
        // Lets the user pick any image type; the result comes back under IMAGE_SELECT_CODE.
        Intent mediaIntent = new Intent(Intent.ACTION_PICK);
        mediaIntent.setType("image/*");
        startActivityForResult(mediaIntent, IMAGE_SELECT_CODE);
    }

    @Override
    public void requestCameraPermissions() {
        String contacts = Manifest.permission.READ_CONTACTS;
        String cameraPermission = Manifest.permission.CAMERA;
        String extStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Requests straight away when none of the three checks calls for a rationale. Otherwise a
        // dialog explains first: its accept button makes the same request and deny does nothing.
        // The grant result arrives in onRequestPermissionsResult.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), cameraPermission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), extStoragePermission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), contacts)) {
            // Permission has not been granted and must be requested.
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_CAMERA, REQUEST_CAMERA_PERMISSIONS);
        } else {
            // provide justification to the user
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.camera_permission_request_title)
                    .setMessage(R.string.camera_permission_request_rationale)
                    .setPositiveButton(R.string.permission_button_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_CAMERA,
                                    REQUEST_CAMERA_PERMISSIONS);
                        }
                    })
                    .setNegativeButton(R.string.permission_button_deny, null)
                    .show();
        }
    }

    @Override
    public void requestGalleryPermissions() {
        String contacts = Manifest.permission.READ_CONTACTS;
        String extStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Same two-path flow as requestCameraPermissions, using the gallery permission set and
        // request code.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), extStoragePermission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), contacts)) {
            // Permission has not been granted and must be requested.
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_GALLERY, REQUEST_GALLERY_PERMISSIONS);
        } else {
            // provide justification to the user
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.gallery_permission_request_title)
                    .setMessage(R.string.gallery_permission_request_rationale)
                    .setPositiveButton(R.string.permission_button_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_GALLERY,
                                    REQUEST_GALLERY_PERMISSIONS);
                        }
                    })
                    .setNegativeButton(R.string.permission_button_deny, null)
                    .show();
        }
    }

    //endregion

    //region Handle permissions callback

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each flow resumes its action only when PermissionUtil.verifyPermissions accepts the
        // results; otherwise nothing further happens here.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Received permission result for camera permissions.
            // Check if all required permissions have been granted
            if (PermissionUtil.verifyPermissions(grantResults)) {
                takePhoto();
            }
        } else if (requestCode == REQUEST_GALLERY_PERMISSIONS) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                getPhotoFromGallery();
            }
        } else {
            // Codes this fragment does not own go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //endregion

    //region Avatar Listeners
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPhotoChooser();
        }
    };

    /**
     * These listeners only notify the presenter; they add no row themselves.
     */
    private View.OnClickListener addEmailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onAddEmailClicked();
        }
    };

    private View.OnClickListener addPhoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onAddPhoneClicked();
        }
    };
    //endregion

}
