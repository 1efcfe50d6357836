/*
 * Shows the meetings as a list and opens the meeting screen when one is tapped or added. The
 * presenter and adapter are injected in onCreateView, then the presenter is attached and answers
 * through the MeetingListView callbacks. Each onResume empties the adapter and asks the presenter
 * to load again, so returning from a meeting screen shows fresh data. The presenter is detached
 * only in onDestroy.
 */
package com.raltetix.buildingbrain.meeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class MeetingListFragment extends BaseFragment implements MeetingListView {
    @Inject MeetingListPresenter presenter;
    @Inject MeetingAdapter adapter;
    private ContentListBinding binding;

    /**
     * Taps go to the presenter, which calls back showRelatedUi to open the meeting.
     */
    private final GenericAdapter.ItemClickListener<Meeting> meetingClickListener=new GenericAdapter.ItemClickListener<Meeting>() {
        @Override
        public void onClick(Meeting item, int position) {
            presenter.onMeetingClick(item);
        }
    };

    public static MeetingListFragment newInstance() {
        return new MeetingListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be called.
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.meetings);
        // The injected fields are null until this call, so it must come before attachView and the
        // adapter setup.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        adapter.setItemClickListener(meetingClickListener);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_meetings);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // showMeetings appends, so clearing first keeps each resume from duplicating the list.
        adapter.clear();
        adapter.notifyDataSetChanged();
        presenter.obtainMeetings();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // The add action opens the editor with a fresh Meeting.
            Meeting meeting=new Meeting();
            MeetingActivity.start(getContext(),meeting);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        binding.progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showMessage(String text) {
        // Messages replace the list: the list is hidden and the text is shown in the empty view.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMeetings(List<Meeting> meetings) {
        binding.emptyView.setVisibility(View.GONE);
        binding.itemsRecyclerView.setVisibility(View.VISIBLE);
        adapter.addItems(meetings);
        // After the clear in onResume the adapter holds only these items, so the inserted range
        // starts at 0.
        adapter.notifyItemRangeInserted(0,meetings.size());
    }

    @Override
    public void showRelatedUi(Meeting meeting) {
        MeetingActivity.start(getContext(), meeting);
    }

    @Override
    public void showPopupMessage(String text) {
        Toast.makeText(getContext(), getString(R.string.loading_meetings_error,text), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyResult() {
        // Padding is in pixels; the drawable is placed above the text.
        binding.emptyView.setCompoundDrawablePadding(32);
        binding.emptyView.setText(R.string.no_meetings);
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.meetings_170dp,0, 0);
        binding.emptyView.setVisibility(View.VISIBLE);    }


}
