/*
 * Shows the timeline as a vertical list fed by TimelinePresenter and drawn by TimelineAdapter.
 * onCreateView injects dependencies, attaches this fragment as the presenter's view, wires up the
 * list, scroll listener and pull-to-refresh, and asks for the first page. The presenter then calls
 * back through TimelineView to append pages, replace or clear the list, or show empty and error
 * states. Reaching the end of the list requests another page, while pull-to-refresh resets paging
 * first. Avatar clicks from the adapter open either a dialog listing users or a toast with one
 * name.
 */
package com.raltetix.buildingbrain.timeline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.util.ui.AvatarListDialog;
import com.raltetix.buildingbrain.util.ui.AvatarToast;

import java.util.List;

import javax.inject.Inject;

public class TimelineFragment extends BaseFragment implements TimelineView, TimelineAdapter.AdapterCallback {

    @Inject
    TimelinePresenter presenter;

    @Inject
    TimelineAdapter adapter;

    private ContentListBinding binding;

    private LinearLayoutManager layoutManager;

    /**
     * Asks for more when the last item comes into view. For example, 10 visible children starting
     * at position 40 of 50 items gives 50 >= 50. The listener fires on every scroll event, and the
     * presenter's loading and lastPage flags discard repeated calls.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                presenter.obtainNotifications();
            }
        }
    };

    public static TimelineFragment newInstance() {
        return new TimelineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);

        getActivity().setTitle(R.string.timeline);
        // Injection must come before attachView, because presenter and adapter are null until it
        // runs.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // Kept in a field because the scroll listener reads its counts.
        layoutManager = new LinearLayoutManager(getContext());
        binding.itemsRecyclerView.setLayoutManager(layoutManager);
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.itemsRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reset unsubscribes any pending request, rewinds paging and empties the adapter
                // through clearTimeline before page 1 is requested again.
                presenter.reset();
                presenter.obtainNotifications();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        presenter.obtainNotifications();

        adapter.setCallback(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter unsubscribe its pending request, so its callbacks stop
        // reaching this fragment.
        presenter.detachView();
    }

    @Override
    public void showMoreTimeline(List<Timeline> timelineList) {
        hideRefreshingIndicator();
        // An empty view left over from an earlier empty or offline state is hidden once data
        // arrives.
        if (binding.emptyView.getVisibility() == View.VISIBLE) { //reload
            binding.emptyView.setVisibility(View.GONE);
        }
        // Records the old count so only the appended range is announced. For example, 50 existing
        // rows plus 20 new ones notifies positions 50 to 69.
        int pos = adapter.getItemCount();
        adapter.addItems(timelineList);
        adapter.notifyItemRangeInserted(pos, timelineList.size());
    }

    @Override
    public void showTimeline(List<Timeline> timelineList) {
        hideRefreshingIndicator();
        if (binding.emptyView.getVisibility() == View.VISIBLE) { //reload
            binding.emptyView.setVisibility(View.GONE);
        }
        // A full replacement, used for stored offline data, so every row is rebound.
        adapter.setItems(timelineList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearTimeline() {
        // The count is read before clearing so the removal range covers every old row.
        int count = adapter.getItemCount();
        adapter.clear();
        adapter.notifyItemRangeRemoved(0, count);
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
    public void showMessage(String text) {
        hideRefreshingIndicator();
        // Hides the list entirely and shows the text in its place.
        binding.itemsRecyclerView.setVisibility(View.GONE);
        binding.emptyView.setText(text);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopupMessage(String text) {
        hideRefreshingIndicator();
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyResult() {
        hideRefreshingIndicator();
        binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.timeline_170dp, 0, 0);
        binding.emptyView.setText(R.string.empty_timeline);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyResult(boolean isNoConnection) {
        hideRefreshingIndicator();
        // The padding value is in pixels and sits between the drawable and the text.
        binding.emptyView.setCompoundDrawablePadding(32);
        // The no-connection case uses its own image and text. The other case matches
        // showEmptyResult().
        if (isNoConnection) {
            binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_connection_170dp, 0, 0);
            binding.emptyView.setText(R.string.no_network);
        } else {
            binding.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.timeline_170dp, 0, 0);
            binding.emptyView.setText(R.string.empty_timeline);
        }

        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the pull-to-refresh spinner only if it is currently running.
     */
    private void hideRefreshingIndicator() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemButtonClick(List<ShortUser> userList) {
        // Called by the adapter when an entry's button is pressed, with that entry's users.
        AvatarListDialog.getDialog(getActivity(), userList).show();
    }

    @Override
    public void onItemAvatarClick(View view, String name) {
        // The view passed in is the clicked avatar, which the toast uses as its anchor.
        AvatarToast.getToast(getActivity(), name, view).show();
    }
}
