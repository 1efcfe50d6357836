/*
 * Shows where one contact is on a building map image. onCreate reads the contact from the
 * launching intent, hands it to the presenter and asks for its location. The presenter answers
 * through showUserLocation, which places the dot and starts loading the map image. Two Glide
 * targets, one for the map and one for the contact's avatar, write into the shared map and
 * avatarBitmap fields and each calls updateMap, so the map view is drawn once the map arrives,
 * whichever load finishes first. Taps in the avatar grid open a name toast or a list dialog.
 */
package com.raltetix.buildingbrain.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.databinding.ActivityFindColleagueBinding;
import com.raltetix.buildingbrain.util.ui.AvatarItemContactAdapter;
import com.raltetix.buildingbrain.util.ui.AvatarListContactDialog;
import com.raltetix.buildingbrain.util.ui.AvatarToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ColleagueLocationActivity extends BaseActivity implements ColleagueLocationView,
        AvatarItemContactAdapter.AdapterCallback {

    /**
     * Intent key under which start() stores the contact wrapped by Parceler; onCreate unwraps it
     * with the same key.
     */
    private static final String CONTACT_EXTRA =
            "com.raltetix.buildingbrain.location.contactExtra";
    private static final String AVATARS_EXTRA =
            "com.raltetix.buildingbrain.location.avatarsExtra";
    private ActivityFindColleagueBinding binding;
    @Inject
    ColleagueLocationPresenter presenter;
    @Inject
    AvatarItemContactAdapter avatarItemAdapter;

    Bitmap map;
    Bitmap avatarBitmap;


    private SimpleTarget<Bitmap> target =
            new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation glideAnimation) {
                    map = resource;
                    updateMap();
                }
            };

    /**
     * The avatar can arrive before or after the map; updateMap only places it once the map is set.
     */
    private SimpleTarget<Bitmap> avatarTarget =
            new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource,
                                            GlideAnimation glideAnimation) {
                    avatarBitmap = resource;
                    updateMap();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_colleague);
        // Injection must run before attachView and every presenter call, since presenter and
        // avatarItemAdapter are null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);


        setSupportActionBar(binding.toolbar);

        Contact contact = Parcels.unwrap(getIntent().getParcelableExtra(CONTACT_EXTRA));

        List<Contact> avatars = new ArrayList<>();

        // setData must come before getAvatar and obtainUserLocation, which both read the stored
        // contact; the avatar list given here is empty.
        presenter.setData(contact, avatars);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(contact.getName());

        // Calls straight back into showUserLocation through the attached view, which starts the
        // map load.
        presenter.obtainUserLocation();

        ProgressDialog progressDialog = new ProgressDialog(this);

        binding.mapView.setPanLimit(3);

        Glide.with(this)
                .load(presenter.getAvatar())
                .asBitmap()
                .into(avatarTarget);

        avatarItemAdapter.setCallback(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 8);
        binding.itemsAvatarsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsAvatarsRecyclerView.setAdapter(avatarItemAdapter);
    }

    /**
     * Nothing is drawn until the map bitmap exists, and each call sets the image again. Example:
     * if the avatar arrives first, only avatarBitmap is set and nothing is drawn; the later map
     * call then shows the map and the avatar together.
     */
    private void updateMap() {
        if (map != null) {
            binding.mapView.setImage(ImageSource.cachedBitmap(map));
            binding.mapView.setShowDot(true);
            if (avatarBitmap != null) {
                binding.mapView.setAvatar(avatarBitmap);
            }
        }
    }

    /**
     * The contact is wrapped with Parceler so onCreate can read it back under CONTACT_EXTRA.
     */
    public static void start(Context context, Contact contact, List<Contact> avatars) {
        Intent starter = new Intent(context, ColleagueLocationActivity.class);
        starter.putExtra(CONTACT_EXTRA, Parcels.wrap(contact));
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also unsubscribes the presenter's stored subscription, if it has one.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showEmptyResult() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showAvatars(List<Contact> avatars) {
        binding.itemsAvatarsRecyclerView.setVisibility(View.VISIBLE);
        binding.titleAvatars.setText(getString(R.string.item_room_avatars_title));
        avatarItemAdapter.setItems(avatars);
        avatarItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageAvatars(String message) {
        binding.titleAvatars.setText(message);
        binding.itemsAvatarsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showUserLocation(String name, Location location) {
        // The dot is hidden here and only turned on again by updateMap once the new map bitmap is
        // set; its center uses the location's picX and picY picture coordinates.
        binding.mapView.setShowDot(false);
        binding.mapView.setDotCenter(new PointF(location.getPicX(), location.getPicY()));
        Glide.with(this)
                .load(location.getMapFile())
                .asBitmap()
                .into(target);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPopupMessage(String message) {
        // The message is inserted into the loading_rooms_error string resource and shown as a long
        // toast.
        Toast.makeText(this, getString(R.string.loading_rooms_error, message),
                Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onButtonClick(List<Contact> contactAvatars) {
        AvatarListContactDialog.getDialog(this, contactAvatars).show();
    }

    @Override
    public void onItemClick(Contact contact, int position) {
        // findViewByPosition returns null when that row is not currently laid out; the toast is
        // placed using the tapped avatar's view.
        View view = binding.itemsAvatarsRecyclerView.getLayoutManager().findViewByPosition(position);
        AvatarToast.getToast(this, contact.getName(), view).show();
    }

}
