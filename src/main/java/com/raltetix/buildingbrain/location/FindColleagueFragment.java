/*
 * Lists contacts with the room they are in and opens a contact's location screen when a row is
 * tapped. onCreateView inflates the layout, injects the adapter and presenter, attaches the view
 * and asks the presenter for the contact list. The view callbacks showContacts, showEmptyResult
 * and showError then fill either the list or the empty view, and the loading callbacks toggle the
 * progress bar. The search action in the options menu sends its text and close events straight to
 * the presenter. Row taps reach presenter.onContactClic through contactItemClickListener, and
 * showContactLocation opens ColleagueLocationActivity.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Location;
import com.raltetix.buildingbrain.databinding.FragmentContentListBinding;
import com.raltetix.buildingbrain.databinding.ItemContactLocationBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * A fragment representing a list of Contacts.
 */
public class FindColleagueFragment extends BaseFragment implements FindColleagueView {


    @Inject
    ContactAdapter adapter;

    @Inject
    FindColleaguePresenter presenter;

    private FragmentContentListBinding binding;

    public FindColleagueFragment() {
    }

    public static FindColleagueFragment newInstance() {
        return new FindColleagueFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is not called, so the search item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentContentListBinding.inflate(inflater, container, false);

        // Injection happens here rather than in onCreate, so adapter and presenter are null until
        // the view is created; the click listener and the contact request must follow it.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        adapter.setItemClickListener(contactItemClickListener);

        getActivity().setTitle(R.string.find_a_colleague);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);

        // The text is set up front; showEmptyResult sets it again along with the icon and the visibility.
        binding.emptyView.setText(R.string.no_contacts);
        // The result comes back through view callbacks that use binding, so binding must be set
        // before this call.
        presenter.obtainContactList();
        return binding.getRoot();
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        adapter.setItems(contacts);
        adapter.notifyDataSetChanged();
        // Hides the empty view in case an earlier empty or error state showed it.
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyResult() {
        binding.emptyView.setText(R.string.no_contacts);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.contacts_170dp,
                0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView =
                (SearchView) searchItem.getActionView();
        // The presenter itself is the query text and close listener, so every typed query and the
        // closing of the search box go to it.
        searchView.setOnQueryTextListener(presenter);
        searchView.setOnCloseListener(presenter);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        // An error hides the list and shows the message in the empty view's place.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(message);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContactLocation(Contact contact, List<Contact> contactAvatars) {
        ColleagueLocationActivity.start(getContext(), contact, contactAvatars);
    }

    @Override
    public void showPopupMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private final GenericAdapter.ItemClickListener<Contact> contactItemClickListener =
            new GenericAdapter.ItemClickListener<Contact>() {

                @Override
                public void onClick(Contact item, int position) {
                    presenter.onContactClic(item);
                }
            };

    /**
     * Static so that it can be built from just an injected application context, which it also uses
     * for string resources and Glide.
     */
    public static class ContactAdapter extends GenericAdapter<Contact> {

        private Context context;

        @Inject
        public ContactAdapter(@ApplicationContext Context context) {
            this.context = context;
        }

        @Override
        protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemContactLocationBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Contact contact = items.get(position);
            Location location = contact.getLocation();
            ItemContactLocationBinding binding = (ItemContactLocationBinding) holder.binding;
            binding.setContact(items.get(position));

            // Both branches set the visibility, so a recycled row does not keep the room line of
            // the contact it showed before.
            if (location != null) {
                // The item_contact_location format gets the room name and the contact's start time
                // shortened by Utils.shortTime.
                String locationDesc = String.format(context.getString(R.string.item_contact_location),
                        location.getRoomName(), Utils.shortTime(contact.getStartTime()));
                binding.contactLocationTextView.setText(locationDesc);
                binding.contactLocationTextView.setVisibility(View.VISIBLE);
            } else {
                binding.contactLocationTextView.setVisibility(View.GONE);
            }
            // Glide replaces any earlier load on the same ImageView, so a recycled row does not
            // end up with the previous contact's avatar; a failed load shows the placeholder
            // drawable.
            Glide.with(context)
                    .load(contact.getAvatar())
                    .error(R.drawable.avatar_placeholder_72dp)
                    .into(binding.imageView);
        }
    }

}
