/*
 * Lists events in a RecyclerView, grouped into sections with headers. Each onResume asks the
 * presenter to reload. The presenter rebuilds the list by clearing the adapter, adding one
 * EventSection per non-empty group through onAddSection, and then calling onNotifyChanges. The
 * presenter also toggles the empty view and the progress bar, and clicking an event opens its
 * details screen.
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

public class AllEventsFragment extends BaseFragment implements EventsView {

  @Inject AllEventsPresenter presenter;

  private ContentListBinding binding;
  private SectionedRecyclerViewAdapter adapter;

  public static AllEventsFragment newInstance() {
    return new AllEventsFragment();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = ContentListBinding.inflate(inflater, container, false);

    // The presenter must be injected before attachView, or that call hits a null field.
    getFragmentComponent().inject(this);
    presenter.attachView(this);
    // The adapter is created once per view, and later loads only replace its sections.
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
    // Reloading on every resume refreshes the list each time the fragment comes back to the
    // foreground.
    presenter.getAllEvents();
  }

  @Override
  public void onDestroy() {
    // Detaching also clears the presenter's pending subscriptions, so no result reaches a
    // destroyed fragment.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onEventClick(Event data) {
    EventDetailsActivity.start(getActivity(), data);
  }

  @Override
  public void onAddSection(String header, List<Event> list) {
    // The fragment is passed as the listener, so taps on items come back to onEventClick.
    adapter.addSection(new EventSection(getActivity(), header, list, this));
  }

  @Override
  public void onClearAdapter() {
    adapter.removeAllSections();
  }

  @Override
  public void onNotifyChanges() {
    // A single full refresh runs after all sections of a load have been added.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideEmptyView() {
    // The empty view is hidden when a load starts and shown again only through showEmptyResult.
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
