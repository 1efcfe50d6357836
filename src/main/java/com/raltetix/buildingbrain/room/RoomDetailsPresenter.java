/*
 * Holds the room shown on the details tab and turns it into view calls. setRoom builds the image
 * list, then asks the attached view for the details and for either the avatars or a no-users
 * message. detachView also cancels any stored subscription.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import com.google.common.collect.Lists;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.RoomImage;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RoomDetailsPresenter extends BasePresenter<RoomDetailsView> {
    private final BbRepo repo;
    private final Context context;
    private Subscription subscription;
    private Room room;

    @Inject
    public RoomDetailsPresenter(BbRepo repo, @ApplicationContext Context context) {
        this.repo = repo;
        this.context = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) subscription.unsubscribe();
    }

    public void setRoom(Room room) {
        // A null room is ignored and the previous room stays. The view must be attached, because
        // the calls below go straight to getMvpView().
        if (room == null) return;

        this.room = room;
        // A new list is made so that appending the cover image leaves the room's own list
        // unchanged. For example, two gallery images plus a cover give three pages, with the cover
        // last.
        List<RoomImage> roomImages = Lists.newArrayList(room.getRoomImages());
        String image = room.getImage();
        if (image != null && !image.isEmpty()) {
            roomImages.add(new RoomImage(image));
        }
        getMvpView().showDetails(room, roomImages);
        List<ShortUser> shortUsers = room.getUsers();
        if (!shortUsers.isEmpty()) {
            getMvpView().showAvatars(shortUsers);
        } else {
            getMvpView().showMessageAvatars(context.getString(R.string.message_room_avatars));
        }
    }
}
