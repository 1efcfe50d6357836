/*
 * Tests the profile section: server data shown in the form, saving edits, limits and validation of
 * the e-mail and phone rows, and avatar upload from the camera and from the gallery. Each test
 * logs in through open, which opens the profile and waits until the first-name field is filled.
 * The private helpers read fields by id, collect the removable rows of the contact block in order,
 * and read a row's error. Saved state is checked by reopening the section. The avatar is checked
 * by downloading the URL that the profile binding holds.
 */
package com.raltetix.buildingbrain.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.FragmentProfileBinding;
import com.raltetix.buildingbrain.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the legacy shadows can't decode the picked image that the profile shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Used for permission grants, the content resolver and the shadow of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open. Every helper reads views from it, so open must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void viewProfileShowsServerData() {
        open("anna@example.com");
        assertEquals(main.getString(R.string.profile), main.getTitle().toString());
        assertEquals("Berg", text(R.id.last_name_editText));
        assertEquals("Product Manager", text(R.id.position_editText));
        assertEquals("anna@example.com", text(R.id.email_editText));
        assertEquals("12 Quay Street", text(R.id.address_textView));
        // rows lists e-mails before phones, so this account has one of each.
        assertEquals(Arrays.asList("anna.berg@northwind.example.com", "+44 7700 900001"), rows());
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() {
        open("anna@example.com");
        type(main.findViewById(R.id.position_editText), "Head of Product");
        type(main.findViewById(R.id.address_textView), "1 New Road");
        // The new e-mail row goes after the existing e-mail, at index 1, which moves the phone to
        // index 2, the row that is removed.
        main.findViewById(R.id.add_email_button).performClick();
        type(row(1), "anna@home.example.com");
        row(2).findViewById(R.id.remove_button).performClick();
        shadowOf(main).clickMenuItem(R.id.action_save);
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        // Saving keeps main open. Reopening the section below reloads the profile and shows what
        // was saved.
        assertFalse(main.isFinishing());
        AppHost.open(main, R.id.nav_profile);
        AppHost.waitFor(() -> text(R.id.first_name_editText).length() > 0);
        assertEquals("Head of Product", text(R.id.position_editText));
        assertEquals("1 New Road", text(R.id.address_textView));
        assertEquals(Arrays.asList("anna.berg@northwind.example.com", "anna@home.example.com"), rows());
    }

    @Test
    public void rowsAndAddButtonsFollowTheLimitAndBadRowsBlockTheSave() {
        open("ben@example.com");
        View addEmail = main.findViewById(R.id.add_email_button);
        // This account starts with no e-mail rows. The add button disables after three rows and is
        // enabled again once one is removed, so three is the e-mail row limit.
        for (int i = 0; i < 3; i++) {
            assertTrue(addEmail.isEnabled());
            addEmail.performClick();
        }
        assertFalse(addEmail.isEnabled());
        row(2).findViewById(R.id.remove_button).performClick();
        assertTrue(addEmail.isEnabled());
        assertEquals(Arrays.asList("", "", "+44 7700 900002"), rows());
        // Row 1 is an empty e-mail row, and the added phone row goes after the existing phone, at
        // index 3.
        type(row(1), "not-an-email");
        main.findViewById(R.id.add_phone_button).performClick();
        type(row(3), "call me");
        type(main.findViewById(R.id.position_editText), "Lead");
        // The save is blocked: errors appear only on the bad rows, the empty e-mail row 0 has
        // none, and reopening shows the old position with no toast at all.
        shadowOf(main).clickMenuItem(R.id.action_save);
        assertEquals(main.getString(R.string.invalid_email), error(1));
        assertEquals("Not a valid phone number", error(3));
        assertNull(error(0));
        AppHost.open(main, R.id.nav_profile);
        AppHost.waitFor(() -> text(R.id.first_name_editText).length() > 0);
        assertEquals("Developer", text(R.id.position_editText));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromCameraAfterPermissionThenFromGalleryIsUploaded() throws Exception {
        open("anna@example.com");
        ShadowActivity activity = shadowOf(main);
        choosePhoto(0);
        // Taking a photo first needs the camera permission. Its request appears as a started
        // activity with the platform's permission-request action.
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", activity.getNextStartedActivityForResult().intent.getAction());
        // The grant must be both recorded in the shadow and delivered to
        // onRequestPermissionsResult before the camera intent starts.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Intent camera = activity.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = image("jpg");
        // Writes the photo bytes to the URI given as EXTRA_OUTPUT, then reports RESULT_OK with no
        // data intent.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        activity.receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(photo, uploadedAvatar());

        choosePhoto(1);
        Intent gallery = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        byte[] picture = image("png");
        // The gallery result points to a new MediaStore entry holding the PNG bytes, returned as
        // the result's data URI.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "desk.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            out.write(picture);
        }
        activity.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The server must return exactly the bytes written, so the image must be uploaded
        // unchanged.
        assertArrayEquals(picture, uploadedAvatar());
    }

    /**
     * Logs in, opens the profile section and waits until the profile is loaded, then keeps main
     * for the helpers.
     */
    private void open(String email) {
        main = AppHost.login(email, "secret");
        AppHost.open(main, R.id.nav_profile);
        AppHost.waitFor(() -> text(R.id.first_name_editText).length() > 0);
    }

    /**
     * Clicks the photo button, then an item of the chooser dialog: 0 leads to the camera and 1 to
     * the gallery.
     */
    private void choosePhoto(int item) {
        main.findViewById(R.id.fab_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Waits for the upload's answer, then reads the avatar the server now gives for the profile. */
    private byte[] uploadedAvatar() throws Exception {
        AppHost.waitForToast(main.getString(R.string.avatar_updated));
        // Reset so the next upload waits for its own toast instead of seeing this one.
        ShadowToast.reset();
        AppHost.open(main, R.id.nav_profile);
        AppHost.waitFor(() -> text(R.id.first_name_editText).length() > 0);
        // The avatar URL is read from the data binding of the fragment in content_frame.
        View root = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        FragmentProfileBinding binding = DataBindingUtil.getBinding(root);
        try (InputStream in = new URL(binding.getProfile().getAvatar()).openStream()) {
            return in.readAllBytes();
        }
    }

    private static byte[] image(String format) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Creates a blank 8x8 RGB image, encoded in the given format.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), format, bytes);
        return bytes.toByteArray();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The removable rows of the contact block, e-mails first, then phones. */
    private View row(int index) {
        List<View> found = new ArrayList<>();
        ViewGroup block = (ViewGroup) main.findViewById(R.id.contact_info_layout);
        for (int i = 0; i < block.getChildCount(); i++) {
            // A child counts as a row only if it contains removable_editText, so indexes skip
            // other children. An index past the end gives null.
            if (block.getChildAt(i).findViewById(R.id.removable_editText) != null) found.add(block.getChildAt(i));
        }
        return index < found.size() ? found.get(index) : null;
    }

    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        // Stops at the first missing index, scanning the block again for each row.
        for (int i = 0; row(i) != null; i++) {
            texts.add(((EditText) row(i).findViewById(R.id.removable_editText)).getText().toString());
        }
        return texts;
    }

    private String error(int row) {
        // Null when the row has no error set.
        CharSequence error = ((TextInputLayout) row(row).findViewById(R.id.removable_textInputLayout)).getError();
        return error == null ? null : error.toString();
    }

    private static void type(View view, String text) {
        // Accepts either an EditText or a row, in which case the row's inner EditText is used.
        EditText edit = view instanceof EditText ? (EditText) view : (EditText) view.findViewById(R.id.removable_editText);
        edit.setText(text);
    }
}
