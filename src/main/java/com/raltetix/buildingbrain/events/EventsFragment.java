/*
 * Hosts the events section. It inflates FragmentEventsBinding, sets the activity title, and swaps
 * AllEventsFragment or MyEventsFragment into events_container as the tab selector reports clicks
 * through onEventTabClick.
 */
package com.raltetix.buildingbrain.events;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.databinding.FragmentEventsBinding;

/**
 * Events section: the tab selector switches the container between all events and my events.
 */
public class EventsFragment extends Fragment implements EventTabCallback {

    private FragmentEventsBinding binding;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEventsBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.nav_events);
        // Tab clicks from the selector come back to this fragment through onEventTabClick.
        binding.eventTabSelector.setEventCallback(this);
        // The first list is shown only on first creation; after recreation the child fragment
        // manager restores the list that was shown.
        if (savedInstanceState == null) {
            showEvents(AllEventsFragment.newInstance());
        }
        return binding.getRoot();
    }

    @Override
    public void onEventTabClick(EventTabSelectorView.EventsTabAction action) {
        // Any action other than MY_EVENTS shows all events.
        if (action == EventTabSelectorView.EventsTabAction.MY_EVENTS) {
            showEvents(MyEventsFragment.newInstance());
        } else {
            showEvents(AllEventsFragment.newInstance());
        }
    }

    private void showEvents(Fragment fragment) {
        // Each click builds a new fragment and replaces the current one, even when the same tab is
        // clicked again; nothing goes on the back stack.
        getChildFragmentManager().beginTransaction().replace(R.id.events_container, fragment).commit();
    }
}
