/*
 * Shows contacts in a RecyclerView, sends each user action to ContactListPresenter, and renders
 * what the presenter sends back through the ContactListView callbacks. onCreateView first injects
 * the fields, then attaches this view, then asks for the first load with false; a swipe asks again
 * with true. The presenter also receives search text directly. The add action can lead the
 * presenter to call showInviteDialog; the dialog reports the chosen address through onInvite,
 * which passes it back to the presenter. The view is detached only in onDestroy.
 */
package com.raltetix.buildingbrain.communication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.FragmentContentListBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Contacts from the local database; a pull refreshes them from the server. The search action
 * filters by name and the add action invites a colleague by e-mail.
 */
public class ContactListFragment extends BaseFragment implements ContactListView, InviteDialog.Callback {

    @Inject
    ContactListPresenter presenter;

    @Inject
    ContactAdapter adapter;

    private FragmentContentListBinding binding;

    public static ContactListFragment newInstance() {
        return new ContactListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu never runs, so neither the search action nor the
        // add action would appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentContentListBinding.inflate(inflater, container, false);

        // Injection has to come before attachView and before the adapter is used, because both
        // fields are null until it runs.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        // The listener field is set during construction, so it is already non-null here.
        adapter.setItemClickListener(contactClickListener);

        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_contacts);
        // Enabling the layout lets a downward pull trigger the refresh listener below.
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true marks a load started by a pull; the first load below passes false.
                presenter.obtainContacts(true);
            }
        });

        // The first load runs as soon as the view exists, so the list fills without any user
        // action.
        presenter.obtainContacts(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays attached for the fragment's whole life, not only while its view
        // exists.
        presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menus inflate into one menu, so search and add appear side by side.
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_add, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The presenter must implement SearchView.OnQueryTextListener; each query change goes
        // straight to it without passing through this fragment.
        searchView.setOnQueryTextListener(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than add falls through to the default handling.
        if (item.getItemId() == R.id.action_add) {
            presenter.onAddContactClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        // The empty view is hidden first, so a list that arrives after an empty result replaces
        // the placeholder.
        binding.emptyView.setVisibility(View.GONE);
        adapter.setItems(contacts);
        // The whole list is redrawn, because the new list may differ from the old one in any
        // position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRelatedUi(long userId) {
        // Opens the contact screen for the given user id.
        ContactActivity.start(getContext(), userId);
    }

    @Override
    public void showInviteDialog() {
        InviteDialog dialog = new InviteDialog();
        // Setting this fragment as the callback routes the chosen e-mail back through onInvite to
        // the presenter.
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(), InviteDialog.class.getSimpleName());
    }

    @Override
    public void onInvite(String email) {
        presenter.onInvite(email);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE keeps the bar's layout space. Stopping the swipe spinner here means the first
        // load and a pull both end with this one call.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyResult() {
        // The contacts picture sits above the empty-view text; the zeros leave the other three
        // sides without a drawable.
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contacts_170dp, 0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Short toasts carry routine messages, while showPopupMessage below uses the long
        // duration.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPopupMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The listener only forwards the clicked contact; the presenter decides what to open.
     */
    private final GenericAdapter.ItemClickListener<Contact> contactClickListener =
            new GenericAdapter.ItemClickListener<Contact>() {
                @Override
                public void onClick(Contact item, int position) {
                    presenter.onContactClick(item);
                }
            };
}
