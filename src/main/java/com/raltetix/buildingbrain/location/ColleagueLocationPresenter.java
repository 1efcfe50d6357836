/*
 * Holds one contact and its avatar list for the colleague location screen and pushes them to the
 * attached view on request. setData must be called first, because getAvatar, obtainUserLocation
 * and obtainAvatars all read those fields. The two obtain methods also need a view to be attached,
 * since they call it directly.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ColleagueLocationPresenter extends BasePresenter<ColleagueLocationView> {

    private List<Contact> avatars;
    private Contact contact;

    private Subscription subscription;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final Context context;

    @Inject
    public ColleagueLocationPresenter(BbRepo repo, @ApplicationContext Context context) {
        this.context = context;
    }

    public void setData(Contact contact, List<Contact> avatars) {
        this.contact = contact;
        this.avatars = avatars;
    }

    public String getAvatar() {
        return contact.getAvatar();
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    /**
     * Does nothing when no subscription has been stored.
     */
    private void unsubscribe() {
        if (subscription != null) subscription.unsubscribe();
    }

    public void obtainUserLocation() {
        getMvpView().showUserLocation(contact.getName(), contact.getLocation());
    }

    public void obtainAvatars() {
        // An empty list shows the message_room_avatars text instead of the grid; the text is read
        // through the application context.
        if (avatars.size() > 0) {
            getMvpView().showAvatars(avatars);
        } else {
            getMvpView().showMessageAvatars(context.getString(R.string.message_room_avatars));
        }
    }
}
