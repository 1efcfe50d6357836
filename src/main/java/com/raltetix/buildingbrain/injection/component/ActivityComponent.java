/*
 * Dagger component that fills the @Inject members of the app's activities, fragments and dialogs.
 * It lists no modules, so everything it injects must come from @Inject constructors or from the
 * provision methods UserComponent exposes, because a Dagger component can only see what its
 * dependency components expose. Building it requires a UserComponent instance. A screen must call
 * its matching inject method before it reads any injected field.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.calibration.ActualPositionActivity;
import com.raltetix.buildingbrain.communication.ChatActivity;
import com.raltetix.buildingbrain.communication.CompanyActivity;
import com.raltetix.buildingbrain.communication.ContactActivity;
import com.raltetix.buildingbrain.communication.IncomingCallActivity;
import com.raltetix.buildingbrain.communication.OutgoingCallActivity;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog;
import com.raltetix.buildingbrain.events.EventDetailsActivity;
import com.raltetix.buildingbrain.injection.ActivityScope;
import com.raltetix.buildingbrain.loading.SplashActivity;
import com.raltetix.buildingbrain.location.ColleagueLocationActivity;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.meeting.ExternalContactsDialog;
import com.raltetix.buildingbrain.meeting.MeetingActivity;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsActivity;
import com.raltetix.buildingbrain.meeting.SelectContactsDialog;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.room.RoomActivity;
import com.raltetix.buildingbrain.room.device.HvacActivity;
import com.raltetix.buildingbrain.room.device.LightsActivity;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity;
import com.raltetix.buildingbrain.room.device.RuleDialogActivity;
import com.raltetix.buildingbrain.room.device.RuleListActivity;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;
import com.raltetix.buildingbrain.settings.RoomSettingsActivity;
import com.raltetix.buildingbrain.space.tc.TcActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {UserComponent.class})
public interface ActivityComponent {

    // Dagger picks the overload by the argument's static type and injects only the members
    // declared on that type and its supertypes, so a subclass needs its own overload for its own
    // fields.
    void inject(ActualPositionActivity activity);
    void inject(ChatActivity activity);
    void inject(CompanyActivity activity);
    void inject(ContactActivity activity);
    void inject(IncomingCallActivity activity);
    void inject(OutgoingCallActivity activity);
    // Fragments and dialogs share this activity-scoped component, so any @ActivityScope binding
    // they receive is the same instance the hosting activity gets from the same component.
    void inject(AvailableDesksFragment fragment);
    void inject(SuitableDeskDialog dialog);
    void inject(EventDetailsActivity activity);
    void inject(SplashActivity activity);
    void inject(ColleagueLocationActivity colleagueLocationActivity);
    void inject(MainActivity activity);
    void inject(ExternalContactsDialog externalContactsDialog);
    void inject(MeetingActivity meetingActivity);
    void inject(MeetingParticipantsActivity meetingParticipantsActivity);
    void inject(SelectContactsDialog selectContactsDialog);
    void inject(ProfileFragment profileFragment);
    void inject(RoomActivity roomActivity);
    void inject(HvacActivity hvacActivity);
    void inject(LightsActivity lightsActivity);
    void inject(ReportIssueActivity reportIssueActivity);
    void inject(RuleDialogActivity ruleDialogActivity);
    void inject(RuleListActivity ruleListActivity);
    void inject(ReportIssueListActivity reportIssueListActivity);
    void inject(RoomSettingsActivity roomSettingsActivity);
    void inject(TcActivity tcActivity);

}
