/*
 * Receives the tab action chosen in EventTabSelectorView when the user clicks a tab.
 */
package com.raltetix.buildingbrain.events;

public interface EventTabCallback {
    void onEventTabClick(EventTabSelectorView.EventsTabAction action);
}
