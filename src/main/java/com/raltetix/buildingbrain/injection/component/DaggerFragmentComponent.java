/*
 * Supplies the app's fragments and dialogs with their presenters and list adapters, drawing shared
 * services from a parent UserComponent. A caller sets the parent through Builder.userComponent and
 * calls build, and the constructor runs initialize once to wire a graph of providers.
 * Parent-backed factories sit at the bottom, presenter and adapter factories sit above them, and
 * each screen type has one members injector on top. Each inject overload hands its screen to the
 * matching injector, which pulls objects through that chain. The providers do not change after
 * construction, so the component holds no other state and needs no further setup calls.
 */
package com.raltetix.buildingbrain.injection.component;

import android.content.Context;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.calibration.SuggestionFragment;
import com.raltetix.buildingbrain.calibration.SuggestionFragment_MembersInjector;
import com.raltetix.buildingbrain.calibration.SuggestionPresenter;
import com.raltetix.buildingbrain.calibration.SuggestionPresenter_Factory;
import com.raltetix.buildingbrain.communication.ChatListPresenter;
import com.raltetix.buildingbrain.communication.ChatListPresenter_Factory;
import com.raltetix.buildingbrain.communication.ContactAdapter;
import com.raltetix.buildingbrain.communication.ContactAdapter_Factory;
import com.raltetix.buildingbrain.communication.ContactListFragment;
import com.raltetix.buildingbrain.communication.ContactListFragment_MembersInjector;
import com.raltetix.buildingbrain.communication.ContactListPresenter;
import com.raltetix.buildingbrain.communication.ContactListPresenter_Factory;
import com.raltetix.buildingbrain.communication.IncomingMessageListener;
import com.raltetix.buildingbrain.communication.RecentFragment;
import com.raltetix.buildingbrain.communication.RecentFragment$ChatAdapter_Factory;
import com.raltetix.buildingbrain.communication.RecentFragment_MembersInjector;
import com.raltetix.buildingbrain.data.BbDummyService;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment;
import com.raltetix.buildingbrain.desk.AvailableDesksFragment_MembersInjector;
import com.raltetix.buildingbrain.desk.AvailableDesksPresenter;
import com.raltetix.buildingbrain.desk.AvailableDesksPresenter_Factory;
import com.raltetix.buildingbrain.desk.DeskAdapter;
import com.raltetix.buildingbrain.desk.DeskAdapter_Factory;
import com.raltetix.buildingbrain.desk.MyDesksFragment;
import com.raltetix.buildingbrain.desk.MyDesksFragment_MembersInjector;
import com.raltetix.buildingbrain.desk.MyDesksPresenter;
import com.raltetix.buildingbrain.desk.MyDesksPresenter_Factory;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog;
import com.raltetix.buildingbrain.desk.SuitableDeskDialog_MembersInjector;
import com.raltetix.buildingbrain.desk.SuitableDeskPresenter;
import com.raltetix.buildingbrain.desk.SuitableDeskPresenter_Factory;
import com.raltetix.buildingbrain.energy.EnergyFragment;
import com.raltetix.buildingbrain.energy.EnergyFragment_MembersInjector;
import com.raltetix.buildingbrain.energy.EnergyPresenter;
import com.raltetix.buildingbrain.energy.EnergyPresenter_Factory;
import com.raltetix.buildingbrain.events.AllEventsFragment;
import com.raltetix.buildingbrain.events.AllEventsFragment_MembersInjector;
import com.raltetix.buildingbrain.events.AllEventsPresenter;
import com.raltetix.buildingbrain.events.AllEventsPresenter_Factory;
import com.raltetix.buildingbrain.events.MyEventsFragment;
import com.raltetix.buildingbrain.events.MyEventsFragment_MembersInjector;
import com.raltetix.buildingbrain.events.MyEventsPresenter;
import com.raltetix.buildingbrain.events.MyEventsPresenter_Factory;
import com.raltetix.buildingbrain.location.FindColleagueFragment;
import com.raltetix.buildingbrain.location.FindColleagueFragment$ContactAdapter_Factory;
import com.raltetix.buildingbrain.location.FindColleagueFragment_MembersInjector;
import com.raltetix.buildingbrain.location.FindColleaguePresenter;
import com.raltetix.buildingbrain.location.FindColleaguePresenter_Factory;
import com.raltetix.buildingbrain.meeting.MeetingAdapter;
import com.raltetix.buildingbrain.meeting.MeetingAdapter_Factory;
import com.raltetix.buildingbrain.meeting.MeetingListFragment;
import com.raltetix.buildingbrain.meeting.MeetingListFragment_MembersInjector;
import com.raltetix.buildingbrain.meeting.MeetingListPresenter;
import com.raltetix.buildingbrain.meeting.MeetingListPresenter_Factory;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.profile.ProfileFragment;
import com.raltetix.buildingbrain.profile.ProfileFragment_MembersInjector;
import com.raltetix.buildingbrain.profile.ProfilePresenter;
import com.raltetix.buildingbrain.profile.ProfilePresenter_Factory;
import com.raltetix.buildingbrain.room.RoomDetailsFragment;
import com.raltetix.buildingbrain.room.RoomDetailsFragment_MembersInjector;
import com.raltetix.buildingbrain.room.RoomDetailsPresenter;
import com.raltetix.buildingbrain.room.RoomDetailsPresenter_Factory;
import com.raltetix.buildingbrain.room.RoomListAdapter;
import com.raltetix.buildingbrain.room.RoomListAdapter_Factory;
import com.raltetix.buildingbrain.room.RoomListFragment;
import com.raltetix.buildingbrain.room.RoomListFragment_MembersInjector;
import com.raltetix.buildingbrain.room.RoomListPresenter;
import com.raltetix.buildingbrain.room.RoomListPresenter_Factory;
import com.raltetix.buildingbrain.room.device.DeviceListFragment;
import com.raltetix.buildingbrain.room.device.DeviceListFragment$DeviceAdapter_Factory;
import com.raltetix.buildingbrain.room.device.DeviceListFragment_MembersInjector;
import com.raltetix.buildingbrain.room.device.DeviceListPresenter;
import com.raltetix.buildingbrain.room.device.DeviceListPresenter_Factory;
import com.raltetix.buildingbrain.space.AvailableSpacesFragment;
import com.raltetix.buildingbrain.space.AvailableSpacesFragment$RoomForBookAdapter_Factory;
import com.raltetix.buildingbrain.space.AvailableSpacesFragment_MembersInjector;
import com.raltetix.buildingbrain.space.AvailableSpacesPresenter;
import com.raltetix.buildingbrain.space.AvailableSpacesPresenter_Factory;
import com.raltetix.buildingbrain.space.BookedRoomAdapter;
import com.raltetix.buildingbrain.space.BookedRoomAdapter_Factory;
import com.raltetix.buildingbrain.space.MySpacesFragment;
import com.raltetix.buildingbrain.space.MySpacesFragment_MembersInjector;
import com.raltetix.buildingbrain.space.MySpacesPresenter;
import com.raltetix.buildingbrain.space.MySpacesPresenter_Factory;
import com.raltetix.buildingbrain.space.RoomAvailabilityFragment;
import com.raltetix.buildingbrain.space.RoomAvailabilityFragment_MembersInjector;
import com.raltetix.buildingbrain.space.RoomAvailabilityPresenter;
import com.raltetix.buildingbrain.space.RoomAvailabilityPresenter_Factory;
import com.raltetix.buildingbrain.space.SpaceParamsFragment;
import com.raltetix.buildingbrain.space.SpaceParamsFragment_MembersInjector;
import com.raltetix.buildingbrain.space.SpaceParamsPresenter;
import com.raltetix.buildingbrain.space.SpaceParamsPresenter_Factory;
import com.raltetix.buildingbrain.timeline.TimelineAdapter;
import com.raltetix.buildingbrain.timeline.TimelineAdapter_Factory;
import com.raltetix.buildingbrain.timeline.TimelineFragment;
import com.raltetix.buildingbrain.timeline.TimelineFragment_MembersInjector;
import com.raltetix.buildingbrain.timeline.TimelinePresenter;
import com.raltetix.buildingbrain.timeline.TimelinePresenter_Factory;
import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter;
import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one inject overload per screen type. The constructor is
 * private, so the only way to get an instance is builder().userComponent(...).build().
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Parent-backed repository provider passed by reference into most presenter factories below, so
   * every presenter that needs a repository reads through this one object.
   */
  private Provider<BbRepo> bbRepoProvider;

  /**
   * Parent-backed network service provider, used by the desk, space, profile, event, contact and
   * suggestion presenters.
   */
  private Provider<BbService> bbServiceProvider;

  private Provider<ContactListPresenter> contactListPresenterProvider;

  private Provider<ContactAdapter> contactAdapterProvider;

  /**
   * Members injectors like this one are assigned once in initialize and only read afterwards by
   * the matching inject overload.
   */
  private MembersInjector<ContactListFragment> contactListFragmentMembersInjector;

  /**
   * Only ChatListPresenter depends on this provider.
   */
  private Provider<IncomingMessageListener> incomingMessageListenerProvider;

  private Provider<ChatListPresenter> chatListPresenterProvider;

  private Provider<RecentFragment.ChatAdapter> chatAdapterProvider;

  private MembersInjector<RecentFragment> recentFragmentMembersInjector;

  /**
   * Parent-backed Context provider. Each adapter or presenter that receives it gets whatever the
   * parent's context() returns at the moment of that call.
   */
  private Provider<Context> contextProvider;

  private Provider<MeetingAdapter> meetingAdapterProvider;

  private Provider<MeetingListPresenter> meetingListPresenterProvider;

  private MembersInjector<MeetingListFragment> meetingListFragmentMembersInjector;

  private Provider<RoomListAdapter> roomListAdapterProvider;

  private Provider<RoomListPresenter> roomListPresenterProvider;

  private MembersInjector<RoomListFragment> roomListFragmentMembersInjector;

  private Provider<RoomDetailsPresenter> roomDetailsPresenterProvider;

  /**
   * Avatar adapter provider used only by the room details injector.
   */
  private Provider<AvatarItemAdapter> avatarItemAdapterProvider;

  private MembersInjector<RoomDetailsFragment> roomDetailsFragmentMembersInjector;

  private Provider<DeviceListFragment.DeviceAdapter> deviceAdapterProvider;

  /**
   * Only DeviceListPresenter depends on this provider.
   */
  private Provider<BbDummyService> bbDummyServiceProvider;

  private Provider<DeviceListPresenter> deviceListPresenterProvider;

  private MembersInjector<DeviceListFragment> deviceListFragmentMembersInjector;

  private Provider<EnergyPresenter> energyPresenterProvider;

  private MembersInjector<EnergyFragment> energyFragmentMembersInjector;

  private Provider<FindColleaguePresenter> findColleaguePresenterProvider;

  private Provider<FindColleagueFragment.ContactAdapter> findColleagueContactAdapterProvider;

  private MembersInjector<FindColleagueFragment> findColleagueFragmentMembersInjector;

  private Provider<TimelinePresenter> timelinePresenterProvider;

  private Provider<TimelineAdapter> timelineAdapterProvider;

  private MembersInjector<TimelineFragment> timelineFragmentMembersInjector;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private Provider<MyDesksPresenter> myDesksPresenterProvider;

  private Provider<DeskAdapter> deskAdapterProvider;

  private MembersInjector<MyDesksFragment> myDesksFragmentMembersInjector;

  private Provider<MySpacesPresenter> mySpacesPresenterProvider;

  private Provider<BookedRoomAdapter> bookedRoomAdapterProvider;

  private MembersInjector<MySpacesFragment> mySpacesFragmentMembersInjector;

  private Provider<SpaceParamsPresenter> spaceParamsPresenterProvider;

  private MembersInjector<SpaceParamsFragment> spaceParamsFragmentMembersInjector;

  private Provider<AvailableSpacesPresenter> availableSpacesPresenterProvider;

  private Provider<AvailableSpacesFragment.RoomForBookAdapter> roomForBookAdapterProvider;

  private MembersInjector<AvailableSpacesFragment> availableSpacesFragmentMembersInjector;

  private Provider<SuitableDeskPresenter> suitableDeskPresenterProvider;

  private MembersInjector<SuitableDeskDialog> suitableDeskDialogMembersInjector;

  private Provider<AvailableDesksPresenter> availableDesksPresenterProvider;

  private MembersInjector<AvailableDesksFragment> availableDesksFragmentMembersInjector;

  /**
   * Only SuggestionPresenter depends on this provider.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<SuggestionPresenter> suggestionPresenterProvider;

  private MembersInjector<SuggestionFragment> suggestionFragmentMembersInjector;

  private Provider<RoomAvailabilityPresenter> roomAvailabilityPresenterProvider;

  private MembersInjector<RoomAvailabilityFragment> roomAvailabilityFragmentMembersInjector;

  private Provider<MyEventsPresenter> myEventsPresenterProvider;

  private MembersInjector<MyEventsFragment> myEventsFragmentMembersInjector;

  private Provider<AllEventsPresenter> allEventsPresenterProvider;

  private MembersInjector<AllEventsFragment> allEventsFragmentMembersInjector;

  /**
   * The assert runs only when the JVM has assertions enabled. In practice build has already
   * checked that the parent is set, so initialize can read builder.userComponent without further
   * checks.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder on every call, so two components never share a builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Dependencies from the parent UserComponent are wrapped in factories, then each
  // fragment's presenter and adapter providers are wired into its members injector.
  private void initialize(final Builder builder) {

    // Each parent-backed factory copies builder.userComponent into its own final field when
    // initialize runs. If the builder is later pointed at another parent, this component still
    // uses the one it was built with.
    this.bbRepoProvider = new Factory<BbRepo>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public BbRepo get() {
        // Asks the parent on every request and caches nothing. A null result becomes a
        // NullPointerException carrying this message, so null never reaches a presenter
        // constructor.
        return Preconditions.checkNotNull(
            userComponent.bbRepo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.bbServiceProvider = new Factory<BbService>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public BbService get() {
        return Preconditions.checkNotNull(
            userComponent.bbService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Presenter factories receive a no-op members injector, so a presenter gets its dependencies
    // only through the provider arguments, given in the order the factory's create expects. No
    // caching wrapper is applied, so each request builds a new presenter.
    this.contactListPresenterProvider =
        ContactListPresenter_Factory.create(
            MembersInjectors.<ContactListPresenter>noOp(), bbRepoProvider, bbServiceProvider);

    this.contactAdapterProvider =
        ContactAdapter_Factory.create(MembersInjectors.<ContactAdapter>noOp());

    // Built from the two providers just above. Injecting the same fragment again gives it a new
    // presenter and adapter rather than the earlier ones.
    this.contactListFragmentMembersInjector =
        ContactListFragment_MembersInjector.create(contactListPresenterProvider, contactAdapterProvider);

    // The incoming message listener is wired here, just before the only presenter that uses it,
    // because that factory captures the provider field as it stands at that moment.
    this.incomingMessageListenerProvider = new Factory<IncomingMessageListener>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public IncomingMessageListener get() {
        return Preconditions.checkNotNull(
            userComponent.incomingMessageListener(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Depends on the repository and the incoming message listener, both assigned above. Order
    // matters throughout initialize: each create call captures the field's current value, so a
    // provider used before its assignment would be captured as null and fail only when a screen is
    // injected.
    this.chatListPresenterProvider =
        ChatListPresenter_Factory.create(
            MembersInjectors.<ChatListPresenter>noOp(), bbRepoProvider, incomingMessageListenerProvider);

    this.chatAdapterProvider =
        RecentFragment$ChatAdapter_Factory.create(MembersInjectors.<RecentFragment.ChatAdapter>noOp());

    this.recentFragmentMembersInjector =
        RecentFragment_MembersInjector.create(chatListPresenterProvider, chatAdapterProvider);

    // The context provider must be assigned before the meeting adapter and every later factory
    // that takes it. Moving it further down would hand those factories a null provider.
    this.contextProvider = new Factory<Context>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            userComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Meeting adapter needs the context and nothing else from the parent.
    this.meetingAdapterProvider =
        MeetingAdapter_Factory.create(MembersInjectors.<MeetingAdapter>noOp(), contextProvider);

    this.meetingListPresenterProvider =
        MeetingListPresenter_Factory.create(
            MembersInjectors.<MeetingListPresenter>noOp(), bbRepoProvider, contextProvider);

    // The adapter provider comes first here, unlike the contact and chat injectors. Argument order
    // follows each injector's own create signature, so check it when wiring a new screen.
    this.meetingListFragmentMembersInjector =
        MeetingListFragment_MembersInjector.create(meetingAdapterProvider, meetingListPresenterProvider);

    this.roomListAdapterProvider =
        RoomListAdapter_Factory.create(MembersInjectors.<RoomListAdapter>noOp(), contextProvider);

    this.roomListPresenterProvider =
        RoomListPresenter_Factory.create(
            MembersInjectors.<RoomListPresenter>noOp(), bbRepoProvider, contextProvider);

    // Uses the same adapter-then-presenter order as the meeting list injector.
    this.roomListFragmentMembersInjector =
        RoomListFragment_MembersInjector.create(roomListAdapterProvider, roomListPresenterProvider);

    this.roomDetailsPresenterProvider =
        RoomDetailsPresenter_Factory.create(
            MembersInjectors.<RoomDetailsPresenter>noOp(), bbRepoProvider, contextProvider);

    this.avatarItemAdapterProvider =
        AvatarItemAdapter_Factory.create(MembersInjectors.<AvatarItemAdapter>noOp(), contextProvider);

    // Room details use the shared avatar adapter, fed with the parent context, alongside their
    // presenter.
    this.roomDetailsFragmentMembersInjector =
        RoomDetailsFragment_MembersInjector.create(roomDetailsPresenterProvider, avatarItemAdapterProvider);

    // The device adapter takes no dependencies besides the no-op injector.
    this.deviceAdapterProvider =
        DeviceListFragment$DeviceAdapter_Factory.create(MembersInjectors.<DeviceListFragment.DeviceAdapter>noOp());

    // The dummy service is wired just before the device presenter, its only consumer.
    this.bbDummyServiceProvider = new Factory<BbDummyService>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public BbDummyService get() {
        return Preconditions.checkNotNull(
            userComponent.bbDummyService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes three parent services in the order dummy service, repository, context. The Provider
    // types differ, so passing them in a different position fails to compile rather than silently
    // miswiring.
    this.deviceListPresenterProvider =
        DeviceListPresenter_Factory.create(
            MembersInjectors.<DeviceListPresenter>noOp(),
            bbDummyServiceProvider,
            bbRepoProvider,
            contextProvider);

    // Adapter first, then presenter, as in the meeting and room list injectors.
    this.deviceListFragmentMembersInjector =
        DeviceListFragment_MembersInjector.create(deviceAdapterProvider, deviceListPresenterProvider);

    // The energy presenter takes no parent services, so its factory receives only the no-op
    // injector.
    this.energyPresenterProvider =
        EnergyPresenter_Factory.create(MembersInjectors.<EnergyPresenter>noOp());

    this.energyFragmentMembersInjector =
        EnergyFragment_MembersInjector.create(energyPresenterProvider);

    // Colleague search uses a presenter backed by the repository and the context.
    this.findColleaguePresenterProvider =
        FindColleaguePresenter_Factory.create(
            MembersInjectors.<FindColleaguePresenter>noOp(), bbRepoProvider, contextProvider);

    // This is FindColleagueFragment's nested ContactAdapter, a different type from the
    // communication ContactAdapter used for the contact list, and unlike that one it takes the
    // context.
    this.findColleagueContactAdapterProvider =
        FindColleagueFragment$ContactAdapter_Factory.create(
            MembersInjectors.<FindColleagueFragment.ContactAdapter>noOp(), contextProvider);

    this.findColleagueFragmentMembersInjector =
        FindColleagueFragment_MembersInjector.create(
            findColleaguePresenterProvider, findColleagueContactAdapterProvider);

    this.timelinePresenterProvider =
        TimelinePresenter_Factory.create(
            MembersInjectors.<TimelinePresenter>noOp(), bbRepoProvider, contextProvider);

    this.timelineAdapterProvider =
        TimelineAdapter_Factory.create(MembersInjectors.<TimelineAdapter>noOp(), contextProvider);

    this.timelineFragmentMembersInjector =
        TimelineFragment_MembersInjector.create(timelinePresenterProvider, timelineAdapterProvider);

    // The profile presenter reads from the network service and the context, not the repository.
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter>noOp(), bbServiceProvider, contextProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(profilePresenterProvider);

    // My desks combines the repository with the network service; its adapter takes no parent
    // services.
    this.myDesksPresenterProvider =
        MyDesksPresenter_Factory.create(
            MembersInjectors.<MyDesksPresenter>noOp(), bbRepoProvider, bbServiceProvider);

    this.deskAdapterProvider =
        DeskAdapter_Factory.create(MembersInjectors.<DeskAdapter>noOp());

    this.myDesksFragmentMembersInjector =
        MyDesksFragment_MembersInjector.create(myDesksPresenterProvider, deskAdapterProvider);

    // The my spaces presenter takes three parent services: repository, network service and
    // context.
    this.mySpacesPresenterProvider =
        MySpacesPresenter_Factory.create(
            MembersInjectors.<MySpacesPresenter>noOp(), bbRepoProvider, bbServiceProvider, contextProvider);

    this.bookedRoomAdapterProvider =
        BookedRoomAdapter_Factory.create(MembersInjectors.<BookedRoomAdapter>noOp());

    this.mySpacesFragmentMembersInjector =
        MySpacesFragment_MembersInjector.create(mySpacesPresenterProvider, bookedRoomAdapterProvider);

    this.spaceParamsPresenterProvider =
        SpaceParamsPresenter_Factory.create(
            MembersInjectors.<SpaceParamsPresenter>noOp(), bbRepoProvider, contextProvider);

    this.spaceParamsFragmentMembersInjector =
        SpaceParamsFragment_MembersInjector.create(spaceParamsPresenterProvider);

    // Available spaces, available desks and room availability presenters all take the network
    // service and context but no repository.
    this.availableSpacesPresenterProvider =
        AvailableSpacesPresenter_Factory.create(
            MembersInjectors.<AvailableSpacesPresenter>noOp(), bbServiceProvider, contextProvider);

    this.roomForBookAdapterProvider =
        AvailableSpacesFragment$RoomForBookAdapter_Factory.create(
            MembersInjectors.<AvailableSpacesFragment.RoomForBookAdapter>noOp());

    this.availableSpacesFragmentMembersInjector =
        AvailableSpacesFragment_MembersInjector.create(
            availableSpacesPresenterProvider, roomForBookAdapterProvider);

    // The suitable desk presenter takes the repository and the context; its dialog injector sets
    // only the presenter.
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

    // The session manager is wired just before the suggestion presenter, its only consumer.
    this.sessionManagerProvider = new Factory<SessionManager>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public SessionManager get() {
        return Preconditions.checkNotNull(
            userComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments go in the order repository, session manager, network service, matching the
    // factory's create.
    this.suggestionPresenterProvider =
        SuggestionPresenter_Factory.create(
            MembersInjectors.<SuggestionPresenter>noOp(), bbRepoProvider, sessionManagerProvider, bbServiceProvider);

    this.suggestionFragmentMembersInjector =
        SuggestionFragment_MembersInjector.create(suggestionPresenterProvider);

    this.roomAvailabilityPresenterProvider =
        RoomAvailabilityPresenter_Factory.create(
            MembersInjectors.<RoomAvailabilityPresenter>noOp(), bbServiceProvider, contextProvider);

    this.roomAvailabilityFragmentMembersInjector =
        RoomAvailabilityFragment_MembersInjector.create(roomAvailabilityPresenterProvider);

    // Both event presenters depend only on the network service, and their injectors set only the
    // presenter.
    this.myEventsPresenterProvider =
        MyEventsPresenter_Factory.create(
            MembersInjectors.<MyEventsPresenter>noOp(), bbServiceProvider);

    this.myEventsFragmentMembersInjector =
        MyEventsFragment_MembersInjector.create(myEventsPresenterProvider);

    this.allEventsPresenterProvider =
        AllEventsPresenter_Factory.create(
            MembersInjectors.<AllEventsPresenter>noOp(), bbServiceProvider);

    this.allEventsFragmentMembersInjector =
        AllEventsFragment_MembersInjector.create(allEventsPresenterProvider);
  }

  /**
   * Each inject overload forwards to the injector for that exact type. Java picks the overload
   * from the argument's static type, so a subclass with no overload of its own uses its parent's
   * injector, and fields declared only in the subclass stay unset.
   */
  @Override
  public void inject(ContactListFragment fragment) {
    contactListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecentFragment fragment) {
    recentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeetingListFragment fragment) {
    meetingListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RoomListFragment fragment) {
    roomListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RoomDetailsFragment fragment) {
    roomDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviceListFragment fragment) {
    deviceListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EnergyFragment fragment) {
    energyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindColleagueFragment fragment) {
    findColleagueFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TimelineFragment fragment) {
    timelineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyDesksFragment fragment) {
    myDesksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MySpacesFragment fragment) {
    mySpacesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The parameter is named dialog but has type SpaceParamsFragment. It goes through the space
   * params injector, which sets only the presenter.
   */
  @Override
  public void inject(SpaceParamsFragment dialog) {
    spaceParamsFragmentMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AvailableSpacesFragment fragment) {
    availableSpacesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The one dialog type here; its injector sets only the suitable desk presenter.
   */
  @Override
  public void inject(SuitableDeskDialog dialog) {
    suitableDeskDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(AvailableDesksFragment fragment) {
    availableDesksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SuggestionFragment fragment) {
    suggestionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RoomAvailabilityFragment fragment) {
    roomAvailabilityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyEventsFragment fragment) {
    myEventsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AllEventsFragment fragment) {
    allEventsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the single required parent before a component can be created.
   */
  public static final class Builder {
    private UserComponent userComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming UserComponent's canonical class name if no parent was
     * set. The builder can be reused, and each component built reads the parent at its own
     * construction.
     */
    public FragmentComponent build() {
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects a null parent at once through checkNotNull, so the failure happens here rather than
     * at build. Calling it again replaces the earlier parent, and it returns this for chaining.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
