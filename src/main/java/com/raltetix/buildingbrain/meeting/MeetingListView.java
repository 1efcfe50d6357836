/*
 * Contract the meeting list screen implements, so a presenter can push meetings or one meeting's
 * related UI.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Meeting;

import java.util.List;

public interface MeetingListView extends BaseMvpView {
    void showRelatedUi(Meeting meeting);
    void showMeetings(List<Meeting> meetings);

}
