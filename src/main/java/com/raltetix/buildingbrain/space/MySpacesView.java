/*
 * Screen operations the presenter calls for the booked spaces list, for payments and for booking
 * actions.
 */
package com.raltetix.buildingbrain.space;

import com.raltetix.buildingbrain.base.BaseMvpView;
import com.raltetix.buildingbrain.data.model.BookedRoom;

import java.util.List;

public interface MySpacesView extends BaseMvpView {

    void showMySpaces(List<BookedRoom> spaces);

    void showBookSpaceUi();

    void showActionsDialog(BookedRoom bookedRoom, int position);

    /**
     * position is the list row that was shown in the actions dialog.
     */
    void removeSpace(int position);

    void showPaymentUi(int spaceId, String spaceName, long bookingId, int cost);
}
