/*
 * Declares the calls EventDetailsPresenter makes on its screen beyond BaseMvpView: rendering an
 * event and sharing text.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.base.BaseMvpView;

public interface EventDetailsView extends BaseMvpView{
    void showEventDetails(Event event);
    void shareEvent(String shareMessage);

    @Override
    void hideLoadingIndicator();
}
