/*
 * A two-tab switch between all events and the user's own events, built by inflating a layout into
 * this RelativeLayout. A click on either label goes through onClick to notifyTabAction, which
 * updates the selected tab, swaps the rounded backgrounds and reports the new tab to the
 * registered EventTabCallback. Clicks on the tab that is already selected change nothing and send
 * no callback.
 */
package com.raltetix.buildingbrain.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetix.buildingbrain.R;

public class EventTabSelectorView extends RelativeLayout implements View.OnClickListener {

    private EventTabCallback eventCallback;

    /**
     * Holds the selected tab and starts as ALL_EVENTS, so the first click on the all-events label
     * is ignored.
     */
    private EventsTabAction defaultAction = EventsTabAction.ALL_EVENTS;
    private TextView tvAllEvents;
    private TextView tvMyEvents;

    public EventTabSelectorView(Context context) {
        super(context);
        init();
    }

    public EventTabSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setEventCallback(EventTabCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    private void getUIRefs() {
        tvAllEvents = (TextView) findViewById(R.id.allEvents);
        tvMyEvents = (TextView) findViewById(R.id.myEvents);
    }

    private void setListeners() {
        tvAllEvents.setOnClickListener(this);
        tvMyEvents.setOnClickListener(this);
    }

    /**
     * Order matters: the layout must be inflated before findViewById can return the two labels,
     * and the labels must exist before listeners are set on them.
     */
    private void init() {
        inflateLayout();
        getUIRefs();
        setListeners();
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_event_tab_selector, this);
    }

    /**
     * Each branch gives the selected tab the black shape and the other the transparent shape.
     */
    private void setTabsColor() {
        switch (defaultAction) {
            case ALL_EVENTS:
                tvAllEvents.setBackgroundResource(R.drawable.shape_rounded_left_black);
                tvMyEvents.setBackgroundResource(R.drawable.shape_rounded_right_transparent);
                break;
            case MY_EVENTS:
                tvMyEvents.setBackgroundResource(R.drawable.shape_rounded_right_black);
                tvAllEvents.setBackgroundResource(R.drawable.shape_rounded_left_transparent);
                break;
        }

        // Padding is set again after the backgrounds change, because setBackgroundResource can
        // replace a view's padding with that of the new drawable.
        setDefaultPadding();
    }

    private void setDefaultPadding() {
        float scale = getResources().getDisplayMetrics().density;
        // Converts 6 dp to pixels, rounded to nearest; with density 2.0 that is 6 * 2 + 0.5 =
        // 12.5, cast to 12 px.
        int padding_in_dp = (int) (6 * scale + 0.5f);

        tvAllEvents.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
        tvMyEvents.setPadding(padding_in_dp, padding_in_dp, padding_in_dp, padding_in_dp);
    }

    private void notifyTabAction(EventsTabAction eventsTabAction) {
        // A repeated click on the current tab leaves the state as it is and sends no callback.
        if (defaultAction != eventsTabAction) {
            defaultAction = eventsTabAction;
            setTabsColor();
            sendCallback();
        }
    }

    private void sendCallback() {
        // Without a registered callback, the tab still switches visually but no one is told.
        if (eventCallback != null) {
            eventCallback.onEventTabClick(defaultAction);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allEvents:
                notifyTabAction(EventsTabAction.ALL_EVENTS);
                break;
            case R.id.myEvents:
                notifyTabAction(EventsTabAction.MY_EVENTS);
                break;
        }
    }

    public enum EventsTabAction {
        ALL_EVENTS,
        MY_EVENTS
    }
}
