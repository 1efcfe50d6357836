/*
 * Callbacks a presenter calls to rebuild a sectioned event list, open an event and hide the empty
 * placeholder.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.base.BaseMvpView;

import java.util.List;

public interface EventsView extends BaseMvpView {
    void onEventClick(Event e);

    void onAddSection(String sectionName, List<Event> events);

    void onClearAdapter();

    void onNotifyChanges();

    void hideEmptyView();
}
