/*
 * Shows internal contacts as a checkable list and returns the picked user ids to the activity that
 * started it for a result. start passes the already chosen ids as a long array; onCreate hands
 * them to SelectContactsPresenter, which loads and sorts the contacts and calls showContacts with
 * them and the selected id set. That set is given to ContactAdapter, whose taps add or remove ids
 * in it, and the save action turns its contents into strings for the result Intent.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ActivityListviewBinding;
import com.raltetix.buildingbrain.databinding.ItemContactCheckableBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Multi-select picker of internal contacts. Returns the chosen user ids as strings under
 * SELECTED_CONTACTS_IDS_EXTRA.
 */
public class SelectContactsDialog extends BaseActivity implements SelectContactsView {
    /**
     * The first key carries the incoming long[] of chosen ids, the second the outgoing String[] of
     * ids.
     */
    private static final String SELECTED_USER_IDS_EXTRA = "com.raltetix.buildingbrain.meeting.selectedUserIdsExtra";
    private static final String SELECTED_CONTACTS_IDS_EXTRA = "com.raltetix.buildingbrain.meeting.selectedContactsIdsExtra";

    @Inject
    SelectContactsPresenter presenter;
    @Inject
    ContactAdapter contactAdapter;

    private ActivityListviewBinding binding;

    /**
     * The caller receives the chosen ids in onActivityResult under the given requestCode.
     */
    public static void start(Activity activity, int requestCode, long[] selectedUserIds) {
        Intent starter = new Intent(activity, SelectContactsDialog.class);
        starter.putExtra(SELECTED_USER_IDS_EXTRA, selectedUserIds);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listview);
        // Injection precedes attachView and the adapter setup below, which use presenter and
        // contactAdapter.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.add_participant);

        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        binding.itemsRecyclerView.setAdapter(contactAdapter);
        binding.emptyView.setText(R.string.no_contacts);

        // The presenter iterates this array directly, so the extra has to be set through start
        // with a non-null array.
        presenter.obtainContacts(getIntent().getLongArrayExtra(SELECTED_USER_IDS_EXTRA));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also cancels the pending load, so a late result does not reach a destroyed
        // view.
        presenter.detachView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow behaves as Back, which finishes without setResult, so the caller
        // gets RESULT_CANCELED and no ids.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // This is the adapter's live selection; each id becomes a decimal string in the
            // HashSet's iteration order, so {12, 7} gives "12" and "7" in no promised order.
            Set<Long> selected = contactAdapter.getSelectedUserIds();
            String[] ids = new String[selected.size()];
            int i = 0;
            for (Long id : selected) {
                ids[i++] = String.valueOf(id);
            }
            Intent data = new Intent();
            data.putExtra(SELECTED_CONTACTS_IDS_EXTRA, ids);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContacts(List<Contact> sectionedContactList, Set<Long> selectedUserIds) {
        // The adapter keeps the presenter's set itself rather than a copy, so later toggles change
        // that same set.
        binding.emptyView.setVisibility(sectionedContactList.isEmpty() ? View.VISIBLE : View.GONE);
        contactAdapter.setSelectedUserIds(selectedUserIds);
        contactAdapter.setItems(sectionedContactList);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Contact rows with a check box. A tap on the row or the box toggles the contact.
     */
    public static class ContactAdapter extends GenericAdapter<Contact> {
        /**
         * Starts empty until showContacts hands in the presenter's set; getSelectedUserIds returns
         * this live set.
         */
        private Set<Long> selectedUserIds = new HashSet<>();

        @Inject
        public ContactAdapter() {
        }

        public Set<Long> getSelectedUserIds() {
            return selectedUserIds;
        }

        public void setSelectedUserIds(Set<Long> selectedUserIds) {
            this.selectedUserIds = selectedUserIds;
        }

        @Override
        protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemContactCheckableBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Contact contact = items.get(position);
            ItemContactCheckableBinding binding = (ItemContactCheckableBinding) holder.binding;
            binding.setContact(contact);
            // The box state is taken from the set on every bind, so a recycled row never keeps
            // another contact's check.
            binding.contactCheckBox.setChecked(selectedUserIds.contains(contact.getUserId()));
            binding.contactCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time so the toggle hits the row's current
                    // position, not the one it had when bound.
                    onViewClick(holder.getAdapterPosition());
                }
            });
            binding.executePendingBindings();
        }

        @Override
        public void onViewClick(int position) {
            // Toggles by trying removal first: remove returns false only when the id was absent,
            // and then it is added. With {5}, tapping user 5 leaves {} and tapping user 7 gives
            // {5, 7}; notifyItemChanged then rebinds the row so its box matches.
            long userId = items.get(position).getUserId();
            if (!selectedUserIds.remove(userId)) {
                selectedUserIds.add(userId);
            }
            notifyItemChanged(position);
        }
    }
}
