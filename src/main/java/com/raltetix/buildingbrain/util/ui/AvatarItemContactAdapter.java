/*
 * Shows at most four Contact avatars and, past that, a trailing cell holding the number of hidden
 * contacts. setItems stores the full list, hands the first four to the base adapter and sets the
 * button flag and hidden count. Item count, view type, binding and click handling all treat
 * position items.size() as the button. Clicks go to the AdapterCallback set through setCallback,
 * carrying either the clicked contact and its position or the contacts that were cut off.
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
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ItemAvatarTimelineBinding;
import com.raltetix.buildingbrain.databinding.ItemButtonMoreBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AvatarItemContactAdapter extends GenericAdapter<Contact> {

    private static final int CONTACT_TYPE = 0;
    private static final int BUTTON_TYPE = 1;

    private AdapterCallback adapterCallback;

    private Context context;

    /**
     * Slice point for both the visible list and the tail returned on a button click.
     */
    private final int maxAvatarSize = 4;

    /**
     * Whole list from the last setItems call; the visible items are a prefix of it.
     */
    private List<Contact> mainList = Collections.emptyList();

    private boolean buttonMoreEnabled = false;

    /**
     * Left stale after a list of four or fewer, but the button is never bound in that state.
     */
    private int hiddenAvatars = 0;

    @Inject
    public AvatarItemContactAdapter(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public void onViewClick(int position) {
        // Button slot: with 6 contacts it is position 4 and passes back contacts 4 and 5.
        // adapterCallback must already be set, since it is called without a null check.
        if (position == items.size()) {
            adapterCallback.onButtonClick(mainList.subList(maxAvatarSize, mainList.size()));
        } else {
            Contact user = items.get(position);
            adapterCallback.onItemClick(user, position);
        }
    }

    @Override
    public void setItems(List<Contact> items) {
        mainList = items;
        List<Contact> result;

        // With 6 contacts the button turns on, 2 are hidden, and a 4-element subList view of the
        // caller's list goes to the base adapter. Four or fewer contacts pass through unchanged.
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
        // The button row is counted only while the button is enabled.
        if (buttonMoreEnabled) return items.size() + 1;
        else return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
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
                // Not reached for any type that getItemViewType produces.
                resultHolder = null;
                break;
        }

        return resultHolder;
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemAvatarTimelineBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == items.size()) {
            ItemButtonMoreBinding binding = ((ItemButtonMoreBinding) holder.binding);
            // Fills the more-button format string with the number of hidden contacts.
            String morePeopleText = String.format(context.getString(R.string.text_more_button), hiddenAvatars);
            binding.buttonTextMoreTextView.setText(morePeopleText);
        } else {
            Contact user = items.get(position);

            ItemAvatarTimelineBinding binding = ((ItemAvatarTimelineBinding) holder.binding);
            // Falls back to the 72dp avatar placeholder when the load fails.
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
         * called on avatar click
         *
         * @param user
         */
        void onItemClick(Contact user, int position);

        /**
         * called with the hidden contacts when the more button is clicked
         *
         * @param hiddenUsers
         */
        void onButtonClick(List<Contact> hiddenUsers);
    }
}
