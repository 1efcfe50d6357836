/*
 * Shows at most four user avatars and, when the list is longer, a trailing cell with the count of
 * hidden users. setItems keeps the full list, passes only the first four to the base adapter, and
 * sets the button flag and hidden count. getItemCount, getItemViewType, onBindViewHolder and
 * onViewClick all treat the position just past the visible avatars as that button. Clicks go to an
 * AdapterCallback registered with setCallback, along with the timeline or room given at
 * construction, and a button click hands over the users that were cut off.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.databinding.ItemAvatarTimelineBinding;
import com.raltetix.buildingbrain.databinding.ItemButtonMoreBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AvatarItemAdapter extends GenericAdapter<ShortUser> {

    private static final int CONTACT_TYPE = 0;
    private static final int BUTTON_TYPE = 1;

    private AdapterCallback adapterCallback;

    private Context context;

    /**
     * Visible avatar limit; setItems and onViewClick both slice the full list at this index.
     */
    private final int maxAvatarSize = 4;

    private Room room;
    private Timeline timeline;

    /**
     * Full list from the last setItems call, kept so a button click can return the tail beyond the
     * limit.
     */
    private List<ShortUser> mainList = Collections.emptyList();

    private boolean buttonMoreEnabled = false;

    /**
     * Read only when the button is bound; it is not reset when a shorter list turns the button
     * off.
     */
    private int hiddenAvatars = 0;

    /**
     * Leaves room and timeline null, so an avatar click goes to the room overload with a null
     * room.
     */
    @Inject
    public AvatarItemAdapter(@ApplicationContext Context context) {
        this.context = context;
    }

    public AvatarItemAdapter(Context context, Room room) {
        this.context = context;
        this.room = room;
    }

    public AvatarItemAdapter(Context context, Timeline timeline) {
        this.context = context;
        this.timeline = timeline;
    }

    @Override
    public void onViewClick(int position) {
        // The slot at items.size() exists only while the button is enabled; with 7 users it is
        // position 4 and hands back users 4 to 6. adapterCallback must be set before any click,
        // because it is called without a null check.
        if (position == items.size()) {
            adapterCallback.onButtonClick(mainList.subList(maxAvatarSize, mainList.size()));
        } else {
            // A timeline, when present, takes precedence over the room.
            if (timeline != null) {
                ShortUser user = items.get(position);
                adapterCallback.onItemClick(user, position, timeline);
            } else {
                ShortUser user = items.get(position);
                adapterCallback.onItemClick(user, position, room);
            }
        }
    }

    @Override
    public void setItems(List<ShortUser> items) {
        mainList = items;
        List<ShortUser> result;

        // With 7 users the button turns on, 3 are hidden and the first 4 are passed on. The
        // subList is a view backed by the caller's list, so that list must not be structurally
        // changed while this adapter uses it. A null list fails here.
        if (mainList.size() > maxAvatarSize) {
            buttonMoreEnabled = true;
            hiddenAvatars = mainList.size() - maxAvatarSize;
            result = mainList.subList(0, maxAvatarSize);
        } else {
            buttonMoreEnabled = false;
            result = items;
        }

        super.setItems(result);

    }

    @Override
    public int getItemCount() {
        // Adds one row for the button, so 7 users give a count of 5.
        if (buttonMoreEnabled) return items.size() + 1;
        else return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With the button off, no position reaches items.size(), so every row is an avatar.
        if (position == items.size()) return BUTTON_TYPE;
        else return CONTACT_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ViewHolder resultHolder;

        switch (viewType) {
            case CONTACT_TYPE:
                ItemAvatarTimelineBinding contactBinding = ItemAvatarTimelineBinding.inflate(layoutInflater, parent, false);
                resultHolder = new ViewHolder(contactBinding, this);
                break;
            case BUTTON_TYPE:
                ItemButtonMoreBinding buttonBinding = ItemButtonMoreBinding.inflate(layoutInflater, parent, false);
                resultHolder = new ViewHolder(buttonBinding, this);
                break;
            default:
                // getItemViewType produces only the two types above.
                resultHolder = null;
                break;
        }

        return resultHolder;
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Always yields the avatar layout; holders in this adapter are built in
        // onCreateViewHolder, which does not call this method.
        return ItemAvatarTimelineBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == items.size()) {
            ItemButtonMoreBinding binding = ((ItemButtonMoreBinding) holder.binding);
            // text_more_button is a format string filled with the hidden count, for example 3 for
            // a list of 7 users.
            String morePeopleText = String.format(context.getString(R.string.text_more_button), hiddenAvatars);
            binding.buttonTextMoreTextView.setText(morePeopleText);
        } else {
            ShortUser user = items.get(position);

            ItemAvatarTimelineBinding binding = ((ItemAvatarTimelineBinding) holder.binding);
            // Loads through the stored context; if the avatar load fails, the 72dp placeholder is
            // shown.
            Glide.with(context)
                    .load(user.getAvatar())
                    .error(R.drawable.avatar_placeholder_72dp)
                    .into(binding.avatarItemImageView);
        }
    }

    public void setCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    public interface AdapterCallback {
        /**
         * called on avatar click when the adapter belongs to a timeline
         *
         * @param user
         */
        void onItemClick(ShortUser user, int position, Timeline timeline);

        /**
         * called on avatar click when the adapter belongs to a room
         *
         * @param user
         */
        void onItemClick(ShortUser user, int position, Room room);

        /**
         * called with the hidden users when the more button is clicked
         *
         * @param hiddenUsers
         */
        void onButtonClick(List<ShortUser> hiddenUsers);
    }
}
