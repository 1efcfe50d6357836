/*
 * Shows a room's details tab: an image gallery, a settings block, a collapsible description and a
 * grid of user avatars. The room arrives in the fragment's arguments. onCreateView wires the views
 * and then hands the room to RoomDetailsPresenter, which calls back showDetails and then either
 * showAvatars or showMessageAvatars. Later rooms come in through setRoom, which takes the same
 * path once the presenter exists. Avatar taps arrive through the adapter callback and open a name
 * toast or a list dialog.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomImage;
import com.raltetix.buildingbrain.data.model.RoomSettings;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.databinding.FragmentRoomDetailsBinding;
import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter;
import com.raltetix.buildingbrain.util.ui.AvatarListDialog;
import com.raltetix.buildingbrain.util.ui.AvatarToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RoomDetailsFragment extends BaseFragment implements RoomDetailsView, AvatarItemAdapter.AdapterCallback {
    public static final String TITLE_PARAM = "com.raltetix.buildingbrain.room.RoomDetailsFragment.titleParam";
    public static final String ROOM_PARAM = "com.raltetix.buildingbrain.room.RoomDetailsFragment.roomParam";
    int maxLineSize = 5;
    FragmentRoomDetailsBinding binding;
    @Inject
    RoomDetailsPresenter presenter;
    @Inject
    AvatarItemAdapter avatarItemAdapter;
    ImagePagerAdapter imageAdapter;

    /**
     * The room travels Parceler-wrapped in the arguments, so it is restored along with the
     * fragment. setRoom can replace it before the view exists.
     */
    public static RoomDetailsFragment newInstance(Room room) {
        Bundle args = new Bundle();
        args.putParcelable(ROOM_PARAM, Parcels.wrap(room));
        RoomDetailsFragment fragment = new RoomDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoomDetailsBinding.inflate(inflater, container, false);

        // Injection fills presenter and avatarItemAdapter, so every step below that uses them has
        // to come after it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        Room room = Parcels.unwrap(getArguments().getParcelable(ROOM_PARAM));
        avatarItemAdapter.setCallback(this);
        // The avatar grid has eight columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 8);
        binding.itemsAvatarsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsAvatarsRecyclerView.setAdapter(avatarItemAdapter);
        // The show button expands the description and swaps itself for the hide button. Hide
        // reverses this: it collapses the description to GONE and brings the divider back.
        binding.show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.show.setVisibility(View.INVISIBLE);
                binding.dividerView.setVisibility(View.INVISIBLE);
                binding.hide.setVisibility(View.VISIBLE);
                binding.descriptionTextView.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.INVISIBLE);
            }
        });

        binding.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.hide.setVisibility(View.INVISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                binding.show.setVisibility(View.VISIBLE);
                binding.descriptionTextView.setVisibility(View.GONE);
            }
        });

        // The image adapter and the bindings must be ready before setRoom, because the presenter
        // calls showDetails and the avatar methods from inside setRoom.
        imageAdapter = new ImagePagerAdapter(getActivity());
        binding.galleryPager.setAdapter(imageAdapter);
        presenter.setRoom(room);
        return binding.getRoot();
    }

    /**
     * The room is handed to the presenter, which redraws through showDetails. Before onCreateView
     * it replaces the room in the arguments instead.
     */
    public void setRoom(Room room) {
        // presenter is only set by injection in onCreateView, so null means the view has not been
        // built. In that case the room is kept for onCreateView to read.
        if (presenter == null) {
            getArguments().putParcelable(ROOM_PARAM, Parcels.wrap(room));
        } else {
            presenter.setRoom(room);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching also cancels any subscription the presenter holds.
        presenter.detachView();
    }

    // RoomDetailsView
    @Override
    public void showAvatars(List<ShortUser> userList) {
        // The grid is made visible again in case showMessageAvatars removed it earlier. The
        // adapter then gets the new list and redraws.
        binding.itemsAvatarsRecyclerView.setVisibility(View.VISIBLE);
        binding.titleAvatars.setText(getString(R.string.item_room_avatars_title));
        avatarItemAdapter.setItems(userList);
        avatarItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageAvatars(String message) {
        // Used when the room has no users: the title shows the message and the grid is taken out
        // of the layout.
        binding.titleAvatars.setText(message);
        binding.itemsAvatarsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onButtonClick(List<ShortUser> userList) {
        // Opens a dialog that lists all the users it is given.
        AvatarListDialog.getDialog(getActivity(), userList).show();
    }

    @Override
    public void onItemClick(ShortUser user, int position, Room room) {
        // The toast is anchored to the grid's child view at the tapped position.
        View view = binding.itemsAvatarsRecyclerView.getChildAt(position);
        AvatarToast.getToast(getActivity(), user.getName(), view).show();
    }

    /**
     * Taps on timeline items do nothing in this fragment.
     */
    @Override
    public void onItemClick(ShortUser user, int position, Timeline item) {

    }

    /**
     * The loading, message, popup and empty-result callbacks that follow do nothing here.
     */
    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPopupMessage(String message) {

    }

    @Override
    public void showEmptyResult() {

    }

    @Override
    public void showDetails(Room room, List<RoomImage> roomImages) {
        binding.setRoom(room);
        // If the image list is empty, the default image is shown and the pager is hidden.
        // Otherwise the pager gets the list.
        if (roomImages.isEmpty()) {
            binding.defaultImageView.setVisibility(View.VISIBLE);
            binding.galleryPager.setVisibility(View.GONE);
        } else {
            imageAdapter.setImages(roomImages);
            // Every page is rebuilt here, because getItemPosition returns POSITION_NONE.
            imageAdapter.notifyDataSetChanged();
            binding.galleryPager.setVisibility(View.VISIBLE);
            binding.defaultImageView.setVisibility(View.GONE);
        }

        RoomSettings roomSettings = room.getRoomSettings();
        // The settings block appears if max capacity is set or any of display, refreshments,
        // speakers or whiteboard is on. For example, a null capacity with all four flags false
        // hides it, while a capacity of 10 alone shows it.
        boolean isNotSettingsEmpty =
                (room.getMaxCapacity() != null ||
                        roomSettings.isDisplay() ||
                        roomSettings.isRefreshments() ||
                        roomSettings.isSpeakers() ||
                        roomSettings.isWhiteboard());

        if (!isNotSettingsEmpty) {
            binding.settingsContainer.setVisibility(View.GONE);
        } else {
            binding.settingsContainer.setVisibility(View.VISIBLE);
        }
        String description = room.getDescription();
        // With no description there is nothing to expand, so the show button is hidden. As
        // INVISIBLE it still keeps its space in the layout.
        if (description == null || description.isEmpty()) {
            binding.show.setVisibility(View.INVISIBLE);
        } else {
            binding.show.setVisibility(View.VISIBLE);
        }
        binding.setSettings(roomSettings);
    }


    /**
     * Pages the room images as full-size ImageViews, and each page's view doubles as its key
     * object.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        Context context;
        List<RoomImage> images;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            images = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every page is stale. After notifyDataSetChanged
            // it destroys and re-creates all pages, so a new image list replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ImageView) object);
        }

        public void setImages(List<RoomImage> roomImages) {
            // Keeps the caller's list rather than a copy. notifyDataSetChanged has to follow for
            // the pager to redraw.
            this.images = roomImages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RoomImage image = images.get(position);
            // Default images use the bundled drawable. Other images load from getSrc through
            // Glide, center-cropped, and fall back to the same drawable on error.
            if (image.isDefaultImage()) {
                imageView.setImageResource(R.drawable.timeline_170dp);
            } else {
                Glide.with(context)
                        .load(image.getSrc())
                        .centerCrop()
                        .error(R.drawable.timeline_170dp)
                        .into(imageView);
            }
            ((ViewPager) container).addView(imageView, 0);
            // The ImageView is returned as the page key. isViewFromObject compares it by identity,
            // and destroyItem removes it.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }
    }
}
