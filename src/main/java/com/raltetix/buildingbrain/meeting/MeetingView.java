/*
 * Lists the calls MeetingPresenter makes on its screen: render the meeting, refresh single fields
 * with preformatted text, open dialogs, show progress and results, and start payment.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Meeting;

public interface MeetingView extends MvpView {
    void showMeeting(Meeting meeting);

    void updateDateFrom(String date);

    void updateTimeFrom(String time);

    void updateTimeTo(String time);

    void updateMeetingTitle(String title);

    void updateSpace(String title);

    void updateDateTo(String time);

    void showTitleDialog(String name);

    /**
     * Both arguments are epoch seconds, as stored on the meeting.
     */
    void showSpaceDialog(long beginDate, long endDate);

    void showMeetingParticipantsDialog();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showPopupMessage(String message);

    void showSuccess(String message);

    void showError(String message);

    void close();

    void showPaymentUi(int roomId, String roomName, long roomBookingId, Integer cost);

    void showSuccessBooking(String roomName);
}
