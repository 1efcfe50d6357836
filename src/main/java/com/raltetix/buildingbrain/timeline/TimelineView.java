/*
 * Contract a timeline screen implements so the code driving it can show, append or clear timeline
 * entries and flag an empty result.
 */
package com.raltetix.buildingbrain.timeline;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.Timeline;

import java.util.List;

public interface TimelineView extends BaseMvpView {

    void showTimeline(List<Timeline> timelineList);

    void showMoreTimeline(List<Timeline> timelineList);

    void showEmptyResult(boolean isListEmpty);

    void clearTimeline();

}
