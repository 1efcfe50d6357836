/*
 * Builds an ActivityComponent that fills the injectable fields of activities, dialogs and
 * fragments with presenters, adapters and shared services, using the Dagger library's Provider and
 * MembersInjector types. The shared objects are not created here. These are the session manager,
 * application, preferences, context, repository, message listener, network service and location
 * scheduler. Small anonymous factories forward each request for one of them to the UserComponent
 * handed to the Builder. initialize puts presenter and adapter factories on top of those
 * forwarding providers and wraps them in one members injector per screen type. Every inject
 * overload only delegates to its injector. Callers must get a Builder, set a non-null
 * userComponent, call build, and only then call inject.
 */
package com.raltetix.buildingbrain.injection.component;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.calibration.ActualPositionActivity;
import com.raltetix.buildingbrain.calibration.ActualPositionActivity_MembersInjector;
import com.raltetix.buildingbrain.calibration.ActualPositionPresenter;
import com.raltetix.buildingbrain.calibration.ActualPositionPresenter_Factory;
import com.raltetix.buildingbrain.communication.AudioPlayer;
import com.raltetix.buildingbrain.communication.AudioPlayer_Factory;
import com.raltetix.buildingbrain.communication.ChatActivity;
import com.raltetix.buildingbrain.communication.ChatActivity_MembersInjector;
import com.raltetix.buildingbrain.communication.ChatAdapter;
import com.raltetix.buildingbrain.communication.ChatAdapter_Factory;
import com.raltetix.buildingbrain.communication.ChatPresenter;
import com.raltetix.buildingbrain.communication.ChatPresenter_Factory;
import com.raltetix.buildingbrain.communication.CompanyActivity;
import com.raltetix.buildingbrain.communication.CompanyActivity_MembersInjector;
import com.raltetix.buildingbrain.communication.CompanyPresenter;
import com.raltetix.buildingbrain.communication.CompanyPresenter_Factory;
import com.raltetix.buildingbrain.communication.ContactActivity;
import com.raltetix.buildingbrain.communication.ContactActivity$DetailAdapter_Factory;
import com.raltetix.buildingbrain.communication.ContactActivity_MembersInjector;
import com.raltetix.buildingbrain.communication.ContactPresenter;
import com.raltetix.buildingbrain.communication.ContactPresenter_Factory;
import com.raltetix.buildingbrain.communication.IncomingCallActivity;
import com.raltetix.buildingbrain.communication.IncomingCallActivity_MembersInjector;
import com.raltetix.buildingbrain.communication.IncomingCallPresenter;
import com.raltetix.buildingbrain.communication.IncomingCallPresenter_Factory;
import com.raltetix.buildingbrain.communication.IncomingMessageListener;
import com.raltetix.buildingbrain.communication.OutgoingCallActivity;
import com.raltetix.buildingbrain.communication.OutgoingCallActivity_MembersInjector;
import com.raltetix.buildingbrain.communication.OutgoingCallPresenter;
import com.raltetix.buildingbrain.communication.OutgoingCallPresenter_Factory;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment_MembersInjector;
import com.raltetix.buildingbrain.desk.AvailableDesksPresenter;
import com.raltetix.buildingbrain.desk.AvailableDesksPresenter_Factory;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog_MembersInjector;
import com.raltetix.buildingbrain.desk.SuitableDeskPresenter;
import com.raltetix.buildingbrain.desk.SuitableDeskPresenter_Factory;
import com.raltetix.buildingbrain.events.EventDetailsActivity;
import com.raltetix.buildingbrain.events.EventDetailsActivity_MembersInjector;
import com.raltetix.buildingbrain.events.EventDetailsPresenter;
import com.raltetix.buildingbrain.events.EventDetailsPresenter_Factory;
import com.raltetix.buildingbrain.loading.SplashActivity;
import com.raltetix.buildingbrain.loading.SplashActivity_MembersInjector;
import com.raltetix.buildingbrain.loading.SplashPresenter;
import com.raltetix.buildingbrain.loading.SplashPresenter_Factory;
import com.raltetix.buildingbrain.location.ColleagueLocationActivity;
import com.raltetix.buildingbrain.location.ColleagueLocationActivity_MembersInjector;
import com.raltetix.buildingbrain.location.ColleagueLocationPresenter;
import com.raltetix.buildingbrain.location.ColleagueLocationPresenter_Factory;
import com.raltetix.buildingbrain.main.MainActivity;
import com.raltetix.buildingbrain.main.MainActivity_MembersInjector;
import com.raltetix.buildingbrain.meeting.ExternalContactsAdapter;
import com.raltetix.buildingbrain.meeting.ExternalContactsAdapter_Factory;
import com.raltetix.buildingbrain.meeting.ExternalContactsDialog;
import com.raltetix.buildingbrain.meeting.ExternalContactsDialog_MembersInjector;
import com.raltetix.buildingbrain.meeting.ExternalContactsPresenter;
import com.raltetix.buildingbrain.meeting.ExternalContactsPresenter_Factory;
import com.raltetix.buildingbrain.meeting.MeetingActivity;
import com.raltetix.buildingbrain.meeting.MeetingActivity_MembersInjector;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsActivity;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsActivity_MembersInjector;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsAdapter;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsAdapter_Factory;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsPresenter;
import com.raltetix.buildingbrain.meeting.MeetingParticipantsPresenter_Factory;
import com.raltetix.buildingbrain.meeting.MeetingPresenter;
import com.raltetix.buildingbrain.meeting.MeetingPresenter_Factory;
import com.raltetix.buildingbrain.meeting.SelectContactsDialog;
import com.raltetix.buildingbrain.meeting.SelectContactsDialog$ContactAdapter_Factory;
import com.raltetix.buildingbrain.meeting.SelectContactsDialog_MembersInjector;
import com.raltetix.buildingbrain.meeting.SelectContactsPresenter;
import com.raltetix.buildingbrain.meeting.SelectContactsPresenter_Factory;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.profile.ProfileFragment_MembersInjector;
import com.raltetix.buildingbrain.profile.ProfilePresenter;
import com.raltetix.buildingbrain.profile.ProfilePresenter_Factory;
import com.raltetix.buildingbrain.room.RoomActivity;
import com.raltetix.buildingbrain.room.RoomActivity_MembersInjector;
import com.raltetix.buildingbrain.room.RoomPresenter;
import com.raltetix.buildingbrain.room.RoomPresenter_Factory;
import com.raltetix.buildingbrain.room.device.HvacActivity;
import com.raltetix.buildingbrain.room.device.HvacActivity_MembersInjector;
import com.raltetix.buildingbrain.room.device.HvacPresenter;
import com.raltetix.buildingbrain.room.device.HvacPresenter_Factory;
import com.raltetix.buildingbrain.room.device.LightsActivity;
import com.raltetix.buildingbrain.room.device.LightsActivity_MembersInjector;
import com.raltetix.buildingbrain.room.device.LightsPresenter;
import com.raltetix.buildingbrain.room.device.LightsPresenter_Factory;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity;
import com.raltetix.buildingbrain.room.device.ReportIssueActivity_MembersInjector;
import com.raltetix.buildingbrain.room.device.ReportIssuePresenter;
import com.raltetix.buildingbrain.room.device.ReportIssuePresenter_Factory;
import com.raltetix.buildingbrain.room.device.RuleAdapter;
import com.raltetix.buildingbrain.room.device.RuleAdapter_Factory;
import com.raltetix.buildingbrain.room.device.RuleDialogActivity;
import com.raltetix.buildingbrain.room.device.RuleDialogActivity_MembersInjector;
import com.raltetix.buildingbrain.room.device.RuleDialogPresenter;
import com.raltetix.buildingbrain.room.device.RuleDialogPresenter_Factory;
import com.raltetix.buildingbrain.room.device.RuleListActivity;
import com.raltetix.buildingbrain.room.device.RuleListActivity_MembersInjector;
import com.raltetix.buildingbrain.room.device.RuleListPresenter;
import com.raltetix.buildingbrain.room.device.RuleListPresenter_Factory;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity$ReportAdapter_Factory;
import com.raltetix.buildingbrain.room.report.ReportIssueListActivity_MembersInjector;
import com.raltetix.buildingbrain.room.report.ReportIssueListPresenter;
import com.raltetix.buildingbrain.room.report.ReportIssueListPresenter_Factory;
import com.raltetix.buildingbrain.settings.RoomSettingsActivity;
import com.raltetix.buildingbrain.settings.RoomSettingsActivity_MembersInjector;
import com.raltetix.buildingbrain.settings.RoomSettingsAdapter;
import com.raltetix.buildingbrain.settings.RoomSettingsAdapter_Factory;
import com.raltetix.buildingbrain.settings.RoomSettingsPresenter;
import com.raltetix.buildingbrain.settings.RoomSettingsPresenter_Factory;
import com.raltetix.buildingbrain.space.tc.TcActivity;
import com.raltetix.buildingbrain.space.tc.TcActivity_MembersInjector;
import com.raltetix.buildingbrain.space.tc.TcPresenter;
import com.raltetix.buildingbrain.space.tc.TcPresenter_Factory;
import com.raltetix.buildingbrain.util.ui.AvatarItemContactAdapter;
import com.raltetix.buildingbrain.util.ui.AvatarItemContactAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one provider per dependency and one members injector per injectable screen type, all
 * assigned during construction and only read afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The fields are not final because initialize assigns them rather than the constructor itself.
   * None of them is reassigned anywhere after initialize returns.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Forwards to UserComponent.sessionManager(). This one provider object is handed to the splash
   * and chat presenters and to the chat and main activity injectors, so all four get whatever that
   * UserComponent method returns.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Read only by the SplashPresenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Shared by the splash, meeting participants, select contacts and external contacts presenter
   * factories.
   */
  private Provider<BbPreferences> bbPreferencesProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Used by more factories than any other provider here: fifteen presenter factories plus
   * AudioPlayer and AvatarItemContactAdapter.
   */
  private Provider<Context> contextProvider;

  /**
   * Forwards to UserComponent.bbRepo() and is passed to fifteen presenter factories.
   */
  private Provider<BbRepo> bbRepoProvider;

  /**
   * Consumed only by ChatPresenter's factory.
   */
  private Provider<IncomingMessageListener> incomingMessageListenerProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  /**
   * ChatAdapter receives nothing from the graph beyond a no-op members injector.
   */
  private Provider<ChatAdapter> chatAdapterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private Provider<ContactPresenter> contactPresenterProvider;

  /**
   * Provider for the adapter nested in ContactActivity. Its factory class name uses the
   * binary-name dollar sign, which is why the import spells ContactActivity$DetailAdapter_Factory.
   */
  private Provider<ContactActivity.DetailAdapter> detailAdapterProvider;

  private MembersInjector<ContactActivity> contactActivityMembersInjector;

  /**
   * Forwards to UserComponent.bbService(). It is given to nine presenter factories: room, report
   * issue, meeting, profile, available desks, actual position, event details, tc and room
   * settings.
   */
  private Provider<BbService> bbServiceProvider;

  private Provider<RoomPresenter> roomPresenterProvider;

  private MembersInjector<RoomActivity> roomActivityMembersInjector;

  private Provider<ReportIssueListPresenter> reportIssueListPresenterProvider;

  private Provider<ReportIssueListActivity.ReportAdapter> reportAdapterProvider;

  private MembersInjector<ReportIssueListActivity> reportIssueListActivityMembersInjector;

  private Provider<ReportIssuePresenter> reportIssuePresenterProvider;

  private MembersInjector<ReportIssueActivity> reportIssueActivityMembersInjector;

  /**
   * The lights, rule list, rule dialog and hvac presenters take no providers, only a no-op
   * injector. Nothing from UserComponent reaches them through this component.
   */
  private Provider<LightsPresenter> lightsPresenterProvider;

  private MembersInjector<LightsActivity> lightsActivityMembersInjector;

  private Provider<RuleAdapter> ruleAdapterProvider;

  private Provider<RuleListPresenter> ruleListPresenterProvider;

  private MembersInjector<RuleListActivity> ruleListActivityMembersInjector;

  private Provider<RuleDialogPresenter> ruleDialogPresenterProvider;

  private MembersInjector<RuleDialogActivity> ruleDialogActivityMembersInjector;

  private Provider<HvacPresenter> hvacPresenterProvider;

  private MembersInjector<HvacActivity> hvacActivityMembersInjector;

  /**
   * Used only by the MainActivity injector.
   */
  private Provider<LocationScheduler> locationSchedulerProvider;

  /**
   * MainActivity is the one screen whose injector gets no presenter, only the session manager and
   * location scheduler providers.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MeetingPresenter> meetingPresenterProvider;

  private MembersInjector<MeetingActivity> meetingActivityMembersInjector;

  private Provider<MeetingParticipantsPresenter> meetingParticipantsPresenterProvider;

  private Provider<MeetingParticipantsAdapter> meetingParticipantsAdapterProvider;

  private MembersInjector<MeetingParticipantsActivity> meetingParticipantsActivityMembersInjector;

  private Provider<SelectContactsPresenter> selectContactsPresenterProvider;

  private Provider<SelectContactsDialog.ContactAdapter> contactAdapterProvider;

  private MembersInjector<SelectContactsDialog> selectContactsDialogMembersInjector;

  private Provider<ExternalContactsPresenter> externalContactsPresenterProvider;

  private Provider<ExternalContactsAdapter> externalContactsAdapterProvider;

  private MembersInjector<ExternalContactsDialog> externalContactsDialogMembersInjector;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private Provider<SuitableDeskPresenter> suitableDeskPresenterProvider;

  private MembersInjector<SuitableDeskDialog> suitableDeskDialogMembersInjector;

  private Provider<AvailableDesksPresenter> availableDesksPresenterProvider;

  private MembersInjector<AvailableDesksFragment> availableDesksFragmentMembersInjector;

  private Provider<ActualPositionPresenter> actualPositionPresenterProvider;

  private MembersInjector<ActualPositionActivity> actualPositionActivityMembersInjector;

  /**
   * This single provider object goes to both call presenters. Whether they share one AudioPlayer
   * instance depends on AudioPlayer_Factory alone, since no caching wrapper is added here.
   */
  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<IncomingCallPresenter> incomingCallPresenterProvider;

  private MembersInjector<IncomingCallActivity> incomingCallActivityMembersInjector;

  private Provider<OutgoingCallPresenter> outgoingCallPresenterProvider;

  private MembersInjector<OutgoingCallActivity> outgoingCallActivityMembersInjector;

  private Provider<CompanyPresenter> companyPresenterProvider;

  private MembersInjector<CompanyActivity> companyActivityMembersInjector;

  private Provider<ColleagueLocationPresenter> colleagueLocationPresenterProvider;

  /**
   * The only adapter provider built with a dependency from the graph; all other adapters receive
   * just a no-op injector.
   */
  private Provider<AvatarItemContactAdapter> avatarItemContactAdapterProvider;

  private MembersInjector<ColleagueLocationActivity>
      colleagueLocationActivityMembersInjector;

  private Provider<EventDetailsPresenter> eventDetailsPresenterProvider;

  private MembersInjector<EventDetailsActivity> eventDetailsActivityMembersInjector;

  private Provider<TcPresenter> tcPresenterProvider;

  private MembersInjector<TcActivity> tcActivityMembersInjector;

  private Provider<RoomSettingsPresenter> roomSettingsPresenterProvider;

  private Provider<RoomSettingsAdapter> roomSettingsAdapterProvider;

  private MembersInjector<RoomSettingsActivity> roomSettingsActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked userComponent.
   * The assert runs only when JVM assertions are enabled and is otherwise skipped.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of a provider field, so a
   * field must be assigned before any later statement passes it on. Moving a consumer above its
   * provider would hand it null instead of a provider. For example, splashPresenterProvider is
   * built only after the session manager, application and preferences providers. builder is final
   * so the anonymous factories below can read it.
   */
  private void initialize(final Builder builder) {
    // The factory reads builder.userComponent once, when it is created. A later userComponent call
    // on the same builder therefore does not change this component.
    this.sessionManagerProvider =
        new Factory<SessionManager>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public SessionManager get() {
            // Every get calls the UserComponent method again; nothing is cached here. A null
            // result makes checkNotNull throw a NullPointerException with this message rather than
            // letting null reach a presenter.
            return Preconditions.checkNotNull(
                userComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding pattern as the session manager provider, for UserComponent.application().
    this.applicationProvider =
        new Factory<Application>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                userComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bbPreferencesProvider =
        new Factory<BbPreferences>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbPreferences get() {
            return Preconditions.checkNotNull(
                userComponent.bbPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector adds no field injection to the presenter. Its inputs arrive only
    // through the three providers, which must already be assigned above.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.noOp(),
            sessionManagerProvider,
            applicationProvider,
            bbPreferencesProvider);

    // The injector holds the provider, not a presenter, so it asks the provider on each
    // injectMembers call. Two SplashActivity instances make two separate requests to the factory.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                userComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bbRepoProvider =
        new Factory<BbRepo>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbRepo get() {
            return Preconditions.checkNotNull(
                userComponent.bbRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Set up just before ChatPresenter, its only consumer, so the field is non-null when passed
    // on.
    this.incomingMessageListenerProvider =
        new Factory<IncomingMessageListener>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public IncomingMessageListener get() {
            return Preconditions.checkNotNull(
                userComponent.incomingMessageListener(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ChatPresenter takes four providers: context, repository, session manager and message
    // listener.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.noOp(),
            contextProvider,
            bbRepoProvider,
            sessionManagerProvider,
            incomingMessageListenerProvider);

    this.chatAdapterProvider = ChatAdapter_Factory.create(MembersInjectors.noOp());

    // The chat screen gets the session manager directly as well as through its presenter. Both
    // paths use the same forwarding provider and so the same UserComponent call.
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(
            chatPresenterProvider, chatAdapterProvider, sessionManagerProvider);

    // The explicit type witness on noOp, used here and below, behaves the same at run time as the
    // inferred form used for ChatPresenter: both give an injector that does nothing.
    this.contactPresenterProvider =
        ContactPresenter_Factory.create(
            MembersInjectors.<ContactPresenter>noOp(), contextProvider, bbRepoProvider);

    this.detailAdapterProvider = ContactActivity$DetailAdapter_Factory.create(MembersInjectors.noOp());

    this.contactActivityMembersInjector =
        ContactActivity_MembersInjector.create(contactPresenterProvider, detailAdapterProvider);

    // RoomPresenter is the first consumer of bbServiceProvider, which is why the service provider
    // is assigned only at this point.
    this.bbServiceProvider =
        new Factory<BbService>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbService get() {
            return Preconditions.checkNotNull(
                userComponent.bbService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.roomPresenterProvider =
        RoomPresenter_Factory.create(
            MembersInjectors.<RoomPresenter>noOp(),
            bbRepoProvider,
            bbServiceProvider,
            contextProvider);

    this.roomActivityMembersInjector =
        RoomActivity_MembersInjector.create(roomPresenterProvider);

    this.reportIssueListPresenterProvider =
        ReportIssueListPresenter_Factory.create(
            MembersInjectors.<ReportIssueListPresenter>noOp(), bbRepoProvider, contextProvider);

    // Like ChatAdapter, the report list adapter takes only a no-op injector and no providers.
    this.reportAdapterProvider = ReportIssueListActivity$ReportAdapter_Factory.create(MembersInjectors.noOp());

    this.reportIssueListActivityMembersInjector =
        ReportIssueListActivity_MembersInjector.create(
            reportIssueListPresenterProvider, reportAdapterProvider);

    this.reportIssuePresenterProvider =
        ReportIssuePresenter_Factory.create(
            MembersInjectors.<ReportIssuePresenter>noOp(), bbServiceProvider, contextProvider);

    this.reportIssueActivityMembersInjector =
        ReportIssueActivity_MembersInjector.create(reportIssuePresenterProvider);

    this.lightsPresenterProvider =
        LightsPresenter_Factory.create(MembersInjectors.<LightsPresenter>noOp());

    this.lightsActivityMembersInjector =
        LightsActivity_MembersInjector.create(lightsPresenterProvider);

    // RuleListActivity_MembersInjector.create takes the adapter first and the presenter second,
    // unlike the other two-argument injectors here. The arguments must follow that method's
    // parameter order.
    this.ruleAdapterProvider = RuleAdapter_Factory.create(MembersInjectors.noOp());

    this.ruleListPresenterProvider =
        RuleListPresenter_Factory.create(MembersInjectors.<RuleListPresenter>noOp());

    this.ruleListActivityMembersInjector =
        RuleListActivity_MembersInjector.create(ruleAdapterProvider, ruleListPresenterProvider);

    this.ruleDialogPresenterProvider =
        RuleDialogPresenter_Factory.create(MembersInjectors.<RuleDialogPresenter>noOp());

    this.ruleDialogActivityMembersInjector =
        RuleDialogActivity_MembersInjector.create(ruleDialogPresenterProvider);

    this.hvacPresenterProvider =
        HvacPresenter_Factory.create(MembersInjectors.<HvacPresenter>noOp());

    this.hvacActivityMembersInjector =
        HvacActivity_MembersInjector.create(hvacPresenterProvider);

    // Assigned late because MainActivity, its only consumer, is wired immediately after.
    this.locationSchedulerProvider =
        new Factory<LocationScheduler>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public LocationScheduler get() {
            return Preconditions.checkNotNull(
                userComponent.locationScheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(sessionManagerProvider, locationSchedulerProvider);

    this.meetingPresenterProvider =
        MeetingPresenter_Factory.create(
            MembersInjectors.<MeetingPresenter>noOp(),
            bbRepoProvider,
            bbServiceProvider,
            contextProvider);

    this.meetingActivityMembersInjector =
        MeetingActivity_MembersInjector.create(meetingPresenterProvider);

    // Unlike MeetingPresenter, the participants presenter takes preferences instead of the network
    // service, alongside the repository and context.
    this.meetingParticipantsPresenterProvider =
        MeetingParticipantsPresenter_Factory.create(
            MembersInjectors.<MeetingParticipantsPresenter>noOp(),
            bbRepoProvider,
            bbPreferencesProvider,
            contextProvider);

    this.meetingParticipantsAdapterProvider =
        MeetingParticipantsAdapter_Factory.create(MembersInjectors.noOp());

    this.meetingParticipantsActivityMembersInjector =
        MeetingParticipantsActivity_MembersInjector.create(
            meetingParticipantsPresenterProvider, meetingParticipantsAdapterProvider);

    // The select contacts and external contacts presenters take the same two providers, repository
    // then preferences, and no context.
    this.selectContactsPresenterProvider =
        SelectContactsPresenter_Factory.create(
            MembersInjectors.<SelectContactsPresenter>noOp(),
            bbRepoProvider,
            bbPreferencesProvider);

    this.contactAdapterProvider = SelectContactsDialog$ContactAdapter_Factory.create(MembersInjectors.noOp());

    this.selectContactsDialogMembersInjector =
        SelectContactsDialog_MembersInjector.create(
            selectContactsPresenterProvider, contactAdapterProvider);

    this.externalContactsPresenterProvider =
        ExternalContactsPresenter_Factory.create(
            MembersInjectors.<ExternalContactsPresenter>noOp(),
            bbRepoProvider,
            bbPreferencesProvider);

    this.externalContactsAdapterProvider =
        ExternalContactsAdapter_Factory.create(MembersInjectors.noOp());

    this.externalContactsDialogMembersInjector =
        ExternalContactsDialog_MembersInjector.create(
            externalContactsPresenterProvider, externalContactsAdapterProvider);

    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter>noOp(), bbServiceProvider, contextProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(profilePresenterProvider);

    this.suitableDeskPresenterProvider =
        SuitableDeskPresenter_Factory.create(
            MembersInjectors.<SuitableDeskPresenter>noOp(), bbRepoProvider, contextProvider);

    this.suitableDeskDialogMembersInjector =
        SuitableDeskDialog_MembersInjector.create(suitableDeskPresenterProvider);

    this.availableDesksPresenterProvider =
        AvailableDesksPresenter_Factory.create(
            MembersInjectors.<AvailableDesksPresenter>noOp(), bbServiceProvider, contextProvider);

    this.availableDesksFragmentMembersInjector =
        AvailableDesksFragment_MembersInjector.create(availableDesksPresenterProvider);

    this.actualPositionPresenterProvider =
        ActualPositionPresenter_Factory.create(
            MembersInjectors.<ActualPositionPresenter>noOp(), bbRepoProvider, bbServiceProvider);

    this.actualPositionActivityMembersInjector =
        ActualPositionActivity_MembersInjector.create(actualPositionPresenterProvider);

    // AudioPlayer_Factory.create takes no members injector, unlike the presenter factories here,
    // only the context provider.
    this.audioPlayerProvider = AudioPlayer_Factory.create(contextProvider);

    // The incoming and outgoing call presenters are built from the same three providers in the
    // same order: context, audio player, repository.
    this.incomingCallPresenterProvider =
        IncomingCallPresenter_Factory.create(
            MembersInjectors.<IncomingCallPresenter>noOp(),
            contextProvider,
            audioPlayerProvider,
            bbRepoProvider);

    this.incomingCallActivityMembersInjector =
        IncomingCallActivity_MembersInjector.create(incomingCallPresenterProvider);

    this.outgoingCallPresenterProvider =
        OutgoingCallPresenter_Factory.create(
            MembersInjectors.<OutgoingCallPresenter>noOp(),
            contextProvider,
            audioPlayerProvider,
            bbRepoProvider);

    this.outgoingCallActivityMembersInjector =
        OutgoingCallActivity_MembersInjector.create(outgoingCallPresenterProvider);

    // CompanyPresenter depends on the repository alone.
    this.companyPresenterProvider =
        CompanyPresenter_Factory.create(MembersInjectors.<CompanyPresenter>noOp(), bbRepoProvider);

    this.companyActivityMembersInjector =
        CompanyActivity_MembersInjector.create(companyPresenterProvider);

    this.colleagueLocationPresenterProvider =
        ColleagueLocationPresenter_Factory.create(
            MembersInjectors.<ColleagueLocationPresenter>noOp(), bbRepoProvider, contextProvider);

    // The adapter receives contextProvider in addition to its no-op injector.
    this.avatarItemContactAdapterProvider =
        AvatarItemContactAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.colleagueLocationActivityMembersInjector =
        ColleagueLocationActivity_MembersInjector.create(
            colleagueLocationPresenterProvider, avatarItemContactAdapterProvider);

    // EventDetailsPresenter depends on the network service alone.
    this.eventDetailsPresenterProvider =
        EventDetailsPresenter_Factory.create(
            MembersInjectors.<EventDetailsPresenter>noOp(), bbServiceProvider);

    this.eventDetailsActivityMembersInjector =
        EventDetailsActivity_MembersInjector.create(eventDetailsPresenterProvider);

    this.tcPresenterProvider =
        TcPresenter_Factory.create(
            MembersInjectors.<TcPresenter>noOp(), bbServiceProvider, contextProvider);

    this.tcActivityMembersInjector = TcActivity_MembersInjector.create(tcPresenterProvider);

    this.roomSettingsPresenterProvider =
        RoomSettingsPresenter_Factory.create(
            MembersInjectors.<RoomSettingsPresenter>noOp(),
            bbRepoProvider,
            bbServiceProvider,
            contextProvider);

    this.roomSettingsAdapterProvider =
        RoomSettingsAdapter_Factory.create(MembersInjectors.noOp());

    // The last assignment in initialize. Every inject method below reads a field set by this
    // point, so none of them sees null once construction finishes.
    this.roomSettingsActivityMembersInjector =
        RoomSettingsActivity_MembersInjector.create(
            roomSettingsPresenterProvider, roomSettingsAdapterProvider);
  }

  /**
   * Java picks among the inject overloads by the argument's compile-time type. A screen must be
   * passed as its own declared type to reach its injector. Its injected fields stay unset until
   * this call runs.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactActivity activity) {
    contactActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RoomActivity activity) {
    roomActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportIssueListActivity activity) {
    reportIssueListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportIssueActivity activity) {
    reportIssueActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LightsActivity activity) {
    lightsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RuleListActivity activity) {
    ruleListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RuleDialogActivity activity) {
    ruleDialogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HvacActivity activity) {
    hvacActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // Fills only the session manager and location scheduler; no presenter is involved for this
    // screen.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingActivity activity) {
    meetingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeetingParticipantsActivity activity) {
    meetingParticipantsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectContactsDialog activity) {
    selectContactsDialogMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExternalContactsDialog activity) {
    externalContactsDialogMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileFragment activity) {
    profileFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SuitableDeskDialog dialog) {
    // Same delegation as the activity overloads, for the suitable desk dialog.
    suitableDeskDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AvailableDesksFragment activity) {
    availableDesksFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActualPositionActivity activity) {
    actualPositionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IncomingCallActivity activity) {
    incomingCallActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OutgoingCallActivity activity) {
    outgoingCallActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CompanyActivity activity) {
    companyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ColleagueLocationActivity activity) {
    colleagueLocationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EventDetailsActivity activity) {
    eventDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TcActivity activity) {
    tcActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RoomSettingsActivity activity) {
    roomSettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the single required UserComponent before a component can be built.
   */
  public static final class Builder {
    /**
     * Null until userComponent(...) is called, and build refuses to proceed while it stays null.
     */
    private UserComponent userComponent;

    /**
     * Private, so a Builder can only be obtained through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Every call creates a new component with its own set of providers and injectors, all
     * forwarding to the same UserComponent.
     */
    public ActivityComponent build() {
      // A missing parent is reported here, as an IllegalStateException naming the class through
      // getCanonicalName, instead of later as a failure inside the first forwarded get.
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException from checkNotNull. A second call
     * replaces the first value. It returns this so calls can be chained, as in
     * builder().userComponent(uc).build().
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
