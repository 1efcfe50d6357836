/*
 * Shows the current user's events as a sectioned list and implements EventsView so that
 * MyEventsPresenter can fill it. The presenter is injected and attached when the view is created,
 * asked to reload on every resume, and detached on destroy. The presenter drives the list in
 * steps: clear all sections, add one section per non-empty group, then notify the adapter once.
 * The empty-state text and the progress bar are shown and hidden only on the presenter's command.
 */
package com.raltetix.buildingbrain.events;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseFragment;
import com.raltetix.buildingbrain.databinding.ContentListBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyEventsFragment extends BaseFragment implements EventsView {

    @Inject
    MyEventsPresenter presenter;

    private ContentListBinding binding;
    private SectionedRecyclerViewAdapter adapter;

    public static MyEventsFragment newInstance() {
        return new MyEventsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);
        // Injection must come before attachView; until then the presenter field is null.
        getFragmentComponent().inject(this);

        presenter.attachView(this);

        adapter = new SectionedRecyclerViewAdapter();
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
        binding.itemsRecyclerView.setAdapter(adapter);
        binding.emptyView.setText(R.string.no_events);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from the details screen reloads
        // the list; the presenter clears the sections first, so entries are not duplicated.
        presenter.getMyEvents();
    }

    @Override
    public void onDestroy() {
        // Detaching also clears the presenter's pending subscriptions, so no result reaches this
        // fragment after destruction.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onEventClick(Event e) {
        EventDetailsActivity.start(getActivity(), e);
    }

    @Override
    public void onAddSection(String sectionName, List<Event> events) {
        // Passes this fragment to each section as its EventsView.
        adapter.addSection(new EventSection(getContext(), sectionName, events, this));
    }

    @Override
    public void onClearAdapter() {
        // Only removes the sections; the RecyclerView updates once onNotifyChanges calls
        // notifyDataSetChanged.
        adapter.removeAllSections();
    }

    @Override
    public void onNotifyChanges() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        Log.d("MyEventsFragment", "showLoadingIndicator");
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        Log.d("MyEventsFragment", "hideLoadingIndicator");
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showPopupMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyResult() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
