/*
 * Declares the fragment-scoped component that performs field injection into the app's fragments
 * and the desk dialog, drawing its dependencies from a UserComponent. Each inject overload takes
 * one concrete screen type, and Dagger picks the overload by the argument's static type. So a
 * screen is injected only when it is passed as one of the types listed here, and only objects that
 * UserComponent exposes can reach them.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.calibration.SuggestionFragment;
import com.raltetix.buildingbrain.communication.ContactListFragment;
import com.raltetix.buildingbrain.communication.RecentFragment;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment;
import com.raltetix.buildingbrain.desk.MyDesksFragment;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog;
import com.raltetix.buildingbrain.energy.EnergyFragment;
import com.raltetix.buildingbrain.events.AllEventsFragment;
import com.raltetix.buildingbrain.events.MyEventsFragment;
import com.raltetix.buildingbrain.injection.FragmentScope;
import com.raltetix.buildingbrain.location.FindColleagueFragment;
import com.raltetix.buildingbrain.meeting.MeetingListFragment;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.room.RoomDetailsFragment;
import com.raltetix.buildingbrain.room.RoomListFragment;
import com.raltetix.buildingbrain.room.device.DeviceListFragment;
import com.raltetix.buildingbrain.space.AvailableSpacesFragment;
import com.raltetix.buildingbrain.space.MySpacesFragment;
import com.raltetix.buildingbrain.space.RoomAvailabilityFragment;
import com.raltetix.buildingbrain.space.SpaceParamsFragment;
import com.raltetix.buildingbrain.timeline.TimelineFragment;

import dagger.Component;

/**
 * FragmentScope ties any scoped bindings here to one FragmentComponent instance, separate from the
 * UserScope of its UserComponent dependency; Dagger rejects a scoped component whose dependency
 * carries the same scope.
 */
@FragmentScope
@Component(dependencies = UserComponent.class)
public interface FragmentComponent {

    void inject(SuggestionFragment suggestionFragment);

    void inject(ContactListFragment contactListFragment);

    void inject(RecentFragment recentFragment);

    void inject(AvailableDesksFragment availableDesksFragment);

    void inject(MyDesksFragment myDesksFragment);

    /**
     * The dialog is injected through the same component as the fragments. When built from the same
     * UserComponent instance, it shares that component's user-scoped objects.
     */
    void inject(SuitableDeskDialog suitableDeskDialog);

    void inject(EnergyFragment energyFragment);

    void inject(AllEventsFragment allEventsFragment);

    void inject(MyEventsFragment myEventsFragment);

    void inject(FindColleagueFragment findColleagueFragment);

    void inject(MeetingListFragment meetingListFragment);

    void inject(ProfileFragment profileFragment);

    void inject(RoomDetailsFragment roomDetailsFragment);

    void inject(RoomListFragment roomListFragment);

    void inject(DeviceListFragment roomDetailsPresenter);

    void inject(AvailableSpacesFragment availableSpacesFragment);

    void inject(MySpacesFragment mySpacesFragment);

    void inject(RoomAvailabilityFragment roomAvailabilityFragment);

    void inject(SpaceParamsFragment spaceParamsFragment);

    void inject(TimelineFragment timelineFragment);

}
